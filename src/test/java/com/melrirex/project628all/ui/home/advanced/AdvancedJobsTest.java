package com.melrirex.project628all.ui.home.advanced;

import static com.melrirex.project628all.ui.main.MainSession.runFor;
import static com.melrirex.project628all.ui.main.MainSession.runUntil;
import static com.melrirex.project628all.ui.main.MainSession.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.home.detail.HomeDetailActivity;
import com.melrirex.project628all.ui.main.MainSession;
import com.melrirex.project628all.widget.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        runUntil(() -> grid.getAdapter().getItemCount() > 3);
        return grid;
    }

    /** The advanced tile, third from the end of the home grid, as a person taps it. */
    private HomeDetailActivity openAdvanced() throws InterruptedException {
        RecyclerView grid = homeGrid();
        tapItem(grid, grid.getAdapter().getItemCount() - 3, R.id.constraint_layout_item);
        return session.openNext(session.main, HomeDetailActivity.class);
    }

    @Test
    public void theAdvancedTileSwitchesTheChairOnAndOpensAdvancedMode() throws Exception {
        HomeDetailActivity detail = openAdvanced();
        runFor(1500);
        assertTrue(MassageArmchair.getInstance().isPowerState());
        assertEquals("高级按摩", ((TitleBar) detail.findViewById(R.id.title_bar)).getTitleText());
        Fragment advanced = detail.getSupportFragmentManager().findFragmentByTag("Massage");
        assertTrue(advanced instanceof AdvancedFragment && advanced.isVisible());
    }

    @Test
    public void withoutTheChairTheAdvancedTileAsksToBindOne() throws Exception {
        com.clj.fastble.StandInChair.setInRange(false);
        try {
            runFor(500);
            RecyclerView grid = homeGrid();
            tapItem(grid, grid.getAdapter().getItemCount() - 3, R.id.constraint_layout_item);
            MainSession.idle();
            TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title);
            assertEquals(session.main.getString(R.string.home_prompt), title.getText().toString());
            assertEquals(null, org.robolectric.Shadows.shadowOf(session.main).getNextStartedActivity());
        } finally {
            com.clj.fastble.StandInChair.setInRange(true);
        }
    }
}
