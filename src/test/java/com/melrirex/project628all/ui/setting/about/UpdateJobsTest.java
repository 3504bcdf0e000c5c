/*
 * Checks the app update against a StubBackend whose offered version and forced threshold come from
 * the system properties project628.server.appVersion and project628.server.appForceBelow. The
 * About us screen is opened through Screens and waited on until its version check shows a red dot
 * or a toast. One test downloads the update and reads the installer intent and the file the
 * FileProvider serves, with System.exit turned into an exception while it runs. Others check the
 * no-update toast, the choices that stop the login prompt, and the forced dialog a reconnect
 * brings on the main screen.
 */
package com.melrirex.project628all.ui.setting.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ProgressBar;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.network.StubBackend;
import com.melrirex.project628all.ui.Screens;
import com.melrirex.project628all.ui.account.login.LoginActivity;
import com.melrirex.project628all.ui.main.MainXRActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.PreferenceUtil;
import com.melrirex.project628all.widget.CustomViewDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/**
 * Job 67: the app update, from About us and by itself at login and when the network comes back
 * (the stub server offers a newer version when project628.server.appVersion is above the app's).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {

    /**
     * Set as the server's app version to make an update available; it also names the downloaded
     * file, project628-NEWER.apk.
     */
    private static final String NEWER = "1005132999";

    private StubBackend backend;
    private final Screens screens = new Screens();

    @Before
    public void signIn() throws Exception {
        backend = new StubBackend();
        User user = backend.signUp("13800000067", "secret67");
        AppUtil.setUserId(user.getUser().getId());
        AppUtil.setCountryAreaCode("0086");
        AppUtil.setTypeCode("628X");
        // Write access to external storage is granted so the download can be saved without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() throws Exception {
        screens.endAll();
        backend.stop();
        // System properties last for the whole JVM, so both are cleared to keep later tests
        // without an update offer.
        System.clearProperty("project628.server.appVersion");
        System.clearProperty("project628.server.appForceBelow");
    }

    /**
     * The version check has two outcomes, a red dot when there is an update and a toast when there
     * is none; the wait ends on either one.
     */
    private AboutUsActivity aboutUs() throws Exception {
        AboutUsActivity about = screens.start(AboutUsActivity.class, null);
        View redDot = about.findViewById(R.id.item_version).findViewById(R.id.iv_red_dot);
        Screens.run(() -> redDot.getVisibility() == View.VISIBLE || ShadowToast.shownToastCount() > 0);
        return about;
    }

    @Test
    public void aboutUsDownloadsTheUpdateAndHandsItToTheInstaller() throws Exception {
        System.setProperty("project628.server.appVersion", NEWER);
        AboutUsActivity about = aboutUs();
        // as on a phone, the apps' own folders (Android/data/...) are on its external storage
        ShadowEnvironment.setExternalStorageDirectory(about.getExternalFilesDir(null).toPath().getParent().getParent().getParent());
        assertEquals(View.VISIBLE, about.findViewById(R.id.item_version).findViewById(R.id.iv_red_dot).getVisibility());
        about.findViewById(R.id.item_version).performClick();
        CustomViewDialogFragment dialog = Screens.shown(about, CustomViewDialogFragment.class);
        // the install ends the app's process; here the process goes on so the test can look
        SecurityManager before = System.getSecurityManager();
        // checkExit turns System.exit into a SecurityException so the JVM keeps running; the empty
        // checkPermission lets everything else through, including putting the old manager back in
        // finally, even when the click throws.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        Intent install;
        try {
            dialog.getView().findViewById(R.id.tv_update_immediately).performClick();
            // The install screen is started once the download is done; peek leaves it in the queue
            // for getNextStartedActivity to take.
            Screens.run(() -> shadowOf(about).peekNextStartedActivity() != null);
            install = shadowOf(about).getNextStartedActivity();
        } finally {
            System.setSecurityManager(before);
        }

        // A progress of 100 shows the whole file was received before the installer was asked.
        assertEquals(100, ((ProgressBar) dialog.getView().findViewById(R.id.progress_update)).getProgress());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over as a content URI of the app's FileProvider, not as a file path.
        assertEquals("com.melrirex.project628all.fileprovider", install.getData().getAuthority());
        // Querying that URI checks the file itself: its display name, and its size equal to the
        // length in characters of the body the stub server sends, which is one byte per character
        // for this ASCII text.
        try (Cursor apk = about.getContentResolver().query(install.getData(), null, null, null, null)) {
            apk.moveToFirst();
            assertEquals("project628-" + NEWER + ".apk", apk.getString(apk.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(("stand-in package project628-" + NEWER + ".apk\n").length(), apk.getLong(apk.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void withoutANewerVersionAboutUsSaysItIsTheLatest() throws Exception {
        AboutUsActivity about = aboutUs();
        about.findViewById(R.id.item_version).performClick();

        // With no version property set there is no newer version: About us shows last_version and
        // opens no update dialog.
        assertEquals(about.getString(R.string.last_version), ShadowToast.getTextOfLatestToast());
        assertNull(Screens.shown(about, CustomViewDialogFragment.class));
    }

    @Test
    public void loginOffersItUntilNotYetAndDoNotRemindAreChosen() throws Exception {
        System.setProperty("project628.server.appVersion", NEWER);
        // The login screen starts with no token, and its own update check brings up the dialog.
        AppUtil.setUserToken("");
        LoginActivity login = screens.start(LoginActivity.class, null);
        Screens.run(() -> Screens.shown(login, CustomViewDialogFragment.class) != null);
        CustomViewDialogFragment dialog = Screens.shown(login, CustomViewDialogFragment.class);
        dialog.getView().findViewById(R.id.tv_update_not_prompt).performClick();
        dialog.getView().findViewById(R.id.tv_update_not_yet).performClick();

        PreferenceUtil preferences = PreferenceUtil.newInstance();
        // "Do not remind" stores the offered version under app_version, and "not yet" leaves
        // update_not_yet at 0; with both, a second login shows no dialog.
        assertEquals(NEWER, preferences.getStringValue("app_version", ""));
        assertEquals(0, preferences.getIntValue("update_not_yet", -1));
        LoginActivity again = screens.start(LoginActivity.class, null);
        // A condition that never holds lets Screens.run go its full length, giving a late dialog
        // time to appear before the null check.
        Screens.run(() -> false);
        assertNull(Screens.shown(again, CustomViewDialogFragment.class));
    }

    @Test
    public void reconnectOnTheMainScreenOffersTheForcedUpdate() throws Exception {
        System.setProperty("project628.server.appVersion", NEWER);
        // With the forced threshold at the offered version the dialog shows the forced-update
        // button, even though update_not_yet holds 2.
        System.setProperty("project628.server.appForceBelow", NEWER);
        // as a logout leaves it
        PreferenceUtil.newInstance().setIntValueAndApply("update_not_yet", 2);
        MainXRActivity main = screens.start(MainXRActivity.class, null);
        Screens.onTop(MainXRActivity.class);
        // The connectivity broadcast is what makes the main screen check for an update again.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.run(() -> Screens.shown(main, CustomViewDialogFragment.class) != null);

        CustomViewDialogFragment dialog = Screens.shown(main, CustomViewDialogFragment.class);
        assertNotNull(dialog.getView().findViewById(R.id.tv_update_immediately_force));
    }
}
