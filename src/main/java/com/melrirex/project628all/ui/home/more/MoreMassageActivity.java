/*
 * Lists massage programs one category at a time in a fixed three-column grid, shows the selected
 * program's description and intensity pips, and sends that program to the chair when the start
 * button is pressed. initView first reads stored programs from the database. Only when none are
 * stored does it ask AllProgramPresenterImpl for them; the success callback tags each program with
 * its category and icon, appends them to localProgramList and writes them to the database.
 * localProgramList is the shared source that getCurrentProgram filters by category name whenever a
 * category button is clicked or data arrives. updateMassageDescribe is the single place that
 * writes the description text and pips.
 */
package com.melrirex.project628all.ui.home.more;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.MoreMassageAdapter;
import com.melrirex.project628all.bean.AllProgram;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.bean.ProgramTypeListBean;
import com.melrirex.project628all.database.DaoManager;
import com.melrirex.project628all.ui.base.AllProgramPresenterImpl;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.base.IAllProgramView;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.ProgramUtil;

import java.util.ArrayList;
import java.util.List;

public class MoreMassageActivity extends BaseActivity implements IAllProgramView, View.OnClickListener {
    private static final String TAG = MoreMassageActivity.class.getSimpleName();

    private DaoManager daoManager;

    /**
     * Flat list of the programs of every category. initView replaces it with the database result,
     * the network result extends it, and getCurrentProgram filters it per category.
     */
    private List<ProgramListBean> localProgramList = new ArrayList<>();//本地数据库程序列表
    private MoreMassageAdapter adapter;

    private TextView tvRemarks;
    private ImageView ivIntensityOne, ivIntensityTwo, ivIntensityThree, ivIntensityFour;
    private RecyclerView recyclerView;

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        titleBar.setTitleText(R.string.more_massage);
        titleBar.setBackListener(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_more_massage;
    }

