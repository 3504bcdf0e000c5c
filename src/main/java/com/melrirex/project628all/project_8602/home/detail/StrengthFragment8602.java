/*
 * Lets the user set four massage levels with seek bars and keeps the bars in step with the chair.
 * Moving a bar divides its progress into a level, appends the level to a fixed prefix, posts the
 * string as a type-1 MessageEvent on EventBus, and remembers the level in an mCurrent field.
 * armchairStateChange compares each remembered level with the MassageArmchair value and, on a
 * mismatch, schedules an update 400 ms later. That update copies the chair value into the field
 * and asks BleHandler to move the bar to level times step.
 */
package com.melrirex.project628all.project_8602.home.detail;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.MessageEvent;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.widget.CustomSeekBar4;
import com.melrirex.project628all.widget.CustomSeekBar8602Normal;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class StrengthFragment8602 extends BaseFragment {

    private static final String TAG = StrengthFragment8602.class.getSimpleName();

    private static final int STRENGTH_FOUR_D_INTENSITY = 0X01;
    private static final int STRENGTH_STRIKE_STRENGTH = 0X02;
    private static final int STRENGTH_INFLATION_INTENSITY = 0X03;
    private static final int STRENGTH_KNEADING_SPEED = 0X04;
    private CustomSeekBar4 seekBarFourDIntensity;
    private CustomSeekBar8602Normal seekBarStrikeStrength;
    private CustomSeekBar8602Normal seekBarInflationIntensity;
    private CustomSeekBar8602Normal seekBarKneadingSpeed;

    /**
     * These are the last levels sent or applied. armchairStateChange compares against them, so an
     * unchanged level schedules nothing.
     */
    private int mCurrent3D, mCurrentStrength, mCurrentAir, mCurrentSpeed;

    private BleHandler bleHandler;

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_strength8602;
    }

    @Override
    public void initView(View rootView) {
        seekBarFourDIntensity = rootView.findViewById(R.id.seek_bar_four_d_intensity);
        seekBarFourDIntensity.setListener(i -> {
            // Integer division truncates. Progress 60 gives level 2 and command "1D02", and an
            // echo from the chair sets the bar back to 2 * 25 = 50.
            i = i / 25;
            postCommandMessageEvent("1D0" + i);
            mCurrent3D = i;
        });
        seekBarStrikeStrength = rootView.findViewById(R.id.seek_bar_strike_strength);
        seekBarStrikeStrength.setmListener(i -> {
            // Progress 45 gives 45 / 20 = 2, which sends "3202" and stores 2.
            i = i / 20;
            postCommandMessageEvent("320" + i);
            mCurrentStrength = i;
        });
        seekBarInflationIntensity = rootView.findViewById(R.id.seek_bar_inflation_intensity);
        seekBarInflationIntensity.setmListener(i -> {
            i = i / 20;
            postCommandMessageEvent("460" + i);
            mCurrentAir = i;
        });
        seekBarKneadingSpeed = rootView.findViewById(R.id.seek_bar_kneading_speed);
        seekBarKneadingSpeed.setmListener(i -> {
            // The level goes into its own variable so the log line can show both the level and the
            // raw progress.
            int level = i / 20;
            postCommandMessageEvent("1E0" + level);
            mCurrentSpeed = level;
            LogUtil.e("mCurrent",mCurrentSpeed+"==="+i);
        });
        bleHandler = new BleHandler(this);
    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        if (!isAdded()) return;
        MassageArmchair r = MassageArmchair.getInstance();
        if (bleHandler != null) {
            // A mismatch schedules a delayed runnable. The field is updated only when the runnable
            // runs, so further state changes within those 400 ms each schedule another post. The
            // runnable reads r when it runs, not when the check was made.
            if (mCurrent3D != r.getFourDIntensity()) {
                // new Handler() binds to the calling thread's Looper, so the delayed update runs
                // on that thread.
                new Handler().postDelayed(() -> {
                    mCurrent3D = r.getFourDIntensity();
                    LogUtil.i("mCurrent", "mCurrent3D = " + mCurrent3D);
                    bleHandler.obtainMessage(STRENGTH_FOUR_D_INTENSITY, mCurrent3D).sendToTarget();
                }, 400);
            }
            if (mCurrentStrength != r.getStrikeStrength()) {
                new Handler().postDelayed(() -> {
                    mCurrentStrength = r.getStrikeStrength();
                    LogUtil.i("mCurrent", "mCurrentStrength = " + mCurrentStrength);
                    bleHandler.obtainMessage(STRENGTH_STRIKE_STRENGTH, r.getStrikeStrength()).sendToTarget();
                }, 400);
            }
            if (mCurrentAir != r.getInflationIntensity()) {
                new Handler().postDelayed(() -> {
                    mCurrentAir = r.getInflationIntensity();
                    LogUtil.i("mCurrent", "mCurrentAir = " + mCurrentAir);
                    bleHandler.obtainMessage(STRENGTH_INFLATION_INTENSITY, r.getInflationIntensity()).sendToTarget();
                }, 400);
            }
            if (mCurrentSpeed != r.getKneadingSpeed()) {
                new Handler().postDelayed(() -> {
                    mCurrentSpeed = r.getKneadingSpeed();
                    LogUtil.i("mCurrent", "mCurrentSpeed = " + mCurrentSpeed);
                    bleHandler.obtainMessage(STRENGTH_KNEADING_SPEED, r.getKneadingSpeed()).sendToTarget();
                }, 400);
            }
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

    /**
     * This converts chair levels back into bar progress. The steps are 25 for the 4D bar and 20
     * for the others, the reverse of the divisions in initView.
     */
    private static class BleHandler extends Handler {

        private WeakReference<StrengthFragment8602> fragment;

        private BleHandler(StrengthFragment8602 fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final StrengthFragment8602 f = fragment.get();
            if (f == null) return;
            // Messages are dropped once the fragment has been collected or detached from its
            // activity.
            if (!f.isAdded()) return;
            switch (msg.what) {
                case STRENGTH_FOUR_D_INTENSITY:
                    // msg.obj holds a boxed level, so level 3 puts the bar at 75.
                    f.seekBarFourDIntensity.setCurrentProgress((Integer) msg.obj * 25);
                    break;
                case STRENGTH_STRIKE_STRENGTH:
                    // Level 3 sets progress 60, and the same step of 20 applies to the inflation
                    // and kneading bars.
                    f.seekBarStrikeStrength.setCurrentProgress((Integer) msg.obj * 20);
                    break;
                case STRENGTH_INFLATION_INTENSITY:
                    f.seekBarInflationIntensity.setCurrentProgress((Integer) msg.obj * 20);
                    break;
                case STRENGTH_KNEADING_SPEED:
                    f.seekBarKneadingSpeed.setCurrentProgress((Integer) msg.obj * 20);
                    break;
                default:
                    break;
            }
        }
    }
}
