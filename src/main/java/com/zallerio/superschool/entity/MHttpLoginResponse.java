/*
 * Carries one response with a message string, an integer status and at most one nested ResultBean
 * of user fields, each reached through plain getters and setters. No accessor validates, copies or
 * converts, so nulls are kept as given and int fields never set read as 0. ResultBean mixes String
 * fields with three int fields, and keeps VipEndTime and ForbidEndTime as text.
 */
package com.zallerio.superschool.entity;

public class MHttpLoginResponse {

    private String Msg;
    private int Statu;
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
     * Static nested, so it can be built without an outer MHttpLoginResponse; getData() returns
     * null until a ResultBean is set.
     */
    public static class ResultBean {

        private String UserName;
        private String Phone;
        private String ID;
        private String School;
        private String Photo;
        private String Sex;
        /**
         * Token and openid are plain Strings with no checks; openid is the only field starting
         * lower case, so its accessors are getOpenid and setOpenid.
         */
        private String Token;
        private String Signature;
        private String openid;
        /**
         * IsStudent, IsSchoolSuperMan and DoNotDisturb are ints, so an unset value reads 0 rather
         * than null and cannot be told apart from a stored 0.
         */
        private int IsStudent;
        private int IsSchoolSuperMan;
        private int DoNotDisturb;
        /**
         * VipEndTime and ForbidEndTime are kept as text and never parsed here; any comparison
         * against a time must convert them where they are read.
         */
        private String VipEndTime;
        private String ForbidEndTime;

        public int getIsStudent() {
            return IsStudent;
        }

        /**
         * The parameter name differs from the field only in case, which is why the bare assignment
         * reaches the field; renaming the parameter to IsStudent would make it assign to itself
         * unless written as this.IsStudent.
         */
        public void setIsStudent(int isStudent) {
            IsStudent = isStudent;
        }

        public int getIsSchoolSuperMan() {
            return IsSchoolSuperMan;
        }

        public void setIsSchoolSuperMan(int isSchoolSuperMan) {
            IsSchoolSuperMan = isSchoolSuperMan;
        }

        public int getDoNotDisturb() {
            return DoNotDisturb;
        }

        public void setDoNotDisturb(int doNotDisturb) {
            DoNotDisturb = doNotDisturb;
        }

        public String getVipEndTime() {
            return VipEndTime;
        }

        public void setVipEndTime(String vipEndTime) {
            VipEndTime = vipEndTime;
        }

        public String getForbidEndTime() {
            return ForbidEndTime;
        }

        public void setForbidEndTime(String forbidEndTime) {
            ForbidEndTime = forbidEndTime;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getSchool() {
            return School;
        }

        public void setSchool(String School) {
            this.School = School;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public String getSignature() {
            return Signature;
        }

        public void setSignature(String Signature) {
            this.Signature = Signature;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }
    }
}
