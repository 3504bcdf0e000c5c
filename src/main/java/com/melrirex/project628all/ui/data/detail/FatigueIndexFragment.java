/*
 * Lists health checks as a horizontal chart of fatigue values and shows the selected entry's date
 * and fatigue index in a bottom panel. initView reads the list from the fragment arguments, builds
 * DataChartAdapter in mode 3, scrolls to the last entry and selects it; later item taps go through
 * the same doClick, which marks the selection in the adapter and refreshes the panel from getTime
 * and getFatigueIndex.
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
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.TimeUtil;
import com.melrirex.project628all.widget.DataBottomView;

import java.util.ArrayList;
import java.util.List;

public class FatigueIndexFragment extends BaseFragment {

    private Context mContext;
    private Resources mResources = null;
    private DataBottomView dataBottomView;
    private DataChartAdapter adapter;
    private List<HealthCheck> healthCheckList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.fragment_fatigue_index;
    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public void initView(View root) {
        // If getActivity returns null, mResources stays null and setDataName below is skipped.
        mContext = getActivity();
        if (mContext != null) {
            mResources = mContext.getResources();
        }
        Bundle args = getArguments();
        if (args != null) {
            healthCheckList = (List<HealthCheck>) args.getSerializable("healthCheckList");
        }
        // Start on the last entry: a list of 5 gives position 4, while a null, empty or
        // single-entry list gives 0.
        int position = 0;
        if (healthCheckList != null && healthCheckList.size() > 1) {
            position = healthCheckList.size() - 1;
        }
        adapter = new DataChartAdapter(mContext, 3);
        adapter.setData(healthCheckList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recyclerView = root.findViewById(R.id.recycle_view_fatigue_index);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.scrollToPosition(position);
        dataBottomView = root.findViewById(R.id.data_bottom_fatigue_index);
        if (mResources != null) {
            dataBottomView.setDataName(mResources.getString(R.string.intelligent_fatigue_index));
        }
        // Selects the starting entry before any tap, so the panel is filled on first display.
        doClick(position);
        adapter.setListener(new DataChartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                doClick(position);
            }
        });
    }

    /**
     * The value text comes from AppUtil.getFatigueValue and the raw index is passed alongside it,
     * both chained after setDataTime.
     */
    private void doClick(int position) {
        adapter.setFatigueSelectPosition(position);
        int fatigueIndex = getFatigueIndex(position);
        dataBottomView.setDataTime(getTime(position)).setDataValue(AppUtil.getFatigueValue(mContext, fatigueIndex), fatigueIndex);
    }

    /**
     * Formats the entry's createTime as "MM月dd日" followed by a full-width comma, to sit before the
     * value; returns "" for a null list, an out-of-range position or a null entry.
     */
    private String getTime(int position) {
        if (healthCheckList != null && healthCheckList.size() > position) {
            HealthCheck check = healthCheckList.get(position);
            if (check != null) {
                return new TimeUtil(mContext).getTimeByTimeMillis(check.getCreateTime(), "MM月dd日") + "，";
            }
        }
        return "";
    }

    /**
     * Reads the value of detail 1 inside item 0 of the entry and parses it as an int; returns 0
     * when any list or element on the way is null or too short. A value that is not a decimal
     * integer makes Integer.parseInt throw NumberFormatException.
     */
    private int getFatigueIndex(int position) {
        if (healthCheckList != null && healthCheckList.size() > position) {
            HealthCheck healthCheck = healthCheckList.get(position);
            if (healthCheck != null) {
                List<HealthCheck.HealthCheckItemsBean> itmesList = healthCheck.getHealthCheckItems();
                if (itmesList != null && itmesList.size() > 0) {
                    HealthCheck.HealthCheckItemsBean item = itmesList.get(0);//0疲劳指数
                    if (item != null) {
                        List<HealthCheck.HealthCheckItemsBean.HealthCheckItemDetailsBean> detailList = item.getHealthCheckItemDetails();
                        if (detailList != null && detailList.size() > 1) {
                            HealthCheck.HealthCheckItemsBean.HealthCheckItemDetailsBean detail = detailList.get(1);//1数值
                            if (detail != null) {
                                return Integer.parseInt(detail.getValue());
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }
}
