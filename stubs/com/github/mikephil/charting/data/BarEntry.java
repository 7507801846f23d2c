/*
 * Plain stand-in for MPAndroidChart, a chart renderer that Maven Central does not serve: it keeps
 * what the app sets and draws nothing of its own.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
