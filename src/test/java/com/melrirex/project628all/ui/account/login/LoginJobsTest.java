/*
 * Drives the login screen under Robolectric against a StubBackend made fresh for each test,
 * covering password, QQ, WeChat and face login and the double-back exit. Each test builds a
 * screen, fills fields with type, clicks with tap, then waits with awaitToast or awaitStarted.
 * Those two poll through StubBackend.await until a toast text or a started intent appears, then
 * assert on it. start resets the app, signs up one user and clears the saved token, so every test
 * begins logged out with one known account. The static helpers are also imported by
 * RegisterJobsTest, so changing them affects both classes.
 */
package com.melrirex.project628all.ui.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.EditText;

import com.melrirex.project628all.R;
import com.melrirex.project628all.app.AppManager;
import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.bean.event.BindThirdEvent;
import com.melrirex.project628all.network.StubBackend;
import com.melrirex.project628all.ui.account.face.FaceActivity;
import com.melrirex.project628all.ui.account.third.ThirdAccountActivity;
import com.melrirex.project628all.ui.main.MainSession;
import com.melrirex.project628all.ui.main.MainXRActivity;
import com.melrirex.project628all.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Jobs 5 to 9 and 17: log in with a password, QQ, WeChat (binding an unknown id) or the face; exit by double back. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The phone signed up in start; the password and binding flows type it so the backend finds
     * this account.
     */
    private static final String PHONE = "13800000001";

    private StubBackend backend;
    private User user;

    /**
     * Order matters: resetApp runs before the backend exists, the area code is set before signUp,
     * and the saved token is cleared last so each test starts with no login.
     */
    @Before
    public void start() throws Exception {
        MainSession.resetApp();
        backend = new StubBackend();
        AppUtil.setCountryAreaCode("0086");
        user = backend.signUp(PHONE, "secret");
        AppUtil.setUserToken("");
    }

    /**
     * Tracked activities are finished before the backend stops, so screens left by one test do not
     * carry into the next.
     */
    @After
    public void stop() throws Exception {
        AppManager.getInstance().finishAllActivity();
        backend.stop();
    }

    /**
     * setText is used rather than key events, so the screen's text watchers still fire but no keys
     * are sent.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap, a second after the last one (as a person waits: see MainSession.nextTap). */
    public static void tap(Activity activity, int id) throws Exception {
        // nextTap comes first so this click is spaced from the previous one before performClick
        // runs.
        MainSession.nextTap();
        activity.findViewById(id).performClick();
    }

    /**
     * If the wait returns without a match, the assertion after it reports both the expected and
     * the actual toast text.
     */
    public static void awaitToast(int text) throws InterruptedException {
        String expected = string(text);
        StubBackend.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Resolves a string resource id to text through the Robolectric application, the same
     * resources the screens use.
     */
    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * The wait only peeks, so no intent is consumed; getNextStartedActivity then pops it. A later
     * call for the same screen therefore sees the next intent. The test fails if the first started
     * activity is some other class.
     */
    public static Intent awaitStarted(Activity activity, Class<?> next) throws InterruptedException {
        StubBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Registers the package in the shadow package manager of the backend's context, so the screen
     * sees that app as installed.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(backend.context.getPackageManager()).installPackage(info);
    }

    /**
     * setup takes the screen through create, start and resume and makes it visible, so its views
     * can be clicked at once.
     */
    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Job 5, with the unknown user (2200) and the wrong password (2202). */
    @Test
    public void phoneAndPasswordLogIn() throws Exception {
        // Three tries on one screen: an unknown phone, then the signed-up phone with a wrong
        // password, each ending in its toast; then the right password must open MainXRActivity,
        // save the id and a token, and finish the screen.
        LoginActivity activity = login();
        type(activity, R.id.et_login_phone, "13900000000");
        type(activity, R.id.et_login_password, "secret");
        tap(activity, R.id.tv_login);
        awaitToast(R.string.no_exist_user);

        type(activity, R.id.et_login_phone, PHONE);
        type(activity, R.id.et_login_password, "wrong");
        tap(activity, R.id.tv_login);
        awaitToast(R.string.error_password);

        type(activity, R.id.et_login_password, "secret");
        tap(activity, R.id.tv_login);
        awaitStarted(activity, MainXRActivity.class);
        assertEquals(user.getUser().getId(), AppUtil.getUserId());
        assertFalse(AppUtil.getUserToken().isEmpty());
        assertEquals("628X", AppUtil.getTypeCode());
        assertTrue(activity.isFinishing());
    }

    /** Jobs 6 and 8: an unknown QQ id is bound to the account by a code, then QQ logs it in. */
    @Test
    public void qqLoginOfAnUnknownIdIsBoundThenLogsIn() throws Exception {
        // The package is installed before the screen is built, so the tap finds the app present.
        install("com.tencent.mobileqq");
        LoginActivity activity = login();
        tap(activity, R.id.tv_login_qq);
        Intent bind = awaitStarted(activity, ThirdAccountActivity.class);
        assertEquals("qq", bind.getStringExtra("loginType"));
        assertEquals("qq", ((BindThirdEvent) bind.getParcelableExtra("bindThirdEvent")).getThirdType());

        // The binding screen is built from the captured intent, so it receives the same loginType
        // and bindThirdEvent extras.
        ThirdAccountActivity third = Robolectric.buildActivity(ThirdAccountActivity.class, bind).setup().get();
        type(third, R.id.et_third_phone, PHONE);
        tap(third, R.id.tv_third_get_code);
        StubBackend.await(() -> backend.server.getCode(PHONE, 1) != null);
        // Picks a code that can never equal the issued one: 111111 when the server's code is
        // 000000, otherwise 000000.
        type(third, R.id.et_third_code, "000000".equals(backend.server.getCode(PHONE, 1)) ? "111111" : "000000");
        tap(third, R.id.tv_third_next_step);
        awaitToast(R.string.error_code_phone);

        // The code issued for this phone under type 1 now binds the id and logs the account in.
        type(third, R.id.et_third_code, backend.server.getCode(PHONE, 1));
        tap(third, R.id.tv_third_next_step);
        awaitStarted(third, MainXRActivity.class);
        assertEquals(user.getUser().getId(), AppUtil.getUserId());
        assertTrue(third.isFinishing());

        // With the token cleared, a second QQ login goes straight to MainXRActivity with no
        // binding step, which shows the id is now bound.
        AppUtil.setUserToken("");
        LoginActivity again = login();
        tap(again, R.id.tv_login_qq);
        awaitStarted(again, MainXRActivity.class);
        assertFalse(AppUtil.getUserToken().isEmpty());
    }

    /** Job 7: without WeChat installed the app says so; with it an unknown id goes to binding. */
    @Test
    public void weChatLoginNeedsWeChatAndBindsAnUnknownId() throws Exception {
        // The same screen is tapped twice: before the package is installed it only toasts, and
        // afterwards the unknown id is sent to binding.
        LoginActivity activity = login();
        tap(activity, R.id.tv_login_wechat);
        awaitToast(R.string.install_app_first);

        install("com.tencent.mm");
        tap(activity, R.id.tv_login_wechat);
        Intent bind = awaitStarted(activity, ThirdAccountActivity.class);
        assertEquals("wechat", bind.getStringExtra("loginType"));
        BindThirdEvent event = bind.getParcelableExtra("bindThirdEvent");
        assertEquals("wechat", event.getThirdType());
        assertFalse(event.getThirdId().isEmpty());
    }

    /** Job 9: the face enrolled for the account logs it in; the login screens close. */
    @Test
    public void faceLogsInTheAccountItWasEnrolledFor() throws Exception {
        // Enrolment (faceType 2) runs logged in with the user's token. The token is then cleared,
        // so the later face login (faceType 1) has only the face to find the account.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        animationsOff();
        AppUtil.setUserToken(user.getToken());
        Intent enrol = new Intent(backend.context, FaceActivity.class).putExtra("faceType", 2);
        FaceActivity enrolment = Robolectric.buildActivity(FaceActivity.class, enrol).setup().get();
        awaitFilming(enrolment::isFinishing);
        assertEquals(string(R.string.face_register_success), ShadowToast.getTextOfLatestToast());
        AppUtil.setUserToken("");

        LoginActivity activity = login();
        tap(activity, R.id.tv_login_face);
        // Read without a wait, so the face screen must be started within the click itself.
        Intent faceLogin = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, faceLogin.getIntExtra("faceType", -1));
        FaceActivity face = Robolectric.buildActivity(FaceActivity.class, faceLogin).setup().get();
        awaitFilming(() -> shadowOf(face).peekNextStartedActivity() != null);
        assertEquals(MainXRActivity.class.getName(),
                shadowOf(face).getNextStartedActivity().getComponent().getClassName());
        assertEquals(user.getUser().getId(), AppUtil.getUserId());
        // Both the login screen and the face screen must close once the main screen starts.
        assertTrue(activity.isFinishing());
        assertTrue(face.isFinishing());
    }

    /**
     * Animations off, as on a test device: the face screen's endless wave animation would
     * otherwise keep Robolectric's main looper busy for ever (each frame moves its clock on).
     */
    public static void animationsOff() throws Exception {
        // setDurationScale is a hidden method, hence reflection; a scale of zero makes animators
        // finish at once.
        ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
    }

    /** Runs the stand-in camera's frames (one each 100 ms) until done holds, for at most ten seconds. */
    public static void awaitFilming(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time. Each pass moves the looper's clock 100 ms and sleeps 10
        // ms of real time, so ten seconds allows roughly a thousand passes, about 100 s of looper
        // time. The final assert fails the test if done still does not hold.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives work on other threads time to post its results between passes.
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Job 17: the first back only warns; a second one within 2 s ends the app. */
    @Test
    public void doubleBackWithinTwoSecondsExits() {
        // Both presses are dispatched back to back, well within two seconds. The first only
        // toasts; the second finishes the screen and kills the process, which ShadowProcess
        // records without ending the test run.
        LoginActivity activity = login();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        assertEquals(string(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
