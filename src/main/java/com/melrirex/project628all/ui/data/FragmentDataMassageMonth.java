/*
 * Shows massage totals for one month, or for a whole year when the month code is "00", as three
 * totals and a horizontal bar chart of up to six programs. newInstance stores the year and month
 * in the arguments, and onCreate turns them into a start and end month and creates the presenter.
 * initView finds the rows and builds the axis labels. loadData and pull-to-refresh both call the
 * presenter, which reports back through getDataTimeSuccess or getDataTimeFailure, and each of
 * these ends the loading indicator and the refresh. On success the earliest record is posted on
 * "BUS_FIRST_DATA_TIME" so FragmentDataMassage can build its year list.
 */
package com.melrirex.project628all.ui.data;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.TotalTimeBean;
import com.melrirex.project628all.ui.base.BaseFragmentLazy;
import com.melrirex.project628all.ui.data.presenter.TimePresenterImpl;
import com.melrirex.project628all.ui.data.view.ITimeGetView;
import com.melrirex.project628all.util.DensityUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.ProgramUtil;
import com.melrirex.project628all.widget.LayoutTimeAvrItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 按摩数据
 */
public class FragmentDataMassageMonth extends BaseFragmentLazy implements ITimeGetView {
    private static final String TAG = FragmentDataMassageMonth.class.getSimpleName();
    private TimePresenterImpl mPresenter;
    private SmartRefreshLayout mRefreshLayout;
    private LinearLayout mLlTime;
    private TextView mTvTimeTotal;
    private TextView mTvDayTotal;
    private TextView mTvTimeAvr;
    private String mStart;
    private String mEnd;
    /**
     * Six axis tick labels built in initChart, left to right.
     */
    private List<TextView> mTvAvr = new ArrayList<>();
    /**
     * The name label and progress bar lists are parallel, one pair per chart row, with six rows
     * fixed by the layout.
     */
    private List<TextView> mTvMassages = new ArrayList<>();
    private List<ProgressBar> mProgress = new ArrayList<>();

