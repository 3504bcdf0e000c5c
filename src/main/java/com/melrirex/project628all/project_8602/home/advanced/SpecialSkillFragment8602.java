/*
 * Shows three special functions as tappable rows and highlights those the chair reports as on. A
 * tap posts a fixed command string on the default EventBus. armchairStateChange reads three
 * booleans from the MassageArmchair singleton and queues them on a BleHandler, which sets the
 * selected state of each row's icon and label. initView must run before updates can take effect,
 * because it creates the handler.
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

public class SpecialSkillFragment8602 extends BaseFragment implements View.OnClickListener {

    private static final String TAG = SpecialSkillFragment8602.class.getSimpleName();

    /**
     * Message codes are matched only in BleHandler. There WAIST_ROLLING drives the back hot row,
     * KNEE_CARE drives the tdhh row, and FOOT_ROLLER drives the foot roller row.
     */
    private static final int WAIST_ROLLING = 2;
    private static final int KNEE_CARE = 3;
    private static final int FOOT_ROLLER = 4;

    private BleHandler bleHandler;

    private ImageView ivBackHot, ivTdhh, ivFootRoller;
    private TextView tvBackHot, tvTdhh, tvFootRoller;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_skill_special8602;
    }

    @Override
    public void initView(View rootView) {
        ivBackHot = rootView.findViewById(R.id.iv_skill_back_hot);
        tvBackHot = rootView.findViewById(R.id.tv_skill_back_hot);
        rootView.findViewById(R.id.rl_skill_back_hot).setOnClickListener(this);
        ivTdhh = rootView.findViewById(R.id.iv_skill_tdhh);
        tvTdhh = rootView.findViewById(R.id.tv_skill_tdhh);
        rootView.findViewById(R.id.rl_skill_tdhh).setOnClickListener(this);
        ivFootRoller = rootView.findViewById(R.id.iv_skill_foot_roller);
        tvFootRoller = rootView.findViewById(R.id.tv_skill_foot_roller);
        rootView.findViewById(R.id.rl_skill_foot_roller).setOnClickListener(this);

        // Created last, after every view is bound, on the looper of the thread running initView.
        bleHandler = new BleHandler(this);
    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        if (!isAdded()) {
            return;
        }
        MassageArmchair massageArmchair = MassageArmchair.getInstance();
        // The null check drops state changes that arrive before initView. Each reading is sent as
        // its own message, carrying a Boolean in obj.
        if (bleHandler != null) {
            bleHandler.obtainMessage(WAIST_ROLLING, massageArmchair.isHotBackGj()).sendToTarget();
            bleHandler.obtainMessage(KNEE_CARE, massageArmchair.isTdrnGj()).sendToTarget();
            bleHandler.obtainMessage(FOOT_ROLLER, massageArmchair.isFootRollerState()).sendToTarget();
        }
    }

    /**
     * Sets the same selected flag on both the icon and the label, so the two never show different
     * states.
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
        // Wraps the command in a type 1 MessageEvent posted on the default EventBus; no reply is
        // awaited here.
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
        // Each row sends one fixed command. Its highlight changes only when armchairStateChange
        // reports the new state.
        switch (v.getId()) {
            case R.id.rl_skill_back_hot:
                postCommandMessageEvent("56");
                break;
            case R.id.rl_skill_tdhh:
                postCommandMessageEvent("57");
                break;
            case R.id.rl_skill_foot_roller:
                postCommandMessageEvent("4E");
                break;
        }
    }

    /**
     * Holds the fragment weakly, so queued messages do not keep it reachable.
     */
    private static class BleHandler extends Handler {
        private WeakReference<SpecialSkillFragment8602> fragment;

        private BleHandler(SpecialSkillFragment8602 fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            SpecialSkillFragment8602 specialSkillFragment = this.fragment.get();
            if (specialSkillFragment == null) return;
            // Messages are dropped once the fragment is collected or no longer added, so removed
            // views are not updated.
            if (!specialSkillFragment.isAdded()) {
                return;
            }
            switch (msg.what) {
                case WAIST_ROLLING:
                    specialSkillFragment.setSkillState(specialSkillFragment.ivBackHot, specialSkillFragment.tvBackHot, (boolean) msg.obj);
                    break;
                case KNEE_CARE:
                    specialSkillFragment.setSkillState(specialSkillFragment.ivTdhh, specialSkillFragment.tvTdhh, (boolean) msg.obj);
                    break;
                case FOOT_ROLLER:
                    specialSkillFragment.setSkillState(specialSkillFragment.ivFootRoller, specialSkillFragment.tvFootRoller, (boolean) msg.obj);
                    break;
            }
        }
    }
}
