/*
 * Entry point for file and photo uploads that simply forwards to HttpManager.doHttpDeal, so it
 * uses the same service and threading as other requests and needs a Screen-built entity.
 */
package com.zallerio.superschool.http;

/**
 * 上传图片、文件的请求(multipart的请求体由各Api构造),与其它请求走同一连接
 */
public class HttpManagerPhoto {

    private static final HttpManagerPhoto instance = new HttpManagerPhoto();

    private HttpManagerPhoto() {
    }

    public static HttpManagerPhoto getInstance() {
        return instance;
    }

    public void doHttpDeal(BaseEntity basePar) {
        HttpManager.getInstance().doHttpDeal(basePar);
    }
}
