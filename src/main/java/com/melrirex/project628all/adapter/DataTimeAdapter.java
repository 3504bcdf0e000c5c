/*
 * Shows a row of time labels in which one selected label is fully opaque and the rest are
 * half-transparent. setData replaces the labels and setMassageSelectPosition moves the highlight;
 * both rebind every row. Taps report the row position to the OnItemClickListener without changing
 * the selection.
 */
package com.melrirex.project628all.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;

import java.util.List;

public class DataTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> timeList;
    private Context mContext;
    private OnItemClickListener listener;
    /**
     * Defaults to 0, so the first label is highlighted until another position is set. A value
     * outside the list highlights no label.
     */
    private int massageSelectPosition;

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<String> list) {
        this.timeList = list;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMassageSelectPosition(int massageSelectPosition) {
        this.massageSelectPosition = massageSelectPosition;
        notifyDataSetChanged();
    }

    public DataTimeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View itemView = inflater.inflate(R.layout.item_data_time, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (timeList == null) return;
        if (timeList.size() <= 0) return;
        String time = timeList.get(position);
        // A null entry returns early, leaving a recycled row showing its earlier text and opacity.
        if (time == null) return;
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvDataTime.setText(time);
        viewHolder.tvDataTime.setAlpha(position == massageSelectPosition ? 1.0f : 0.5f);
        // The position is captured at bind time. It stays correct because every data or selection
        // change goes through a full rebind.
        viewHolder.itemLayout.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return (timeList == null || timeList.size() <= 0) ? 0 : timeList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDataTime;
        private ConstraintLayout itemLayout;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDataTime = itemView.findViewById(R.id.tv_data_time);
            itemLayout = itemView.findViewById(R.id.constraint_layout_time);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
