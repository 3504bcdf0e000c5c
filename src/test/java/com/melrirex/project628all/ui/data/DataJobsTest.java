/*
 * Drives the Data tab of the main screen under Robolectric against a stub backend. Test data is
 * first put on the server through the app's own API calls: check reports and massage times. Then
 * MainXRActivity is set up and the Data tab is clicked. The waits poll with StubBackend.await
 * until the server's answers reach the views. The tests cover the health charts' range slider and
 * pull-to-refresh, the empty state, the massage time by month and year, and the detail screen of
 * one metric.
 */
package com.melrirex.project628all.ui.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.CommitTimeBean;
import com.melrirex.project628all.bean.event.HealthAndPainEvent;
import com.melrirex.project628all.bean.event.HealthBloodOxygenEvent;
import com.melrirex.project628all.bean.event.HealthCheckReportEvent;
import com.melrirex.project628all.bean.event.HealthPulseRateEvent;
import com.melrirex.project628all.bean.event.PainCheckDetailEvent;
import com.melrirex.project628all.bean.event.PainCheckReportEvent;
import com.melrirex.project628all.network.StubBackend;
import com.melrirex.project628all.ui.data.detail.DataDetailActivity;
import com.melrirex.project628all.ui.main.MainSession;
import com.melrirex.project628all.ui.main.MainXRActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.widget.dialogView.DataIntroduceDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Collections;

