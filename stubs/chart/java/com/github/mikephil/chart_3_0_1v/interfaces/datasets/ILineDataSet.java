// Stands in for the chart library's (MPAndroidChart 3.0.1, renamed package chart_3_0_1v) ILineDataSet.
package com.github.mikephil.chart_3_0_1v.interfaces.datasets;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.formatter.IFillFormatter;

/** A line data set as the chart reads it to draw. */
public interface ILineDataSet {

    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    void calcMinMax();

    LineDataSet.Mode getMode();

    float getCubicIntensity();

    int getColor();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    IFillFormatter getFillFormatter();

    Drawable getFillDrawable();

    int getFillColor();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    /**
     * The library's interface takes an index here, one colour per circle; this stub gives one
     * colour for every circle.
     */
    int getCircleColor();

    boolean isDrawCircleHoleEnabled();

    boolean isHighlightEnabled();

    int getHighLightColor();

    boolean isHorizontalHighlightIndicatorEnabled();

    DashPathEffect getDashPathEffectHighlight();

    float getFormLineWidth();

    DashPathEffect getFormLineDashEffect();

    float getFormSize();

    float getValueTextSize();
}
