// Stands in for the chart library's (MPAndroidChart 3.0.1, renamed package chart_3_0_1v) YAxis.
package com.github.mikephil.chart_3_0_1v.components;

/** A y axis, drawn at the left or the right of the chart. */
public class YAxis extends AxisBase {
}
