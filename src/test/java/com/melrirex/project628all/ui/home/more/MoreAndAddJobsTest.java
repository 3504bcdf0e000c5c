/*
 * Checks the last two home tiles on a fresh MainSession. The tile second from the end opens the
 * More screen's categorised programs, and one of them is started on the chair. The last tile opens
 * the Add list, whose confirmed picks are appended to the home grid. Every test waits in start()
 * until the grid has loaded more than three items, because tapItem needs the item to be laid out.
 * The Add tests carry the startActivityForResult request through the Add screen's own intent. They
 * then hand the result back to the main screen by hand, so the grid's reaction can be checked.
 */
package com.melrirex.project628all.ui.home.more;

import static com.melrirex.project628all.ui.main.MainSession.runFor;
import static com.melrirex.project628all.ui.main.MainSession.runUntil;
import static com.melrirex.project628all.ui.main.MainSession.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.HomeAdapter;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.database.DaoManager;
import com.melrirex.project628all.ui.home.add.AddProgramActivity;
import com.melrirex.project628all.ui.home.detail.HomeDetailActivity;
import com.melrirex.project628all.ui.main.MainSession;
import com.melrirex.project628all.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 43-44: More programs by category, and the programs added to the home grid. */
@RunWith(RobolectricTestRunner.class)
public class MoreAndAddJobsTest {

    private MainSession session;
    private RecyclerView grid;

    @Before
    public void start() throws Exception {
        session = new MainSession("13800000043");
        grid = session.main.findViewById(R.id.recycle_view_home);
        runUntil(() -> grid.getAdapter().getItemCount() > 3);
    }

    @After
    public void stop() throws Exception {
        session.close();
    }

    /**
     * Reads the program name at that adapter position from the HomeAdapter's data list. The cast
     * assumes the home grid uses that adapter.
     */
    private String gridName(int position) {
        return ((HomeAdapter) grid.getAdapter()).getData().get(position).getName();
    }

    @Test
    public void aThemeProgramFromMoreRunsOnTheChair() throws Exception {
        // With the count of 9 seen below, position 7 is the More tile.
        tapItem(grid, grid.getAdapter().getItemCount() - 2, R.id.constraint_layout_item);
        MoreMassageActivity more = session.openNext(session.main, MoreMassageActivity.class);
        RecyclerView programs = more.findViewById(R.id.recycle_view_more_massage);
        runUntil(() -> programs.getAdapter().getItemCount() > 0);
        // the five categories, kept in the more_ table: 4 + 8 + 5 + 8 + 3 programs
        assertEquals(28, DaoManager.getInstance(more).queryMoreProgram(AppUtil.getTableName(2), AppUtil.getIsNewCommand()).size());
        // 运动恢复 shares the 活力唤醒 image; on this 628X its description is its own
        more.findViewById(R.id.rb_effect).performClick();
        runFor(500);
        // Taps the fourth program of the effect category.
        tapItem(programs, 3, R.id.constraint_layout_item);
        assertEquals(more.getString(R.string.description_exercise_recovery),
                ((TextView) more.findViewById(R.id.tv_remarks)).getText().toString());
        more.findViewById(R.id.rb_theme).performClick();
        runFor(500);
        assertEquals(8, programs.getAdapter().getItemCount());
        tapItem(programs, 2, R.id.constraint_layout_item);
        // The program tap just made counts as the last tap, so it is cleared for the start button
        // to register.
        MainSession.nextTap();
        more.findViewById(R.id.btn_start_massage).performClick();
        runUntil(() -> MassageArmchair.getInstance().getProgram() != null);
        assertTrue(MassageArmchair.getInstance().isPowerState());
        assertEquals("上班族", MassageArmchair.getInstance().getProgram().getName());
        // the chair runs it: its page opens
        assertEquals(HomeDetailActivity.class.getName(),
                shadowOf(session.main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutTheServerMoreHasNothingToShow() throws Exception {
        // The server is stopped before More opens, so its first request already fails.
        session.backend.server.stop();
        tapItem(grid, grid.getAdapter().getItemCount() - 2, R.id.constraint_layout_item);
        MoreMassageActivity more = session.openNext(session.main, MoreMassageActivity.class);
        // Waits until a toast has been shown and the latest one is the no-network text. Checking
        // only the count could match an earlier toast.
        runUntil(() -> ShadowToast.shownToastCount() > 0
                && more.getString(R.string.no_network).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(more.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        // Nothing loaded, so the list stays empty.
        assertEquals(0, ((RecyclerView) more.findViewById(R.id.recycle_view_more_massage)).getAdapter().getItemCount());
    }

    /** The Add tile opens the list of programs to add. */
    private AddProgramActivity openAdd() throws Exception {
        tapItem(grid, grid.getAdapter().getItemCount() - 1, R.id.constraint_layout_item);
        // The request is only peeked at, since openNext then consumes the same start through
        // getNextStartedActivity.
        Intent request = shadowOf(session.main).peekNextStartedActivityForResult().intent;
        AddProgramActivity add = session.openNext(session.main, AddProgramActivity.class);
        ExpandableListView list = add.findViewById(R.id.expandable_list_view);
        // Waits for all four groups to load before any row is tapped.
        runUntil(() -> list.getExpandableListAdapter().getGroupCount() == 4);
        // The request intent is kept as a Parcelable extra on the Add screen so tests can later
        // pass it to receiveResult.
        add.getIntent().putExtra("request", request);
        return add;
    }

    /**
     * Lays the list out tall enough (1080 by 8000) for its rows to exist as children. It then maps
     * the flat position, which counts group headers and expanded children alike, to a child index
     * by subtracting the first visible position. For example, position 3 with the first visible at
     * 0 is child 3.
     */
    private static void tapRow(ExpandableListView list, int flatPosition) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        list.getChildAt(flatPosition - list.getFirstVisiblePosition()).performClick();
    }

    @Test
    public void programsPickedInAddJoinTheHomeGrid() throws Exception {
        assertEquals(9, grid.getAdapter().getItemCount());
        AddProgramActivity add = openAdd();
        ExpandableListView list = add.findViewById(R.id.expandable_list_view);
        // the theme group is open: its first and third programs
        tapRow(list, 1);
        tapRow(list, 3);
        // Confirms the selection; the screen sets its result and finishes.
        add.findViewById(R.id.tv_right).performClick();
        assertTrue(add.isFinishing());
        session.back(session.main);
        // Delivers the Add screen's result code and data to the main screen against the original
        // request, as the system would.
        shadowOf(session.main).receiveResult((Intent) add.getIntent().getParcelableExtra("request"),
                shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        runFor(500);
        // Two picked programs on top of 9 give 11.
        assertEquals(11, grid.getAdapter().getItemCount());
        assertEquals("运动派", gridName(6));
        assertEquals("上班族", gridName(7));
        // The home table held 6 rows before, so subtracting 6 leaves the 2 added.
        assertEquals(2, DaoManager.getInstance(add).queryHomeProgram(AppUtil.getTableName(1), AppUtil.getIsNewCommand()).size() - 6);
    }

    @Test
    public void leavingAddWithoutConfirmingKeepsTheGrid() throws Exception {
        AddProgramActivity add = openAdd();
        tapRow(add.findViewById(R.id.expandable_list_view), 1);
        // Backing out leaves without confirming, so whatever result the screen holds must not
        // change the grid.
        add.onBackPressed();
        session.back(session.main);
        shadowOf(session.main).receiveResult((Intent) add.getIntent().getParcelableExtra("request"),
                shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        runFor(500);
        // The grid keeps its original 9 items.
        assertEquals(9, grid.getAdapter().getItemCount());
    }
}
