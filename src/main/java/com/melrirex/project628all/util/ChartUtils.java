/*
 * Sets up line charts that show a series of health readings and routes touch gestures on them to a
 * callback. initNormalChart and initBottomChart follow the same steps: style the chart, install a
 * marker callback that turns the touched x index into a date line plus a label read from values
 * and beans, turn off zoom and both y axes, then either replace the entries of the existing first
 * data set or build a new filled cubic data set and highlight the last point. bind installs a
 * touch listener that records the down position in instance fields. It stops the enclosing
 * ScrollView from intercepting once movement passes the touch slop, and forwards down, move and up
 * events that land inside the chart through dispatchToChart to the listener stored by bind. Each
 * instance keeps one listener and one down position, so charts bound on the same instance, such as
 * the one from getInstance, all report to the listener from the latest bind call.
 */
package com.melrirex.project628all.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.components.YAxis;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.formatter.IFillFormatter;
import com.github.mikephil.chart_3_0_1v.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.ILineDataSet;
import com.github.mikephil.chart_3_0_1v.listener.OnChartValueSelectedListener;
import com.github.mikephil.chart_3_0_1v.utils.Utils;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.DataBean;
import com.melrirex.project628all.widget.charts.NewMarkerView;
import com.melrirex.project628all.widget.charts.XAxisLabelFor;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于LineChart折线图的封装工具类
 */
public class ChartUtils {
    /**
     * Used only as the log tag for touch actions forwarded to the chart.
     */
    private static final String TAG = ChartUtils.class.getSimpleName();
    /**
     * Position of the last ACTION_DOWN in chart-local coordinates. MOVE events measure their
     * distance from it, and every chart bound through this instance overwrites it.
     */
    private float mDownX;
    private float mDownY;
    /**
     * Touch slop in pixels, reloaded from ViewConfiguration on each bind call.
     */
    private int mSlop;
    /**
     * Set by bind and read by dispatchToChart. It is null until bind runs.
     */
    private OnChartLineListener mListener;

    /**
     * Receives the chart type and the event for every down, move or up that falls inside the
     * chart's on-screen bounds.
     */
    public interface OnChartLineListener {
        void showChartLine(int chartType, MotionEvent event);
    }

    private static ChartUtils mInstance;

