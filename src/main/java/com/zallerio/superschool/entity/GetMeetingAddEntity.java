/*
 * Reply holding only an int Success code.
 */
package com.zallerio.superschool.entity;

public class GetMeetingAddEntity {
    private int Success;

    public int getSuccess() {
        return Success;
    }
}
