/*
 * Runs the advanced massage screen. It turns clicks on the adjust icon, the remaining-time label,
 * the describe icon and three skill tabs into dialogs, child fragment switches or command strings
 * posted on the EventBus. Armchair state arrives through armchairStateChange, which packs time,
 * width, spot, range, fullback and acupoint values into messages for BleHandler. The handler then
 * updates the time label, the adjust dialog if one was opened, and the acupoint list. initView
 * must run first, because it sets the activity, fragment manager, views and handler that every
 * later path uses.
 */
package com.melrirex.project628all.ui.home.advanced;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.MassageAdapter;
import com.melrirex.project628all.bean.MessageEvent;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.ui.home.massage.MassagePageOneFragment;
import com.melrirex.project628all.ui.home.massage.MassagePageThreeFragment;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.Constants;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.uikit.CollectDataUtil;
import com.melrirex.project628all.widget.CustomViewDialogFragment;
import com.melrirex.project628all.widget.NumberPickerView;
import com.melrirex.project628all.widget.PopupDialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdvancedFragment extends BaseFragment implements View.OnClickListener {
    private final static String TAG = AdvancedFragment.class.getSimpleName();
    /**
     * Tags written onto the ViewPager in onPageSelected to record which page is showing; this
     * class only writes them and never reads them back.
     */
    private static final String PAGE_ONE = "PAGE_ONE";
    private static final String PAGE_TWO = "PAGE_TWO";
    private BaseActivity activity;
    private BleHandler bleHandler;
    private FragmentManager fragmentManager = null;
    private ImageView ivPageOne;
    private ImageView ivPageTwo;

    private TextView tvTime;
    private RadioButton rbBasicSkill, rbSpecialSkill, rbPressureMassage;

    private BasicSkillFragment basicSkillFragment;
    private SpecialSkillFragment specialSkillFragment;
    private PressureMassageFragment pressureMassageFragment;
    private ViewPager viewPager;
    /**
     * Both page fragments are created with this fragment, so the list built in initView holds
     * these same instances.
     */
    private MassagePageThreeFragment massagePageThreeFragment = new MassagePageThreeFragment();
    private MassagePageOneFragment massagePageOneFragment = new MassagePageOneFragment();

    /**
     * Kept so BleHandler can push width, spot, range and fullback state into the adjust dialog;
     * nothing in this class sets it back to null once adjustMassage has run.
     */
    private PopupDialogFragment advancedDialogFragment;
    /**
     * Describe dialog that receives acupoint list updates from setAcupointSelectPosition; it stays
     * null until the describe icon is first clicked.
     */
    private CustomViewDialogFragment dialogFragment;
    /**
     * Acupoint indexes for the current movement position. setAcupointSelectPosition rebuilds it,
     * and the describe dialog is given this same list instance.
     */
    private ArrayList<Integer> acupointResult = new ArrayList<>();

    /**
     * Zero-based picker index from onValueChange; it starts at -1 and is only read in onValueDone
     * when isChangeTime shows the picker was moved.
     */
    private int massageTime = -1;
    private boolean isChangeTime = false;

    /**
     * Message codes for BleHandler. armchairStateChange pairs each one with a getter on the
     * armchair, and handleMessage switches on them.
     */
    private static final int MASSAGE_TIME = 0x01;
    private static final int WIDTH = 0x04;
    private static final int SPOT = 0x05;
    private static final int RANGE = 0x06;
    private static final int FULLBACK = 0x07;
    private static final int ACUPOINT = 0x17;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_advanced_massage;
    }

    /***************************************附加功能**************************************/

    @Override
    public void initView(View view) {
        // With no host activity, fragmentManager stays null and the dialog methods below skip
        // show().
        activity = (BaseActivity) getActivity();
        if (activity != null) {
            fragmentManager = activity.getSupportFragmentManager();
        }
        //调节
        view.findViewById(R.id.iv_advanced_adjust).setOnClickListener(this);
        //调节按摩时间
        tvTime = view.findViewById(R.id.tv_advanced_time);
        //展示默认的剩余按摩时间
        String time = BleHelper.getInstance(activity).getDefaultTime();
        // Shows a default time until the first armchair report replaces it through the
        // MASSAGE_TIME message.
        tvTime.setText(time);
        tvTime.setOnClickListener(this);
        // 附加功能描述
        view.findViewById(R.id.iv_advanced_describe).setOnClickListener(this);
        //基本手法
        rbBasicSkill = view.findViewById(R.id.rb_basic_skill);
        rbBasicSkill.setOnClickListener(this);
        //特殊手法
        rbSpecialSkill = view.findViewById(R.id.rb_special_skill);
        rbSpecialSkill.setOnClickListener(this);
        //气压按摩
        rbPressureMassage = view.findViewById(R.id.rb_pressure_massage);
        rbPressureMassage.setOnClickListener(this);
        //--初始化Fragment
        initSkillFragment(0);
        //初始化ViewPager
        ivPageOne = view.findViewById(R.id.iv_page_one); // 小圆点1
        ivPageTwo = view.findViewById(R.id.iv_page_two); // 小圆点2
        // List order fixes the page indexes: index 0 is the page-three fragment and index 1 is the
        // page-one fragment, which is what the dots in onPageSelected track.
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(massagePageThreeFragment);
        fragmentList.add(massagePageOneFragment);
        viewPager = view.findViewById(R.id.view_pager_advanced);
        MassageAdapter adapter = new MassageAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Only two pages exist. Each case sets the pager tag and fills the matching dot as
                // selected and the other as normal.
                switch (i) {
                    case 0:
                        viewPager.setTag(PAGE_ONE);
                        ivPageOne.setImageResource(R.mipmap.ic_massage_point_selected);
                        ivPageTwo.setImageResource(R.mipmap.ic_massage_point_normal);
                        break;
                    case 1:
                        viewPager.setTag(PAGE_TWO);
                        ivPageOne.setImageResource(R.mipmap.ic_massage_point_normal);
                        ivPageTwo.setImageResource(R.mipmap.ic_massage_point_selected);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Created last; until it exists, armchairStateChange posts nothing.
        bleHandler = new BleHandler(this);
    }

    @Override
    public View provideContentView() {
        return null;
    }

    //初始化Fragment
    private void initSkillFragment(int position) {
        // Uses the activity's fragment manager, not the child manager, and looks fragments up by
        // tag before creating them. A fragment the manager already holds, for example after
        // recreation, is reused instead of being added a second time into frame_layout_skill.
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        String tag;
        switch (position) {
            case 0: //--基本手法
                LogUtil.i(TAG, "initSkillFragment ---基本手法--- ");
                tag = Constants.TAG_ARRAY_ADVANCED[0];
                if (basicSkillFragment == null) {
                    basicSkillFragment = (BasicSkillFragment) fm.findFragmentByTag(tag);
                    if (basicSkillFragment == null) {
                        basicSkillFragment = new BasicSkillFragment();
                        ft.add(R.id.frame_layout_skill, basicSkillFragment, tag);
                    }
                }
                // Hides every other tagged fragment in the same transaction before showing the
                // chosen one, so only one skill panel is visible once commit runs.
                hideOtherFragment(fm, ft, tag);
                ft.show(basicSkillFragment);
                break;
            case 1: //--特殊手法
                LogUtil.i(TAG, "initSkillFragment ---特殊手法--- ");
                tag = Constants.TAG_ARRAY_ADVANCED[1];
                if (specialSkillFragment == null) {
                    specialSkillFragment = (SpecialSkillFragment) fm.findFragmentByTag(tag);
                    if (specialSkillFragment == null) {
                        specialSkillFragment = new SpecialSkillFragment();
                        ft.add(R.id.frame_layout_skill, specialSkillFragment, tag);
                    }
                }
                hideOtherFragment(fm, ft, tag);
                ft.show(specialSkillFragment);
                break;
            case 2: //--气压按摩
                LogUtil.i(TAG, "initSkillFragment ---气压按摩--- ");
                tag = Constants.TAG_ARRAY_ADVANCED[2];
                if (pressureMassageFragment == null) {
                    pressureMassageFragment = (PressureMassageFragment) fm.findFragmentByTag(tag);
                    if (pressureMassageFragment == null) {
                        pressureMassageFragment = new PressureMassageFragment();
                        ft.add(R.id.frame_layout_skill, pressureMassageFragment, tag);
                    }
                }
                hideOtherFragment(fm, ft, tag);
                ft.show(pressureMassageFragment);
                break;
        }
        // commit() schedules the add, hide and show operations as one transaction rather than
        // applying them immediately. A position outside 0 to 2 commits an empty transaction.
        ft.commit();
    }

    //隐藏除要显示之外的Fragment
    private void hideOtherFragment(FragmentManager fm, FragmentTransaction ft, String tag) {
        // Walks every advanced tag except the target. Tags whose fragment was never added return
        // null and are skipped.
        for (String string : Constants.TAG_ARRAY_ADVANCED) {
            if (!string.equals(tag)) {
                Fragment f = fm.findFragmentByTag(string);
                if (f != null) {
                    ft.hide(f);
                }
            }
        }
    }

    //改变数据
    private void updateData(int position) {
        // Highlights one tab: the selected button gets the skill background at full alpha, and the
        // other two lose their background and drop to 0.5 alpha. Other positions change nothing.
        Resources resources = activity.getResources();
        switch (position) {
            case 0:
                rbBasicSkill.setBackground(resources.getDrawable(R.drawable.ic_advanced_bg_skill));
                rbBasicSkill.setAlpha(1.0f);
                rbSpecialSkill.setBackground(null);
                rbSpecialSkill.setAlpha(0.5f);
                rbPressureMassage.setBackground(null);
                rbPressureMassage.setAlpha(0.5f);
                break;
            case 1:
                rbBasicSkill.setBackground(null);
                rbBasicSkill.setAlpha(0.5f);
                rbSpecialSkill.setBackground(resources.getDrawable(R.drawable.ic_advanced_bg_skill));
                rbSpecialSkill.setAlpha(1.0f);
                rbPressureMassage.setBackground(null);
                rbPressureMassage.setAlpha(0.5f);
                break;
            case 2:
                rbBasicSkill.setBackground(null);
                rbBasicSkill.setAlpha(0.5f);
                rbSpecialSkill.setBackground(null);
                rbSpecialSkill.setAlpha(0.5f);
                rbPressureMassage.setBackground(resources.getDrawable(R.drawable.ic_advanced_bg_skill));
                rbPressureMassage.setAlpha(1.0f);
                break;
        }
    }

    //附加功能调节
    private void adjustMassage() {
        advancedDialogFragment = PopupDialogFragment.newInstance(8);
        advancedDialogFragment.setCancelable(false);
        if (fragmentManager != null) {
            advancedDialogFragment.show(fragmentManager, TAG);
        }
        advancedDialogFragment.setAdvancedAdjustListener(new PopupDialogFragment.OnAdvancedAdjustListener() {
            @Override
            public void onAdjustClick(String command) {
                // An empty command posts a clear event of type 5; any other command is posted as a
                // type 1 command event before data collection.
                if ("".equals(command)) {
                    postClearCommandMessageEvent();
                } else {
                    //--上传控制指令
                    postCommandMessageEvent(command);
                    // The command has already been posted at this point, so the early return below
                    // only skips data collection when no program is selected.
                    MassageArmchair armchair = MassageArmchair.getInstance();
                    ProgramListBean p = armchair.getProgram();
                    CollectDataUtil c = CollectDataUtil.getInstance(activity);
                    if (p == null) {
                        return;
                    }
                    //当前肌肉穴位
                    int acupointIndex = armchair.getAcupointIndex();
                    //当前宽度值
                    int widthValue = armchair.getWidthIndex();
                    LogUtil.i(TAG, "onAdjustClick --- program = " + p);
                    LogUtil.i(TAG, "onAdjustClick ---肌肉穴位（根据机芯 Y 坐标显示）--- acupointIndex = " + acupointIndex);
                    LogUtil.i(TAG, "onAdjustClick ---宽度值--- widthIndex = " + widthValue);
                    // Codes "22", "23" and "30" record a positioning event labelled "1", "2" or
                    // "3" with the current acupoint index. "24" and "25" record width events. Any
                    // other code is posted but not recorded.
                    switch (command) {
                        case "22":
                            c.positioningAdjustEvent(p, "1", acupointIndex);
                            break;
                        case "23":
                            c.positioningAdjustEvent(p, "2", acupointIndex);
                            break;
                        case "30":
                            c.positioningAdjustEvent(p, "3", acupointIndex);
                            break;
                        case "24":
                            // Records the width one below the current one only from 2 or 3; for
                            // example, a current width of 3 records 2, while a current width of 1
                            // records nothing.
                            if (widthValue == 2 || widthValue == 3) {
                                c.widthAdjustEvent(p, widthValue - 1);
                            }
                            break;
                        case "25":
                            // Records the width one above the current one only from 1 or 2; for
                            // example, a current width of 2 records 3, while a current width of 3
                            // records nothing.
                            if (widthValue == 1 || widthValue == 2) {
                                c.widthAdjustEvent(p, widthValue + 1);
                            }
                            break;
                    }
                }
            }
        });
    }

    private void adjustMassageTime() {
        PopupDialogFragment startDialogFragment;
        startDialogFragment = PopupDialogFragment.newInstance(6, 2);
        if (fragmentManager != null) {
            startDialogFragment.show(fragmentManager, TAG);
        }
        startDialogFragment.setCancelable(false);
        startDialogFragment.setValueChangeListener(new PopupDialogFragment.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal, int tag) {
                // Stores how far newVal sits above the picker's minimum, as a zero-based index.
                // With a minimum of 5 and newVal 7 the index is 2, which onValueDone sends as
                // "70".
                massageTime = newVal - picker.getMinValue();
                LogUtil.i(TAG, "onValueChange --- massageTime = " + massageTime);
                isChangeTime = true;
            }

            @Override
            public void onValueDone(NumberPickerView picker, int pickerId) {
                LogUtil.i(TAG, "onValueDone --- massageTime = " + massageTime);
                // Resets the flag before sending, and the flag lives on the fragment rather than
                // the dialog. A later dialog therefore sends "70" unless its picker is moved.
                if (isChangeTime) {
                    isChangeTime = false;
                    String command = "";
                    // Indexes 0 to 5 map to "6E" through "73" in order. For example, index 4 sends
                    // "72". Any other index leaves the command empty, and nothing is posted.
                    switch (massageTime) {
                        case 0:
                            command = "6E";
                            break;
                        case 1:
                            command = "6F";
                            break;
                        case 2:
                            command = "70";
                            break;
                        case 3:
                            command = "71";
                            break;
                        case 4:
                            command = "72";
                            break;
                        case 5:
                            command = "73";
                            break;
                    }
                    if (!TextUtils.isEmpty(command)) {
                        postCommandMessageEvent(command);
                    }
                } else {
                    // With no picker movement, this sends the same code as index 2.
                    postCommandMessageEvent("70");
                }
            }

            @Override
            public void onYearValueChange(NumberPickerView picker, int oldVal, int newVal) {

            }

            @Override
            public void onMonthValueChange(NumberPickerView picker, int oldVal, int newVal) {

            }

            @Override
            public void onDayValueChange(NumberPickerView picker, int oldVal, int newVal) {

            }

            @Override
            public void onDateValueDone(NumberPickerView pickerYear, NumberPickerView pickerMonth, NumberPickerView pickerDay) {

            }
        });
    }

    //展示穴位说明
    private void showAcupointDescribe() {
        // Hands the current acupoint list to a new dialog. Later armchair reports refresh it
        // through updateAcupointList while the field holds the dialog.
        dialogFragment = CustomViewDialogFragment.newInstance(1, acupointResult);
        dialogFragment.setCancelable(false);
        if (fragmentManager != null) {
            dialogFragment.show(fragmentManager, TAG);
        }
    }

    //根据机芯穴位位置更新穴位列表
    private void setAcupointSelectPosition(int position) {
        LogUtil.i(TAG, "setAcupointSelectPosition --- result = " + position);
        //每次调用之前，把 acupointResult 数组清空
        acupointResult.clear();
        // Positions 0 to 13 map to descending index groups. For example, 0 gives [11, 12], 4 gives
        // [8], 12 gives [2, 3] and 13 gives [0, 1]. Any other position leaves the list empty.
        switch (position) {
            case 0:
                acupointResult.add(11);
                acupointResult.add(12);
                break;
            case 1:
                acupointResult.add(10);
                break;
            case 2:
                acupointResult.add(9);
                break;
            case 3:
            case 4:
                acupointResult.add(8);
                break;
            case 5:
                acupointResult.add(7);
                break;
            case 6:
            case 7:
                acupointResult.add(6);
                break;
            case 8:
            case 9:
                acupointResult.add(5);
                break;
            case 10:
                acupointResult.add(4);
                break;
            case 11:
            case 12:
                acupointResult.add(2);
                acupointResult.add(3);
                break;
            case 13:
                acupointResult.add(0);
                acupointResult.add(1);
                break;
        }
        // Pushes the rebuilt list into the describe dialog only if one was ever created; otherwise
        // the list waits for the next showAcupointDescribe.
        if (dialogFragment != null) {
            dialogFragment.updateAcupointList(acupointResult);
        }
    }

    /***************************************机芯参数监听**************************************/

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        // Skips the update while the fragment is detached, so the handler never sees a report for
        // a fragment without a host.
        if (!isAdded()) {
            return;
        }
        MassageArmchair armchair = MassageArmchair.getInstance();
        if (bleHandler != null) {
            // Hour and minute travel in arg1 and arg2. The other values are boxed into obj, and
            // handleMessage casts them back to Integer or Boolean, so the getter types and the
            // casts must match.
            bleHandler.obtainMessage(MASSAGE_TIME, armchair.getHour(), armchair.getMinute()).sendToTarget();
            bleHandler.obtainMessage(WIDTH, armchair.getWidthIndex()).sendToTarget();
            bleHandler.obtainMessage(SPOT, armchair.isSpotState()).sendToTarget();
            bleHandler.obtainMessage(RANGE, armchair.isRangeState()).sendToTarget();
            bleHandler.obtainMessage(FULLBACK, armchair.isFullbackState()).sendToTarget();
            bleHandler.obtainMessage(ACUPOINT, armchair.getAcupointIndex()).sendToTarget();
        }
    }

    //发送设置数据
    private void postCommandMessageEvent(String command) {
        LogUtil.i(TAG, "postCommandMessageEvent --- command = " + command);
        // Type 1 marks a command to send; postClearCommandMessageEvent uses type 5 on an event
        // with no command.
        MessageEvent event = new MessageEvent(command);
        event.setType(1);
        EventBus.getDefault().post(event);
    }

    //取消指令发送
    private void postClearCommandMessageEvent() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType(5);
        EventBus.getDefault().post(messageEvent);
    }

    /***************************************点击事件**************************************/

    @Override
    public void onClick(View v) {
        // Each tab click restyles the buttons with updateData and then swaps the visible skill
        // fragment with the same position.
        switch (v.getId()) {
            case R.id.iv_advanced_adjust: //附加功能调节
                adjustMassage();
                break;
            case R.id.tv_advanced_time: // 剩余时间
                adjustMassageTime();
                break;
            case R.id.iv_advanced_describe: // 附加功能描述
                showAcupointDescribe();
                break;
            case R.id.rb_basic_skill: //--基本手法
                updateData(0);
                initSkillFragment(0);
                break;
            case R.id.rb_special_skill: //--特殊手法
                updateData(1);
                initSkillFragment(1);
                break;
            case R.id.rb_pressure_massage: //--气压按摩
                updateData(2);
                initSkillFragment(2);
                break;
        }
    }

    /**
     * 在主线程中根据机芯状态更新界面
     */
    private static class BleHandler extends Handler {
        /**
         * A weak reference keeps pending messages from holding the fragment in memory after it is
         * gone.
         */
        private WeakReference<AdvancedFragment> fragment;

        private BleHandler(AdvancedFragment fragment) {
            this.fragment = new WeakReference<AdvancedFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // The fragment may have been collected or detached between sending and handling, so
            // both cases drop the message.
            AdvancedFragment advancedFragment = fragment.get();
            if (advancedFragment == null) {
                return;
            }
            if (!advancedFragment.isAdded()) {
                return;
            }
            // Read once per message. State messages are ignored until the adjust dialog has been
            // opened at least once.
            PopupDialogFragment dialogFragment = advancedFragment.advancedDialogFragment;
            switch (msg.what) {
                case MASSAGE_TIME: // 剩余按摩时间
                    // Hour and minute come from arg1 and arg2, as packed in armchairStateChange.
                    advancedFragment.tvTime.setText(AppUtil.getCurrentTime(msg.arg1, msg.arg2));
                    break;
                case WIDTH: // 宽度
                    if (dialogFragment != null) {
                        dialogFragment.setWidthValue((Integer) msg.obj);
                    }
                    break;
                case SPOT:
                    if (dialogFragment != null) {
                        dialogFragment.setSpotState((Boolean) msg.obj);
                    }
                    break;
                case RANGE:
                    if (dialogFragment != null) {
                        dialogFragment.setRangeState((Boolean) msg.obj);
                    }
                    break;
                case FULLBACK:
                    if (dialogFragment != null) {
                        dialogFragment.setFullbackState((Boolean) msg.obj);
                    }
                    break;
                case ACUPOINT: // 穴位
                    // Runs even when no describe dialog is open, so the list is current the next
                    // time one is shown.
                    advancedFragment.setAcupointSelectPosition((Integer) msg.obj);
                    break;
            }
        }
    }
}
