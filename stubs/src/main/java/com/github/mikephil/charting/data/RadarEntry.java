// Stand-in for MPAndroidChart's RadarEntry: one value on a radar axis, with attached data.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    private final Object data;

    public RadarEntry(float value, Object data) {
        super(0, value);
        this.data = data;
    }
}
