/*
 * Shows the chair's six basic massage techniques as tappable rows and keeps their icons and label
 * colours in step with the chair's reported state. A tap on a row posts a fixed command string on
 * the default EventBus. The chair's state comes back through armchairStateChange, which reads the
 * MassageArmchair singleton and queues one message per technique on a BleHandler. The handler maps
 * each reading to an icon and a colour through the per-technique methods and setSkillText.
 * initView must run first, since it creates the handler and binds every view the handler later
 * touches.
 */
package com.melrirex.project628all.project_8602.home.advanced;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.MessageEvent;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.util.LogUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class BasicSkillFragment8602 extends BaseFragment implements View.OnClickListener {

    private static final String TAG = BasicSkillFragment8602.class.getSimpleName();

    /**
     * Taken from the host activity in initView, which casts the activity to BaseActivity;
     * setSkillText reads the label colours from it.
     */
    private Resources mResources;
    /**
     * Stays null until initView runs, so armchairStateChange drops any state change that arrives
     * earlier.
     */
    private BleHandler bleHandler;

    private ImageView ivKnead, ivShiatsu, ivSwedish, ivTap, ivClap, ivRoll;
    private TextView tvKnead, tvShiatsu, tvSwedish, tvTap, tvClap, tvRoll;

    /**
     * Message "what" codes shared by armchairStateChange and BleHandler; each code selects which
     * technique's views a message updates.
     */
    private static final int KNEAD = 1;
    private static final int SHIATSU = 2;
    private static final int SWEDISH = 3;
    private static final int TAP = 4;
    private static final int CLAP = 5;
    private static final int ROLL = 6;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_skill_basic;
    }

    @Override
    public void initView(View rootView) {
        mResources = ((BaseActivity) getActivity()).getResources();
        // Handler() with no looper argument binds to the looper of the thread that runs initView,
        // so every view update is made on that thread.
        bleHandler = new BleHandler(this);
        ivKnead = rootView.findViewById(R.id.iv_skill_knead);
        tvKnead = rootView.findViewById(R.id.tv_skill_knead);
        rootView.findViewById(R.id.rl_skill_knead).setOnClickListener(this);
        ivShiatsu = rootView.findViewById(R.id.iv_skill_shiatsu);
        tvShiatsu = rootView.findViewById(R.id.tv_skill_shiatsu);
        rootView.findViewById(R.id.rl_skill_shiatsu).setOnClickListener(this);
        ivSwedish = rootView.findViewById(R.id.iv_skill_swedish);
        tvSwedish = rootView.findViewById(R.id.tv_skill_swedish);
        rootView.findViewById(R.id.rl_skill_swedish).setOnClickListener(this);
        ivTap = rootView.findViewById(R.id.iv_skill_tap);
        tvTap = rootView.findViewById(R.id.tv_skill_tap);
        rootView.findViewById(R.id.rl_skill_tap).setOnClickListener(this);
        ivClap = rootView.findViewById(R.id.iv_skill_clap);
        tvClap = rootView.findViewById(R.id.tv_skill_clap);
        rootView.findViewById(R.id.rl_skill_clap).setOnClickListener(this);
        ivRoll = rootView.findViewById(R.id.iv_skill_roll);
        tvRoll = rootView.findViewById(R.id.tv_skill_roll);
        rootView.findViewById(R.id.rl_skill_roll).setOnClickListener(this);
    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        if (!isAdded()) {
            return;
        }
        MassageArmchair massageArmchair = MassageArmchair.getInstance();
        // Each reading travels as its own message, so the rows are updated on the handler's looper
        // thread rather than on whichever thread calls this method.
        if (bleHandler != null) {
            bleHandler.obtainMessage(KNEAD, massageArmchair.getKneadState()).sendToTarget();
            bleHandler.obtainMessage(SHIATSU, massageArmchair.getShiatsuState()).sendToTarget();
            bleHandler.obtainMessage(SWEDISH, massageArmchair.getSwedishState()).sendToTarget();
            bleHandler.obtainMessage(TAP, massageArmchair.getTapState()).sendToTarget();
            // Clap is the only technique with two readings; they go in arg1 and arg2 instead of
            // obj, and BleHandler folds them into one state.
            bleHandler.obtainMessage(CLAP, massageArmchair.getClapState1(), massageArmchair.getClapState2()).sendToTarget();
            bleHandler.obtainMessage(ROLL, massageArmchair.getRollState()).sendToTarget();
        }
    }

    /**
     * Maps state 0 to the normal icon and states 1 and 2 to their own icons. Any other value
     * leaves resId at -1, so the current icon is kept and only the label colour changes.
     */
    private void kneadSkill(int state) {
        int resId = -1;
        switch (state) {
            case 0:
                resId = R.mipmap.ic_advanced_knead_normal;
                break;
            case 1:
                resId = R.mipmap.ic_advanced_knead_one;
                break;
            case 2:
                resId = R.mipmap.ic_advanced_knead_two;
                break;
        }
        setSkillText(ivKnead, tvKnead, state, resId);
    }

    /**
     * Same mapping as kneadSkill, using the shiatsu icons.
     */
    private void shiatsuSkill(int state) {
        int resId = -1;
        switch (state) {
            case 0:
                resId = R.mipmap.ic_advanced_shiatsu_normal;
                break;
            case 1:
                resId = R.mipmap.ic_advanced_shiatsu_one;
                break;
            case 2:
                resId = R.mipmap.ic_advanced_shiatsu_two;
                break;
        }
        setSkillText(ivShiatsu, tvShiatsu, state, resId);
    }

    /**
     * Same mapping as kneadSkill, using the swedish icons.
     */
    private void swedishSkill(int state) {
        int resId = -1;
        switch (state) {
            case 0:
                resId = R.mipmap.ic_advanced_swedish_normal;
                break;
            case 1:
                resId = R.mipmap.ic_advanced_swedish_one;
                break;
            case 2:
                resId = R.mipmap.ic_advanced_swedish_two;
                break;
        }
        setSkillText(ivSwedish, tvSwedish, state, resId);
    }

    /**
     * Same mapping as kneadSkill, using the tap icons.
     */
    private void tapSkill(int state) {
        int resId = -1;
        switch (state) {
            case 0:
                resId = R.mipmap.ic_advanced_tap_normal;
                break;
            case 1:
                resId = R.mipmap.ic_advanced_tap_one;
                break;
            case 2:
                resId = R.mipmap.ic_advanced_tap_two;
                break;
        }
        setSkillText(ivTap, tvTap, state, resId);
    }

    /**
     * Receives the single state that BleHandler derives from the two clap readings, then maps it
     * like kneadSkill.
     */
    private void clapSkill(int state) {
        int resId = -1;
        switch (state) {
            case 0:
                resId = R.mipmap.ic_advanced_clap_normal;
                break;
            case 1:
                resId = R.mipmap.ic_advanced_clap_one;
                break;
            case 2:
                resId = R.mipmap.ic_advanced_clap_two;
                break;
        }
        setSkillText(ivClap, tvClap, state, resId);
    }

    /**
     * Roll has only two icons, so a state of 2 keeps the current icon but still turns the label
     * orange in setSkillText.
     */
    private void rollSkill(int state) {
        int resId = -1;
        switch (state) {
            case 0:
                resId = R.mipmap.ic_advanced_roll_normal;
                break;
            case 1:
                resId = R.mipmap.ic_advanced_roll_selected;
                break;
        }
        setSkillText(ivRoll, tvRoll, state, resId);
    }

    /**
     * The image changes only when a known state produced a resource. The label colour depends on
     * the state alone: 0 gives transparent white and any other value, even one with no icon, gives
     * orange.
     */
    private void setSkillText(ImageView iv, TextView tv, int state, int resId) {
        if (-1 != resId) {
            iv.setImageResource(resId);
        }
        tv.setTextColor(mResources.getColor(state == 0 ? R.color.color_transparent_white : R.color.orange_home));
    }

    /**
     * 发送指令
     *
     * @param command
     */
    public void postCommandMessageEvent(String command) {
        LogUtil.i(TAG, "postCommandMessageEvent --- command = " + command);
        // Wraps the command in a MessageEvent of type 1 and posts it on the default EventBus, so
        // only subscribers registered there receive it. Nothing here waits for a reply; the new
        // state arrives later through armchairStateChange.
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
        // Each row sends one fixed command. The highlight does not change here, only when the
        // chair reports its state back.
        switch (v.getId()) {
            case R.id.rl_skill_knead:
                postCommandMessageEvent("2B");
                break;
            case R.id.rl_skill_shiatsu:
                postCommandMessageEvent("2D");
                break;
            case R.id.rl_skill_swedish:
                postCommandMessageEvent("2F");
                break;
            case R.id.rl_skill_tap:
                postCommandMessageEvent("2E");
                break;
            case R.id.rl_skill_clap:
                postCommandMessageEvent("2C");
                break;
            case R.id.rl_skill_roll:
                postCommandMessageEvent("2A");
                break;
        }
    }

    /**
     * A static nested class that holds the fragment through a WeakReference, so queued messages do
     * not keep the fragment reachable after it is gone.
     */
    private static class BleHandler extends Handler {
        private WeakReference<BasicSkillFragment8602> fragment;

        private BleHandler(BasicSkillFragment8602 fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            BasicSkillFragment8602 basicSkillFragment = this.fragment.get();
            // Messages that arrive after the fragment is collected or removed are dropped, so
            // detached views are not touched.
            if (basicSkillFragment == null) return;
            if (!basicSkillFragment.isAdded()) {
                return;
            }
            switch (msg.what) {
                case KNEAD:
                    // obj must hold an Integer, as armchairStateChange puts there; any other type
                    // fails the cast.
                    basicSkillFragment.kneadSkill((int) msg.obj);
                    break;
                case SHIATSU:
                    basicSkillFragment.shiatsuSkill((int) msg.obj);
                    break;
                case SWEDISH:
                    basicSkillFragment.swedishSkill((int) msg.obj);
                    break;
                case TAP:
                    basicSkillFragment.tapSkill((int) msg.obj);
                    break;
                case CLAP:
                    // arg1 takes precedence over arg2. For example, arg1 1 gives state 1 whatever
                    // arg2 is, arg1 0 with arg2 1 gives state 2, and any other pair gives 0.
                    int state = 0;
                    if (1 == msg.arg1) {
                        state = 1;
                    } else if (1 == msg.arg2) {
                        state = 2;
                    }
                    basicSkillFragment.clapSkill(state);
                    break;
                case ROLL:
                    basicSkillFragment.rollSkill((int) msg.obj);
                    break;
            }
        }
    }
}
