/*
 * Holds a response as two ints, Statu and Success, and three Strings, Msg, Result and Data, with
 * plain accessors that store and return values unchanged.
 */
package com.zallerio.superschool.entity;

public class MHttpResponse {

    private int Statu;
    private int Success;
    private String Msg;
    private String Result;
    private String Data;

    @Override
    public String toString() {
        // Builds text from Statu, Success, Result and Msg only, so Data never appears in the
        // output; null Strings print as null.
        return "MHttpResponse{" +
                "Statu=" + Statu +
                "Success=" + Success +
                ", Result='" + Result + '\'' +
                ", Msg='" + Msg + '\'' +
                '}';
    }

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

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public int getStatu() {
        return Statu;
    }

    public void setStatu(int statu) {
        Statu = statu;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
