/*
 * Month list entry that shares its selection with sibling entries through a LiveEventBus channel.
 * A tap posts the entry's year and position. Each observing entry with the same year then shows
 * itself as selected only if the posted position is its own.
 */
package com.melrirex.project628all.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.DataMonthBean;

public class LayoutMonthItem extends LinearLayout {

    private TextView tvMonth;
    private FragmentActivity mActivity;
    private int mPosition; // 月份在月份列表的第几位
    private String mYear; // 年份
    private int mCurrentShowPosition;

    public LayoutMonthItem(Context context) {
        super(context);
        // The context must be a FragmentActivity or the cast throws ClassCastException; it serves
        // as the lifecycle owner for the bus observer.
        mActivity = (FragmentActivity)context;
    }

    public LayoutMonthItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mActivity = (FragmentActivity)context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tvMonth = findViewById(R.id.tv_month);
        setOnClickListener(view -> {
            // mCurrentShowPosition starts at 0, so tapping position 0 before any event posts
            // nothing, which matches the preselection done in setMonthData.
            if (mCurrentShowPosition != mPosition) {
                LiveEventBus.get().with("BUS_DATA_MONTH", DataMonthBean.class).post(new DataMonthBean(mYear, mPosition));
            }
        });

        // The observer lives as long as the activity, and the year check keeps entries of other
        // years from reacting.
        LiveEventBus.get().with("BUS_DATA_MONTH", DataMonthBean.class).observe(mActivity, dataMonthBean -> {
            if (dataMonthBean.getmYear().equals(mYear)) {
                mCurrentShowPosition = dataMonthBean.getmPosition();
                tvMonth.setSelected(mCurrentShowPosition == mPosition);
            }
        });
    }

    public void setMonthData(int position, String year, String month) {
        this.mPosition = position;
        this.mYear = year;
        tvMonth.setText(month);

        if (this.mPosition == 0) {
            tvMonth.setSelected(true);
        }
    }

    /**
     * Shows day in place of a month name; the date parameter is not used.
     */
    public void setMonthData(int position, String year, String day, String date) {
        tvMonth.setText(day);

        this.mYear = year;
        this.mPosition = position;

        if (position == 0) {
            tvMonth.setSelected(true);
        }
    }
}
