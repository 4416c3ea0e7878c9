/*
 * Carries one response made of a message string, an integer status and at most one nested
 * ResultBean, all set and read through plain accessors. Every setter stores its argument as given
 * and every getter returns the stored value, with no checks, copies or conversions, so nulls pass
 * through and int fields never set read as 0. The same Msg and Statu pair appears in the other
 * response classes here, while the type of Data differs from class to class.
 */
package com.zallerio.superschool.entity;

public class InfomationShowResponse {

    private String Msg;
    private int Statu;
    /**
     * Null until setData is called, and nothing here creates a default ResultBean, so callers
     * reaching through getData() must check for null first.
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
     * Static nested, so instances are made without an outer InfomationShowResponse; it is a flat
     * record of text and int fields with one accessor pair per field and no behaviour beyond
     * storing them.
     */
    public static class ResultBean {

        private String Info_ID;
        private String Info_Title;
        /**
         * Info_Range is an int with no range check in its setter, so any int value, including a
         * negative one, is kept as given.
         */
        private int Info_Range;
        private String Info_School;
        private String Info_Info;
        private int Info_ReadCount;
        /**
         * Info_CreateTime and Info_UpdateTime are held as plain text and never parsed here, so any
         * date handling has to happen where the values are read.
         */
        private String Info_CreateTime;
        /**
         * Info_IsTop is an int, while Info_IsRecommend, Info_IsAD and Info_IsHot below are
         * Strings; an unset int reads 0 but an unset String reads null, so tests on these flags
         * must be written per type, for example getInfo_IsTop() == 1 against a null-safe equals on
         * getInfo_IsHot().
         */
        private int Info_IsTop;
        private String Info_Image;
        private String Info_IsRecommend;
        private String Info_Url;
        private String Info_Sort;
        private String Info_IsAD;
        private String Info_IsHot;
        private String Info_Contents;
        private String Info_UpdateTime;
        private String Info_CreateUser;
        private String Info_UpdateUser;
        /**
         * IsLike and IsCollectionInfo drop the Info_ prefix the other fields use and are ints,
         * reading 0 unless set.
         */
        private int IsLike;
        private int IsCollectionInfo;

        public String getInfo_ID() {
            return Info_ID;
        }

        public void setInfo_ID(String Info_ID) {
            this.Info_ID = Info_ID;
        }

        /**
         * The IsCollectionInfo accessors sit here rather than beside their field at the end, so
         * accessor order does not follow declaration order.
         */
        public int getIsCollectionInfo() {
            return IsCollectionInfo;
        }

        public void setIsCollectionInfo(int IsCollectionInfo) {
            this.IsCollectionInfo = IsCollectionInfo;
        }

        public String getInfo_Title() {
            return Info_Title;
        }

        public void setInfo_Title(String Info_Title) {
            this.Info_Title = Info_Title;
        }

        public int getInfo_Range() {
            return Info_Range;
        }

        public void setInfo_Range(int Info_Range) {
            this.Info_Range = Info_Range;
        }

        public String getInfo_School() {
            return Info_School;
        }

        public void setInfo_School(String Info_School) {
            this.Info_School = Info_School;
        }

        public String getInfo_Info() {
            return Info_Info;
        }

        public void setInfo_Info(String Info_Info) {
            this.Info_Info = Info_Info;
        }

        public int getInfo_ReadCount() {
            return Info_ReadCount;
        }

        public void setInfo_ReadCount(int Info_ReadCount) {
            this.Info_ReadCount = Info_ReadCount;
        }

        public String getInfo_CreateTime() {
            return Info_CreateTime;
        }

        public void setInfo_CreateTime(String Info_CreateTime) {
            this.Info_CreateTime = Info_CreateTime;
        }

        public int getInfo_IsTop() {
            return Info_IsTop;
        }

        public void setInfo_IsTop(int Info_IsTop) {
            this.Info_IsTop = Info_IsTop;
        }

        public String getInfo_Image() {
            return Info_Image;
        }

        public void setInfo_Image(String Info_Image) {
            this.Info_Image = Info_Image;
        }

        public String getInfo_IsRecommend() {
            return Info_IsRecommend;
        }

        public void setInfo_IsRecommend(String Info_IsRecommend) {
            this.Info_IsRecommend = Info_IsRecommend;
        }

        public String getInfo_Url() {
            return Info_Url;
        }

        public void setInfo_Url(String Info_Url) {
            this.Info_Url = Info_Url;
        }

        public String getInfo_Sort() {
            return Info_Sort;
        }

        public void setInfo_Sort(String Info_Sort) {
            this.Info_Sort = Info_Sort;
        }

        public String getInfo_IsAD() {
            return Info_IsAD;
        }

        public void setInfo_IsAD(String Info_IsAD) {
            this.Info_IsAD = Info_IsAD;
        }

        public String getInfo_IsHot() {
            return Info_IsHot;
        }

        public void setInfo_IsHot(String Info_IsHot) {
            this.Info_IsHot = Info_IsHot;
        }

        public String getInfo_Contents() {
            return Info_Contents;
        }

        public void setInfo_Contents(String Info_Contents) {
            this.Info_Contents = Info_Contents;
        }

        public String getInfo_UpdateTime() {
            return Info_UpdateTime;
        }

        public void setInfo_UpdateTime(String Info_UpdateTime) {
            this.Info_UpdateTime = Info_UpdateTime;
        }

        public String getInfo_CreateUser() {
            return Info_CreateUser;
        }

        public void setInfo_CreateUser(String Info_CreateUser) {
            this.Info_CreateUser = Info_CreateUser;
        }

        public String getInfo_UpdateUser() {
            return Info_UpdateUser;
        }

        public void setInfo_UpdateUser(String Info_UpdateUser) {
            this.Info_UpdateUser = Info_UpdateUser;
        }

        public int getIsLike() {
            return IsLike;
        }

        public void setIsLike(int IsLike) {
            this.IsLike = IsLike;
        }
    }
}
