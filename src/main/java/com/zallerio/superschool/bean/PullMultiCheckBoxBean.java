/*
 * Holds one option's display name and its checked state for a multi-select list. Both are mutable.
 */
package com.zallerio.superschool.bean;

/**
 * 下拉多选中的一个选项及其是否勾选
 */
public class PullMultiCheckBoxBean {

    /**
     * Null until setChinese_name is called. The checked flag starts false.
     */
    private String chinese_name;
    private boolean checked;

    public String getChinese_name() {
        return chinese_name;
    }

    public void setChinese_name(String chinese_name) {
        this.chinese_name = chinese_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
