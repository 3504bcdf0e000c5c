// Stands in for the chart library's (MPAndroidChart 3.0.1, renamed package chart_3_0_1v) ComponentBase.
package com.github.mikephil.chart_3_0_1v.components;

import android.graphics.Color;

/** A part of the chart (axis, legend, description) that can be hidden; text size in dp. */
public class ComponentBase {
    protected boolean mEnabled = true;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextSize(float size) {
        mTextSize = Math.max(0f, Math.min(24f, size));
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
