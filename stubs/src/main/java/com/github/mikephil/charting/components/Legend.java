// Stand-in for MPAndroidChart's Legend: legend style settings (the stand-in charts draw no legend).
package com.github.mikephil.charting.components;

/**
 * LegendForm holds only NONE and SQUARE here, and none of these settings can be read back, unlike
 * MPAndroidChart, which also has DEFAULT, EMPTY, CIRCLE and LINE and has a getter for each
 * setting.
 */
public class Legend extends ComponentBase {
    public enum LegendForm {NONE, SQUARE}

    private LegendForm form = LegendForm.SQUARE;
    private float formToTextSpace = 5f, maxSizePercent = 0.95f;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setFormToTextSpace(float space) {
        formToTextSpace = space;
    }

    public void setMaxSizePercent(float maxSize) {
        maxSizePercent = maxSize;
    }
}
