/*
 * Builds a dialog from dialog_my_layout and shows the given message; callers attach their own
 * click handling to the two exposed buttons, including dismissing the dialog.
 */
package com.zallerio.superschool.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zallerio.superschool.R;

/**
 * 确定/取消对话框:调用者给positive、negative设点击
 */
public class MyDialog extends Dialog {

    public TextView positive;
    public TextView negative;

    public MyDialog(Context context, String message) {
        super(context);
        // The layout must be set before findViewById, or the lookups below find nothing.
        setContentView(R.layout.dialog_my_layout);
        ((TextView) findViewById(R.id.text_view_my_dialog_message)).setText(message);
        positive = (TextView) findViewById(R.id.button_my_dialog_positive);
        negative = (TextView) findViewById(R.id.button_my_dialog_negative);
    }
}
