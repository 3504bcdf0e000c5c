// Stands in for the chart library's (MPAndroidChart 3.0.1, renamed package chart_3_0_1v) Entry.
package com.github.mikephil.chart_3_0_1v.data;

/** One point of a data set. */
public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