    @Override
    public void initView(int framgmentIndex) {
        super.initView(framgmentIndex);

        // Must be set before the database query below and before getAllProgramListSuccess stores
        // results.
        daoManager = DaoManager.getInstance(this);// 获取dao管理类
        findViewById(R.id.rb_exclusive).setOnClickListener(this);//专属
        findViewById(R.id.rb_theme).setOnClickListener(this);//主题
        findViewById(R.id.rb_area).setOnClickListener(this);//区域
        findViewById(R.id.rb_effect).setOnClickListener(this);//功效
        findViewById(R.id.rb_scenes).setOnClickListener(this);//场景
        tvRemarks = findViewById(R.id.tv_remarks);//按摩程序说明
        ivIntensityOne = findViewById(R.id.iv_strength_one);//按摩程序强度
        ivIntensityTwo = findViewById(R.id.iv_intensity_two);//按摩程序强度
        ivIntensityThree = findViewById(R.id.iv_intensity_three);//按摩程序强度
        ivIntensityFour = findViewById(R.id.iv_intensity_four);//按摩程序强度
        findViewById(R.id.btn_start_massage).setOnClickListener(this);//开始按摩

        adapter = new MoreMassageAdapter(this);//所有按摩程序
        adapter.setListener(new MoreMassageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ProgramListBean program) {
                LogUtil.i(TAG, "onItemClick --- position = " + position);
                LogUtil.i(TAG, "onItemClick --- program = " + program);
                // A tapped item only updates the bottom description and pips; the program sent on
                // start is read from adapter.getCurrentProgram in onClick.
                updateMassageDescribe(program.getIcon(), program.getIntensity());
            }
        });
        recyclerView = findViewById(R.id.recycle_view_more_massage);//更多按摩页
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 15 pixel left gap to items outside the first column. Position 4 gives 4 %
                // 3 = 1 and is offset; position 3 gives 0 and is not.
                if (parent.getChildAdapterPosition(view) % 3 != 0) {
                    outRect.left = 15;
                }
            }
        });
        // Both scroll directions are turned off, so the grid never scrolls and items beyond its
        // bounds cannot be reached by scrolling.
        GridLayoutManager manager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);

        // The version is only logged here.
        String centerVersion = AppUtil.getCentralVersion();// 获取中心板版本号
        LogUtil.i(TAG, "MoreProgram ---中心板版本号--- centerVersion = " + centerVersion);

        // 操作数据库，
        localProgramList = daoManager.queryMoreProgram(AppUtil.getTableName(2), AppUtil.getIsNewCommand());
        // The query above reads table index 2, filtered by the current new-command flag;
        // getAllProgramListSuccess writes to the same table. An empty result starts a network load
        // whose callbacks fill the grid later.
        if (localProgramList == null || localProgramList.size() <= 0) { //数据库没有数据

            new AllProgramPresenterImpl(this, this).getAllProgramList();

        } else {
            // This path does not go through updateData, so the first item is not re-marked as
            // clicked and the selection flags come from the stored records.
            adapter.setData(getCurrentProgram("专属"));// 更新数据
        }
    }

    /**
     * Handles category switches. It marks only the first program as clicked, shows that program's
     * description and pips, and hands the list to the adapter. A null category, or one with no
     * programs, returns before setData, so the grid keeps the previous category's items.
     */
    private void updateData(ProgramTypeListBean programTypeList) {
        if (programTypeList == null) return;
        List<ProgramListBean> programList = programTypeList.getProgramList();
        if (programList == null || programList.size() <= 0) return;
        for (int i = 0; i < programList.size(); i++) {
            programList.get(i).setClick(i == 0);
        }

        //计算第一个程序里面的配置用于底部设置说明和强度
        ProgramListBean program = programList.get(0);
        updateMassageDescribe(program.getIcon(), program.getIntensity());
        adapter.setData(programTypeList);
        // Setting the adapter again makes the grid drop and rebind all its item views, so the
        // changed click flags are drawn.
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取@type 类型的按摩程序
     */
    private ProgramTypeListBean getCurrentProgram(String type) {
        // Matching is an exact string comparison on the program's type name. Programs without a
        // type name never match, and an empty local list yields a category with an empty program
        // list.
        List<ProgramListBean> list = new ArrayList<>();
        for (int i = 0; i < localProgramList.size(); i++) {
            ProgramListBean programListBean = localProgramList.get(i);
            // The description and pips are set from the first program of the whole list, not of
            // the filtered one; updateData overwrites them afterwards with the filtered list's
            // first program.
            if (i == 0) {
                updateMassageDescribe(programListBean.getIcon(), programListBean.getIntensity());
            }
            if (!TextUtils.isEmpty(programListBean.getProgramTypeName()) && programListBean.getProgramTypeName().equals(type)) {
                list.add(programListBean);
            }
        }
        ProgramTypeListBean programTypeListBean = new ProgramTypeListBean();
        programTypeListBean.setName(type);
        programTypeListBean.setProgramList(list);
        return programTypeListBean;
    }

    /**
     * 更新UI
     */
    private void updateMassageDescribe(String icon, int intensity) {
        LogUtil.i(TAG, "updateMassageDescribe --- intensity = " + intensity);
        // The icon must be a decimal number string, because Integer.parseInt throws
        // NumberFormatException otherwise. An empty or null icon leaves the previous remark text
        // in place.
        if (!TextUtils.isEmpty(icon)) {
            tvRemarks.setText(ProgramUtil.getProgramRemark(this, Integer.parseInt(icon)));
        }

        // Intensity n from 1 to 4 fills the first n pips; for example, 3 gives three selected pips
        // and a normal fourth. Any other value, including 0, shows all four as normal.
        switch (intensity) {
            case 1:
                ivIntensityOne.setImageResource(R.mipmap.ic_more_massage_strength_selected);
                ivIntensityTwo.setImageResource(R.mipmap.ic_more_massage_strength_normal);
                ivIntensityThree.setImageResource(R.mipmap.ic_more_massage_strength_normal);
                ivIntensityFour.setImageResource(R.mipmap.ic_more_massage_strength_normal);
                break;
            case 2:
                ivIntensityOne.setImageResource(R.mipmap.ic_more_massage_strength_selected);
                ivIntensityTwo.setImageResource(R.mipmap.ic_more_massage_strength_selected);
                ivIntensityThree.setImageResource(R.mipmap.ic_more_massage_strength_normal);
                ivIntensityFour.setImageResource(R.mipmap.ic_more_massage_strength_normal);
                break;
            case 3:
                ivIntensityOne.setImageResource(R.mipmap.ic_more_massage_strength_selected);
                ivIntensityTwo.setImageResource(R.mipmap.ic_more_massage_strength_selected);
                ivIntensityThree.setImageResource(R.mipmap.ic_more_massage_strength_selected);
                ivIntensityFour.setImageResource(R.mipmap.ic_more_massage_strength_normal);
                break;
            case 4:
                ivIntensityOne.setImageResource(R.mipmap.ic_more_massage_strength_selected);
                ivIntensityTwo.setImageResource(R.mipmap.ic_more_massage_strength_selected);
                ivIntensityThree.setImageResource(R.mipmap.ic_more_massage_strength_selected);
                ivIntensityFour.setImageResource(R.mipmap.ic_more_massage_strength_selected);
                break;
            default:
                ivIntensityOne.setImageResource(R.mipmap.ic_more_massage_strength_normal);
                ivIntensityTwo.setImageResource(R.mipmap.ic_more_massage_strength_normal);
                ivIntensityThree.setImageResource(R.mipmap.ic_more_massage_strength_normal);
                ivIntensityFour.setImageResource(R.mipmap.ic_more_massage_strength_normal);
                break;
        }

        // The fourth pip is shown for the first four type codes and hidden for 628R and 628D; any
        // other code keeps its visibility from the previous call.
        switch(AppUtil.getTypeCode()) {
            case "628X":
            case "EC-628X-04":
            case "EC-628X-OGJ":
            case "OG-8598":
                ivIntensityFour.setVisibility(View.VISIBLE);
                break;
            case "628R":
            case "628D":
                ivIntensityFour.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void bleDisConnect(boolean disconnect) {
        super.bleDisConnect(disconnect);

        // The activity closes on every call, whatever the disconnect flag says.
        finish();
    }

    @Override
    public void getAllProgramListSuccess(AllProgram allProgramList) {
        LogUtil.i(TAG, "getAllProgramListSuccess --- 获取所有按摩程序列表成功");
        // A null result returns without filling the grid and without the fallback in
        // getAllProgramListFailure.
        if (allProgramList == null) {
            return;
        }
        //获取按摩页所有按摩程序
        List<ProgramTypeListBean> programTypeListBeans = new ArrayList<>();
        List<ProgramTypeListBean> oldProgramTypeList = allProgramList.getProgramTypeList();
        if (oldProgramTypeList != null && oldProgramTypeList.size() > 0) {
            for (ProgramTypeListBean bean : oldProgramTypeList) {
                // Categories that are null, unnamed or named 默认 are left out, so their programs
                // are neither shown nor stored.
                if (bean == null || TextUtils.isEmpty(bean.getName()) ||
                        "默认".equals(bean.getName())) {
                    continue;
                }

                programTypeListBeans.add(bean);
            }
        }

        // Each program is tagged with its category id and name (which getCurrentProgram later
        // matches on) and with an icon derived from its name. It also gets a click flag, set only
        // for the first program of each category, and the current new-command flag that the
        // database query in initView filters on.
        for (ProgramTypeListBean programTypeListBean : programTypeListBeans) {
            List<ProgramListBean> programListBeans = programTypeListBean.getProgramList();
            if (programListBeans != null && programListBeans.size() > 0) {
                for (int j = 0; j < programListBeans.size(); j++) {
                    ProgramListBean programListBean = programListBeans.get(j);
                    programListBean.setProgramTypeId(programTypeListBean.getId());
                    programListBean.setProgramTypeName(TextUtils.isEmpty(programTypeListBean.getName()) ?
                            "" : programTypeListBean.getName());
                    if (!TextUtils.isEmpty(programListBean.getName())) {
                        programListBean.setIcon(ProgramUtil.getProgramIcon(programListBean.getName()));//设置程序icon
                    }
                    programListBean.setClick(j == 0);
                    programListBean.setIsNewCommand(AppUtil.getIsNewCommand());
                }
            }
        }

        // Programs are appended rather than swapped in, so anything already in localProgramList is
        // kept. The whole list is then written to table index 2, the same table initView queries.
        for(ProgramTypeListBean bean: programTypeListBeans){
            if (bean.getProgramList() != null) {
                localProgramList.addAll(bean.getProgramList());
            }
        }

        LogUtil.i(TAG, "getAllProgramListSuccess --- localProgramList.size() = " + localProgramList.size());

        // 更新数据库
        daoManager.insertMoreProgram(AppUtil.getTableName(2), localProgramList);

        //根据类型查找对应程序
        adapter.setData(getCurrentProgram("专属"));
    }

    @Override
    public void getAllProgramListFailure() {
        LogUtil.i(TAG, "getAllProgramListFailure --- 获取按摩程序列表失败");
        // Falls back to whatever localProgramList holds; the no-network message appears only when
        // it holds nothing.
        if (localProgramList != null && localProgramList.size() > 0) {
            adapter.setData(getCurrentProgram("专属"));
        } else {
            showToast(R.string.no_network);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_massage://开始按摩
                // A false result from AppUtil.isNormalClick ignores the press.
                if (!AppUtil.isNormalClick()) return;
                // pauseState comes from the base activity; while it is set, no new program is
                // sent.
                if (pauseState) {//按摩暂停状态时无法切换
                    showToast(R.string.unable_toggle);
                    return;
                }
                ProgramListBean program = adapter.getCurrentProgram();
                LogUtil.i(TAG, "onClick --- program = " + program);
                // Type 1 sends the command directly and type 2 goes through sendCombinedCommand;
                // any other type sends nothing.
                switch (program.getType()) {
                    case 1://固定程序
                        LogUtil.i(TAG, "onClick --- 固定程序");
                        sendCommand(program.getCommand());
                        break;
                    case 2://组合程序
                        LogUtil.i(TAG, "onClick --- 组合程序");
                        sendCombinedCommand(program.getCommand());
                        break;
                }
                break;
            // Each category button filters localProgramList by its fixed name and passes the
            // result to updateData, which selects the category's first program again.
            case R.id.rb_exclusive://专属
                updateData(getCurrentProgram("专属"));
                break;
            case R.id.rb_theme://主题
                updateData(getCurrentProgram("主题"));
                break;
            case R.id.rb_area://区域
                updateData(getCurrentProgram("区域"));
                break;
            case R.id.rb_effect://功效
                updateData(getCurrentProgram("功效"));
                break;
            case R.id.rb_scenes://场景
                updateData(getCurrentProgram("场景"));
                break;
        }
    }

}
