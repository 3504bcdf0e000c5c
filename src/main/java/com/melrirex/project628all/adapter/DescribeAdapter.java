/*
 * Lists description strings fixed at construction and sets each row's TextView selected state from
 * a list of row positions. The strings never change after construction. updateAcupointData swaps
 * in a new position list and rebinds every row. The adapter has no click handling.
 */
package com.melrirex.project628all.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;

import java.util.List;

public class DescribeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> dataList;
    /**
     * Holds row indexes rather than data values, and each entry is compared against the bound
     * row's position.
     */
    private List<Integer> acupointList;

    @SuppressLint("NotifyDataSetChanged")
    public void updateAcupointData(List<Integer> acupointList) {
        this.acupointList = acupointList;
        notifyDataSetChanged();
    }

    public DescribeAdapter(Context mContext, List<String> dataList, List<Integer> acupointList) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.acupointList = acupointList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View itemView = inflater.inflate(R.layout.item_describe, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (dataList == null) return;
        if (dataList.size() <= 0) return;
        //获取数据实体
        String ctx = dataList.get(position);
        // A null entry returns early, leaving a recycled row's text and selected state as they
        // were.
        if (ctx == null) return;
        ViewHolder viewHolder = (ViewHolder) holder;
        TextView tvDescribe = viewHolder.tvDescribe;
        tvDescribe.setText(ctx);
        // A null position list skips this block, so rows keep whatever selected state their
        // recycled views already had.
        if (acupointList != null) {
            int acupointSize = acupointList.size();
            // Only lists of one or two positions select rows. An empty or longer list
            // clears each row's selected state.
            switch (acupointSize) {
                case 1:
                    // The Integer is unboxed for the comparison with position. For example, the
                    // list [2] selects only the third row.
                    tvDescribe.setSelected(position == acupointList.get(0));
                    break;
                case 2:
                    // For example, the list [0, 3] selects the first and fourth rows, and every
                    // other row is cleared.
                    tvDescribe.setSelected(position == acupointList.get(0) || position == acupointList.get(1));
                    break;
                default:
                    tvDescribe.setSelected(false);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return (dataList == null || dataList.size() <= 0) ? 0 : dataList.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDescribe;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDescribe = itemView.findViewById(R.id.tv_describe);
        }
    }
}
