// Stand-in for MPAndroidChart's DataSet: a labelled list of entries with its colours and style.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class DataSet<E extends Entry> implements IDataSet<E> {
    private List<E> values;
    private final String label;
    private int[] colors = {Color.rgb(140, 234, 255)};
    private boolean highlightEnabled = true;
    private int highLightColor = Color.rgb(255, 187, 115);
    private float valueTextSize = 17f, formLineWidth = 1f, formSize = 8f;

    public DataSet(List<E> values, String label) {
        this.values = values;
        this.label = label;
    }

    /**
     * The new list is stored and nothing is recalculated, unlike MPAndroidChart, which recomputes
     * the set's minimum and maximum.
     */
    public void setValues(List<E> values) {
        this.values = values;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public E getEntryForIndex(int index) {
        return values.get(index);
    }

    public void setColor(int color) {
        colors = new int[]{color};
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    @Override
    public int getColor() {
        return colors[0];
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    /**
     * Stored as given, unlike MPAndroidChart, which converts the size from dp to pixels.
     */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setFormLineWidth(float width) {
        formLineWidth = width;
    }

    public void setFormSize(float size) {
        formSize = size;
    }
}
