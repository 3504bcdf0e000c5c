package com.melrirex.project628all.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The value pickers of PopupDialogFragment, filled as TimeUtil.setData and changeDay do. */
@RunWith(RobolectricTestRunner.class)
public class NumberPickerViewTest {
    private NumberPickerView picker;
    /** oldVal, newVal of the last report */
    private int[] reported;

    @Before
    public void setUp() {
        picker = new NumberPickerView(RuntimeEnvironment.getApplication());
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(picker);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> reported = new int[]{oldVal, newVal});
    }

    private static String[] days(int count) {
        String[] days = new String[count];
        for (int i = 0; i < count; i++) {
            days[i] = String.valueOf(i + 1);
        }
        return days;
    }

    /** TimeUtil.setData: texts, then min 0, max length - 1, then the default index. */
    private void setData(String[] values, int defaultValue) {
        picker.setDisplayedValues(values);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setValue(defaultValue);
    }

    @Test
    public void dayThirtyOneBecomesTheLastDayOfFebruary() {
        setData(days(31), 30);
        // changeDay on a switch to a 28-day month
        picker.refreshByNewDisplayedValues(days(28));
        assertEquals(28, picker.getRawContentSize());
        assertArrayEquals(new int[]{30, 27}, reported);
        assertEquals("28", picker.getDisplayedValues()[reported[1] - picker.getMinValue()]);
    }

    @Test
    public void dragReportsTheValueUnderTheCentre() {
        String[] heights = {"150", "151", "152", "153", "154", "155"};
        setData(heights, 1);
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
        assertEquals("153", heights[reported[1] - picker.getMinValue()]);
    }

    private void touch(long time, int action, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, 150, y, 0);
        picker.onTouchEvent(event);
        event.recycle();
    }
}
