// Stand-in for the MultiLineChooseLayout library: a wrapping row of labels; a tap toggles a label's selection and is reported.
package com.ihidea.multilinechooselib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MultiLineChooseLayout extends ViewGroup {
    private onItemClickListener listener;

    public interface onItemClickListener {
        void onItemClick(int position, String text);
    }

    public MultiLineChooseLayout(Context context) {
        super(context);
    }

    public MultiLineChooseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void setList(List<String> list) {
        removeAllViews();
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            final TextView item = new TextView(getContext());
            item.setText(list.get(i));
            item.setPadding(pad * 2, pad, pad * 2, pad);
            paint(item);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelected(!item.isSelected());
                    paint(item);
                    if (listener != null) listener.onItemClick(position, item.getText().toString());
                }
            });
            addView(item);
        }
    }

    public ArrayList<String> getAllItemSelectedTextWithListArray() {
        ArrayList<String> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            if (item.isSelected()) selected.add(item.getText().toString());
        }
        return selected;
    }

    private static void paint(TextView item) {
        item.setTextColor(item.isSelected() ? Color.WHITE : Color.DKGRAY);
        item.setBackgroundColor(item.isSelected() ? Color.parseColor("#00a6eb") : Color.parseColor("#eeeeee"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        }
        int height = flow(width > 0 ? width : Integer.MAX_VALUE, false);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l, true);
    }

    private int flow(int width, boolean place) {
        int gap = (int) (8 * getResources().getDisplayMetrics().density);
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            if (place) child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
        return y + lineHeight + getPaddingBottom();
    }
}
