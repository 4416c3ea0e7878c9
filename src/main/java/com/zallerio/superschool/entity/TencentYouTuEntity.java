/*
 * Holds a reply made of message text, a String Result and an int Success code; the accessors store
 * and return values without any checks.
 */
package com.zallerio.superschool.entity;

public class TencentYouTuEntity {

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
