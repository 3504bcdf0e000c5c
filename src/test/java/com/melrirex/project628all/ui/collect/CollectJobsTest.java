/*
 * Exercises favourites through a logged-in MainSession for one phone: marking the running program
 * with the heart on its massage page, starting a favourite from the Collection tab, pulling the
 * list to refresh, and deleting in edit mode. favourite and serverFavourites call the backend API
 * directly, to set up and check what the server holds. collectionTab and shownFavourites read what
 * the screen lists. openRunningProgram stores the HomeDetailActivity in detail, which massagePage,
 * heart and tapHeart need, so it must run before them.
 */
package com.melrirex.project628all.ui.collect;

import static com.melrirex.project628all.ui.main.MainSession.runFor;
import static com.melrirex.project628all.ui.main.MainSession.runUntil;
import static com.melrirex.project628all.ui.main.MainSession.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.CollectProgram;
import com.melrirex.project628all.bean.event.CollectEvent;
import com.melrirex.project628all.bean.event.CollectProgramEvent;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.home.check.ShoulderFragment;
import com.melrirex.project628all.ui.home.detail.HomeDetailActivity;
import com.melrirex.project628all.ui.home.massage.MassageFragment;
import com.melrirex.project628all.ui.main.MainSession;
import com.melrirex.project628all.widget.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 45-49: favourites, from the running program's page and on the Collection tab. */
@RunWith(RobolectricTestRunner.class)
public class CollectJobsTest {

    /**
     * Created for each test in start and closed in stop; it supplies the main screen and the
     * backend with its server.
     */
    private MainSession session;
    /**
     * Set only by openRunningProgram; null until then.
     */
    private HomeDetailActivity detail;

    @Before
    public void start() throws Exception {
        session = new MainSession("13800000045");
    }

    @After
    public void stop() throws Exception {
        session.close();
    }

    /** A favourite kept on the server as MassageFragment keeps them: a program, or an intelligent one by its command. */
    private void favourite(String name, int programId, String command, int type) throws Exception {
        // Type 3 is sent as a CollectProgramEvent with no program id; any other type is sent as a
        // CollectEvent that carries the id. Both are tagged 628X.
        if (type == 3) {
            CollectProgramEvent event = new CollectProgramEvent();
            event.setProgramName(name);
            event.setProgramCommand(command);
            event.setType(3);
            event.setTypeCode("628X");
            session.backend.call(session.backend.api().collect(event));
        } else {
            CollectEvent event = new CollectEvent();
            event.setProgramId(programId);
            event.setProgramName(name);
            event.setProgramCommand(command);
            event.setType(type);
            event.setTypeCode("628X");
            session.backend.call(session.backend.api().collect(event));
        }
    }

    private List<String> serverFavourites() throws Exception {
        List<String> names = new ArrayList<>();
        // Asks for page 1 with up to 100 entries and returns the names in the server's order.
        for (CollectProgram program : session.backend.call(session.backend.api().getCollectList(1, 100, "628X", "V1.0.0")).value.getData().getList()) {
            names.add(program.getProgramName());
        }
        return names;
    }

    private RecyclerView collectionTab() throws Exception {
        // Opens the tab and runs 500 ms so its list starts loading before it is returned.
        session.main.findViewById(R.id.rb_collection).performClick();
        runFor(500);
        return session.main.findViewById(R.id.recycle_view_collection);
    }

