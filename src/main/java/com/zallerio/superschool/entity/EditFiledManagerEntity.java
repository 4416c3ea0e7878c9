/*
 * Models a response listing form field descriptions, each with display settings and an optional
 * list of selectable entries. The outer object holds the list of ResultBean items, and each item
 * in turn holds a list of DataDictionaryBean pairs. Getters return the stored list references
 * themselves, so adding to or removing from a returned list changes this object's state. Nothing
 * is validated: int flags hold whatever integer was set, and unset lists are null rather than
 * empty.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class EditFiledManagerEntity {

    private int Success;
    private String Msg;
    /**
     * Null until setResult is called, so callers iterating it need a null check.
     */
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
     * Carries the same fields as FiledNameEntity.ResultBean plus isshow; the accessors are ordered
     * differently from the fields, which has no effect on behavior.
     */
    public static class ResultBean {

        private String filedname;
        /**
         * Int position value; nothing here sorts the list, so any ordering by it happens in the
         * caller.
         */
        private int sorts;
        private String filedtitle;
        private int fieldsize;
        /**
         * The is-prefixed flags are ints rather than booleans, so values other than 0 and 1 are
         * stored as given, and each reads 0 when unset.
         */
        private int ismustwrite;
        private int isreadonly;
        private String texttype;
        private String filedtype;
        /**
         * Text value of the field, null until set.
         */
        private String value;
        private int rowcounts;
        private int isuse;
        private int isupdate;
        private int isshow;
        /**
         * Null when unset; each entry pairs two strings read through getChinese_name and
         * getBackground_name.
         */
        private List<DataDictionaryBean> dataDictionary;

        public String getFiledname() {
            return filedname;
        }

        public void setFiledname(String filedname) {
            this.filedname = filedname;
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

        public int getIsshow() {
            return isshow;
        }

        public void setIsshow(int isshow) {
            this.isshow = isshow;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<DataDictionaryBean> getDataDictionary() {
            return dataDictionary;
        }

        public void setDataDictionary(List<DataDictionaryBean> dataDictionary) {
            this.dataDictionary = dataDictionary;
        }

        /**
         * Static nested pair of two strings with no link back to its owning ResultBean.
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
