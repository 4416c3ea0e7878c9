/*
 * A BottomNormalBarTab subtype with no behaviour of its own, which BottomBar accepts in its second
 * addItem slot.
 */
package com.zallerio.superschool.view.boottom_bar;

import android.content.Context;

/**
 * 底部导航"动态"tab
 */
public class BottomPhoneBarTab extends BottomNormalBarTab {

    public BottomPhoneBarTab(Context context, int icon, String title) {
        super(context, icon, title);
    }
}
