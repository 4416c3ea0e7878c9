/*
 * Holds a response made of an int success code, a message and an int result, each kept as given by
 * plain setters.
 */
package com.zallerio.superschool.entity;

public class GetAddCustomersEntity {
    private int Success;
    private String Msg;
    /**
     * The int result reads 0 until it is set.
     */
    private int Result;

    public int getSuccess() {
        return Success;
    }

    public void setSuccess(int Success) {
        this.Success = Success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }
}
