// Stand-in for MPAndroidChart's IRadarDataSet: a data set drawn as a radar polygon.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

public interface IRadarDataSet extends IDataSet<RadarEntry> {
    float getLineWidth();

    boolean isDrawFilledEnabled();
}
