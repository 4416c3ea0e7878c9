/*
 * Carries a reply made of an int Success code, a Msg text and an int Result. Values are stored as
 * given, and unset ints read back as 0.
 */
package com.zallerio.superschool.entity;

public class AddOrderMainInfoEntity {
    private int Success;
    private String Msg;
    private int Result;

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

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }
}
