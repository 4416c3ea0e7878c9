/*
 * Reply made of a single int Success code, which is 0 when unset.
 */
package com.zallerio.superschool.entity;

public class GetMeetingUpdateEntity {
    private int Success;

    public int getSuccess() {
        return Success;
    }
}
