/*
 * Holds one news item in public fields, with getters and setters that store and return values
 * unchanged. newsid and isLook are ints that read 0 until set; the title, content, name and
 * click_rate Strings read null.
 */
package com.zallerio.superschool.bean;

public class CompanyNewsBean {

    public int newsid;
    public String stringTitle;
    public String stringContent;
    public String stringName;
    public int isLook;

    /**
     * click_rate is held as a String, so arithmetic on it requires the caller to parse it first,
     * and parsing throws on null or non-numeric text.
     */
    public String click_rate;

    public int getNewsid() {
        return newsid;
    }

    public String getClick_rate() {
        return click_rate;
    }

    public void setClick_rate(String click_rate) {
        this.click_rate = click_rate;
    }

    public void setNewsid(int newsid) {
        this.newsid = newsid;
    }

    public String getStringTitle() {
        return stringTitle;
    }

    public void setStringTitle(String stringTitle) {
        this.stringTitle = stringTitle;
    }

    public String getStringContent() {
        return stringContent;
    }

    public void setStringContent(String stringContent) {
        this.stringContent = stringContent;
    }

    public String getStringName() {
        return stringName;
    }

    public void setStringName(String stringName) {
        this.stringName = stringName;
    }

    public int getIsLook() {
        return isLook;
    }

    public void setIsLook(int isLook) {
        this.isLook = isLook;
    }
}
