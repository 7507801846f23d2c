/*
 * Plain stand-in for MPAndroidChart, a chart renderer that Maven Central does not serve: it keeps
 * what the app sets and draws nothing of its own.
 */
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    public BarData(BarDataSet dataSet) {
        super(dataSet);
    }
}
