/*
 * Wraps a payment reply in three levels: Statu and Msg, then Data, then a PayResultBean whose
 * single Body string is the whole payload.
 */
package com.zallerio.superschool.entity;

public class HelpPayZFBResponse {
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
        private PayResultBean Result;

        public PayResultBean getResult() {
            return Result;
        }

        public static class PayResultBean {
            /**
             * Body is passed on as an opaque string; nothing here parses or checks it.
             */
            private String Body;

            public String getBody() {
                return Body;
            }
        }
    }
}
