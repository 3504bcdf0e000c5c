/*
 * Shows the seat-position controls of the massage chair and keeps their highlight in step with the
 * chair. Each click turns into a fixed command string, posted as a type-1 MessageEvent on the
 * default EventBus. Chair state comes in through armchairStateChange, which reads booleans from
 * the MassageArmchair singleton and queues each one as a message to BleHandler. BleHandler then
 * sets the selection of the matching view and records the three preset flags that onClick checks.
 * initView must run first, because bleHandler stays null until then and no state is forwarded
 * before that.
 */
package com.melrirex.project628all.project_8602.home.detail;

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

/**
 * 8602按摩椅 坐姿定位
 */
public class SittingPositionFragment8602 extends BaseFragment implements View.OnClickListener {

    private static final String TAG = SittingPositionFragment8602.class.getSimpleName();

    /**
     * These are the message what codes shared by armchairStateChange and BleHandler, and all
     * eleven values are distinct. setPositionState acts only on ZERO_GRAVITY, STORAGE and EXPAND.
     */
    private static final int SMALL_LEG_UP2 = 0X01;
    private static final int SMALL_LEG_DOWN2 = 0X02;
    private static final int SMALL_LEG_UP1 = 0X03;
    private static final int SMALL_LEG_DOWN1 = 0X04;
    private static final int LEG_DOWN = 0X05;
    private static final int LEG_UP = 0X06;
    private static final int BACK_DOWN = 0X07;
    private static final int BACK_UP = 0X08;
    private static final int ZERO_GRAVITY = 0X09;
    private static final int STORAGE = 0X0A;
    private static final int EXPAND = 0X0B;

    private ImageView ivSmallLegShrink2, ivSmallLegStretch2, ivLegUp, ivLegDown, ivBackUp, ivBackDown;
    private TextView tvZeroGravity, tvStorage, tvExpand;
    /**
     * These flags hold the last preset state reported by the chair through BleHandler. They start
     * false, so the first click on any preset always sends its command.
     */
    private boolean isZero, isStorage, isExpand;

