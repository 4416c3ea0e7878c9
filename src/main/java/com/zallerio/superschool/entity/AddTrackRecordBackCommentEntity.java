/*
 * Holds the Success/Msg/Result reply shape with int codes. Because Success and Result are
 * primitives, a value that was never set cannot be told apart from an explicit 0.
 */
package com.zallerio.superschool.entity;

public class AddTrackRecordBackCommentEntity {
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
