/*
 * Keeps an int Success, a Msg string and an int Result for one reply. Setters overwrite without
 * checks, so the last call wins.
 */
package com.zallerio.superschool.entity;

public class AddTrackidRecordEntity {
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
