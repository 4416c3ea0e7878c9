/*
 * Carries a single int count, assigned only through setNum.
 */
package com.zallerio.superschool.event;

/**
 * 生日提醒的数量变化
 */
public class BirthdayRemindEvent {

    private int num;

    public void setNum(int num) {
        this.num = num;
    }
}
