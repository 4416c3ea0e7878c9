/*
 * Holds a dictionary response whose ResultBean wraps a ds list of entries, each carrying only
 * chinese_name. Reaching a name takes getResult(), then getDs(), then getChinese_name(), and
 * Result or ds may be null when absent.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetSubDataDictionaryEntity {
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
        private List<DsBean> ds;

        public List<DsBean> getDs() {
            return ds;
        }

        public static class DsBean {
            private String chinese_name;

            public String getChinese_name() {
                return chinese_name;
            }
        }
    }
}
