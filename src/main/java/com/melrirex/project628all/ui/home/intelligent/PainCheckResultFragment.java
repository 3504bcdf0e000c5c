/*
 * Shows the outcome of the intelligent assessment. When the view is built, it reads the fatigue,
 * oxygen and pulse readings and the per-region pain levels once from the MassageArmchair
 * singleton. A 15-second countdown then ticks on the exclusive-program label. When the countdown
 * runs out, or the label is tapped, PainCheckResultPresenterImpl is asked to build a program from
 * the same singleton; the presenter is handed this fragment as its view. The outcome is handled by
 * newIntelligentSuccess, which sends the code through BleHelper and posts it on EventBus, or by
 * newIntelligentFailure, which posts a fixed code instead. cancelTimer stops the countdown and
 * closes any open description dialog; it runs on destroy and from receiverSuccess.
 */
package com.melrirex.project628all.ui.home.intelligent;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.MessageEvent;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.widget.CircleValueView;
import com.melrirex.project628all.widget.CustomViewDialogFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 智能评估分析出结果
 */
public class PainCheckResultFragment extends BaseFragment implements IPainCheckResultView, View.OnClickListener {

    private static final String TAG = PainCheckResultFragment.class.getSimpleName();
    private BaseActivity activity;
    private PainCheckResultPresenterImpl presenter;
    private TextView tvNewIntelligent;
    private CountDownTimer mCountDownTimer;
    private Resources mResources = null;
    private CustomViewDialogFragment dialogFragment = null;

    @Override
    public void initView(View view) {

        // getActivity() can be null when the fragment is detached, so activity and mResources stay
        // nullable and every resource lookup below is guarded; the AppUtil calls still receive
        // activity as it is.
        activity = (BaseActivity) getActivity();

        if (activity != null) {

            mResources = activity.getResources();

        }

        MassageArmchair massageArmchair = MassageArmchair.getInstance();
        LogUtil.i(TAG, "initView --- massageArmchair = " + massageArmchair);

        // 疲劳度
        TextView tvFatigue = view.findViewById(R.id.tv_result_fatigue);
        int fatigueIndex = massageArmchair.getFatigueIndex();
        String fatigueWord = AppUtil.getFatigueValue(activity, fatigueIndex);
        tvFatigue.setText(fatigueWord);


        // 打开智能评估结果说明
        ImageView ivDescribe = view.findViewById(R.id.iv_result_describe);
        ivDescribe.setOnClickListener(this);


        // 氧结果
        int oxygenResultValue = massageArmchair.getOxygenResultValue();
        String oxygenWord = AppUtil.getLastOxygenState(activity, oxygenResultValue);

        // 氧总览
        CircleValueView circleOxygen = view.findViewById(R.id.circle_view_oxygen);
        circleOxygen.setValue(oxygenResultValue, 1)
                .setResult(oxygenWord);

        // Only the name and unit labels depend on resources; the value and result word are set on
        // the circle either way.
        if (mResources != null) {

            circleOxygen.setName(mResources.getString(R.string.oxygen))
                    .setUnit(mResources.getString(R.string.unit_percentage));
        }


        // 脉率结果
        int pulseRateValue = massageArmchair.getPulseResultValue();
        String pulseRateWord = AppUtil.getLastPulseRateStat(activity, pulseRateValue);

        // 脉率总览
        CircleValueView circleRate = view.findViewById(R.id.circle_view_rate);
        circleRate.setValue(pulseRateValue, 2)
                .setResult(pulseRateWord);

        if (mResources != null) {

            circleRate.setName(mResources.getString(R.string.pulse_rate))
                    .setUnit(mResources.getString(R.string.unit_pulse_rate));
        }


        int neckPainPoint = massageArmchair.getResultNeck();

        int shoulderPainPoint = massageArmchair.getResultShoulder();

        int backPainPoint = massageArmchair.getResultBack();

        int waistPainPoint = massageArmchair.getResultWaist();

        // painPoints is indexed as [region row][level], so each level read above must be a valid
        // column of its row or the array access throws before setImageResource runs; the shoulder
        // level drives both the inner (row 1) and outer (row 2) shoulder images.
        int[][] painPoints = AppUtil.getPainPoints();

        // 颈
        ImageView neck = view.findViewById(R.id.iv_result_neck);
        neck.setImageResource(painPoints[0][neckPainPoint]);

        // 肩内
        ImageView shoulderIn = view.findViewById(R.id.iv_result_shoulder_in);
        shoulderIn.setImageResource(painPoints[1][shoulderPainPoint]);

        // 肩外
        ImageView shoulderOut = view.findViewById(R.id.iv_result_shoulder_out);
        shoulderOut.setImageResource(painPoints[2][shoulderPainPoint]);

        // 肩
        ImageView shoulder = view.findViewById(R.id.iv_result_shoulder);
        shoulder.setImageResource(painPoints[3][backPainPoint]);

        // 背
        ImageView back = view.findViewById(R.id.iv_result_back);
        back.setImageResource(painPoints[4][backPainPoint]);

        // 腰
        ImageView waist = view.findViewById(R.id.iv_result_waist);
        waist.setImageResource(painPoints[5][waistPainPoint]);

        //智能评估生成专属按摩程序
        String newProgram = getString(R.string.intelligent_exclusive);

        // 智能评估生成专属按摩程序
        tvNewIntelligent = view.findViewById(R.id.tv_intelligent_exclusive);

        if (mResources != null) {
            // Without resources the label keeps its layout text, and the countdown ticks below
            // cannot update it either.
            tvNewIntelligent.setText(String.format(mResources.getString(R.string.intelligent_exclusive_default), newProgram));
        }

        tvNewIntelligent.setOnClickListener(this);

        presenter = new PainCheckResultPresenterImpl(activity, this);

        // The timer is built only while the field is null; cancelTimer clears it, so a later
        // initView creates a fresh 15 000 ms timer ticking each 1 000 ms.
        if (mCountDownTimer == null) {

            mCountDownTimer = new CountDownTimer(15000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                    if (mResources != null) {

                        // Remaining seconds come from integer division, so 14 980 ms left shows as
                        // 14 and the last ticks under one second show 0.
                        tvNewIntelligent.setText(String.format(mResources.getString(R.string.intelligent_exclusive_ing), newProgram, String.valueOf((int) (millisUntilFinished / 1000))));
                    }
                }

                @Override
                public void onFinish() {

                    // 15s 时间一到,自动发送新按摩程序给按摩椅
                    LogUtil.i(TAG, "initView --- onFinish");
                    // Expiry takes the same path as tapping the label, so the program request goes
                    // out even if the user never taps.
                    intelligentExclusive();
                }
            };
        }

