/*
 * Carries one public boolean, false by default, with a getter and setter.
 */
package com.zallerio.superschool.event;

public class UpdataNetWorkStateEvent {

    public boolean isNetOk;

    public boolean isNetOk() {
        return isNetOk;
    }

    public void setNetOk(boolean netOk) {
        isNetOk = netOk;
    }
}
