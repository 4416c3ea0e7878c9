/*
 * Carries a single-item reply: an int Statu code and one ResultBean. The ResultBean holds that
 * item's text, member details, counts, contact number and several booleans.
 */
package com.zallerio.superschool.entity;

public class HelpShowResponse {
    private int Statu;
    private ResultBean Data;

    public int getStatu() {
        return Statu;
    }

    public ResultBean getData() {
        return Data;
    }

    public static class ResultBean {
        /**
         * IsLike, IsPay and IsCollection are primitive booleans, so unset values read false. Their
         * getters follow boolean naming: isLike, isPay and isCollection.
         */
        private boolean IsLike;
        private String ID;
        private String Content;
        private String MemberPhoto;
        private String MemberName;
        private String CreateTime;
        private String SchoolName;
        private String Professional;
        private String Address;
        private String Commission;
        /**
         * CommentCount and LikeCount read 0 when unset and have no setters, so no shown code
         * changes them after the reply is read.
         */
        private int CommentCount;
        private int LikeCount;
        private String EndTime;
        private String Sex;
        /**
         * Tel, MemberID and IsCollection appear only in this single-item reply, not in
         * HelpInfomationResponse list entries, so a list entry alone cannot supply them.
         */
        private String Tel;
        private boolean IsPay;
        /**
         * Status is an int with no meaning assigned in this class.
         */
        private int Status;
        /**
         * MemberID is a string like ID, so comparing ids needs equals rather than ==.
         */
        private String MemberID;
        private boolean IsCollection;

        public boolean isLike() {
            return IsLike;
        }

        public String getID() {
            return ID;
        }

        public String getContent() {
            return Content;
        }

        public String getMemberPhoto() {
            return MemberPhoto;
        }

        public String getMemberName() {
            return MemberName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public String getProfessional() {
            return Professional;
        }

        public String getAddress() {
            return Address;
        }

        public String getCommission() {
            return Commission;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public int getLikeCount() {
            return LikeCount;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getSex() {
            return Sex;
        }

        public String getTel() {
            return Tel;
        }

        public boolean isPay() {
            return IsPay;
        }

        public int getStatus() {
            return Status;
        }

        public String getMemberID() {
            return MemberID;
        }

        public boolean isCollection() {
            return IsCollection;
        }
    }
}
