// Stand-in for MPAndroidChart's LineChart: draws each series as a line across the view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class LineChart extends Chart<ChartData<?>> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float max = mData.getYMax() > 0 ? mData.getYMax() : 1;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<?> set = mData.getDataSetByIndex(s);
            paint.setColor(set.getColor());
            // Points are spaced evenly by index, ignoring entry x values, and no circles, values
            // or axes are drawn, unlike MPAndroidChart's LineChart.
            float step = getWidth() / (float) Math.max(1, set.getEntryCount() - 1);
            for (int i = 1; i < set.getEntryCount(); i++) {
                canvas.drawLine(step * (i - 1), getHeight() * (1 - set.getEntryForIndex(i - 1).getY() / max),
                        step * i, getHeight() * (1 - set.getEntryForIndex(i).getY() / max), paint);
            }
        }
    }
}
