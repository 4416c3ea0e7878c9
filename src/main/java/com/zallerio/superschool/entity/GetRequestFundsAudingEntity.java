/*
 * Holds only a success code and message, and no code here assigns either field.
 */
package com.zallerio.superschool.entity;

public class GetRequestFundsAudingEntity {
    private int Success;
    private String Msg;

    public int getSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }
}
