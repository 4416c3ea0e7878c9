/*
 * Models a response carrying an int status, a message and a single nested record of text fields.
 * The outer object owns one ResultBean reference through Data, and callers read it with getData
 * and then that record's getters. No accessor checks or copies anything, so Data stays null and
 * the status stays 0 until they are set.
 */
package com.zallerio.superschool.entity;

public class CustemProtocolEntity {

    /**
     * Int status that reads 0 if never set, which a caller cannot tell apart from an explicit 0.
     */
    private int Statu;
    private String Msg;
    /**
     * Holds one record, not a list, unlike the list-typed Data field of FriendInfomationResponse.
     */
    private ResultBean Data;


    public int getStatu() {
        return Statu;
    }

    public void setStatu(int statu) {
        Statu = statu;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public ResultBean getData() {
        return Data;
    }

    public void setData(ResultBean data) {
        Data = data;
    }

    /**
     * Static nested class, so it can be created without an outer instance; every field is a
     * String, including the IDs and the times.
     */
    public static class ResultBean {

        private String AboutUs_ID;
        private String AboutUs_Name;
        private String AboutUs_Type;
        private String AboutUs_Info;
        private String AboutUs_Contents;
        private String AboutUs_CreateUserID;
        /**
         * Update and create times are plain strings, so no date format is checked or parsed here.
         */
        private String AboutUs_UpdateTime;
        private String AboutUs_UpdateUserID;
        private String AboutUs_CreateTime;


        public String getAboutUs_ID() {
            return AboutUs_ID;
        }

        public void setAboutUs_ID(String AboutUs_ID) {
            this.AboutUs_ID = AboutUs_ID;
        }

        public String getAboutUs_Name() {
            return AboutUs_Name;
        }

        public void setAboutUs_Name(String AboutUs_Name) {
            this.AboutUs_Name = AboutUs_Name;
        }

        public String getAboutUs_Type() {
            return AboutUs_Type;
        }

        public void setAboutUs_Type(String AboutUs_Type) {
            this.AboutUs_Type = AboutUs_Type;
        }

        public String getAboutUs_Info() {
            return AboutUs_Info;
        }

        public void setAboutUs_Info(String AboutUs_Info) {
            this.AboutUs_Info = AboutUs_Info;
        }

        public String getAboutUs_Contents() {
            return AboutUs_Contents;
        }

        public void setAboutUs_Contents(String AboutUs_Contents) {
            this.AboutUs_Contents = AboutUs_Contents;
        }

        public String getAboutUs_CreateUserID() {
            return AboutUs_CreateUserID;
        }

        public void setAboutUs_CreateUserID(String AboutUs_CreateUserID) {
            this.AboutUs_CreateUserID = AboutUs_CreateUserID;
        }

        public String getAboutUs_UpdateTime() {
            return AboutUs_UpdateTime;
        }

        public void setAboutUs_UpdateTime(String AboutUs_UpdateTime) {
            this.AboutUs_UpdateTime = AboutUs_UpdateTime;
        }

        public String getAboutUs_UpdateUserID() {
            return AboutUs_UpdateUserID;
        }

        public void setAboutUs_UpdateUserID(String AboutUs_UpdateUserID) {
            this.AboutUs_UpdateUserID = AboutUs_UpdateUserID;
        }

        public String getAboutUs_CreateTime() {
            return AboutUs_CreateTime;
        }

        public void setAboutUs_CreateTime(String AboutUs_CreateTime) {
            this.AboutUs_CreateTime = AboutUs_CreateTime;
        }
    }
}
