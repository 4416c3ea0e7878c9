/*
 * Reply of Success, Msg and a String Result, each left at null or 0 unless filled from outside.
 */
package com.zallerio.superschool.entity;

public class GetCustomerTypeEntity {
    private int Success;
    private String Msg;
    private String Result;

    public int getSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public String getResult() {
        return Result;
    }
}
