/*
 * A BottomNormalBarTab subtype with no behaviour of its own, which BottomBar accepts in its first
 * addItem slot.
 */
package com.zallerio.superschool.view.boottom_bar;

import android.content.Context;

/**
 * 底部导航"资讯"tab
 */
public class BottomMessageBarTab extends BottomNormalBarTab {

    public BottomMessageBarTab(Context context, int icon, String title) {
        super(context, icon, title);
    }
}
