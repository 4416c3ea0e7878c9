/*
 * Carries one int count, which setNum assigns.
 */
package com.zallerio.superschool.event;

/**
 * 线索提醒的数量变化
 */
public class ClueHomeEvent {

    private int num;

    public void setNum(int num) {
        this.num = num;
    }
}
