/*
 * Plain stand-in for MPAndroidChart, a chart renderer that Maven Central does not serve: it keeps
 * what the app sets and draws nothing of its own.
 */
package com.github.mikephil.charting.components;

public class Legend {
    private boolean wordWrapEnabled;

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }
}
