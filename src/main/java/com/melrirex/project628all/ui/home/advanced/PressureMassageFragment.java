/*
 * Shows five pressure-massage body areas as selectable icon-and-label rows, sends a command when
 * one is tapped, and mirrors the armchair's on/off flag for each area. A call to
 * armchairStateChange reads five boolean flags from the MassageArmchair singleton and posts one
 * message per area to a handler. The handler sets the selected state of that area's icon and
 * label. The handler is created at the end of initView, after every view is found, so it cannot
 * touch a view field that is still unset.
 */
package com.melrirex.project628all.ui.home.advanced;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.ui.home.detail.HomeDetailActivity;
import com.melrirex.project628all.util.AppUtil;

import java.lang.ref.WeakReference;

/**
 * 指压按摩
 */
public class PressureMassageFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Message codes that handleMessage routes on; each must be distinct.
     */
    private static final int FULL_BODY = 1;
    private static final int SHOULD_NECK = 2;
    private static final int ARM = 3;
    private static final int WAIST_ARM = 4;
    private static final int SMALL_LEG = 5;

    /**
     * Host activity, used only as the context for commands sent from onClick.
     */
    private HomeDetailActivity activity;
    private BleHandler bleHandler;

    private ImageView ivFullBody, ivShouldNeck, ivArm, ivWaistArm, ivSmallLeg;
    private TextView tvFullBody, tvShouldNeck, tvArm, tvWaistArm, tvSmallLeg;

    @Override
    public void initView(View rootView) {
        // The unchecked cast fails if this fragment is placed in any other activity.
        activity = (HomeDetailActivity) getActivity();
        ivFullBody = rootView.findViewById(R.id.iv_skill_full_body);
        tvFullBody = rootView.findViewById(R.id.tv_skill_full_body);
        rootView.findViewById(R.id.rl_skill_full_body).setOnClickListener(this);

        ivShouldNeck = rootView.findViewById(R.id.iv_skill_should_neck);
        tvShouldNeck = rootView.findViewById(R.id.tv_skill_should_neck);
        rootView.findViewById(R.id.rl_skill_should_neck).setOnClickListener(this);

        ivArm = rootView.findViewById(R.id.iv_skill_arm);
        tvArm = rootView.findViewById(R.id.tv_skill_arm);
        rootView.findViewById(R.id.rl_skill_arm).setOnClickListener(this);

        ivWaistArm = rootView.findViewById(R.id.iv_skill_waist_arm);
        tvWaistArm = rootView.findViewById(R.id.tv_skill_waist_arm);
        rootView.findViewById(R.id.rl_skill_waist_arm).setOnClickListener(this);

        ivSmallLeg = rootView.findViewById(R.id.iv_skill_small_leg);
        tvSmallLeg = rootView.findViewById(R.id.tv_skill_small_leg);
        rootView.findViewById(R.id.rl_skill_small_leg).setOnClickListener(this);

        // Built last in initView, so until then bleHandler is null and armchairStateChange posts
        // nothing. The no-argument Handler binds to the looper of the thread running initView.
        bleHandler = new BleHandler(this);
    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        // Detached fragments skip the refresh entirely.
        if (!isAdded()) {
            return;
        }
        MassageArmchair armchair = MassageArmchair.getInstance();
        if (bleHandler != null) {
            // Each boolean flag is boxed into msg.obj and unboxed by a Boolean cast in
            // handleMessage.
            bleHandler.obtainMessage(FULL_BODY, armchair.isFullBodyState()).sendToTarget();
            bleHandler.obtainMessage(SHOULD_NECK, armchair.isShouldNeckState()).sendToTarget();
            bleHandler.obtainMessage(ARM, armchair.isArmState()).sendToTarget();
            bleHandler.obtainMessage(WAIST_ARM, armchair.isWaistArmState()).sendToTarget();
            bleHandler.obtainMessage(SMALL_LEG, armchair.isSmallLegState()).sendToTarget();
        }
    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_skill_pressure;
    }

    /**
     * Gives the icon and label the same selected flag, so both carry one state after each update;
     * how selection looks is left to the views themselves.
     */
    private void setSkillState(ImageView iv, TextView tv, boolean isSelect) {
        iv.setSelected(isSelect);
        tv.setSelected(isSelect);
    }

    @Override
    public void onClick(View v) {
        // Sends a fixed command code and label for the tapped row. No view changes here; rows
        // repaint only when armchairStateChange reports back.
        switch (v.getId()) {
            case R.id.rl_skill_full_body:
                AppUtil.postCommandMessageEvent(activity, "4F","全身");
                break;
            case R.id.rl_skill_should_neck:
                AppUtil.postCommandMessageEvent(activity, "48","肩颈");
                break;
            case R.id.rl_skill_arm:
                AppUtil.postCommandMessageEvent(activity, "4A","手臂");
                break;
            case R.id.rl_skill_waist_arm:
                AppUtil.postCommandMessageEvent(activity, "49","腰臀");
                break;
            case R.id.rl_skill_small_leg:
                AppUtil.postCommandMessageEvent(activity, "4B","小腿");
                break;
        }
    }

    /**
     * Static with a weak reference, so queued messages do not keep a closed fragment in memory.
     */
    private static class BleHandler extends Handler {
        private WeakReference<PressureMassageFragment> fragment;

        private BleHandler(PressureMassageFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops the message if the fragment was collected or is no longer added.
            PressureMassageFragment fragment = this.fragment.get();
            if (fragment == null) {
                return;
            }
            if (!fragment.isAdded()) {
                return;
            }
            switch (msg.what) {
                case FULL_BODY:
                    fragment.setSkillState(fragment.ivFullBody, fragment.tvFullBody, (Boolean) msg.obj);
                    break;
                case SHOULD_NECK:
                    fragment.setSkillState(fragment.ivShouldNeck, fragment.tvShouldNeck, (Boolean) msg.obj);
                    break;
                case ARM:
                    fragment.setSkillState(fragment.ivArm, fragment.tvArm, (Boolean) msg.obj);
                    break;
                case WAIST_ARM:
                    fragment.setSkillState(fragment.ivWaistArm, fragment.tvWaistArm, (Boolean) msg.obj);
                    break;
                case SMALL_LEG:
                    fragment.setSkillState(fragment.ivSmallLeg, fragment.tvSmallLeg, (Boolean) msg.obj);
                    break;
            }
        }

    }

}
