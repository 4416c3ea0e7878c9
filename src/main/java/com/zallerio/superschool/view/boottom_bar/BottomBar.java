/*
 * A horizontal bar that lays tabs out at equal widths and keeps exactly one selected, tracking it
 * by insertion index. Tabs are added with addItem. Clicking a tab calls setCurrentItem, which
 * swaps the selection states and then notifies the listener with the new and previous index.
 */
package com.zallerio.superschool.view.boottom_bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏,等分排列各个tab,同一时间只选中一个
 */
public class BottomBar extends LinearLayout {

    private List<BottomNormalBarTab> mTabs = new ArrayList<>();
    private int mCurrentPosition = 0;
    private OnTabSelectedListener mListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 每次只传入一个非空的tab
     */
    public BottomBar addItem(BottomMessageBarTab messageTab, BottomPhoneBarTab phoneTab, BottomNormalBarTab normalTab, BoottomMineBarTab mineTab) {
        // The first non-null argument wins; if all four are null, tab stays null and the next line
        // throws.
        BottomNormalBarTab tab = messageTab != null ? messageTab : phoneTab != null ? phoneTab : normalTab != null ? normalTab : mineTab;
        // The tab's index is its position at the time it is added, and that index is what its
        // click reports.
        final int position = mTabs.size();
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(position);
            }
        });
        // Because the current index starts at 0, the first tab added shows as selected.
        tab.setSelected(position == mCurrentPosition);
        mTabs.add(tab);
        // Zero width with weight 1 splits the bar evenly, so four tabs each get a quarter.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setCurrentItem(int position) {
        // Re-selecting the current tab neither changes state nor calls the listener; an index
        // outside the tab list throws.
        if (position == mCurrentPosition) {
            return;
        }
        int prePosition = mCurrentPosition;
        mTabs.get(prePosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        mCurrentPosition = position;
        if (mListener != null) {
            mListener.onTabSelected(position, prePosition);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.mListener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);
    }
}
