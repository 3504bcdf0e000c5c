/*
 * Feeds an ExpandableListView of program categories as groups and their programs as children, and
 * lets the user toggle a selection for each program. setData supplies the categories, and
 * updateData stores a group's expanded state so its arrow icon matches. getAllSelect gathers every
 * selected program across all groups. Selection lives in each ProgramListBean's select flag, so
 * toggles made here change the caller's objects and persist across redraws. Group headers show a
 * title picked by position, the number of selected children and the bean's own total.
 */
package com.melrirex.project628all.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.bean.ProgramTypeListBean;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.DensityUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.ProgramUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName:AddProgramAdapter
 * Description:添加方案的adapter
 */
public class AddProgramAdapter extends BaseExpandableListAdapter {

    private static final String TAG = AddProgramAdapter.class.getSimpleName();

    private Context mContext;

    /**
     * Null until setData; the count methods then report 0, but getAllSelect and updateData read it
     * directly and need it set.
     */
    private List<ProgramTypeListBean> programTypeList;

    private Resources mResources;

    public AddProgramAdapter(Context mContext) {
        this.mContext = mContext;
        mResources = mContext.getResources();
    }

    public void setData(List<ProgramTypeListBean> programTypeList) {
        this.programTypeList = programTypeList;
        notifyDataSetChanged();
    }

    /**
     * Walks the groups in order and then the children in order, so the result keeps display order.
     * For example, groups [A selected, B] and [C selected] give [A, C]. Every group's program list
     * must be non-null.
     */
    public ArrayList<ProgramListBean> getAllSelect() {
        ArrayList<ProgramListBean> selectProgramList = new ArrayList<>();
        for (ProgramTypeListBean programTypeListBean : programTypeList) {
            List<ProgramListBean> programList = programTypeListBean.getProgramList();
            for (ProgramListBean programListBean : programList) {
                if (programListBean.isSelect()) {
                    LogUtil.i(TAG, "getAllSelect --- program = " + programListBean);
                    selectProgramList.add(programListBean);
                }
            }
        }
        LogUtil.i(TAG, "getAllSelect --- selectProgramList.size() = " + selectProgramList.size());
        return selectProgramList;
    }

