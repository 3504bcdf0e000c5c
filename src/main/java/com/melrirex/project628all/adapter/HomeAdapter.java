/*
 * Shows a list of ProgramListBean entries as icon-and-name tiles and reports taps through
 * OnItemClickListener. setData swaps the whole list and triggers a full redraw. onBindViewHolder
 * reads the bean at the bound position, turns its icon string into a drawable resource id, and
 * gets the display name from that id through ProgramUtil. The listener is read at click time, so
 * it can be set before or after the data.
 */
package com.melrirex.project628all.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.ProgramUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页RecyclerView适配器
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static String TAG = HomeAdapter.class.getSimpleName();
    private Context mContext;//上下文
    /**
     * Starts as an empty list so getItemCount returns 0 before setData is called; setData may also
     * replace it with null, which the count and bind paths treat as empty.
     */
    private List<ProgramListBean> programList = new ArrayList<>();//程序列表数据
    private OnItemClickListener listener;//列表条目点击监听器

    public HomeAdapter(Context context) {
        mContext = context;
    }

    /**
     * 设置数据
     *
     * @param programList 程序列表数据
     */
    public void setData(List<ProgramListBean> programList) {
        // The caller's list is stored by reference, so later changes the caller makes to it show
        // up at the next redraw.
        this.programList = programList;
        notifyDataSetChanged();
    }

    /**
     * 获取数据
     *
     * @return 程序列表数据
     */
    public List<ProgramListBean> getData() {
        return programList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new ViewHolder(inflater.inflate(R.layout.item_home_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //数据为空则返回
        if (programList == null) {
            return;
        }
        //数据列表为空则返回
        if (programList.size() <= 0) {
            return;
        }
        //数据模型为空则返回
        ProgramListBean program = programList.get(position);
        if (program == null) {
            // A null entry leaves its row unbound, keeping whatever the holder showed when
            // inflated or last bound.
            return;
        }
        LogUtil.i(TAG, "onBindViewHolder --- position  = " + position);
        LogUtil.i(TAG, "onBindViewHolder --- program  = " + program);
        ViewHolder holder2 = (ViewHolder) holder;
        //设置条目图标和名称
        if (!TextUtils.isEmpty(program.getIcon())) {
            // The icon string must hold a drawable resource id in decimal, or parseInt throws
            // NumberFormatException; an empty icon leaves both the image and the name unchanged.
            int icon = Integer.parseInt(program.getIcon());
            holder2.ivItemIcon.setImageResource(icon);
            holder2.tvItemName.setText(ProgramUtil.getProgramName(mContext, icon));
        }
        //设置五星是否可见
        if (position == 1 && !TextUtils.isEmpty(program.getName()) && program.getName().equals("智能按摩") ) {
            // Only the item at position 1 whose name is exactly 智能按摩 shows the star; every other
            // row hides it explicitly, so a recycled holder never keeps a star it showed before.
            holder2.ivStar.setVisibility(View.VISIBLE);
        } else {
            holder2.ivStar.setVisibility(View.GONE);
        }
        //设置条目点击事件
        holder2.layoutItem.setOnClickListener(v -> {
            if (listener != null) {
                // position and program are captured when the row is bound, and the listener
                // receives the program's command string rather than the bean.
                listener.onItemClick(position, program.getCommand());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so onBindViewHolder is not called when there is
        // nothing to show.
        return programList != null && programList.size() > 0 ? programList.size() : 0;
    }

    /**
     * Holds the views of item_home_normal so binding avoids repeated findViewById lookups.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivItemIcon;
        private TextView tvItemName;
        private ImageView ivStar;
        private ConstraintLayout layoutItem;

        private ViewHolder(View itemView) {
            super(itemView);
            ivItemIcon = itemView.findViewById(R.id.iv_item_icon);
            tvItemName = itemView.findViewById(R.id.tv_item_name);
            ivStar = itemView.findViewById(R.id.iv_item_star);
            layoutItem = itemView.findViewById(R.id.constraint_layout_item);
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
         * Receives the row position and the command string of the tapped program.
         */
        void onItemClick(int position, String programCommand);
    }
}
