/*
 * Draws one chart bar per HealthCheck record for a single metric chosen at construction: oxygen
 * saturation, pulse rate or fatigue index. onBindViewHolder pulls the three readings from fixed
 * slots in the record's nested items and sizes the bar or picks its image for the page's metric.
 * It also labels the bar with the record date. Each metric keeps its own selected position. The
 * matching setter stores it and rebinds every row, so the selected bar turns deep and fully opaque
 * while the others go shallow and half-transparent. Bar taps reach the OnItemClickListener as
 * positions.
 */
package com.melrirex.project628all.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.HealthCheck;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.TimeUtil;

import java.util.List;

public class DataChartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<HealthCheck> healthCheckList;
    /**
     * All three selections start at 0, so the first bar is highlighted until a setter is called.
     * Only the selection for the current pageType is ever read.
     */
    private int oxygenSelectPosition, pulseSelectPosition, fatigueSelectPosition, pageType;
    private OnItemClickListener listener;
    /**
     * These scratch slots are shared by all binds. onBindViewHolder clears them before each row so
     * that a row never draws readings left over from the row bound before it.
     */
    private HealthCheck.HealthCheckItemsBean.HealthCheckItemDetailsBean oxygenSaturation = null;
    private HealthCheck.HealthCheckItemsBean.HealthCheckItemDetailsBean fatigueIndex = null;
    private HealthCheck.HealthCheckItemsBean.HealthCheckItemDetailsBean pulseRate = null;

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<HealthCheck> list) {
        this.healthCheckList = list;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setOxygenSelectPosition(int position) {
        this.oxygenSelectPosition = position;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setPulseSelectPosition(int position) {
        this.pulseSelectPosition = position;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setFatigueSelectPosition(int position) {
        this.fatigueSelectPosition = position;
        notifyDataSetChanged();
    }

    public DataChartAdapter(Context mContext, int pageType) {
        this.mContext = mContext;
        this.pageType = pageType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View itemView = inflater.inflate(R.layout.item_data_chart, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (healthCheckList == null) return;
        if (healthCheckList.size() <= 0) return;
        //获取数据实体
        HealthCheck healthCheck = healthCheckList.get(position);
        if (healthCheck == null) return;
        List<HealthCheck.HealthCheckItemsBean> healthCheckItems = healthCheck.getHealthCheckItems();
        if (healthCheckItems == null) return;
        // With fewer than two item groups the row is left as it was, because the pulse reading
        // lives in the second group.
        if (healthCheckItems.size() <= 1) return;
        oxygenSaturation = fatigueIndex = pulseRate = null;
        // The layout is fixed. The first group's details hold oxygen saturation at index 0 and
        // fatigue index at index 1, and the second group's first detail is the pulse rate.
        HealthCheck.HealthCheckItemsBean itemsBean = healthCheckItems.get(0);
        if (itemsBean != null) {
            List<HealthCheck.HealthCheckItemsBean.HealthCheckItemDetailsBean> healthCheckItemDetails = itemsBean.getHealthCheckItemDetails();
            if (healthCheckItemDetails != null && healthCheckItemDetails.size() > 1) {
                oxygenSaturation = healthCheckItemDetails.get(0);
                fatigueIndex = healthCheckItemDetails.get(1);
            }
        }
        HealthCheck.HealthCheckItemsBean itemsBean1 = healthCheckItems.get(1);
        if (itemsBean1 != null) {
            List<HealthCheck.HealthCheckItemsBean.HealthCheckItemDetailsBean> healthCheckItemDetails = itemsBean1.getHealthCheckItemDetails();
            if (healthCheckItemDetails != null && healthCheckItemDetails.size() > 0) {
                pulseRate = healthCheckItemDetails.get(0);
            }
        }
        // If any reading is missing, the method returns before touching the views, so a recycled
        // holder keeps whatever bar and date it last showed.
        if (oxygenSaturation == null || fatigueIndex == null || pulseRate == null) return;
        ViewHolder viewHolder = (ViewHolder) holder;
        // A new TimeUtil is built on every bind, once for each formatting call made here.
        TimeUtil timeUtil = new TimeUtil(mContext);
        // Dates are compared as yyyy/MM/dd text. A match with the current date shows the today
        // label instead of the MM/dd date.
        String time = timeUtil.getTimeByTimeMillis(healthCheck.getCreateTime(), "MM/dd");
        String currentTime = timeUtil.getCurrentTime("yyyy/MM/dd");
        Resources resources = mContext.getResources();
        viewHolder.tvDataTime.setText(timeUtil.getTimeByTimeMillis(healthCheck.getCreateTime(), "yyyy/MM/dd").equals(currentTime) ? resources.getString(R.string.today) : time);
        ImageView ivDataValue = viewHolder.ivDataValue;
        TextView tvDataTime = viewHolder.tvDataTime;
        int dataImg = -1;
        // pageType: 1 oxygen saturation, 2 pulse rate, 3 fatigue index
        switch (pageType) {
            case 1:
                int oxygenSaturationValue = Integer.parseInt(oxygenSaturation.getValue());
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) ivDataValue.getLayoutParams();
                // Bar height in pixels is the reading times 4.5, truncated: a saturation of 98
                // gives 441. The reading is a string, so a non-numeric value throws
                // NumberFormatException.
                lp.height = (int) (oxygenSaturationValue * 4.5);
                ivDataValue.setLayoutParams(lp);
                dataImg = (position == oxygenSelectPosition) ? R.mipmap.ic_data_oxygen_saturation_deep : R.mipmap.ic_data_oxygen_saturation_shallow;
                tvDataTime.setAlpha(position == oxygenSelectPosition ? 1.0f : 0.5f);
                break;
            case 2:
                int pulseRateValue = Integer.parseInt(pulseRate.getValue());
                ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) ivDataValue.getLayoutParams();
                // Pulse uses the same scale, so a rate of 72 gives a bar 324 pixels tall.
                lp2.height = (int) (pulseRateValue * 4.5);
                ivDataValue.setLayoutParams(lp2);
                dataImg = (position == pulseSelectPosition) ? R.mipmap.ic_data_pulse_rate_deep : R.mipmap.ic_data_pulse_rate_shallow;
                tvDataTime.setAlpha(position == pulseSelectPosition ? 1.0f : 0.5f);
                break;
            case 3:
                // Fatigue bars keep their layout height, and only the image shows the state. The
                // numeric reading is mapped to a state label, which the cases below match to
                // moderate, normal, mild and severe images.
                String fatigueIndexString = AppUtil.getFatigueState(Integer.parseInt(fatigueIndex.getValue()));
                switch (fatigueIndexString) {
                    case "中度":
                        if (position == fatigueSelectPosition) {
                            dataImg = R.mipmap.ic_data_fatigue_index_moderate_deep;
                        } else {
                            dataImg = R.mipmap.ic_data_fatigue_index_moderate_shallow;
                        }
                        break;
                    case "正常":
                        if (position == fatigueSelectPosition) {
                            dataImg = R.mipmap.ic_data_fatigue_index_normal_deep;
                        } else {
                            dataImg = R.mipmap.ic_data_fatigue_index_normal_shallow;
                        }
                        break;
                    case "轻度":
                        if (position == fatigueSelectPosition) {
                            dataImg = R.mipmap.ic_data_fatigue_index_mild_deep;
                        } else {
                            dataImg = R.mipmap.ic_data_fatigue_index_mild_shallow;
                        }
                        break;
                    case "重度":
                        if (position == fatigueSelectPosition) {
                            dataImg = R.mipmap.ic_data_fatigue_index_severe_deep;
                        } else {
                            dataImg = R.mipmap.ic_data_fatigue_index_severe_shallow;
                        }
                        break;
                }
                tvDataTime.setAlpha(position == fatigueSelectPosition ? 1.0f : 0.5f);
                break;
        }
        // A value of -1 means no image was chosen. Either an unknown fatigue label or a pageType
        // outside 1 to 3 leaves the holder's previous image in place.
        if (-1 != dataImg) {
            ivDataValue.setImageResource(dataImg);
        }
        ConstraintLayout itemLayout = viewHolder.itemLayout;
        itemLayout.setOnClickListener(view -> {
            if (listener != null) {
                // The tap only reports the position. The highlight moves only when one of the
                // select setters is called.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero bars.
        return (healthCheckList == null || healthCheckList.size() <= 0) ? 0 : healthCheckList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDataTime;
        private ImageView ivDataValue;
        private ConstraintLayout itemLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDataTime = itemView.findViewById(R.id.tv_data_time);
            ivDataValue = itemView.findViewById(R.id.iv_data_chart);
            itemLayout = itemView.findViewById(R.id.layout_data);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
