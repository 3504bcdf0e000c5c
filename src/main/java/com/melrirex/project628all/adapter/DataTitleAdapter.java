/*
 * Lists title strings as tappable rows and passes the position of each tap to the
 * OnItemClickListener. setData replaces the list and rebinds every row. No selection is tracked,
 * and only the first row shows a line view.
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

public class DataTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> titleList;
    private Context mContext;
    private OnItemClickListener listener;

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<String> list) {
        this.titleList = list;
        notifyDataSetChanged();
    }

    public DataTitleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View itemView = inflater.inflate(R.layout.item_data_title, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (titleList == null) return;
        if (titleList.size() <= 0) return;
        String title = titleList.get(position);
        // A null title returns early, so a recycled row keeps its earlier text and line
        // visibility.
        if (title == null) return;
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(title);
        // Setting GONE on every row other than the first is needed because holders are recycled.
        // Without it, a holder that once bound position 0 would keep showing the line.
        viewHolder.viewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The position is captured at bind time. List changes go through setData, whose full
        // rebind refreshes it.
        viewHolder.itemLayout.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return (titleList == null || titleList.size() <= 0) ? 0 : titleList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private View viewLine;
        private ConstraintLayout itemLayout;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            viewLine = itemView.findViewById(R.id.view_line);
            itemLayout = itemView.findViewById(R.id.constraint_layout_title);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
