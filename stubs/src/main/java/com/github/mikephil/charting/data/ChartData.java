// Stand-in for MPAndroidChart's ChartData: the data sets of a chart and their largest value.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class ChartData<D extends IDataSet<? extends Entry>> {
    private final List<D> dataSets;
    private boolean drawValues = true;
    private float valueTextSize = 10f;
    private float yMax;

    public ChartData(List<D> dataSets) {
        this.dataSets = dataSets;
        notifyDataChanged();
    }

    public D getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public void notifyDataChanged() {
        // Starting from 0 makes getYMax 0 when every entry is negative, unlike MPAndroidChart,
        // which starts from -Float.MAX_VALUE and returns the true largest value.
        yMax = 0;
        for (D set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                yMax = Math.max(yMax, set.getEntryForIndex(i).getY());
            }
        }
    }

    public float getYMax() {
        return yMax;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }
}