    /**
     * Creates the shared instance lazily on the first call, taking the class lock only while
     * mInstance is still null.
     */
    public static ChartUtils getInstance() {
        if (mInstance == null) {
            synchronized (ChartUtils.class) {
                if (mInstance == null) {
                    mInstance = new ChartUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * type chooses the marker label: 1 shows the truncated y with "%", 2 shows it with the pulse
     * unit, 4 to 6 map y through getST, and any other type gives an empty label. min and max fix
     * the left axis range, which is also the fill baseline. colorStr must be a string that
     * Color.parseColor accepts.
     */
    public void initNormalChart(Context context, int type, LineChart chart, NewMarkerView mv, List<Entry> values, List<DataBean.HealthInfoListBean> beans, OnChartValueSelectedListener listener, List<String> xList, float max, float min, String textS, String colorStr, int drableId) {
        final Resources resources = context.getResources();
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setNoDataText(resources.getString(R.string.data_no));
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setOnChartValueSelectedListener(listener);
        chart.setDrawGridBackground(true);
        chart.setGridBackgroundColor(Color.TRANSPARENT);

        mv.setCallBack((x, value) -> {
            // x is used as an index into values; indexes past the end are ignored. beans is read
            // at the same index, so it must be at least as long as values.
            if ((int) x >= values.size()) {
                return;
            }
            int d = 0;
            String textS1 = "";
            switch (type) {
            case 1:
                // The cast truncates toward zero, so a y of 97.6 shows as "97%".
                d = (int) values.get((int) x).getY();
                textS1 = d + "%";
                break;
            case 2:
                d = (int) values.get((int) x).getY();
                textS1 = d + resources.getString(R.string.unit_pulse_rate);
                break;
            case 4:
                textS1 = getST(context, values.get((int) x).getY());
                break;
            case 5:
                textS1 = getST(context, values.get((int) x).getY());
                break;
            case 6:
                textS1 = getST(context, values.get((int) x).getY());
                break;
            }
            TextView tvContent = mv.getTvContent();
            // An empty value clears the text but leaves visibility as it was.
            if (!TextUtils.isEmpty(value)) {
                tvContent.setVisibility(View.VISIBLE);
                // The first line is the reading's creation time formatted by TimeUtil, and the
                // second is the caption plus the label. For type 1 with textS "SpO2" and y 98, the
                // second line is "SpO2: 98%".
                tvContent.setText(TimeUtil.stringToDate(String.valueOf(beans.get((int) x).getCreateTime())) + "\n" + textS + ": " + textS1);
            } else {
                tvContent.setText("");
            }
        });

        mv.setChartView(chart);
        chart.setMarker(mv);

        chart.setDragEnabled(true);
        // 禁止缩放
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        // 如果禁用,扩展可以在x轴和y轴分别完成
        chart.setPinchZoom(false);

        XAxis xAxis = chart.getXAxis();
        // The x axis is disabled and its text size set to zero, so this variant draws no x labels.
        // That is why the bottom viewport offset below is 0.
        xAxis.setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();

        leftAxis.setAxisMinimum(min);
        leftAxis.setAxisMaximum(max);

        chart.getAxisRight().setEnabled(false);
        leftAxis.setEnabled(false);

        chart.animateX(0);
        chart.getLegend().setEnabled(false);

        // The left offset is 40 raw pixels, while top (20dp) and right (15dp) are converted from
        // dp by DensityUtil.
        chart.setViewPortOffsets(40f, DensityUtil.dip2px(context, 20), DensityUtil.dip2px(context, 15), 0f);

        xAxis.setXPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setDrawAxisLine(false);
        xAxis.setTextSize(0f);
        xAxis.setDrawGridLines(false);
        chart.getAxisLeft().setDrawGridLines(false);
        //设置图标下面x轴上相隔数据间的实际单位 (y轴线左文字就隔几个数字描述)
        xAxis.setGranularity(1f);
        xAxis.setLabelRotationAngle(45f);
        //施测时间轴
        xAxis.setValueFormatter(new XAxisLabelFor(xList));

        // If the chart already holds data, only the first data set's entries are swapped and the
        // data and chart are notified. colorStr, drableId, textS and the initial highlight from
        // this call are then not applied, and the set keeps its earlier styling.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet set1 = new LineDataSet(values, textS);
            //设置平滑曲线
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            //显示填充区颜色
            set1.setDrawFilled(true);
            // colorStr colors both the line and the point circles. The highlight line uses a fixed
            // color.
            set1.setColor(Color.parseColor(colorStr));
            set1.setLineWidth(0f);
            set1.setHighlightEnabled(true);
            set1.setHighLightColor(Color.parseColor("#FEBB54"));
            set1.setDrawHorizontalHighlightIndicator(false);
            //显示成圆点
            set1.setDrawCircles(true);
            set1.setCircleRadius(2f);
            set1.setCircleColor(Color.parseColor(colorStr));
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);
            set1.setValueTextSize(9f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            // The fill runs down to the left axis minimum, which is the min argument, not zero.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return leftAxis.getAxisMinimum();
                }
            });
            // On API 18 and above the fill uses the drawable resource drableId. Below that it
            // falls back to solid black.
            if (Utils.getSDKInt() >= 18) {
                set1.setFillDrawable(ContextCompat.getDrawable(context, drableId));
            } else {
                set1.setFillColor(Color.BLACK);
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            data.setDrawValues(false);
            chart.setData(data);
            // Highlights x = beans.size() - 1 in data set 0. This is the last entry only when
            // entries use their list index as x and beans has the same length as values.
            chart.highlightValue((float) beans.size() - 1, 0);
        }
    }

    /**
     * Follows the same flow as initNormalChart, but draws white, rotated x-axis labels from xList
     * and reserves 35dp at the bottom for them. The marker label maps type 3 through getPlzs and
     * type 7 through getST; other types give an empty label. Unlike initNormalChart, this method
     * holds the instance lock.
     */
    public synchronized void initBottomChart(Context context, int type, LineChart chart, NewMarkerView mv, List<Entry> values, List<DataBean.HealthInfoListBean> beans, OnChartValueSelectedListener listener, List<String> xList, float max, float min, String textS, String colorStr, int drableId) {
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setNoDataText(context.getResources().getString(R.string.data_no));
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setOnChartValueSelectedListener(listener);
        chart.setDrawGridBackground(true);
        chart.setGridBackgroundColor(Color.TRANSPARENT);
        mv.setCallBack((x, value) -> {
            // Touches past the last entry show no marker update. beans is read at the same index,
            // so it must be at least as long as values.
            if ((int) x >= values.size()) {
                return;
            }
            String textS1 = "";
            switch (type) {
            case 3:
                textS1 = getPlzs(context, values.get((int) x).getY());
                break;
            case 7:
                textS1 = getST(context, values.get((int) x).getY());
                break;
            }
            TextView tvContent = mv.getTvContent();
            if (!TextUtils.isEmpty(value)) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(TimeUtil.stringToDate(String.valueOf(beans.get((int) x).getCreateTime())) + "\n" + textS + ": " + textS1);

            } else {
                tvContent.setText("");
            }
        });

        mv.setChartView(chart);
        chart.setMarker(mv);

        chart.setDragEnabled(true);
        // 禁止缩放
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        // 如果禁用,扩展可以在x轴和y轴分别完成
        chart.setPinchZoom(false);

        XAxis xAxis = chart.getXAxis();
        // The x axis is shown here. Granularity 1 allows at most one label per x step, and each
        // label's text comes from XAxisLabelFor over xList.
        xAxis.setEnabled(true);
        YAxis leftAxis = chart.getAxisLeft();

        leftAxis.setAxisMinimum(min);
        leftAxis.setAxisMaximum(max);

        chart.getAxisRight().setEnabled(false);
        leftAxis.setEnabled(false);

        chart.animateX(0);
        chart.getLegend().setEnabled(false);
        // The 35dp bottom offset leaves room for the 45-degree rotated labels. It is the only
        // offset that differs from initNormalChart.
        chart.setViewPortOffsets(40f, DensityUtil.dip2px(context, 20), DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 35));

