// Stand-in for MPAndroidChart's RadarChart: draws the web, one polygon per series and the axis labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.renderer.XAxisRendererRadarChart;

public class RadarChart extends Chart<RadarData> {
    protected XAxisRendererRadarChart mXAxisRenderer;
    private final YAxis yAxis = new YAxis();
    private final Path path = new Path();
    private float webLineWidth = 2.5f, webLineWidthInner = 1.5f;
    private int webAlpha = 150, skipWebLineCount;

    public RadarChart(Context context) {
        super(context);
        mXAxisRenderer = new XAxisRendererRadarChart(this);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mXAxisRenderer = new XAxisRendererRadarChart(this);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mXAxisRenderer = new XAxisRendererRadarChart(this);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public void setWebLineWidth(float width) {
        // Web widths stay in raw pixels here, whereas MPAndroidChart's RadarChart converts them
        // from dp.
        webLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    public void setSkipWebLineCount(int count) {
        skipWebLineCount = count;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        int count = mData.getDataSetByIndex(0).getEntryCount();
        if (count == 0) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) * 0.7f;
        float max = mData.getYMax() > 0 ? mData.getYMax() : 1;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.argb(webAlpha, 122, 122, 122));
        paint.setStrokeWidth(webLineWidth);
        for (int i = 0; i < count; i += skipWebLineCount + 1) {
            canvas.drawLine(cx, cy, x(cx, radius, i, count), y(cy, radius, i, count), paint);
        }
        paint.setStrokeWidth(webLineWidthInner);
        // There are always five rings, whatever the y axis settings, while MPAndroidChart draws
        // one per y axis label entry.
        for (int ring = 1; ring <= 5; ring++) {
            path.reset();
            for (int i = 0; i <= count; i++) {
                float r = radius * ring / 5;
                lineTo(i, x(cx, r, i % count, count), y(cy, r, i % count, count));
            }
            canvas.drawPath(path, paint);
        }
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IRadarDataSet set = mData.getDataSetByIndex(s);
            path.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float r = radius * set.getEntryForIndex(i).getY() / max;
                lineTo(i, x(cx, r, i, count), y(cy, r, i, count));
            }
            path.close();
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            if (set.isDrawFilledEnabled()) {
                // The fill alpha is fixed at 85 here, while MPAndroidChart uses the data set's own
                // fill alpha, which only defaults to 85.
                paint.setAlpha(85);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, paint);
            }
        }
        mXAxisRenderer.renderAxisLabels(canvas, cx, cy, radius + dp(12), count);
    }

    private void lineTo(int i, float x, float y) {
        if (i == 0) path.moveTo(x, y);
        else path.lineTo(x, y);
    }

    static float x(float cx, float r, int i, int count) {
        return cx + r * (float) Math.cos(Math.toRadians(-90 + 360.0 * i / count));
    }

    static float y(float cy, float r, int i, int count) {
        return cy + r * (float) Math.sin(Math.toRadians(-90 + 360.0 * i / count));
    }
}
