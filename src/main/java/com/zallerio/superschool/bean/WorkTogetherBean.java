/*
 * Pairs an icon resource id with a display name for one approval item. Both are mutable and start
 * as 0 and null.
 */
package com.zallerio.superschool.bean;

/**
 * 流程审批的一项: 图标和名称
 */
public class WorkTogetherBean {
    /**
     * Held as an int id, not a loaded image. It stays 0 until setImgRes is called.
     */
    private int imgRes;
    private String name;

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
