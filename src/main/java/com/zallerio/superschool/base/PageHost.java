/*
 * Lets Screen's static refresh and popup helpers call back into any page that implements it. Pull
 * gestures land in the two data methods, the popup list is filled and handled by the two list
 * methods, and backgroundAlpha dims the window while a popup is open.
 */
package com.zallerio.superschool.base;

import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;

/**
 * 页面(Screen或StateFragment):刷新控件和底部列表弹窗回调到这里
 */
public interface PageHost {
    void setPullData();

    void setPullDataMore(XRefreshView refreshView);

    void setPopListView(ListView listView, TextView textView);

    void setPopListViewItemData(int position, TextView textView);

    void backgroundAlpha(float bgAlpha);
}
