/*
 * Builds OK/Cancel alert dialogs.
 */
package com.zallerio.superschool.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zallerio.superschool.listener.OnDialogListener;

/**
 * 对话框
 */
public class DialogFactory {

    /**
     * 确定/取消对话框,创建后即显示
     */
    public static Dialog createNormalDialog(Context context, String title, String msg, final OnDialogListener listener) {
        // listener must not be null, since both buttons call it.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // AlertDialog closes itself after a button tap, so the listener does not
                        // need to dismiss it.
                        listener.doPositiveAction();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.doNegativeAction();
                    }
                })
                .create();
        // Already showing on return; the caller keeps the dialog only to dismiss it later.
        dialog.show();
        return dialog;
    }
}
