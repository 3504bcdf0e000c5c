// Stands in for the chart library's (MPAndroidChart 3.0.1, renamed package chart_3_0_1v) selection listener.
package com.github.mikephil.chart_3_0_1v.listener;

import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;

public interface OnChartValueSelectedListener {

    /** Called with the entry the chart highlighted, by touch or by highlightValue. */
    void onValueSelected(Entry e, Highlight h);

    /** Called when a highlight request finds no entry. */
    void onNothingSelected();
}
