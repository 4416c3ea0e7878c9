/*
 * Gives page fragments shared helpers: a loading dialog, window dimming, and setup for refresh,
 * list popups and date pickers. Most of these delegate to Screen, passing this fragment or its
 * activity. The empty methods such as setPullData, setPullDataMore, setPopListView and
 * setPopListViewItemData are the points subclasses override.
 */
package com.zallerio.superschool.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.zallerio.superschool.base.PageHost;
import com.zallerio.superschool.base.Screen;
import com.andview.refreshview.XRefreshView;


/**
 * 页面Fragment基类:加载框、上下拉刷新、底部列表弹窗、日期选择
 */
public abstract class StateFragment extends StateRxFragment implements PageHost {

    /**
     * 显示加载框,调用者负责dismiss
     */
    public Dialog showLoadingDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        // The dialog is already showing when returned, and touches outside it do not close it, so
        // the caller's dismiss is the normal way to end it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public void setTextViewShowText(TextView textView, String text) {
        textView.setText(text);
    }

    /**
     * 背景变暗/恢复
     */
    public void backgroundAlpha(float bgAlpha) {
        // getActivity must be non-null, so this only works while the fragment is attached. Alpha
        // runs from 0 to 1, for example 0.7 to dim and 1.0 to restore.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // setAttributes hands the changed alpha back to the window so that it takes effect.
        getActivity().getWindow().setAttributes(lp);
    }

    //下拉刷新
    public void setPullData() {
    }

    //上拉加载
    public void setPullDataMore(XRefreshView refreshView) {
    }

    /**
     * 开启下拉刷新和上拉加载
     */
    public void setDataRefershPageMore(XRefreshView refreshView) {
        setRefresh(refreshView, true);
    }

    /**
     * 只开启下拉刷新
     */
    public void setDataRefershNoPageMore(XRefreshView refreshView) {
        setRefresh(refreshView, false);
    }

    /**
     * Both refresh setups share this path, and loadMore chooses whether pull-up loading is enabled
     * alongside pull-down.
     */
    private void setRefresh(XRefreshView refreshView, boolean loadMore) {
        Screen.setRefresh(this, refreshView, loadMore);
    }

    /**
     * 底部列表弹窗:子类在setPopListView中按textView填充列表,在setPopListViewItemData中处理点击
     */
    public void showPopList(TextView textView) {
        Screen.showPopList(getActivity(), this, textView);
    }

    public void setPopListView(ListView listView, TextView textView) {
    }

    public void setPopListViewItemData(int position, TextView textView) {
    }

    /**
     * 选择日期和时间,结果如 2018-01-01 12:00
     */
    public void showBottoPopupWindow(TextView textView, String title) {
        // The fourth argument picks a date and time (true) or a date only (false).
        Screen.showDatePicker(getActivity(), textView, title, true, null);
    }

    /**
     * 选择日期,结果如 2018-01-01
     */
    public void showBottoPopupWindowDate(TextView textView, String title) {
        Screen.showDatePicker(getActivity(), textView, title, false, null);
    }
}
