package com.melrirex.project628all.ui.home.intelligent;

import static com.melrirex.project628all.ui.main.MainSession.runFor;
import static com.melrirex.project628all.ui.main.MainSession.runUntil;
import static com.melrirex.project628all.ui.main.MainSession.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.StandInChair;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.DataBean;
import com.melrirex.project628all.bean.event.EditUserInfoEvent;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.database.DataManager;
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

/** Jobs 41-42: the intelligent massage's pain, oxygen and pulse check, and the program made from it. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentCheckJobsTest {

    private MainSession session;
    private HomeDetailActivity detail;

    @Before
    public void start() throws Exception {
        session = new MainSession("13800000041");
    }

    @After
    public void stop() throws Exception {
        session.close();
    }

    /** The questionnaire as QuestionnaireActivity saves it: on the server, then marked done. */
    private void answerQuestionnaire(String birthday) throws Exception {
        EditUserInfoEvent answers = new EditUserInfoEvent();
        answers.setSex("1");
        answers.setBirthday(birthday);
        answers.setHeight(165);
        answers.setWeight(55);
        answers.setTolerance(2);
        // Saves the answers on the stub server under the user's id, turned into a string. The
        // birthday sent here decides whether the server has a heart rate range, as the test
        // without one shows.
        session.backend.call(session.backend.api().editSpecialUserInfo(String.valueOf(session.user.getUser().getId()), answers));
        // Marks the questionnaire done in local state as well, since only the server call was made
        // and not the questionnaire screen.
        DataManager.getInstance().setCompleteQuestion(true);
    }

    /** The second home tile, "evaluation" in its dialog: the chair runs the intelligent massage, its page opens. */
    private void startIntelligentMassage() throws Exception {
        RecyclerView grid = session.main.findViewById(R.id.recycle_view_home);
        // Waits for the home programs to load. Tapping earlier would fail tapItem's assertion that
        // the item is shown.
        runUntil(() -> grid.getAdapter().getItemCount() > 3);
        tapItem(grid, 1, R.id.constraint_layout_item);
        // Runs the pending main-thread work so the tile's dialog exists before getLatestDialog
        // reads it.
        MainSession.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_evaluation).performClick();
        runUntil(() -> shadowOf(session.main).peekNextStartedActivity() != null);
        // openNext pauses and stops the main screen and opens the detail screen with the intent it
        // started.
        detail = session.openNext(session.main, HomeDetailActivity.class);
        // the body scan, then the shoulder check confirmed: the person is in place
        runUntil(() -> MassageArmchair.getInstance().getHumanCondition() == 3);
        detail.findViewById(R.id.iv_shoulder_adjust_ok).performClick();
        runUntil(() -> MassageArmchair.getInstance().getHumanCondition() == 2);
    }

    /**
     * Returns the first fragment of that class that is currently visible in the detail screen, or
     * null. The check's pages replace one another, so this serves as a polling condition; callers
     * wait until it is non-null before calling getView.
     */
    private <T extends Fragment> T shown(Class<T> page) {
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment) && fragment.isVisible()) {
                return page.cast(fragment);
            }
        }
        return null;
    }

    /** From the check's start to its result page. */
    private void checkToTheResult() throws Exception {
        runUntil(() -> shown(PainCheckPrepareFragment.class) != null);
        assertTrue("the preparation page", shown(PainCheckPrepareFragment.class) != null);
        runUntil(() -> shown(PainCheckFragment.class) != null);
        // The text views are looked up once and read while the check page stays shown.
        TextView oxygen = shown(PainCheckFragment.class).getView().findViewById(R.id.tv_check_oxygen);
        TextView pulse = shown(PainCheckFragment.class).getView().findViewById(R.id.tv_check_pulse_rate);
        runUntil(() -> oxygen.getText().length() > 0);
        // parseInt throws if the text is anything other than digits, so a malformed reading fails
        // here rather than at the range check.
        int reading = Integer.parseInt(oxygen.getText().toString());
        assertTrue("oxygen " + reading, reading >= 96 && reading <= 98);
        // The pulse shown must match the chair's pulse value exactly, as text.
        assertEquals(String.valueOf(MassageArmchair.getInstance().getPulseValue()), pulse.getText().toString());
        runUntil(() -> shown(PainCheckResultFragment.class) != null);
        assertTrue("the result page", shown(PainCheckResultFragment.class) != null);
    }

    @Test
    public void theCheckMeasuresWithTheHeartRateRangeAndSendsTheReport() throws Exception {
        answerQuestionnaire("1990-05-20");
        startIntelligentMassage();
        checkToTheResult();
        // Reads the health records back from the stub server for type code 628X. Exactly one
        // record means the report was sent once.
        DataBean data = session.backend.call(session.backend.api().getHealthData("628X")).value.getData();
        assertEquals(1, data.getHealthInfoList().size());
        DataBean.LastHealthInfoBean last = data.getLastHealthInfo();
        // neck sore, shoulder and waist mildly, back well (as the chair found them)
        assertEquals(2, last.getNeck());
        assertEquals(1, last.getShoulder());
        assertEquals(0, last.getBack());
        assertEquals(1, last.getWaist());
        assertEquals(1, last.getFatigued());
        // The local flag records that the pain data was sent.
        assertTrue(DataManager.getInstance().isPutPainData());
    }

    @Test
    public void withNoPainAnywhereThePainIndexIsNone() throws Exception {
        // All four check results are set to zero. close() restores the defaults afterwards.
        StandInChair.setCheckResults(0, 0, 0, 0);
        answerQuestionnaire("1990-05-20");
        startIntelligentMassage();
        checkToTheResult();
        assertEquals(0, MassageArmchair.getInstance().getPainCheckIndex());
    }

    @Test
    public void withoutTheHeartRateRangeTheChairWaitsAndNothingIsMeasured() throws Exception {
        // the questionnaire was saved without a birthday: the server has no heart rate range
        answerQuestionnaire("");
        startIntelligentMassage();
        runUntil(() -> shown(PainCheckFragment.class) != null);
        // Lets 15 seconds of app clock pass while the check waits, so a measurement, had one
        // started, would have produced values.
        runFor(15000);
        TextView oxygen = shown(PainCheckFragment.class).getView().findViewById(R.id.tv_check_oxygen);
        assertEquals(0, MassageArmchair.getInstance().getOxygenList().length);
        // An empty text also passes, because "".matches("\\d+") is false; only an all-digit
        // reading would fail.
        assertFalse(oxygen.getText().toString().matches("\\d+"));
        assertFalse(DataManager.getInstance().isPutPainData());
        // With no report sent, the server's list is null rather than empty.
        assertEquals(null, session.backend.call(session.backend.api().getHealthData("628X")).value.getData().getHealthInfoList());
    }

    @Test
    public void theResultMakesTheExclusiveProgramAndTheHealthDataIsRefreshed() throws Exception {
        answerQuestionnaire("1990-05-20");
        // the health data page, seen once before, shows no check yet
        session.main.findViewById(R.id.rb_data).performClick();
        runFor(1000);
        // The view reference is kept so the same empty layout can be checked again after the
        // massage.
        View noData = session.main.findViewById(R.id.empty_layout);
        assertEquals(View.VISIBLE, noData.getVisibility());
        session.main.findViewById(R.id.rb_home).performClick();
        startIntelligentMassage();
        checkToTheResult();

        // Clears the last tap time; otherwise this tap, coming within a second of the previous
        // one, would be refused.
        MainSession.nextTap();
        shown(PainCheckResultFragment.class).getView().findViewById(R.id.tv_intelligent_exclusive).performClick();
        runUntil(() -> shown(MassageFragment.class) != null);
        // neck (severe), shoulder and waist (mild): the server's program AB02, run by the chair
        assertEquals("AB02", BleHelper.getIntelligentCommand());
        assertEquals("智能程序", MassageArmchair.getInstance().getProgram().getName());
        assertEquals("AB02", MassageArmchair.getInstance().getProgram().getCommand());
        assertEquals("智能程序", ((TitleBar) detail.findViewById(R.id.title_bar)).getTitleText());

        detail.finish();
        session.back(session.main);
        // Waits for the data page, kept from before, to hide its empty layout once the main screen
        // is back. This shows the new record was fetched.
        runUntil(() -> noData.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, session.main.findViewById(R.id.data_ll_has_data).getVisibility());
    }

    @Test
    public void withoutTheServerTheResultFallsBackToTheGeneralProgram() throws Exception {
        answerQuestionnaire("1990-05-20");
        startIntelligentMassage();
        checkToTheResult();
        // The server is stopped only after the result page appears, so the check itself still
        // reaches it.
        session.backend.server.stop();
        // no tap: the program is asked for by itself after 15 s
        runUntil(() -> shown(MassageFragment.class) != null);
        // resetApp set the command to "" at session start, so "" here means the server never
        // supplied one.
        assertEquals("", BleHelper.getIntelligentCommand());
        assertEquals("智能程序", MassageArmchair.getInstance().getProgram().getName());
    }
}
