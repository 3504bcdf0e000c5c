/*
 * Drives the advanced massage detail screen: it shows the session time, switches among three skill
 * panels, pages between two massage panels, and turns user choices into command events posted on
 * EventBus. Skill tabs are keyed by index 0 to 2, with updateData setting the button look and
 * initSkillFragment setting the panel. Armchair updates arrive through armchairStateChange, which
 * snapshots values into messages for BleHandler. The handler then updates the time text, the
 * adjust dialog once it exists, and the acupoint list. initView must run first, since it sets the
 * activity, fragment manager, views and handler that the other methods use.
 */
package com.melrirex.project628all.project_8602.home.advanced;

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
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.project_8602.massage8602.MassagePageOneFragment8602;
import com.melrirex.project628all.project_8602.massage8602.MassagePageThreeFragment8602;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.Constants;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.widget.CustomViewDialogFragment;
import com.melrirex.project628all.widget.NumberPickerView;
import com.melrirex.project628all.widget.PopupDialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdvanceMsDetailFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = AdvanceMsDetailFragment.class.getSimpleName();
    private static final String PAGE_ONE = "PAGE_ONE";
    private static final String PAGE_TWO = "PAGE_TWO";
    // Handler静态常量
    private static final int MASSAGE_TIME = 1;
    private static final int WIDTH = 4;
    private static final int SPOT = 5;
    private static final int RANGE = 6;
    private static final int FULLBACK = 7;
    private static final int ACUPOINT = 23;

    private BaseActivity activity;
    private FragmentManager fragmentManager;
    private TextView tvTime;
    private ImageView ivPageOne;
    private ImageView ivPageTwo;
    private ViewPager viewPager;
    private RadioButton rbBasicSkill;
    private RadioButton rbSpecialSkill;
    private RadioButton rbPressureMassage;
    // 基本手法
    private BasicSkillFragment8602 basicSkillFragment;
    // 特殊手法
    private SpecialSkillFragment8602 specialSkillFragment;
    // 气压按摩
    private PressureMassageFragment8602 pressureMassageFragment;

    /**
     * Both page fragments are created together with this fragment and placed in the pager in
     * initView, with page three first.
     */
    private MassagePageThreeFragment8602 massagePageThreeFragment = new MassagePageThreeFragment8602();
    private MassagePageOneFragment8602 massagePageOneFragment = new MassagePageOneFragment8602();
    private CustomViewDialogFragment dialogFragment;
    /**
     * Holds the acupoint indices for the latest back position and is rebuilt by
     * setAcupointSelectPosition. The same list object is passed to the describe dialog when that
     * dialog is created.
     */
    private ArrayList<Integer> acupointResult = new ArrayList<>();
    /**
     * Stores the picked time as an offset from the picker's minimum. It starts at -1 and keeps its
     * last value across time dialogs, but it only drives a command while isChangeTime is set.
     */
    private int massageTime = -1;
    private boolean isChangeTime = false;
    /**
     * Stays null until the adjust dialog is first opened. BleHandler reads this field and skips
     * width and state updates while it is null.
     */
    private PopupDialogFragment advancedDialogFragment;
    private BleHandler bleHandler;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_advanced_detail_massage;
    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public void initView(View mainView) {
        // The cast requires the host activity to be a BaseActivity. Its fragment manager, not the
        // child one, hosts the dialogs and the skill panels.
        activity = (BaseActivity) getActivity();
        fragmentManager = activity.getSupportFragmentManager();

        mainView.findViewById(R.id.iv_advanced_adjust).setOnClickListener(this);

        tvTime = mainView.findViewById(R.id.tv_advanced_time);
        // Shows the time from BleHelper until the first armchair update replaces it through
        // BleHandler.
        tvTime.setText(BleHelper.getInstance(activity).getDefaultTime());
        tvTime.setOnClickListener(this);
        mainView.findViewById(R.id.iv_advanced_describe).setOnClickListener(this);
        rbBasicSkill = mainView.findViewById(R.id.rb_basic_skill);
        rbBasicSkill.setOnClickListener(this);
        rbSpecialSkill = mainView.findViewById(R.id.rb_special_skill);
        rbSpecialSkill.setOnClickListener(this);
        rbPressureMassage = mainView.findViewById(R.id.rb_pressure_massage);
        rbPressureMassage.setOnClickListener(this);

        // Shows the basic skill panel at start. updateData is not called here, so the tab buttons
        // keep their initial look until a tab is clicked.
        initSkillFragment(0);

        // 页码区域
        ivPageOne = mainView.findViewById(R.id.iv_page_one);
        ivPageTwo = mainView.findViewById(R.id.iv_page_two);
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(massagePageThreeFragment);
        fragmentList.add(massagePageOneFragment);
        viewPager = mainView.findViewById(R.id.view_pager_advanced);
        MassageAdapter massageAdapter = new MassageAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(massageAdapter);
        viewPager.setCurrentItem(0);
        // The listener is added after the initial selection, so the pager tag and the dot images
        // change only once another page is selected. Tag PAGE_ONE marks index 0, which holds the
        // page three fragment.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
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

        // A Handler built without a Looper argument binds to the Looper of the thread that calls
        // initView. Until this line runs, armchairStateChange skips posting.
        bleHandler = new BleHandler(AdvanceMsDetailFragment.this);
    }

    /**
     * 初始化手法Fragment
     */
    private void initSkillFragment(int tabIndex) {
        // Each panel is looked up by its tag before one is created. A panel already in the
        // activity's fragment manager, for example after the activity is recreated, is reused
        // rather than added twice. All other tagged panels are then hidden and the chosen one is
        // shown in a single transaction. Any index outside 0 to 2 commits an empty transaction.
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();

        switch (tabIndex) {
            case 1:
                LogUtil.i(TAG, "initSkillFragment ---特殊手法--- ");
                String TAG_SPECIAL_SKILL = Constants.TAG_ARRAY_ADVANCED[1];
                if (specialSkillFragment == null) {
                    specialSkillFragment = (SpecialSkillFragment8602) manager.findFragmentByTag(TAG_SPECIAL_SKILL);
                    if (specialSkillFragment == null) {
                        specialSkillFragment = new SpecialSkillFragment8602();
                        ft.add(R.id.frame_layout_skill, specialSkillFragment, TAG_SPECIAL_SKILL);
                    }
                }
                hideOtherFragment(manager, ft, TAG_SPECIAL_SKILL);
                ft.show(specialSkillFragment);
                break;
            case 2:
                LogUtil.i(TAG, "initSkillFragment ---气压按摩--- ");
                String TAG_PRESSURE_MASSAGE = Constants.TAG_ARRAY_ADVANCED[2];
                if (pressureMassageFragment == null) {
                    pressureMassageFragment = (PressureMassageFragment8602) manager.findFragmentByTag(TAG_PRESSURE_MASSAGE);
                    if (pressureMassageFragment == null) {
                        pressureMassageFragment = new PressureMassageFragment8602();
                        ft.add(R.id.frame_layout_skill, pressureMassageFragment, TAG_PRESSURE_MASSAGE);
                    }
                }
                hideOtherFragment(manager, ft, TAG_PRESSURE_MASSAGE);
                ft.show(pressureMassageFragment);
                break;
            case 0:
                LogUtil.i(TAG, "initSkillFragment ---基本手法--- ");
                String TAG_BASIC_SKILL = Constants.TAG_ARRAY_ADVANCED[0];
                if (basicSkillFragment == null) {
                    basicSkillFragment = (BasicSkillFragment8602) manager.findFragmentByTag(TAG_BASIC_SKILL);
                    if (basicSkillFragment == null) {
                        basicSkillFragment = new BasicSkillFragment8602();
                        ft.add(R.id.frame_layout_skill, basicSkillFragment, TAG_BASIC_SKILL);
                    }
                }
                hideOtherFragment(manager, ft, TAG_BASIC_SKILL);
                ft.show(basicSkillFragment);
                break;
            default:
                break;
        }
        ft.commit();
    }

    private void hideOtherFragment(FragmentManager fragmentManager, FragmentTransaction ft,
                                   String exclusionTag) {
        // Hides every tagged panel except the excluded one. Tags that have no fragment yet are
        // skipped, so panels never opened are not touched.
        for (String tag : Constants.TAG_ARRAY_ADVANCED) {
            if (!tag.equals(exclusionTag)) {
                Fragment fragmentFind = fragmentManager.findFragmentByTag(tag);
                if (fragmentFind != null) {
                    ft.hide(fragmentFind);
                }
            }
        }
    }

    private void updateData(int tabIndex) {
        Resources resources = activity.getResources();

        // Gives the chosen tab the skill background at full opacity and sets the other two to no
        // background at half opacity. An index outside 0 to 2 leaves all three buttons as they
        // were.
        switch (tabIndex) {
            case 1:
                rbBasicSkill.setBackground(null);
                rbBasicSkill.setAlpha(0.5f);
                rbSpecialSkill.setBackground(resources.getDrawable(R.drawable.ic_advanced_bg_skill));
                rbSpecialSkill.setAlpha(1f);
                rbPressureMassage.setBackground(null);
                rbPressureMassage.setAlpha(0.5f);
                break;
            case 2:
                rbBasicSkill.setBackground(null);
                rbBasicSkill.setAlpha(0.5f);
                rbSpecialSkill.setBackground(null);
                rbSpecialSkill.setAlpha(0.5f);
                rbPressureMassage.setBackground(resources.getDrawable(R.drawable.ic_advanced_bg_skill));
                rbPressureMassage.setAlpha(1f);
                break;
            case 0:
                rbBasicSkill.setBackground(resources.getDrawable(R.drawable.ic_advanced_bg_skill));
                rbBasicSkill.setAlpha(1f);
                rbSpecialSkill.setBackground(null);
                rbSpecialSkill.setAlpha(0.5f);
                rbPressureMassage.setBackground(null);
                rbPressureMassage.setAlpha(0.5f);
                break;
            default:
                break;
        }
    }

    /**
     * 调整按摩
     */
    private void adjustMassage() {
        // The dialog cannot be cancelled, and its listener is attached after show. An empty
        // command string posts the clear event of type 5, and any other string is posted as one
        // command of type 1.
        advancedDialogFragment = PopupDialogFragment.newInstance(9);
        advancedDialogFragment.setCancelable(false);
        advancedDialogFragment.show(fragmentManager, TAG);
        advancedDialogFragment.setAdvancedAdjustListener(command -> {
            if ("".equals(command)) {
                postClearCommandMessageEvent();
            } else {
                postCommandMessageEvent(command);
            }
        });
    }

    private void adjustMassageTime() {
        PopupDialogFragment dialogFragment = PopupDialogFragment.newInstance(6, 2);
        dialogFragment.show(fragmentManager, TAG);
        dialogFragment.setCancelable(false);
        dialogFragment.setValueChangeListener(new PopupDialogFragment.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal, int from) {
                // Stores the offset from the picker's minimum. For example, a minimum of 1 and a
                // new value of 4 gives 3, which onValueDone maps to "71".
                massageTime = newVal - picker.getMinValue();
                LogUtil.i(TAG, "onValueChange --- massageTime = " + massageTime);
                isChangeTime = true;
            }

            @Override
            public void onValueDone(NumberPickerView picker, int from) {
                LogUtil.i(TAG, "onValueDone --- massageTime = " + massageTime);

                // Only a value changed in this dialog is mapped. Offsets 0 to 5 each pick one
                // command string, and any other offset leaves the string empty so nothing is sent.
                // If the picker was never moved, "70" is sent, which is the same string as offset
                // 2.
                if (isChangeTime) {
                    // Cleared here so that a later dialog closed without a change takes the else
                    // branch instead of resending the old offset.
                    isChangeTime = false;
                    String command = "";
                    switch (massageTime) {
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
                        case 0:
                            command = "6E";
                            break;
                    }
                    if (!TextUtils.isEmpty(command)) {
                        postCommandMessageEvent(command);
                    }
                } else {
                    postCommandMessageEvent("70");
                }
            }

            @Override
            public void onDateValueDone(NumberPickerView yearPicker, NumberPickerView monthPicker, NumberPickerView dayPicker) {

            }

            @Override
            public void onYearValueChange(NumberPickerView picker, int i, int i1) {

            }

            @Override
            public void onMonthValueChange(NumberPickerView picker, int i, int i1) {

            }

            @Override
            public void onDayValueChange(NumberPickerView picker, int i, int i1) {

            }
        });
    }

    /**
     * 显示穴道描述对话框
     */
    private void showAcupointDescribe() {
        // Passes the current acupointResult list. While this field holds the dialog,
        // setAcupointSelectPosition pushes later updates into it.
        dialogFragment = CustomViewDialogFragment.newInstance(1, acupointResult);
        dialogFragment.setCancelable(false);
        dialogFragment.show(fragmentManager, TAG);
    }

    private void setAcupointSelectPosition(int backPosition) {
        LogUtil.i(TAG, "setAcupointSelectPosition --- result = " + backPosition);
        // The list is cleared and rebuilt on each call, and positions map to indices in reverse
        // order. For example, 0 gives [11, 12], 3 or 4 gives [8], and 13 gives [0, 1]. A value
        // outside 0 to 13 leaves the list empty.
        acupointResult.clear();
        switch (backPosition) {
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
            default:
                break;
        }

        // dialogFragment stays null until the describe dialog is first shown, and then only the
        // stored list changes.
        if (dialogFragment != null) {
            dialogFragment.updateAcupointList(acupointResult);
        }
    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        // Skips the update when the fragment is not attached, because the handler would then touch
        // views and dialogs.
        if (!isAdded()) {
            return;
        }
        MassageArmchair armchair = MassageArmchair.getInstance();

        // The values are read now and sent as messages, so the view and dialog updates run on the
        // handler's thread. Hour and minute travel in arg1 and arg2. The other values are boxed
        // into obj and unboxed by BleHandler with matching casts.
        if (bleHandler != null) {
            bleHandler.obtainMessage(MASSAGE_TIME, armchair.getHour(), armchair.getMinute()).sendToTarget();
            bleHandler.obtainMessage(WIDTH, armchair.getWidthIndex()).sendToTarget();
            bleHandler.obtainMessage(SPOT, armchair.isSpotState()).sendToTarget();
            bleHandler.obtainMessage(RANGE, armchair.isRangeState()).sendToTarget();
            bleHandler.obtainMessage(FULLBACK, armchair.isFullbackState()).sendToTarget();
            bleHandler.obtainMessage(ACUPOINT, armchair.getAcupointIndex()).sendToTarget();
        }
    }

    /**
     * 发送单条指令
     */
    private void postCommandMessageEvent(String command) {
        LogUtil.i(TAG, "postCommandMessageEvent --- command = " + command);
        MessageEvent messageEvent = new MessageEvent(command);
        // Type 1 marks a single command string for whichever EventBus subscriber handles
        // MessageEvent. The clear event below uses type 5 and carries no command.
        messageEvent.setType(1);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * 发送清理多个指令的Message事件
     */
    private void postClearCommandMessageEvent() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType(5);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void onClick(View v) {
        // Each tab button first restyles the tabs and then swaps the panel, both with the same
        // index.
        switch (v.getId()) {
            case R.id.iv_advanced_adjust:
                adjustMassage();
                break;
            case R.id.tv_advanced_time:
                adjustMassageTime();
                break;
            case R.id.iv_advanced_describe:
                showAcupointDescribe();
                break;
            case R.id.rb_basic_skill:
                // 初始化基本手法Fragment
                updateData(0);
                initSkillFragment(0);
                break;
            case R.id.rb_special_skill:
                // 初始化特殊手法Fragment
                updateData(1);
                initSkillFragment(1);
                break;
            case R.id.rb_pressure_massage:
                // 初始化气压按摩Fragment
                updateData(2);
                initSkillFragment(2);
                break;
            default:
                break;
        }
    }

    /**
     * Holds the fragment weakly so that queued messages do not keep it alive. Each message is
     * dropped if the fragment is gone or detached, since it can detach between posting and
     * handling.
     */
    private static class BleHandler extends Handler {
        private WeakReference<AdvanceMsDetailFragment> fragment;

        private BleHandler(AdvanceMsDetailFragment frag) {
            fragment = new WeakReference<>(frag);
        }

        @Override
        public void handleMessage(Message message) {
            AdvanceMsDetailFragment frag = fragment.get();
            if (frag == null) return;
            if (!frag.isAdded()) {
                return;
            }

            // Read for each message, so updates reach the most recently created adjust dialog. A
            // null value means the dialog has not been opened yet.
            PopupDialogFragment dialogFragment = frag.advancedDialogFragment;

            switch (message.what) {
                case MASSAGE_TIME:
                    // AppUtil.getCurrentTime formats the hour from arg1 and the minute from arg2
                    // into the time label.
                    frag.tvTime.setText(AppUtil.getCurrentTime(message.arg1, message.arg2));
                    break;
                case WIDTH:
                    if (dialogFragment != null) {
                        dialogFragment.setWidthValue8602((Integer) message.obj);
                    }
                    break;
                case SPOT:
                    // 点按
                    if (dialogFragment != null) {
                        dialogFragment.setSpotState((Boolean) message.obj);
                    }
                    break;
                case RANGE:
                    // 范围
                    if (dialogFragment != null) {
                        dialogFragment.setRangeState((Boolean) message.obj);
                    }
                    break;
                case FULLBACK:
                    // 全背
                    if (dialogFragment != null) {
                        dialogFragment.setFullbackState((Boolean) message.obj);
                    }
                    break;
                case ACUPOINT:
                    frag.setAcupointSelectPosition((Integer) message.obj);
                    break;
            }
        }
    }
}
