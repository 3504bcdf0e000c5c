/*
 * Shows the massage chair's live state and turns taps into chair commands. MassageArmchair state
 * arrives through armchairStateChange, which captures the current program and posts one BleHandler
 * message per indicator. BleHandler then updates the time, toggle icons, 4D image and acupoint
 * list on its own thread. Taps and time-picker results become hex code strings posted to the
 * default EventBus as MessageEvent objects of type 1. The describe button builds a dialog from the
 * chair's neck, shoulder, back and waist results, and later acupoint updates are pushed into that
 * dialog while it is held.
 */
package com.melrirex.project628all.project_8602.massage8602;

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
import com.melrirex.project628all.bean.MessageEvent;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.widget.CustomViewDialogFragment;
import com.melrirex.project628all.widget.NumberPickerView;
import com.melrirex.project628all.widget.PopupDialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 经络部分
 */
public class MassageFragment8602 extends BaseFragment implements View.OnClickListener {

    private static final String TAG = MassageFragment8602.class.getSimpleName();

    /**
     * Tags stored on the ViewPager in onPageSelected so other code can read which dot is active.
     */
    private static final String PAGE_ONE = "PAGE_ONE";
    private static final String PAGE_TWO = "PAGE_TWO";

    // handler
    private static final int MASSAGE_TIME = 1;
    /**
     * Message "what" codes shared by armchairStateChange, which sends them, and
     * BleHandler.handleMessage, which dispatches on them.
     */
    private static final int WARM_BACK = 2;
    private static final int TDRN = 3;
    private static final int FOOT_ROLLER = 4;
    private static final int FOUR_D_ADJUST = 5;
    private static final int ACUPOINT = 6;

    /**
     * Both pages are created once in the constructor and reused each time initView builds a new
     * adapter.
     */
    private MassagePageTwoFragment8602 massagePageTwoFragment;
    private MassagePageOneFragment8602 massagePageOneFragment;

    private FragmentManager fragmentManager;
    private BaseActivity activity;

    private TextView tvTime;
    private TextView tvWarmBack;        //暖背
    private TextView tvKneeTemperature; //推拿
    private TextView tvFootRoller;      //足底
    private ImageView ivPageOne;
    private ImageView ivPageTwo;

    /**
     * Refreshed on every armchairStateChange; showDescribe does nothing while it is still null.
     */
    private ProgramListBean currentProgram = null;
    /**
     * Reused list, cleared and refilled by setAcupointSelectPosition and handed to the acupoint
     * dialog in showDescribe.
     */
    private ArrayList<Integer> acupointResult = new ArrayList<>();
    private ImageView ivFourDAdjust;
    private ViewPager viewPager;

    private String typeCode;
    /**
     * Last dialog built by showDescribe; it is kept after dismissal, so later acupoint updates
     * still reach it.
     */
    private CustomViewDialogFragment dialogFragment = null;

    // 设置按摩时间
    private int massageTime = -1;
    /**
     * Set only by onValueChange and cleared in onValueDone, so a picker closed without scrolling
     * takes the fallback branch even if massageTime holds an older pick.
     */
    private boolean isChangeTime = false;

    /**
     * Null until initView runs, which makes armchairStateChange skip all UI updates before the
     * view exists.
     */
    private BleHandler bleHandler;

