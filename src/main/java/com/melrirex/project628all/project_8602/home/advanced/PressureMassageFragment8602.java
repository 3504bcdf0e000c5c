/*
 * Shows five pressure massage areas as tappable rows and highlights those the chair reports as
 * active. A tap posts a fixed command string on the default EventBus. armchairStateChange reads
 * one boolean per area from the MassageArmchair singleton and queues it on a BleHandler, which
 * sets the selected state of that area's icon and label. The handler is created at the end of
 * initView, so state changes that arrive before then are ignored.
 */
package com.melrirex.project628all.project_8602.home.advanced;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.MessageEvent;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.util.LogUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class PressureMassageFragment8602 extends BaseFragment implements View.OnClickListener {

    private static final String TAG = PressureMassageFragment8602.class.getSimpleName();

    /**
     * Message "what" codes shared by armchairStateChange and BleHandler; each code picks which
     * area's views a message updates.
     */
    private static final int FULL_BODY = 1;
    private static final int SHOULD_NECK = 2;
    private static final int ARM = 3;
    private static final int WAIST_ARM = 4;
    private static final int SMALL_LEG = 5;

    private BleHandler bleHandler;

    private ImageView ivFullBody, ivShouldNeck, ivArm, ivWaistArm, ivSmallLeg;
    private TextView tvFullBody, tvShouldNeck, tvArm, tvWaistArm, tvSmallLeg;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_skill_pressure;
    }

    @Override
    public void initView(View rootView) {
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

        // Created after every view is bound, so no message can reach an unbound view. Handler()
        // attaches to the looper of the thread running initView.
        bleHandler = new BleHandler(this);
    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        if (!isAdded()) {
            return;
        }
        MassageArmchair massageArmchair = MassageArmchair.getInstance();
        // Posting through the handler moves each update onto the handler's looper thread, one
        // message per area, whatever thread calls this method.
        if (bleHandler != null) {
            bleHandler.obtainMessage(FULL_BODY, massageArmchair.isFullBodyState()).sendToTarget();
            bleHandler.obtainMessage(SHOULD_NECK, massageArmchair.isShouldNeckState()).sendToTarget();
            bleHandler.obtainMessage(ARM, massageArmchair.isArmState()).sendToTarget();
            bleHandler.obtainMessage(WAIST_ARM, massageArmchair.isWaistArmState()).sendToTarget();
            bleHandler.obtainMessage(SMALL_LEG, massageArmchair.isSmallLegState()).sendToTarget();
        }
    }

    /**
     * Sets the same selected flag on both the icon and the label. The visible change comes from
     * how the layout styles the selected state.
     */
    private void setSkillState(ImageView iv, TextView tv, boolean state) {
        iv.setSelected(state);
        tv.setSelected(state);
    }

    /**
     * 发送指令
     *
     * @param command
     */
    public void postCommandMessageEvent(String command) {
        LogUtil.i(TAG, "postCommandMessageEvent --- command = " + command);
        // Wraps the command in a type 1 MessageEvent for the default EventBus. Only subscribers
        // registered there receive it, and no reply is awaited here.
        MessageEvent messageEvent = new MessageEvent(command);
        messageEvent.setType(1);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Each row sends one fixed command. The highlight changes only when the chair's state
        // returns through armchairStateChange.
        switch (v.getId()) {
            case R.id.rl_skill_full_body:
                postCommandMessageEvent("4F");
                break;
            case R.id.rl_skill_should_neck:
                postCommandMessageEvent("48");
                break;
            case R.id.rl_skill_arm:
                postCommandMessageEvent("4A");
                break;
            case R.id.rl_skill_waist_arm:
                postCommandMessageEvent("49");
                break;
            case R.id.rl_skill_small_leg:
                postCommandMessageEvent("4B");
                break;
        }
    }

    /**
     * A static class holding the fragment weakly, so pending messages do not keep it alive.
     */
    private static class BleHandler extends Handler {
        private WeakReference<PressureMassageFragment8602> fragment;

        private BleHandler(PressureMassageFragment8602 fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            PressureMassageFragment8602 massageFragment = this.fragment.get();
            if (massageFragment == null) return;
            // Updates are dropped once the fragment is collected or no longer added.
            if (!massageFragment.isAdded()) {
                return;
            }
            switch (msg.what) {
                case FULL_BODY:
                    // obj must be a Boolean, as armchairStateChange supplies; any other type fails
                    // the cast.
                    massageFragment.setSkillState(massageFragment.ivFullBody, massageFragment.tvFullBody, (boolean) msg.obj);
                    break;
                case SHOULD_NECK:
                    massageFragment.setSkillState(massageFragment.ivShouldNeck, massageFragment.tvShouldNeck, (boolean) msg.obj);
                    break;
                case ARM:
                    massageFragment.setSkillState(massageFragment.ivArm, massageFragment.tvArm, (boolean) msg.obj);
                    break;
                case WAIST_ARM:
                    massageFragment.setSkillState(massageFragment.ivWaistArm, massageFragment.tvWaistArm, (boolean) msg.obj);
                    break;
                case SMALL_LEG:
                    massageFragment.setSkillState(massageFragment.ivSmallLeg, massageFragment.tvSmallLeg, (boolean) msg.obj);
                    break;
            }
        }
    }
}
