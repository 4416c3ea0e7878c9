package com.zallerio.superschool.listener;

/**
 * 上传进度监听接口
 */
public interface ProgressListener {

    /**
     * 上传或下载时进度的回调
     * @param progress 当前已经上传或下载的总进度
     * @param size 文件的总大小
     * @param done 是否完成上传或下载
     */
    void onProgress(long progress, long size, boolean done);

}
