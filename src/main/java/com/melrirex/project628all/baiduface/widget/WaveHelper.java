/*
 * Drives a WaveView through two ValueAnimators. One repeats 0→1 every second forever, giving the
 * sideways wave shift. The other runs once from 0 to 0.7 over three seconds for the water level,
 * which then stays at 0.7. start cancels any running pair first, so calling it twice never leaves
 * two sets of animators feeding the view.
 */
package com.melrirex.project628all.baiduface.widget;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * 波纹动画：水波不停地左右流动，水面从底部慢慢升到七成高。
 */
public class WaveHelper {
    private final WaveView mWaveView;
    private ValueAnimator mShiftAnimator;
    private ValueAnimator mLevelAnimator;

    public WaveHelper(WaveView waveView) {
        mWaveView = waveView;
    }

    /** Starts over from an empty circle. */
    public void start() {
        cancel();
        mShiftAnimator = ValueAnimator.ofFloat(0f, 1f);
        mShiftAnimator.setDuration(1000);
        mShiftAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mShiftAnimator.setInterpolator(new LinearInterpolator());
        // Linear and repeating: shift 1.0 and 0.0 give the same sine phase, so each restart of the
        // loop shows no jump.
        mShiftAnimator.addUpdateListener(a -> mWaveView.setWaveShiftRatio((float) a.getAnimatedValue()));
        mLevelAnimator = ValueAnimator.ofFloat(0f, 0.7f);
        mLevelAnimator.setDuration(3000);
        mLevelAnimator.addUpdateListener(a -> mWaveView.setWaterLevelRatio((float) a.getAnimatedValue()));
        mShiftAnimator.start();
        mLevelAnimator.start();
    }

    /**
     * Drops both references after cancelling, so a later start builds new animators and repeated
     * calls are harmless.
     */
    public void cancel() {
        if (mShiftAnimator != null) {
            mShiftAnimator.cancel();
            mShiftAnimator = null;
        }
        if (mLevelAnimator != null) {
            mLevelAnimator.cancel();
            mLevelAnimator = null;
        }
    }
}
