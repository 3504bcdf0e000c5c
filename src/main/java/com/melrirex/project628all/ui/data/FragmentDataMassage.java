/*
 * Shows massage data one year per page: a ViewPager holds a FragmentDataMassageYear for each year,
 * newest first, and arrow buttons step between them while swiping is blocked. Only the current
 * year exists at first. When the first "BUS_FIRST_DATA_TIME" value that differs from the current
 * year arrives (FragmentDataMassageMonth posts it after each successful load), the observer
 * appends every earlier year down to that one and refreshes the adapter. mCurrentPosition indexes
 * mTabList and mFragmentList, which stay parallel, and decides which arrows are enabled. The
 * adapter is built in initView but only attached to the pager in loadData.
 */
package com.melrirex.project628all.ui.data;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.FragmentAdapter;
import com.melrirex.project628all.ui.base.BaseFragmentLazy;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.TimeUtil;
import com.melrirex.project628all.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 按摩数据
 */
public class FragmentDataMassage extends BaseFragmentLazy implements View.OnClickListener {

    private static final String TAG = FragmentDataMassage.class.getSimpleName();
    private AppCompatActivity activity;
    private Resources mResources = null;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_data_time;
    }

    // data
    @Override
    public void initData() {
        super.initData();
        // The LiveEventBus observer below is bound to this fragment, so the observer lives as long
        // as this fragment.
        activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            mResources = activity.getResources();
        }
        // Both initView and the observer read mCurrentYear, so it needs a value before the view is
        // built. The observer parses it with Integer.parseInt, so it must be a plain year number.
        mCurrentYear = TimeUtil.stringToSimpleYear(TimeUtil.getCurrentTime());
        mCurrentPosition = 0;

        // The observer field is initialised when the fragment is constructed, so it is already set
        // here even though it is declared further down.
        LiveEventBus
                .get()
                .with("BUS_FIRST_DATA_TIME", String.class)
                .observe(this, observer);
    }

    // 控件
    private TextView mTvFailOrNoData;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    private TextView mTvYear;
    private RelativeLayout mLayoutFailOrNoData;
    private CustomViewPager viewPager;
    private FragmentAdapter mAdapter;

    private String mCurrentYear;
    private int mCurrentPosition;
    /**
     * Year labels, newest first; index i here matches fragment i in mFragmentList and page i of
     * the pager.
     */
    private List<String> mTabList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Set by the first handled event, so later posts, such as the one after each month refresh,
     * are ignored and the years are added only once.
     */
    private boolean hasInitYear;

    @Override
    public void initView(View view) {
        // 无数据/网络异常布局
        mLayoutFailOrNoData = view.findViewById(R.id.empty_layout);
        mTvFailOrNoData = mLayoutFailOrNoData.findViewById(R.id.tv_no_data);
        // The no-data layout stays visible until loadData attaches the adapter and hides it.
        setNoDataLayout(true);

        mTvYear = view.findViewById(R.id.data_time_tv_year);
        mTvYear.setText(mCurrentYear);
        mTabList.clear();
        mTabList.add(mCurrentYear);
        mFragmentList.clear();
        mFragmentList.add(FragmentDataMassageYear.newInstance(mCurrentYear));
        viewPager = view.findViewById(R.id.data_time_first_viewpager);
        viewPager.setOffscreenPageLimit(1);
        // Swipes are blocked, so page changes come only from the arrow buttons in onClick.
        viewPager.setOnViewPagerScrollAction(() -> true); // 禁止ViewPager左右滑动事件

        mIvLeft = view.findViewById(R.id.data_time_iv_year_left);
        mIvLeft.setOnClickListener(this);
        mIvRight = view.findViewById(R.id.data_time_iv_year_right);
        // Position 0 is the newest year, so there is nothing to step to on the right at start.
        mIvRight.setEnabled(false);
        mIvRight.setOnClickListener(this);

        mAdapter = new FragmentAdapter(getChildFragmentManager(), mFragmentList, mTabList);
    }

    private void setNoDataLayout(boolean hasNoData) {
        if (hasNoData) {
            mLayoutFailOrNoData.setVisibility(View.VISIBLE);
            if (mResources != null) {
                mTvFailOrNoData.setText(mResources.getString(R.string.data_no));
            }
        } else {
            mLayoutFailOrNoData.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        viewPager.setAdapter(mAdapter);
        setNoDataLayout(false);
    }

    @Override
    public void onClick(View view) {
        LogUtil.i(TAG, "mCurrentPosition", mCurrentPosition, "当前选择的年份下标");
        LogUtil.i(TAG, "mTabList.size()", mTabList.size(), "年份列表总数");
        switch (view.getId()) {
            // 点击向左,数字加
            case R.id.data_time_iv_year_left: {
                // The index grows toward older years. Example: with three tabs at position 1, a
                // click moves to 2 and disables the left arrow, because 2 is the last index.
                if (mCurrentPosition < mTabList.size() - 1) {
                    mCurrentPosition += 1;
                    viewPager.setCurrentItem(mCurrentPosition);
                    mTvYear.setText(mTabList.get(mCurrentPosition));
                    mIvRight.setEnabled(true);
                    if (mCurrentPosition == mTabList.size() - 1) {
                        mIvLeft.setEnabled(false);
                    }
                }
                break;
            }
            // 点击向右,数字减
            case R.id.data_time_iv_year_right: {
                // Moving back toward index 0 returns to newer years, and reaching 0 disables the
                // right arrow.
                if (mCurrentPosition > 0) {
                    mCurrentPosition -= 1;
                    viewPager.setCurrentItem(mCurrentPosition);
                    mTvYear.setText(mTabList.get(mCurrentPosition));
                    mIvLeft.setEnabled(true);
                    if (mCurrentPosition == 0) {
                        mIvRight.setEnabled(false);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 接收有数据的最早年份,生成从当前年份到该年份的年份列表
     */
    private Observer<String> observer = new Observer<String>() {
        @Override
        public void onChanged(String str) {
            LogUtil.i(TAG, "str", str, "年份");
            // Example: with current year N and str N-3, temp is 3 and the loop appends N-1, N-2
            // and N-3 to both lists. A str later than the current year gives a non-positive temp,
            // so nothing is added, but the flag is still set.
            if (!hasInitYear && !TextUtils.isEmpty(str) && !mCurrentYear.equals(str)) {
                hasInitYear = true;
                int nowYear = Integer.parseInt(mCurrentYear);
                int firstYear = Integer.parseInt(str);
                LogUtil.i(TAG, "nowYear", nowYear, "当前时间的年份");
                LogUtil.i(TAG, "firstYear", firstYear, "有数据的最早年份");
                int temp = nowYear - firstYear;
                for (int i = 0; i < temp; i++) {
                    mTabList.add(nowYear - i - 1 + "");
                    mFragmentList.add(FragmentDataMassageYear.newInstance(nowYear - i - 1 + ""));
                }
                // Tells the pager's adapter that the lists grew, so the new year pages can be
                // shown.
                mAdapter.notifyDataSetChanged();
            } else if (!hasInitYear && mCurrentYear.equals(str)) {
                hasInitYear = true;
                // mIvLeft, mIvRight 按钮设置为不可点击
                mIvLeft.setEnabled(false);
                mIvRight.setEnabled(false);
            }
        }
    };
}
