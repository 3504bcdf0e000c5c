/*
 * Lists Light entries as tappable text items, with one switch item in the last slot.
 * getItemViewType picks the switch layout only for the final position, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills normal rows from the Light at that
 * position, while the switch row only wires its toggle callbacks. Both kinds of event go to one
 * OnItemClickListener set through setListener; the adapter only reads each Light's isSelect during
 * binding and never changes it.
 */
package com.melrirex.project628all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.Light;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.widget.SwitchView;

import java.util.List;

/**
 * 灯光控制的RecyclerView适配器
 */
public class LightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; any other
     * value throws.
     */
    private static final int TYPE_NORMAL = 1;//普通条目
    private static final int TYPE_SWITCH = 2;//开关条目
    private Context mContext;//上下文
    private List<Light> lightList;//灯光数据集合
    private OnItemClickListener listener;//列表各项条目的点击事件监听器

    /**
     * The list is kept by reference and must not be null, because getItemViewType reads its size
     * without a check.
     */
    public LightAdapter(Context mContext, List<Light> lightList) {
        this.mContext = mContext;
        this.lightList = lightList;
    }

    /**
     * 根据不同的条目位置，获取不同的条目类型
     *
     * @param position 条目位置索引
     * @return 条目布局类型
     */
    @Override
    public int getItemViewType(int position) {
        // The last index is always the switch row, so a list of 5 Lights gives normal rows at
        // positions 0–3 and a switch row at 4; the Light in the last slot is not drawn.
        return position == (lightList.size() - 1) ? TYPE_SWITCH : TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case TYPE_NORMAL:
                return new NormalItemViewHolder(inflater.inflate(R.layout.item_light_normal, parent, false));
            case TYPE_SWITCH:
                return new SwitchItemViewHolder(inflater.inflate(R.layout.item_light_switch, parent, false));
            default:
                // Not reached with the two types above; it guards against getItemViewType
                // returning a type that has no layout here.
                throw new IllegalArgumentException("不支持类型为" + viewType + "的布局类型");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalItemViewHolder) {
            //数据为空则返回
            if (lightList == null) {
                return;
            }
            //数据列表为空则返回
            if (lightList.size() <= 0) {
                return;
            }
            //数据模型为空则返回
            Light light = lightList.get(position);
            if (light == null) {
                return;
            }
            NormalItemViewHolder holder1 = (NormalItemViewHolder) holder;
            //设置条目名称和图标，条目是否被选中
            TextView tvItem = holder1.tvItem;
            // The Light's icon is placed above the text as a top compound drawable, set through
            // AppUtil with the app resources.
            AppUtil.setTextDrawableTop(mContext.getResources(), tvItem, light.getLightIcon());
            tvItem.setText(light.getLightName());
            // Selected state follows the Light's flag on every bind, so a recycled view never
            // keeps another row's selection.
            tvItem.setSelected(light.isSelect());
            //设置条目点击事件
            tvItem.setOnClickListener(v -> {
                if (listener != null) {
                    // Only the position is passed, so the listener resolves it against the list it
                    // gave the constructor.
                    listener.onNormalItemClick(position);
                }
            });
        } else if (holder instanceof SwitchItemViewHolder) {
            SwitchItemViewHolder holder2 = (SwitchItemViewHolder) holder;
            //设置开关状态切换时的监听器
            SwitchView switchView = holder2.btnSwitch;
            // Each bind sets a new listener that replaces the previous one, so only one callback
            // stays attached to the switch.
            switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                @Override
                public void toggleToOn(SwitchView view) {
                    if (listener != null) {
                        // Both directions call the same method with the switch itself, so the
                        // listener must read the new state from the SwitchView to tell on from
                        // off.
                        listener.onSwitchItemClick(switchView);
                    }
                }

                @Override
                public void toggleToOff(SwitchView view) {
                    if (listener != null) {
                        listener.onSwitchItemClick(switchView);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero for a null or empty list; otherwise the count includes the switch row.
        return lightList != null && lightList.size() > 0 ? lightList.size() : 0;
    }

    /**
     * 普通条目视图持有者类
     */
    private static class NormalItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvItem;

        private NormalItemViewHolder(View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_item_light);
        }
    }

    /**
     * 开关条目视图持有者类
     */
    private static class SwitchItemViewHolder extends RecyclerView.ViewHolder {
        private SwitchView btnSwitch;

        private SwitchItemViewHolder(View itemView) {
            super(itemView);
            btnSwitch = itemView.findViewById(R.id.btn_switch_light);
        }
    }

    /**
     * 获取列表条目点击监听器接口的实例
     *
     * @return 列表条目点击监听器接口的实例
     */
    public OnItemClickListener getListener() {
        return listener;
    }

    /**
     * 设置列表条目点击监听器接口的实例
     *
     * @param listener 列表条目点击监听器接口的实例
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 列表条目点击监听器接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the index of a tapped normal row.
         */
        void onNormalItemClick(int position);

        /**
         * Receives the switch after it toggled in either direction.
         */
        void onSwitchItemClick(SwitchView button);
    }
}
