/*
 * Builds a drop-down selector from a header TextView. Tapping the header opens a PopupWindow list
 * below it, and tapping it again while the list is open closes it. setData sets the header title
 * and turns each string into a one-key map in hashMaps, which the click handler wraps in a fresh
 * SimpleAdapter each time the popup opens. Picking a row stores it in stringItem, shows it in the
 * header and closes the popup; getTopString then returns that pick.
 */
package com.zallerio.superschool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PullDownMenuSort extends LinearLayout {
    private View viewList;
    private PopupWindow popupWindow;
    private SimpleAdapter simpleAdapter;
    private ListView listView;
    private List<HashMap<String, String>> hashMaps;
    private TextView tvPullDown;
    /**
     * Holds the text of the last row picked; it stays empty until a row is clicked, and setData
     * does not clear it.
     */
    private String stringItem = "";
    private String userName;
    private String sign;
    // 上方的标题
    private String topTitle;
    // 排列内容
    private List<String> mStringList;

    /**
     * A past pick takes precedence over the header text, so once a row has been chosen, later
     * setTopString or setData calls do not change what this returns.
     */
    public String getTopString() {
        if (StringUtil.isNotEmpty(stringItem)) {
            return stringItem;
        } else {
            return tvPullDown.getText().toString();
        }
    }

    public void setTopString(String top) {
        tvPullDown.setText(top);
    }

    public PullDownMenuSort(Context context) {
        super(context);
        init();
    }

    public PullDownMenuSort(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PullDownMenuSort(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater from = LayoutInflater.from(getContext());
        // tvPullDown must exist in this layout, because the click listener is attached to it
        // straight away.
        View view = from.inflate(R.layout.pull_down_menu_layout, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, layoutParams);
        tvPullDown = (TextView) findViewById(R.id.tvPullDown);
        hashMaps = new ArrayList<>();
        tvPullDown.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // A tap while the popup is showing only closes it; otherwise the list, adapter and
                // popup are rebuilt from scratch, so whatever setData last put into hashMaps
                // appears on the next opening.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    LayoutInflater from = LayoutInflater.from(getContext());
                    viewList = from.inflate(R.layout.pop_menulist, null);
                    listView = (ListView) viewList.findViewById(R.id.menulist);
                    simpleAdapter = new SimpleAdapter(getContext(), hashMaps, R.layout.pop_menuitem, new String[] { "item" }, new int[] { R.id.menuitem });

                    listView.setAdapter(simpleAdapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // position indexes hashMaps directly, because the adapter was built on
                            // that same list.
                            stringItem = hashMaps.get(position).get("item");
                            setTopString(stringItem);
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow = new PopupWindow(viewList, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    popupWindow.setAnimationStyle(R.style.PopupAnimation);
                    popupWindow.update();
                    popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                    popupWindow.setTouchable(true);
                    popupWindow.setOutsideTouchable(true);
                    // With the popup focusable and outside-touchable, a touch outside it can also
                    // close it.
                    popupWindow.setFocusable(true);
                    popupWindow.showAsDropDown(tvPullDown, 0, 0);
                    popupWindow.setTouchInterceptor(new OnTouchListener() {
                        public boolean onTouch(View v, MotionEvent event) {
                            // Outside touches are consumed after the popup is closed; every other
                            // event returns false so the list still receives its own clicks.
                            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                                popupWindow.dismiss();
                                return true;
                            }
                            return false;
                        }
                    });
                }
            }
        });
    }

    /**
     * The items must not be null, since the loop walks them directly; duplicate strings become
     * separate rows under the "item" key that the adapter binds. An already open popup is not
     * notified, so new items appear on the next opening.
     */
    public void setData(String topTitle, List<String> mStringList) {
        this.topTitle = topTitle;
        this.mStringList = mStringList;
        setTopString(this.topTitle);
        if (hashMaps != null) {
            hashMaps.clear();
        }
        for (String string : this.mStringList) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("item", string);
            hashMaps.add(map);
        }
    }

    /**
     * Does nothing if the popup was never created or is already hidden.
     */
    public void setClose() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
