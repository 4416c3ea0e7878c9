/*
 * A ScrollView subclass that adds no behaviour, so it scrolls and measures exactly like
 * ScrollView.
 */
package com.zallerio.superschool.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 包住图片列表的滚动区
 */
public class ScrollRecyclerView extends ScrollView {

    public ScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
