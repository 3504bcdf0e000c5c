/*
 * Adapter that fills a RecyclerView grid from a list of ProgramListBean entries, using one item
 * layout for every cell. Each cell's icon and label come from ProgramUtil by adapter position,
 * while the bean at that position supplies only the command. A single OnItemClickListener, which
 * can be set after construction, receives the position and the command when a cell's root layout
 * is tapped.
 */
package com.melrirex.project628all.project_8602.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.ProgramUtil;

import java.util.List;

public class HomeAdapter8602 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = HomeAdapter8602.class.getSimpleName();

    /**
     * Used to inflate item views and to resolve program names, so it must be valid before the
     * first bind.
     */
    private Context mContext;
    private List<ProgramListBean> programList;
    private OnItemClickListener listener;

    public HomeAdapter8602(Context mContext, List<ProgramListBean> programList){
        this.mContext = mContext;
        this.programList = programList;
    }

    /**
     * Replaces the list reference and redraws every item; a null list is allowed and shows an
     * empty grid, because getItemCount returns 0.
     */
    public void setData(List<ProgramListBean> programList){
        this.programList = programList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_home_normal,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // These guards skip binding for a null or empty list or a null entry, so that cell keeps
        // whatever the recycled view last showed.
        if (programList == null){
            return;
        }
        if (programList.size() <= 0){
            return;
        }
        final ProgramListBean bean = programList.get(position);
        if (bean == null){
            return;
        }
        LogUtil.i(TAG, "onBindViewHolder --- program  = " + bean);
        ViewHolder itemHolder = (ViewHolder) holder;
        // The icon and the name are chosen by position rather than read from the bean, so they
        // only line up with the command when the list order matches ProgramUtil's 8602 ordering.
        itemHolder.ivItemIcon.setImageResource(ProgramUtil.get8602icon(position));
        String programName = ProgramUtil.get8602ProgramName(mContext,position);
        itemHolder.tvItemName.setText(programName);

        // The listener is read when the click happens, not when the item is bound, so calling
        // setListener after binding still takes effect; the captured bean provides the command.
        itemHolder.layoutItem.setOnClickListener(view -> {
            if (listener == null){
                return;
            }
            listener.onItemClick(position,bean.getCommand());
        });
    }

    @Override
    public int getItemCount() {
        if (programList == null){
            return 0;
        }
        if (programList.size() <= 0){
            return 0;
        }
        return programList.size();
    }

    /**
     * Caches the icon, the label and the clickable root layout of item_home_normal, so
     * findViewById runs only when the view is created.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView ivItemIcon;
        private TextView tvItemName;
        private ConstraintLayout layoutItem;
        private ViewHolder(View view){
            super(view);
            ivItemIcon = view.findViewById(R.id.iv_item_icon);
            tvItemName = view.findViewById(R.id.tv_item_name);
            layoutItem = view.findViewById(R.id.constraint_layout_item);
        }
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the hosting screen; the command is the raw string from
     * ProgramListBean.getCommand.
     */
    public interface OnItemClickListener{
        void onItemClick(int position,String command);
    }
}
