/*
 * Shows the health report: it loads readings through a presenter, draws seven line charts from
 * them and lists the latest reading's oxygen, pulse, fatigue grade and pain images. The presenter
 * answers through getHealthDataSuccess on first load, refreshHealthDataSuccess on pull-to-refresh
 * or a bus event, and getHealthDataFailure on error. A success callback filters the readings into
 * mChooseList, rebuilds the shared Entry and label lists and hands them to ChartUtils. The double
 * slider then picks an index range of mChooseList, which refreshData redraws. Touches on one chart
 * are forwarded to every chart of its group, so the charts of a group follow the same touch
 * together.
 */
package com.melrirex.project628all.ui.data;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;
import com.github.mikephil.chart_3_0_1v.listener.OnChartValueSelectedListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.DataBean;
import com.melrirex.project628all.bean.HealthCheck;
import com.melrirex.project628all.bean.PainCheck;
import com.melrirex.project628all.ui.base.BaseFragmentLazy;
import com.melrirex.project628all.ui.data.detail.DataDetailActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.ChartUtils;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.TimeUtil;
import com.melrirex.project628all.util.ToastUtils;
import com.melrirex.project628all.widget.DoubleSlideSeekBar;
import com.melrirex.project628all.widget.charts.NewMarkerView;
import com.melrirex.project628all.widget.dialogView.DataIntroduceDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 数据---->健康报告
 */

public class FragmentDataHealth extends BaseFragmentLazy implements DoubleSlideSeekBar.onRangeListener, OnChartValueSelectedListener, IDataView, ChartUtils.OnChartLineListener {

    private static final String TAG = FragmentDataHealth.class.getSimpleName();
    private Context mContext;
    private LineChart chartOxygen;//血氧饱和度
    private LineChart chartPulse;//脉率
    private LineChart chartFatigue;//疲劳指数

    /**
     * Charts of touch group 1 (oxygen, pulse, fatigue), filled by bindTouch and read by
     * showChartLine.
     */
    private List<LineChart> mChartList = new ArrayList<>();
    /**
     * Charts of touch group 2 (neck, shoulder, back, waist), used by showChartLine for any type
     * other than 1.
     */
    private List<LineChart> mChartList2 = new ArrayList<>();
    private ChartUtils chartUtils;
    /**
     * Entry lists shared by initData and refreshData; each is cleared and rebuilt in place before
     * initChart passes it to its chart.
     */
    private List<Entry> valueOxygen = new ArrayList<>();
    private List<Entry> valuePulse = new ArrayList<>();
    private List<Entry> valueFatigue = new ArrayList<>();
    private List<Entry> valueNeck = new ArrayList<>();
    private List<Entry> valueShoulder = new ArrayList<>();
    private List<Entry> valueBack = new ArrayList<>();
    private List<Entry> valueWaist = new ArrayList<>();
    /**
     * Every reading from the last successful load, with a single reading added twice; toDataDetail
     * reads this list, not the filtered one.
     */
    private List<DataBean.HealthInfoListBean> mList = new ArrayList<>();
    /**
     * Readings that pass the pulse and oxygen filter; chart x values and slider indices are
     * positions in this list.
     */
    private List<DataBean.HealthInfoListBean> mChooseList = new ArrayList<>();
    /**
     * Date labels, one per plotted point and at the same index as its Entry.
     */
    private List<String> mLabelList = new ArrayList<>();
    /**
     * Stays null if there was no activity when initData ran; initChart then draws nothing, and the
     * fatigue and time texts are not set.
     */
    private Resources mResources = null;
    //脉率折线图坐标轴的最大值，随数据变化更新
    private int mMaxPulse;

    private LineChart chartNeck;//颈部活动
    private LineChart chartShoulder;//肩部活动
    private LineChart chartBack;//背部活动
    private LineChart chartWaist;//腰部活动

    private ImageView ivDataNeck, ivDataShoulderIn, ivDataShoulderOut, ivDataShoulder, ivDataBack, ivDataWaist;

    private NewMarkerView markerView, markerView2, markerView3, markerView4, markerView5, markerView6, markerView7;

