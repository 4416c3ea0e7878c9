/*
 * Holds a single int count set through setNum.
 */
package com.zallerio.superschool.event;

/**
 * 未读公司新闻的数量变化
 */
public class CompanyNewsChangeEvent {

    private int num;

    public void setNum(int num) {
        this.num = num;
    }
}
