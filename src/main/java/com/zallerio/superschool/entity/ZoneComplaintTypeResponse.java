/*
 * Holds a list of complaint types as plain data: a wrapper with a String Msg, an int Statu and a
 * List of ResultBean entries, each giving an id, name, creation time and an int sort value.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class ZoneComplaintTypeResponse {

    private String Msg;
    private int Statu;
    /**
     * Data is null until set and is stored by reference, not copied.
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

    public static class ResultBean {

        /**
         * The id is a String, unlike the int ids in the tracking record classes.
         */
        private String ComplaintType_ID;
        private String ComplaintType_Name;
        private String ComplaintType_CreateTime;
        /**
         * ComplaintType_Sort is only stored. Nothing here orders Data by it, so any sorting must
         * be done by the caller.
         */
        private int ComplaintType_Sort;

        public String getComplaintType_ID() {
            return ComplaintType_ID;
        }

        public void setComplaintType_ID(String ComplaintType_ID) {
            this.ComplaintType_ID = ComplaintType_ID;
        }

        public String getComplaintType_Name() {
            return ComplaintType_Name;
        }

        public void setComplaintType_Name(String ComplaintType_Name) {
            this.ComplaintType_Name = ComplaintType_Name;
        }

        public String getComplaintType_CreateTime() {
            return ComplaintType_CreateTime;
        }

        public void setComplaintType_CreateTime(String ComplaintType_CreateTime) {
            this.ComplaintType_CreateTime = ComplaintType_CreateTime;
        }

        public int getComplaintType_Sort() {
            return ComplaintType_Sort;
        }

        public void setComplaintType_Sort(int ComplaintType_Sort) {
            this.ComplaintType_Sort = ComplaintType_Sort;
        }
    }
}
