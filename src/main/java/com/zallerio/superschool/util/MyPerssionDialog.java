/*
 * Reuses MyDialog's layout and relabels only the positive button; callers still attach both click
 * handlers.
 */
package com.zallerio.superschool.util;

import android.content.Context;

/**
 * 缺少权限时的对话框:确定去设置,取消
 */
public class MyPerssionDialog extends MyDialog {

    public MyPerssionDialog(Context context, String message) {
        super(context, message);
        positive.setText("去设置");
    }
}
