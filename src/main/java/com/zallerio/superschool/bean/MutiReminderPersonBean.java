/*
 * Holds one person in a multi-select reminder list with the name, user id and a selection flag.
 */
package com.zallerio.superschool.bean;

/**
 * 多选提醒人:姓名、用户ID、是否选中
 */
public class MutiReminderPersonBean {

    private String name;
    private String userId;
    /**
     * Starts false and is changed only through setSelected, so the list screen owns the selection
     * state.
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
