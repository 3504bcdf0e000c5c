/*
 * Shows six basic massage techniques as icon-and-label rows, sends a command when a row is tapped,
 * and repaints the rows from the armchair's current state. When armchairStateChange is invoked, it
 * reads each technique's state from the MassageArmchair singleton and posts one message per
 * technique to a handler. The handler holds the fragment weakly and maps each message code to a
 * per-technique method, which picks an icon and passes it to setSkillText for drawing. initView
 * must run first, because it creates the handler and looks up the views that later updates write
 * to.
 */
package com.melrirex.project628all.ui.home.advanced;

import android.content.res.Resources;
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
 * 基础手法
 */
public class BasicSkillFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Message codes for BleHandler; each must stay distinct, since handleMessage routes on
     * msg.what alone.
     */
    private static final int KNEAD = 1;
    private static final int SHIATSU = 2;
    private static final int SWEDISH = 3;
    private static final int TAP = 4;
    private static final int CLAP = 5;
    private static final int ROLL = 6;

    /**
     * Host activity, cast without a check in initView; it is passed as the context for every
     * command sent from onClick.
     */
    private HomeDetailActivity activity;
    private BleHandler bleHandler;

    private ImageView ivKnead, ivShiatsu, ivSwedish, ivTap, ivClap, ivRoll;
    private TextView tvKnead, tvShiatsu, tvSwedish, tvTap, tvClap, tvRoll;
    /**
     * Stays null if the fragment had no activity when initView ran; in that case setSkillText
     * leaves label colors untouched.
     */
    private Resources mResources = null;

    @Override
    public void initView(View rootView) {
        // The cast throws ClassCastException if this fragment is hosted by any other activity
        // type.
        activity = (HomeDetailActivity) getActivity();
        if (activity != null) {
            mResources = activity.getResources();
        }
        // Created before the views are looked up. A Handler built with the no-argument constructor
        // binds to the looper of the thread running initView, so all view updates below run on
        // that thread.
        bleHandler = new BleHandler(this);
        
        ivKnead = rootView.findViewById(R.id.iv_skill_knead);
        tvKnead = rootView.findViewById(R.id.tv_skill_knead);
        // Taps land on the enclosing row rather than the icon or label, and onClick tells rows
        // apart by this id.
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
        // Skips the refresh once the fragment is detached, so no view work is done for a screen
        // that is gone.
        if (!isAdded()) {
            return;
        }
        MassageArmchair armchair = MassageArmchair.getInstance();
        // bleHandler is null until initView has run, so a state change that arrives earlier is
        // dropped rather than queued.
        if (bleHandler != null) {
            // Each state is boxed into msg.obj, and the handler unboxes it with an Integer cast.
            bleHandler.obtainMessage(KNEAD, armchair.getKneadState()).sendToTarget();
            bleHandler.obtainMessage(SHIATSU, armchair.getShiatsuState()).sendToTarget();
            bleHandler.obtainMessage(SWEDISH, armchair.getSwedishState()).sendToTarget();
            bleHandler.obtainMessage(TAP, armchair.getTapState()).sendToTarget();
            // Clap carries two separate values in arg1 and arg2 instead of obj; the handler folds
            // them into a single state from 0 to 2.
            bleHandler.obtainMessage(CLAP, armchair.getClapState1(), armchair.getClapState2()).sendToTarget();
            bleHandler.obtainMessage(ROLL, armchair.getRollState()).sendToTarget();
        }
    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_skill_basic;
    }

    /**
     * Maps knead state 0, 1 or 2 to its icon. Any other value yields -1, which keeps the current
     * image but still colors the label as active.
     */
    private void kneadSkill(int state) {
        int icon;
        switch (state) {
            case 0:
                icon = R.mipmap.ic_advanced_knead_normal;
                break;
            case 1:
                icon = R.mipmap.ic_advanced_knead_one;
                break;
            case 2:
                icon = R.mipmap.ic_advanced_knead_two;
                break;
            default:
                icon = -1;
                break;
        }
        setSkillText(ivKnead, tvKnead, state, icon);
    }

    private void shiatsuSkill(int state) {
        int icon;
        switch (state) {
            case 0:
                icon = R.mipmap.ic_advanced_shiatsu_normal;
                break;
            case 1:
                icon = R.mipmap.ic_advanced_shiatsu_one;
                break;
            case 2:
                icon = R.mipmap.ic_advanced_shiatsu_two;
                break;
            default:
                icon = -1;
                break;
        }
        setSkillText(ivShiatsu, tvShiatsu, state, icon);

    }

    private void swedishSkill(int state) {
        int icon;
        switch (state) {
            case 0:
                icon = R.mipmap.ic_advanced_swedish_normal;
                break;
            case 1:
                icon = R.mipmap.ic_advanced_swedish_one;
                break;
            case 2:
                icon = R.mipmap.ic_advanced_swedish_two;
                break;
            default:
                icon = -1;
                break;
        }
        setSkillText(ivSwedish, tvSwedish, state, icon);

    }

    private void tapSkill(int state) {
        int icon;
        switch (state) {
            case 0:
                icon = R.mipmap.ic_advanced_tap_normal;
                break;
            case 1:
                icon = R.mipmap.ic_advanced_tap_one;
                break;
            case 2:
                icon = R.mipmap.ic_advanced_tap_two;
                break;
            default:
                icon = -1;
                break;
        }
        setSkillText(ivTap, tvTap, state, icon);

    }

    private void clapSkill(int state) {
        int icon;
        switch (state) {
            case 0:
                icon = R.mipmap.ic_advanced_clap_normal;
                break;
            case 1:
                icon = R.mipmap.ic_advanced_clap_one;
                break;
            case 2:
                icon = R.mipmap.ic_advanced_clap_two;
                break;
            default:
                icon = -1;
                break;
        }
        setSkillText(ivClap, tvClap, state, icon);

    }

    /**
     * Roll has only states 0 and 1. A state of 2 falls to the default, so rollSkill(2) keeps the
     * previous icon while setSkillText still turns the label orange because the state is non-zero.
     */
    private void rollSkill(int state) {
        int icon;
        switch (state) {
            case 0:
                icon = R.mipmap.ic_advanced_roll_normal;
                break;
            case 1:
                icon = R.mipmap.ic_advanced_roll_selected;
                break;
            default:
                icon = -1;
                break;
        }
        setSkillText(ivRoll, tvRoll, state, icon);
    }

    /**
     * Applies a state to one row. An icon of -1 leaves the image unchanged. The label is
     * transparent white for state 0 and orange for any other state, including unknown values.
     */
    private void setSkillText(ImageView iv, TextView tv, int state, int icon) {
        if (-1 != icon) {
            iv.setImageResource(icon);
        }
        if (null != mResources)
            tv.setTextColor(mResources.getColor(0 == state ? R.color.color_transparent_white : R.color.orange_home));
    }

    @Override
    public void onClick(View v) {
        // Each row sends a fixed command code and label through AppUtil, with the host activity as
        // context. onClick itself changes no views; rows repaint only through armchairStateChange.
        switch (v.getId()) {
            case R.id.rl_skill_knead:
                AppUtil.postCommandMessageEvent(activity, "2B","揉捏");
                break;
            case R.id.rl_skill_shiatsu:
                AppUtil.postCommandMessageEvent(activity, "2D","指压");
                break;
            case R.id.rl_skill_swedish:
                AppUtil.postCommandMessageEvent(activity, "2F","瑞典式");
                break;
            case R.id.rl_skill_tap:
                AppUtil.postCommandMessageEvent(activity, "2E","敲击");
                break;
            case R.id.rl_skill_clap:
                AppUtil.postCommandMessageEvent(activity, "2C","拍打");
                break;
            case R.id.rl_skill_roll:
                AppUtil.postCommandMessageEvent(activity, "2A","推拿");
                break;
        }
    }

    /**
     * Static, so it holds no implicit reference to the fragment; the WeakReference lets the
     * fragment be collected while messages are still queued.
     */
    private static class BleHandler extends Handler {
        private WeakReference<BasicSkillFragment> fragment;

        private BleHandler(BasicSkillFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Queued messages for a collected or detached fragment are discarded.
            BasicSkillFragment fragment = this.fragment.get();
            if (fragment == null) {
                return;
            }
            if (!fragment.isAdded()) {
                return;
            }
            switch (msg.what) {
                case KNEAD:
                    fragment.kneadSkill((Integer) msg.obj);
                    break;
                case SHIATSU:
                    fragment.shiatsuSkill((Integer) msg.obj);
                    break;
                case SWEDISH:
                    fragment.swedishSkill((Integer) msg.obj);
                    break;
                case TAP:
                    fragment.tapSkill((Integer) msg.obj);
                    break;
                case CLAP:
                    // Folds the two clap flags into one state: arg1 == 1 gives 1, otherwise arg2
                    // == 1 gives 2, otherwise 0. For example, arg1 = 0 and arg2 = 1 yields 2 and
                    // the clap_two icon, while arg1 = 1 and arg2 = 1 yields 1 because arg1 is
                    // tested first.
                    int state = 0;
                    if (1 == msg.arg1) {
                        state = 1;
                    } else if (1 == msg.arg2) {
                        state = 2;
                    }
                    fragment.clapSkill(state);
                    break;
                case ROLL:
                    fragment.rollSkill((Integer) msg.obj);
                    break;
            }
        }

    }
}
