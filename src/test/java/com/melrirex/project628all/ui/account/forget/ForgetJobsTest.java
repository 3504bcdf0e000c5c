/*
 * Walks the forgotten-password flow against the stub backend, from LoginActivity through
 * ForgetPasswordActivity and NextStepActivity back to login. The setup registers PHONE with the
 * password old, then empties the token so the login screen acts signed out. A code request for an
 * unregistered number is refused first, then a wrong code. The real code is read from the stub
 * server. A new password is entered twice, the first time mismatched. The test finishes by logging
 * in through the API, checking that only the new password is accepted.
 */
package com.melrirex.project628all.ui.account.forget;

import static com.melrirex.project628all.ui.account.login.LoginJobsTest.awaitStarted;
import static com.melrirex.project628all.ui.account.login.LoginJobsTest.awaitToast;
import static com.melrirex.project628all.ui.account.login.LoginJobsTest.string;
import static com.melrirex.project628all.ui.account.login.LoginJobsTest.tap;
import static com.melrirex.project628all.ui.account.login.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.event.LoginEvent;
import com.melrirex.project628all.network.StubBackend;
import com.melrirex.project628all.ui.account.login.LoginActivity;
import com.melrirex.project628all.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 14: a forgotten password is reset with a code sent to the account (after a refused one), then login opens. */
@RunWith(RobolectricTestRunner.class)
public class ForgetJobsTest {

    /**
     * Must differ from the unregistered number typed first, which the server refuses.
     */
    private static final String PHONE = "13800000003";

    private StubBackend backend;

    @Before
    public void start() throws Exception {
        backend = new StubBackend();
        AppUtil.setCountryAreaCode("0086");
        backend.signUp(PHONE, "old");
        // Emptied after signUp stored the token, so login starts as if signed out.
        AppUtil.setUserToken("");
    }

    @After
    public void stop() throws Exception {
        backend.stop();
    }

    @Test
    public void forgottenPasswordIsResetWithTheCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_forget_password);
        Intent forget = shadowOf(login).getNextStartedActivity();
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class, forget).setup().get();
        type(activity, R.id.et_forget_phone, "13800000009");
        tap(activity, R.id.tv_forget_get_code);
        // awaitToast waits for the server's refusal to show as a toast.
        awaitToast(R.string.has_no_register_phone);
        type(activity, R.id.et_forget_phone, PHONE);
        tap(activity, R.id.tv_forget_get_code);
        awaitToast(R.string.send_success);
        // Reads the code the stub server made for this phone; the kind argument 3 differs from the
        // 2 that signUp reads.
        String code = backend.server.getCode(PHONE, 3);
        // This code is always wrong: 111111 if the real code happens to be 000000, else 000000.
        type(activity, R.id.et_forget_code, "000000".equals(code) ? "111111" : "000000");
        tap(activity, R.id.tv_forget_next_step);
        awaitToast(R.string.error_code_phone);

        type(activity, R.id.et_forget_code, code);
        tap(activity, R.id.tv_forget_next_step);
        // A correct code opens NextStepActivity and finishes the forget screen.
        Intent next = awaitStarted(activity, NextStepActivity.class);
        assertTrue(activity.isFinishing());
        NextStepActivity step = Robolectric.buildActivity(NextStepActivity.class, next).setup().get();
        type(step, R.id.et_forget_new_password, "new");
        type(step, R.id.et_forget_again_password, "other");
        tap(step, R.id.tv_forget_complete);
        // The mismatch is caught on the screen itself, so its toast is checked at once without
        // waiting.
        assertEquals(string(R.string.different_password), ShadowToast.getTextOfLatestToast());

        type(step, R.id.et_forget_again_password, "new");
        tap(step, R.id.tv_forget_complete);
        // Completing the reset returns to LoginActivity and finishes this screen.
        awaitStarted(step, LoginActivity.class);
        assertEquals(string(R.string.change_success), ShadowToast.getTextOfLatestToast());
        assertTrue(step.isFinishing());

        // The old password is refused with error code 2202, while the new one logs in with no
        // error.
        assertEquals("2202", backend.call(backend.api().doLogin(login(PHONE, "old"))).errorCode);
        assertNull(backend.call(backend.api().doLogin(login(PHONE, "new"))).errorCode);
    }

    /**
     * Builds the request with login type 2 and the phone as user name, the form these API calls
     * use.
     */
    private static LoginEvent login(String phone, String password) {
        LoginEvent event = new LoginEvent();
        event.setLoginType(2);
        event.setUserName(phone);
        event.setPassword(password);
        return event;
    }
}