    private List<String> shownFavourites(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The list is measured and laid out at 1080 by 4000 first, because RecyclerView binds
        // holders only after layout; without this, findViewHolderForAdapterPosition can return
        // null. If the list is not visible, the loop ends at once and the result is empty.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_item_collection)).getText().toString());
        }
        return names;
    }

    private MassageFragment massagePage() {
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            // Only a visible MassageFragment counts; null means the page is not showing yet, which
            // openRunningProgram waits on.
            if (fragment instanceof MassageFragment && fragment.isVisible()) {
                return (MassageFragment) fragment;
            }
        }
        return null;
    }

    /** The heart on the running program's page: its picture once the server's answer is in. */
    private int heart() {
        // Returns the drawable resource the heart image was created from, so it compares with
        // R.drawable ids.
        ImageView heart = massagePage().getView().findViewById(R.id.iv_massage_collect);
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }

    private void tapHeart() throws Exception {
        // nextTap spaces this click from the previous one, and 500 ms lets the server's answer
        // arrive.
        MainSession.nextTap();
        massagePage().getView().findViewById(R.id.iv_massage_collect).performClick();
        runFor(500);
    }

    /**
     * The chair runs a program: its page opens (MainXRActivity on the chair's report), the chair
     * scans the person and the person confirms the shoulder place; then the massage page shows.
     */
    private void openRunningProgram() throws Exception {
        // Waits for the main screen to start the detail screen, then opens it. The shoulder check
        // must be confirmed before the massage page appears, and 500 ms more lets that page
        // settle.
        runUntil(() -> shadowOf(session.main).peekNextStartedActivity() != null);
        detail = session.openNext(session.main, HomeDetailActivity.class);
        runUntil(() -> shownShoulderCheck() != null);
        shownShoulderCheck().getView().findViewById(R.id.iv_shoulder_adjust_ok).performClick();
        runUntil(() -> massagePage() != null);
        runFor(500);
    }

    private Fragment shownShoulderCheck() {
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShoulderFragment && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void theRunningProgramIsAddedToAndRemovedFromTheFavourites() throws Exception {
        // Item 0 of the home grid is tapped once more than three items have loaded.
        RecyclerView grid = session.main.findViewById(R.id.recycle_view_home);
        runUntil(() -> grid.getAdapter().getItemCount() > 3);
        tapItem(grid, 0, R.id.constraint_layout_item);
        openRunningProgram();
        // The heart starts unliked. A first tap adds the program on the server with one
        // event/collect report, and a second tap removes it. With the server stopped, a third tap
        // only toasts collect_failure and the heart stays unliked.
        assertEquals("大师精选", MassageArmchair.getInstance().getProgram().getName());
        assertEquals(R.drawable.ic_massage_unlike, heart());

        tapHeart();
        runUntil(() -> heart() == R.drawable.ic_massage_like);
        assertEquals(R.drawable.ic_massage_like, heart());
        assertEquals(String.format(detail.getString(R.string.collect_success), "大师精选"), ShadowToast.getTextOfLatestToast());
        assertEquals(java.util.Collections.singletonList("大师精选"), serverFavourites());
        // Waits for exactly one event/collect report on the server after the add.
        runUntil(() -> session.backend.server.getReports("event/collect").size() == 1);

        tapHeart();
        runUntil(() -> heart() == R.drawable.ic_massage_unlike);
        assertEquals(detail.getString(R.string.delete_collect_success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, serverFavourites().size());

        // without the server the heart stays as it is
        session.backend.server.stop();
        tapHeart();
        runUntil(() -> detail.getString(R.string.collect_failure).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(detail.getString(R.string.collect_failure), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_massage_unlike, heart());
    }

    /** Taps the favourite at that place on the Collection tab. */
    private void startFavourite(RecyclerView list, int position) throws Exception {
        MainSession.nextTap();
        tapItem(list, position, R.id.constraint_layout_collect);
        runFor(4000);
    }

    @Test
    public void aFavouriteIntelligentProgramStartsOnTheChair() throws Exception {
        // Two favourites of types 1 and 3; the type 3 one must be listed first. Starting it
        // switches the chair on and runs its command with 01 appended, so AB02 becomes AB0201.
        favourite("大师精选", 10, "05", 1);
        favourite("午后放松", 0, "AB02", 3);
        RecyclerView list = collectionTab();
        runUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("午后放松", shownFavourites(list).get(0));
        startFavourite(list, 0);
        // switched on first, then the intelligent program with its name
        assertTrue(MassageArmchair.getInstance().isPowerState());
        assertEquals("午后放松", MassageArmchair.getInstance().getProgram().getName());
        assertEquals("AB0201", MassageArmchair.getInstance().getProgram().getCommand());
        openRunningProgram();
        assertEquals("午后放松", ((TitleBar) detail.findViewById(R.id.title_bar)).getTitleText());
        // The favourite's name becomes the page title, and its heart shows as liked.
        assertEquals(R.drawable.ic_massage_like, heart());
    }

    @Test
    public void anIntelligentProgramIsNamedWhenKeptAndTheListFollows() throws Exception {
        // Unliking a type 3 favourite removes it from the server and resets the title to 智能程序.
        // Liking it again opens a naming dialog, and the entered name becomes the title, the
        // server's entry and the tab's item.
        favourite("午后放松", 0, "AB02", 3);
        RecyclerView list = collectionTab();
        runUntil(() -> list.getAdapter().getItemCount() == 1);
        startFavourite(list, 0);
        openRunningProgram();
        TitleBar title = detail.findViewById(R.id.title_bar);

        tapHeart();
        runUntil(() -> heart() == R.drawable.ic_massage_unlike);
        assertEquals("智能程序", title.getTitleText());
        assertEquals(0, serverFavourites().size());

        tapHeart();
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_collect_name);
        name.setText("肩颈专属");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_collect).performClick();
        runUntil(() -> heart() == R.drawable.ic_massage_like);
        assertEquals("肩颈专属", title.getTitleText());
        assertEquals(java.util.Collections.singletonList("肩颈专属"), serverFavourites());
        // the Collection tab heard of it
        runFor(500);
        assertEquals(java.util.Collections.singletonList("肩颈专属"), shownFavourites(list));
    }

    @Test
    public void theFavouritesListShowsTheServersAndPullsAgain() throws Exception {
        // With no favourites, the tab shows the no-data layout and hides the list.
        RecyclerView list = collectionTab();
        View noData = session.main.findViewById(R.id.constraint_layout_no);
        runUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        favourite("全身舒缓", 23, "15", 1);
        favourite("运动派", 26, "010E1411", 2);
        View pull = session.main.findViewById(R.id.smart_reference_collect);
        // A downward drag from y 100 to 900 over 150 ms pulls the refresh layout. The refresh must
        // load the two favourites added directly on the server.
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 200, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 300, 900, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 300, 900, 0));
        runUntil(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, noData.getVisibility());
        List<String> shown = shownFavourites(list);
        assertEquals(2, shown.size());
        // The favourite added second is the one shown first.
        assertEquals("运动派", shown.get(0));
    }

    @Test
    public void editLetsAFavouriteBeDeletedOnceConfirmed() throws Exception {
        favourite("全身舒缓", 23, "15", 1);
        favourite("运动派", 26, "010E1411", 2);
        RecyclerView list = collectionTab();
        runUntil(() -> list.getAdapter().getItemCount() == 2);
        // The title bar's left text switches between edit and complete; in edit mode each item
        // shows its delete area.
        TitleBar title = session.main.findViewById(R.id.title_bar);
        assertEquals(session.main.getString(R.string.edit), title.getLeftText());
        session.main.findViewById(R.id.tv_left).performClick();
        assertEquals(session.main.getString(R.string.complete), title.getLeftText());
        // Laid out again so holders exist before they are read.
        shownFavourites(list);
        View delete = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.constraint_layout_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());

        // cancelled: nothing goes
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete_collection).performClick();
        // MainSession.idle lets the confirm dialog appear before its buttons are looked up.
        MainSession.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        runFor(500);
        assertEquals(2, serverFavourites().size());

        shownFavourites(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete_collection).performClick();
        MainSession.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        // Confirming removes item 0 from both the list and the server, leaving the other
        // favourite.
        runUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(session.main.getString(R.string.delete_collect_success), ShadowToast.getTextOfLatestToast());
        assertEquals(java.util.Collections.singletonList("全身舒缓"), serverFavourites());

        // Leaving edit mode hides the delete area; edit is then entered again to delete the last
        // favourite.
        session.main.findViewById(R.id.tv_left).performClick();
        assertEquals(session.main.getString(R.string.edit), title.getLeftText());
        shownFavourites(list);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.constraint_layout_delete).getVisibility());

        // the last one deleted: the no-data layout takes the list's place
        session.main.findViewById(R.id.tv_left).performClick();
        shownFavourites(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete_collection).performClick();
        MainSession.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        runUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, session.main.findViewById(R.id.constraint_layout_no).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
