/*
 * Holds a reply with a Msg text and two int codes, Success and Result. Every field starts at
 * Java's default, null or 0, until a setter runs, and nothing is checked.
 */
package com.zallerio.superschool.entity;

public class AddClientEntity {
    private String Msg;

    private int Success;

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
