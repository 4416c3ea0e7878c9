/*
 * Holds a name and a number that cannot change once built: both fields are final, set once by the
 * constructor and have no setters. Values are stored as given, including null.
 */
package com.zallerio.superschool.bean;

/**
 * 批量导入客户时提交的一个联系人：姓名和号码
 */
public class SendPhoneBean {

    private final String name;
    private final String number;

    public SendPhoneBean(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
