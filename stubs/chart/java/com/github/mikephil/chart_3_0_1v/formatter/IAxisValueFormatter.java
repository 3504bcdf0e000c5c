// Stands in for the chart library's (MPAndroidChart 3.0.1, renamed package chart_3_0_1v) axis value formatter.
package com.github.mikephil.chart_3_0_1v.formatter;

import com.github.mikephil.chart_3_0_1v.components.AxisBase;

public interface IAxisValueFormatter {

    /** The label the axis draws for value. */
    String getFormattedValue(float value, AxisBase axis);
}
