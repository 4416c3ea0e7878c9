/*
 * Plain holder that pairs an int position with a String value, set and read through its getters
 * and setters.
 */
package com.zallerio.superschool.adapter;

public class SaveAddClientItemDataBean {
    private int pos;
    private String stringValue;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }
}
