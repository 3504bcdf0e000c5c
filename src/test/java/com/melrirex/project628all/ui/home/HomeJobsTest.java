package com.melrirex.project628all.ui.home;

import static com.melrirex.project628all.ui.home.ChairAtHome.await;
import static com.melrirex.project628all.ui.home.ChairAtHome.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.clj.fastble.StandInChair;
import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.HomeAdapter;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.bean.TotalTimeBean;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.database.DaoManager;
import com.melrirex.project628all.ui.account.register.QuestionnaireActivity;
import com.melrirex.project628all.ui.home.detail.HomeDetailActivity;
import com.melrirex.project628all.ui.main.MainXRActivity;
import com.melrirex.project628all.ui.setting.device.add.AddDeviceActivity;
import com.melrirex.project628all.ui.setting.instruction.IntroduceActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Jobs 18-27: the home screen of a 628X chair, logged in, the stand-in chair connected. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.melrirex.project628all")
public class HomeJobsTest {

    private ChairAtHome home;

    @After
    public void close() throws Exception {
        if (home != null) {
            home.close();
        }
    }

    private List<ProgramListBean> tiles() {
        return ((HomeAdapter) home.grid().getAdapter()).getData();
    }

    private static MassageArmchair chair() {
        return MassageArmchair.getInstance();
    }

    private static String running() {
        ProgramListBean program = chair().getProgram();
        return program == null ? null : program.getName();
    }

    /** The program the server recommends to this user (job 20's recommendation). */
    private String recommended() throws Exception {
        return home.backend.call(home.backend.api().getIntelligent("628X", AppUtil.getCentralVersion())).value.getData().getName();
    }

    /** 18: the "默认" programs fill the grid and the home_ table, the other types the all_ table. */
    @Test
    public void gridComesFromTheServerIntoTheTables() throws Exception {
        home = new ChairAtHome(true, false);
        List<ProgramListBean> tiles = tiles();
        assertEquals(9, tiles.size());
        assertEquals("大师精选", tiles.get(0).getName());
        assertEquals("智能按摩", tiles.get(1).getName());
        DaoManager dao = DaoManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(6, dao.queryHomeProgram("home_628x_7598c", 1).size());
        assertEquals("中医理疗", dao.queryAllProgramByBluetoothAndType("all_628x_7598c", 12, 1, 1).getName());
    }

    /** 18, offline: the grid comes from the local rows. */
    @Test
    public void gridComesFromTheLocalRowsOffline() throws Exception {
        home = new ChairAtHome(false, false);
        home.backend.server.stop();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.open(MainXRActivity.class, null);
        await(() -> home.grid().getAdapter().getItemCount() == 9);
        assertEquals("平衡身心", tiles().get(5).getName());
    }

    /** 19: a tile powers the chair on and starts its program, shown in the home header. */
    @Test
    public void tileStartsItsProgram() throws Exception {
        home = new ChairAtHome(true, false);
        home.tapTile(3);
        idle(4000);
        assertTrue(chair().isPowerState());
        assertEquals("肩颈放松", running());
        assertTrue(home.top().findViewById(R.id.home_head).isShown());
    }

    /** 19 and 22 without a chair: a tile and the power icon prompt to add one. */
    @Test
    public void withoutAChairTileAndPowerPromptToAddOne() throws Exception {
        home = new ChairAtHome(false, false);
        home.tapTile(0);
        home.tapIn(home.dialog("AppUtil"), R.id.tv_dialog_sure);
        home.openNext(AddDeviceActivity.class);
        home.back();
        home.tap(R.id.iv_power);
        assertNotNull(home.dialog("AppUtil"));
    }

    /** 20: evaluation sends 06 (the intelligent massage), recommendation the server's program. */
    @Test
    public void intelligentTileEvaluatesOrRecommends() throws Exception {
        home = new ChairAtHome(true, true);
        home.tapTile(1);
        home.tapIn(home.dialog("HomeFragment"), R.id.iv_evaluation);
        idle(4000);
        assertEquals("智能按摩", running());
        home.tapTile(1);
        home.tapIn(home.dialog("HomeFragment"), R.id.iv_recommend);
        String name = recommended();
        await(() -> name.equals(running()));
    }

    /** 20, questionnaire not answered: the prompt leads to it. */
    @Test
    public void intelligentTileAsksForTheQuestionnaire() throws Exception {
        home = new ChairAtHome(true, false);
        home.tapTile(1);
        home.tapIn(home.dialog("HomeFragment"), R.id.tv_dialog_sure);
        home.openNext(QuestionnaireActivity.class);
    }

    /** 21: the home header pauses, the detail title resumes. */
    @Test
    public void pauseAndResume() throws Exception {
        home = new ChairAtHome(true, false);
        home.tapTile(0);
        idle(4000);
        home.tap(R.id.iv_carry_on_pause);
        idle(1000);
        assertTrue(chair().isPauseState());
        home.openNext(HomeDetailActivity.class);
        home.tap(R.id.iv_pause);
        idle(1000);
        assertFalse(chair().isPauseState());
    }

