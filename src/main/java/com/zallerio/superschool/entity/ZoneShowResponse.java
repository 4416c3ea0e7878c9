/*
 * Wraps a single post as plain data: a String Msg, an int Statu, and Data typed as
 * ZoneInfomationResponse.ResultBean.ZoneBean, so it carries exactly the fields the list response
 * uses for each post.
 */
package com.zallerio.superschool.entity;

public class ZoneShowResponse {

    private String Msg;
    private int Statu;
    private ZoneInfomationResponse.ResultBean.ZoneBean Data;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getStatu() {
        return Statu;
    }

    public void setStatu(int Statu) {
        this.Statu = Statu;
    }

    public ZoneInfomationResponse.ResultBean.ZoneBean getData() {
        return Data;
    }

    public void setData(ZoneInfomationResponse.ResultBean.ZoneBean Data) {
        this.Data = Data;
    }
}
