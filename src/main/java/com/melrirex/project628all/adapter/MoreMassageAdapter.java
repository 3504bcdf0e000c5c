/*
 * Shows the programs of one ProgramTypeListBean as icon tiles and tracks which one was tapped
 * last. setData replaces the program type and resets the current index to 0. A tap on a tile
 * records its index, sets the click flag on that program and clears it on all others, notifies the
 * listener and redraws. getCurrentProgram then returns a copy of the program at the recorded
 * index, so selection lives both in currentProgramPosition and in the beans' click flags.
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
import com.melrirex.project628all.bean.ProgramTypeListBean;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.ProgramUtil;

import java.util.List;

/**
 * 更多按摩项目的RecyclerView适配器
 */
public class MoreMassageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static String TAG = MoreMassageAdapter.class.getSimpleName();
    private Context mContext;//上下文
    private ProgramTypeListBean programType;//程序类型列表模型
    private OnItemClickListener listener;//列表条目点击监听器
    /**
     * Index into programType's program list; 0 after construction and after each setData, and
     * changed only by a tap.
     */
    private int currentProgramPosition = 0;//当前程序位置索引

    public MoreMassageAdapter(Context context) {
        mContext = context;
    }

    /**
     * 设置数据
     *
     * @param programType 程序类型列表数据模型
     */
    public void setData(ProgramTypeListBean programType) {
        this.programType = programType;
        // Only this index is reset; the click flags on the new beans are kept as they came in.
        currentProgramPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * 获取当前选中的程序模型数据副本
     *
     * @return 当前选中的程序模型数据副本
     */
    public ProgramListBean getCurrentProgram() {
        // Needs setData with a non-empty program list first; with a null programType or an empty
        // list this line throws.
        ProgramListBean program = programType.getProgramList().get(currentProgramPosition);
        LogUtil.i(TAG, "getCurrentProgram --- program = " + program);
        // Builds a new bean from eleven fields, so changes the caller makes to the result do not
        // touch the list entry; isClick is not among the arguments passed.
        ProgramListBean selectProgram = new ProgramListBean(program.getProgramId(),
                                                            program.getId(),
                                                            program.getName(),
                                                            program.getStatus(),
                                                            program.getRemarks(),
                                                            program.getCommand(),
                                                            program.getBluetooth(),
                                                            program.getIntensity(),
                                                            program.getType(),
                                                            program.getIcon(),
                                                            program.getIsNewCommand());
        return selectProgram;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new ViewHolder(inflater.inflate(R.layout.item_more_massage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //数据为空则返回
        if (programType == null) {
            return;
        }
        //程序列表为空则返回
        List<ProgramListBean> programList = programType.getProgramList();
        if (programList == null) {
            return;
        }
        //程序列表数据为空则返回
        if (programList.size() <= 0) {
            return;
        }
        //数据模型为空则返回
        ProgramListBean program = programList.get(position);
        if (program == null) {
            return;
        }
        LogUtil.i(TAG, "onBindViewHolder --- program = " + program);
        ViewHolder holder2 = (ViewHolder) holder;
        //设置程序项名称图标
        if (!TextUtils.isEmpty(program.getIcon())) {
            // The icon string is parsed as a drawable resource id, and a non-numeric value throws
            // NumberFormatException; the same id gives the display name through ProgramUtil.
            int icon = Integer.parseInt(program.getIcon());
            holder2.ivItemIcon.setImageResource(icon);
            holder2.tvItemName.setText(ProgramUtil.getProgramName(mContext, icon));
        } else {
            // Clearing both views matters because holders are reused; without it, a program with
            // no icon would show the icon and name of the row last bound to this holder.
            holder2.ivItemIcon.setImageDrawable(null);
            holder2.tvItemName.setText("");
        }
        //设置程序项是否被选中
        holder2.ivItemIcon.setSelected(program.isClick());
        //设置程序项点击事件
        holder2.layoutItem.setOnClickListener(v -> {
            // Stored first so getCurrentProgram already returns this program while the listener
            // runs.
            currentProgramPosition = position;
            for (int i = 0; i < programList.size(); i++) {
                // Exactly one program ends up flagged: tapping index 2 of a 4-item list sets the
                // flags to false, false, true, false.
                programList.get(i).setClick(position == i ? true : false);
            }
            if (listener != null) {
                listener.onItemClick(position, program);
            }
            // Redraws every tile so the old selection loses its selected state and the new one
            // gains it.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // Zero when the type, its list, or the list's contents are missing.
        return programType != null && programType.getProgramList() != null && programType.getProgramList().size() > 0 ? programType.getProgramList().size() : 0;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivItemIcon;
        private TextView tvItemName;
        private ConstraintLayout layoutItem;

        private ViewHolder(View itemView) {
            super(itemView);
            ivItemIcon = itemView.findViewById(R.id.iv_item_icon);
            tvItemName = itemView.findViewById(R.id.tv_item_name);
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
         * Receives the index and the list's own bean, not a copy like the one getCurrentProgram
         * returns.
         */
        void onItemClick(int position, ProgramListBean program);
    }
}
