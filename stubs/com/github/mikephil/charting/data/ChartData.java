/*
 * Plain stand-in for MPAndroidChart, a chart renderer that Maven Central does not serve: it keeps
 * what the app sets and draws nothing of its own.
 */
package com.github.mikephil.charting.data;

public class ChartData<T extends DataSet<?>> {
    private final T dataSet;

    public ChartData(T dataSet) {
        this.dataSet = dataSet;
    }

    public T getDataSet() {
        return dataSet;
    }

    /** Sets the value text colour of the data set. */
    public void setValueTextColor(int color) {
        dataSet.setValueTextColor(color);
    }
}