    private TextView mTvOxygen, mTvPulse, mTvFatigue, mTvTime;
    //选取数据时使用
    private int mMin, mMax;
    private SmartRefreshLayout mRefreshLayout;
    private LinearLayout mLayoutHasData;
    private RelativeLayout mLayoutFailOrNoData;
    private TextView mTvFailOrNoData;
    private DoubleSlideSeekBar doubleSlideSeekBar;

    /**
     * Set by the first success; after that, a failed refresh leaves the last charts on screen.
     */
    private boolean hasSucceed;

    private DataPresenterImpl mPresenter;

    private ScrollView mScrollview;


    /**
     * Runs before loadData; the presenter and resources it creates are needed by every later
     * callback.
     */
    @Override
    public void initData() {
        super.initData();
        mContext = getActivity();
        if (mContext != null) {
            mResources = mContext.getResources();
        }
        chartUtils = ChartUtils.getInstance();

        // The bus subscription below is tied to this fragment's lifecycle, so a finished check
        // triggers a refresh only while the fragment is active.
        mPresenter = new DataPresenterImpl(mContext, this);
        //check界面确认事件绑定
        LiveEventBus.get()
                .with("BUS_DATA_CHECK_FINISH", Integer.class)
                .observe(this, integer -> mPresenter.refreshHealthData());
    }

    /**
     * Finds the views and sets up listeners only; no chart is filled until a success callback
     * arrives.
     */
    @Override
    public void initView(View view) {
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        // A pull refresh goes to refreshHealthDataSuccess, not getHealthDataSuccess, so the slider
        // gets refreshLabelList rather than setLabelList.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refreshHealthData());

        mLayoutHasData = view.findViewById(R.id.data_ll_has_data);
        mLayoutFailOrNoData = view.findViewById(R.id.empty_layout);
        mTvFailOrNoData = mLayoutFailOrNoData.findViewById(R.id.tv_no_data);

        //初始化拖拽控件
        doubleSlideSeekBar = view.findViewById(R.id.double_slide);
        // Range changes arrive in onRange as float label positions.
        doubleSlideSeekBar.setOnRangeListener(this);


        mScrollview = view.findViewById(R.id.data_health_scroll);
        //血氧饱和度
        chartOxygen = view.findViewById(R.id.chart_ox);
        //脉率
        chartPulse = view.findViewById(R.id.chart_ml);
        //减压疲劳指数
        chartFatigue = view.findViewById(R.id.chart_plzs);
        //颈部
        chartNeck = view.findViewById(R.id.chart_neck);
        //肩部
        chartShoulder = view.findViewById(R.id.chart_shoulder);
        //后背
        chartBack = view.findViewById(R.id.chart_back);
        //腰部
        chartWaist = view.findViewById(R.id.chart_waist);
        //血氧
        mTvOxygen = view.findViewById(R.id.tv_xy_data);
        //脉率
        mTvPulse = view.findViewById(R.id.tv_ml_data);
        //疲劳指数
        mTvFatigue = view.findViewById(R.id.tv_plzs_data);

        //健康报告说明
        view.findViewById(R.id.data_describe).setOnClickListener(v -> {
            // The dialog is created on the first tap and reused afterwards.
            if (mDialog == null) {
                mDialog = new DataIntroduceDialog(mContext);
            }
            mDialog.show();
        });

        //数据详情：按摩感知、血氧饱和度、脉率、疲劳指数（Constants.PAGE_MASSAGE_PERCEPTION..PAGE_FATIGUE_INDEX）
        int[] detailIds = {R.id.data_rl_body, R.id.tv_xy, R.id.tv_ml, R.id.tv_fatigue_index};
        // The index into detailIds is the detail position; for example, tapping R.id.tv_ml sends
        // position 2.
        for (int i = 0; i < detailIds.length; i++) {
            // A copy is needed because a lambda can capture only effectively final locals, not the
            // loop counter.
            int position = i;
            view.findViewById(detailIds[i]).setOnClickListener(v -> toDataDetail(position));
        }

        //颈肩背腰椎活动情况
        ivDataNeck = view.findViewById(R.id.data_neck);
        ivDataShoulderIn = view.findViewById(R.id.data_shoulder_in);
        ivDataShoulderOut = view.findViewById(R.id.data_shoulder_out);
        ivDataShoulder = view.findViewById(R.id.data_shoulder);
        ivDataBack = view.findViewById(R.id.data_back);
        ivDataWaist = view.findViewById(R.id.data_waist);

        //初始化各点击布局
        markerView = new NewMarkerView(mContext, R.layout.custom_marker_view_layout);
        // Each chart gets its own marker view, seven in all, matching the seven charts in
        // initChart.
        markerView2 = new NewMarkerView(mContext, R.layout.custom_marker_view_layout);
        markerView3 = new NewMarkerView(mContext, R.layout.custom_marker_view_layout);
        markerView4 = new NewMarkerView(mContext, R.layout.custom_marker_view_layout);
        markerView5 = new NewMarkerView(mContext, R.layout.custom_marker_view_layout);
        markerView6 = new NewMarkerView(mContext, R.layout.custom_marker_view_layout);
        markerView7 = new NewMarkerView(mContext, R.layout.custom_marker_view_layout);

        //最新时间
        mTvTime = view.findViewById(R.id.data_latest_time);
    }

