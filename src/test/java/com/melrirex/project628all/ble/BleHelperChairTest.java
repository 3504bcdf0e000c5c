package com.melrirex.project628all.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.clj.fastble.BleManager;
import com.clj.fastble.StandInChair;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.melrirex.project628all.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** BleHelper's frames going to the stand-in chair and its answers coming back. */
@RunWith(RobolectricTestRunner.class)
public class BleHelperChairTest {

    private BleHelper bleHelper;

    @Before
    public void connect() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        bleHelper = BleHelper.getInstance(activity);
        AppUtil.setTypeCode("EI-8602C-OGA-01");
        // as BaseActivity.connect does: forget the last serial, then listen to the chair
        AppUtil.setSerialNo("");
        BleManager.getInstance().init(RuntimeEnvironment.getApplication());
        BleManager.getInstance().connect(StandInChair.getMac(), new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                bleHelper.openBleIndicate();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            }
        });
        idleFor(1000);
    }

    @After
    public void disconnect() throws Exception {
        BleManager.getInstance().disconnectAllDevice();
        BleHelper.setBleDevice(null);
        MassageArmchair.getInstance().doClear();
        Field instance = BleHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void programCommandComesBackAsTheRunningProgram() {
        assertEquals(StandInChair.getSerial(), AppUtil.getSerialNo());
        bleHelper.sendCommand("7BA003", "01");
        bleHelper.sendCommand("7BA003", "18");
        // the running program is worked out 3 s after each status frame
        idleFor(4000);
        MassageArmchair armchair = MassageArmchair.getInstance();
        assertTrue(armchair.isPowerState());
        assertEquals("18", armchair.getProgram().getCommand());
    }

    @Test
    public void commandAnsweredWithFFIsSentAgain() throws InterruptedException {
        bleHelper.sendCommand("7BA003", "04");
        awaitRetryCheck();
        // switched off, the chair refuses the 4D strength with FF
        bleHelper.sendCommand("7BA003", "1D03");
        idleFor(0);
        StandInChair.pressPowerButton();
        awaitRetryCheck();
        idleFor(0);
        assertEquals(3, MassageArmchair.getInstance().getFourDIntensity());
    }

    /** BleHelper checks each answer on a Timer thread 300 ms after the write. */
    private static void awaitRetryCheck() throws InterruptedException {
        Thread.sleep(500);
        idleFor(0);
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
