/*
 * Drives the shoulder adjustment page: holding the up or down arrow keeps posting a move command
 * over EventBus, releasing it posts a clear event, and the OK button posts a confirm command.
 * onTouch sets the shared isLongClick flag, and the background loop started by controlMovement
 * polls that flag, so lifting the finger ends the loop. Armchair state changes arrive in
 * armchairStateChange and are passed through BleHandler. The handler marks each arrow as selected
 * when the chair reports the matching limit position.
 */
package com.melrirex.project628all.ui.home.check;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.MessageEvent;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.widget.CountDownProgressBar;
import com.melrirex.project628all.widget.ProgressAnimator;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class ShoulderFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {

    private static final String TAG = ShoulderFragment.class.getSimpleName();

    /**
     * Message codes for BleHandler; each message carries a boolean limit flag in obj.
     */
    private static final int POSITION_UP = 1;
    private static final int POSITION_DOWN = 2;
    private ImageView ivAdjustUp;
    private ImageView ivAdjustDown;

    /**
     * Set on touch down and cleared on up or cancel; the send loop in controlMovement keeps
     * running while it is true.
     */
    private boolean isLongClick;
    private BleHandler bleHandler;

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_shoulder;
    }

    @Override
    public void initView(View contentView) {
        CountDownProgressBar countDown = contentView.findViewById(R.id.count_down);
        countDown.start();

        ivAdjustUp = contentView.findViewById(R.id.iv_shoulder_adjust_up);
        // The arrows use touch listeners rather than click listeners so that press and release can
        // be handled separately for repeating.
        ivAdjustUp.setOnTouchListener(this);
        ivAdjustDown = contentView.findViewById(R.id.iv_shoulder_adjust_down);
        ivAdjustDown.setOnTouchListener(this);

        View ivAdjustOK = contentView.findViewById(R.id.iv_shoulder_adjust_ok);
        ivAdjustOK.setOnClickListener(this);
        ProgressAnimator progressAnimator = contentView.findViewById(R.id.animator_shoulder);
        progressAnimator.setPageType(2);
        // Created last in initView, on the thread that runs initView; armchairStateChange sends
        // nothing while it is still null.
        bleHandler = new BleHandler(this);
    }

    private void controlMovement(String value) {
        // Each press starts a new thread that posts the command every 200 ms until isLongClick
        // turns false. For example, a one-second hold sends about five commands.
        new Thread() {
            @Override
            public void run() {
                while (isLongClick) {
                    postCommandMessageEvent(value);
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_shoulder_adjust_ok) {//确定按钮
            postCommandMessageEvent("65");
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The pressed arrow switches to its selected image; on release both arrows are reset,
        // whichever one was pressed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isLongClick = true;
                switch (v.getId()) {
                    case R.id.iv_shoulder_adjust_up://肩背上调
                        //发送长按事件码
                        controlMovement("26");
                        ivAdjustUp.setImageResource(R.mipmap.ic_advanced_up_selected);
                        break;
                    case R.id.iv_shoulder_adjust_down://肩背下调
                        controlMovement("27");
                        //替换高亮图标
                        ivAdjustDown.setImageResource(R.mipmap.ic_advanced_down_selected);
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the flag stops the send loop at its next check, and the clear event is
                // posted right after.
                isLongClick = false;
                ivAdjustUp.setImageResource(R.mipmap.ic_advanced_up_normal);
                ivAdjustDown.setImageResource(R.mipmap.ic_advanced_down_normal);
                postClearCommandMessageEvent();
                break;
        }
        // Returning true consumes the gesture, so the later UP or CANCEL events still come to this
        // listener.
        return true;
    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        // Skips the update while the fragment is not attached, because the handler would otherwise
        // touch its views.
        if (!isAdded()) return;
        MassageArmchair armchair = MassageArmchair.getInstance();
        if (bleHandler != null) {
            // Both limit flags are queued on every state change, so each arrow's selected state
            // follows the latest report.
            bleHandler.obtainMessage(POSITION_UP, armchair.isPositionUp()).sendToTarget();
            bleHandler.obtainMessage(POSITION_DOWN, armchair.isPositionDown()).sendToTarget();
        }
    }

    private void postCommandMessageEvent(String command) {
        LogUtil.i(TAG, "postCommandMessageEvent --- command = " + command);
        MessageEvent event = new MessageEvent(command);
        // Type 1 marks a command event; LightFragment posts its commands with the same type.
        event.setType(1);
        EventBus.getDefault().post(event);
    }

    private void postClearCommandMessageEvent() {
        MessageEvent clearCacheEvent = new MessageEvent();
        // A type 5 event with no command is what an arrow release sends.
        clearCacheEvent.setType(5);
        EventBus.getDefault().post(clearCacheEvent);
    }

    private static class BleHandler extends Handler {

        /**
         * The weak reference lets the fragment be collected while messages are still queued.
         */
        private WeakReference<ShoulderFragment> fragment;

        private BleHandler(ShoulderFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            ShoulderFragment shoulderFragment = fragment.get();
            // Messages that arrive after the fragment is collected or detached are dropped.
            if (shoulderFragment == null) return;
            if (!shoulderFragment.isAdded()) return;
            switch (msg.what) {
                case POSITION_UP://肩背到最顶部
                    shoulderFragment.ivAdjustUp.setSelected((boolean) msg.obj);
                    break;
                case POSITION_DOWN://肩背到最底部
                    shoulderFragment.ivAdjustDown.setSelected((boolean) msg.obj);
                    break;
            }
        }
    }
}