    /**
     * Shows the loading indicator; getHealthDataSuccess or getHealthDataFailure cancels it.
     */
    @Override
    protected void loadData() {
        showLoading();
        mPresenter.getHealthData();
    }

    /**
     * Opens the detail of one metric with every reading shown here (a single reading is in mList
     * twice, once kept): oxygen and fatigue, then pulse, as the health report lists them, and the
     * neck, shoulder, back and waist results of the pain report.
     */
    private void toDataDetail(int position) {
        // The detail screen gets two parallel lists, built in the same order from each reading.
        ArrayList<HealthCheck> healthCheckList = new ArrayList<>();
        ArrayList<PainCheck> painCheckList = new ArrayList<>();
        // LinkedHashSet keeps first-seen order. Because mList is used, readings that the chart
        // filter dropped are also sent.
        for (DataBean.HealthInfoListBean info : new LinkedHashSet<>(mList)) {
            HealthCheck healthCheck = new HealthCheck();
            healthCheck.setCreateTime(info.getCreateTime());
            // The first item holds oxygen then fatigue and the second holds pulse; for example,
            // oxygen 97, fatigue 1 and pulse 72 give details "97","1" and "72".
            healthCheck.setHealthCheckItems(Arrays.asList(healthCheckItem(info.getBloodOxygen(), info.getFatigued()),
                    healthCheckItem(info.getPulseRate())));
            healthCheckList.add(healthCheck);
            PainCheck painCheck = new PainCheck();
            painCheck.setCreateTime(info.getCreateTime());
            // Details are in the order neck, shoulder, back, waist, one pain result each.
            painCheck.setPainCheckReportDetails(Arrays.asList(painCheckDetail(info.getNeck()),
                    painCheckDetail(info.getShoulder()), painCheckDetail(info.getBack()), painCheckDetail(info.getWaist())));
            painCheckList.add(painCheck);
        }
        Intent intent = new Intent(mContext, DataDetailActivity.class);
        intent.putExtra("position", position);
        // ArrayList goes through the Serializable overload of putExtra, so the element types must
        // serialize.
        intent.putExtra("painCheckList", painCheckList);
        intent.putExtra("healthCheckList", healthCheckList);
        startActivity(intent);
    }

    /**
     * Turns each value into a detail holding its decimal string, in argument order; with no
     * arguments the item has an empty detail list.
     */
    private static HealthCheck.HealthCheckItemsBean healthCheckItem(int... values) {
        List<HealthCheck.HealthCheckItemsBean.HealthCheckItemDetailsBean> details = new ArrayList<>();
        for (int value : values) {
            HealthCheck.HealthCheckItemsBean.HealthCheckItemDetailsBean detail = new HealthCheck.HealthCheckItemsBean.HealthCheckItemDetailsBean();
            detail.setValue(String.valueOf(value));
            details.add(detail);
        }
        HealthCheck.HealthCheckItemsBean item = new HealthCheck.HealthCheckItemsBean();
        item.setHealthCheckItemDetails(details);
        return item;
    }

    /**
     * Wraps one pain result code in a report detail without changing it.
     */
    private static PainCheck.PainCheckReportDetailsBean painCheckDetail(int result) {
        PainCheck.PainCheckReportDetailsBean detail = new PainCheck.PainCheckReportDetailsBean();
        detail.setPainCheckResult(result);
        return detail;
    }

