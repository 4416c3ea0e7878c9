/*
 * Models a reply of an int Statu, a Msg text and a Data list of ResultBean entries, each made of
 * six Professional_ strings. The outer object stores the list reference it is given, so getData
 * returns that same list and every holder sees changes made through it. Data is null when setData
 * was never called.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class BindMajorEntity {
    private int Statu;
    private String Msg;
    private List<ResultBean> Data;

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

    public List<ResultBean> getData() {
        return Data;
    }

    /**
     * Stores the reference, not a copy: later edits to the passed list show up through getData.
     */
    public void setData(List<ResultBean> data) {
        Data = data;
    }

    /**
     * Every field here is a String, including Professional_Sort and Professional_CreateTime.
     * Ordering on them compares text, so "10" sorts before "9" unless the values are converted to
     * numbers first.
     */
    public static class ResultBean {
        private String Professional_ID;
        private String Professional_Name;
        private String Professional_Code;
        private String Professional_CreateTime;
        private String Professional_Type;
        private String Professional_Sort;

        public String getProfessional_ID() {
            return Professional_ID;
        }

        public void setProfessional_ID(String professional_ID) {
            Professional_ID = professional_ID;
        }

        public String getProfessional_Name() {
            return Professional_Name;
        }

        public void setProfessional_Name(String professional_Name) {
            Professional_Name = professional_Name;
        }

        public String getProfessional_Code() {
            return Professional_Code;
        }

        public void setProfessional_Code(String professional_Code) {
            Professional_Code = professional_Code;
        }

        public String getProfessional_CreateTime() {
            return Professional_CreateTime;
        }

        public void setProfessional_CreateTime(String professional_CreateTime) {
            Professional_CreateTime = professional_CreateTime;
        }

        public String getProfessional_Type() {
            return Professional_Type;
        }

        public void setProfessional_Type(String professional_Type) {
            Professional_Type = professional_Type;
        }

        public String getProfessional_Sort() {
            return Professional_Sort;
        }

        public void setProfessional_Sort(String professional_Sort) {
            Professional_Sort = professional_Sort;
        }
    }
}
