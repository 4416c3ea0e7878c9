/*
 * Reply of Success, Msg and an int Result; both ints read 0 when never filled.
 */
package com.zallerio.superschool.entity;

public class GetIntegralExchangeAddEntity {
    private int Success;
    private String Msg;
    private int Result;

    public int getSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public int getResult() {
        return Result;
    }
}
