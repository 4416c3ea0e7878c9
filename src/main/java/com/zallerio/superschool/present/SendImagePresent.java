package com.zallerio.superschool.present;

import android.content.Context;

import com.zallerio.superschool.base.Screen;

/**
 * Features:    选图、裁剪并上传头像的presenter，持有页面的context和Screen
 */
public class SendImagePresent extends MessageBasePresent {
    private final Context context;
    private final Screen screen;

    public SendImagePresent(Context context, Screen screen) {
        this.context = context;
        this.screen = screen;
    }
}
