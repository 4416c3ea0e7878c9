package com.zallerio.superschool.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallerio.superschool.base.Screen;
import com.andview.refreshview.XRefreshView;


/**
 * 页面Fragment基类:加载框、上下拉刷新、底部列表弹窗、日期选择
 */
public abstract class StateFragment extends StateRxFragment {

    /**
     * 显示加载框,调用者负责dismiss
     */
    public Dialog showLoadingDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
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
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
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

    private void setRefresh(final XRefreshView refreshView, boolean loadMore) {
        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(loadMore);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                setPullData();
                refreshView.stopRefresh();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                setPullDataMore(refreshView);
            }
        });
    }

    /**
     * 底部列表弹窗:子类在setPopListView中按textView填充列表,在setPopListViewItemData中处理点击
     */
    public void showPopList(final TextView textView) {
        ListView listView = new ListView(getActivity());
        final PopupWindow popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setPopListView(listView, textView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                setPopListViewItemData(position, textView);
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.6f);
        popupWindow.showAtLocation(textView, Gravity.BOTTOM, 0, 0);
    }

    public void setPopListView(ListView listView, TextView textView) {
    }

    public void setPopListViewItemData(int position, TextView textView) {
    }

    /**
     * 选择日期和时间,结果如 2018-01-01 12:00
     */
    public void showBottoPopupWindow(TextView textView, String title) {
        Screen.showDatePicker(getActivity(), textView, title, true, null);
    }

    /**
     * 选择日期,结果如 2018-01-01
     */
    public void showBottoPopupWindowDate(TextView textView, String title) {
        Screen.showDatePicker(getActivity(), textView, title, false, null);
    }
}
