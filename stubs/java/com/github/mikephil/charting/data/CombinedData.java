// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry),
// written from this app's calls: the data of a CombinedChart (here: its bars).
package com.github.mikephil.charting.data;

public class CombinedData {
    private BarData mBarData;

    public void setData(BarData data) {
        mBarData = data;
    }

    public BarData getBarData() {
        return mBarData;
    }
}
