/*
 * Carries one form field of a client record as three strings: field name, field title and value.
 * Instances are built and read only through the getters and setters.
 */
package com.zallerio.superschool.bean;

/**
 * 新增/修改客户时一个字段的值：字段名、字段标题和所填的值
 */
public class AddClientBean {

    private String filedname;
    private String filedtitle;
    /**
     * Stored as entered. Any format rule for a field is up to the caller.
     */
    private String value;

    public String getFiledname() {
        return filedname;
    }

    public void setFiledname(String filedname) {
        this.filedname = filedname;
    }

    public String getFiledtitle() {
        return filedtitle;
    }

    public void setFiledtitle(String filedtitle) {
        this.filedtitle = filedtitle;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