        mCountDownTimer.start();

        // Posts the value 1 on the "BUS_DATA_CHECK_FINISH" LiveEventBus channel after 200 ms, once
        // per initView call.
        LiveEventBus.get().with("BUS_DATA_CHECK_FINISH", Integer.class).postDelay(1, 200L);
    }

    @Override
    public View provideContentView() {

        return null;
    }

    @Override
    public int setLayoutId() {

        return R.layout.fragment_show_result;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Cancelling here keeps onTick and onFinish from touching the label or starting a request
        // after the fragment is destroyed.
        cancelTimer();
    }

    /**
     * Stops the countdown and drops the timer reference, then dismisses the description dialog if
     * one was ever created; dialogFragment itself is left set.
     */
    public void cancelTimer() {

        if (mCountDownTimer != null) {

            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        if (dialogFragment != null) {

            dialogFragment.dismiss();
        }
    }

    @Override
    public void newIntelligentSuccess(String resultCode) {

        LogUtil.i(TAG, "newIntelligentSuccess --- resultCode = " + resultCode);
        // 生成智能评估专属按摩程序成功,向按摩椅发送指令
        BleHelper.setIntelligentCommand(resultCode);

        postCommandMessageEvent(resultCode);
    }

    @Override
    public void newIntelligentFailure() {

        // 智能评估生成专属的按摩程序失败
        LogUtil.i(TAG, "newIntelligentFailure --- 智能评估生成专属的按摩程序失败");

        // On failure no BleHelper command is sent; the fixed code "A000" is posted instead.
        String commonCode = "A000";
        postCommandMessageEvent(commonCode);
    }

    /**
     * Appends "00" to the code and posts it on the default EventBus as a MessageEvent of type 2,
     * so "A000" goes out as "A00000".
     */
    private void postCommandMessageEvent(String resultCode) {

        String exercises;

        String userCommandStart = "00";

        // 调用EventBus
        exercises = resultCode + userCommandStart;

        MessageEvent messageEvent = new MessageEvent(exercises);
        messageEvent.setType(2);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Called from outside once the chair reports it got the command; it stops the countdown so
     * onFinish cannot send the program again, and closes the description dialog.
     */
    public void receiverSuccess() {

        // 按摩椅收到指令,关闭 TIMER
        cancelTimer();
    }

    private void showExclusiveDescribe() {

        dialogFragment = CustomViewDialogFragment.newInstance(2);
        // Back press and outside taps cannot close this dialog; cancelTimer can.
        dialogFragment.setCancelable(false);

        // Without an activity the dialog is created and kept in dialogFragment but never shown.
        if (activity != null && activity.getSupportFragmentManager() != null) {

            dialogFragment.show(activity.getSupportFragmentManager(), TAG);
        }
    }

    // 智能评估生成专属的按摩程序
    private void intelligentExclusive() {

        // The singleton is read at call time, so the request uses the chair state when the timer
        // ends or the label is tapped, not the values shown in initView.
        presenter.newIntelligent(MassageArmchair.getInstance());
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_result_describe:

                showExclusiveDescribe();
                break;

            case R.id.tv_intelligent_exclusive:

                // Taps that AppUtil.isNormalClick() rejects are dropped; an accepted tap sends the
                // request but does not stop the countdown.
                if (!AppUtil.isNormalClick()) return;
                intelligentExclusive();
                break;

            default:
                break;
        }
    }
}