    /**
     * 确认两个线段中间的数据
     *
     * @param minLabel
     * @param maxLabel
     */
    @Override
    public void onRange(float minLabel, float maxLabel) {
        // Rounding turns slider positions into indices; for example, 2.4 and 5.6 become 2 and 6.
        int min = Math.round(minLabel);
        int max = Math.round(maxLabel);
        // Skips the redraw when the rounded range has not changed, since drags report many
        // positions that round to the same indices.
        if (mMin == min && mMax == max) {
            return;
        }
        LogUtil.e(TAG, min + "===" + max + "===" + mChooseList.size());
        mMin = min;
        mMax = max;
        // The end index is exclusive, so max + 1 includes max; min 2 and max 5 plot readings 2 to
        // 5, four points. Both must lie within mChooseList or subList throws.
        refreshData(mChooseList.subList(min, (max + 1)));
    }

    /**
     * 刷新成功
     *
     * @param healthBean
     */
    @Override
    public void refreshHealthDataSuccess(DataBean healthBean) {
        // Same steps as getHealthDataSuccess, except that the slider labels are refreshed and the
        // loading indicator is not cancelled.
        hasSucceed = true;
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

        // A null list shows the empty layout and skips setBody; an empty list goes through the
        // filter and ends in the empty layout too.
        if (healthBean.getHealthInfoList() != null) {
            mList.clear();
            mList.addAll(healthBean.getHealthInfoList());
            // One reading is added twice, so the charts get two equal points at x 0 and 1 and draw
            // a line, not a single dot.
            if (healthBean.getHealthInfoList().size() == 1) {
                mList.addAll(healthBean.getHealthInfoList());
            }

            mChooseList.clear();
            for (int i = 0; i < mList.size(); i++) {
                DataBean.HealthInfoListBean health = mList.get(i);
                // Keeps only readings with a pulse and oxygen above 81; for example, oxygen 81 is
                // dropped and 82 kept.
                if (health.getPulseRate() != 0 && health.getBloodOxygen() > 81) {
                    mChooseList.add(health);
                }
            }
            // addAll on the list itself works because ArrayList copies the argument to an array
            // first; size 1 becomes 2.
            if (mChooseList.size() == 1) {
                mChooseList.addAll(mChooseList);
            }
            if (mChooseList.size() > 0) {
                initData(true);
                mLayoutHasData.setVisibility(View.VISIBLE);
                setNoDataLayout(false);
            } else {
                mLayoutHasData.setVisibility(View.GONE);
                setNoDataLayout(true);
            }

            LogUtil.e(TAG, "refreshHealthDataSuccess ---- " + "-刷新页面==" + healthBean.getLastHealthInfo().getCreateTime());
            // The latest reading fills the bottom panel even when no reading passed the filter.
            setBody(healthBean.getLastHealthInfo());
        } else {
            mLayoutHasData.setVisibility(View.GONE);
            setNoDataLayout(true);
        }
    }


    /**
     * 设置底部的数据
     *
     * @param healthInfo
     */
    private void setBody(DataBean.LastHealthInfoBean healthInfo) {
        // Oxygen and pulse are shown as plain numbers, without a unit.
        mTvOxygen.setText(String.valueOf(healthInfo.getBloodOxygen()));
        mTvPulse.setText(String.valueOf(healthInfo.getPulseRate()));
        // The time and fatigue texts depend on resources. A fatigue value outside 0 to 3 keeps
        // whatever text was shown before.
        if (mResources != null) {
            mTvTime.setText(TimeUtil.stringToDetailDate(String.valueOf(healthInfo.getCreateTime())));
            // Grades 0 and 1 have different texts but share the normal color; 2 and 3 each have
            // their own color.
            if (healthInfo.getFatigued() == 0) {
                mTvFatigue.setText(mResources.getString(R.string.normal));
                mTvFatigue.setTextColor(mResources.getColor(R.color.color_plzs_normal));
            } else if (healthInfo.getFatigued() == 1) {
                mTvFatigue.setText(mResources.getString(R.string.degree_mild));
                mTvFatigue.setTextColor(mResources.getColor(R.color.color_plzs_normal));
            } else if (healthInfo.getFatigued() == 2) {
                mTvFatigue.setText(mResources.getString(R.string.degree_moderate));
                mTvFatigue.setTextColor(mResources.getColor(R.color.color_plzs_mid));
            } else if (healthInfo.getFatigued() == 3) {
                mTvFatigue.setText(mResources.getString(R.string.degree_severe));
                mTvFatigue.setTextColor(mResources.getColor(R.color.color_plzs_ser));
            }
        }

        // Row by image: neck uses row 0, shoulder rows 1 and 2, back rows 3 and 4, and waist row
        // 5. The pain result is the column, so it must be a valid index into its row.
        int[][] points = AppUtil.getPainPoints();
        ivDataNeck.setImageResource(points[0][healthInfo.getNeck()]);
        ivDataShoulderIn.setImageResource(points[1][healthInfo.getShoulder()]);
        ivDataShoulderOut.setImageResource(points[2][healthInfo.getShoulder()]);
        // ivDataShoulder takes its image from the back result, not the shoulder result.
        ivDataShoulder.setImageResource(points[3][healthInfo.getBack()]);
        ivDataBack.setImageResource(points[4][healthInfo.getBack()]);
        ivDataWaist.setImageResource(points[5][healthInfo.getWaist()]);
    }


