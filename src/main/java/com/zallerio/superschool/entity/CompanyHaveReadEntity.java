/*
 * Holds a status code, a message and an untyped result, each stored and returned unchanged by its
 * setter and getter.
 */
package com.zallerio.superschool.entity;

public class CompanyHaveReadEntity {
    private int Success;
    private String Msg;
    /**
     * Declared as Object, so callers must check and cast the value before using it.
     */
    private Object Result;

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

    public Object getResult() {
        return Result;
    }

    public void setResult(Object Result) {
        this.Result = Result;
    }
}
