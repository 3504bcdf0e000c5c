/*
 * Lets the user drive the chair's leg, calf and backrest motors, pick one of three preset
 * positions, and see the chair's reported state on those controls. Each click posts a fixed
 * command string through the default EventBus. The three preset clicks first mark their own view
 * as selected and log a sitting-adjust event. When armchairStateChange runs, it reads eleven flags
 * from the MassageArmchair singleton and hands each one to BleHandler, which sets the selected
 * state of the matching view on the handler's thread. The views and the handler exist only after
 * initView, so calls made before it change nothing.
 */
package com.melrirex.project628all.ui.home.detail;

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
import com.melrirex.project628all.util.uikit.CollectDataUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class SittingPositionFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = SittingPositionFragment.class.getSimpleName();
    /**
     * Created in initView and null until then. armchairStateChange checks for null, so chair
     * updates that arrive earlier are dropped.
     */
    private BleHandler bleHandler;
    /**
     * These eleven codes are the Message.what values for BleHandler, one per view. ZERO_GRAVITY,
     * STORAGE and EXPAND are also used as the state argument to setPositionState.
     */
    private static final int SMALL_LEG_UP2 = 1;
    private static final int SMALL_LEG_DOWN2 = 2;
    private static final int SMALL_LEG_UP1 = 3;
    private static final int SMALL_LEG_DOWN1 = 4;
    private static final int LEG_DOWN = 5;
    private static final int LEG_UP = 6;
    private static final int BACK_DOWN = 7;
    private static final int BACK_UP = 8;
    private static final int ZERO_GRAVITY = 9;
    private static final int STORAGE = 10;
    private static final int EXPAND = 11;
    private ImageView ivSmallLegShrink2;
    private ImageView ivSmallLegStretch2;
    private ImageView ivSmallLegShrink1;
    private ImageView ivSmallLegStretch1;
    private ImageView ivLegUp;
    private ImageView ivLegDown;
    private ImageView ivBackUp;
    private ImageView ivBackDown;
    private TextView tvZeroGravity;
    private TextView tvStorage;
    private TextView tvExpand;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_sitting_position;
    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public void initView(View view) {
        ivSmallLegShrink2 = view.findViewById(R.id.iv_small_leg_shrink2);
        ivSmallLegShrink2.setOnClickListener(this);
        ivSmallLegStretch2 = view.findViewById(R.id.iv_small_leg_stretch2);
        ivSmallLegStretch2.setOnClickListener(this);
        ivSmallLegShrink1 = view.findViewById(R.id.iv_small_leg_shrink1);
        ivSmallLegShrink1.setOnClickListener(this);
        ivSmallLegStretch1 = view.findViewById(R.id.iv_small_leg_stretch1);
        ivSmallLegStretch1.setOnClickListener(this);
        ivLegUp = view.findViewById(R.id.iv_sitting_leg_up);
        ivLegUp.setOnClickListener(this);
        ivLegDown = view.findViewById(R.id.iv_sitting_leg_down);
        ivLegDown.setOnClickListener(this);
        ivBackUp = view.findViewById(R.id.iv_back_up);
        ivBackUp.setOnClickListener(this);
        ivBackDown = view.findViewById(R.id.iv_back_down);
        ivBackDown.setOnClickListener(this);
        tvZeroGravity = view.findViewById(R.id.tv_zero_gravity);
        tvZeroGravity.setOnClickListener(this);
        tvStorage = view.findViewById(R.id.tv_storage);
        tvStorage.setOnClickListener(this);
        tvExpand = view.findViewById(R.id.tv_expand);
        tvExpand.setOnClickListener(this);
        bleHandler = new BleHandler(this);
    }

    /**
     * Makes the chosen preset the only selected view of the three and records a sitting-adjust
     * event. The recorded codes do not follow the order of the constants: ZERO_GRAVITY records
     * "1", EXPAND "2" and STORAGE "3". Any other state changes nothing.
     */
    private void setPositionState(int state) {
        CollectDataUtil collectDataUtil = CollectDataUtil.getInstance(getActivity());
        switch (state) {
            case ZERO_GRAVITY:
                tvZeroGravity.setSelected(true);
                tvStorage.setSelected(false);
                tvExpand.setSelected(false);
                collectDataUtil.sittingAdjustEvent("1");//调整坐姿状态码
                break;
            case STORAGE:
                tvZeroGravity.setSelected(false);
                tvStorage.setSelected(true);
                tvExpand.setSelected(false);
                collectDataUtil.sittingAdjustEvent("3");
                break;
            case EXPAND:
                tvZeroGravity.setSelected(false);
                tvStorage.setSelected(false);
                tvExpand.setSelected(true);
                collectDataUtil.sittingAdjustEvent("2");
                break;
        }
    }

    /**
     * Reads every flag at call time but leaves the view changes to handleMessage, so they run on
     * the thread of bleHandler's Looper, whichever thread calls this.
     */
    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        // Skips all work while the fragment is not attached to an activity.
        if (!isAdded()) {
            return;
        }
        MassageArmchair massageArmchair = MassageArmchair.getInstance();
        if (bleHandler != null) {
            // Each flag is boxed into msg.obj. The eleven messages are queued in this order, and
            // handleMessage applies them in the same order.
            bleHandler.obtainMessage(SMALL_LEG_UP2, massageArmchair.isSmallLegUp2State()).sendToTarget();
            bleHandler.obtainMessage(SMALL_LEG_DOWN2, massageArmchair.isSmallLegDown2State()).sendToTarget();
            bleHandler.obtainMessage(SMALL_LEG_UP1, massageArmchair.isSmallLegUp1State()).sendToTarget();
            bleHandler.obtainMessage(SMALL_LEG_DOWN1, massageArmchair.isSmallLegDown1State()).sendToTarget();
            bleHandler.obtainMessage(LEG_UP, massageArmchair.isLegUpState()).sendToTarget();
            bleHandler.obtainMessage(LEG_DOWN, massageArmchair.isLegDownState()).sendToTarget();
            bleHandler.obtainMessage(BACK_UP, massageArmchair.isBackUpState()).sendToTarget();
            bleHandler.obtainMessage(BACK_DOWN, massageArmchair.isBackDownState()).sendToTarget();
            bleHandler.obtainMessage(ZERO_GRAVITY, massageArmchair.isZeroGravityState()).sendToTarget();
            bleHandler.obtainMessage(STORAGE, massageArmchair.isStorageState()).sendToTarget();
            bleHandler.obtainMessage(EXPAND, massageArmchair.isExpandState()).sendToTarget();
        }
    }

    /**
     * Static, with only a weak reference to the fragment, so pending messages do not keep a closed
     * fragment in memory. It uses the no-argument Handler constructor, so it runs on the Looper of
     * the thread that called initView.
     */
    private static class BleHandler extends Handler {
        private WeakReference<SittingPositionFragment> fragment;

        private BleHandler(SittingPositionFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // The fragment may have been collected or detached between posting and handling. In
            // either case the message is dropped.
            SittingPositionFragment fragment = this.fragment.get();
            if (fragment == null) {
                return;
            }
            if (!fragment.isAdded()) {
                return;
            }
            // Maps each code to one view. An "up" flag for a small leg lights its shrink view, and
            // a "down" flag lights its stretch view. An unknown code is ignored.
            switch (msg.what) {
                case SMALL_LEG_UP2:
                    fragment.ivSmallLegShrink2.setSelected((Boolean) msg.obj);
                    break;
                case SMALL_LEG_DOWN2:
                    fragment.ivSmallLegStretch2.setSelected((Boolean) msg.obj);
                    break;
                case SMALL_LEG_UP1:
                    fragment.ivSmallLegShrink1.setSelected((Boolean) msg.obj);
                    break;
                case SMALL_LEG_DOWN1:
                    fragment.ivSmallLegStretch1.setSelected((Boolean) msg.obj);
                    break;
                case LEG_UP:
                    fragment.ivLegUp.setSelected((Boolean) msg.obj);
                    break;
                case LEG_DOWN:
                    fragment.ivLegDown.setSelected((Boolean) msg.obj);
                    break;
                case BACK_UP:
                    fragment.ivBackUp.setSelected((Boolean) msg.obj);
                    break;
                case BACK_DOWN:
                    fragment.ivBackDown.setSelected((Boolean) msg.obj);
                    break;
                case ZERO_GRAVITY:
                    // The three preset views are set one at a time here, so chair state can leave
                    // more than one of them selected, or none. setPositionState, by contrast,
                    // always leaves exactly one selected.
                    fragment.tvZeroGravity.setSelected((Boolean) msg.obj);
                    break;
                case STORAGE:
                    fragment.tvStorage.setSelected((Boolean) msg.obj);
                    break;
                case EXPAND:
                    fragment.tvExpand.setSelected((Boolean) msg.obj);
                    break;
            }
        }
    }

    /**
     * Wraps the command text in a MessageEvent of type 1 and posts it to the default EventBus,
     * which delivers it to whatever subscribers are registered there. Nothing here waits for the
     * chair to answer.
     */
    private void postCommandMessageEvent(String command) {
        LogUtil.i(TAG, "postCommandMessageEvent --- command = " + command);
        MessageEvent messageEvent = new MessageEvent(command);
        messageEvent.setType(1);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Each view sends one fixed command string. The motor views only change when
     * armchairStateChange reports chair state. The three presets call setPositionState before
     * posting, so their selection shows at once, but a later state report can overwrite it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_small_leg_shrink2:
                postCommandMessageEvent("3A");
                break;
            case R.id.iv_small_leg_stretch2:
                postCommandMessageEvent("39");
                break;
            case R.id.iv_small_leg_shrink1:
                postCommandMessageEvent("38");
                break;
            case R.id.iv_small_leg_stretch1:
                postCommandMessageEvent("37");
                break;
            case R.id.iv_sitting_leg_up:
                postCommandMessageEvent("35");
                break;
            case R.id.iv_sitting_leg_down:
                postCommandMessageEvent("36");
                break;
            case R.id.iv_back_up:
                postCommandMessageEvent("34");
                break;
            case R.id.iv_back_down:
                postCommandMessageEvent("33");
                break;
            case R.id.tv_zero_gravity:
                setPositionState(ZERO_GRAVITY);
                postCommandMessageEvent("3C");
                break;
            case R.id.tv_storage:
                setPositionState(STORAGE);
                postCommandMessageEvent("3B");
                break;
            case R.id.tv_expand:
                setPositionState(EXPAND);
                postCommandMessageEvent("3D");
                break;
        }
    }
}
