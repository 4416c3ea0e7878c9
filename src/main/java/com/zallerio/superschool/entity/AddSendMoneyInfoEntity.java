/*
 * Holds a Success code, a Msg text and a Result typed as Object. Result may therefore hold any
 * value, and callers must check its runtime type before casting.
 */
package com.zallerio.superschool.entity;

public class AddSendMoneyInfoEntity {
    private int Success;
    private String Msg;
    private Object Result;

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

    public Object getResult() {
        return Result;
    }

    public void setResult(Object result) {
        Result = result;
    }
}
