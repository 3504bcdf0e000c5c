/*
 * Shows four massage-strength sliders and keeps them in step with the chair in both directions.
 * Releasing a slider divides its progress by 20 to get a level. If that level differs from the one
 * last stored, the listener stores it and posts, through the default EventBus, a command made of a
 * two-character prefix, "0" and the level. When armchairStateChange runs, the four levels read
 * from the MassageArmchair singleton go through BleHandler, which moves each slider to twenty
 * times its level and stores that level. The next release is then compared against the chair's
 * value. The device type code read in initView chooses the prefix for three of the sliders.
 */
package com.melrirex.project628all.ui.home.detail;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.MessageEvent;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.widget.tickseekbar.SeekParams;
import com.melrirex.project628all.widget.tickseekbar.TickSeekBar;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class StrengthFragment extends BaseFragment {
    private static final String TAG = StrengthFragment.class.getSimpleName();
    private static final int STRENGTH_FOUR_D_INTENSITY = 1;
    private static final int STRENGTH_STRIKE_STRENGTH = 2;
    private static final int STRENGTH_INFLATION_INTENSITY = 3;
    private static final int STRENGTH_KNEADING_SPEED = 4;
    private TickSeekBar seekBarFourDIntensity;
    private TickSeekBar seekBarStrikeStrength;
    private TickSeekBar seekBarInflationIntensity;
    private TickSeekBar seekBarKneadingSpeed;
    /**
     * Holds the last level for each slider. The release listeners and BleHandler both write these
     * fields, each starts at 0, and only the release listeners read them, to decide whether to
     * post.
     */
    private int mFourDIntensity;
    private int mStrikeStrength;
    private int mInflationIntensity;
    private int mKneadingSpeed;
    /**
     * Tick labels shared by all four sliders. The six labels cover levels 0 to 5, which BleHandler
     * places at progress 0, 20 and so on up to 100.
     */
    private static final String[] seekBarText = {"0", "1", "2", "3", "4", "5"};
    private BleHandler bleHandler;
    /**
     * Set once in initView from the type code. When true, three sliders use their alternate
     * command prefixes.
     */
    private boolean is628X = false;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_strength;
    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public void initView(View view) {
        // Any of these four exact type codes counts as 628X, and any other value leaves is628X
        // false. The flag is fixed here and never read again from the type code.
        String typeCode = AppUtil.getTypeCode();
        boolean code628X = typeCode.equals("628X");
        boolean code8598 = typeCode.equals("OG-8598");
        boolean codeX04 = typeCode.equals("EC-628X-04");
        boolean codeXOGJ = typeCode.equals("EC-628X-OGJ");
        is628X = code628X || code8598 || codeX04 || codeXOGJ;
        seekBarFourDIntensity = view.findViewById(R.id.seek_bar_four_d_intensity);
        seekBarFourDIntensity.customTickTexts(seekBarText);
        seekBarFourDIntensity.setOnSeekChangeListener(new TickSeekBar.OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                LogUtil.i(TAG, "onSeeking --- seekParams.getProgress() = " + seekParams.getProgress());
            }

            @Override
            public void onStartTrackingTouch(TickSeekBar tickSeekBar) {
                LogUtil.i(TAG, "onStartTrackingTouch --- tickSeekBar.getProgress() = " + tickSeekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(TickSeekBar tickSeekBar) {
                int progress = tickSeekBar.getProgress();
                LogUtil.i(TAG, "onStopTrackingTouch --- progress = " + progress);
                // Integer division rounds down, so a release at progress 60 gives level 3 and a
                // release at 59 gives level 2.
                int newProgress = progress / 20;
                // Compared with the last level this listener sent or BleHandler applied from chair
                // state, which starts at 0. Releasing at a level equal to that one posts nothing.
                if (mFourDIntensity != newProgress) {
                    mFourDIntensity = newProgress;
                    // At level 3 this posts "1D03" when is628X is true and "4303" otherwise. The
                    // fixed "0" makes the level two digits for levels 0 to 9.
                    postCommandMessageEvent((is628X ? "1D" : "43") + "0" + mFourDIntensity);
                }
            }
        });
        seekBarStrikeStrength = view.findViewById(R.id.seek_bar_strike_strength);
        seekBarStrikeStrength.customTickTexts(seekBarText);
        seekBarStrikeStrength.setOnSeekChangeListener(new TickSeekBar.OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                LogUtil.i(TAG, "onSeeking --- seekParams.getProgress() = " + seekParams.getProgress());
            }

            @Override
            public void onStartTrackingTouch(TickSeekBar tickSeekBar) {
                LogUtil.i(TAG, "onStartTrackingTouch --- tickSeekBar.getProgress() = " + tickSeekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(TickSeekBar tickSeekBar) {
                int progress = tickSeekBar.getProgress();
                LogUtil.i(TAG, "onStopTrackingTouch --- progress = " + progress);
                int newProgress = progress / 20;
                if (mStrikeStrength != newProgress) {
                    mStrikeStrength = newProgress;
                    // Same scheme with the prefix "32" or "45"; for example, level 4 posts "3204"
                    // or "4504".
                    postCommandMessageEvent((is628X ? "32" : "45") + "0" + mStrikeStrength);
                }
            }
        });
        seekBarInflationIntensity = view.findViewById(R.id.seek_bar_inflation_intensity);
        seekBarInflationIntensity.customTickTexts(seekBarText);
        seekBarInflationIntensity.setOnSeekChangeListener(new TickSeekBar.OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                LogUtil.i(TAG, "onSeeking --- seekParams.getProgress() = " + seekParams.getProgress());
            }

            @Override
            public void onStartTrackingTouch(TickSeekBar tickSeekBar) {
                LogUtil.i(TAG, "onStartTrackingTouch --- tickSeekBar.getProgress() = " + tickSeekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(TickSeekBar tickSeekBar) {
                int progress = tickSeekBar.getProgress();
                LogUtil.i(TAG, "onStopTrackingTouch --- progress = " + progress);
                int newProgress = progress / 20;
                if (mInflationIntensity != newProgress) {
                    mInflationIntensity = newProgress;
                    // This is the only slider that ignores is628X: level 2 always posts "4602".
                    postCommandMessageEvent("46" + "0" + mInflationIntensity);
                }
            }
        });
        seekBarKneadingSpeed = view.findViewById(R.id.seek_bar_kneading_speed);
        seekBarKneadingSpeed.customTickTexts(seekBarText);
        seekBarKneadingSpeed.setOnSeekChangeListener(new TickSeekBar.OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                LogUtil.i(TAG, "onSeeking --- seekParams.getProgress() = " + seekParams.getProgress());
            }

            @Override
            public void onStartTrackingTouch(TickSeekBar tickSeekBar) {
                LogUtil.i(TAG, "onStartTrackingTouch --- tickSeekBar.getProgress() = " + tickSeekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(TickSeekBar tickSeekBar) {
                int progress = tickSeekBar.getProgress();
                LogUtil.i(TAG, "onStopTrackingTouch --- progress = " + progress);
                int newProgress = progress / 20;
                if (mKneadingSpeed != newProgress) {
                    mKneadingSpeed = newProgress;
                    // Prefix "1E" or "44"; for example, level 1 posts "1E01" or "4401".
                    postCommandMessageEvent((is628X ? "1E" : "44") + "0" + mKneadingSpeed);
                }
            }
        });
        // Created last, after the sliders it updates exist. Until then armchairStateChange finds
        // it null and sends nothing.
        bleHandler = new BleHandler(this);
    }

    /**
     * Reads the four levels at call time and queues one message for each, so the slider changes
     * happen in handleMessage on the handler's thread. Skipped while the fragment is detached.
     */
    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        if (!isAdded()) {
            return;
        }
        MassageArmchair massageArmchair = MassageArmchair.getInstance();
        if (bleHandler != null) {
            bleHandler.obtainMessage(STRENGTH_FOUR_D_INTENSITY, massageArmchair.getFourDIntensity()).sendToTarget();
            bleHandler.obtainMessage(STRENGTH_STRIKE_STRENGTH, massageArmchair.getStrikeStrength()).sendToTarget();
            bleHandler.obtainMessage(STRENGTH_INFLATION_INTENSITY, massageArmchair.getInflationIntensity()).sendToTarget();
            bleHandler.obtainMessage(STRENGTH_KNEADING_SPEED, massageArmchair.getKneadingSpeed()).sendToTarget();
        }
    }

    /**
     * Holds the fragment weakly so queued messages do not keep it alive. The no-argument
     * constructor ties it to the Looper of the thread that runs initView.
     */
    private static class BleHandler extends Handler {
        private WeakReference<StrengthFragment> fragment;

        private BleHandler(StrengthFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages for a collected or detached fragment are dropped.
            StrengthFragment fragment = this.fragment.get();
            if (fragment == null) {
                return;
            }
            if (!fragment.isAdded()) {
                return;
            }
            // For each code, it sets the slider to 20 times the level (level 5 gives 100), then
            // stores the level in the matching field. Because of that stored value, if the chair
            // reports level 2 and the user releases the slider at progress 40, the listener
            // computes 2, sees no change and posts nothing. An unknown code is ignored.
            switch (msg.what) {
                case STRENGTH_FOUR_D_INTENSITY:
                    fragment.seekBarFourDIntensity.setProgress(20 * (int) msg.obj);
                    fragment.mFourDIntensity = (int) msg.obj;
                    break;
                case STRENGTH_STRIKE_STRENGTH:
                    fragment.seekBarStrikeStrength.setProgress(20 * (int) msg.obj);
                    fragment.mStrikeStrength = (int) msg.obj;
                    break;
                case STRENGTH_INFLATION_INTENSITY:
                    fragment.seekBarInflationIntensity.setProgress(20 * (int) msg.obj);
                    fragment.mInflationIntensity = (int) msg.obj;
                    break;
                case STRENGTH_KNEADING_SPEED:
                    fragment.seekBarKneadingSpeed.setProgress(20 * (int) msg.obj);
                    fragment.mKneadingSpeed = (int) msg.obj;
                    break;
            }
        }
    }

    /**
     * Wraps the command in a MessageEvent of type 1 and posts it to the default EventBus. Every
     * command from the four sliders leaves the fragment through this method.
     */
    private void postCommandMessageEvent(String command) {
        LogUtil.i(TAG, "postCommandMessageEvent --- command = " + command);
        MessageEvent messageEvent = new MessageEvent(command);
        messageEvent.setType(1);
        EventBus.getDefault().post(messageEvent);
    }
}
