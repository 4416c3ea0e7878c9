/*
 * Abstract adapter that gives both dialog callbacks empty bodies, so subclasses override only the
 * button they need.
 */
package com.zallerio.superschool.listener;

/**
 * 对话框的点击事件
 */
public abstract class OnDialogListenerImpl implements OnDialogListener {
    @Override
    public void doPositiveAction() {

    }

    @Override
    public void doNegativeAction() {

    }

}
