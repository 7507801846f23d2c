/*
 * Plain stand-in for MPAndroidChart, a chart renderer that Maven Central does not serve: it keeps
 * what the app sets and draws nothing of its own.
 */
package com.github.mikephil.charting.components;

import android.graphics.Paint;

public class Description {
    private boolean enabled = true;
    private String text = "";
    private int textColor;
    private float textSize, xOffset;
    private Paint.Align textAlign = Paint.Align.RIGHT;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public Paint.Align getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Paint.Align align) {
        textAlign = align;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float offset) {
        xOffset = offset;
    }
}
