/*
 * Models a response with an int status, a message and a list of member records. Each ResultBean
 * holds one member's identifiers, names, photo, school and two int values. The list is stored and
 * returned by reference, so a caller that changes the returned list changes this object, and it is
 * null until setData is called.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class FriendInfomationResponse {

    private int Statu;
    private String Msg;
    /**
     * Holds a list, whereas FriendShowResponse holds a single record under the same Data name.
     */
    private List<ResultBean> Data;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getStatu() {
        return Statu;
    }

    public void setStatu(int Statu) {
        this.Statu = Statu;
    }

    public List<ResultBean> getData() {
        return Data;
    }

    public void setData(List<ResultBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested class whose getters and setters store and return values with no checks.
     */
    public static class ResultBean {

        private String MemberID;
        private String MemberName;
        private String MemberTrueName;
        private String FriendRemark;
        private String MemberPhoto;
        /**
         * Int rather than boolean, so any integer is kept as given; it reads 0 when unset.
         */
        private int IsFriend;
        private String SchoolName;
        /**
         * String ID held separately from MemberID; nothing here links or compares the two.
         */
        private String ID;
        private int Status;

        public String getMemberID() {
            return MemberID;
        }

        public void setMemberID(String MemberID) {
            this.MemberID = MemberID;
        }

        public String getMemberName() {
            return MemberName;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
        }

        public String getMemberTrueName() {
            return MemberTrueName;
        }

        public void setMemberTrueName(String MemberTrueName) {
            this.MemberTrueName = MemberTrueName;
        }

        public String getFriendRemark() {
            return FriendRemark;
        }

        public void setFriendRemark(String FriendRemark) {
            this.FriendRemark = FriendRemark;
        }

        public String getMemberPhoto() {
            return MemberPhoto;
        }

        public void setMemberPhoto(String MemberPhoto) {
            this.MemberPhoto = MemberPhoto;
        }

        public int getIsFriend() {
            return IsFriend;
        }

        public void setIsFriend(int IsFriend) {
            this.IsFriend = IsFriend;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public void setSchoolName(String SchoolName) {
            this.SchoolName = SchoolName;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }
}