    /**
     * This is null until initView runs, which is why armchairStateChange checks it before queuing
     * messages.
     */
    private BleHandler bleHandler;

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_sitting_position8602;
    }

    @Override
    public void initView(View rootView) {
        // Each view is found in fragment_sitting_position8602 and gets this fragment as its click
        // listener. A missing id would make findViewById return null, and the setOnClickListener
        // call would then throw.
        ivSmallLegShrink2 = rootView.findViewById(R.id.iv_small_leg_shrink2);
        ivSmallLegShrink2.setOnClickListener(this);
        ivSmallLegStretch2 = rootView.findViewById(R.id.iv_small_leg_stretch2);
        ivSmallLegStretch2.setOnClickListener(this);
        ivLegUp = rootView.findViewById(R.id.iv_sitting_leg_up);
        ivLegUp.setOnClickListener(this);
        ivLegDown = rootView.findViewById(R.id.iv_sitting_leg_down);
        ivLegDown.setOnClickListener(this);
        ivBackUp = rootView.findViewById(R.id.iv_back_up);
        ivBackUp.setOnClickListener(this);
        ivBackDown = rootView.findViewById(R.id.iv_back_down);
        ivBackDown.setOnClickListener(this);
        tvZeroGravity = rootView.findViewById(R.id.tv_zero_gravity);
        tvZeroGravity.setOnClickListener(this);
        tvStorage = rootView.findViewById(R.id.tv_storage);
        tvStorage.setOnClickListener(this);
        tvExpand = rootView.findViewById(R.id.tv_expand);
        tvExpand.setOnClickListener(this);

        // The no-argument Handler constructor binds to the Looper of the thread calling initView,
        // so handleMessage runs on that thread.
        bleHandler = new BleHandler(this);
    }

    /**
     * This selects exactly one preset label and clears the other two; any other state changes
     * nothing. For example, STORAGE (0x0A) selects tvStorage and deselects tvZeroGravity and
     * tvExpand.
     */
    private void setPositionState(int state) {
        switch (state) {
            case EXPAND:
                tvZeroGravity.setSelected(false);
                tvStorage.setSelected(false);
                tvExpand.setSelected(true);
                break;
            case STORAGE:
                tvZeroGravity.setSelected(false);
                tvStorage.setSelected(true);
                tvExpand.setSelected(false);
                break;
            case ZERO_GRAVITY:
                tvZeroGravity.setSelected(true);
                tvStorage.setSelected(false);
                tvExpand.setSelected(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        // If the fragment is not attached, nothing is read or queued.
        if (!isAdded()) return;
        MassageArmchair r = MassageArmchair.getInstance();
        if (bleHandler != null) {
            // Each boolean is autoboxed into msg.obj and sent as its own message, so the views
            // update one message at a time on the handler's thread.
            bleHandler.obtainMessage(SMALL_LEG_UP2, r.isSmallLegUp2State()).sendToTarget();
            bleHandler.obtainMessage(SMALL_LEG_DOWN2, r.isSmallLegDown2State()).sendToTarget();
            bleHandler.obtainMessage(SMALL_LEG_UP1, r.isSmallLegUp1State()).sendToTarget();
            bleHandler.obtainMessage(SMALL_LEG_DOWN1, r.isSmallLegDown1State()).sendToTarget();
            bleHandler.obtainMessage(LEG_UP, r.isLegUpState()).sendToTarget();
            bleHandler.obtainMessage(LEG_DOWN, r.isLegDownState()).sendToTarget();
            bleHandler.obtainMessage(BACK_UP, r.isBackUpState()).sendToTarget();
            bleHandler.obtainMessage(BACK_DOWN, r.isBackDownState()).sendToTarget();
            bleHandler.obtainMessage(ZERO_GRAVITY, r.isZeroGravityState()).sendToTarget();
            bleHandler.obtainMessage(STORAGE, r.isStorageState()).sendToTarget();
            bleHandler.obtainMessage(EXPAND, r.isExpandState()).sendToTarget();
        }
    }

    /**
     * The command is logged, wrapped in a MessageEvent with type 1, and posted on the default
     * EventBus.
     */
    private void postCommandMessageEvent(String command) {
        LogUtil.i(TAG, "postCommandMessageEvent --- command = " + command);
        MessageEvent event = new MessageEvent(command);
        event.setType(1);
        EventBus.getDefault().post(event);
    }


    @Override
    public void onClick(View v) {
        // Arrow buttons send their command on every click, with no state check.
        switch (v.getId()) {
            case R.id.iv_small_leg_shrink2:
                postCommandMessageEvent("3A");
                break;
            case R.id.iv_small_leg_shrink1:
                postCommandMessageEvent("38");
                break;
            case R.id.iv_small_leg_stretch2:
                postCommandMessageEvent("39");
                break;
            case R.id.iv_small_leg_stretch1:
                postCommandMessageEvent("37");
                break;
            case R.id.iv_sitting_leg_down:
                postCommandMessageEvent("36");
                break;
            case R.id.iv_sitting_leg_up:
                postCommandMessageEvent("35");
                break;
            case R.id.iv_back_down:
                postCommandMessageEvent("33");
                break;
            case R.id.iv_back_up:
                postCommandMessageEvent("34");
                break;
            case R.id.tv_zero_gravity:
                // A preset command is sent only while the chair has not reported that preset as
                // active. The label is highlighted right away, before the chair confirms, but
                // isZero itself changes only when BleHandler receives a state message. Until then,
                // repeated clicks send "3C" again.
                if (!isZero) {
                    setPositionState(ZERO_GRAVITY);
                    postCommandMessageEvent("3C");
                }
                break;
            case R.id.tv_storage:
                if (!isStorage) {
                    setPositionState(STORAGE);
                    postCommandMessageEvent("3B");
                }
                break;
            case R.id.tv_expand:
                if (!isExpand) {
                    setPositionState(EXPAND);
                    postCommandMessageEvent("3D");
                }
            default:
                break;
        }
    }

    /**
     * The handler is a static nested class and holds only a WeakReference, so messages still in
     * the queue do not keep the fragment reachable.
     */
    private static class BleHandler extends Handler {

        private WeakReference<SittingPositionFragment8602> fragment;

        private BleHandler(SittingPositionFragment8602 fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final SittingPositionFragment8602 f = fragment.get();
            // Messages are dropped once the fragment has been collected or detached, so views of a
            // removed fragment are never touched.
            if (f == null) return;
            if (!f.isAdded()) return;
            switch (msg.what) {
                case SMALL_LEG_UP2:
                    f.ivSmallLegShrink2.setSelected((Boolean) msg.obj);
                    break;
                case SMALL_LEG_DOWN2:
                    f.ivSmallLegStretch2.setSelected((Boolean) msg.obj);
                    break;
                case LEG_UP:
                    f.ivLegUp.setSelected((Boolean) msg.obj);
                    break;
                case LEG_DOWN:
                    f.ivLegDown.setSelected((Boolean) msg.obj);
                    break;
                case BACK_UP:
                    f.ivBackUp.setSelected((Boolean) msg.obj);
                    break;
                case BACK_DOWN:
                    f.ivBackDown.setSelected((Boolean) msg.obj);
                    break;
                case ZERO_GRAVITY:
                    // The preset flag is stored before the label is selected, so the next onClick
                    // sees the state the chair reported.
                    f.isZero = ((boolean) msg.obj);
                    f.tvZeroGravity.setSelected((Boolean) msg.obj);
                    break;
                case STORAGE:
                    f.isStorage = ((boolean) msg.obj);
                    f.tvStorage.setSelected((Boolean) msg.obj);
                    break;
                case EXPAND:
                    f.isExpand = ((boolean) msg.obj);
                    f.tvExpand.setSelected((boolean) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }
}