    /**
     * Builds the points from all of mChooseList; isRefresh only chooses how the slider receives
     * the labels.
     */
    private void initData(boolean isRefresh) {
        //初始化所有集合
        mLabelList = new ArrayList<>();
        // A new label list was assigned just above instead of clearing the old one, so a list
        // handed earlier to the slider is not emptied here. refreshData, in contrast, clears the
        // current instance in place.
        valueOxygen.clear();
        valuePulse.clear();
        valueFatigue.clear();

        valueNeck.clear();
        valueShoulder.clear();
        valueBack.clear();
        valueWaist.clear();

        // The x value is the index in mChooseList, not a time; the label at the same index holds
        // the date.
        for (int i = 0; i < mChooseList.size(); i++) {
            DataBean.HealthInfoListBean healthInfoListBean = mChooseList.get(i);

            // Each of the seven Entry lists gets exactly one point per reading, so all charts have
            // the same x range.
            valueOxygen.add(new Entry(i, healthInfoListBean.getBloodOxygen()));
            valuePulse.add(new Entry(i, healthInfoListBean.getPulseRate()));
            valueFatigue.add(new Entry(i, healthInfoListBean.getFatigued()));

            valueNeck.add(new Entry(i, healthInfoListBean.getNeck()));
            valueShoulder.add(new Entry(i, healthInfoListBean.getShoulder()));
            valueBack.add(new Entry(i, healthInfoListBean.getBack()));
            valueWaist.add(new Entry(i, healthInfoListBean.getWaist()));

            mLabelList.add(TimeUtil.stringToSimpleDate(String.valueOf(healthInfoListBean.getCreateTime())));
            LogUtil.e(TAG, "initData --- " + TimeUtil.stringToSimpleDate(String.valueOf(healthInfoListBean.getCreateTime())));

            // mMaxPulse only grows and is never reset, so the pulse axis keeps the highest pulse
            // seen since the fragment was created.
            if (healthInfoListBean.getPulseRate() > mMaxPulse) {
                mMaxPulse = healthInfoListBean.getPulseRate();
            }
        }
        //labellist
        if (isRefresh) {
            // refreshLabelList is used on refresh and setLabelList on first load.
            doubleSlideSeekBar.refreshLabelList(mLabelList);
        } else {
            doubleSlideSeekBar.setLabelList(mLabelList);
        }
        //刷新页面
        initChart(mChooseList);
        //绑定图形事件
        bindTouch();
    }


