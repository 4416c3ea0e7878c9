/*
 * Carries what is needed to go up one level in the folder view: the path string and the parent
 * folder's id.
 */
package com.zallerio.superschool.bean;

/**
 * 共享文件夹返回上一级:已选路径和上一级文件夹的id
 */
public class BackFileBean {

    private String stringPath;
    /**
     * Holds 0 until it is set.
     */
    private int parentId;

    public String getStringPath() {
        return stringPath;
    }

    public void setStringPath(String stringPath) {
        this.stringPath = stringPath;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
