/*
 * Drives the massage-mode home screen: it shows the chair's remaining time, heat and roller
 * toggles, 4D intensity and acupoint, and lets the user favourite the running program. `initView`
 * wires the views, a two-page ViewPager, a `BleHandler` and a `MassagePresenterImpl`, then asks
 * the presenter whether the cached program is collected. `armchairStateChange` copies the
 * `MassageArmchair` singleton's values into messages, and `BleHandler` applies them to the views
 * on its looper. Clicks become `MessageEvent`s on EventBus, tagged with a function number and a
 * command string. Presenter callbacks from `IMassageView` update `collectState`, which the next
 * favourite click reads to choose between collecting and deleting.
 */
package com.melrirex.project628all.ui.home.massage;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.MassageAdapter;
import com.melrirex.project628all.bean.IsCollect;
import com.melrirex.project628all.bean.MessageEvent;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.bean.event.CollectEvent;
import com.melrirex.project628all.bean.event.CollectProgramEvent;
import com.melrirex.project628all.bean.event.DeleteCollectEvent;
import com.melrirex.project628all.bean.event.DeleteProgramEvent;
import com.melrirex.project628all.bean.event.IsCollectEvent;
import com.melrirex.project628all.bean.event.IsProgramCollectEvent;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.ProgramUtil;
import com.melrirex.project628all.util.TimeUtil;
import com.melrirex.project628all.util.uikit.CollectDataUtil;
import com.melrirex.project628all.widget.CollectProgramDialogFragment;
import com.melrirex.project628all.widget.CustomViewDialogFragment;
import com.melrirex.project628all.widget.NumberPickerView;
import com.melrirex.project628all.widget.PopupDialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe：按摩模式首页
 */
public class MassageFragment extends BaseFragment implements IMassageView, View.OnClickListener {

    /**
     * Also used as the transaction tag for every dialog this fragment shows.
     */
    private static final String TAG = MassageFragment.class.getSimpleName();

    /**
     * Set as the ViewPager's tag in `onPageSelected`: position 0 gets `PAGE_ONE` and position 1
     * gets `PAGE_TWO`, whichever fragment sits at that position.
     */
    private static final String PAGE_ONE = "PAGE_ONE";
    private static final String PAGE_TWO = "PAGE_TWO";

    // *********************************** 界面显示使用的变量 *****************************************
    private TextView tvTime, tvWarmBack, tvKneeTemperature, tvFootRoller;
    /**
     * `ivPageOne` and `ivPageTwo` are the two page-indicator dots whose images are swapped when a
     * page is selected.
     */
    private ImageView ivCollect, ivFourDAdjust, ivPageOne, ivPageTwo;
    private ViewPager viewPager;

    // *********************************** Fragment使用的变量 ****************************************
    private MassagePageTwoFragment massagePageTwoFragment = new MassagePageTwoFragment();
    /**
     * Both child pages are built when the fragment object is built, so each run of `initView`
     * hands these same two instances to a new adapter.
     */
    private MassagePageOneFragment massagePageOneFragment = new MassagePageOneFragment();

