// Stands in for the chart library's (MPAndroidChart 3.0.1, renamed package chart_3_0_1v) Highlight.
package com.github.mikephil.chart_3_0_1v.highlight;

/** The highlighted entry: its x and y values and the index of its data set. */
public class Highlight {
    private final float mX;
    private final float mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
