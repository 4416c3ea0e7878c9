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
        private PayResultBean Result;

        public PayResultBean getResult() {
            return Result;
        }

        public static class PayResultBean {
            private String appid;
            private String noncestr;
            private String packagesss;
            private String partnerid;
            private String prepayid;
            private String sign;
            private String timestamp;

            public String getAppid() {
                return appid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getPackagesss() {
                return packagesss;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }
    }
}