    // *********************************** 数据处理使用的变量 *****************************************
    private MassagePresenterImpl presenter;
    /**
     * Created in `initView` and used only to produce the timestamp that `collectProgram` offers as
     * the default favourite name.
     */
    private TimeUtil timeUtil;
    private BleHandler bleHandler;
    /**
     * Program whose favourite state is shown. It is refreshed from BleHelper's cache in `initView`
     * and `collectProgram`, or replaced by `againIsCollect`.
     */
    private ProgramListBean currentProgram = null;
    /**
     * Last answer from the presenter or from a collect/delete success. `collectProgram` sends a
     * delete when it is true and a collect when it is false.
     */
    private boolean collectState = false;
    /**
     * Read once in `initView`. It is attached to every collect event and selects the dialog style
     * in `showDescribe`.
     */
    private String typeCode;
    /**
     * Message codes for `BleHandler`, values 1 to 6. `MASSAGE_TIME` is also used as the EventBus
     * function type for time commands, which equals the function type 1 used by the toggles in
     * `onClick`.
     */
    private static final int MASSAGE_TIME = 1;
    private static final int WARM_BACK = 2;
    private static final int KNEE_TEMPERATURE = 3;
    private static final int FOOT_ROLLER = 4;
    private static final int FOUR_D_ADJUST = 5;
    private static final int ACUPOINT = 6;
    /**
     * Indexes rebuilt by `setAcupointSelectPosition`. They are handed to the describe dialog when
     * it opens without test data.
     */
    private ArrayList<Integer> acupointResult = new ArrayList<>();
    /**
     * The most recent describe dialog, kept so that `hideDescribe` can dismiss it and later
     * acupoint changes can be pushed into it.
     */
    private CustomViewDialogFragment dialogFragment = null;
    /**
     * Empty until `collectProgram` handles a type-3 program. It then holds the possibly trimmed
     * command that the name dialog sends.
     */
    private String programCommand = "";
    /**
     * Zero-based offset of the picker value from its minimum, set in `onValueChange`. It stays -1
     * until the picker first moves.
     */
    private int massageTime = -1;
    /**
     * True between a picker change and the next `onValueDone`. A confirmation with no change sends
     * the default time command instead.
     */
    private boolean isChangeTime = false;
    /**
     * `activity`, `mResources` and `fragmentManager` stay null when `initView` runs without a host
     * activity, which is why the toast and dialog paths check them.
     */
    private BaseActivity activity = null;
    private Resources mResources = null;
    private FragmentManager fragmentManager = null;
    /**
     * Latch that lets the end-of-time tips dialog open once while the time reads 0:00. It is
     * cleared when the user confirms a changed time.
     */
    private boolean showTips = false;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_massage;
    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public void initView(View rootView) {
        // The cast assumes the host is a `BaseActivity`. Resources and the fragment manager are
        // cached only if the fragment is attached.
        activity = (BaseActivity) getActivity();
        if (activity != null) {
            mResources = activity.getResources();
            fragmentManager = activity.getSupportFragmentManager();
        }
        timeUtil = new TimeUtil(activity);
        typeCode = AppUtil.getTypeCode();
        LogUtil.i(TAG, "initView ---设备类型码--- typeCode = " + typeCode);
        ivCollect = rootView.findViewById(R.id.iv_massage_collect);
        ivCollect.setOnClickListener(this);
        tvTime = rootView.findViewById(R.id.tv_massage_time);
        // The label starts with BleHelper's default text and is overwritten by the first
        // `MASSAGE_TIME` message.
        tvTime.setText(BleHelper.getInstance(activity).getDefaultTime());
        tvTime.setOnClickListener(this);
        rootView.findViewById(R.id.iv_massage_describe).setOnClickListener(this);
        tvWarmBack = rootView.findViewById(R.id.tv_massage_warm_back);
        tvWarmBack.setOnClickListener(this);
        tvKneeTemperature = rootView.findViewById(R.id.tv_massage_knee_temperature);
        tvKneeTemperature.setOnClickListener(this);
        tvFootRoller = rootView.findViewById(R.id.tv_massage_foot_roller);
        tvFootRoller.setOnClickListener(this);
        ivFourDAdjust = rootView.findViewById(R.id.iv_four_d_adjust);
        ivPageOne = rootView.findViewById(R.id.iv_page_one);
        ivPageTwo = rootView.findViewById(R.id.iv_page_two);
        // 添加到Fragment集合
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(massagePageTwoFragment);
        fragments.add(massagePageOneFragment);
        viewPager = rootView.findViewById(R.id.view_pager_massage);
        viewPager.setAdapter(new MassageAdapter(getChildFragmentManager(), fragments));
        // The listener is added after this call, so the starting page does not reach
        // `onPageSelected`. The tag stays null and the dots keep their layout images until the
        // first page change.
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    viewPager.setTag(PAGE_ONE);
                    ivPageOne.setImageResource(R.mipmap.ic_massage_point_selected);
                    ivPageTwo.setImageResource(R.mipmap.ic_massage_point_normal);
                } else if (position == 1) {
                    viewPager.setTag(PAGE_TWO);
                    ivPageOne.setImageResource(R.mipmap.ic_massage_point_normal);
                    ivPageTwo.setImageResource(R.mipmap.ic_massage_point_selected);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A `Handler` built with no looper argument binds to the looper of the thread running
        // `initView`, so every `armchairStateChange` update is applied there.
        bleHandler = new BleHandler(this);
        // Must exist before `programIsCollect` below, which calls `presenter.isCollect`.
        presenter = new MassagePresenterImpl(activity, this);
        // Only a program cached in BleHelper is checked at start-up. Otherwise the favourite icon
        // keeps its layout state until `againIsCollect` is called.
        if (null != BleHelper.getCacheProgram()) {
            currentProgram = BleHelper.getCacheProgram();
            LogUtil.i(TAG, "initView --- currentProgram = " + currentProgram);
            programIsCollect(currentProgram);
        } else {
            LogUtil.i(TAG, "initView --- null == currentProgram");
        }
        LogUtil.i(TAG, "initView --- BleHelper.getIntelligentCommand() = " + BleHelper.getIntelligentCommand());
    }

