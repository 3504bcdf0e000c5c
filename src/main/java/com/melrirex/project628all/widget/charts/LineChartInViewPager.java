/*
 * Line chart meant to sit inside a horizontally paging parent. It records where each touch starts.
 * Once the view is scaled up and the finger has moved sideways more than five pixels, it asks the
 * parent to stop intercepting the gesture, so the chart keeps receiving the drag. Every event is
 * still passed on to the LineChart handler, and its result is returned.
 */
package com.melrirex.project628all.widget.charts;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.chart_3_0_1v.charts.LineChart;

public class LineChartInViewPager extends LineChart {
    /**
     * Where the current gesture began; overwritten on every ACTION_DOWN and read on each
     * ACTION_MOVE.
     */
    private PointF downPoint = new PointF();

    public LineChartInViewPager(Context context) {
        super(context);
    }

    public LineChartInViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChartInViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.x = event.getX();
                downPoint.y = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // While zoomed in, keep horizontal drags from being taken by the parent
                if (getScaleX() > 1 && Math.abs(event.getX() - downPoint.x) > 5) {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
