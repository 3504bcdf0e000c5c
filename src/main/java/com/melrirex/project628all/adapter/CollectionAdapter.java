/*
 * Shows a list of CollectProgram entries as rows with a label, a top icon and a delete area.
 * Callers pass the list in through setData and register an OnItemClickListener. Row taps and
 * delete taps come back to that listener with the bound position. removeData then drops an entry
 * and rebinds every row. Labels and icons come from ProgramUtil lookups keyed by the entry's
 * program name, and a default program icon is used when a lookup gives nothing.
 */
package com.melrirex.project628all.adapter;

import android.annotation.SuppressLint;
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
import com.melrirex.project628all.bean.CollectProgram;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.ProgramUtil;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held by reference and not copied, so removeData also changes the caller's list.
     */
    private List<CollectProgram> collectList;
    private Context mContext;
    private OnItemClickListener listener;

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<CollectProgram> list) {
        this.collectList = list;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void removeData(int position) {
        // Removes by value through List.remove(Object). If an equal entry sits earlier in the
        // list, that earlier one is dropped instead. An out-of-range position throws from get.
        collectList.remove(collectList.get(position));
        // A full rebind is needed because every row's click lambdas captured their position at
        // bind time, and rows after the removed one have shifted by one.
        notifyDataSetChanged();
    }

    public CollectionAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View itemView = inflater.inflate(R.layout.item_collection, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (collectList == null) return;
        if (collectList.size() <= 0) return;
        CollectProgram collectProgram = collectList.get(position);
        if (collectProgram == null) return;
        ViewHolder viewHolder = (ViewHolder) holder;
        // The program name is the lookup key. The label shows the resolved display name, or the
        // raw key when the lookup returns an empty result.
        String command = collectProgram.getProgramName();
        if (!TextUtils.isEmpty(command)) {
            String programName = ProgramUtil.getProgramName(mContext, command);
            viewHolder.tvItem.setText(TextUtils.isEmpty(programName) ? command : programName);
            String icon = ProgramUtil.getProgramIcon(command);
            // A non-empty icon string is parsed as a drawable resource id, so a non-numeric string
            // throws NumberFormatException. An empty one falls back to the default program icon.
            AppUtil.setTextDrawableTop(mContext.getResources(), viewHolder.tvItem, TextUtils.isEmpty(icon) ? R.drawable.ic_home_intelligent_program : Integer.parseInt(icon));
        } else {
            viewHolder.tvItem.setText("");
            AppUtil.setTextDrawableTop(mContext.getResources(), viewHolder.tvItem, R.drawable.ic_home_intelligent_program);
        }
        ConstraintLayout collectLayout = viewHolder.layoutItem;
        ConstraintLayout deleteLayout = viewHolder.layoutDelete;
        // Whether the delete area shows comes from each entry's own flag, so delete mode is driven
        // by the data rather than by the adapter.
        deleteLayout.setVisibility(collectProgram.isShowDelete() ? View.VISIBLE : View.GONE);
        // Setting a click listener also makes collectLayout clickable again. This undoes the
        // delete-area tap below each time the row is rebound.
        collectLayout.setOnClickListener(view -> {
            if (listener != null) {
                // Reports the entry's command, which is a different field from the program name
                // used for display.
                listener.onItemClick(position, collectProgram.getCommand());
            }
        });
        viewHolder.ivDelete.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDeleteItem(position);
            }
        });
        // Tapping the delete area disables the item tap for this row view until the row is bound
        // again.
        deleteLayout.setOnClickListener(view -> collectLayout.setClickable(false));
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder is never called before setData
        // supplies entries.
        return (collectList == null || collectList.size() <= 0) ? 0 : collectList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String command);

        void onDeleteItem(int position);
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvItem;
        private ImageView ivDelete;
        private ConstraintLayout layoutItem, layoutDelete;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_item_collection);
            ivDelete = itemView.findViewById(R.id.iv_delete_collection);
            layoutItem = itemView.findViewById(R.id.constraint_layout_collect);
            layoutDelete = itemView.findViewById(R.id.constraint_layout_delete);
        }
    }
}
