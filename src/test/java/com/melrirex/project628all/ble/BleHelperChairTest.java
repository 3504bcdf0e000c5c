/*
 * Connects BleManager to StandInChair and opens BleHelper's indication once the connection
 * succeeds. It then sends a command that the switched-off chair refuses, and checks that
 * BleHelper's retry lands after the power button is pressed. The connection callbacks run on the
 * main looper, which the test advances by hand, while the retry check runs on a real Timer thread.
 */
package com.melrirex.project628all.ble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.clj.fastble.BleManager;
import com.clj.fastble.StandInChair;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** BleHelper sends a 7BA003 command again when the chair answers it with FF. */
@RunWith(RobolectricTestRunner.class)
public class BleHelperChairTest {

    @Test
    public void commandAnsweredWithFFIsSentAgain() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        BleHelper bleHelper = BleHelper.getInstance(activity);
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
        // Gives one second of looper time for the connection and the indication to be set up
        // before the command goes out.
        idleFor(1000);
        // switched off (as it starts), the chair refuses the 4D strength with FF
        bleHelper.sendCommand("7BA003", "1D03");
        idleFor(0);
        StandInChair.pressPowerButton();
        awaitRetryCheck();
        idleFor(0);
        // Only the resent command, accepted after the power button was pressed, can leave this
        // value at 3.
        assertEquals(3, MassageArmchair.getInstance().getFourDIntensity());
    }

    /** BleHelper checks each answer on a Timer thread 300 ms after the write. */
    private static void awaitRetryCheck() throws InterruptedException {
        // This waits in real time, not looper time: 500 ms covers the Timer's 300 ms delay, and
        // the idle that follows runs any work the check left on the main looper.
        Thread.sleep(500);
        idleFor(0);
    }

    private static void idleFor(long millis) {
        // Moves the paused main looper's clock on by millis and runs what falls due; 0 runs only
        // the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
