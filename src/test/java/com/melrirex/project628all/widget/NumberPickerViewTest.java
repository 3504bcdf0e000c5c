/*
 * Checks under Robolectric that TimeUtil refills a NumberPickerView's day list for a new month.
 * The day that was selected must be clamped into the shorter list, and the change must reach the
 * value listener.
 */
package com.melrirex.project628all.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import com.melrirex.project628all.R;
import com.melrirex.project628all.util.TimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The birthday's day picker of PopupDialogFragment, refilled by TimeUtil when the month changes. */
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
        // Values are indexes: 30 is day 31 and 27 is day 28, the last day of February 2023, which
        // is not a leap year.
        assertArrayEquals(new int[]{30, 27}, reported);
        // The reported value minus the picker's minimum indexes the displayed strings, so the new
        // value must name day 28.
        assertEquals("28", picker.getDisplayedValues()[reported[1] - picker.getMinValue()]);
    }
}
