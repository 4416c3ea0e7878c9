/*
 * A PopupWindow created from a context, with no setup of its own.
 */
package com.zallerio.superschool.util;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * 项目通用弹窗
 */
public class SFPopupWindow extends PopupWindow {

    public SFPopupWindow(Context context) {
        super(context);
    }
}
