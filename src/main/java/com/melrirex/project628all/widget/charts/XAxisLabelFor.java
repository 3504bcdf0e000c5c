/*
 * Maps x-axis values to text labels by treating each value as an index into a private copy of the
 * given list.
 */
package com.melrirex.project628all.widget.charts;

import com.github.mikephil.chart_3_0_1v.components.AxisBase;
import com.github.mikephil.chart_3_0_1v.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class XAxisLabelFor implements IAxisValueFormatter {
    private final List<String> mLabel = new ArrayList<>();

    public XAxisLabelFor(List<String> list) {
        mLabel.clear();
        mLabel.addAll(list);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        try {
            // The float is truncated to an int, so 2.7 reads label 2. A negative or too-large
            // index throws, and the method falls through to "0".
            return mLabel.get((int) value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "0";
    }
}
