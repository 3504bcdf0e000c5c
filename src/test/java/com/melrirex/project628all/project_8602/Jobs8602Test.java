package com.melrirex.project628all.project_8602;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.StandInChair;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.database.DataManager;
import com.melrirex.project628all.project_8602.home.advanced.AdvanceActivity8602;
import com.melrirex.project628all.project_8602.home.detail.HomeDetailActivity8602;
import com.melrirex.project628all.network.StubBackend;
import com.melrirex.project628all.ui.Screens;
import com.melrirex.project628all.ui.account.login.LoginActivity;
import com.melrirex.project628all.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;


/**
 * The 8602 model: a fixed program (71), custom mode (72), the detail controls (73), the advanced
 * techniques (74) and its settings tab (75), on the stand-in chair with an 8602 serial.
 */
@RunWith(RobolectricTestRunner.class)
public class Jobs8602Test {

    /**
     * Given both to AppUtil and to bindChair, so the app and the server agree on the model.
     */
    private static final String TYPE_8602 = "EI-8602C-OGA-01";

    private StubBackend backend;
    private User user;
    private final Screens screens = new Screens();

    @Before
    public void signIn() throws Exception {
        // Set before anything else runs and cleared in stop, so later tests do not see this
        // serial.
        System.setProperty(StandInChair.PROPERTY_SERIAL, "8602000000000001");
        backend = new StubBackend();
        // signUp keeps the token in the default shared preferences, so the screens start signed
        // in.
        user = backend.signUp("13800008602", "secret86");
        AppUtil.setUserId(user.getUser().getId());
        AppUtil.setCountryAreaCode("0086");
        AppUtil.setTypeCode(TYPE_8602);
        // The host reports no running tasks by itself, so the activity on top is set by hand.
        Screens.onTop(Main8602Activity.class);
    }

    @After
    public void stop() throws Exception {
        // endAll powers the chair off and destroys the screens before the backend stops and the
        // RetrofitManager singleton is dropped.
        screens.endAll();
        backend.stop();
        System.clearProperty(StandInChair.PROPERTY_SERIAL);
    }

    private Main8602Activity mainWithChair() throws Exception {
        // The binding has to exist before the main screen starts, because that screen connects the
        // bound chair.
        Screens.bindChair(backend, TYPE_8602);
        Main8602Activity main = screens.start(Main8602Activity.class, null);
        Screens.run(() -> DataManager.getInstance().isConnectSuccess());
        // Screens.run returns quietly after its time runs out, so the connection is asserted here.
        assertTrue(DataManager.getInstance().isConnectSuccess());
        return main;
    }

    private static void tapProgram(Main8602Activity main, int position) {
        RecyclerView grid = main.findViewById(R.id.recycle_view_home);
        // A RecyclerView creates no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null. The 1000 by 2000 bounds must hold every
        // position the tests tap.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.constraint_layout_item).performClick();
    }

    /** A fixed program from the home grid, with its detail screen open as the app opens it. */
    private HomeDetailActivity8602 detailOfProgram(Main8602Activity main) throws Exception {
        tapProgram(main, 0);
        // peek leaves the recorded start in place, and the get on the next line consumes it.
        Screens.run(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeDetailActivity8602.class.getName(), next.getComponent().getClassName());
        // The main screen is paused and stopped as if covered, then the detail screen is marked on
        // top and started with the same intent, so its extras arrive.
        screens.stop(main);
        Screens.onTop(HomeDetailActivity8602.class);
        return screens.start(HomeDetailActivity8602.class, next);
    }

    @Test
    public void fixedProgramPowersTheChairOnAndRuns() throws Exception {
        Main8602Activity main = mainWithChair();
        tapProgram(main, 0);
        // The program is set asynchronously, so the looper is run until it appears.
        Screens.run(() -> MassageArmchair.getInstance().getProgram() != null);

        assertTrue(MassageArmchair.getInstance().isPowerState());
        // The first grid cell's program is expected to send command 18 to the chair.
        assertEquals("18", MassageArmchair.getInstance().getProgram().getCommand());
        Screens.run(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(HomeDetailActivity8602.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_head).getVisibility());
        // job 76: the start is counted, and reported to the analytics server, which answers
        // with the report it kept
        Screens.run(() -> logged("Uikit", "startProgramEvent ---onNext---") != null);
        // logged returns the first matching message, so only the first start report is checked.
        assertTrue(logged("Uikit", "startProgramEvent ---onNext---").contains("type='EC0004'"));
        assertTrue(logged("MobclickAgent", "event abchange").contains("Command=18"));
    }

