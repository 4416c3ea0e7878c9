// Stand-in for MPAndroidChart's YAxis: value axis settings.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float axisMinValue = Float.NaN;
    private boolean startAtZero = true;

    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }

    /**
     * Kept apart from axisMinValue here, unlike MPAndroidChart, where true sets the axis minimum
     * to zero and false resets it.
     */
    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }
}
