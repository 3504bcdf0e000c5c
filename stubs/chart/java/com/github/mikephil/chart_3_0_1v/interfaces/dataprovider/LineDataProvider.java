// Stands in for the chart library's (MPAndroidChart 3.0.1, renamed package chart_3_0_1v) LineDataProvider.
package com.github.mikephil.chart_3_0_1v.interfaces.dataprovider;

import com.github.mikephil.chart_3_0_1v.data.LineData;

/** What a fill formatter can ask of the chart it fills. */
public interface LineDataProvider {

    LineData getLineData();
}