    private RelativeLayout mLayoutFailOrNoData;
    private TextView mTvFailOrNoData;
    private RelativeLayout mLayoutHasData;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_data_time_month;
    }

    @Override
    public void initView(View view) {
        LogUtil.e("FragmentDataMassagM", "initView");
        mLlTime = view.findViewById(R.id.time_average_ll);
        // Cleared first, so a rebuilt view does not keep references to the old rows and the
        // indices stay 0 to 5.
        mTvMassages.clear();
        mProgress.clear();
        mTvMassages.add(view.findViewById(R.id.time_name_one));
        mTvMassages.add(view.findViewById(R.id.time_name_two));
        mTvMassages.add(view.findViewById(R.id.time_name_three));
        mTvMassages.add(view.findViewById(R.id.time_name_four));
        mTvMassages.add(view.findViewById(R.id.time_name_five));
        mTvMassages.add(view.findViewById(R.id.time_name_six));
        mProgress.add(view.findViewById(R.id.time_progress_one));
        mProgress.add(view.findViewById(R.id.time_progress_two));
        mProgress.add(view.findViewById(R.id.time_progress_three));
        mProgress.add(view.findViewById(R.id.time_progress_four));
        mProgress.add(view.findViewById(R.id.time_progress_five));
        mProgress.add(view.findViewById(R.id.time_progress_six));
        mTvTimeTotal = view.findViewById(R.id.tv_time_total);
        mTvDayTotal = view.findViewById(R.id.tv_time_day_total);
        mTvTimeAvr = view.findViewById(R.id.tv_day_average);

        // 有数据布局
        mLayoutHasData = view.findViewById(R.id.data_time_has_data);
        // 无数据/网络异常布局
        mLayoutFailOrNoData = view.findViewById(R.id.time_item_empty_layout);
        mTvFailOrNoData = mLayoutFailOrNoData.findViewById(R.id.tv_no_data);

        mRefreshLayout = view.findViewById(R.id.refresh_layout_time_item);
        initChart();
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
        });
    }

    private void initChart() {
        /* 总距离110dp,避免占满全屏 */
        int interval = (DensityUtil.getDisplayWidth(getContext()) - DensityUtil.dip2px(getContext(), 110)) / 5;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlTime.getLayoutParams();
        /* margin-left */
        layoutParams.setMargins(DensityUtil.dip2px(getContext(), 90) - interval / 2, 0, 0, 0);
        mLlTime.setLayoutParams(layoutParams);
        /* LayoutParams */
        LinearLayout.LayoutParams lpTv = new LinearLayout.LayoutParams(interval, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvAvr.clear();
        // Five labels of equal width interval carry the ticks from 0 up to four fifths of the
        // scale. The sixth, added below, carries the maximum.
        for (int i = 0; i < 5; i++) {
            LayoutTimeAvrItem tv = (LayoutTimeAvrItem) LayoutInflater.from(getContext()).inflate(R.layout.tv_time_avr, null, false);
            tv.setLayoutParams(lpTv);
            mTvAvr.add(tv);
            mLlTime.addView(tv);
        }
        // The last label gets a fixed 40 dp width and right gravity instead of the interval width.
        LinearLayout.LayoutParams last = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), 40), ViewGroup.LayoutParams.WRAP_CONTENT);
        last.gravity = Gravity.RIGHT;
        LayoutTimeAvrItem last_tv = (LayoutTimeAvrItem) LayoutInflater.from(getContext()).inflate(R.layout.tv_time_avr, null, false);
        last_tv.setLayoutParams(last);
        mTvAvr.add(last_tv);
        mLlTime.addView(last_tv);
    }

    public static FragmentDataMassageMonth newInstance(String year, String month) {
        FragmentDataMassageMonth fragment = new FragmentDataMassageMonth();
        Bundle args = new Bundle();
        args.putString("year", year);
        args.putString("formatMonth", month);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String year = bundle.getString("year");
            String month = bundle.getString("formatMonth");
            // Month code "00" selects the whole year: year Y gives start Y-01 and end Y-12. Any
            // other code gives a one-month range with equal start and end.
            if ("00".equals(month)) {
                mStart = year + "-01";
                mEnd = year + "-12";
            } else {
                mStart = year + "-" + month;
                mEnd = year + "-" + month;
            }
        }
        // The presenter gets this fragment as its view, so its results arrive in
        // getDataTimeSuccess and getDataTimeFailure.
        mPresenter = new TimePresenterImpl(getActivity(), this);
    }

    @Override
    protected void loadData() {
        // loadData shows the loading indicator; pull-to-refresh calls getData directly without it.
        showLoading();
        getData();
    }

    private void getData() {
        mPresenter.getMassageTime(mStart, mEnd);
    }

    @Override
    public void getDataTimeSuccess(TotalTimeBean totalTimeBean) {
        LogUtil.i(TAG, "getDataTimeSuccess --- totalTimeBean = " + totalTimeBean);
        // A null or empty program list shows the no-data text and hides the chart. The
        // earliest-record event below is still posted in this case.
        if (totalTimeBean.getProgramList() == null || totalTimeBean.getProgramList().size() == 0) {
            // 无数据
            mLayoutHasData.setVisibility(View.GONE);
            mLayoutFailOrNoData.setVisibility(View.VISIBLE);
            mTvFailOrNoData.setText(getContext().getResources().getString(R.string.data_no));
        } else {
            // 有数据
            LogUtil.i(TAG, "getDataTimeSuccess --- totalTimeBean.getProgramList().size() = " + totalTimeBean.getProgramList().size());
            mLayoutHasData.setVisibility(View.VISIBLE);
            mLayoutFailOrNoData.setVisibility(View.GONE);
            mTvTimeTotal.setText("" + totalTimeBean.getTotalTime());
            mTvDayTotal.setText("" + totalTimeBean.getDayNum());
            mTvTimeAvr.setText("" + totalTimeBean.getAvg());
            // The scale starts at 10 and is taken from the first program's time, so the first
            // entry needs to be the largest for every bar to fit.
            float max = 10;
            if (totalTimeBean.getProgramList().get(0).getTime() > 10) {
                // Rounds up to the next multiple of 10 above the time: 37 gives (3 + 1) * 10 = 40,
                // and exactly 40 gives 50.
                max = (float) ((Math.floor(totalTimeBean.getProgramList().get(0).getTime() / 10.0) + 1) * 10);
                LogUtil.i(TAG, "getDataTimeSuccess --- maxTime = " + max);
            }
            int mMax = (int) max;
            LogUtil.i(TAG, "getDataTimeSuccess --- mMax = " + mMax);
            // Each program fills one of the six fixed rows, so the list is expected to hold at
            // most six entries.
            for (int i = 0; i < totalTimeBean.getProgramList().size(); i++) {
                mTvMassages.get(i).setVisibility(View.VISIBLE);
                mTvMassages.get(i).setText(ProgramUtil.getProgramName(getContext(), totalTimeBean.getProgramList().get(i).get_id()));
                mProgress.get(i).setVisibility(View.VISIBLE);
                mProgress.get(i).setMax(mMax);
                mProgress.get(i).setProgress(totalTimeBean.getProgramList().get(i).getTime());
            }
            // Rows without a program are made invisible rather than gone, so the remaining rows
            // keep their positions.
            for (int i = totalTimeBean.getProgramList().size(); i < 6; i++) {
                mTvMassages.get(i).setVisibility(View.INVISIBLE);
                mProgress.get(i).setVisibility(View.INVISIBLE);
            }
            for (int j = 0; j < mTvAvr.size(); j++) {
                // mMax is always a multiple of 10, so the integer division is exact: with 40 the
                // labels read 0, 8, 16, 24, 32, 40.
                mTvAvr.get(j).setText(j == 0 ? "0" : "" + (mMax / 5 * j));
            }
        }
        // 发消息
        LiveEventBus
                .get()
                .with("BUS_FIRST_DATA_TIME", String.class)
                .post(totalTimeBean.getFirstRecord());
        // Loading and refresh end here on success, and the same way on failure.
        cancelLoading();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void getDataTimeFailure(String failureMsg) {
        // Failure leaves both layouts as they were and posts no event, so the parent's year list
        // is not extended from this page.
        LogUtil.e("FragmentDataMassagM", "getDataTimeFailure=" + failureMsg);
        cancelLoading();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }
}