        xAxis.setXPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setTextColor(Color.parseColor("#ffffff"));
        // 设置轴标签的大小
        xAxis.setTextSize(10f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        chart.getAxisLeft().setDrawGridLines(false);

        xAxis.setGranularity(1f);
        xAxis.setLabelRotationAngle(45f);
        //施测时间轴
        xAxis.setValueFormatter(new XAxisLabelFor(xList));
        // An existing data set only gets new entries, so the styling, fill drawable and caption
        // from the first call remain.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            LineDataSet set1 = new LineDataSet(values, textS);
            //设置平滑曲线
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            //显示填充区颜色
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            set1.setColor(Color.parseColor(colorStr));
            set1.setLineWidth(0f);
            set1.setHighlightEnabled(true);
            set1.setHighLightColor(Color.parseColor("#FEBB54"));
            set1.setDrawHorizontalHighlightIndicator(false);
            //显示成圆形
            set1.setDrawCircles(true);
            set1.setCircleRadius(2f);
            set1.setCircleColor(Color.parseColor(colorStr));
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);
            set1.setValueTextSize(9f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // Reads the chart's left axis minimum each time the fill is drawn, so it
                    // follows any later change to the axis minimum.
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });
            //设置填充区的渐变颜色
            if (Utils.getSDKInt() >= 18) {
                set1.setFillDrawable(ContextCompat.getDrawable(context, drableId));
            } else {
                set1.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            //关闭默认的显示文字
            data.setDrawValues(false);
            chart.setData(data);
            // As in initNormalChart, the last point is highlighted only on first load, at x =
            // beans.size() - 1.
            chart.highlightValue((float) beans.size() - 1, 0);
        }
    }

    /**
     * Maps exact y values 0, 1, 2 and 3 to normal, mild, moderate and severe. Any other value,
     * including a fractional one such as 1.5, gives an empty string.
     */
    private String getPlzs(Context context, float y) {
        final Resources resources = context.getResources();
        String textS = "";
        if (y == 0f) {
            textS = resources.getString(R.string.normal);
        } else if (y == 1f) {
            textS = resources.getString(R.string.degree_mild);
        } else if (y == 2f) {
            textS = resources.getString(R.string.degree_moderate);
        } else if (y == 3f) {
            textS = resources.getString(R.string.degree_severe);
        }
        return textS;
    }

    /**
     * Unlike getPlzs, 0 maps to mild here, with 1 moderate and 2 severe. Any other value gives an
     * empty string.
     */
    private String getST(Context context, float y) {
        final Resources resources = context.getResources();
        String textS = "";
        if (y == 0f) {
            textS = resources.getString(R.string.degree_mild);
        } else if (y == 1f) {
            textS = resources.getString(R.string.degree_moderate);
        } else if (y == 2f) {
            textS = resources.getString(R.string.degree_severe);
        }
        return textS;
    }

    /**
     * Replaces this instance's listener. The touch listener returns true, so the chart's own
     * onTouchEvent does not run for these events, and the OnChartLineListener receives them
     * instead.
     */
    public void bind(Context context, ScrollView layout, int type, OnChartLineListener listener, LineChart chart) {
        mListener = listener;
        //1.获取最小滑动距离
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        chart.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //2.在MOVE时判断是否达到滑动距离的临界点
                LogUtil.e("mSlop", mSlop + "==X=" + Math.abs(event.getX() - mDownX) + "===Y=" + Math.abs(event.getY() - mDownY));
                // Movement past the slop on either axis keeps the ScrollView from intercepting, so
                // the chart keeps the gesture. Inside the slop, interception is allowed again.
                // With a slop of 8 px, a move of 5 px right and 3 px down still lets the
                // ScrollView take the gesture.
                if (Math.abs(Math.abs(event.getX() - mDownX)) > mSlop || Math.abs(Math.abs(event.getY() - mDownY)) > mSlop) {
                    //3.如果达到临界点，则请求父控件不要拦截
                    layout.requestDisallowInterceptTouchEvent(true);
                } else {
                    layout.requestDisallowInterceptTouchEvent(false);
                }
                break;
            }
            // Only DOWN, MOVE and UP are forwarded. CANCEL and other actions are consumed without
            // reaching the listener.
            if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                LogUtil.e(TAG, event.getAction() + "");
                dispatchToChart(type, chart, event);
            }
            return true;
        });
    }

    /**
     * 触摸事件分发给图表控件
     */
    public void dispatchToChart(int type, LineChart chart, MotionEvent event) {
        // Uses raw screen coordinates because isTouchPointInView compares against the view's
        // location on screen.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        Point point = new Point(x, y);
        if (ChartUtils.isTouchPointInView(chart, point)) {
            // mListener must have been set by bind, or a touch inside the chart throws here.
            mListener.showChartLine(type, event);
        }
    }

    /**
     * 判断点是否在控件的矩形范围内
     */
    public static boolean isTouchPointInView(View view, Point point) {
        // Throwing null raises a NullPointerException when both arguments are null. If only one is
        // null, a later dereference throws instead.
        if (view == null && point == null) {
            throw null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // Uses measured size with inclusive edges. A view at left 100 with width 200 accepts x
        // from 100 through 300.
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return point.x >= left && point.x <= right && point.y >= top
                && point.y <= bottom;
    }
}
