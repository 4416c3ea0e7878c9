/*
 * Wraps a payment reply in Statu, Msg and Data, whose inner Result reuses
 * RechargeWXResponse.ResultBean. Changing that class's fields therefore changes this reply's shape
 * as well.
 */
package com.zallerio.superschool.entity;

public class HelpPayWXResponse {
    private int Statu;
    private String Msg;
    private ResultBean Data;

    public int getStatu() {
        return Statu;
    }

    public String getMsg() {
        return Msg;
    }

    public ResultBean getData() {
        return Data;
    }

    public static class ResultBean {
        /** The WeChat Pay order, as a top-up answers it. */
        private RechargeWXResponse.ResultBean Result;

        public RechargeWXResponse.ResultBean getResult() {
            return Result;
        }
    }
}
