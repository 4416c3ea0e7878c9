/*
 * Models a three-level reply: the top holds Statu, Msg and a Data list of province entries, each
 * province holds a Schools list, and each school entry holds a name and an ID string. Lists are
 * stored and returned by reference, so a caller walking Data and then getSchools sees the very
 * objects set on it.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class BindSchoolEntity {
    private int Statu;
    private String Msg;
    private List<ResultBean> Data;

    public int getStatu() {
        return Statu;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix makes the assignment reach
     * the field; without it the parameter would be assigned to itself.
     */
    public void setStatu(int Statu) {
        this.Statu = Statu;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<ResultBean> getData() {
        return Data;
    }

    public void setData(List<ResultBean> Data) {
        this.Data = Data;
    }

    public static class ResultBean {
        private String ProvinceName;
        private String ProvinceID;
        private List<BindSchoolBean> Schools;

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public String getProvinceID() {
            return ProvinceID;
        }

        public void setProvinceID(String ProvinceID) {
            this.ProvinceID = ProvinceID;
        }

        public List<BindSchoolBean> getSchools() {
            return Schools;
        }

        /**
         * Schools can be null when unset, so code going from a province to its schools needs a
         * null check at this level as well as at Data.
         */
        public void setSchools(List<BindSchoolBean> Schools) {
            this.Schools = Schools;
        }

        public static class BindSchoolBean {
            // Field name matches the server's JSON key spelling
            private String SchoolNmae;
            private String SchoolID;

            public String getSchoolNmae() {
                return SchoolNmae;
            }

            public void setSchoolNmae(String SchoolNmae) {
                this.SchoolNmae = SchoolNmae;
            }

            public String getSchoolID() {
                return SchoolID;
            }

            public void setSchoolID(String SchoolID) {
                this.SchoolID = SchoolID;
            }
        }
    }
}
