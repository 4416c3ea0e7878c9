/*
 * Models a response listing form field descriptions with the same per-item fields as
 * EditFiledManagerEntity, including isshow. The outer object holds a list of ResultBean items, and
 * each item holds a list of DataDictionaryBean pairs. Its getDataDictionary returns the list as
 * List<?>, so callers reading entries get Object values and must cast them to DataDictionaryBean,
 * while setDataDictionary still takes the typed list. Stored lists are shared by reference and are
 * null until set.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class FiledNameEntityNew {

    private int Success;
    private String Msg;
    /**
     * Null until setResult runs; the getter hands back this same list, not a copy.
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

    public static class ResultBean {

        private String filedname;
        private int sorts;
        private String filedtitle;
        private int fieldsize;
        private int ismustwrite;
        /**
         * Flags are ints, so values other than 0 and 1 are stored unchanged.
         */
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
        /**
         * Int flag present here and in EditFiledManagerEntity.ResultBean but not in
         * FiledNameEntity.ResultBean; it reads 0 when unset.
         */
        private int isshow;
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

        /**
         * Returns the typed field through a wildcard type: the same list object comes back, but
         * reading an element yields Object, and adding anything other than null through this
         * reference does not compile.
         */
        public List<?> getDataDictionary() {
            return dataDictionary;
        }

        /**
         * Accepts only a List<DataDictionaryBean> and stores that reference, so later changes to
         * the caller's list show through getDataDictionary.
         */
        public void setDataDictionary(List<DataDictionaryBean> dataDictionary) {
            this.dataDictionary = dataDictionary;
        }

        /**
         * Static nested pair of two strings with no reference back to the item that holds it.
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
