/*
 * Walks the signed-in main screen of a MainSession to the Settings tab and checks two account
 * flows: changing the password through CheckAccountActivity and NextStepActivity, and logging out.
 * Each test gets a fresh session in start and closes it in stop. The tap, type, idle, runFor and
 * awaitStarted helpers move the Robolectric main looper so that started screens, toasts and
 * dialogs can be read. The logout test also follows the chair's power state through
 * MassageArmchair and asks the session's backend whether the old token still works.
 */
package com.melrirex.project628all.ui.setting;

import static com.melrirex.project628all.ui.account.login.LoginJobsTest.awaitStarted;
import static com.melrirex.project628all.ui.account.login.LoginJobsTest.string;
import static com.melrirex.project628all.ui.account.login.LoginJobsTest.tap;
import static com.melrirex.project628all.ui.account.login.LoginJobsTest.type;
import static com.melrirex.project628all.ui.main.MainSession.idle;
import static com.melrirex.project628all.ui.main.MainSession.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.clj.fastble.BleManager;
import com.clj.fastble.StandInChair;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.melrirex.project628all.R;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.account.forget.NextStepActivity;
import com.melrirex.project628all.ui.account.login.LoginActivity;
import com.melrirex.project628all.ui.main.MainSession;
import com.melrirex.project628all.ui.setting.check.CheckAccountActivity;
import com.melrirex.project628all.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 15 and 16 from the Settings tab: change the password after checking the account; log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingAccountJobsTest {

    /**
     * The same number signs the session in and is typed on the check screen, so the account being
     * checked is the signed-in one.
     */
    private static final String PHONE = "13800000004";

    private MainSession session;

    @Before
    public void start() throws Exception {
        session = new MainSession(PHONE);
        // Both tests start on this tab, because item_password and relative_layout_exit live there;
        // idle lets the tab switch finish before the first tap.
        tap(session.main, R.id.rb_mine);
        idle();
    }

    @After
    public void stop() throws Exception {
        // If the MainSession constructor threw in start, the field stays null for this test
        // instance, and close would fail on top of the real error.
        if (session != null) {
            session.close();
        }
    }

    /** Job 15: the account and its password are checked, then the new password is set. */
    @Test
    public void passwordIsChangedAfterTheAccountCheck() throws Exception {
        tap(session.main, R.id.item_password);
        CheckAccountActivity activity = session.openNext(session.main, CheckAccountActivity.class);
        type(activity, R.id.et_reset_phone, PHONE);
        // With a phone number but no password, next must stop at the input-password toast and
        // start nothing.
        tap(activity, R.id.tv_reset_next_step);
        assertEquals(string(R.string.toast_input_password), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_reset_password, "secret");
        tap(activity, R.id.tv_reset_next_step);
        // awaitStarted hands back the intent the check screen started, so NextStepActivity is
        // opened with its extras.
        Intent next = awaitStarted(activity, NextStepActivity.class);
        NextStepActivity step = session.open(NextStepActivity.class, next);
        type(step, R.id.et_forget_new_password, "new");
        type(step, R.id.et_forget_again_password, "new");
        tap(step, R.id.tv_forget_complete);
        // A completed change sends the user back to login with the success toast, and the main
        // screen finishes, so the change also signs the user out.
        awaitStarted(step, LoginActivity.class);
        assertEquals(string(R.string.change_success), ShadowToast.getTextOfLatestToast());
        assertTrue(session.main.isFinishing());
    }

    /** Job 16: cancelling keeps the user in; confirming powers the chair off and ends the session. */
    @Test
    public void logoutPowersTheChairOffAndEndsTheSession() throws Exception {
        // The chair is switched on first, so the logout's power-off has a state to change; runFor
        // gives it a second of looper time to report.
        StandInChair.pressPowerButton();
        runFor(1000);
        assertTrue(MassageArmchair.getInstance().isPowerState());
        // The token is kept to show that cancelling leaves it untouched and, after the logout, to
        // ask the server whether it still counts.
        String token = AppUtil.getUserToken();

        tap(session.main, R.id.relative_layout_exit);
        idle();
        confirmDialog().getDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        idle();
        assertEquals(token, AppUtil.getUserToken());

        tap(session.main, R.id.relative_layout_exit);
        idle();
        confirmDialog().getDialog().findViewById(R.id.tv_dialog_sure).performClick();
        awaitStarted(session.main, LoginActivity.class);
        // Confirming clears the token to an empty string and the user id to -1.
        assertEquals("", AppUtil.getUserToken());
        assertEquals(-1, AppUtil.getUserId());
        assertTrue(session.main.isFinishing());
        // The old token is set back only for this request; a "401" error code shows the server no
        // longer accepts it, and the token is emptied again afterwards.
        AppUtil.setUserToken(token);
        assertEquals("401", session.backend.call(session.backend.api().getUserInfo(session.user.getUser().getId())).errorCode);
        AppUtil.setUserToken("");

        // listening to the chair again: it was told to switch off, so its own button switches it on
        BleManager.getInstance().connect(StandInChair.getMac(), new BleGattCallback() {
            @Override public void onStartConnect() { }
            @Override public void onConnectFail(BleDevice bleDevice, BleException exception) { }
            @Override public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                BleHelper.getInstance(session.main).openBleIndicate();
            }
            @Override public void onDisConnected(boolean active, BleDevice device, BluetoothGatt gatt, int status) { }
        });
        // Two seconds of looper time let the connection finish and onConnectSuccess open the
        // indication before the chair's button is pressed.
        runFor(2000);
        StandInChair.pressPowerButton();
        runFor(1000);
        assertTrue(MassageArmchair.getInstance().isPowerState());
    }

    /**
     * Returns the first DialogFragment the main screen holds; callers idle first so the dialog is
     * added, and an AssertionError makes a missing dialog fail clearly instead of as a
     * NullPointerException.
     */
    private DialogFragment confirmDialog() {
        for (Fragment fragment : session.main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        throw new AssertionError("no dialog");
    }
}