    /** 22: on with 01; off through the dialog: end the massage (80), then shut down (04). */
    @Test
    public void powerOnThenEndMassageThenShutDown() throws Exception {
        home = new ChairAtHome(true, false);
        home.tap(R.id.iv_power);
        idle(1000);
        assertTrue(chair().isPowerState());
        home.tapTile(0);
        idle(4000);
        home.tap(R.id.iv_power);
        home.tapInFramework("BleHelper", R.id.tv_end_massage);
        idle(4000);
        assertNull(running());
        assertTrue(chair().isPowerState());
        home.tap(R.id.iv_power);
        home.tapInFramework("BleHelper", R.id.tv_end_shut_down);
        idle(1000);
        assertFalse(chair().isPowerState());
    }

    /** 23: the chair's new program opens its screen by itself; later the home header opens it. */
    @Test
    public void runningProgramOpensItsScreen() throws Exception {
        home = new ChairAtHome(true, false);
        home.tapTile(3);
        idle(4000);
        Activity detail = home.openNext(HomeDetailActivity.class).get();
        assertEquals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString(),
                com.melrirex.project628all.util.ProgramUtil.getProgramName(detail, "肩颈放松"));
        home.tap(R.id.iv_back);
        home.back();
        home.tap(R.id.iv_carry_on_program);
        home.openNext(HomeDetailActivity.class);
    }

    /** 23, logged out: a new program opens nothing. */
    @Test
    public void runningProgramOpensNothingWithoutToken() throws Exception {
        home = new ChairAtHome(true, false);
        AppUtil.setUserToken("");
        home.tapTile(3);
        idle(4000);
        assertEquals("肩颈放松", running());
        assertNull(shadowOf(home.top()).getNextStartedActivity());
    }

    /** 24: a program change and going to the background each record the time until then. */
    @Test
    public void massageTimeIsRecordedOnChangeAndBackground() throws Exception {
        home = new ChairAtHome(true, false);
        home.tapTile(0);
        idle(4000 + 60_000);
        home.tapTile(2);
        idle(4000);
        await(() -> minutes() == 1);
        idle(120_000);
        home.main.pause().stop();
        await(() -> minutes() == 3);
        // back in front while paused, then to the background again: nothing more is recorded
        home.main.restart().resume();
        home.tap(R.id.iv_carry_on_pause);
        idle(61_000);
        home.main.pause().stop();
        idle(1000);
        assertEquals(3, minutes());
        home.main.restart().resume();
    }

    private int minutes() {
        try {
            TotalTimeBean total = home.backend.call(home.backend.api().getMassageTime(AppUtil.getUserId(), "628X", 3, "1970-1", "2100-12")).value.getData();
            return total.getTotalTime();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** 25: the chair's "I want a massage" gets the server's recommendation. */
    @Test
    public void massageRequestGetsTheRecommendation() throws Exception {
        home = new ChairAtHome(true, true);
        home.tap(R.id.iv_power);
        idle(1000);
        StandInChair.requestMassage();
        String name = recommended();
        await(() -> name.equals(running()));
        // asked again, the same program: "50" answers the chair
        StandInChair.requestMassage();
        idle(1000);
        await(() -> !MassageArmchair.getInstance().isWantToMassage());
        assertEquals(name, running());
    }

    /** 25, questionnaire not answered: the default program 07. */
    @Test
    public void massageRequestGetsTheDefaultProgram() throws Exception {
        home = new ChairAtHome(true, false);
        home.tap(R.id.iv_power);
        idle(1000);
        StandInChair.requestMassage();
        idle(4000);
        assertEquals("平衡身心", running());
    }

    /** 26: waking the voice assistant shows its intro once; "don't show again" is kept. */
    @Test
    public void voiceAssistantIntroUntilNotWanted() throws Exception {
        home = new ChairAtHome(true, false);
        StandInChair.wakeVoiceAssistant();
        idle(1000);
        home.tapIn(home.dialog("BaseActivity"), R.id.tv_xiaojia_not_prompt);
        home.tapIn(home.dialog("BaseActivity"), R.id.iv_close_xiaojia);
        assertTrue(PreferenceUtil.newInstance().getBooleanValue("xiaojia_not_yet", false));
        idle(4000);
        StandInChair.wakeVoiceAssistant();
        idle(1000);
        assertNull(home.dialog("BaseActivity"));
    }

    /** 27: asking for the voice guide opens it, once while the chair keeps asking. */
    @Test
    public void voiceGuideOpensOnce() throws Exception {
        home = new ChairAtHome(true, false);
        StandInChair.askVoiceGuide();
        idle(2000);
        Intent guide = shadowOf(home.top()).getNextStartedActivity();
        assertEquals(IntroduceActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(guide.getBooleanExtra("isVoice", false));
        assertNull(shadowOf(home.top()).getNextStartedActivity());
    }
}