    /**
     * Public entry that replaces `currentProgram` and repeats the favourite query. The result
     * arrives later in `isCollectSuccess` or `isCollectFailure`.
     */
    public void againIsCollect(ProgramListBean program) {
        currentProgram = program;
        programIsCollect(program);
    }

    /**
     * Builds the favourite-state query for a program. Type 3 is keyed by its command and types 1
     * and 2 by program id; any other type sends nothing and leaves the icon unchanged.
     */
    private void programIsCollect(ProgramListBean program) {
        if (program == null) {
            return;
        }
        // Before `initView` has bound the views there is no icon to update, so no query is sent.
        if (ivCollect == null) {
            return;
        }
        int programType = program.getType();
        switch (programType) {
            case 3:
                String command = "";
                // A type-3 program without its own command falls back to BleHelper's intelligent
                // command. If that is empty too, the icon is hidden because there is no key to
                // query by.
                if (TextUtils.isEmpty(program.getCommand())) {
                    String intelligentCommand = BleHelper.getIntelligentCommand();
                    if (TextUtils.isEmpty(intelligentCommand)) {
                        LogUtil.i(TAG, "programIsCollect --- no command");
                        ivCollect.setVisibility(View.GONE);
                    } else {
                        LogUtil.i(TAG, "programIsCollect --- intelligentCommand = " + intelligentCommand);
                        command = intelligentCommand;
                        IsProgramCollectEvent event = new IsProgramCollectEvent();
                        event.setCommand(command);
                        event.setTypeCode(typeCode);
                        presenter.isCollect(event);
                        ivCollect.setVisibility(View.VISIBLE);
                    }
                } else {
                    command = program.getCommand();
                    LogUtil.i(TAG, "programIsCollect --- command = " + command);
                    // A six-character command is cut to its first four characters, for example
                    // "12AB34" becomes "12AB". `collectProgram` trims the same way, so the query
                    // and the collect request use the same key. Other lengths pass unchanged.
                    if (command.length() == 6) {
                        command = command.substring(0, 4);
                    }
                    IsProgramCollectEvent event = new IsProgramCollectEvent();
                    event.setCommand(command);
                    event.setTypeCode(typeCode);
                    presenter.isCollect(event);
                    ivCollect.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
            case 2:
                // Types 1 and 2 are looked up by program id alone, together with the device type
                // code.
                IsCollectEvent event = new IsCollectEvent();
                event.setProgramId(program.getId());
                event.setTypeCode(typeCode);
                presenter.isCollect(event);
                ivCollect.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Maps the chair's 4D intensity 0 to 5 to one of six images. Any other value leaves `resId` at
     * -1 and the current image untouched.
     */
    private void fourDAdjust(int type) {
        int resId = -1;
        switch (type) {
            case 0:
                resId = R.mipmap.ic_massage_4d_0;
                break;
            case 1:
                resId = R.mipmap.ic_massage_4d_1;
                break;
            case 2:
                resId = R.mipmap.ic_massage_4d_2;
                break;
            case 3:
                resId = R.mipmap.ic_massage_4d_3;
                break;
            case 4:
                resId = R.mipmap.ic_massage_4d_4;
                break;
            case 5:
                resId = R.mipmap.ic_massage_4d_5;
                break;
        }
        if (-1 != resId) {
            ivFourDAdjust.setImageResource(resId);
        }
    }

    /**
     * Toggles the favourite state of the current program based on `collectState`. Type 3 is
     * collected by command under a user-chosen name; other types are collected by id under the
     * program's own name. Results arrive through the presenter's success and failure callbacks.
     */
    private void collectProgram() {
        // BleHelper's cached program takes priority over one set earlier through `againIsCollect`.
        if (null != BleHelper.getCacheProgram()) {
            currentProgram = BleHelper.getCacheProgram();
        }
        if (null == currentProgram) {
            LogUtil.i(TAG, "onClick --- null == currentProgram");
            return;
        }
        LogUtil.i(TAG, "collectProgram --- currentProgram = " + currentProgram);
        if (3 == currentProgram.getType()) {
            // Kept in a field because the name dialog's callback reads it later. An empty command
            // falls back to BleHelper's intelligent command, as in programIsCollect.
            programCommand = currentProgram.getCommand();
            LogUtil.i(TAG, "collectProgram --- programCommand = " + programCommand);
            if (TextUtils.isEmpty(programCommand)) {
                programCommand = BleHelper.getIntelligentCommand();
            } else if (programCommand.length() == 6) {
                programCommand = programCommand.substring(0, 4);
            }
            // Already collected: deletion is requested by command, and `deleteCollectSuccess` or
            // `deleteCollectFailure` follows.
            if (collectState) {
                // 删除收藏的智能程序
                DeleteProgramEvent event = new DeleteProgramEvent();
                event.setCommand(programCommand);
                event.setTypeCode(typeCode);
                presenter.deleteCollect(event);
            } else {
                // 收藏智能程序
                String collectName = timeUtil.getCurrentTime("yyyyMMddHHmm");
                LogUtil.i(TAG, "collectProgram --- collectName = " + collectName);
                // The callback reads `programCommand` and `currentProgram` when the user confirms,
                // not when the dialog opens. A change to either field in between changes what gets
                // collected.
                CollectProgramDialogFragment fragment = CollectProgramDialogFragment.newInstance(collectName, new CollectProgramDialogFragment.DialogClickListener() {
                    @Override
                    public void onCollectClick(String collectName) {
                        CollectProgramEvent event = new CollectProgramEvent();
                        event.setProgramName(collectName);
                        event.setProgramCommand(programCommand);
                        event.setTypeCode(typeCode);
                        event.setType(currentProgram.getType());
                        presenter.collect(event);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                // Back presses and outside taps do not close it, so it closes only through its own
                // buttons.
                fragment.setCancelable(false);
                // Without a fragment manager cached in `initView`, the dialog is never shown and
                // the click has no visible effect.
                if (fragmentManager != null) {
                    fragment.show(fragmentManager, TAG);
                }
            }
        } else {
            // Non-intelligent programs: the icon is forced visible. An empty command or name is
            // sent as an empty string rather than null.
            ivCollect.setVisibility(View.VISIBLE);
            int programId = currentProgram.getId();
            String command = "";
            if (TextUtils.isEmpty(currentProgram.getCommand())) {
                command = "";
            } else {
                command = currentProgram.getCommand();
            }
            LogUtil.i(TAG, "collectProgram --- command = " + command);
            LogUtil.i(TAG, "collectProgram --- collectState = " + collectState);
            if (collectState) {
                DeleteCollectEvent event = new DeleteCollectEvent();
                event.setProgramId(programId);
                event.setCommand(command);
                event.setTypeCode(typeCode);
                presenter.deleteCollect(event);
            } else {
                CollectEvent event = new CollectEvent();
                String programName = "";
                if (!TextUtils.isEmpty(currentProgram.getName())) {
                    programName = currentProgram.getName();
                }
                event.setProgramName(programName);
                event.setProgramCommand(command);
                event.setProgramId(programId);
                event.setTypeCode(typeCode);
                event.setType(currentProgram.getType());
                presenter.collect(event);
            }
        }
    }

    /**
     * Opens a number-picker dialog for the massage time. `onValueChange` records the chosen offset
     * and `onValueDone` turns it into a time command posted on EventBus.
     */
    private void adjustMassageTime() {
        PopupDialogFragment fragment = PopupDialogFragment.newInstance(6, 2);
        if (fragmentManager != null) {
            fragment.show(fragmentManager, TAG);
        }
        // Applied after `show`, yet before the user can interact, so back presses still cannot
        // dismiss the picker.
        fragment.setCancelable(false);
        fragment.setValueChangeListener(new PopupDialogFragment.OnValueChangeListener() {
            @Override
            public void onValueDone(NumberPickerView picker, int position) {
                LogUtil.i(TAG, "onValueDone --- massageTime = " + massageTime);
                LogUtil.i(TAG, "onValueDone --- isChangeTime = " + isChangeTime);
                // A moved picker maps offsets 0 to 5 onto "6E" through "73"; offset 2, for
                // example, gives "70". An offset outside 0 to 5 leaves the command empty and
                // nothing is posted. An unmoved picker posts "70", the same as offset 2.
                if (isChangeTime) {
                    // Clearing `isChangeTime` makes the next unchanged confirmation send the
                    // default again. Clearing `showTips` lets the end-of-time dialog appear once
                    // more when the new time runs out.
                    isChangeTime = false;
                    showTips = false;
                    String command = "";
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
                        postCommandMessageEvent(MASSAGE_TIME, command);
                    }
                } else {
                    postCommandMessageEvent(MASSAGE_TIME, "70");
                }
            }

            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal, int code) {
                // Offset from the picker's minimum: with a minimum of 1 and a new value of 3,
                // `massageTime` is 2.
                massageTime = newVal - picker.getMinValue();
                LogUtil.i(TAG, "onValueChange --- massageTime = " + massageTime);
                isChangeTime = true;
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
            public void onDateValueDone(NumberPickerView year, NumberPickerView month, NumberPickerView day) {

            }
        });
    }

    /**
     * Opens the describe dialog. With test data from an intelligent program it shows per-area pain
     * counts, or fatigue, oxygen and pulse for type id 4. Otherwise it shows the acupoint list.
     */
    private void showDescribe() {
        if (null == currentProgram) {
            LogUtil.i(TAG, "showDescribe --- null == currentProgram");
            return;
        }
        LogUtil.i(TAG, "showDescribe --- currentProgram = " + currentProgram);
        MassageArmchair armchair = MassageArmchair.getInstance();
        // Result order is neck, shoulder, back, waist. `getShoulderResult` and the counting below
        // rely on this order.
        int[] params = new int[4];
        params[0] = armchair.getResultNeck();
        params[1] = armchair.getResultShoulder();
        params[2] = armchair.getResultBack();
        params[3] = armchair.getResultWaist();
        int fatigueIndex = armchair.getFatigueIndex();
        String fatigue = AppUtil.getFatigueValue(activity, fatigueIndex);
        int oxygenValue = armchair.getOxygenResultValue();
        int pulseValue = armchair.getPulseResultValue();
        int typeId = -1;
        // Each of the five known type codes gets an id from 0 to 4. An unknown code leaves -1, and
        // `isIntelligent` then stays false.
        switch (typeCode) {
            case "628X":
                typeId = 0;
                break;
            case "OG-8598":
                typeId = 1;
                break;
            case "EC-628X-04":
                typeId = 2;
                break;
            case "EC-628X-OGJ":
                typeId = 3;
                break;
            case "628R":
                typeId = 4;
                break;
        }
        boolean isIntelligent = false;
        // Ids 0 to 3 count as intelligent only while the current program has type 3. Id 4 always
        // counts as intelligent.
        switch (typeId) {
            case 0:
            case 1:
            case 2:
            case 3:
                isIntelligent = (currentProgram.getType() == 3);
                break;
            case 4:
                isIntelligent = true;
                break;
        }
        // A tolerance of -1 means none was recorded, and that alone disables the data view.
        int tolerance = AppUtil.getMassageTolerance();
        boolean neckCancel = false;
        // Set when all four results are 0, meaning the test found nothing in any area, which also
        // disables the data view.
        if (0 == params[0] && 0 == params[1] && 0 == params[2] && 0 == params[3]) {
            neckCancel = true;
        }
        boolean hasData = false;
        // 智能程序，耐受度不为-1，且检测结果不全为0
        if ((isIntelligent && (-1 != tolerance) && !neckCancel)) {
            hasData = true;
        }
        int[] datas = new int[8];
        LogUtil.i(TAG, "showDescribe --- result[0] = " + params[0]);
        LogUtil.i(TAG, "showDescribe --- result[1] = " + params[1]);
        LogUtil.i(TAG, "showDescribe --- result[2] = " + params[2]);
        LogUtil.i(TAG, "showDescribe --- result[3] = " + params[3]);
        LogUtil.i(TAG, "showDescribe --- isIntelligent = " + isIntelligent);
        LogUtil.i(TAG, "showDescribe --- tolerance = " + tolerance);
        LogUtil.i(TAG, "showDescribe --- hasData = " + hasData);
        LogUtil.i(TAG, "showDescribe --- typeCode = " + typeCode);
        // Neck, the combined shoulder value, back and waist are each counted as no (0), mild (1)
        // or severe (2); other values count nowhere. Results {1,0,2,0} give a combined shoulder of
        // 2, so no=1, mild=1, severe=2.
        if (hasData) {
            int shoulder = getShoulderResult(params);
            LogUtil.i(TAG, "showDescribe --- shoulder = " + shoulder);
            int no = 0, mild = 0, severe = 0;
            if (params[0] == 0) {
                no++;
            } else if (params[0] == 1) {
                mild++;
            } else if (params[0] == 2) {
                severe++;
            }
            if (shoulder == 0) {
                no++;
            } else if (shoulder == 1) {
                mild++;
            } else if (shoulder == 2) {
                severe++;
            }
            if (params[2] == 0) {
                no++;
            } else if (params[2] == 1) {
                mild++;
            } else if (params[2] == 2) {
                severe++;
            }
            if (params[3] == 0) {
                no++;
            } else if (params[3] == 1) {
                mild++;
            } else if (params[3] == 2) {
                severe++;
            }
            for (int i = 0; i < 4; i++) {
                LogUtil.i(TAG, "showDescribe --- result[" + i + "] = " + params[i]);
            }
            LogUtil.i(TAG, "showDescribe --- painNo = " + no);
            LogUtil.i(TAG, "showDescribe --- painMild = " + mild);
            LogUtil.i(TAG, "showDescribe --- painSevere = " + severe);
            // Layout of `datas`: [0] no count, [1] tolerance, [2] to [5] waist, back, shoulder and
            // neck each shifted from 0..2 to 1..3, [6] severe, [7] mild. Zero counts become 1. The
            // example above gives {1, tolerance, 1, 3, 3, 2, 2, 1}.
            datas[0] = no <= 0 ? 1 : no;
            datas[1] = tolerance;
            datas[2] = params[3] + 1;
            datas[3] = params[2] + 1;
            datas[4] = shoulder + 1;
            datas[5] = params[0] + 1;
            datas[6] = severe <= 0 ? 1 : severe;
            datas[7] = mild <= 0 ? 1 : mild;
            for (int i = 0; i < 8; i++) {
                LogUtil.i(TAG, "showDescribe --- datas[" + i + "] = " + datas[i]);
            }
        }
        // Ids 0 to 3 get dialog style 3 with `datas`. Id 4 gets style 4 with the fatigue text,
        // oxygen and pulse values. Without data, style 1 shows the current acupoint list.
        if (hasData) {
            int id = -1;
            switch (typeCode) {
                case "628X":
                    id = 0;
                    break;
                case "OG-8598":
                    id = 1;
                    break;
                case "EC-628X-04":
                    id = 2;
                    break;
                case "EC-628X-OGJ":
                    id = 3;
                    break;
                case "628R":
                    id = 4;
                    break;
            }
            switch (id) {
                case 0:
                case 1:
                case 2:
                case 3:
                    dialogFragment = CustomViewDialogFragment.newInstance(3, datas);
                    break;
                case 4:
                    dialogFragment = CustomViewDialogFragment.newInstance(4, fatigue, oxygenValue, pulseValue);
                    break;
            }
        } else {
            dialogFragment = CustomViewDialogFragment.newInstance(1, acupointResult);
        }
        // The dialog can't be cancelled by the user. `hideDescribe` is the way to close it from
        // outside.
        dialogFragment.setCancelable(false);
        if (fragmentManager != null) {
            dialogFragment.show(fragmentManager, TAG);
        }
    }

    /**
     * Dismisses the last describe dialog but keeps the field, so later acupoint updates are still
     * passed to that instance.
     */
    public void hideDescribe() {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    /**
     * Maps the chair's acupoint index 0 to 13 to one or two list entries; several indexes share an
     * entry, for example 3 and 4 both give 8, and 13 gives [0, 1]. Any other index leaves the list
     * empty. An open describe dialog receives the new list at once.
     */
    private void setAcupointSelectPosition(int position) {
        LogUtil.i(TAG, "setAcupointSelectPosition --- result = " + position);
        acupointResult.clear();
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
        if (dialogFragment != null) {
            dialogFragment.updateAcupointList(acupointResult);
        }
    }

    /**
     * Worst grade among shoulder, back and waist: 2 if any is 2, else 1 if any is 1, else 0. Neck
     * is ignored, so {2,1,0,0} gives 1.
     */
    private int getShoulderResult(int[] result) {
        int matchId = -1;
        int shoulder = result[1];
        int back = result[2];
        int waist = result[3];
        if (shoulder == 2 || back == 2 || waist == 2) {
            matchId = 2;
        } else if (shoulder == 1 || back == 1 || waist == 1) {
            matchId = 1;
        } else {
            matchId = 0;
        }
        return matchId;
    }

    /**
     * Shown when a running program's time reaches 0:00. "Again" resends the program's command by
     * type and "back home" finishes the host activity.
     */
    private void showTips(final ProgramListBean program) {
        LogUtil.i(TAG, "showTips --- program = " + program);
        CustomViewDialogFragment fragment = CustomViewDialogFragment.newInstance(13);
        fragment.setCancelable(false);
        fragment.show(fragmentManager, TAG);
        fragment.setTipsListener(new CustomViewDialogFragment.TipsListener() {
            @Override
            public void onceAgain() {
                String command = program.getCommand();
                switch (program.getType()) {
                    case 1:
                        sendCommand(command);
                        break;
                    case 2:
                        sendCombinedCommand(command);
                        break;
                    case 3:
                        // Intelligent commands are sent with six characters: a four-character
                        // command gets "00" appended, so "12AB" is sent as "12AB00".
                        if (command.length() == 6) {
                            sendIntelligentCommand(command);
                        } else {
                            sendIntelligentCommand(command + "00");
                        }
                        break;
                }
            }

            @Override
            public void backHome() {
                activity.finish();
            }
        });
    }

    /**
     * Stores the presenter's answer and switches the icon between the liked and unliked images.
     */
    @Override
    public void isCollectSuccess(IsCollect isCollect) {
        collectState = isCollect.getResult();
        LogUtil.i(TAG, "isCollectSuccess --- collectState = " + collectState);
        ivCollect.setImageResource(collectState ? R.drawable.ic_massage_like : R.drawable.ic_massage_unlike);
    }

    @Override
    public void isCollectFailure() {
        LogUtil.i(TAG, "isCollectFailure --- 获取当前程序是否被收藏的状态失败");
    }

    /**
     * Marks the program collected and toasts its display name, falling back to the raw name when
     * `ProgramUtil` finds none. Type 3 also posts the name as a function-4 event. Then the collect
     * list is told to refresh and a statistics event is recorded for the armchair's running
     * program.
     */
    @Override
    public void collectSuccess(String programName) {
        LogUtil.i(TAG, "collectSuccess --- 收藏程序成功");
        LogUtil.i(TAG, "collectSuccess --- programName = " + programName);
        LogUtil.i(TAG, "collectSuccess --- currentProgram = " + currentProgram);
        collectState = true;
        ivCollect.setImageResource(R.drawable.ic_massage_like);
        String name = ProgramUtil.getProgramName(activity, programName);
        if (TextUtils.isEmpty(name)) {
            name = programName;
        }
        if (mResources != null) {
            showToast(String.format(mResources.getString(R.string.collect_success), name));
        }
        if (3 == currentProgram.getType()) {
            postCommandMessageEvent(4, name);
        }
        notifyRefreshCollectList();
        // 收藏程序，统计点击事件
        ProgramListBean curProgram = MassageArmchair.getInstance().getProgram();
        if (curProgram != null) {
            CollectDataUtil.getInstance(activity).collectEvent(curProgram);
        }
    }

    @Override
    public void collectFailure() {
        LogUtil.i(TAG, "collectFailure --- 收藏程序失败");
        if (mResources != null) {
            showToast(mResources.getString(R.string.collect_failure));
        }
    }

    /**
     * Marks the program not collected. For type 3 it posts a fixed label as a function-4 event in
     * place of the name posted on collect.
     */
    @Override
    public void deleteCollectSuccess() {
        LogUtil.i(TAG, "deleteCollectSuccess --- 取消收藏程序成功");
        LogUtil.i(TAG, "deleteCollectSuccess --- currentProgram = " + currentProgram);
        collectState = false;
        ivCollect.setImageResource(R.drawable.ic_massage_unlike);
        if (mResources != null) {
            showToast(mResources.getString(R.string.delete_collect_success));
        }
        if (3 == currentProgram.getType()) {
            postCommandMessageEvent(4, "智能程序");
        }
        notifyRefreshCollectList();
    }

    @Override
    public void deleteCollectFailure() {
        LogUtil.i(TAG, "deleteCollectFailure --- 取消收藏程序失败");
        if (mResources != null) {
            showToast(mResources.getString(R.string.delete_collect_failure));
        }
    }

    /**
     * Broadcasts the action "refresh_collect_list" so receivers elsewhere reload favourites.
     * Nothing is sent while detached.
     */
    private void notifyRefreshCollectList() {
        if (activity != null) {
            activity.sendBroadcast(new Intent("refresh_collect_list"));
        }
    }

    /**
     * Snapshots six armchair values into handler messages: time as `arg1`/`arg2`, and toggles,
     * intensity and acupoint boxed in `obj`. A detached fragment skips the update.
     */
    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        if (!isAdded()) {
            return;
        }
        MassageArmchair armchair = MassageArmchair.getInstance();
        if (bleHandler != null) {
            bleHandler.obtainMessage(MASSAGE_TIME, armchair.getHour(), armchair.getMinute()).sendToTarget();
            bleHandler.obtainMessage(WARM_BACK, armchair.isWarmBackState()).sendToTarget();
            bleHandler.obtainMessage(KNEE_TEMPERATURE, armchair.isKneeTemperatureState()).sendToTarget();
            bleHandler.obtainMessage(FOOT_ROLLER, armchair.isFootState()).sendToTarget();
            bleHandler.obtainMessage(FOUR_D_ADJUST, armchair.getFourDIntensity()).sendToTarget();
            bleHandler.obtainMessage(ACUPOINT, armchair.getAcupointIndex()).sendToTarget();
        }
    }

    /**
     * Wraps the command in a `MessageEvent` with the given function number and posts it on the
     * default EventBus for whichever subscriber sends it to the chair.
     */
    private void postCommandMessageEvent(int function, String command) {
        LogUtil.i(TAG, "postCommandMessageEvent --- command = " + command);
        MessageEvent event = new MessageEvent(command);
        event.setType(function);
        EventBus.getDefault().post(event);
    }

    /**
     * Toggle buttons post a fixed command with function 1. The statistics event records 0 if the
     * armchair reports the feature on at click time, else 1.
     */
    @Override
    public void onClick(View v) {
        ProgramListBean program = null;
        CollectDataUtil collectDataUtil = CollectDataUtil.getInstance(activity);
        MassageArmchair armchair = MassageArmchair.getInstance();
        switch (v.getId()) {
            case R.id.iv_massage_describe:
                showDescribe();
                break;
            case R.id.iv_massage_collect:
                collectProgram();
                break;
            case R.id.tv_massage_warm_back:
                postCommandMessageEvent(1, "5B");
                program = armchair.getProgram();
                if (program != null) {
                    collectDataUtil.warmPartEvent(program, "背部温感", armchair.isWarmBackState() ? 0 : 1);
                }
                break;
            case R.id.tv_massage_knee_temperature:
                postCommandMessageEvent(1, "63");
                program = armchair.getProgram();
                if (program != null) {
                    collectDataUtil.warmPartEvent(program, "膝盖温感", armchair.isKneeTemperatureState() ? 0 : 1);
                }
                break;
            case R.id.tv_massage_foot_roller:
                postCommandMessageEvent(1, "5C");
                program = armchair.getProgram();
                if (program != null) {
                    collectDataUtil.footRollerEvent(program, armchair.isFootState() ? 0 : 1);
                }
                break;
            case R.id.tv_massage_time:
                adjustMassageTime();
                break;
        }
    }

    /**
     * Holds the fragment weakly so queued messages do not keep it alive. Messages that arrive
     * after it is gone or detached are dropped.
     */
    private static class BleHandler extends Handler {
        private WeakReference<MassageFragment> fragment;

        private BleHandler(MassageFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MassageFragment massageFragment = fragment.get();
            if (null == massageFragment) {
                return;
            }
            if (!massageFragment.isAdded()) {
                return;
            }
            switch (msg.what) {
                case MASSAGE_TIME:
                    int hour = msg.arg1;
                    int minute = msg.arg2;
                    massageFragment.tvTime.setText(AppUtil.getCurrentTime(hour, minute));
                    ProgramListBean program = MassageArmchair.getInstance().getProgram();
                    if (program != null) {
                        // At 0:00 with a program running, the tips dialog opens once, guarded by
                        // `showTips`. Type 3 shows it only when the program has a command to
                        // resend.
                        if (hour == 0 && minute == 0) {
                            if (massageFragment.showTips) {
                                break;
                            }
                            massageFragment.showTips = true;
                            LogUtil.i(TAG, "handleMessage ---当前正在运行的按摩程序--- program = \n" + program);
                            switch (program.getType()) {
                                case 1:
                                case 2:
                                    massageFragment.showTips(program);
                                    break;
                                case 3:
                                    if (!TextUtils.isEmpty(program.getCommand())) {
                                        massageFragment.showTips(program);
                                    }
                                    break;
                            }
                        }
                    }
                    break;
                case WARM_BACK:
                    // `obj` holds the boxed boolean from `armchairStateChange`. The flag picks the
                    // top drawable and the selected state of the label.
                    boolean warmBack = (boolean) msg.obj;
                    TextView tvWarmBack = massageFragment.tvWarmBack;
                    AppUtil.setTextDrawableTop(massageFragment.getResources(), tvWarmBack, warmBack ? R.mipmap.ic_massage_warm_back_selected : R.mipmap.ic_massage_warm_back_normal);
                    tvWarmBack.setSelected(warmBack);
                    break;
                case KNEE_TEMPERATURE:
                    boolean kneeTemperature = (boolean) msg.obj;
                    TextView tvKneeTemperature = massageFragment.tvKneeTemperature;
                    AppUtil.setTextDrawableTop(massageFragment.getResources(), tvKneeTemperature, kneeTemperature ? R.mipmap.ic_massage_knee_temperature_selected : R.mipmap.ic_massage_knee_temperature_normal);
                    tvKneeTemperature.setSelected(kneeTemperature);
                    break;
                case FOOT_ROLLER:
                    boolean footRoller = (boolean) msg.obj;
                    TextView tvFootRoller = massageFragment.tvFootRoller;
                    AppUtil.setTextDrawableTop(massageFragment.getResources(), tvFootRoller, footRoller ? R.mipmap.ic_massage_foot_roller_selected : R.mipmap.ic_massage_foot_roller_normal);
                    tvFootRoller.setSelected(footRoller);
                    break;
                case FOUR_D_ADJUST:
                    // Intensity is unboxed here and mapped to an image by `fourDAdjust`.
                    int fourD = (int) msg.obj;
                    massageFragment.fourDAdjust(fourD);
                    break;
                case ACUPOINT:
                    // Acupoint index is unboxed and turned into the list shown by the describe
                    // dialog.
                    int result = (int) msg.obj;
                    massageFragment.setAcupointSelectPosition(result);
                    break;
            }
        }
    }
}
