/*
 * Holds a Statu/Msg reply whose Data is a single ResultBean rather than a list, carrying
 * SchoolName, StudentCode and Professional strings.
 */
package com.zallerio.superschool.entity;

public class BindSchoolResponse {
    private int Statu;
    private String Msg;
    private ResultBean Data;

    public int getStatu() {
        return Statu;
    }

    public void setStatu(int Statu) {
        this.Statu = Statu;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * Returns null when no Data was set, so callers must check it before reading the nested
     * getters.
     */
    public ResultBean getData() {
        return Data;
    }

    public void setData(ResultBean Data) {
        this.Data = Data;
    }

    /**
     * All three fields are plain Strings stored as given; StudentCode stays text, so leading zeros
     * such as those in "007" survive.
     */
    public static class ResultBean {
        private String SchoolName;
        private String StudentCode;
        private String Professional;

        public String getSchoolName() {
            return SchoolName;
        }

        public void setSchoolName(String SchoolName) {
            this.SchoolName = SchoolName;
        }

        public String getProfessional() {
            return Professional;
        }

        public void setProfessional(String Professional) {
            this.Professional = Professional;
        }

        public String getStudentCode() {
            return StudentCode;
        }

        public void setStudentCode(String StudentCode) {
            this.StudentCode = StudentCode;
        }
    }
}
