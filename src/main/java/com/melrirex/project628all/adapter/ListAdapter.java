/*
 * Shows ListBean entries as named rows with a check mark on the selected one. setData stores the
 * list without refreshing, and setSelectItem marks exactly one entry selected and redraws.
 * onBindViewHolder shows the mark from each bean's selected flag. Taps go to OnItemClickListener
 * with the position and name; the adapter does not select on tap, so setSelectItem must be called
 * for the mark to move.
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
import com.melrirex.project628all.bean.ListBean;

import java.util.List;

/**
 * 列表适配器
 */
public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;//上下文
    private List<ListBean> listBeanList;//列表数据
    private OnItemClickListener listener;//列表条目的点击监听器

    public ListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 设置数据
     *
     * @param listBeanList 列表数据
     */
    public void setData(List<ListBean> listBeanList) {
        // No notify call here, so the new list appears only after a later refresh such as
        // setSelectItem or a notifyDataSetChanged from the caller.
        this.listBeanList = listBeanList;
    }

    /**
     * 设置条目选中
     *
     * @param position 条目位置索引
     */
    public void setSelectItem(int position) {
        // Requires setData to have set a non-null list; a position outside the list, such as -1,
        // clears every selection.
        for (int i = 0; i < listBeanList.size(); i++) {
            listBeanList.get(i).setSelected(i == position);
        }
        // The full refresh redraws both the previously selected row and the newly selected one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new ViewHolder(inflater.inflate(R.layout.item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //数据为空则返回
        if (listBeanList == null) {
            return;
        }
        //数据列表为空则返回
        if (listBeanList.size() <= 0) {
            return;
        }
        //数据模型为空则返回
        ListBean listBean = listBeanList.get(position);
        if (listBean == null) {
            return;
        }
        ViewHolder holder1 = (ViewHolder) holder;
        //设置选中图标的可见性
        holder1.ivItemSelected.setVisibility(listBean.isSelected() ? View.VISIBLE : View.INVISIBLE);
        //设置条目名称
        if (position > (listBeanList.size() - 1)) {
            holder1.tvItemName.setText("");
        } else {
            // A non-empty name string wins; otherwise the text comes from the string resource id
            // returned by getNameRes.
            if (TextUtils.isEmpty(listBean.getName())) {
                holder1.tvItemName.setText(listBean.getNameRes());
            } else {
                holder1.tvItemName.setText(listBean.getName());
            }
        }

        //设置条目点击事件
        holder1.constraintLayoutItem.setOnClickListener(v -> {
            if (listener != null) {
                // The name passed is getName, not the resource text, so it is null or empty for
                // rows that display their resource name.
                listener.onItemClick(position, listBean.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero for a null or empty list.
        return listBeanList != null && listBeanList.size() > 0 ? listBeanList.size() : 0;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout constraintLayoutItem;
        private ImageView ivItemSelected;
        private TextView tvItemName;

        private ViewHolder(View itemView) {
            super(itemView);
            constraintLayoutItem = itemView.findViewById(R.id.constraint_layout_item);
            ivItemSelected = itemView.findViewById(R.id.iv_item_selected);
            tvItemName = itemView.findViewById(R.id.tv_item_name);
        }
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
         * Receives the tapped row's index and its name string.
         */
        void onItemClick(int position, String name);
    }
}