/**
 * The Data tab of the 628X main screen: the health charts (50), the massage time by year and
 * month (51) and the detail of one metric (52), against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {

    private StubBackend backend;
    /**
     * Set by openDataTab; controller stays null in a test that never opens the tab, and stop then
     * skips the activity teardown.
     */
    private ActivityController<MainXRActivity> controller;
    private MainXRActivity activity;

    /**
     * MainSession.resetApp runs first in each test, then a fresh backend and user are made, and
     * the user's id and type code 628X are stored through AppUtil.
     */
    @Before
    public void start() throws Exception {
        MainSession.resetApp();
        backend = new StubBackend();
        AppUtil.setUserId(backend.signUp("13800000016", "secret").getUser().getId());
        AppUtil.setTypeCode("628X");
    }

    @After
    public void stop() throws Exception {
        // Teardown goes pause, stop, destroy, the order of Android's own lifecycle, and only when
        // a screen was built.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /** A health check's report as the pain check sends it: one oxygen and pulse reading, the neck's pain. */
    private void report(int oxygen, int pulse, int neck) throws InterruptedException {
        // Builds the nested report: one oxygen reading, one pulse reading, the pain value of part
        // id 11 taken from neck, and a fatigue result of 2. The server must answer errCode "0" or
        // the test fails here.
        HealthBloodOxygenEvent oxygenEvent = new HealthBloodOxygenEvent();
        oxygenEvent.setOxygenValue(String.valueOf(oxygen));
        HealthPulseRateEvent pulseEvent = new HealthPulseRateEvent();
        pulseEvent.setRateValue(String.valueOf(pulse));
        HealthCheckReportEvent health = new HealthCheckReportEvent();
        health.setOxygenList(Collections.singletonList(oxygenEvent));
        health.setRateList(Collections.singletonList(pulseEvent));
        PainCheckDetailEvent part = new PainCheckDetailEvent();
        part.setPartId(11);
        part.setPainCheckResult(neck);
        PainCheckReportEvent pain = new PainCheckReportEvent();
        pain.setFatigueResult(2);
        pain.setPainList(Collections.singletonList(part));
        HealthAndPainEvent event = new HealthAndPainEvent();
        event.setTypeCode("628X");
        event.setHealthReport(health);
        event.setPainReport(pain);
        assertEquals("0", backend.call(backend.api().putCheckData(event)).value.getErrCode());
    }

    private void massage(LocalDate day, int seconds) throws InterruptedException {
        CommitTimeBean.SubProgram program = new CommitTimeBean.SubProgram();
        program.setProgramName("舒缓");
        // LocalDate prints as yyyy-MM-dd; replacing the dashes gives yyyy/MM/dd, with 10:00:00
        // appended as the start time.
        program.setStartTime(day.toString().replace('-', '/') + " 10:00:00");
        // Duration is in seconds: the month page later shows 1800 as 30 and 3600 as 60.
        program.setDuration(seconds);
        CommitTimeBean bean = new CommitTimeBean();
        bean.setUserId(AppUtil.getUserId());
        bean.setTypeCode("628X");
        bean.setProgram(program);
        assertEquals("0", backend.call(backend.api().commitTime(bean)).value.getErrCode());
    }

    private void openDataTab() {
        // setup runs the activity through create, start and resume; the tab click then posts work
        // that the idle call runs.
        controller = Robolectric.buildActivity(MainXRActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.rb_data).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger going down at the first point, through the others, and up at the last. */
    private static void drag(View view, float... xy) {
        // Every event shares one down time, and each event's time is the down time plus its array
        // index. The first pair of coordinates is sent as DOWN, the last pair as UP, and any pair
        // between as MOVE. With two pairs there is no MOVE, and with one pair only DOWN is sent.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + i, action, xy[i], xy[i + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        // Runs what the touch handlers posted to the main looper before the caller checks the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int entries(LineChart chart) {
        // Counts only the first data set; getData is null until the server's answer is drawn, so
        // callers wait for it first.
        return chart.getData().getDataSetByIndex(0).getEntryCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void healthChartsFollowTheRangeAndRefresh() throws Exception {
        report(95, 70, 1);
        report(97, 75, 2);
        openDataTab();
        LineChart oxygen = activity.findViewById(R.id.chart_ox);
        // The chart has no data until the report list from the server has been drawn.
        StubBackend.await(() -> oxygen.getData() != null);
        assertEquals(2, entries(oxygen));
        // Two reports give two entries, and the shown value is the newer reading, 97, not the
        // first, 95.
        assertEquals("97", text(activity.getWindow().getDecorView(), R.id.tv_xy_data));

        // the left thumb dragged onto the right one leaves the newest reading only
        View slider = activity.findViewById(R.id.double_slide);
        // Dragging from x = 1 to one pixel short of the width, at y = 10, carries the left thumb
        // to the right end, so both charts keep one entry.
        drag(slider, 1, 10, slider.getWidth() - 1, 10);
        assertEquals(1, entries(oxygen));
        assertEquals(1, entries(activity.findViewById(R.id.chart_waist)));

        // a report made meanwhile shows after pulling the page down
        report(96, 80, 0);
        // Down at y = 5, moves to 200 and 600, up at 600; the repeated last point makes the UP
        // land where the last MOVE ended.
        drag(activity.findViewById(R.id.refresh_layout), 100, 5, 100, 200, 100, 600, 100, 600);
        // Three entries after the refresh, one per report, so the narrowed range no longer
        // applies, and the shown value is the newest reading, 96.
        StubBackend.await(() -> entries(oxygen) == 3);
        assertEquals(3, entries(oxygen));
        assertEquals("96", text(activity.getWindow().getDecorView(), R.id.tv_xy_data));

        // The describe button opens a DataIntroduceDialog, which must be the latest dialog and
        // showing.
        activity.findViewById(R.id.data_describe).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DataIntroduceDialog && dialog.isShowing());
    }

    @Test
    public void healthTabWithoutReportsSaysSo() throws Exception {
        openDataTab();
        // the loading dialog stays until the answer is shown
        Dialog loading = ShadowDialog.getLatestDialog();
        StubBackend.await(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
        // No report was made for this user, so the empty layout shows with the no-data text and
        // the data layout is gone.
        View empty = activity.findViewById(R.id.empty_layout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.data_ll_has_data).getVisibility());
        assertEquals(activity.getString(R.string.data_no), text(empty, R.id.tv_no_data));
    }

    /** The month page shown: the visible FragmentDataMassageMonth of the visible year. */
    private static View shownMonth(FragmentManager manager) {
        // Searches depth first: a visible fragment with the user-visible hint set is returned if
        // it is a month page, otherwise its child fragments are searched. Null comes back when no
        // level has one. The hint check skips pager pages that are attached but not the current
        // one.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isVisible() && fragment.getUserVisibleHint()) {
                if (fragment instanceof FragmentDataMassageMonth) {
                    return fragment.getView();
                }
                View inner = shownMonth(fragment.getChildFragmentManager());
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    private View awaitMonth() throws InterruptedException {
        // The one-element array lets the lambda hand out the view it found, since a lambda can
        // only capture effectively final locals.
        View[] month = new View[1];
        // Waits until a month page is shown and has settled on either its data layout or its empty
        // layout being visible.
        StubBackend.await(() -> (month[0] = shownMonth(activity.getSupportFragmentManager())) != null
                && (month[0].findViewById(R.id.data_time_has_data).getVisibility() == View.VISIBLE
                || month[0].findViewById(R.id.time_item_empty_layout).getVisibility() == View.VISIBLE));
        return month[0];
    }

    @Test
    public void massageTimeByMonthAndYear() throws Exception {
        // Uses the real current date, because the tab opens on the current month.
        LocalDate today = LocalDate.now();
        // 1800 s today and 3600 s in March of last year; the totals later read 30 and 60.
        massage(today, 1800);
        massage(today.minusYears(1).withMonth(3), 3600);
        openDataTab();
        activity.findViewById(R.id.title_tab_massage_data).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the current month opens first
        View month = awaitMonth();
        assertEquals("30", text(month, R.id.tv_time_total));
        // Only one day of this month has a massage.
        assertEquals("1", text(month, R.id.tv_time_day_total));
        TextView year = activity.findViewById(R.id.data_time_tv_year);
        assertEquals(String.valueOf(today.getYear()), year.getText().toString());

        // another month of this year has no massage
        ViewGroup months = activity.findViewById(R.id.layout_ll_horizon);
        // The child index is month % 12 + 1, for example 5 in April and 1 in December; the page it
        // opens is expected to have no massage.
        months.getChildAt(today.getMonthValue() % 12 + 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        month = awaitMonth();
        assertEquals(View.GONE, month.findViewById(R.id.data_time_has_data).getVisibility());
        assertEquals(activity.getString(R.string.data_no), text(month, R.id.tv_no_data));

        // the first massage was last year, so the left arrow leads there, to the whole year
        View left = activity.findViewById(R.id.data_time_iv_year_left);
        // The left arrow is enabled because last year has a massage. After moving there it is
        // disabled, since no earlier year has one.
        assertTrue(left.isEnabled());
        left.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(today.getYear() - 1), year.getText().toString());
        assertFalse(left.isEnabled());
        month = awaitMonth();
        // 60 is last March's 3600 s, the only massage of that year.
        assertEquals("60", text(month, R.id.tv_time_total));
    }

    @Test
    public void metricOpensItsDetail() throws Exception {
        report(95, 70, 1);
        report(97, 75, 2);
        openDataTab();
        LineChart oxygen = activity.findViewById(R.id.chart_ox);
        StubBackend.await(() -> oxygen.getData() != null);

        // Tapping the oxygen value starts DataDetailActivity; the test builds it from the recorded
        // intent.
        activity.findViewById(R.id.tv_xy).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DataDetailActivity.class.getName(), intent.getComponent().getClassName());
        DataDetailActivity detail = Robolectric.buildActivity(DataDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(detail.getString(R.string.blood_oxygen_saturation), text(detail.getWindow().getDecorView(), R.id.tv_data_title));
        RecyclerView bars = detail.findViewById(R.id.recycle_view_oxygen_saturation);
        // One bar for each of the two reports.
        assertEquals(2, bars.getAdapter().getItemCount());
        // the newest reading is chosen; tapping the older bar shows its value
        View bottom = detail.findViewById(R.id.data_bottom_oxygen_saturation);
        assertEquals("97", text(bottom, R.id.tv_data_value));
        // The newest bar is selected at first; child 0 is the older one, so its tap shows 95.
        bars.getChildAt(0).findViewById(R.id.layout_data).performClick();
        assertEquals("95", text(bottom, R.id.tv_data_value));

        // the massage perception tab lists the reports newest first; the newest had the neck at 2
        detail.findViewById(R.id.rb_data_massage_perception).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView times = detail.findViewById(R.id.recycle_view_time);
        assertEquals(2, times.getAdapter().getItemCount());
        times.getChildAt(0).findViewById(R.id.constraint_layout_time).performClick();
        ImageView neck = detail.findViewById(R.id.iv_data_neck);
        // The newest report had neck value 2, so the neck image's drawable must come from the
        // resource at AppUtil.getPainPoints()[0][2].
        assertEquals(AppUtil.getPainPoints()[0][2], shadowOf(neck.getDrawable()).getCreatedFromResId());
    }
}
