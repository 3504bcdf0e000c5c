package com.melrirex.project628all.widget.tickseekbar;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A strength bar as StrengthFragment sets it up: levels "0" to "5", progress / 20 is the level. */
@RunWith(RobolectricTestRunner.class)
public class TickSeekBarTest {

    @Test
    public void releasingNearATickGivesThatTicksProgress() {
        TickSeekBar bar = new TickSeekBar(RuntimeEnvironment.getApplication());
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(bar);
        bar.customTickTexts(new String[]{"0", "1", "2", "3", "4", "5"});
        bar.measure(View.MeasureSpec.makeMeasureSpec(520, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 520, 80);
        int[] stopped = {-1};
        bar.setOnSeekChangeListener(new TickSeekBar.OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
            }

            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {
                stopped[0] = seekBar.getProgress();
            }
        });
        long t = SystemClock.uptimeMillis();
        // from the left end to a little past the fourth tick (at 57 % of the track)
        touch(bar, t, MotionEvent.ACTION_DOWN, 10);
        touch(bar, t + 50, MotionEvent.ACTION_MOVE, 300);
        touch(bar, t + 100, MotionEvent.ACTION_UP, 310);
        assertEquals(60, stopped[0]);
        assertEquals(3, stopped[0] / 20);
    }

    private static void touch(View view, long time, int action, float x) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, 20, 0);
        view.onTouchEvent(event);
        event.recycle();
    }
}
