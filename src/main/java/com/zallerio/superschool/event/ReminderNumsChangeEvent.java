/*
 * Carries one int count, assigned only by setNum.
 */
package com.zallerio.superschool.event;

/**
 * 工作提醒的数量变化
 */
public class ReminderNumsChangeEvent {

    private int num;

    public void setNum(int num) {
        this.num = num;
    }
}
