/*
 * A BottomNormalBarTab subtype with no behaviour of its own, which BottomBar accepts in its last
 * addItem slot.
 */
package com.zallerio.superschool.view.boottom_bar;

import android.content.Context;

/**
 * 底部导航"酬帮"tab
 */
public class BoottomMineBarTab extends BottomNormalBarTab {

    public BoottomMineBarTab(Context context, int icon, String title) {
        super(context, icon, title);
    }
}
