/*
 * Holds a Result that wraps one list, ds, of field entries, each pairing a filedname with a
 * filedtitle. Unlike the outer classes, DsBean has setters, so entries can be built or edited in
 * code as well as read.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class ClientSeachFiledMangerEntity {
    private int Success;
    private String Msg;
    private ResultBean Result;

    public int getSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {
        /**
         * Null, not empty, until set. Callers must check both Result and ds before iterating.
         */
        private List<DsBean> ds;

        public List<DsBean> getDs() {
            return ds;
        }

        /**
         * The only class here with setters. Both fields start null.
         */
        public static class DsBean {
            private String filedname;
            private String filedtitle;

            public String getFiledname() {
                return filedname;
            }

            public void setFiledname(String filedname) {
                this.filedname = filedname;
            }

            public String getFiledtitle() {
                return filedtitle;
            }

            public void setFiledtitle(String filedtitle) {
                this.filedtitle = filedtitle;
            }
        }
    }
}