    /**
     * Returns the first message under the tag that begins with start, or null if none does.
     */
    private static String logged(String tag, String start) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                return item.msg;
            }
        }
        return null;
    }

    @Test
    public void withoutAChairTheProgramAsksToAddOne() throws Exception {
        // No bindChair call here, so there is no chair and the tap shows a prompt instead of
        // starting a program.
        Main8602Activity main = screens.start(Main8602Activity.class, null);
        tapProgram(main, 0);
        // shown idles the looper first, so the dialog fragment is attached before the search.
        DialogFragment prompt = Screens.shown(main, DialogFragment.class);

        assertEquals(main.getString(R.string.home_prompt),
                ((TextView) prompt.getDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        // Without a chair, no program reaches MassageArmchair.
        assertNull(MassageArmchair.getInstance().getProgram());
    }

    @Test
    public void customModeWaitsForThePowerThenOpens() throws Exception {
        Main8602Activity main = mainWithChair();
        // Position 8 is the custom mode cell, which is expected to open AdvanceActivity8602.
        tapProgram(main, 8);
        Screens.run(() -> shadowOf(main).peekNextStartedActivity() != null);

        // The power is already on when the start is recorded, because the screen opens only after
        // the chair powers up.
        assertTrue(MassageArmchair.getInstance().isPowerState());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AdvanceActivity8602.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void detailTabsSendLightAndStrength() throws Exception {
        HomeDetailActivity8602 detail = detailOfProgram(mainWithChair());
        detail.findViewById(R.id.tv_light).performClick();
        // The light panel appears only after the tab is clicked, so the test waits for its switch.
        Screens.run(() -> detail.findViewById(R.id.btn_switch_light) != null);
        detail.findViewById(R.id.btn_switch_light).performClick();
        Screens.run(() -> MassageArmchair.getInstance().isLedState());
        assertTrue(MassageArmchair.getInstance().isLedState());

        detail.findViewById(R.id.tv_strength).performClick();
        Screens.run(() -> detail.findViewById(R.id.seek_bar_four_d_intensity) != null);
        // The intensity control wraps a SeekBar whose id is seek_bar.
        SeekBar seekBar = detail.findViewById(R.id.seek_bar_four_d_intensity).findViewById(R.id.seek_bar);
        // A release at three quarters of the track is expected to set the chair's 4D intensity to
        // 3.
        slideTo(seekBar, 0.75f);
        Screens.run(() -> MassageArmchair.getInstance().getFourDIntensity() == 3);
        assertEquals(3, MassageArmchair.getInstance().getFourDIntensity());
    }

    @Test
    public void specialTechniqueInCustomModeReachesTheChair() throws Exception {
        Main8602Activity main = mainWithChair();
        tapProgram(main, 8);
        Screens.run(() -> shadowOf(main).peekNextStartedActivity() != null);
        screens.stop(main);
        Screens.onTop(AdvanceActivity8602.class);
        // getNextStartedActivity consumes the start recorded on the main screen and hands its
        // intent to the advanced screen.
        AdvanceActivity8602 advance = screens.start(AdvanceActivity8602.class, shadowOf(main).getNextStartedActivity());
        advance.findViewById(R.id.rb_special_skill).performClick();
        Screens.run(() -> advance.findViewById(R.id.rl_skill_back_hot) != null);
        // The back heat item appears only once the special skill tab has been clicked.
        advance.findViewById(R.id.rl_skill_back_hot).performClick();
        Screens.run(() -> MassageArmchair.getInstance().getProgram() != null);

        assertTrue(MassageArmchair.getInstance().isHotBackGj());
        // The program now on the chair is expected to have type 4.
        assertEquals(4, MassageArmchair.getInstance().getProgram().getType());
        assertTrue(advance.findViewById(R.id.iv_skill_back_hot).isSelected());
    }

    @Test
    public void settingsTabHasNoVoiceNorEngineeringAndLogsOut() throws Exception {
        Main8602Activity main = screens.start(Main8602Activity.class, null);
        main.findViewById(R.id.rb_mine).performClick();
        // Idled so the settings fragment is attached before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView nickname = main.findViewById(R.id.tv_nickname);
        // tester is the nickname signUp registers, which is loaded asynchronously.
        Screens.run(() -> "tester".contentEquals(nickname.getText()));
        assertNull(main.findViewById(R.id.item_voice));
        assertNull(main.findViewById(R.id.item_engineering_mod));

        main.findViewById(R.id.relative_layout_exit).performClick();
        DialogFragment confirm = Screens.shown(main, DialogFragment.class);
        confirm.getDialog().findViewById(R.id.tv_dialog_sure).performClick();
        // Waits until logout has emptied the stored token.
        Screens.run(() -> AppUtil.getUserToken().isEmpty());

        assertEquals("", AppUtil.getUserToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A user-info request made after logout is expected to get error code 401 from the stub
        // server.
        assertEquals("401", backend.call(backend.api().getUserInfo(user.getUser().getId())).errorCode);
    }

    /** A finger puts the seek bar's thumb at the fraction of its width and lets go. */
    private static void slideTo(SeekBar seekBar, float fraction) {
        // The thumb's x is measured inside the padding; for example, padding of 10 on each side
        // and width 420 give 10 + 0.75 × 400 = 310.
        float x = seekBar.getPaddingLeft() + fraction * (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight());
        float y = seekBar.getHeight() / 2f;
        // Down and up share one time and position, so the touch is a tap with no drag.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
            seekBar.dispatchTouchEvent(event);
            // Each event goes back to the pool once it has been dispatched.
            event.recycle();
        }
    }
}
