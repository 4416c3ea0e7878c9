/*
 * Adds a checked flag to SendPhoneBean's name and number, so a listed contact can still go
 * wherever a SendPhoneBean is expected.
 */
package com.zallerio.superschool.bean;

/**
 * 手机通讯录中的一个联系人，及其在导入列表中是否勾选
 */
public class PhoneListBean extends SendPhoneBean {

    /**
     * Starts false, so every contact is unchecked until setHasChecked runs.
     */
    private boolean hasChecked;

    public PhoneListBean(String name, String number) {
        super(name, number);
    }

    public boolean isHasChecked() {
        return hasChecked;
    }

    public void setHasChecked(boolean hasChecked) {
        this.hasChecked = hasChecked;
    }
}
