/*
 * Carries a response whose Data is a list of ResultBean records rather than a single one,
 * alongside the usual message string and integer status. Accessors store and return values
 * unchanged, and each ResultBean holds text fields plus one int Type, read through its own plain
 * getters and setters.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class MsgSysResponse {

    private String Msg;
    private int Statu;
    /**
     * Null until setData is called, so an absent list and an empty one differ, and loops over
     * getData() must check for null first.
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this response.
     */
    public List<ResultBean> getData() {
        return Data;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setData(List<ResultBean> Data) {
        this.Data = Data;
    }

    public static class ResultBean {

        private String ID;
        private String MemberID;
        /**
         * Type is the only int in ResultBean and reads 0 when unset; every other field is a String
         * that reads null.
         */
        private int Type;
        private String Title;
        private String Content;
        /**
         * CreateTime is text and never parsed here, so ordering entries by time needs conversion
         * where the list is read.
         */
        private String CreateTime;
        private String FkMemberID;
        private String FkID;
        private String MemberName;
        private String School;
        private String Photo;
        private String Commission;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getMemberID() {
            return MemberID;
        }

        public void setMemberID(String MemberID) {
            this.MemberID = MemberID;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getFkMemberID() {
            return FkMemberID;
        }

        public void setFkMemberID(String FkMemberID) {
            this.FkMemberID = FkMemberID;
        }

        public String getFkID() {
            return FkID;
        }

        public void setFkID(String FkID) {
            this.FkID = FkID;
        }

        public String getMemberName() {
            return MemberName;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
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

        public String getCommission() {
            return Commission;
        }

        public void setCommission(String Commission) {
            this.Commission = Commission;
        }
    }
}
