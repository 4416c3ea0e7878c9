/*
 * Carries one int count, which setNum sets.
 */
package com.zallerio.superschool.event;

/**
 * 待办消息的数量变化
 */
public class ToDoNumsChangeEvent {

    private int num;

    public void setNum(int num) {
        this.num = num;
    }
}
