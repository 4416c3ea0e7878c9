/*
 * Extends the chart library's RadarChart with a single public getter that exposes its protected
 * X-axis renderer, so outside code can reach the object that draws the labels around the radar.
 */
package com.zallerio.superschool.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.renderer.XAxisRendererRadarChart;

public class MyRadarChart extends RadarChart {

	public MyRadarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyRadarChart(Context context) {
		super(context);
	}

	public MyRadarChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public XAxisRendererRadarChart getXAxisRenderer() {
		return mXAxisRenderer;
	}

}
