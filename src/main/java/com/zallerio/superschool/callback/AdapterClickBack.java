/*
 * Lets an adapter report a click on a control inside a list item, passing the clicked view, the
 * item's position and its ViewHolder.
 */
package com.zallerio.superschool.callback;

import android.view.View;

import com.zallerio.superschool.adapter.ViewHolder;

/**
 * item内控件点击回调
 */
public interface AdapterClickBack {
    void onClickBack(View view, int position, ViewHolder holder);
}
