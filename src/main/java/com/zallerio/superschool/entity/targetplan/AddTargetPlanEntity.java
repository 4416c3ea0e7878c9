/*
 * Carries a status int, a message and an untyped result through plain accessors.
 */
package com.zallerio.superschool.entity.targetplan;

public class AddTargetPlanEntity {

    private int Success;
    private String Msg;
    /**
     * Result is an Object, so callers must check its runtime type before casting.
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
