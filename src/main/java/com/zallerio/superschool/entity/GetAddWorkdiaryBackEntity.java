/*
 * Carries only a Success code and a Msg text. Neither is assigned here, so they read 0 and null
 * until filled.
 */
package com.zallerio.superschool.entity;

/** Reply of RemoteService.getAddWorkdiaryBack (日报评论). */
public class GetAddWorkdiaryBackEntity {
    private int Success;
    private String Msg;

    public int getSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }
}
