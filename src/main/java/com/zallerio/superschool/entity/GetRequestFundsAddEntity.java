/*
 * Holds only a success code and message, and no code here assigns either field.
 */
package com.zallerio.superschool.entity;

public class GetRequestFundsAddEntity {
    private int Success;
    private String Msg;

    public int getSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }
}
