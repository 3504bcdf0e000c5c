/*
 * Drives a live pain and health check screen for the chair reached through MassageArmchair and
 * BleHelper. initView clears the chair's getPain flag and starts a timer-driven progress bar and
 * the animations. BLE callbacks then post Messages to BleHandler, which moves the bar through
 * stages per check point, shows oxygen and pulse values and blinks seat and grip state. Once the
 * chair raises getPain, putCheckData builds one combined health and pain report for the presenter.
 * The success or failure callback fills the last* fields, which getDataComplete copies back to the
 * chair singleton, so it relies on one of them having run first.
 */
package com.melrirex.project628all.ui.home.intelligent;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.HealthAndPain;
import com.melrirex.project628all.bean.MessageEvent;
import com.melrirex.project628all.bean.event.HealthAndPainEvent;
import com.melrirex.project628all.bean.event.HealthBloodOxygenEvent;
import com.melrirex.project628all.bean.event.HealthCheckItemDetailEvent;
import com.melrirex.project628all.bean.event.HealthCheckItemEvent;
import com.melrirex.project628all.bean.event.HealthCheckReportEvent;
import com.melrirex.project628all.bean.event.HealthPulseRateEvent;
import com.melrirex.project628all.bean.event.PainCheckDetailEvent;
import com.melrirex.project628all.bean.event.PainCheckReportEvent;
import com.melrirex.project628all.ble.BleCallback;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.database.DataManager;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.widget.DoubleWaveView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class PainCheckFragment extends BaseFragment implements IPainCheckView, BleCallback.BlePainCheck {

    private static final String TAG = PainCheckFragment.class.getSimpleName();

    // 消息状态
    private static final int SHEET_STATE = 11;
    /**
     * Both codes lie outside the check-point values 1, 2, 5 and 6 and the value codes 7 and 8
     * handled in BleHandler, so its switch can tell state messages from check-point messages.
     */
    private static final int HANDLER_STATE = 12;

    private BaseActivity activity;
    /**
     * Created at the end of initView; until then the BLE callbacks below skip posting because each
     * checks it for null.
     */
    private BleHandler bleHandler;

    // 图标动画
    private Animation translateAnimation;
    /**
     * Set by startProgress and cancelled then nulled either by its own task once progress passes
     * 10 or by BleHandler on the first check-point 1 message.
     */
    private Timer mTimer;

    // 部位检测
    private TextView tvNeck, tvShoulderIn, tvShoulderOut, tvShoulder, tvBack, tvWaist;

    // 椅垫 & 握把
    private Resources mResources = null;
    private TextView tvSheetState, tvHandleState;
    /**
     * Blink toggles for the seat and grip labels: each false report flips the flag, so the label's
     * alpha alternates between 1 and 0.5.
     */
    private boolean sheetState = true, handleState = true;

    // 血氧脉率
    private TextView tvOxygen, tvOxygenUnit, tvPulseRate, tvPulseRateUnit;

    // 进度条
    private NumberProgressBar progressBar;

    // 扫描图标
    private ImageView ivCheckScan;

    // 水波
    private DoubleWaveView doubleWaveView;

    private PainCheckPresenterImpl presenter;

    // 数据是否已经上传
    private boolean isUpload = false;

    // 数据上传后得到的检测结果（血氧、脉率、劳累指数），用于保存本地的数据
    private int lastOxygenValue;
    private String lastOxygenState;
    private int lastPulseValue;
    private String lastPulseState;
    /**
     * The local of the same name in putCheckData hides this field there; the field is only written
     * by putCheckSuccess and putCheckFailure.
     */
    private int fatigueIndex;
    private String fatigueState;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_point_check;
    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public void initView(View convertView) {
        // 标志不要上传数据了
        MassageArmchair.getInstance().setGetPain(false);

        // getActivity can be null if the fragment is not attached; mResources then stays null and
        // showState leaves text colours unchanged.
        activity = (BaseActivity) getActivity();
        if (activity != null) {
            mResources = activity.getResources();
        }
        // The presenter gets this fragment as its view, which is where the heart-rate and upload
        // callbacks below are implemented.
        presenter = new PainCheckPresenterImpl(activity, this);
        presenter.getHeartRate();

        tvOxygen = convertView.findViewById(R.id.tv_check_oxygen);
        tvOxygenUnit = convertView.findViewById(R.id.tv_oxygen_unit);
        tvPulseRate = convertView.findViewById(R.id.tv_check_pulse_rate);
        tvPulseRateUnit = convertView.findViewById(R.id.tv_pulse_rate_unit);

        ivCheckScan = convertView.findViewById(R.id.iv_check_scan);

        tvNeck = convertView.findViewById(R.id.tv_point_neck);
        tvShoulderIn = convertView.findViewById(R.id.tv_point_shoulder_in);
        tvShoulderOut = convertView.findViewById(R.id.tv_point_shoulder_out);
        tvShoulder = convertView.findViewById(R.id.tv_point_shoulder);
        tvBack = convertView.findViewById(R.id.tv_point_back);
        tvWaist = convertView.findViewById(R.id.tv_point_waist);

        tvSheetState = convertView.findViewById(R.id.tv_sheet_state);
        tvHandleState = convertView.findViewById(R.id.tv_handle_state);

        progressBar = convertView.findViewById(R.id.check_progress_bar);

        doubleWaveView = convertView.findViewById(R.id.double_wave_view);
        // The wave keeps animating until stopAnimation turns it off.
        doubleWaveView.setAnim(true);

        // Built after every view lookup because its messages write to those views.
        bleHandler = new BleHandler(this);

        // Both start methods return at once if the fragment is no longer added.
        startProgress();
        startAnimation();
    }

    private void startProgress() {
        // 防止快速退出选择，导致直接跳出界面
        if (!isAdded()) {
            return;
        }
        mTimer = new Timer();
        // TimerTask runs on a background thread, so every view change is posted with
        // runOnUiThread. Each tick adds 1 and, while still below 10, another 1; from 0 the ticks
        // at 0, 1.5, 3, 4.5 and 6 s give 2, 4, 6, 8, 10, and the tick at 7.5 s gives 11 and
        // cancels the timer.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    progressBar.incrementProgressBy(1);
                    if (progressBar.getProgress() < 10) { // 如果progress小于10
                        //  每间隔1.5秒加progress
                        progressBar.incrementProgressBy(1);
                    } else {
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                    }
                });
            }
        }, 0, 1500);
    }

    private void startAnimation() {
        // 防止快速退出选择，导致直接跳出界面
        if (!isAdded()) {
            return;
        }
        // Moves the scan icon 750 px straight down over 5 s; with 40 repeats in RESTART mode it
        // plays 41 times, about 205 s, unless stopAnimation cancels it.
        translateAnimation = new TranslateAnimation(0f, 0f, 0f, 750f);
        translateAnimation.setDuration(5000);
        translateAnimation.setRepeatCount(40);
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.startNow();
        ivCheckScan.setAnimation(translateAnimation);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers this fragment with BleHelper as its pain-check callback on every start.
        BleHelper.getInstance(activity).setBlePainCheck(this);
    }

    /**
     * Null checks let this run before initView has set up the animation or the wave view.
     */
    public void stopAnimation() {
        if (translateAnimation != null) {
            translateAnimation.cancel();
        }
        if (doubleWaveView != null) {
            doubleWaveView.setAnim(false);
        }
    }

    /**
     * Static with a WeakReference so queued messages do not keep the fragment alive; the
     * no-argument Handler binds to the looper of the thread that runs initView.
     */
    private static class BleHandler extends Handler {
        private WeakReference<PainCheckFragment> fragment;

        private BleHandler(PainCheckFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PainCheckFragment painCheckFragment = fragment.get();
            // Drops the message if the fragment has been collected or detached, since the views
            // may be gone.
            if (painCheckFragment == null) return;
            // 防止快速退出选择，导致直接跳出界面
            if (!painCheckFragment.isAdded()) {
                return;
            }
            NumberProgressBar progressBar = painCheckFragment.progressBar;
            // Check points 1, 2, 5 and 6 are stages with progress bands 10-30, 30-50, 50-70 and
            // 70-100: a message first jumps the bar to the band's floor if below it, then adds 1
            // up to the ceiling. Example: the timer leaves 11, a point-2 message sets 30 and then
            // 31.
            switch (msg.what) {
                case 1:
                    if (progressBar.getProgress() < 30) {
                        // A point-1 message within the first 10 steps ends the startup timer so it
                        // no longer races the stage increments.
                        if (progressBar.getProgress() <= 10) {
                            progressBar.setProgress(10);
                            if (null != painCheckFragment.mTimer) {
                                painCheckFragment.mTimer.cancel();
                                painCheckFragment.mTimer = null;
                            }
                        }
                        progressBar.incrementProgressBy(1);
                    }
                    painCheckFragment.hideAllPoint();
                    break;
                case 2:
                    if (progressBar.getProgress() < 50) {
                        if (progressBar.getProgress() < 30) {
                            progressBar.setProgress(30);
                        }
                        progressBar.incrementProgressBy(1);
                    }
                    painCheckFragment.hideAllPoint();
                    break;
                case 5:
                    if (progressBar.getProgress() < 70) {
                        if (progressBar.getProgress() < 50) {
                            progressBar.setProgress(50);
                        }
                        progressBar.incrementProgressBy(1);
                    }
                    painCheckFragment.hideAllPoint();
                    break;
                case 6:
                    // At 99 the first branch stops and the else adds the last step, so repeated
                    // point-6 messages end at exactly 100.
                    if (progressBar.getProgress() < 99) {
                        if (progressBar.getProgress() < 70) {
                            progressBar.setProgress(70);
                        }
                        progressBar.incrementProgressBy(1);
                    } else if (progressBar.getProgress() < 100) {
                        progressBar.incrementProgressBy(1);
                    }
                    painCheckFragment.hideAllPoint();
                    break;
                case 7:
                    // obj is either an Integer or "" when the reading was 0, so a zero shows as
                    // blank text while the unit is still set.
                    painCheckFragment.tvOxygen.setText(String.valueOf(msg.obj));
                    painCheckFragment.tvOxygenUnit.setText(
                            painCheckFragment.getResources().getString(R.string.unit_percentage));
                    break;
                case 8:
                    painCheckFragment.tvPulseRate.setText(String.valueOf(msg.obj));
                    painCheckFragment.tvPulseRateUnit.setText(
                            painCheckFragment.getResources().getString(R.string.unit_pulse_rate));
                    break;
                case SHEET_STATE:
                    TextView sheet = painCheckFragment.tvSheetState;
                    // Unboxes the Boolean passed by armchairStateChange. True shows white text at
                    // full alpha; false shows red text whose alpha blinks through the sheetState
                    // toggle on each false report.
                    boolean sheetBool = (boolean) msg.obj;
                    painCheckFragment.showState(sheet, sheetBool);
                    if (sheetBool) {
                        sheet.setAlpha(1f);
                    } else {
                        if (painCheckFragment.sheetState) {
                            painCheckFragment.sheetState = false;
                            sheet.setAlpha(1f);
                        } else {
                            painCheckFragment.sheetState = true;
                            sheet.setAlpha(0.5f);
                        }

                    }
                    break;
                case HANDLER_STATE:
                    // Same blink rule as the seat label, using handleState as the toggle.
                    TextView handler = painCheckFragment.tvHandleState;
                    boolean handlerBool = (boolean) msg.obj;
                    painCheckFragment.showState(handler, handlerBool);
                    if (handlerBool) {
                        handler.setAlpha(1f);
                    } else {
                        if (painCheckFragment.handleState) {
                            painCheckFragment.handleState = false;
                            handler.setAlpha(1f);
                        } else {
                            painCheckFragment.handleState = true;
                            handler.setAlpha(0.5f);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called on every stage message, so the six part labels stay hidden once the check reports
     * progress.
     */
    private void hideAllPoint() {
        tvNeck.setVisibility(View.GONE);
        tvShoulderIn.setVisibility(View.GONE);
        tvShoulderOut.setVisibility(View.GONE);
        tvShoulder.setVisibility(View.GONE);
        tvBack.setVisibility(View.GONE);
        tvWaist.setVisibility(View.GONE);
    }

    private void showState(TextView tv, boolean bool) {
        if (mResources != null) {
            // Skipped when mResources is null, that is when no activity was attached in initView.
            int color = mResources.getColor(bool ? android.R.color.white : R.color.color_red);
            tv.setTextColor(color);
        }
    }

    // 上传数据
    private void putCheckData(MassageArmchair massageArmchair) {
        // Reads the chair singleton's current results; each part value is used as both the pain
        // index and the check result in the report below.
        int neck = massageArmchair.getResultNeck();
        int shouder = massageArmchair.getResultShoulder();
        int back = massageArmchair.getResultBack();
        int waist = massageArmchair.getResultWaist();
        int painIndex = massageArmchair.getPainCheckIndex();

        int oxygenValue = massageArmchair.getOxygenValue();
        String oxygenState = AppUtil.getLastOxygenState(activity, oxygenValue);
        int[] oxygenList = massageArmchair.getOxygenList();

        int pulseValue = massageArmchair.getPulseValue();
        String pulseState = AppUtil.getLastPulseRateStat(activity, pulseValue);
        int[] pulseList = massageArmchair.getPulseRateList();

        // This local, not the fatigueIndex field, goes into both the detail item and the pain
        // report.
        int fatigueIndex = massageArmchair.getFatigueIndex();
        AppUtil.getFatigueValue(activity, fatigueIndex);

        LogUtil.i(TAG, "putCheckData --- massageArmchair = " + massageArmchair);

        // 设备类型码
        String typeCode = AppUtil.getTypeCode();
        // 设备序列号
        String serialNo = AppUtil.getSerialNo();

        // 血氧详情
        HealthCheckItemDetailEvent oxygenDetailEvent = new HealthCheckItemDetailEvent();
        // Names, basic values, item ids and part ids in this method are fixed constants sent as
        // they stand in the report.
        oxygenDetailEvent.setName("血氧饱和度");
        oxygenDetailEvent.setBasic(98);
        oxygenDetailEvent.setValue(String.valueOf(oxygenValue));
        oxygenDetailEvent.setPlatform("healthPlatform");
        // 血氧详情中的劳累程度
        HealthCheckItemDetailEvent fatiguedIndex = new HealthCheckItemDetailEvent();
        fatiguedIndex.setName("疲劳指数");
        fatiguedIndex.setBasic(259);
        fatiguedIndex.setValue(String.valueOf(fatigueIndex));
        fatiguedIndex.setPlatform("healthPlatform");
        // 血氧检测项（包括血氧详情、血氧详情中的劳累程度）
        List<HealthCheckItemDetailEvent> oxygenDetailList = new ArrayList<>();
        oxygenDetailList.add(oxygenDetailEvent);
        oxygenDetailList.add(fatiguedIndex);
        HealthCheckItemEvent oxygenCheckItem = new HealthCheckItemEvent();
        oxygenCheckItem.setItemId(27);
        oxygenCheckItem.setItemName("血氧");
        oxygenCheckItem.setCheckResult(oxygenState);
        oxygenCheckItem.setList(oxygenDetailList);
        // 脉率详情
        HealthCheckItemDetailEvent pulseDetailEvent = new HealthCheckItemDetailEvent();
        pulseDetailEvent.setName("脉率");
        pulseDetailEvent.setBasic(249);
        pulseDetailEvent.setValue(String.valueOf(pulseValue));
        pulseDetailEvent.setPlatform("healthPlatform");
        // 脉率检测项
        List<HealthCheckItemDetailEvent> pulseDetailList = new ArrayList<>();
        pulseDetailList.add(pulseDetailEvent);
        HealthCheckItemEvent pulseCheckItem = new HealthCheckItemEvent();
        pulseCheckItem.setItemId(4);
        pulseCheckItem.setItemName("血压");
        pulseCheckItem.setCheckResult(pulseState);
        pulseCheckItem.setList(pulseDetailList);
        // 血氧、脉率、疲劳指数检测项
        List<HealthCheckItemEvent> healthCheckItemList = new ArrayList<>();
        healthCheckItemList.add(oxygenCheckItem);
        healthCheckItemList.add(pulseCheckItem);
        // 血氧曲线
        List<HealthBloodOxygenEvent> oxygenVariateList = new ArrayList<>();
        // Each sample becomes one event with its string form, in array order; an empty array gives
        // an empty curve.
        for (int oxygen : oxygenList) {
            HealthBloodOxygenEvent healthBloodOxygenEvent = new HealthBloodOxygenEvent();
            healthBloodOxygenEvent.setOxygenValue(String.valueOf(oxygen));
            oxygenVariateList.add(healthBloodOxygenEvent);
        }
        // 脉率曲线
        List<HealthPulseRateEvent> pulseRateVariateList = new ArrayList<>();
        for (int pulse : pulseList) {
            HealthPulseRateEvent healthPulseRateEvent = new HealthPulseRateEvent();
            healthPulseRateEvent.setRateValue(String.valueOf(pulse));
            pulseRateVariateList.add(healthPulseRateEvent);
        }
        // 健康检测报告
        HealthCheckReportEvent healthCheckReportEvent = new HealthCheckReportEvent();
        healthCheckReportEvent.setReportName("健康检测报告");
        healthCheckReportEvent.setSerialNo(serialNo);
        healthCheckReportEvent.setTypeCode(typeCode);
        healthCheckReportEvent.setPlatform("healthPlatform");
        healthCheckReportEvent.setList(healthCheckItemList);
        healthCheckReportEvent.setOxygenList(oxygenVariateList);
        healthCheckReportEvent.setRateList(pulseRateVariateList);

        // 颈部
        PainCheckDetailEvent neckDetailEvent = new PainCheckDetailEvent();
        neckDetailEvent.setPartId(11);
        neckDetailEvent.setPainIndex(neck);
        neckDetailEvent.setPartName("颈部");
        neckDetailEvent.setPainCheckResult(neck);
        // 肩部
        PainCheckDetailEvent shoulderDetailEvent = new PainCheckDetailEvent();
        shoulderDetailEvent.setPartId(12);
        shoulderDetailEvent.setPainIndex(shouder);
        shoulderDetailEvent.setPartName("肩部");
        shoulderDetailEvent.setPainCheckResult(shouder);
        // 背部
        PainCheckDetailEvent backDetailEvent = new PainCheckDetailEvent();
        backDetailEvent.setPartId(14);
        backDetailEvent.setPainIndex(back);
        backDetailEvent.setPartName("背部");
        backDetailEvent.setPainCheckResult(back);
        // 腰部
        PainCheckDetailEvent waistDetailEvent = new PainCheckDetailEvent();
        waistDetailEvent.setPartId(15);
        waistDetailEvent.setPainIndex(waist);
        waistDetailEvent.setPartName("腰部");
        waistDetailEvent.setPainCheckResult(waist);

        List<PainCheckDetailEvent> painCheckDetailEventList = new ArrayList<>();
        painCheckDetailEventList.add(neckDetailEvent);
        painCheckDetailEventList.add(shoulderDetailEvent);
        painCheckDetailEventList.add(backDetailEvent);
        painCheckDetailEventList.add(waistDetailEvent);
        // 疼痛报告
        PainCheckReportEvent painCheckReportEvent = new PainCheckReportEvent();
        painCheckReportEvent.setSerialNo(serialNo);
        painCheckReportEvent.setTypeCode(typeCode);
        painCheckReportEvent.setPlatform("healthPlatform");
        painCheckReportEvent.setType(1);
        painCheckReportEvent.setRemark("酸痛");
        painCheckReportEvent.setFatigueResult(fatigueIndex);
        painCheckReportEvent.setPainResult(painIndex);
        painCheckReportEvent.setPainList(painCheckDetailEventList);
        // 健康报告和疼痛报告合并
        HealthAndPainEvent healthAndPainEvent = new HealthAndPainEvent();
        healthAndPainEvent.setTypeCode(typeCode);
        healthAndPainEvent.setHealthReport(healthCheckReportEvent);
        healthAndPainEvent.setPainReport(painCheckReportEvent);
        // 上传
        presenter.putCheckData(healthAndPainEvent);
    }

    @Override
    public void getHeartRateSuccess(String heartRate) {
        LogUtil.i(TAG, "getHeartRateSuccess --- 获取心率信息成功 --- code = " + heartRate);
        // Wraps the heart-rate string in a type-3 MessageEvent and posts it on the default
        // EventBus for any subscriber.
        MessageEvent messageEvent = new MessageEvent(heartRate);
        messageEvent.setType(3);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void getHeartRateFailure() {
        LogUtil.i(TAG, "getHeartRateFailure --- 获取心率信息失败");
    }

    @Override
    public void putCheckSuccess(HealthAndPain healthAndPain) {
        LogUtil.i(TAG, "putCheckSuccess ---setIsGetPain--- 上传检测数据成功 --- healthAndPain = " + healthAndPain);
        // Prefers the server's numbers; oxygen and pulse states are recomputed locally from them,
        // while the fatigue state name comes from the response. parseInt throws
        // NumberFormatException on a null or non-numeric string, leaving the later fields as they
        // were.
        lastOxygenValue = Integer.parseInt(healthAndPain.getOxygen());
        lastOxygenState = AppUtil.getLastOxygenState(activity, lastOxygenValue);
        lastPulseValue = Integer.parseInt(healthAndPain.getRate());
        lastPulseState = AppUtil.getLastPulseRateStat(activity, lastPulseValue);
        fatigueIndex = Integer.parseInt(healthAndPain.getResult());
        fatigueState = healthAndPain.getResultName();
    }

    @Override
    public void putCheckFailure() {
        LogUtil.i(TAG, "putCheckFailure ---setIsGetPain--- 上传检测数据失败");
        // Falls back to the chair's own readings, computing all three states locally.
        MassageArmchair massageArmchair = MassageArmchair.getInstance();
        lastOxygenValue = massageArmchair.getOxygenValue();
        lastOxygenState = AppUtil.getLastOxygenState(activity, lastOxygenValue);
        lastPulseValue = massageArmchair.getPulseValue();
        lastPulseState = AppUtil.getLastPulseRateStat(activity, lastPulseValue);
        fatigueIndex = massageArmchair.getFatigueIndex();
        fatigueState = AppUtil.getFatigueState(fatigueIndex);
    }

    // 不管数据是否上传成功，都要启动自动检测功能，还有保存相关数据到本地
    @Override
    public void getDataComplete() {
        LogUtil.i(TAG, "getDataComplete ---setIsGetPain--- 上传检测数据后");
        // 存储检测数据
        MassageArmchair armchair = MassageArmchair.getInstance();
        armchair.setOxygenResultValue(lastOxygenValue);
        armchair.setOxygenResultState(lastOxygenState);
        armchair.setPulseResultValue(lastPulseValue);
        armchair.setPulseResultState(lastPulseState);
        armchair.setFatigueIndex(fatigueIndex);
        armchair.setFatigueResultState(fatigueState);
        // 保存数据
        DataManager dataManager = DataManager.getInstance();
        // Marks the pain data as handled and turns on the detect flag if it was off.
        dataManager.setPutPainData(true);
        if (!dataManager.isDetect()) {
            // 标志定时检测可以使用
            dataManager.setDetect(true);
        }
    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        // 界面关闭不再处理消息
        if (!isAdded()) {
            return;
        }
        MassageArmchair massageArmchair = MassageArmchair.getInstance();
        // Queues three messages per change in order, seat, grip, then check point; the check point
        // value becomes the message code, so values other than those BleHandler handles fall to
        // its default branch.
        if (bleHandler != null) {
            // 椅垫状态
            final Message sheetMessage = bleHandler.obtainMessage(SHEET_STATE, massageArmchair.isSheetState());
            sheetMessage.sendToTarget();
            // 握把状态
            final Message handMessage = bleHandler.obtainMessage(HANDLER_STATE, massageArmchair.isHandleState());
            handMessage.sendToTarget();
            // 检测点
            final Message message = bleHandler.obtainMessage(massageArmchair.getCheckPoint());
            message.sendToTarget();
        }
        // 可以上传数据到服务器
        if (massageArmchair.isGetPain() && !isUpload) {
            isUpload = true;
            // 改标志
            massageArmchair.setGetPain(false);
            // 上传数据到服务器
            putCheckData(massageArmchair);
        }
    }

    @Override
    public void showOxygenResult(int oxygenValue) {
        if (bleHandler != null) {
            // A zero reading is sent as "" so the label shows blank; any other value is boxed as
            // an Integer.
            final Message message = bleHandler.obtainMessage(7,
                    oxygenValue == 0 ? "" : oxygenValue);
            message.sendToTarget();
        }
    }

    @Override
    public void showPulseRateResult(int pulseRateValue) {
        if (bleHandler != null) {
            final Message message = bleHandler.obtainMessage(8,
                    pulseRateValue == 0 ? "" : pulseRateValue);
            message.sendToTarget();
        }
    }

}
