package com.melrirex.project628all.ui.setting;

import static com.melrirex.project628all.ui.account.login.LoginJobsTest.awaitStarted;
import static com.melrirex.project628all.ui.account.login.LoginJobsTest.awaitToast;
import static com.melrirex.project628all.ui.account.login.LoginJobsTest.string;
import static com.melrirex.project628all.ui.account.login.LoginJobsTest.tap;
import static com.melrirex.project628all.ui.account.login.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.clj.fastble.BleManager;
import com.clj.fastble.StandInChair;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.network.StubBackend;
import com.melrirex.project628all.ui.account.forget.NextStepActivity;
import com.melrirex.project628all.ui.account.login.LoginActivity;
import com.melrirex.project628all.ui.main.MainXRActivity;
import com.melrirex.project628all.ui.setting.check.CheckAccountActivity;
import com.melrirex.project628all.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** Jobs 15 and 16 from the Settings tab: change the password after checking the account; log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingAccountJobsTest {

    private static final String PHONE = "13800000004";

    private StubBackend backend;
    private User user;

    @Before
    public void start() throws Exception {
        backend = new StubBackend();
        AppUtil.setCountryAreaCode("0086");
        AppUtil.setTypeCode("628X");
        user = backend.signUp(PHONE, "old");
        AppUtil.setUserId(user.getUser().getId());
    }

    @After
    public void stop() throws Exception {
        BleManager.getInstance().disconnectAllDevice();
        BleHelper.setBleDevice(null);
        MassageArmchair.getInstance().doClear();
        Field instance = BleHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        backend.stop();
    }

    /** The main screen of a logged-in user, on its Settings tab. */
    private MainXRActivity settings() throws Exception {
        MainXRActivity main = Robolectric.buildActivity(MainXRActivity.class).setup().get();
        tap(main, R.id.rb_mine);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Job 15: the account and its password are checked, then the new password is set. */
    @Test
    public void passwordIsChangedAfterTheAccountCheck() throws Exception {
        MainXRActivity main = settings();
        tap(main, R.id.item_password);
        Intent check = awaitStarted(main, CheckAccountActivity.class);
        CheckAccountActivity activity = Robolectric.buildActivity(CheckAccountActivity.class, check).setup().get();
        type(activity, R.id.et_reset_phone, PHONE);
        tap(activity, R.id.tv_reset_next_step);
        assertEquals(string(R.string.toast_input_password), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_reset_password, "old");
        tap(activity, R.id.tv_reset_next_step);
        Intent next = awaitStarted(activity, NextStepActivity.class);
        NextStepActivity step = Robolectric.buildActivity(NextStepActivity.class, next).setup().get();
        type(step, R.id.et_forget_new_password, "new");
        type(step, R.id.et_forget_again_password, "new");
        tap(step, R.id.tv_forget_complete);
        awaitStarted(step, LoginActivity.class);
        assertEquals(string(R.string.change_success), ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    /** Connects the stand-in chair as BaseActivity does and listens to it. */
    private static void connectChair() {
        BleHelper bleHelper = BleHelper.getInstance(null);
        BleManager.getInstance().connect(StandInChair.getMac(), new BleGattCallback() {
            @Override public void onStartConnect() { }
            @Override public void onConnectFail(BleDevice bleDevice, BleException exception) { }
            @Override public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                bleHelper.openBleIndicate();
            }
            @Override public void onDisConnected(boolean active, BleDevice device, BluetoothGatt gatt, int status) { }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Job 16: cancelling keeps the user in; confirming powers the chair off and ends the session. */
    @Test
    public void logoutPowersTheChairOffAndEndsTheSession() throws Exception {
        MainXRActivity main = settings();
        connectChair();
        StandInChair.pressPowerButton();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(MassageArmchair.getInstance().isPowerState());
        String token = AppUtil.getUserToken();

        tap(main, R.id.relative_layout_exit);
        shadowOf(Looper.getMainLooper()).idle();
        confirmDialog(main).getDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(token, AppUtil.getUserToken());

        tap(main, R.id.relative_layout_exit);
        shadowOf(Looper.getMainLooper()).idle();
        confirmDialog(main).getDialog().findViewById(R.id.tv_dialog_sure).performClick();
        awaitStarted(main, LoginActivity.class);
        assertEquals("", AppUtil.getUserToken());
        assertEquals(-1, AppUtil.getUserId());
        assertTrue(main.isFinishing());
        AppUtil.setUserToken(token);
        assertEquals("401", backend.call(backend.api().getUserInfo(user.getUser().getId())).errorCode);

        connectChair();
        assertFalse(MassageArmchair.getInstance().isPowerState());
    }

    private static DialogFragment confirmDialog(MainXRActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        throw new AssertionError("no dialog");
    }
}
