/*
 * Switch that reports user taps as on or off events through its own listener, while toggleSwitch
 * sets the state from outside without that callback.
 */
package com.melrirex.project628all.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 灯光开关：点按即切换，并告诉监听器切到了开还是关；toggleSwitch 按设备的真实状态设置开关，不回调。
 */
public class SwitchView extends SwitchButton {

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private OnStateChangedListener mStateListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mStateListener = listener;
    }

    public void toggleSwitch(boolean isOn) {
        // setChecked does not go through toggle(), so OnStateChangedListener is not called. A
        // CompoundButton OnCheckedChangeListener, if one is set, still is.
        setChecked(isOn);
    }

    /** Called by a tap (performClick). */
    @Override
    public void toggle() {
        // The state flips first, so isChecked() below already gives the new state.
        super.toggle();
        if (mStateListener != null) {
            if (isChecked()) {
                mStateListener.toggleToOn(this);
            } else {
                mStateListener.toggleToOff(this);
            }
        }
    }
}