    public MassageFragment8602() {
        massagePageTwoFragment = new MassagePageTwoFragment8602();
        massagePageOneFragment = new MassagePageOneFragment8602();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_massage8602;
    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public void initView(View view) {
        // The cast requires the host activity to be a BaseActivity; its fragment manager is used
        // to show the dialogs.
        activity = (BaseActivity) getActivity();
        fragmentManager = activity.getSupportFragmentManager();

        typeCode = AppUtil.getTypeCode();
        LogUtil.i(TAG, "initView ---设备类型码--- typeCode = " + typeCode);

        tvTime = view.findViewById(R.id.tv_massage_time);
        // Starts from the helper's default time text until the first MASSAGE_TIME message replaces
        // it.
        tvTime.setText(BleHelper.getInstance(activity).getDefaultTime());
        tvTime.setOnClickListener(this);
        view.findViewById(R.id.iv_massage_describe).setOnClickListener(this);

        tvWarmBack = view.findViewById(R.id.tv_massage_warm_back);  //暖背
        tvWarmBack.setOnClickListener(this);
        tvKneeTemperature = view.findViewById(R.id.tv_massage_knee_temperature);  //推拿
        tvKneeTemperature.setOnClickListener(this);
        tvFootRoller = view.findViewById(R.id.tv_massage_foot_roller);  //足底
        tvFootRoller.setOnClickListener(this);
        ivFourDAdjust = view.findViewById(R.id.iv_four_d_adjust);

        // 小点标识
        ivPageOne = view.findViewById(R.id.iv_page_one);
        ivPageTwo = view.findViewById(R.id.iv_page_two);

        List<BaseFragment> fragmentList = new ArrayList<>();
        // Page order in the adapter is page two then page one, so position 0 holds
        // massagePageTwoFragment while onPageSelected tags it PAGE_ONE.
        fragmentList.add(massagePageTwoFragment);
        fragmentList.add(massagePageOneFragment);
        viewPager = view.findViewById(R.id.view_pager_massage);
        viewPager.setAdapter(new MassageAdapter(getChildFragmentManager(), fragmentList));
        viewPager.setCurrentItem(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions other than 0 and 1 leave the tag and dots unchanged.
                switch (position){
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
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The handler is built here, so it runs on the Looper of the thread that called initView.
        bleHandler = new BleHandler(this);
        LogUtil.i(TAG, "initView --- BleHelper.getIntelligentCommand() = " + BleHelper.getIntelligentCommand());
    }

    /**
     * Maps the chair's 4D intensity to a background image. Intensity 4 and 5 share one image, and
     * any value outside 0 to 5 leaves the current image in place.
     */
    private void fourDAdjust(int command) {
        int resId = -1;
        switch (command) {
            case 0:
                resId = R.mipmap.bg_4d_adjust_0;
                break;
            case 1:
                resId = R.mipmap.bg_4d_adjust_1;
                break;
            case 2:
                resId = R.mipmap.bg_4d_adjust_2;
                break;
            case 3:
                resId = R.mipmap.bg_4d_adjust_3;
                break;
            case 4:
            case 5:
                resId = R.mipmap.bg_4d_adjust_4;
                break;
        }
        if (-1 != resId) {
            ivFourDAdjust.setImageResource(resId);
        }
    }

    /* 设置按摩时间 */
    private void adjustMassageTime() {
        // The dialog cannot be cancelled, so the user must confirm through onValueDone to close
        // it.
        PopupDialogFragment popupDialogFragment = PopupDialogFragment.newInstance(6, 2);
        popupDialogFragment.show(fragmentManager, TAG);
        popupDialogFragment.setCancelable(false);
        popupDialogFragment.setValueChangeListener(new PopupDialogFragment.OnValueChangeListener() {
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
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal, int type) {
                // Stores the offset from the picker's minimum, so the first entry is 0 whatever
                // the minimum is; offsets 0 to 5 select a code below.
                massageTime = newVal - picker.getMinValue();
                LogUtil.i(TAG, "onValueChange --- massageTime = " + massageTime);
                isChangeTime = true;
            }

            @Override
            public void onDateValueDone(NumberPickerView yearPV, NumberPickerView monthPV, NumberPickerView dayPV) {

            }

            @Override
            public void onValueDone(NumberPickerView picker, int type) {
                LogUtil.i(TAG, "onValueDone --- massageTime = " + massageTime);
                LogUtil.i(TAG, "onValueDone --- isChangeTime = " + isChangeTime);
                String time = "";
                // A pick outside 0 to 5 leaves time empty and sends nothing.
                if (isChangeTime) {
                    isChangeTime = false;
                    switch (massageTime) {
                        case 0:
                            time = "6E";
                            break;
                        case 1:
                            time = "6F";
                            break;
                        case 2:
                            time = "70";
                            break;
                        case 3:
                            time = "71";
                            break;
                        case 4:
                            time = "72";
                            break;
                        case 5:
                            time = "73";
                            break;
                        default:
                            break;
                    }
                    if (!TextUtils.isEmpty(time)) {
                        postCommandMessageEvent(1, time);
                    }
                } else {
                    // With no scroll during this dialog the fallback code "70" is sent, the same
                    // code a pick at offset 2 produces.
                    postCommandMessageEvent(1, "70");
                }
            }
        });
    }

    /* 显示描述 */
    private void showDescribe() {
        // currentProgram is null until the first armchairStateChange, so a tap before any chair
        // update opens nothing.
        if (null == currentProgram) {
            LogUtil.i(TAG, "showDescribe --- null == currentProgram");
            return;
        }
        LogUtil.i(TAG, "showDescribe --- currentProgram = " + currentProgram);
        MassageArmchair chair = MassageArmchair.getInstance();
        int[] result = new int[4];
        result[0] = chair.getResultNeck();     //颈
        result[1] = chair.getResultShoulder(); //肩
        result[2] = chair.getResultBack();   //背
        result[3] = chair.getResultWaist();  //腰
        int fatigueIndex = chair.getFatigueIndex();
        String fatigue = AppUtil.getFatigueValue(activity, fatigueIndex);
        int oxygenResult = chair.getOxygenResultValue();
        int pulseResult = chair.getPulseResultValue();
        boolean isIntelligent;
        // For the four 628X-family codes only program type 3 counts as intelligent, 628R always
        // does, and every other code never does.
        switch (typeCode) {
            case "628X":
            case "OG-8598":
            case "EC-628X-04":
            case "EC-628X-OGJ":
                // 程序类型为3时为智能模式
                isIntelligent = (currentProgram.getType() == 3);
                break;
            case "628R":
                isIntelligent = true;
                break;
            default:
                isIntelligent = false;
                break;
        }

        int tolerance = AppUtil.getMassageTolerance();
        boolean hasData = false;
        // Each region result is 0 for no pain, 1 for mild and 2 for severe, as the counting below
        // reads them.
        if (result[0] != 0 || result[1] != 0 || result[2] != 0 || result[3] != 0) {
            hasData = true;
        }
        // The analysis dialog needs all three: an intelligent program, a tolerance other than -1
        // and at least one non-zero region. Otherwise hasData is forced false and the acupoint
        // dialog is shown.
        if (isIntelligent && tolerance != -1 && hasData) {
            hasData = true;
        } else {
            hasData = false;
        }
        LogUtil.i(TAG, "showDescribe --- result[0] = " + result[0]);
        LogUtil.i(TAG, "showDescribe --- result[1] = " + result[1]);
        LogUtil.i(TAG, "showDescribe --- result[2] = " + result[2]);
        LogUtil.i(TAG, "showDescribe --- result[3] = " + result[3]);
        LogUtil.i(TAG, "showDescribe --- isIntelligent = " + isIntelligent);
        LogUtil.i(TAG, "showDescribe --- tolerance = " + tolerance);
        LogUtil.i(TAG, "showDescribe --- hasData = " + hasData);
        LogUtil.i(TAG, "showDescribe --- typeCode = " + typeCode);

        // 数据分析
        int[] datas = new int[8];
        // Worked example: result {neck 1, shoulder 0, back 2, waist 0} gives shoulder = 2 from
        // getShoulderResult. Counts are then none 1 (waist), mild 1 (neck) and severe 2 (shoulder
        // and back). Values outside 0 to 2 fall into no count.
        if (hasData) {
            int shoulder = getShoulderResult(result);
            LogUtil.i(TAG, "showDescribe --- shoulder = " + shoulder);
            int waist = result[3];
            int back = result[2];
            int neck = result[0];
            int noCount = 0;
            int mildCount = 0;
            int severCount = 0;
            if (neck == 0) { //没有痛
                noCount++;
            } else if (neck == 1) { //轻微
                mildCount++;
            } else if (neck == 2) { //严重
                severCount++;
            }
            if (shoulder == 0) { //没有痛
                noCount++;
            } else if (shoulder == 1) { //轻微
                mildCount++;
            } else if (shoulder == 2) { //严重
                severCount++;
            }
            if (back == 0) { //没有痛
                noCount++;
            } else if (back == 1) { //轻微
                mildCount++;
            } else if (back == 2) { //严重
                severCount++;
            }
            if (waist == 0) { //没有痛
                noCount++;
            } else if (waist == 1) { //轻微
                mildCount++;
            } else if (waist == 2) { //严重
                severCount++;
            }
            for (int i = 0; i < result.length; i++) {
                LogUtil.i(TAG, "showDescribe --- result[" + i + "] = " + result[i]);
            }
            LogUtil.i(TAG, "showDescribe --- painNo = " + noCount);
            LogUtil.i(TAG, "showDescribe --- painMild = " + mildCount);
            LogUtil.i(TAG, "showDescribe --- painSevere = " + severCount);

            // 状态：不痛部位的数量
            datas[0] = (noCount > 0) ? noCount : 1;
            // 建议：调节
            datas[1] = tolerance;
            // 经络图上各位置颜色
            datas[2] = result[3] + 1;
            // Colour slots are the level plus 1, in the order waist, back, shoulder, neck. The
            // example gives {1, 3, 3, 2}. The shoulder slot uses the worst of shoulder, back and
            // waist, not result[1].
            datas[3] = result[2] + 1;
            datas[4] = shoulder + 1;
            datas[5] = result[0] + 1;
            // 痛的等级
            datas[6] = (severCount > 0) ? severCount : 1;
            // Counts of zero are raised to 1, so a count of 0 never reaches the dialog, and 0 and
            // 1 look the same there. The example gives datas[6] = 2 and datas[7] = 1.
            datas[7] = (mildCount > 0) ? mildCount : 1;
            for (int i = 0; i < datas.length; i++) {
                LogUtil.i(TAG, "showDescribe --- datas[" + i + "] = " + datas[i]);
            }
        }

        // 628R passes the fatigue text and oxygen and pulse values instead of the region array.
        // The 628X-family codes pass the eight-slot datas array.
        if (hasData) {
            switch (typeCode) {
                case "628X":
                case "OG-8598":
                case "EC-628X-04":
                case "EC-628X-OGJ":
                    dialogFragment = CustomViewDialogFragment.newInstance(3, datas);
                    break;
                case "628R":
                    dialogFragment = CustomViewDialogFragment.newInstance(4, fatigue, oxygenResult, pulseResult);
                    break;
            }
        } else {
            // The acupoint dialog receives the shared acupointResult list that
            // setAcupointSelectPosition later refills.
            dialogFragment = CustomViewDialogFragment.newInstance(1, acupointResult);
        }
        // Cannot be dismissed by back or outside touch, so it closes only through hideDescribe or
        // the dialog's own controls.
        dialogFragment.setCancelable(false);
        dialogFragment.show(fragmentManager, TAG);
    }

    /* 关闭描述 */
    public void hideDescribe() {
        // Dismisses only the most recent dialog and keeps the reference.
        if (null != dialogFragment) {
            dialogFragment.dismiss();
        }
    }

    /**
     * Maps the chair's acupoint index (0 to 13) to dialog positions in reverse order. For example,
     * 0 gives {11, 12}, 5 gives {7} and 13 gives {0, 1}. Any other index leaves the list empty.
     */
    private void setAcupointSelectPosition(int result) {
        LogUtil.i(TAG, "setAcupointSelectPosition --- result = " + result);

        acupointResult.clear();
        switch (result) {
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

        // Pushes the new list into the open or last dialog so it follows the chair without being
        // rebuilt.
        if (null != dialogFragment) {
            dialogFragment.updateAcupointList(acupointResult);
        }
    }

    // 取肩、背、腰中最严重的等级
    private int getShoulderResult(int[] result) {
        int shoulderResult = result[1];
        int backResult = result[2];
        int waistResult = result[3];
        // Severe on any of the three regions wins, then mild; neck is not considered. For example,
        // {0, 1, 0, 2} returns 2.
        if (shoulderResult == 2 || backResult == 2 || waistResult == 2) {
            return 2;
        }
        if (shoulderResult == 1 || backResult == 1 || waistResult == 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        // Chair updates can arrive while the fragment is detached; skipping them avoids touching
        // views and resources that are not there.
        if (!isAdded()) {
            return;
        }
        MassageArmchair chair = MassageArmchair.getInstance();
        currentProgram = chair.getProgram();
        // Values are boxed into Message.obj except time, which travels as arg1 and arg2; each is
        // applied on the handler's thread.
        if (null != bleHandler) {
            // 时间
            bleHandler.obtainMessage(MASSAGE_TIME, chair.getHour(), chair.getMinute()).sendToTarget();
            // 暖背
            bleHandler.obtainMessage(WARM_BACK, chair.isWarmBackState()).sendToTarget();
            // 推拿
            bleHandler.obtainMessage(TDRN, chair.isTdrnAuto()).sendToTarget();
            // 足底
            bleHandler.obtainMessage(FOOT_ROLLER, chair.isFootState()).sendToTarget();
            // 四维调节
            bleHandler.obtainMessage(FOUR_D_ADJUST, chair.getFourDIntensity()).sendToTarget();
            // 经穴
            bleHandler.obtainMessage(ACUPOINT, chair.getAcupointIndex()).sendToTarget();
        }
    }

    private void postCommandMessageEvent(int mainCmd, String cmd) {
        LogUtil.i(TAG, "postCommandMessageEvent --- command = " + cmd);
        // mainCmd becomes the event type; every command in this fragment uses type 1.
        MessageEvent event = new MessageEvent(cmd);
        event.setType(mainCmd);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onClick(View v) {
        // The toggle buttons only post a command and do not change their own icon; icons change
        // when armchairStateChange reports the new state.
        switch (v.getId()) {
            case R.id.tv_massage_time:      /* 时间 */
                adjustMassageTime();
                break;
            case R.id.tv_massage_warm_back: /* 暖背 */
                postCommandMessageEvent(1, "5B");
                break;
            case R.id.tv_massage_knee_temperature:    /* 推拿 */
                postCommandMessageEvent(1, "62");
                break;
            case R.id.tv_massage_foot_roller:  /* 足底 */
                postCommandMessageEvent(1, "5C");
                break;
            case R.id.iv_massage_describe:
                showDescribe();
                break;
            default:
                break;
        }
    }

    /**
     * Static with a weak reference so queued messages do not keep a destroyed fragment alive.
     */
    private static class BleHandler extends Handler {
        private WeakReference<MassageFragment8602> fragment;

        private BleHandler(MassageFragment8602 fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MassageFragment8602 massageFragment = fragment.get();
            // A cleared reference means the fragment was collected, so pending messages are
            // dropped.
            if (null == massageFragment) {
                return;
            }
            // getResources and the view fields are unusable once the fragment is detached, so
            // messages arriving then are dropped.
            if (!massageFragment.isAdded()) {
                return;
            }

            Resources resources = massageFragment.getResources();
            switch (msg.what) {
                case MASSAGE_TIME:
                    massageFragment.tvTime.setText(AppUtil.getCurrentTime(msg.arg1, msg.arg2));
                    break;
                case WARM_BACK: {
                    // The cast unboxes the Boolean placed in obj by armchairStateChange; the same
                    // selected flag drives both the top drawable and the view's selected state.
                    boolean isSelected = (boolean) msg.obj;
                    AppUtil.setTextDrawableTop(resources, massageFragment.tvWarmBack,
                            isSelected ? R.mipmap.ic_massage_warm_back_selected
                                    : R.mipmap.ic_massage_warm_back_normal);
                    massageFragment.tvWarmBack.setSelected(isSelected);
                    break;
                }
                case TDRN: {
                    boolean isSelected = (boolean) msg.obj;
                    AppUtil.setTextDrawableTop(resources, massageFragment.tvKneeTemperature,
                            isSelected ? R.mipmap.btn_anmo_tuidu_s
                                    : R.mipmap.btn_anmo_tuidu_n);
                    massageFragment.tvKneeTemperature.setSelected(isSelected);
                    break;
                }
                case FOOT_ROLLER: {
                    boolean isSelected = (boolean) msg.obj;
                    AppUtil.setTextDrawableTop(resources, massageFragment.tvFootRoller,
                            isSelected ? R.mipmap.ic_massage_foot_roller_selected
                                    : R.mipmap.ic_massage_foot_roller_normal);
                    massageFragment.tvFootRoller.setSelected(isSelected);
                    break;
                }
                case FOUR_D_ADJUST:
                    // obj holds the Integer boxed by obtainMessage; unboxing a different type here
                    // would throw.
                    int command = (int) msg.obj;
                    massageFragment.fourDAdjust(command);
                    break;
                case ACUPOINT:
                    int index = (int) msg.obj;
                    massageFragment.setAcupointSelectPosition(index);
                    break;
                default:
                    break;
            }
        }
    }
}
