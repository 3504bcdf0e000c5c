/*
 * Lets the user pick massage programs grouped by type and returns the picks to the screen that
 * opened it. initView sets up an ExpandableListView and first reads programs from a local database
 * table. If that table has rows, initLocalData regroups them into four fixed types. Otherwise
 * AllProgramPresenterImpl fetches the full list, and getAllProgramListSuccess filters it, numbers
 * it, saves it to the same table and shows it. Both paths give the adapter a list of
 * ProgramTypeListBean groups. Tapping the right-hand title text sends the adapter's selection back
 * with RESULT_CODE_ADD_PROGRAM and closes the screen.
 */
package com.melrirex.project628all.ui.home.add;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.AddProgramAdapter;
import com.melrirex.project628all.bean.AllProgram;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.bean.ProgramTypeListBean;
import com.melrirex.project628all.database.DaoManager;
import com.melrirex.project628all.ui.base.AllProgramPresenterImpl;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.base.IAllProgramView;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.Constants;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.ProgramUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加程序
 */
public class AddProgramActivity extends BaseActivity implements IAllProgramView, View.OnClickListener {

    private static final String TAG = AddProgramActivity.class.getSimpleName();
    private AddProgramAdapter adapter;
    private DaoManager daoManager;
    /**
     * Holds the flat list of cached programs. The database query can replace it with null, so both
     * initLocalData and getAllProgramListSuccess check for null before using it.
     */
    private List<ProgramListBean> localProgramList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_add_program;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setTitleText(R.string.title_add_program);
        titleBar.setBackListener(this);
        titleBar.setRightText(R.string.dialog_sure, R.color.color_blue);
        titleBar.setRightTextListener(this);
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);
        showTopDivider(true);
        daoManager = DaoManager.getInstance(this);
        adapter = new AddProgramAdapter(this);
        ExpandableListView expandableListView = findViewById(R.id.expandable_list_view);
        expandableListView.setAdapter(adapter);
        // 默认展开第一组
        expandableListView.expandGroup(0);
        // 设置父项点击监听
        expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            // The listener runs before the list toggles the group, so negating the current state
            // gives the state after the click; returning false lets the list carry out the expand
            // or collapse itself.
            adapter.updateData(groupPosition, !parent.isGroupExpanded(groupPosition));
            return false;
        });
        // Returning true consumes every child click, so the list does no default handling for
        // children.
        expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> true);
        String centerVersion = AppUtil.getCentralVersion();
        LogUtil.i(TAG, "AddProgram ---中心板版本号--- centerVersion = " + centerVersion);
        // The query is keyed by the table name and AppUtil.getIsNewCommand(); a null or empty
        // result falls through to a network fetch.
        localProgramList = daoManager.queryAddProgram(AppUtil.getTableName(3), AppUtil.getIsNewCommand());
        if (null != localProgramList && localProgramList.size() > 0) {
            LogUtil.i(TAG, "initView --- localProgramList.size() = " + localProgramList.size());
            initLocalData();
        } else {
            new AllProgramPresenterImpl(this, this).getAllProgramList();
        }
    }

    private void initLocalData() {
        if (null == localProgramList) return;
        if (localProgramList.size() <= 0) return;
        LogUtil.i(TAG, "initLocalData --- localProgramList.size() = " + localProgramList.size());
        List<ProgramListBean> themeProgramList = new ArrayList<>();
        List<ProgramListBean> areaProgramList = new ArrayList<>();
        List<ProgramListBean> efficacyProgramList = new ArrayList<>();
        List<ProgramListBean> sceneProgramList = new ArrayList<>();
        for (ProgramListBean program : localProgramList) {
            // Programs with an empty type name, or with a name outside the four known types, are
            // left out of every group.
            if (!TextUtils.isEmpty(program.getProgramTypeName())) {
                switch (program.getProgramTypeName()) {
                    case "主题":
                        themeProgramList.add(program);
                        break;
                    case "区域":
                        areaProgramList.add(program);
                        break;
                    case "功效":
                        efficacyProgramList.add(program);
                        break;
                    case "场景":
                        sceneProgramList.add(program);
                        break;
                    default:
                        break;
                }
            }
        }
        // The groups are built in a fixed order with ids 2 to 5, and only the theme group starts
        // expanded. Each group's icon comes from its first program, or is empty when the group
        // has no cached program.
        ProgramTypeListBean theme = new ProgramTypeListBean();
        theme.setId(2);
        theme.setName("主题");
        theme.setIcon(themeProgramList.isEmpty() ? "" : themeProgramList.get(0).getProgramTypeIcon());
        // Selection counts come from the flags stored with each cached program, so selections made
        // earlier are kept when the screen reopens.
        theme.setSelectNumber(getSelectNumber(themeProgramList));
        theme.setTotalNumber(themeProgramList.size());
        theme.setExpandState(true);
        theme.setProgramList(themeProgramList);
        ProgramTypeListBean area = new ProgramTypeListBean();
        area.setId(3);
        area.setName("区域");
        area.setIcon(areaProgramList.isEmpty() ? "" : areaProgramList.get(0).getProgramTypeIcon());
        area.setSelectNumber(getSelectNumber(areaProgramList));
        area.setTotalNumber(areaProgramList.size());
        area.setExpandState(false);
        area.setProgramList(areaProgramList);
        ProgramTypeListBean efficacy = new ProgramTypeListBean();
        efficacy.setId(4);
        efficacy.setName("功效");
        efficacy.setIcon(efficacyProgramList.isEmpty() ? "" : efficacyProgramList.get(0).getProgramTypeIcon());
        efficacy.setSelectNumber(getSelectNumber(efficacyProgramList));
        efficacy.setTotalNumber(efficacyProgramList.size());
        efficacy.setExpandState(false);
        efficacy.setProgramList(efficacyProgramList);
        ProgramTypeListBean scene = new ProgramTypeListBean();
        scene.setId(5);
        scene.setName("场景");
        scene.setIcon(sceneProgramList.isEmpty() ? "" : sceneProgramList.get(0).getProgramTypeIcon());
        scene.setSelectNumber(getSelectNumber(sceneProgramList));
        scene.setTotalNumber(sceneProgramList.size());
        scene.setExpandState(false);
        scene.setProgramList(sceneProgramList);
        List<ProgramTypeListBean> programTypeList = new ArrayList<>();
        programTypeList.add(theme);
        programTypeList.add(area);
        programTypeList.add(efficacy);
        programTypeList.add(scene);
        for (ProgramTypeListBean program : programTypeList) {
            LogUtil.i(TAG, "initView --- program = " + program);
        }
        // All four groups are passed even when some are empty; an empty group then shows a total
        // of 0 and an empty icon.
        adapter.setData(programTypeList);
    }

    /**
     * 获取选中的数量
     *
     * @param programList 按摩程序列表
     * @return 选中的数量
     */
    private int getSelectNumber(List<ProgramListBean> programList) {
        // Counts programs whose isSelect flag is set: for three programs with two selected the
        // result is 2, and an empty list gives 0.
        int selectNumber = 0;
        for (ProgramListBean program : programList) {
            if (program.isSelect()) {
                selectNumber++;
            }
        }
        return selectNumber;
    }

    @Override
    public void getAllProgramListSuccess(AllProgram allProgram) {
        LogUtil.i(TAG, "getAllProgramListSuccess --- 获取所有按摩程序列表成功");
        // A null response leaves the adapter and the database untouched.
        if (null == allProgram) return;
        List<ProgramTypeListBean> programTypeList = new ArrayList<>();
        List<ProgramTypeListBean> programTypeListTemp = allProgram.getProgramTypeList();
        if (programTypeListTemp != null && programTypeListTemp.size() > 0) {
            for (ProgramTypeListBean program : programTypeListTemp) {
                if (null != program) {
                    String name = program.getName();
                    if (!TextUtils.isEmpty(name)) {
                        // The "默认" and "专属" groups and any group without a name are dropped; every
                        // other group is kept.
                        if (!name.equals("默认") && !name.equals("专属")) {
                            List<ProgramListBean> programChild = new ArrayList<>();
                            if (name.equals("主题")) {
                                // 设置主题类型展开
                                program.setExpandState(true);
                                // Only the theme group's children are rebuilt. For type code
                                // "628D" the filter also drops children with an empty name, while
                                // for other type codes every child is kept.
                                for (ProgramListBean child : program.getProgramList()) {
                                    // 628D 机型过滤掉"上班族"程序
                                    if (AppUtil.getTypeCode().equals("628D")) {
                                        if (!TextUtils.isEmpty(child.getName()) && !child.getName().equals("上班族")) {
                                            programChild.add(child);
                                        }
                                    } else {
                                        programChild.add(child);
                                    }
                                }
                                program.setProgramList(programChild);
                            } else {
                                // 其他类型不展开
                                program.setExpandState(false);
                            }
                            programTypeList.add(program);
                        }
                    }
                }
            }
        }
        int isNewCommand = AppUtil.getIsNewCommand();
        int pos = 0;
        for (ProgramTypeListBean programTemp : programTypeList) {
            // A null group name becomes "", so no icon is set and each of its programs stores an
            // empty type name, which initLocalData later skips.
            String programTypeName = TextUtils.isEmpty(programTemp.getName()) ? "" : programTemp.getName();
            if (!TextUtils.isEmpty(programTypeName)) {
                programTemp.setIcon(ProgramUtil.getProgramTypeIcon(programTypeName));
            }
            programTemp.setTotalNumber(programTemp.getProgramList().size());
            for (int i = 0; i < programTemp.getProgramList().size(); i++) {
                ProgramListBean program = programTemp.getProgramList().get(i);
                // Ids run on across groups because pos holds the number of programs in earlier
                // groups: groups of 4 and 3 give ids 0 to 3 and 4 to 6.
                program.setProgramId((long) (pos + i));
                // Every fetched program starts unselected, so a fresh list shows zero selections
                // in every group.
                program.setSelect(false);
                if (!TextUtils.isEmpty(program.getName())) {
                    program.setIcon(ProgramUtil.getProgramIcon(program.getName()));
                }
                program.setProgramTypeId(programTemp.getId());
                program.setProgramTypeName(programTypeName);
                // Copying the group icon onto each program lets initLocalData rebuild a group's
                // icon from its first cached program.
                program.setProgramTypeIcon(TextUtils.isEmpty(programTemp.getIcon()) ? "" : programTemp.getIcon());
                // This is the same value initView passes to queryAddProgram when it reads the
                // cache.
                program.setIsNewCommand(isNewCommand);
                LogUtil.i(TAG, "getAllProgramListSuccess --- program = " + program);
            }
            pos += programTemp.getProgramList().size();
        }
        // The earlier query may have returned null, so the list is recreated before the flattened
        // programs are appended.
        if (localProgramList == null) {
            localProgramList = new ArrayList<>();
        }
        for (ProgramTypeListBean type : programTypeList) {
            localProgramList.addAll(type.getProgramList());
        }
        LogUtil.i(TAG, "getAllProgramListSuccess --- localProgramList.size() = " + localProgramList.size());
        // The processed groups are written to the same table (getTableName(3)) that initView reads
        // from.
        daoManager.insertAddProgram(AppUtil.getTableName(3), programTypeList);
        adapter.setData(programTypeList);
    }

    @Override
    public void getAllProgramListFailure() {
        LogUtil.i(TAG, "getAllProgramListFailure --- 获取按摩程序列表失败");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right) {
            Intent intent = new Intent();
            // The adapter's selection goes back to the caller under the key "selectProgramList".
            intent.putExtra("selectProgramList", adapter.getAllSelect());
            // The result uses the RESULT_CODE_ADD_PROGRAM value from Constants rather than
            // RESULT_OK, so the caller has to check for that code.
            setResult(Constants.RESULT_CODE_ADD_PROGRAM, intent);
            adapter.notifyDataSetChanged();
            finish();
        }
    }
}