    /**
     * 拖动选择范围时，刷新数据
     */
    private void refreshData(List<DataBean.HealthInfoListBean> list) {
        // Rebuilds the same shared lists as initData, but only from the selected range. Touch
        // binding is left as it was.
        mLabelList.clear();
        valueOxygen.clear();
        valuePulse.clear();
        valueFatigue.clear();

        valueNeck.clear();
        valueShoulder.clear();
        valueBack.clear();
        valueWaist.clear();
        // x restarts at 0 for the range, so the first selected reading is plotted at x 0 with its
        // own date label.
        for (int i = 0; i < list.size(); i++) {
            DataBean.HealthInfoListBean healthInfoListBean = list.get(i);
            //刷新Entry
            valueOxygen.add(new Entry(i, healthInfoListBean.getBloodOxygen()));
            valuePulse.add(new Entry(i, healthInfoListBean.getPulseRate()));
            valueFatigue.add(new Entry(i, healthInfoListBean.getFatigued()));

            valueNeck.add(new Entry(i, healthInfoListBean.getNeck()));
            valueShoulder.add(new Entry(i, healthInfoListBean.getShoulder()));
            valueBack.add(new Entry(i, healthInfoListBean.getBack()));
            valueWaist.add(new Entry(i, healthInfoListBean.getWaist()));
            //刷新String
            mLabelList.add(TimeUtil.stringToSimpleDate(String.valueOf(healthInfoListBean.getCreateTime())));
            // A range can raise mMaxPulse but never lower it, so narrowing the range keeps the
            // taller pulse axis.
            if (healthInfoListBean.getPulseRate() > mMaxPulse) {
                mMaxPulse = healthInfoListBean.getPulseRate();
            }
        }
        //刷新页面
        initChart(list);
    }


    /**
     * 初始化所有图表
     *
     * @param list
     */
    private void initChart(List<DataBean.HealthInfoListBean> list) {
        // Without resources the chart titles cannot be read, so nothing is drawn.
        if (mResources == null) {
            return;
        }
        // The number after the chart is its type id, 1 to 7. The two floats after the labels are
        // the axis top and bottom; oxygen runs from 80 to 101, which covers every value above 81
        // that passes the filter.
        chartUtils.initNormalChart(mContext, 1, chartOxygen, markerView, valueOxygen, list, this, mLabelList, 101.0f, 80f,
                mResources.getString(R.string.oxygen), "#ff70D144", R.drawable.fade_ox);
        // For example, a highest pulse of 88 gives an axis from -1.5 to 89.0.
        chartUtils.initNormalChart(mContext, 2, chartPulse, markerView2, valuePulse, list, this, mLabelList, mMaxPulse + 1.0f, -1.5f,
                mResources.getString(R.string.pulse_rate), "#ff42D5B1", R.drawable.fade_ml);
        // Fatigue and waist, the last chart of each touch group, use initBottomChart. Fatigue
        // grades 0 to 3 fit between -1 and 3.5.
        chartUtils.initBottomChart(mContext, 3, chartFatigue, markerView3, valueFatigue, list, this, mLabelList, 3.5f, -1f,
                mResources.getString(R.string.fatigue_index), "#ff42D5B1", R.drawable.fade_ml);
        chartUtils.initNormalChart(mContext, 4, chartNeck, markerView4, valueNeck, list, this, mLabelList, 2.5f, -1f,
                mResources.getString(R.string.data_neck), "#ff70D144", R.drawable.fade_ox);
        chartUtils.initNormalChart(mContext, 5, chartShoulder, markerView5, valueShoulder, list, this, mLabelList, 2.5f, -1f,
                mResources.getString(R.string.data_shoulder), "#ff70D144", R.drawable.fade_ox);
        chartUtils.initNormalChart(mContext, 6, chartBack, markerView6, valueBack, list, this, mLabelList, 2.5f, -1f,
                mResources.getString(R.string.data_back), "#ff70D144", R.drawable.fade_ox);
        chartUtils.initBottomChart(mContext, 7, chartWaist, markerView7, valueWaist, list, this, mLabelList, 2.5f, -1f,
                mResources.getString(R.string.data_waist), "#ff70D144", R.drawable.fade_ox);
    }

    /**
     * 绑定Touch事件
     */
    private void bindTouch() {
        //集合初始化，然后添加bind所需要的图标
        mChartList.clear();
        // Both groups are cleared first, so repeated loads do not add the same chart twice.
        mChartList2.clear();
        mChartList.add(chartOxygen);
        mChartList.add(chartPulse);
        mChartList.add(chartFatigue);

        mChartList2.add(chartNeck);
        mChartList2.add(chartShoulder);
        mChartList2.add(chartBack);
        mChartList2.add(chartWaist);
        //一一对绑定
        chartUtils.bind(mContext, mScrollview, 1, this, chartOxygen);
        chartUtils.bind(mContext, mScrollview, 1, this, chartPulse);
        chartUtils.bind(mContext, mScrollview, 1, this, chartFatigue);

        // Group number 2 comes back as the type in showChartLine, which then picks mChartList2.
        chartUtils.bind(mContext, mScrollview, 2, this, chartNeck);
        chartUtils.bind(mContext, mScrollview, 2, this, chartShoulder);
        chartUtils.bind(mContext, mScrollview, 2, this, chartBack);
        chartUtils.bind(mContext, mScrollview, 2, this, chartWaist);
    }

