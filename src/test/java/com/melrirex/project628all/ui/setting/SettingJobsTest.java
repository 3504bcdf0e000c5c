/*
 * Checks the Settings tab's own screens against a StubBackend user: language, voice broadcast,
 * face enrolment, product instructions, engineering mode and the no-network banner. Each test
 * signs a user up in signIn, starts MainXRActivity through a Screens instance and opens the tab
 * with mainOnSettings, or with mainWithChair when a bound, connected chair is needed. Screens.run
 * and the main looper's idle drive asynchronous work, and results of screens started for a result
 * are passed back by hand with receiveResult. stop ends every screen Screens started, resets the
 * static debug flag and stops the backend.
 */
package com.melrirex.project628all.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.StandInChair;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.bean.event.BindBluetoothEvent;
import com.melrirex.project628all.bean.event.DeviceEvent;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.database.DataManager;
import com.melrirex.project628all.network.StubBackend;
import com.melrirex.project628all.ui.Screens;
import com.melrirex.project628all.ui.account.face.FaceActivity;
import com.melrirex.project628all.ui.main.MainXRActivity;
import com.melrirex.project628all.ui.setting.instruction.IntroduceActivity;
import com.melrirex.project628all.ui.setting.language.LanguageActivity;
import com.melrirex.project628all.ui.setting.voice.VoiceBroadcastActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.widget.SettingItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The Settings tab of the 628 family: language (64), voice broadcast (65), face enrolment (66),
 * product instructions (69), engineering mode (70) and the no-network banner (78).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    private StubBackend backend;
    private User user;
    /**
     * Screens keeps the activities it starts, so endAll in stop can end all of them and leave none
     * observing the next test.
     */
    private final Screens screens = new Screens();

    @Before
    public void signIn() throws Exception {
        backend = new StubBackend();
        // The id of the signed-up user is stored so the main screen loads this account; area 0086
        // and type 628X are the defaults later tests change.
        user = backend.signUp("13800000064", "secret64");
        AppUtil.setUserId(user.getUser().getId());
        AppUtil.setCountryAreaCode("0086");
        AppUtil.setTypeCode("628X");
    }

    @After
    public void stop() throws Exception {
        screens.endAll();
        // IS_DEBUG is static and the engineering test turns it on; it is reset here so later tests
        // do not write command logs.
        LogUtil.IS_DEBUG = false;
        backend.stop();
    }

    /**
     * The tab is ready when the nickname reads "tester", the name the signed-up user is shown with
     * once the user info has loaded from the backend.
     */
    private MainXRActivity mainOnSettings() throws Exception {
        MainXRActivity main = screens.start(MainXRActivity.class, null);
        main.findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView nickname = main.findViewById(R.id.tv_nickname);
        Screens.run(() -> "tester".contentEquals(nickname.getText()));
        return main;
    }

    /** The chair bound on the server; the main screen finds and connects it by itself. */
    private MainXRActivity mainWithChair() throws Exception {
        // The chair is bound on the server under the current type code before the main screen
        // starts, so the screen finds it on its own.
        Screens.bindChair(backend, AppUtil.getTypeCode());
        Screens.onTop(MainXRActivity.class);
        MainXRActivity main = mainOnSettings();
        Screens.run(() -> DataManager.getInstance().isConnectSuccess());
        // Checked again after the wait, so the test fails here with a clear reason if the wait
        // ended without a connection.
        assertTrue(DataManager.getInstance().isConnectSuccess());
        return main;
    }

    /**
     * Robolectric lays nothing out by itself, so the list is measured and laid out at 1000 by 2000
     * pixels to create its view holders; a row that is not laid out gives null here and the tap
     * throws.
     */
    private static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.constraint_layout_item).performClick();
    }

    @Test
    public void chosenLanguageRestartsTheMainScreenInIt() throws Exception {
        MainXRActivity main = mainOnSettings();
        main.findViewById(R.id.item_language).performClick();
        LanguageActivity language = screens.start(LanguageActivity.class, shadowOf(main).getNextStartedActivity());
        tapRow(language.findViewById(R.id.recycle_view_language), 1);
        language.findViewById(R.id.tv_right).performClick();

        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(MainXRActivity.class.getName(), restart.getComponent().getClassName());
        // The flags must be exactly these two, so the restart clears the old task; any extra flag
        // fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
        // Choosing row 1 stores language mode 2, and the restarted main screen then titles its
        // first tab "Home".
        assertEquals(2, AppUtil.getLanguageMode());
        MainXRActivity restarted = screens.start(MainXRActivity.class, restart);
        assertEquals("Home", ((TextView) restarted.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void chinaVoiceGoesToTheChairAtOnce() throws Exception {
        MainXRActivity main = mainWithChair();
        main.findViewById(R.id.item_voice).performClick();
        // The voice screen is started for a result, so its request is read from the for-result
        // queue and kept to hand the result back below.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        VoiceBroadcastActivity voice = screens.start(VoiceBroadcastActivity.class, request);
        tapRow(voice.findViewById(R.id.recycle_view_voice), 1);
        voice.findViewById(R.id.tv_right).performClick();
        // Robolectric does not route results between screens, so the voice screen's result code
        // and intent are delivered to the main screen by hand.
        shadowOf(main).receiveResult(request, shadowOf(voice).getResultCode(), shadowOf(voice).getResultIntent());
        // With area code 0086 the main screen sends the voice to the chair as soon as the result
        // arrives, with no confirmation dialog.
        Screens.run(() -> MassageArmchair.getInstance().getVoiceIndex() == 1);

        assertEquals(1, MassageArmchair.getInstance().getVoiceIndex());
        assertEquals(main.getString(R.string.voice_woman), ((SettingItemView) main.findViewById(R.id.item_voice)).getValue());

        // opened again, 确定 without a tap keeps the voice shown selected
        main.findViewById(R.id.item_voice).performClick();
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        voice = screens.start(VoiceBroadcastActivity.class, request);
        voice.findViewById(R.id.tv_right).performClick();
        // Confirming without a tap returns index 1 in "voiceBroadcast", the voice chosen before,
        // not the -1 default.
        assertEquals(1, shadowOf(voice).getResultIntent().getIntExtra("voiceBroadcast", -1));
    }

    @Test
    public void otherAreasVoiceGoesAfterTheConfirmation() throws Exception {
        // Area code 852 makes the voice screen ask for confirmation before anything is sent.
        AppUtil.setCountryAreaCode("852");
        MainXRActivity main = mainWithChair();
        main.findViewById(R.id.item_voice).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        VoiceBroadcastActivity voice = screens.start(VoiceBroadcastActivity.class, request);
        tapRow(voice.findViewById(R.id.recycle_view_voice), 1);
        voice.findViewById(R.id.tv_right).performClick();
        DialogFragment confirm = Screens.shown(voice, DialogFragment.class);
        confirm.getDialog().findViewById(R.id.tv_dialog_sure).performClick();
        Screens.run(() -> MassageArmchair.getInstance().getLanguageIndex() == 1);

        // Outside 0086 the choice changes the chair's language index, and the voice screen ends
        // with result code 7.
        assertEquals(1, MassageArmchair.getInstance().getLanguageIndex());
        assertEquals(7, shadowOf(voice).getResultCode());
    }

    @Test
    public void voiceWithoutAChairAsksToAddOne() throws Exception {
        MainXRActivity main = mainOnSettings();
        main.findViewById(R.id.item_voice).performClick();
        // With no chair bound, the voice item opens the home_prompt dialog and starts no screen.
        DialogFragment prompt = Screens.shown(main, DialogFragment.class);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.home_prompt),
                ((TextView) prompt.getDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
    }

    @Test
    public void faceTakenFromSettingsIsTheUsersFace() throws Exception {
        // The camera permission is granted up front so the face screen can open its camera without
        // a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainXRActivity main = mainOnSettings();
        main.findViewById(R.id.item_face).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Opened from Settings, the face screen gets faceType 2.
        assertEquals(2, intent.getIntExtra("faceType", -1));
        // frames only as the clock goes on: the face screen's wave animates without end
        ShadowChoreographer.setPaused(true);
        FaceActivity face = screens.start(FaceActivity.class, intent);
        // The face screen finishes by itself once it has taken and sent the face.
        Screens.run(face::isFinishing);
        assertTrue(face.isFinishing());
        // the system ends the finished screen, and its camera with it
        screens.end(face);

        // The user info read back from the server then has a non-empty face.
        assertTrue(!backend.call(backend.api().getUserInfo(user.getUser().getId())).value.getData().getFace().isEmpty());
    }

    @Test
    public void instructionsOpenTheHelpPageOfTypeAreaAndLanguage() throws Exception {
        // Type code EC-628X-04 and language mode 2 show up in the expected page as the 628x path
        // and the key en-us.
        AppUtil.setTypeCode("EC-628X-04");
        AppUtil.setLanguageMode(2);
        MainXRActivity main = mainOnSettings();
        Screens.onTop(MainXRActivity.class);
        main.findViewById(R.id.item_instruction).performClick();
        IntroduceActivity introduce = screens.start(IntroduceActivity.class, shadowOf(main).getNextStartedActivity());

        assertEquals("http://help.example/help_web/628x/cellphone/index.html?key=en-us&Border=abroad",
                shadowOf((WebView) introduce.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void engineeringModeOpensWithItsPasswordAndSendsItsCommands() throws Exception {
        MainXRActivity main = mainWithChair();
        // Engineering mode opens on a long click; a plain click is not used.
        main.findViewById(R.id.item_engineering_mod).performLongClick();
        DialogFragment dialog = Screens.shown(main, DialogFragment.class);
        EditText password = dialog.getView().findViewById(R.id.et_engineering_mode_password);
        // A wrong password shows the wrong_password toast and keeps the dialog, so the same field
        // is then filled with 1234.
        password.setText("4321");
        dialog.getView().findViewById(R.id.tv_engineering_mode_complete).performClick();
        assertEquals(main.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        password.setText("1234");
        dialog.getView().findViewById(R.id.tv_engineering_mode_complete).performClick();

        EngineeringModeActivity engineering = screens.start(EngineeringModeActivity.class, shadowOf(main).getNextStartedActivity());
        // Written commands are only seen in debug logs, so the flag is on before the three buttons
        // are tapped.
        LogUtil.IS_DEBUG = true;
        engineering.findViewById(R.id.tv_gcms_zjc).performClick();
        engineering.findViewById(R.id.tv_gcms_sjc).performClick();
        engineering.findViewById(R.id.tv_gcms_bz).performClick();
        // Idling runs the queued writes so their log lines exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder written = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Each write's log line gives the two characters after the marker; a line with
            // "justWrite = 7BA003E0..." adds "E0 " to the text.
            if (item.msg.contains("justWrite = 7BA003")) {
                written.append(item.msg.substring(item.msg.indexOf("7BA003") + 6, item.msg.indexOf("7BA003") + 8)).append(' ');
            }
        }
        // The three taps in order must give three writes, one per button.
        assertEquals("E0 E1 E2 ", written.toString());
    }

    @Test
    public void bannerWithoutNetworkOpensSettingsAndGoesOnReconnect() throws Exception {
        MainXRActivity main = mainOnSettings();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back for the reconnect.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network plus the connectivity broadcast is what tells the screen the
        // network is gone.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        View banner = main.findViewById(R.id.constraint_layout_network);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        // Tapping the banner opens the system settings screen.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        // the nickname changed elsewhere meanwhile; the tab shows it once the network is back
        com.melrirex.project628all.bean.event.EditUserInfoEvent edit = new com.melrirex.project628all.bean.event.EditUserInfoEvent();
        edit.setNickName("Grandma");
        // The nickname is changed on the server directly while the screen is offline, so only a
        // reload after reconnecting can show it.
        backend.call(backend.api().editSpecialUserInfo(String.valueOf(user.getUser().getId()), edit));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TextView nickname = main.findViewById(R.id.tv_nickname);
        // Waits until the reconnect has reloaded the user info; the banner must be gone by then as
        // well.
        Screens.run(() -> "Grandma".contentEquals(nickname.getText()));

        assertEquals(View.GONE, banner.getVisibility());
        assertEquals("Grandma", nickname.getText().toString());
    }
}
