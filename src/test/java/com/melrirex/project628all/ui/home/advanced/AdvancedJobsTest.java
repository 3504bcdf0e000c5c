package com.melrirex.project628all.ui.home.advanced;

import static com.melrirex.project628all.ui.main.MainSession.runFor;
import static com.melrirex.project628all.ui.main.MainSession.runUntil;
import static com.melrirex.project628all.ui.main.MainSession.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.home.detail.HomeDetailActivity;
import com.melrirex.project628all.ui.main.MainSession;
import com.melrirex.project628all.widget.TitleBar;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Jobs 37-40: advanced (custom) massage on HomeDetailActivity, with the chair stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedJobsTest {

    private MainSession session;

    @Before
    public void start() throws Exception {
        session = new MainSession("13800000037");
    }

    @After
    public void stop() throws Exception {
        session.close();
    }

    private RecyclerView homeGrid() throws InterruptedException {
        RecyclerView grid = session.main.findViewById(R.id.recycle_view_home);
        // The grid fills asynchronously; waiting until it holds more than three items makes
        // itemCount - 3 at least 1, so it points into a filled grid rather than an empty one.
        runUntil(() -> grid.getAdapter().getItemCount() > 3);
        return grid;
    }

    /** The advanced tile, third from the end of the home grid, as a person taps it. */
    private HomeDetailActivity openAdvanced() throws InterruptedException {
        RecyclerView grid = homeGrid();
        // With nine tiles, for example, this taps position 6, clicking its constraint_layout_item
        // view as a finger would.
        tapItem(grid, grid.getAdapter().getItemCount() - 3, R.id.constraint_layout_item);
        return session.openNext(session.main, HomeDetailActivity.class);
    }

    @Test
    public void theAdvancedTileSwitchesTheChairOnAndOpensAdvancedMode() throws Exception {
        HomeDetailActivity detail = openAdvanced();
        // 1500 ms lets the power-on and the switch into advanced mode come back from the chair
        // before the checks.
        runFor(1500);
        assertTrue(MassageArmchair.getInstance().isPowerState());
        assertEquals("高级按摩", ((TitleBar) detail.findViewById(R.id.title_bar)).getTitleText());
        Fragment advanced = detail.getSupportFragmentManager().findFragmentByTag("Massage");
        assertTrue(advanced instanceof AdvancedFragment && advanced.isVisible());
    }

    /** The value of a field of the reports' eventValues, in the order the reports came. */
    private List<String> reported(String path, String field) {
        List<String> values = new ArrayList<>();
        // Reports come in arrival order; a report without eventValues or without the field would
        // throw here rather than be skipped.
        for (JsonObject report : session.backend.server.getReports(path)) {
            values.add(report.getAsJsonObject("eventValues").get(field).getAsString());
        }
        return values;
    }

    private static void tap(Fragment fragment, int viewId) throws Exception {
        fragment.getView().findViewById(viewId).performClick();
        // One second after every click lets the chair's answer reach MassageArmchair before the
        // caller asserts.
        runFor(1000);
    }

    @Test
    public void eachTechniqueReachesTheChairAndIsReportedOnceTheAdvancedMassageRuns() throws Exception {
        HomeDetailActivity detail = openAdvanced();
        runFor(1500);
        FragmentManager screens = detail.getSupportFragmentManager();
        MassageArmchair chair = MassageArmchair.getInstance();
        // nothing runs yet: the chair takes the technique, the analytics call is left out
        tap(screens.findFragmentByTag("BasicSkill"), R.id.rl_skill_knead);
        // The chair takes the technique at once, before any program runs.
        assertEquals(1, chair.getKneadState());
        TextView knead = screens.findFragmentByTag("BasicSkill").getView().findViewById(R.id.tv_skill_knead);
        assertEquals(detail.getColor(R.color.orange_home), knead.getCurrentTextColor());
        // The extra 3500 ms lets the advanced program start, so the knead tap above happened while
        // nothing ran and produced no report.
        runFor(3500);
        assertEquals("高级按摩", chair.getProgram().getName());
        assertEquals(0, session.backend.server.getReports("event/advancedOperation").size());

        // The radio buttons on the Massage fragment switch which technique page is shown, so each
        // page's fragment is found by its own tag.
        tap(screens.findFragmentByTag("Massage"), R.id.rb_special_skill);
        tap(screens.findFragmentByTag("SpecialSkill"), R.id.rl_skill_should_neck_4d);
        assertTrue(chair.isShouldNeck4DState());
        assertTrue(screens.findFragmentByTag("SpecialSkill").getView().findViewById(R.id.iv_skill_should_neck_4d).isSelected());
        tap(screens.findFragmentByTag("Massage"), R.id.rb_pressure_massage);
        tap(screens.findFragmentByTag("PressureSkill"), R.id.rl_skill_full_body);
        assertTrue(chair.isFullBodyState());
        assertTrue(screens.findFragmentByTag("PressureSkill").getView().findViewById(R.id.iv_skill_full_body).isSelected());
        // Only the two taps made after the program started are expected, listed in the order they
        // were tapped.
        runUntil(() -> session.backend.server.getReports("event/advancedOperation").size() == 2);
        assertEquals(Arrays.asList("56", "4F"), reported("event/advancedOperation", "command"));
        assertEquals(Arrays.asList("肩颈4D", "全身"), reported("event/advancedOperation", "operationName"));
    }

    @Test
    public void theAdjustPanelMovesTheRollersWhileHeldAndTheEmptyCommandStopsThem() throws Exception {
        HomeDetailActivity detail = openAdvanced();
        runFor(1500);
        FragmentManager screens = detail.getSupportFragmentManager();
        tap(screens.findFragmentByTag("BasicSkill"), R.id.rl_skill_roll);
        // A technique is started first so that a program is running when the adjust panel opens.
        runFor(3500);
        tap(screens.findFragmentByTag("Massage"), R.id.iv_advanced_adjust);
        // The panel is the latest dialog shown; its buttons are found through its decor view.
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        MassageArmchair chair = MassageArmchair.getInstance();

        panel.findViewById(R.id.tv_range).performClick();
        runFor(1000);
        assertTrue(chair.isRangeState());
        assertTrue(((RadioButton) panel.findViewById(R.id.tv_range)).isChecked());
        panel.findViewById(R.id.iv_width_add).performClick();
        runFor(1000);
        // A single width-add tap should leave width index 3, the same value later reported as
        // widthGear.
        assertEquals(3, chair.getWidthIndex());

        int start = chair.getAcupointIndex();
        View up = panel.findViewById(R.id.iv_position_up);
        // Both events share one downTime, so the view sees a single continuous press from DOWN to
        // UP.
        long now = SystemClock.uptimeMillis();
        up.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        runFor(3000);
        assertTrue(chair.isPositionUp());
        up.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        runFor(1000);
        int stopped = chair.getAcupointIndex();
        // More than one step proves the rollers kept moving during the hold rather than stepping
        // once per touch.
        assertTrue("moved up from " + start + " to " + stopped, stopped > start + 1);
        assertFalse(chair.isPositionUp());
        // Three more seconds with no change show that the release sent the stop and the rollers
        // stayed put.
        runFor(3000);
        assertEquals(stopped, chair.getAcupointIndex());

        // Each adjust path is expected to hold exactly one report once the width report has
        // arrived.
        runUntil(() -> session.backend.server.getReports("event/widthAdjust").size() == 1);
        assertEquals(Collections.singletonList("2"), reported("event/positioningAdjust", "model"));
        assertEquals(Collections.singletonList("3"), reported("event/widthAdjust", "widthGear"));
    }

    /** Confirms the time picker, after dragging it down that many rows (one row: 5 minutes more). */
    private void pickTime(Fragment advanced, int rows) throws Exception {
        tap(advanced, R.id.tv_advanced_time);
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.picker_view);
        // A fixed 500 by 500 size makes sure the touch coordinates below fall inside the picker.
        picker.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 500, 500);
        // With rows 0 nothing is dragged, and the preselected value is confirmed.
        if (rows > 0) {
            long t = SystemClock.uptimeMillis();
            picker.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, 400, 0));
            // Each row is 100 px of upward drag, so one row moves from y 400 to 300; a second move
            // at the same point 500 ms later, then the release, means the finger has stopped
            // before it lifts.
            picker.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 250, 400 - 100 * rows, 0));
            picker.onTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, 250, 400 - 100 * rows, 0));
            picker.onTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 250, 400 - 100 * rows, 0));
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picker_sure).performClick();
        runFor(1000);
    }

    @Test
    public void theTimePickerSetsTheChairsTimeAndTheDescriptionMarksTheRollersPlace() throws Exception {
        HomeDetailActivity detail = openAdvanced();
        runFor(1500);
        FragmentManager screens = detail.getSupportFragmentManager();
        tap(screens.findFragmentByTag("BasicSkill"), R.id.rl_skill_tap);
        Fragment advanced = screens.findFragmentByTag("Massage");
        TextView time = advanced.getView().findViewById(R.id.tv_advanced_time);
        // left as it is, the picker still sends 15 minutes
        // (the chair reports the minutes and seconds left in its hour and minute fields)
        pickTime(advanced, 0);
        // Confirming the untouched picker gives 15 minutes, which the chair reports as 14 plus
        // seconds.
        assertEquals(14, MassageArmchair.getInstance().getHour());
        pickTime(advanced, 1);
        // One row down gives 20 minutes, reported as 19, and the time label follows.
        assertEquals(19, MassageArmchair.getInstance().getHour());
        assertTrue(time.getText().toString().startsWith("19:"));

        tap(advanced, R.id.iv_advanced_describe);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_view_describe);
        // Laying the list out creates its view holders, so findViewHolderForAdapterPosition
        // returns them for every line.
        tapItemLayout(list);
        // the rollers rest in the middle of the back (acupoint 6): the seventh line is marked
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View line = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_describe);
            assertEquals("line " + i, i == 6, line.isSelected());
        }
    }

    /**
     * An 8000 px tall layout gives every line of the description room to bind at once.
     */
    private static void tapItemLayout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    @Test
    public void withoutTheChairTheAdvancedTileAsksToBindOne() throws Exception {
        com.clj.fastble.StandInChair.setInRange(false);
        try {
            // A short wait lets the app notice that the chair has gone before the tile is tapped.
            runFor(500);
            RecyclerView grid = homeGrid();
            tapItem(grid, grid.getAdapter().getItemCount() - 3, R.id.constraint_layout_item);
            // Pending work runs so the prompt dialog is shown before it is read.
            MainSession.idle();
            TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title);
            assertEquals(session.main.getString(R.string.home_prompt), title.getText().toString());
            // The prompt replaces the screen: no activity is started.
            assertEquals(null, org.robolectric.Shadows.shadowOf(session.main).getNextStartedActivity());
        } finally {
            com.clj.fastble.StandInChair.setInRange(true);
        }
    }
}
