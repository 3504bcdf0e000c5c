/*
 * Shows one year's massage data as a row of month items above a ViewPager with one
 * FragmentDataMassageMonth per month code, with swiping blocked. Pages change only through
 * "BUS_DATA_MONTH" events whose year matches mYear. When the year is the current one, loadData
 * posts the current month itself and scrolls the month row to it.
 */
package com.melrirex.project628all.ui.data;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.FragmentAdapter;
import com.melrirex.project628all.bean.DataMonthBean;
import com.melrirex.project628all.ui.base.BaseFragmentLazy;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.TimeUtil;
import com.melrirex.project628all.widget.CustomViewPager;
import com.melrirex.project628all.widget.LayoutHorizontalScroll;
import com.melrirex.project628all.widget.LayoutMonthItem;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 按摩数据
 */
public class FragmentDataMassageYear extends BaseFragmentLazy {
    /**
     * Year label from the arguments. loadData compares it with equals, so the fragment must be
     * made through newInstance.
     */
    private String mYear;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_data_time_year;
    }

    private List<LayoutMonthItem> mTvMonth = new ArrayList<>();
    private LayoutHorizontalScroll mLayout;
    private CustomViewPager viewPager;
    private String[] mMonth;
    private String[] mFormatMonth;
    private List<String> mTabs = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initView(View view) {
        Resources resources = getResources();
        mMonth = resources.getStringArray(R.array.array_data_month);
        // Parallel to mMonth: entry i is the month code passed to the page for month item i, and
        // FragmentDataMassageMonth reads "00" as the whole year.
        mFormatMonth = resources.getStringArray(R.array.array_data_format);
        mLayout = view.findViewById(R.id.data_time_month);
        viewPager = view.findViewById(R.id.data_time_second_viewpager);
    }

    public static FragmentDataMassageYear newInstance(String year) {
        FragmentDataMassageYear fragmentDataMassageYear = new FragmentDataMassageYear();
        Bundle args = new Bundle();
        args.putString("year", year);
        fragmentDataMassageYear.setArguments(args);
        return fragmentDataMassageYear;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mYear = arguments.getString("year");
        }
    }

    @Override
    protected void loadData() {
        mTabs.clear();
        mFragments.clear();
        // Month items, tabs and pages are built here rather than in initView, so they are made
        // only when loadData runs.
        for (int i = 0; i < mMonth.length; i++) {
            LayoutMonthItem item = (LayoutMonthItem) LayoutInflater.from(getContext()).inflate(R.layout.tv_month_item, null, false);
            item.setMonthData(i, mYear, mMonth[i]);
            mLayout.addItemView(item);
            mTvMonth.add(item);
            mTabs.add(mMonth[i]);
        }
        for (int j = 0; j < mTabs.size(); j++) {
            // Pages are matched to tabs by index, so mFormatMonth needs at least as many entries
            // as mMonth.
            mFragments.add(FragmentDataMassageMonth.newInstance(mYear, mFormatMonth[j]));
        }
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnViewPagerScrollAction(() -> true); // 禁止ViewPager左右滑动事件
        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTabs));

        String currentTime = String.valueOf(System.currentTimeMillis());
        LogUtil.e("time_year", TimeUtil.stringToSimpleYear(currentTime) + "-" + TimeUtil.stringToSimpleMonth(currentTime) + "==" + mYear);
        /* 接收选中的月份: 年份相同时切换ViewPager到对应月份*/
        LiveEventBus
                .get()
                .with("BUS_DATA_MONTH", DataMonthBean.class)
                .observe(this, bean -> {
                    // Every year page observes the same key, so the year check keeps other pages
                    // from switching. The position is used as the page index.
                    if (mYear.equals(bean.getmYear())) {
                        viewPager.setCurrentItem(bean.getmPosition());
                    }
                });

        // The observer above is registered before this post, so this page receives its own month.
        if (mYear.equals(TimeUtil.stringToSimpleYear(currentTime))) { /*默认显示的是当前月:当前要显示的年份是当前时间的年份,才跳转当前月*/
            // The month number is used directly as both page index and item index. Example: month
            // 5 selects page 5 and the sixth month item.
            int month = Integer.valueOf(TimeUtil.stringToSimpleMonth(currentTime));
            DataMonthBean monthBean = new DataMonthBean(mYear, month);
            LiveEventBus
                    .get()
                    .with("BUS_DATA_MONTH", DataMonthBean.class)
                    .post(monthBean);
            // Delayed so the month row has been laid out and getLeft gives the item's real offset.
            mLayout.postDelayed(() -> {
                mLayout.scrollTo(mTvMonth.get(month).getLeft(), 0);
            }, 200);
        }
    }
}
