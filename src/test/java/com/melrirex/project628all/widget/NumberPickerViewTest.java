package com.melrirex.project628all.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.melrirex.project628all.R;
import com.melrirex.project628all.util.TimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The value pickers of PopupDialogFragment, filled by TimeUtil as the dialog does. */
@RunWith(RobolectricTestRunner.class)
public class NumberPickerViewTest {
    private Context context;
    private TimeUtil timeUtil;
    private NumberPickerView picker;
    /** oldVal, newVal of the last report */
    private int[] reported;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        timeUtil = new TimeUtil(context);
        picker = new NumberPickerView(context);
        new FrameLayout(context).addView(picker);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> reported = new int[]{oldVal, newVal});
    }

    @Test
    public void dayThirtyOneBecomesTheLastDayOfFebruary() {
        String[] days = context.getResources().getStringArray(R.array.array_day_31);
        timeUtil.setData(picker, days, -1, days.length - 1, 30);
        timeUtil.changeDay(picker, 2023, 2);
        assertEquals(28, picker.getRawContentSize());
        assertArrayEquals(new int[]{30, 27}, reported);
        assertEquals("28", picker.getDisplayedValues()[reported[1] - picker.getMinValue()]);
    }

    @Test
    public void dragReportsTheValueUnderTheCentre() {
        String[] heights = context.getResources().getStringArray(R.array.array_height);
        timeUtil.setData(picker, heights, R.string.height_unit, heights.length - 1, 1);
        picker.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 300, 500);
        // five rows of 100 px: drag two rows up and let go slowly
        long t = SystemClock.uptimeMillis();
        touch(t, MotionEvent.ACTION_DOWN, 250);
        touch(t + 100, MotionEvent.ACTION_MOVE, 50);
        touch(t + 600, MotionEvent.ACTION_MOVE, 50);
        touch(t + 700, MotionEvent.ACTION_UP, 50);
        assertArrayEquals(new int[]{1, 3}, reported);
        assertEquals(heights[3], picker.getDisplayedValues()[reported[1] - picker.getMinValue()]);
    }

    private void touch(long time, int action, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, 150, y, 0);
        picker.onTouchEvent(event);
        event.recycle();
    }
}
