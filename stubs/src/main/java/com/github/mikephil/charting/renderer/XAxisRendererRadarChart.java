// Stand-in for MPAndroidChart's radar x-axis renderer: writes each axis label just outside the web.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;

public class XAxisRendererRadarChart {
    private final RadarChart chart;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRendererRadarChart(RadarChart chart) {
        this.chart = chart;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void renderAxisLabels(Canvas canvas, float cx, float cy, float radius, int count) {
        XAxis xAxis = chart.getXAxis();
        if (!xAxis.isEnabled() || !xAxis.isDrawLabelsEnabled()) return;
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(xAxis.getTextSize() * chart.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            // Label i sits at -90 plus i times 360/count degrees. For example, count 5 gives -90,
            // -18, 54, 126 and 198, which starts at the top and goes clockwise. The chart's
            // rotation angle is not added, unlike MPAndroidChart.
            double angle = Math.toRadians(-90 + 360.0 * i / count);
            canvas.drawText(xAxis.getFormattedLabel(i), cx + radius * (float) Math.cos(angle),
                    cy + radius * (float) Math.sin(angle) + paint.getTextSize() / 2, paint);
        }
    }
}
