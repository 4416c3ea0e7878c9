/*
 * Holds a reply made of message text, a String result and an int success code, each set and read
 * through plain accessors that store values unchanged.
 */
package com.zallerio.superschool.entity;

/***
 * 类用途:极光推送设置别名tag
 ***/

public class SetAliasEntity {

    private String Msg;
    private String Result;
    private int Success;

    public int getSuccess() {
        return Success;
    }

    public void setSuccess(int success) {
        Success = success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

}
