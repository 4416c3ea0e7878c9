/*
 * Shared helper for message presenters. It writes text into a TextView and replaces any value
 * StringUtil treats as null with an empty string.
 */
package com.zallerio.superschool.present;

import android.widget.TextView;

import com.zallerio.superschool.util.StringUtil;

/**
 * Features:    presenter 的基础
 */
public class MessageBasePresent {

    /**
     * 设置文字view显示的文字，为空时显示空串
     */
    public void setTextViewShowText(TextView textView, String showText) {
        if (StringUtil.isNull(showText)) {
            textView.setText("");
        } else {
            textView.setText(showText);
        }
    }

}