    /**
     * The empty layout is always shown with the no-data text; the failure path shows the same
     * layout without setting the text.
     */
    private void setNoDataLayout(boolean isVisible) {
        if (isVisible) {
            mLayoutFailOrNoData.setVisibility(View.VISIBLE);
            if (mResources != null) {
                mTvFailOrNoData.setText(mResources.getString(R.string.data_no));
            }
        } else {
            mLayoutFailOrNoData.setVisibility(View.GONE);
        }
    }



    /**
     * Created on the first tap on the describe button, then reused.
     */
    private DataIntroduceDialog mDialog;

    /**
     * Returns the layout that initView searches for its views.
     */
    @Override
    public int setLayoutId() {
        return R.layout.fragment_data_health;
    }

    /**
     * 获取健康报告成功
     *
     * @param healthBean
     */

    @Override
    public void getHealthDataSuccess(DataBean healthBean) {
        LogUtil.i(TAG, "查看健康报告成功");
        // Same flow as refreshHealthDataSuccess, except that initData(false) gives the slider its
        // first label list and the loading indicator shown by loadData is cancelled.
        hasSucceed = true;
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

        if (healthBean.getHealthInfoList() != null) {
            mList.clear();
            mList.addAll(healthBean.getHealthInfoList());
            if (healthBean.getHealthInfoList().size() == 1) {
                mList.addAll(healthBean.getHealthInfoList());
            }

            mChooseList.clear();
            for (int i = 0; i < mList.size(); i++) {
                DataBean.HealthInfoListBean health = mList.get(i);
                if (health.getPulseRate() != 0 && health.getBloodOxygen() > 81) {
                    mChooseList.add(health);
                }
            }
            if (mChooseList.size() == 1) {
                mChooseList.addAll(mChooseList);
            }
            if (mChooseList.size() > 0) {
                // false makes the slider receive its labels through setLabelList.
                initData(false);
                mLayoutHasData.setVisibility(View.VISIBLE);
                setNoDataLayout(false);
            } else {
                mLayoutHasData.setVisibility(View.GONE);
                setNoDataLayout(true);
            }
            LogUtil.i(TAG, "getHealthDataSuccess --- " + "-刷新页面==" + healthBean.getLastHealthInfo().getCreateTime());
            setBody(healthBean.getLastHealthInfo());
        } else {
            mLayoutHasData.setVisibility(View.GONE);
            setNoDataLayout(true);
        }
        // Cancelled only on the path with a non-null list or a null list; an exception from
        // getLastHealthInfo above would skip it.
        cancelLoading();
    }

    /**
     * 获取健康报告失败
     *
     * @param message
     */
    @Override
    public void getHealthDataFailure(String message) {
        LogUtil.i(TAG, "查看健康报告失败");
        LogUtil.i(TAG, "errorMsg", message, "错误信息");
        // Only before any success is the data hidden; after a success the old charts stay visible
        // and only the toast is shown.
        if (!hasSucceed) {
            mLayoutFailOrNoData.setVisibility(View.VISIBLE);
            mLayoutHasData.setVisibility(View.GONE);
        }
        // An empty or null message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShortToast(mContext, message);
        }
        cancelLoading();
        // Ends the pull-to-refresh spinner in both the first-load and refresh cases.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Called by ChartUtils with the group number given to bind.
     */
    @Override
    public void showChartLine(int type, MotionEvent event) {
        // Each chart of the group, the touched one included, gets the same MotionEvent, so all of
        // them react to one touch together.
        List<LineChart> list = type == 1 ? mChartList : mChartList2;
        for (LineChart lineChart : list) {
            lineChart.onTouchEvent(event);
        }
    }

    /**
     * Required by OnChartValueSelectedListener; selection needs no handling here, and
     * onNothingSelected below is empty too.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
