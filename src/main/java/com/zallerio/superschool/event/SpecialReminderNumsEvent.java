/*
 * Holds a single int count written through setNum.
 */
package com.zallerio.superschool.event;

/**
 * 重要事项的数量变化
 */
public class SpecialReminderNumsEvent {

    private int num;

    public void setNum(int num) {
        this.num = num;
    }
}
