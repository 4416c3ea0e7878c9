/*
 * Models a response with an int status, a message and one member record. The record combines the
 * fields of FriendInfomationResponse.ResultBean with further profile fields such as phone, user
 * name, photo, school, sex, birthday and professional. Data holds a single ResultBean, so a caller
 * reads it with getData and then with that record's getters, and it is null until setData is
 * called.
 */
package com.zallerio.superschool.entity;

public class FriendShowResponse {

    private int Statu;
    private String Msg;
    /**
     * A single record rather than a list, though the field name matches the list-typed Data in
     * FriendInfomationResponse.
     */
    private ResultBean Data;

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

    public ResultBean getData() {
        return Data;
    }

    public void setData(ResultBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested class whose fields fall into two groups, the member fields and the added
     * profile fields; the accessors are ordered differently from the fields, with no effect on
     * behavior.
     */
    public static class ResultBean {

        private String MemberID;
        private String MemberName;
        private String MemberTrueName;
        private String FriendRemark;
        private String MemberPhoto;
        /**
         * IsFriend and Status are ints, and each reads 0 until set, the same as an explicit 0.
         */
        private int IsFriend;
        private String SchoolName;
        /**
         * ID is distinct from MemberID, and UserName is distinct from MemberName; the class keeps
         * each value separately.
         */
        private String ID;
        private int Status;
        /**
         * Phone is a plain string with no format check.
         */
        private String Phone;
        private String UserName;
        /**
         * Photo and School are kept apart from MemberPhoto and SchoolName, so setting one pair
         * leaves the other unchanged.
         */
        private String Photo;
        private String School;
        private String Sex;
        /**
         * Birthday is a plain string, so no date format is parsed or checked here.
         */
        private String Birthday;
        private String Professional;

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public String getSchool() {
            return School;
        }

        public void setSchool(String School) {
            this.School = School;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
        }

        public String getProfessional() {
            return Professional;
        }

        public void setProfessional(String Professional) {
            this.Professional = Professional;
        }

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
