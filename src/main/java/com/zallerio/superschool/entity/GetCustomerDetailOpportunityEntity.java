/*
 * Reply whose Result wraps a data list of DataBean entries, each carrying one int value, beside
 * Success and Msg.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetCustomerDetailOpportunityEntity {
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
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * An int, so a missing value reads 0, the same as a real zero.
             */
            private int value;

            public int getValue() {
                return value;
            }
        }
    }
}
