/*
 * Shows a drop-down under the title text view offering two client lists and loads whichever is
 * picked. The constructor copies its arguments into fields, fills typeDataList from the fixed
 * names array and opens the pop-up at once through setPopTypeSearch. Picking the first row starts
 * a GetSeaClientListPresent request; any other row starts a GetAtClientListPresent request. Both
 * share the list view and refresh view passed in. backgroundAlpha dims the host window while the
 * pop-up is open and restores it on every way of closing.
 */
package com.zallerio.superschool.present;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.fragment.FragmentClientFragment;
import com.zallerio.superschool.util.SFPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 公海，@我的客户选择条件Present
 */

public class ChooseSeaOrAtClientPresent {
    private TextView textViewClientListSea;
    private Context context;
    private View viewType;
    private SFPopupWindow popupWindowSearchType;
    private ListView listViewSearchType;
    private CommonAdapter<String> commonAdapterType;
    /**
     * Fixed choices; a row's position in the pop-up matches its index here.
     */
    private String[] names = new String[]{"公海客户", "@客过来的客户"};
    private List<String> typeDataList;
    private FragmentClientFragment clientFragment;
    private String username;
    private String sign;
    private ListView listView;
    private XRefreshView refreshViewClient;
    private String keyword;
    private String sorts;
    private int pageIndex;
    private int pageSize;
    private String typeLevel;
    private String stringTypeName;
    private GetSeaClientListPresent seaClientListPresent;
    private GetAtClientListPresent atClientListPresent;

    /**
     * 公海客户、@我的客户构造函数
     *
     * @param textViewClientListSea
     * @param context
     * @param clientFragment
     * @param username
     * @param sign
     * @param listView
     * @param refreshViewClient
     * @param keyword
     * @param sorts
     * @param pageIndex
     * @param pageSize
     * @param typeLevel
     * @param stringTypeName
     */
    public ChooseSeaOrAtClientPresent(TextView textViewClientListSea, Context context, FragmentClientFragment clientFragment, String username, String sign, ListView listView, XRefreshView refreshViewClient, String keyword, String sorts, int pageIndex, int pageSize, String typeLevel, String stringTypeName) {
        this.textViewClientListSea = textViewClientListSea;
        this.context = context;
        this.clientFragment = clientFragment;
        this.username = username;
        this.sign = sign;
        this.listView = listView;
        this.refreshViewClient = refreshViewClient;
        this.keyword = keyword;
        this.sorts = sorts;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.typeLevel = typeLevel;
        this.stringTypeName = stringTypeName;
        typeDataList = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            typeDataList.add(names[i]);
        }
        // Opening happens inside the constructor, so the context must already be an Activity that
        // can show a window.
        setPopTypeSearch();
    }

    /**
     * Acts as a toggle: if the pop-up is showing it is closed; otherwise a new view, adapter and
     * window are built each time.
     */
    public void setPopTypeSearch() {
        // A list with only one entry shows a permission message instead of a pop-up.
        if (typeDataList.size() == 1) {
            App.showToast("请检查是否开通权限");
        } else {
            if (popupWindowSearchType != null && popupWindowSearchType.isShowing()) {
                popupWindowSearchType.dismiss();
                backgroundAlpha(1f);
            } else {
                viewType = LayoutInflater.from(context).inflate(R.layout.pop_menulist_sort, null);
                listViewSearchType = (ListView) viewType.findViewById(R.id.menulist_sort);
                // Each row's text view shows the choice string as it is.
                commonAdapterType = new CommonAdapter<String>(context, typeDataList, R.layout.item_pop_list_sort) {
                    @Override
                    public void setViewData(ViewHolder holder, String itemData, int position) {
                        holder.setText(itemData, R.id.menuitem_sort);
                    }
                };
                listViewSearchType.setAdapter(commonAdapterType);
                commonAdapterType.notifyDataSetChanged();
                listViewSearchType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { // 当 AdapterView 被单击（触摸屏幕时被释放），并且被选择了一个 item 时执行
                        // The pop-up is closed and the window restored before the new list starts
                        // loading.
                        if (popupWindowSearchType != null && popupWindowSearchType.isShowing()) {
                            popupWindowSearchType.dismiss();
                            backgroundAlpha(1f);
                        }
                        // 设置 选择的 纯 item 到 上方的显示
                        if (position == 0) {
                            textViewClientListSea.setText("公海客户");
                            // A new presenter is created on every pick and replaces the one held
                            // in the field; it is called with fixed arguments, including 1 and
                            // 1000.
                            seaClientListPresent = new GetSeaClientListPresent(username, sign, clientFragment, context,listView,refreshViewClient);
                            seaClientListPresent.getSeaClientListFirst("", "", 1, 1000, "", "");
                        } else {
                            textViewClientListSea.setText("@过来的客户");
                            atClientListPresent = new GetAtClientListPresent(username, sign, clientFragment, context,listView,refreshViewClient);
                            atClientListPresent.getAtClientDataFirst(1, 1000);
                        }
                    }
                });
                popupWindowSearchType = new SFPopupWindow(context);
                popupWindowSearchType.setContentView(viewType);
                int height = context.getResources().getDisplayMetrics().heightPixels * 1 / 3;
                // The pop-up is as tall as its rows and spans the full width.
                popupWindowSearchType.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindowSearchType.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindowSearchType.setAnimationStyle(R.style.PopupAnimation);
                popupWindowSearchType.update();
                // A background drawable is set so that the outside-touch dismissal enabled below
                // takes effect.
                popupWindowSearchType.setBackgroundDrawable(new BitmapDrawable());
                // Restores full opacity however the pop-up is closed, including by the back key.
                popupWindowSearchType.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
                // Dims the activity to 60% opacity while the pop-up is open.
                backgroundAlpha(0.6f);
                popupWindowSearchType.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                popupWindowSearchType.setTouchable(true);
                popupWindowSearchType.setOutsideTouchable(true);
                popupWindowSearchType.setFocusable(true);
                // Anchored directly below the title text view with no offset.
                popupWindowSearchType.showAsDropDown(textViewClientListSea, 0, 0);
                // A touch outside the pop-up closes it and is consumed; other touches pass
                // through.
                popupWindowSearchType.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                            popupWindowSearchType.dismiss();
                            backgroundAlpha(1f);
                            return true;
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Casts the context to Activity, so any other context type throws ClassCastException; 1f means
     * fully opaque and 0.6f dims the window.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
