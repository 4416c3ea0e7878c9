// Stand-in for MPAndroidChart's BarChart: draws each series as bars scaled to the largest value, labels under them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {
    /**
     * The axes and the scale and double-tap flags are stored but never read by drawChart, so no y
     * axis is drawn and the chart never zooms, unlike MPAndroidChart's BarChart.
     */
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private boolean drawGridBackground, drawBorders, scaleEnabled = true, doubleTapToZoomEnabled = true;
    private int gridBackgroundColor = Color.rgb(240, 240, 240), borderColor = Color.BLACK;
    private float borderWidth = 1f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setBorderWidth(float width) {
        borderWidth = dp(width);
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float labelSize = dp(mXAxis.getTextSize());
        float bottom = getHeight() - (mXAxis.isEnabled() ? labelSize * 2 : 0);
        // Bars always start at zero and reach up to the largest value, with no axis minimum,
        // maximum or grid lines, unlike MPAndroidChart.
        float max = mData.getYMax() > 0 ? mData.getYMax() : 1;
        if (drawGridBackground) {
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(0, 0, getWidth(), bottom, paint);
        }
        int sets = mData.getDataSetCount();
        int count = mData.getDataSetByIndex(0).getEntryCount();
        float slot = count > 0 ? getWidth() / (float) count : 0;
        for (int s = 0; s < sets; s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            paint.setColor(set.getColor());
            float barWidth = slot * 0.8f / sets;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float left = slot * i + slot * 0.1f + barWidth * s;
                float top = bottom - bottom * set.getEntryForIndex(i).getY() / max;
                canvas.drawRect(left, top, left + barWidth, bottom, paint);
            }
        }
        if (mXAxis.isEnabled()) {
            paint.setColor(mXAxis.getTextColor());
            paint.setTextSize(labelSize);
            for (int i = 0; i < count; i++) {
                canvas.drawText(mXAxis.getFormattedLabel(i), slot * (i + 0.5f), getHeight() - labelSize / 2, paint);
            }
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth);
            canvas.drawRect(0, 0, getWidth(), bottom, paint);
        }
    }
}
