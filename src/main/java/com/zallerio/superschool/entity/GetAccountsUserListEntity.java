/*
 * Models a response with an int success code, a message and a result wrapping a list of user rows.
 * Each row holds four strings: an id, a work number, a name and a department name. Reaching the
 * rows takes getResult and then getDs, and either step can return null if that level was never
 * set.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetAccountsUserListEntity {

    private int Success;
    private String Msg;
    private ResultBean Result;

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

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Wraps one list and nothing else, so the rows sit one level below Result.
     */
    public static class ResultBean {

        private List<DsBean> ds;

        public List<DsBean> getDs() {
            return ds;
        }

        public void setDs(List<DsBean> ds) {
            this.ds = ds;
        }

        /**
         * Static nested row type whose four fields are all strings, with no checks.
         */
        public static class DsBean {

            private String userid;
            private String worknumber;
            private String truename;
            private String department_name;

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getWorknumber() {
                return worknumber;
            }

            public void setWorknumber(String worknumber) {
                this.worknumber = worknumber;
            }

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public String getDepartment_name() {
                return department_name;
            }

            public void setDepartment_name(String department_name) {
                this.department_name = department_name;
            }
        }
    }
}
