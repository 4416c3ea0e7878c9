/*
 * Carries one boolean flag, public and also reachable through accessors, false until set.
 */
package com.zallerio.superschool.event;

public class HaveNewVersionEvent {

    public boolean isNewVersion;

    public boolean isNewVersion() {
        return isNewVersion;
    }

    public void setNewVersion(boolean newVersion) {
        isNewVersion = newVersion;
    }
}