    /**
     * Only the group at groupPosition changes, and a position outside the list changes nothing but
     * still redraws. The flag is read only by getGroupView to choose the arrow icon; this method
     * does not expand or collapse the group itself.
     */
    public void updateData(int groupPosition, boolean expand) {
        for (int i = 0; i < programTypeList.size(); i++) {
            ProgramTypeListBean programTypeListBean = programTypeList.get(i);
            if (i == groupPosition) {
                if (programTypeListBean.isExpandState() != expand) {
                    programTypeListBean.setExpandState(expand);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        if (programTypeList == null || programTypeList.size() <= 0)
            return 0;
        return programTypeList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (programTypeList == null || programTypeList.size() <= 0)
            return 0;
        List<ProgramListBean> programList = programTypeList.get(groupPosition).getProgramList();
        if (programList == null || programList.size() <= 0)
            return 0;
        return programList.size();
    }

    @Override
    public ProgramTypeListBean getGroup(int groupPosition) {
        return programTypeList.get(groupPosition);
    }

    @Override
    public ProgramListBean getChild(int groupPosition, int childPosition) {
        return programTypeList.get(groupPosition).getProgramList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat across groups; hasStableIds still reports
        // them as stable.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LogUtil.i(TAG, "getGroupView --- groupPosition = " + groupPosition);
        LogUtil.i(TAG, "getGroupView --- isExpanded = " + isExpanded);
        GroupViewHolder holder;
        // Standard view recycling: a new view gets its holder stored as a tag, and a reused view
        // reads the holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_add_program, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        if (programTypeList == null || programTypeList.size() <= 0)
            return convertView;
        ProgramTypeListBean programTypeListBean = programTypeList.get(groupPosition);
        if (programTypeListBean == null)
            return convertView;
        // Counts the selected children for the header; this needs the group's program list to be
        // non-null.
        int selectCount = 0;
        List<ProgramListBean> programList = programTypeListBean.getProgramList();
        for (ProgramListBean program : programList) {
            if (program.isSelect()) {
                selectCount = selectCount + 1;
            }
        }
        String title = "";
        // The title follows the group's position, not the bean. Groups 0 to 3 get theme, area,
        // effect and scenes, and any later group gets an empty title.
        switch (groupPosition) {
            case 0:
                title = mResources.getString(R.string.theme);
                break;
            case 1:
                title = mResources.getString(R.string.area);
                break;
            case 2:
                title = mResources.getString(R.string.effect);
                break;
            case 3:
                title = mResources.getString(R.string.scenes);
                break;
        }
        // Fills the format with the title, the selected count and the bean's totalNumber, which
        // comes from the bean rather than the list size. For example, group 1 with 2 selected and
        // a total of 10 gets area, 2 and 10.
        holder.tvTitle.setText(String.format(mResources.getString(R.string.add_program_title),
                title, selectCount, programTypeListBean.getTotalNumber()));
        String iconType = programTypeListBean.getIcon();
        // An empty icon or "-1" means no icon. Any other value is parsed as an int and passed
        // where child rows pass mipmap ids, and a non-numeric value throws NumberFormatException.
        if (!TextUtils.isEmpty(iconType) && !"-1".equals(iconType)) {
            AppUtil.setTextDrawableLeft(mResources, holder.tvTitle, Integer.parseInt(iconType));
        }
        holder.ivArrowDown.setImageResource(programTypeListBean.isExpandState() ?
                R.mipmap.ic_arrow_up : R.mipmap.ic_arrow_down);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LogUtil.i(TAG, "getChildView --- groupPosition = " + groupPosition);
        LogUtil.i(TAG, "getChildView --- childPosition = " + childPosition);
        LogUtil.i(TAG, "getChildView --- isLastChild = " + isLastChild);
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_add_program, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Also returns the bare view when groupPosition is past the end of the group list.
        if (programTypeList == null || programTypeList.size() <= groupPosition)
            return convertView;
        List<ProgramListBean> programList = programTypeList.get(groupPosition).getProgramList();
        if (programList == null || programList.size() <= 0)
            return convertView;
        ProgramListBean program = programList.get(childPosition);
        if (program == null)
            return convertView;
        LogUtil.i(TAG, "getChildView --- program = " + program);

        // The label comes from ProgramUtil with the parsed icon number; an empty icon leaves the
        // text as it was.
        if (!TextUtils.isEmpty(program.getIcon())) {
            childViewHolder.tvContent.setText(ProgramUtil.getProgramName(mContext,
                    Integer.parseInt(program.getIcon())));
        }

        ImageView divider = childViewHolder.ivDivider;
        // The divider gets a left margin of 0 for the last child in a group, so its line spans the
        // full width, and 40dp converted to pixels for every other child. The layout params must
        // be RelativeLayout ones or the cast fails.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) divider.getLayoutParams();
        //修改分割线的左边距
        int dp40 = 0;
        //是不是最后一个孩子，是，则无需间距
        if (isLastChild) {
            lp.leftMargin = dp40;
            divider.setLayoutParams(lp);
        } else {
            dp40 = DensityUtil.dip2px(mContext, 40);
            lp.leftMargin = dp40;
            divider.setLayoutParams(lp);
        }

        // The left icon mirrors the program's select flag, so a recycled view always shows the
        // state of the program now bound to it.
        AppUtil.setTextDrawableLeft(mResources, childViewHolder.tvContent, program.isSelect() ?
                R.mipmap.ic_choose_selected : R.mipmap.ic_choose_normal);

        // The click reads the program again from the list captured at bind time, flips its flag
        // and updates the icon at once. It then redraws everything so the group header count
        // changes too; for example, "2 of 10" becomes 3.
        convertView.setOnClickListener(view -> {
            ProgramListBean clickedProgram = programList.get(childPosition);
            clickedProgram.setSelect(!clickedProgram.isSelect());
            AppUtil.setTextDrawableLeft(mResources, childViewHolder.tvContent, clickedProgram.isSelect() ?
                    R.mipmap.ic_choose_selected : R.mipmap.ic_choose_normal);
            notifyDataSetChanged();
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the header's title text and arrow image for recycled group views.
     */
    private static class GroupViewHolder {
        private TextView tvTitle;
        private ImageView ivArrowDown;

        private GroupViewHolder(View itemView) {
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivArrowDown = itemView.findViewById(R.id.iv_arrow_adjust);
        }
    }

    /**
     * Caches the label and divider of a child row for recycled views.
     */
    private static class ChildViewHolder {
        private TextView tvContent;

        private ImageView ivDivider;

        private ChildViewHolder(View itemView) {
            tvContent = itemView.findViewById(R.id.tv_content);
            ivDivider = itemView.findViewById(R.id.iv_divider);
        }
    }
}
