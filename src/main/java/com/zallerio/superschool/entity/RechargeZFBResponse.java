/*
 * Wraps a recharge reply: message text, an int status and a ResultBean whose only content is the
 * Body string, stored and returned unchanged.
 */
package com.zallerio.superschool.entity;

/**
 * 类用途:请求支付宝接口参数
 **/

public class RechargeZFBResponse {

    private String Msg;
    private int Statu;
    private ResultBean Data;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public int getStatu() {
        return Statu;
    }

    public void setStatu(int statu) {
        Statu = statu;
    }

    public ResultBean getData() {
        return Data;
    }

    public void setData(ResultBean data) {
        Data = data;
    }

    public static class ResultBean {
        /**
         * Null until setBody runs; no parsing or checking of the text happens here.
         */
        private String Body;               //支付字符串 调用支付宝sdk使用
        public String getBody() {
            return Body;
        }

        public void setBody(String Body) {
            this.Body = Body;
        }
    }
}
