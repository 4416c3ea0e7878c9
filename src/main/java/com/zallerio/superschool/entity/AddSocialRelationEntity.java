/*
 * Stores an int Success code, a Msg string and an int Result exactly as set. No getter transforms
 * its field, and unset fields read as 0 or null.
 */
package com.zallerio.superschool.entity;

public class AddSocialRelationEntity {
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
