/*
 * Plain stand-in for MPAndroidChart, a chart renderer that Maven Central does not serve: it keeps
 * what the app sets and draws nothing of its own.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
