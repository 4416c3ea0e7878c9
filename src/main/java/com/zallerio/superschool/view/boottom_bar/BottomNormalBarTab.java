/*
 * Builds a vertical tab of a 24 dp square icon above a line of 12 sp centered text, and keeps both
 * in step with the view's selected state. The constructor uses one icon for both states until
 * setCheckIcon supplies the selected one, and every selection change passes through the overridden
 * setSelected, which picks the icon and the text color together.
 */
package com.zallerio.superschool.view.boottom_bar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallerio.superschool.R;

/**
 * 底部导航的tab:上图标下文字,选中时换成选中图标和颜色
 */
public class BottomNormalBarTab extends LinearLayout {

    private ImageView mIcon;
    private TextView mTitle;
    private int mNormalIcon;
    private int mCheckIcon;

    public BottomNormalBarTab(Context context, int icon, String title) {
        super(context);
        mNormalIcon = icon;
        // Both states start on the same resource, so setSelected always has a valid icon even if
        // setCheckIcon is never called.
        mCheckIcon = icon;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels: at density 3.0 the icon is 72 by 72 px, and the cast
        // truncates, so density 1.3 gives 31.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        mIcon = new ImageView(context);
        mIcon.setImageResource(icon);
        addView(mIcon, new LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTitle.setGravity(Gravity.CENTER);
        addView(mTitle);
        // Applies the unselected text color at once, since the title otherwise keeps the
        // TextView's default color.
        setSelected(false);
    }

    public void setCheckIcon(int icon) {
        mCheckIcon = icon;
        // Reapplies the current state, so a tab that is already selected shows the new icon
        // immediately.
        setSelected(isSelected());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mIcon.setImageResource(selected ? mCheckIcon : mNormalIcon);
        mTitle.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.color_radio_button_bottom_press : R.color.common_color_black_text));
    }
}
