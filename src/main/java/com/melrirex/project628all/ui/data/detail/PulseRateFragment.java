/*
 * Shows pulse rate records. initView reads the HealthCheck list from the fragment arguments and
 * gives it, in its given order, to a horizontal DataChartAdapter created with mode 2. It also
 * fills a DataBottomView with the pulse rate name, unit and description. The last record is
 * selected at start, and taps on the chart call doClick with the tapped position. doClick marks
 * the pulse selection in the adapter and shows that record's date and its value from the second
 * health check item.
 */
package com.melrirex.project628all.ui.data.detail;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.DataChartAdapter;
import com.melrirex.project628all.bean.HealthCheck;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.util.TimeUtil;
import com.melrirex.project628all.widget.DataBottomView;

import java.util.ArrayList;
import java.util.List;

/**
 * 脉率
 */
public class PulseRateFragment extends BaseFragment {

    // 上下文对象
    private Context mContext;
    /**
     * This stays null without an activity, and then the bottom view is not given its name, unit or
     * description.
     */
    private Resources mResources = null;

    // 脉率数据
    private List<HealthCheck> healthCheckList = new ArrayList<>();
    // 底部数据显示
    private DataBottomView dataBottomView;
    // 适配器
    private DataChartAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_pulse_rate;
    }

    @Override
    public void initView(View view) {
        mContext = getActivity();
        if (mContext != null) {
            mResources = mContext.getResources();
        }

        // 获取数据
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key sets the list to null, replacing the empty default; the index checks
            // in getTime and getValue then return empty strings.
            healthCheckList = (List<HealthCheck>) bundle.getSerializable("healthCheckList");
        }

        // n is the last index, or 0 for an empty or one-item list. With four records n is 3.
        int n = 0;
        if (healthCheckList != null && healthCheckList.size() > 1) {
            n = healthCheckList.size() - 1;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Mode 2 is passed here, and doClick marks the selection with setPulseSelectPosition.
        adapter = new DataChartAdapter(mContext, 2);
        adapter.setData(healthCheckList);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view_pulse_rate);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Scrolls to the same position that doClick(n) selects below.
        recyclerView.scrollToPosition(n);

        // 底部数据
        dataBottomView = view.findViewById(R.id.data_bottom_pulse_rate);
        // No value is set at this point; the bottom view's value and date come only from
        // doClick(n).
        if (mResources != null) {
            dataBottomView.setDataName(mResources.getString(R.string.pulse_rate))
                    .setDataUnit(mResources.getString(R.string.unit_pulse_rate))
                    .setDataDescribe(mResources.getString(R.string.exclusive_list_02));
        }

        // 点击
        doClick(n);
        // Each tap sends the adapter position to doClick, which uses it as an index into
        // healthCheckList.
        adapter.setListener(new DataChartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                doClick(position);
            }
        });
    }

    @Override
    public View provideContentView() {
        return null;
    }

    /**
     * A position past the end of the list gives an empty time and value, because getTime and
     * getValue both check the size.
     */
    private void doClick(int n) {
        // 脉选中位置
        adapter.setPulseSelectPosition(n);
        // 底部显示数据
        dataBottomView.setDataTime(getTime(n)).setDataValue(getValue(n));
    }

    private String getTime(int n) {
        if (healthCheckList != null && healthCheckList.size() > n) {
            HealthCheck healthCheck = healthCheckList.get(n);
            if (healthCheck != null) {
                TimeUtil timeUtil = new TimeUtil(mContext);
                // Formats the creation time with the MM月dd日 pattern and appends a full-width
                // comma.
                return timeUtil.getTimeByTimeMillis(healthCheck.getCreateTime(), "MM月dd日") + "，";
            }
        }
        return "";
    }

    /**
     * Pulse rate is read from the first detail of the second health check item (index 1). A record
     * with fewer than two items, or with any null or empty level on that path, yields an empty
     * string.
     */
    private String getValue(int n) {
        if (healthCheckList != null && healthCheckList.size() > n) {
            HealthCheck healthCheck = healthCheckList.get(n);
            if (healthCheck != null) {
                List<HealthCheck.HealthCheckItemsBean> healthCheckItems = healthCheck.getHealthCheckItems();
                if (healthCheckItems != null && healthCheckItems.size() > 1) {
                    HealthCheck.HealthCheckItemsBean healthCheckItemsBean = healthCheckItems.get(1);
                    if (healthCheckItemsBean != null) {
                        List<HealthCheck.HealthCheckItemsBean.HealthCheckItemDetailsBean> healthCheckItemDetails = healthCheckItemsBean.getHealthCheckItemDetails();
                        if (healthCheckItemDetails != null && healthCheckItemDetails.size() > 0) {
                            HealthCheck.HealthCheckItemsBean.HealthCheckItemDetailsBean healthCheckItemDetailsBean = healthCheckItemDetails.get(0);
                            if (healthCheckItemDetailsBean != null && healthCheckItemDetailsBean.getValue() != null) {
                                return healthCheckItemDetailsBean.getValue();
                            }
                        }
                    }
                }
            }
        }
        return "";
    }
}
