/*
 * Carries one post, with its text, image list, topic list, anonymous flag and coordinates.
 */
package com.zallerio.superschool.bean;

import java.util.List;

/**
 * 发布动态的请求体,由Gson转成json提交
 */
public class AddZoneBean {

    /**
     * Field names are capitalised, and with Gson's default naming the JSON keys come out exactly
     * as written, for example "Contents" and "Lat".
     */
    private String Contents;
    private List<String> Images;
    private List<String> Topic;
    /**
     * An int rather than a boolean, sent as the number set.
     */
    private int Anonymous;
    private double Lat;
    private double Lng;

    public void setContents(String contents) {
        Contents = contents;
    }

    public void setImages(List<String> images) {
        Images = images;
    }

    public void setTopic(List<String> topic) {
        Topic = topic;
    }

    public void setAnonymous(int anonymous) {
        Anonymous = anonymous;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public void setLng(double lng) {
        Lng = lng;
    }
}
