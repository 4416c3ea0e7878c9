/*
 * Holds an upload response with both a Success and a Status code, a message, and Result and Data
 * strings. Which code signals success is not decided here, so callers must choose which field to
 * test.
 */
package com.zallerio.superschool.entity;

public class GetUploadHeadImageEntity {
    private int Success;
    private int Status;
    private String Msg;
    private String Result;
    private String Data;

    public int getSuccess() {
        return Success;
    }

    public int getStatus() {
        return Status;
    }

    public String getMsg() {
        return Msg;
    }

    public String getResult() {
        return Result;
    }

    public String getData() {
        return Data;
    }
}
