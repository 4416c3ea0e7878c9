/*
 * Carries a list reply: an int Statu code and Data, a list of ResultBean entries. Each entry holds
 * one item's member name and photo, school, content, counts, commission, times and status values,
 * all read-only.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class HelpInfomationResponse {
    private int Statu;
    /**
     * Data is returned as the stored list, and is null rather than empty when never assigned.
     */
    private List<ResultBean> Data;

    public int getStatu() {
        return Statu;
    }

    public List<ResultBean> getData() {
        return Data;
    }

    public static class ResultBean {
        private String Address;
        /**
         * CommentCount and LikeCount are primitives, so unset counts read 0 instead of null.
         */
        private int CommentCount;
        /**
         * Commission is a string, so any amount arithmetic needs parsing first.
         */
        private String Commission;
        private String Content;
        private String CreateTime;
        private String EndTime;
        private String ID;
        private int LikeCount;
        private String MemberName;
        private String MemberPhoto;
        private String Professional;
        private String SchoolName;
        private String Sex;
        /**
         * Status is a raw int whose values are not interpreted anywhere in this class.
         */
        private int Status;
        private boolean IsPay;

        public String getAddress() {
            return Address;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public String getCommission() {
            return Commission;
        }

        public String getContent() {
            return Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getID() {
            return ID;
        }

        public int getLikeCount() {
            return LikeCount;
        }

        public String getMemberName() {
            return MemberName;
        }

        public String getMemberPhoto() {
            return MemberPhoto;
        }

        public String getProfessional() {
            return Professional;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public String getSex() {
            return Sex;
        }

        public int getStatus() {
            return Status;
        }

        /**
         * Following boolean getter naming, the getter for IsPay is isPay, not isIsPay or getIsPay.
         */
        public boolean isPay() {
            return IsPay;
        }
    }
}
