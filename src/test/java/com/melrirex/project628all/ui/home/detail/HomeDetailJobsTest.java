package com.melrirex.project628all.ui.home.detail;

import static com.melrirex.project628all.ui.home.ChairAtHome.await;
import static com.melrirex.project628all.ui.home.ChairAtHome.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.clj.fastble.StandInChair;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.home.ChairAtHome;
import com.melrirex.project628all.ui.home.check.BodyTypeFragment;
import com.melrirex.project628all.ui.home.check.ShoulderFragment;
import com.melrirex.project628all.ui.home.massage.MassageFragment;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.widget.NumberPickerView;
import com.melrirex.project628all.widget.SwitchView;
import com.melrirex.project628all.widget.tickseekbar.TickSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs 28-36: the running program's screen, opened by the chair's new program. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.melrirex.project628all")
public class HomeDetailJobsTest {

    private ChairAtHome home;

    @After
    public void close() throws Exception {
        if (home != null) {
            home.close();
        }
    }

    private static MassageArmchair chair() {
        return MassageArmchair.getInstance();
    }

    private static String running() {
        ProgramListBean program = chair().getProgram();
        return program == null ? null : program.getName();
    }

    /** The person sits down (or not), a home tile starts its program and its screen opens. */
    private void startFromTile(int tile, boolean seated, boolean questionnaire) throws Exception {
        home = new ChairAtHome(true, questionnaire);
        StandInChair.setSeated(seated);
        home.tapTile(tile);
        if (tile == 1) {
            home.tapIn(home.dialog("HomeFragment"), R.id.iv_evaluation);
        }
        idle(4000);
        home.openNext(HomeDetailActivity.class);
        idle(1000);
    }

    /**
     * The body scan ends (30 s), the shoulder check is confirmed: the massage page shows. (Under
     * this host an animation runs to its end at once and moves the clock on with it, 20 s for
     * the body-type page's.)
     */
    private void inPlace() {
        idle(30_000);
        home.tap(R.id.iv_shoulder_adjust_ok);
        idle(1000);
        assertTrue(shown(MassageFragment.class));
    }

