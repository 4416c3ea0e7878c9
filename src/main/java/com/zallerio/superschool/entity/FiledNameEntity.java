/*
 * Models a response listing form field descriptions, each item carrying layout and permission
 * settings and an optional list of two-string entries. The outer object holds the ResultBean list,
 * and each ResultBean holds its own DataDictionaryBean list, so a caller calls getResult and then
 * getDataDictionary on each item. Setters store the passed list reference and getters return it,
 * so changes made through either reference are seen by both. Unset lists read null and unset ints
 * read 0.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class FiledNameEntity {
    private int Success;
    private String Msg;
    private List<ResultBean> Result;

    public int getSuccess() {
        return Success;
    }

    public void setSuccess(int Success) {
        this.Success = Success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * Has no isshow field, so that value cannot be kept on this type, unlike
     * EditFiledManagerEntity.ResultBean and FiledNameEntityNew.ResultBean.
     */
    public static class ResultBean {

        private String filedname;
        private int sorts;
        private String filedtitle;
        /**
         * Int size with no range check, so a negative or zero value is stored as given.
         */
        private int fieldsize;
        private int ismustwrite;
        private int isreadonly;
        private String texttype;
        private String filedtype;
        /**
         * The value is kept separately from filedtype and texttype, and nothing here checks that
         * it fits either of them.
         */
        private String value;
        /**
         * Int count that reads 0 when unset, so a zero cannot be told apart from a missing value.
         */
        private int rowcounts;
        private int isuse;
        private int isupdate;
        /**
         * Typed as a list of DataDictionaryBean, so callers get the concrete element type without
         * a cast.
         */
        private List<DataDictionaryBean> dataDictionary;

        public String getFiledname() {
            return filedname;
        }

        public void setFiledname(String filedname) {
            this.filedname = filedname;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getTexttype() {
            return texttype;
        }

        public void setTexttype(String texttype) {
            this.texttype = texttype;
        }

        public int getIsreadonly() {
            return isreadonly;
        }

        public void setIsreadonly(int isreadonly) {
            this.isreadonly = isreadonly;
        }

        public String getFiledtype() {
            return filedtype;
        }

        public void setFiledtype(String filedtype) {
            this.filedtype = filedtype;
        }

        public int getIsuse() {
            return isuse;
        }

        public void setIsuse(int isuse) {
            this.isuse = isuse;
        }

        public int getIsupdate() {
            return isupdate;
        }

        public void setIsupdate(int isupdate) {
            this.isupdate = isupdate;
        }

        public int getSorts() {
            return sorts;
        }

        public void setSorts(int sorts) {
            this.sorts = sorts;
        }

        public int getRowcounts() {
            return rowcounts;
        }

        public void setRowcounts(int rowcounts) {
            this.rowcounts = rowcounts;
        }

        public String getFiledtitle() {
            return filedtitle;
        }

        public void setFiledtitle(String filedtitle) {
            this.filedtitle = filedtitle;
        }

        public int getFieldsize() {
            return fieldsize;
        }

        public void setFieldsize(int fieldsize) {
            this.fieldsize = fieldsize;
        }

        public int getIsmustwrite() {
            return ismustwrite;
        }

        public void setIsmustwrite(int ismustwrite) {
            this.ismustwrite = ismustwrite;
        }

        public List<DataDictionaryBean> getDataDictionary() {
            return dataDictionary;
        }

        public void setDataDictionary(List<DataDictionaryBean> dataDictionary) {
            this.dataDictionary = dataDictionary;
        }

        /**
         * Static nested class holding two strings that are set and read independently; neither is
         * checked for null.
         */
        public static class DataDictionaryBean {

            private String chinese_name;
            private String background_name;

            public String getChinese_name() {
                return chinese_name;
            }

            public void setChinese_name(String chinese_name) {
                this.chinese_name = chinese_name;
            }

            public String getBackground_name() {
                return background_name;
            }

            public void setBackground_name(String background_name) {
                this.background_name = background_name;
            }
        }
    }
}
