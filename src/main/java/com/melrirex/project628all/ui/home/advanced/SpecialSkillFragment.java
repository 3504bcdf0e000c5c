/*
 * Shows four special massage techniques as selectable icon-and-label rows, sends a command when
 * one is tapped, and mirrors each technique's on/off flag as read from the armchair.
 * armchairStateChange pulls four boolean flags from the MassageArmchair singleton and posts them
 * to a handler. The handler marks the matching icon and label as selected or not. The handler is
 * created after all views are found in initView, so a state change that arrives before then posts
 * nothing.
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
 * 特色手法
 */
public class SpecialSkillFragment extends BaseFragment implements View.OnClickListener {
    /**
     * handleMessage dispatches on these codes, so each must be unique.
     */
    private static final int SHOULD_NECK_4D = 1;
    private static final int WAIST_ROLLING = 2;
    private static final int KNEE_CARE = 3;
    private static final int FOOT_ROLLER = 4;

    /**
     * Cast from getActivity() without a check; it serves as the command context for onClick.
     */
    private HomeDetailActivity activity;
    private BleHandler bleHandler;

    private ImageView ivShouldNeck4d, ivWaistRolling, ivKneeCare, ivFootRoller;
    private TextView tvShouldNeck4d, tvWaistRolling, tvKneeCare, tvFootRoller;

    @Override
    public void initView(View rootView) {
        activity = (HomeDetailActivity) getActivity();
        ivShouldNeck4d = rootView.findViewById(R.id.iv_skill_should_neck_4d);
        tvShouldNeck4d = rootView.findViewById(R.id.tv_skill_should_neck_4d);
        rootView.findViewById(R.id.rl_skill_should_neck_4d).setOnClickListener(this);

        ivWaistRolling = rootView.findViewById(R.id.iv_skill_waist_rolling);
        tvWaistRolling = rootView.findViewById(R.id.tv_skill_waist_rolling);
        rootView.findViewById(R.id.rl_skill_waist_rolling).setOnClickListener(this);

        ivKneeCare = rootView.findViewById(R.id.iv_skill_knee_care);
        tvKneeCare = rootView.findViewById(R.id.tv_skill_knee_care);
        rootView.findViewById(R.id.rl_skill_knee_care).setOnClickListener(this);

        ivFootRoller = rootView.findViewById(R.id.iv_skill_foot_roller);
        tvFootRoller = rootView.findViewById(R.id.tv_skill_foot_roller);
        rootView.findViewById(R.id.rl_skill_foot_roller).setOnClickListener(this);

        // Created after the view lookups. The no-argument Handler binds to the current thread's
        // looper, and all view updates then run there.
        bleHandler = new BleHandler(this);
    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        // A detached fragment gets no update.
        if (!isAdded()) {
            return;
        }
        MassageArmchair armchair = MassageArmchair.getInstance();
        if (bleHandler != null) {
            // Flags travel boxed in msg.obj and are unboxed by a Boolean cast in the handler.
            bleHandler.obtainMessage(SHOULD_NECK_4D, armchair.isShouldNeck4DState()).sendToTarget();
            bleHandler.obtainMessage(WAIST_ROLLING, armchair.isWaistRollingState()).sendToTarget();
            bleHandler.obtainMessage(KNEE_CARE, armchair.isKneeCareState()).sendToTarget();
            bleHandler.obtainMessage(FOOT_ROLLER, armchair.isFootRollerState()).sendToTarget();
        }
    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_skill_special;
    }

    /**
     * Sets the icon and label to the same selected flag, so the row shows one state after each
     * update.
     */
    private void setSkillState(ImageView iv, TextView tv, boolean isSelect) {
        iv.setSelected(isSelect);
        tv.setSelected(isSelect);
    }

    @Override
    public void onClick(View v) {
        // Each row sends its own fixed command code and label. The row repaints only when the
        // armchair later reports its state.
        switch (v.getId()) {
            case R.id.rl_skill_should_neck_4d:
                AppUtil.postCommandMessageEvent(activity, "56","肩颈4D");
                break;
            case R.id.rl_skill_waist_rolling:
                AppUtil.postCommandMessageEvent(activity, "57","腰部滚压");
                break;
            case R.id.rl_skill_knee_care:
                AppUtil.postCommandMessageEvent(activity, "62","膝盖养护");
                break;
            case R.id.rl_skill_foot_roller:
                AppUtil.postCommandMessageEvent(activity, "4E","脚底滚轮");
                break;
        }
    }

    /**
     * Static class with a weak fragment reference, so pending messages do not keep the fragment
     * alive.
     */
    private static class BleHandler extends Handler {
        private WeakReference<SpecialSkillFragment> fragment;

        private BleHandler(SpecialSkillFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Stops when the fragment is gone or detached, since its views may no longer be shown.
            SpecialSkillFragment fragment = this.fragment.get();
            if (fragment == null) {
                return;
            }
            if (!fragment.isAdded()) {
                return;
            }
            switch (msg.what) {
                case SHOULD_NECK_4D:
                    fragment.setSkillState(fragment.ivShouldNeck4d, fragment.tvShouldNeck4d, (Boolean) msg.obj);
                    break;
                case WAIST_ROLLING:
                    fragment.setSkillState(fragment.ivWaistRolling, fragment.tvWaistRolling, (Boolean) msg.obj);
                    break;
                case KNEE_CARE:
                    fragment.setSkillState(fragment.ivKneeCare, fragment.tvKneeCare, (Boolean) msg.obj);
                    break;
                case FOOT_ROLLER:
                    fragment.setSkillState(fragment.ivFootRoller, fragment.tvFootRoller, (Boolean) msg.obj);
                    break;
            }
        }

    }

}