    private boolean shown(Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) home.top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return true;
            }
        }
        return false;
    }

    private View view(int id) {
        return home.top().findViewById(id);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** 28: zero gravity and back up go to the chair and come back as the selected buttons. */
    @Test
    public void sittingPosition() throws Exception {
        startFromTile(0, true, false);
        home.tap(R.id.tv_sitting);
        home.tap(R.id.tv_zero_gravity);
        idle(1000);
        assertTrue(chair().isZeroGravityState());
        assertTrue(view(R.id.tv_zero_gravity).isSelected());
        home.tap(R.id.iv_back_up);
        idle(1000);
        assertTrue(chair().isBackUpState());
        assertTrue(view(R.id.iv_back_up).isSelected());
        assertFalse(view(R.id.tv_zero_gravity).isSelected());
    }

    /** 29: the switch turns the light on, a mode sets it; a second mode within 2 s is refused. */
    @Test
    public void ambientLight() throws Exception {
        startFromTile(0, true, false);
        home.tap(R.id.tv_light);
        RecyclerView lights = (RecyclerView) view(R.id.recycle_view_light);
        lights.getLayoutManager().findViewByPosition(7).findViewById(R.id.btn_switch_light).performClick();
        idle(1000);
        assertTrue(chair().isLedState());
        assertTrue(((SwitchView) lights.getLayoutManager().findViewByPosition(7).findViewById(R.id.btn_switch_light)).isChecked());
        lights.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_item_light).performClick();
        idle(1000);
        assertEquals(1, chair().getLedIndex());
        assertTrue(lights.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_item_light).isSelected());
        lights.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_item_light).performClick();
        idle(500);
        assertEquals(home.top().getString(R.string.light_click), ShadowToast.getTextOfLatestToast());
        assertEquals(1, chair().getLedIndex());
    }

    /** 30: dragging the 4D bar to its end sends 1D05; the chair's level comes back on the bar. */
    @Test
    public void strength() throws Exception {
        startFromTile(0, true, false);
        home.tap(R.id.tv_strength);
        idle(100);
        TickSeekBar bar = (TickSeekBar) view(R.id.seek_bar_four_d_intensity);
        float y = bar.getHeight() / 2f;
        touch(bar, MotionEvent.ACTION_DOWN, 5, y);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() - 1, y);
        idle(1000);
        assertEquals(5, chair().getFourDIntensity());
        assertEquals(100, bar.getProgress());

        // opened again from home, the bar shows the chair's 5; dragged back to 0 it sends 1D00
        home.tap(R.id.iv_back);
        home.back();
        home.tap(R.id.iv_carry_on_program);
        home.openNext(HomeDetailActivity.class);
        idle(1000);
        home.tap(R.id.tv_strength);
        idle(1000);
        bar = (TickSeekBar) view(R.id.seek_bar_four_d_intensity);
        assertEquals(100, bar.getProgress());
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, y);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y);
        touch(bar, MotionEvent.ACTION_UP, 5, y);
        idle(1000);
        assertEquals(0, chair().getFourDIntensity());
        assertEquals(0, bar.getProgress());
    }

    /**
     * 31: the massage page shows the chair's remaining time, its second page the airbag that is
     * inflating; the description lists the acupoints.
     */
    @Test
    public void massageStatusAndDescription() throws Exception {
        startFromTile(0, true, false);
        inPlace();
        assertEquals(AppUtil.getCurrentTime(chair().getHour(), chair().getMinute()),
                ((TextView) view(R.id.tv_massage_time)).getText().toString());
        ((ViewPager) view(R.id.view_pager_massage)).setCurrentItem(1);
        idle(500);
        int gas = chair().getGasIndex();
        int[] airbags = {R.id.iv_shoulder_gas, R.id.iv_arm_gas, R.id.iv_sit_gas, R.id.iv_knee_gas, R.id.iv_calf_gas, R.id.iv_foot_gas};
        assertNotEquals(0, gas);
        for (int i = 0; i < airbags.length; i++) {
            assertEquals((gas >> i & 1) == 1, view(airbags[i]).isShown());
        }
        home.tap(R.id.iv_massage_describe);
        DialogFragment describe = home.dialog("MassageFragment");
        assertEquals(home.top().getString(R.string.acupoint_effect),
                ((TextView) describe.getDialog().findViewById(R.id.tv_describe_title)).getText().toString());
    }

    /** Picks the time at that place of the picker (5, 10, 15 ... minutes; 15 is shown first). */
    private void pickTime(int index) {
        home.tap(R.id.tv_massage_time);
        DialogFragment popup = home.dialog("MassageFragment");
        NumberPickerView picker = popup.getDialog().findViewById(R.id.picker_view);
        int row = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, picker.getResources().getDisplayMetrics());
        float y = picker.getHeight() / 2f;
        if (index != 2) {
            touch(picker, MotionEvent.ACTION_DOWN, 10, y);
            touch(picker, MotionEvent.ACTION_MOVE, 10, y + (2 - index) * row);
            idle(600);
            touch(picker, MotionEvent.ACTION_MOVE, 10, y + (2 - index) * row);
            touch(picker, MotionEvent.ACTION_UP, 10, y + (2 - index) * row);
        }
        home.tapIn(popup, R.id.tv_picker_sure);
        idle(1000);
    }

    /** 32: 5 minutes picked sends 6E; confirming the picker untouched sends 70 (15 minutes). */
    @Test
    public void remainingTime() throws Exception {
        startFromTile(0, true, false);
        inPlace();
        pickTime(0);
        assertEquals(4, chair().getHour());
        assertEquals("04:59", ((TextView) view(R.id.tv_massage_time)).getText().toString());
        pickTime(2);
        assertEquals(14, chair().getHour());
    }

    /** 33: back warmth (5B), knee heat (63) and foot roller (5C) each switch and show. */
    @Test
    public void warmthKneeHeatAndFootRoller() throws Exception {
        startFromTile(0, true, false);
        inPlace();
        boolean warm = chair().isWarmBackState();
        boolean knee = chair().isKneeTemperatureState();
        boolean foot = chair().isFootState();
        home.tap(R.id.tv_massage_warm_back);
        home.tap(R.id.tv_massage_knee_temperature);
        home.tap(R.id.tv_massage_foot_roller);
        idle(1000);
        assertEquals(!warm, chair().isWarmBackState());
        assertEquals(!knee, chair().isKneeTemperatureState());
        assertEquals(!foot, chair().isFootState());
        assertEquals(!warm, view(R.id.tv_massage_warm_back).isSelected());
        assertEquals(!knee, view(R.id.tv_massage_knee_temperature).isSelected());
        assertEquals(!foot, view(R.id.tv_massage_foot_roller).isSelected());
    }

    /** 34: body scan, then the shoulder held up (26) to the top and confirmed (65): massage. */
    @Test
    public void bodyShapeAndShoulderDetection() throws Exception {
        startFromTile(0, true, false);
        assertTrue(shown(BodyTypeFragment.class));
        idle(30_000);
        assertTrue(shown(ShoulderFragment.class));
        View up = view(R.id.iv_shoulder_adjust_up);
        touch(up, MotionEvent.ACTION_DOWN, 1, 1);
        await(up::isSelected);
        touch(up, MotionEvent.ACTION_UP, 1, 1);
        home.tap(R.id.iv_shoulder_adjust_ok);
        idle(1000);
        assertTrue(shown(MassageFragment.class));
    }

    /** 34, nobody seated: the position error; cancel (6C) ends the program and the screen. */
    @Test
    public void positionErrorCancelled() throws Exception {
        startFromTile(0, false, false);
        DialogFragment error = home.dialog("HomeDetailActivity");
        assertEquals(home.top().getString(R.string.body_type_error),
                ((TextView) error.getDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        home.tapIn(error, R.id.tv_dialog_cancel);
        assertTrue(home.top().isFinishing());
        idle(4000);
        assertNull(running());
    }

    /** 34, nobody seated: retry (66) scans again, and the error shows again at the scan's end. */
    @Test
    public void positionErrorRetried() throws Exception {
        startFromTile(0, false, false);
        home.tapIn(home.dialog("HomeDetailActivity"), R.id.tv_dialog_sure);
        idle(1000);
        assertTrue(shown(BodyTypeFragment.class));
        assertNull(home.dialog("HomeDetailActivity"));
        idle(30_000);
        assertNotNull(home.dialog("HomeDetailActivity"));
    }

    /** 35: back during the intelligent massage asks first, then leaves it (6D). */
    @Test
    public void leaveIntelligentMassage() throws Exception {
        startFromTile(1, true, true);
        assertEquals("智能按摩", running());
        home.tap(R.id.iv_back);
        home.tapIn(home.dialog("HomeDetailActivity"), R.id.tv_dialog_sure);
        assertTrue(home.top().isFinishing());
        idle(4000);
        assertNull(running());
    }

    /** 35, another program: back just closes the screen, the massage goes on. */
    @Test
    public void backFromOtherProgramJustCloses() throws Exception {
        startFromTile(0, true, false);
        home.tap(R.id.iv_back);
        assertTrue(home.top().isFinishing());
        assertNull(home.dialog("HomeDetailActivity"));
        assertEquals("大师精选", running());
    }

    /** 36: at 00:00 the tips dialog: once again restarts the program, back home closes. */
    @Test
    public void programFinished() throws Exception {
        startFromTile(0, true, false);
        inPlace();
        pickTime(0);
        idle(5 * 60_000);
        home.tapIn(home.dialog("MassageFragment"), R.id.tv_once_again);
        idle(4000);
        assertEquals("大师精选", running());
        assertNotEquals(0, chair().getHour());
        pickTime(0);
        idle(5 * 60_000);
        home.tapIn(home.dialog("MassageFragment"), R.id.tv_back_home);
        assertTrue(home.top().isFinishing());
    }
}
