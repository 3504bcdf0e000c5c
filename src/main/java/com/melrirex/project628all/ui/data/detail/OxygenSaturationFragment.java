/*
 * Shows blood oxygen saturation records. initView reads the HealthCheck list from the fragment
 * arguments and hands it, in its given order, to a horizontal DataChartAdapter created with mode
 * 1. It also fills a DataBottomView with the name, unit and description strings. The last record
 * is selected at start, and taps on the chart call doClick with the tapped position. doClick marks
 * the selection in the adapter and writes that record's date and value into the bottom view, both
 * looked up in healthCheckList by position.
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
 * 血氧仪
 */
public class OxygenSaturationFragment extends BaseFragment {

    // 上下文对象
    private Context mContext;
    /**
     * This stays null when the fragment has no activity; in that case the bottom view is not given
     * its name, unit or description.
     */
    private Resources mResources = null;

    // 血氧饱和度数据
    private List<HealthCheck> healthCheckList = new ArrayList<>();
    // 底部数据显示
    private DataBottomView dataBottomView;
    // 适配器
    private DataChartAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_oxygen_saturation;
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
            // If the key is absent, this replaces the empty default list with null. getTime and
            // getValue then return empty strings.
            healthCheckList = (List<HealthCheck>) bundle.getSerializable("healthCheckList");
        }

        // n is the last index, or 0 for an empty or one-item list. For five records n is 4.
        int n = 0;
        if (healthCheckList != null && healthCheckList.size() > 1) {
            n = healthCheckList.size() - 1;
        }

        // 创建适配器
        adapter = new DataChartAdapter(mContext, 1);
        adapter.setData(healthCheckList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view_oxygen_saturation);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Scrolls to the same position that doClick(n) selects below.
        recyclerView.scrollToPosition(n);

        // 底部数据
        dataBottomView = view.findViewById(R.id.data_bottom_oxygen_saturation);
        // This shows the first record's value. doClick(n) then replaces it with the value of
        // record n and adds that record's date.
        dataBottomView.setDataValue(getValue(0));

        if (mResources != null) {
            dataBottomView.setDataName(mResources.getString(R.string.blood_oxygen_saturation))
                    .setDataUnit(mResources.getString(R.string.unit_percentage))
                    .setDataDescribe(mResources.getString(R.string.exclusive_list_01));
        }

        // 点击
        doClick(n);
        // Taps pass the adapter position straight to doClick, which uses it as an index into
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
     * Both getTime and getValue check the index, so a position past the end of the list shows an
     * empty time and value.
     */
    private void doClick(int n) {
        // 氧选中位置
        adapter.setOxygenSelectPosition(n);
        // 底部显示数据
        dataBottomView.setDataTime(getTime(n)).setDataValue(getValue(n));
    }

    private String getTime(int n) {
        if (healthCheckList != null && healthCheckList.size() > n) {
            HealthCheck healthCheck = healthCheckList.get(n);
            if (healthCheck != null) {
                TimeUtil timeUtil = new TimeUtil(mContext);
                // The date uses the MM月dd日 pattern and ends with a full-width comma.
                return timeUtil.getTimeByTimeMillis(healthCheck.getCreateTime(), "MM月dd日") + "，";
            }
        }
        return "";
    }

    /**
     * Oxygen saturation is read from the first detail of the first health check item. Any null or
     * empty level along that path yields an empty string.
     */
    private String getValue(int n) {
        if (healthCheckList != null && healthCheckList.size() > n) {
            HealthCheck healthCheck = healthCheckList.get(n);
            if (healthCheck != null) {
                List<HealthCheck.HealthCheckItemsBean> healthCheckItems = healthCheck.getHealthCheckItems();
                if (healthCheckItems != null && healthCheckItems.size() > 0) {
                    HealthCheck.HealthCheckItemsBean healthCheckItemsBean = healthCheckItems.get(0);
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
