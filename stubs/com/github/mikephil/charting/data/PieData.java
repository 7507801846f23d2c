/*
 * Plain stand-in for MPAndroidChart, a chart renderer that Maven Central does not serve: it keeps
 * what the app sets and draws nothing of its own.
 */
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    private float valueTextSize;

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }
}
