/*
 * Carries one int fixed at construction; there is no setter.
 */
package com.zallerio.superschool.event;

public class UpdateNetStatus {

    private int status;

    public UpdateNetStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
