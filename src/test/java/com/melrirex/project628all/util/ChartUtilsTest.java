/*
 * Checks the health report's bottom chart built by ChartUtils from two readings a week apart.
 * Labels are made from each reading's creation time the same way the report does, passed in with
 * two entries and a listener that records every selection, and the chart is then checked for its x
 * labels, the entry selected when it opens, and the text its marker shows.
 */
package com.melrirex.project628all.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;
import com.github.mikephil.chart_3_0_1v.listener.OnChartValueSelectedListener;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.DataBean;
import com.melrirex.project628all.widget.charts.NewMarkerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The health report's bottom chart: each x label is its reading's day, and the chart opens on the
 * newest reading, whose marker shows the full date and the level.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartUtilsTest {

    private static DataBean.HealthInfoListBean reading(int day) {
        // Calendar.set keeps the current millisecond, so the time differs between runs by less
        // than a second, which leaves the day unchanged.
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MARCH, day, 10, 30, 0);
        DataBean.HealthInfoListBean bean = new DataBean.HealthInfoListBean();
        bean.setCreateTime(calendar.getTimeInMillis());
        return bean;
    }

    @Test
    public void bottomChartLabelsReadingsByDayAndOpensOnTheNewest() {
        Context context = RuntimeEnvironment.getApplication();
        List<DataBean.HealthInfoListBean> beans = Arrays.asList(reading(5), reading(12));
        List<String> labels = new ArrayList<>();
        for (DataBean.HealthInfoListBean bean : beans) {
            // TimeUtil takes the time as a string of milliseconds and gives month and day only, as
            // the first two assertions expect.
            labels.add(TimeUtil.stringToSimpleDate(String.valueOf(bean.getCreateTime())));
        }
        // The x values 0 and 1 index the labels, and the y values 1 and 2 are the readings'
        // levels.
        List<Entry> values = Arrays.asList(new Entry(0, 1), new Entry(1, 2));
        List<Entry> selected = new ArrayList<>();
        LineChart chart = new LineChart(context);
        NewMarkerView marker = new NewMarkerView(context, R.layout.custom_marker_view_layout);

        ChartUtils.getInstance().initBottomChart(context, 3, chart, marker, values, beans,
                new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        selected.add(e);
                    }

                    @Override
                    public void onNothingSelected() {
                    }
                }, labels, 3.5f, -1f, "Fatigue", "#ff42D5B1", R.drawable.fade_ml);

        assertEquals("03/05", chart.getXAxis().getFormattedLabel(0f));
        assertEquals("03/12", chart.getXAxis().getFormattedLabel(1f));
        // Exactly one selection, the second and newest entry, is reported while the chart is
        // built.
        assertEquals(Arrays.asList(values.get(1)), selected);
        // The marker pairs the newest reading's full date with the name of its level, level 2
        // showing as moderate.
        assertEquals("2024/03/12\nFatigue: " + context.getString(R.string.degree_moderate),
                marker.getTvContent().getText().toString());
    }
}
