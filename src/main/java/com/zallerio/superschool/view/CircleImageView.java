/*
 * Subclass of CircleTextImageView with only the constructor used when inflating from layout
 * attributes.
 */
package com.zallerio.superschool.view;

import android.content.Context;
import android.util.AttributeSet;

import com.thinkcool.circletextimageview.CircleTextImageView;

/**
 * 圆形显示的ImageView
 */
public class CircleImageView extends CircleTextImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
