/*
 * Holds a success code, a message and a Result typed only as Object, so callers must inspect or
 * cast it before use.
 */
package com.zallerio.superschool.entity;

public class GetTakeAttendanceEntity {
    private int Success;
    private String Msg;
    private Object Result;

    public int getSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public Object getResult() {
        return Result;
    }
}
