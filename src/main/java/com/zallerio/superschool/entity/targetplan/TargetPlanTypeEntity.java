/*
 * Carries a status int, a message and a list of strings, each with a plain getter and setter and
 * no checks.
 */
package com.zallerio.superschool.entity.targetplan;

import java.util.List;

public class TargetPlanTypeEntity {

    private int Success;
    private String Msg;
    private List<String> Result;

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

    /**
     * Returns the stored list itself, so changes made through it by a caller show up here too.
     */
    public List<String> getResult() {
        return Result;
    }

    public void setResult(List<String> Result) {
        this.Result = Result;
    }
}
