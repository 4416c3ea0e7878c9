/*
 * Callbacks a dialog invokes for its positive and negative button clicks.
 */
package com.zallerio.superschool.listener;

/**
 * 对话框的点击事件
 *
 */

public interface OnDialogListener {
    void doPositiveAction();

    void doNegativeAction();
}
