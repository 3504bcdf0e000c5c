// Stand-in for FastBle's com.clj.fastble.BleManager (no registry serves FastBle). There is no radio
// here: scanning finds the stand-in chair (StandInChair), connecting links to it, writes go to it
// and its answers come back on the indicate callback. Every callback runs on the main thread, and
// link and adapter changes are broadcast as the system's Bluetooth stack would.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps at most one link, held in linkedDevice with its connect and indicate callbacks, unlike
 * FastBle, which manages several connected devices at once; a second successful connect replaces
 * the first without a disconnect callback.
 */
public class BleManager {

    /** How long a scan runs, and how long finding the chair and linking to it take. */
    private static final long SCAN_TIMEOUT = 10000;
    private static final long FIND_DELAY = 500;
    private static final long CONNECT_DELAY = 300;
    /** GATT status of a link lost without a request (out of range, adapter off). */
    private static final int GATT_CONN_TIMEOUT = 8;

    private static final BleManager INSTANCE = new BleManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application context;

    private BleScanCallback scanCallback;
    private final List<BleDevice> scanResults = new ArrayList<>();
    private final Runnable findChair = this::findChair;
    private final Runnable scanTimeout = this::cancelScan;

    private BleDevice linkedDevice;
    private BleGattCallback gattCallback;
    private BleIndicateCallback indicateCallback;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public boolean isBlueEnable() {
        return StandInChair.isBluetoothEnabled();
    }

    public void scan(BleScanCallback callback) {
        if (!isBlueEnable() || scanCallback != null) {
            callback.onScanStarted(false);
            return;
        }
        scanCallback = callback;
        scanResults.clear();
        mainHandler.post(() -> callback.onScanStarted(true));
        mainHandler.postDelayed(findChair, FIND_DELAY);
        mainHandler.postDelayed(scanTimeout, SCAN_TIMEOUT);
    }

    private void findChair() {
        if (scanCallback != null && StandInChair.isInRange()) {
            BleDevice found = new BleDevice(remoteDevice(StandInChair.getMac()), StandInChair.getName());
            scanResults.add(found);
            scanCallback.onScanning(found);
        }
    }

    /**
     * Ends a running scan; onScanFinished then reports what it found.
     */
    public void cancelScan() {
        if (scanCallback == null) {
            return;
        }
        BleScanCallback callback = scanCallback;
        List<BleDevice> results = new ArrayList<>(scanResults);
        scanCallback = null;
        mainHandler.removeCallbacks(findChair);
        mainHandler.removeCallbacks(scanTimeout);
        mainHandler.post(() -> callback.onScanFinished(results));
    }

    /**
     * Connects by MAC; the device's name is the one the radio knows, the chair's for its MAC.
     */
    public void connect(String mac, BleGattCallback callback) {
        String name = StandInChair.getMac().equalsIgnoreCase(mac) ? StandInChair.getName() : null;
        connect(new BleDevice(remoteDevice(mac), name), callback);
    }

    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        callback.onStartConnect();
        if (!isBlueEnable()) {
            mainHandler.post(() -> callback.onConnectFail(bleDevice, new BleException(102, "Bluetooth not enable!")));
            return;
        }
        mainHandler.postDelayed(() -> {
            boolean isChair = StandInChair.getMac().equalsIgnoreCase(bleDevice.getMac());
            if (!isBlueEnable() || !StandInChair.isInRange() || !isChair) {
                callback.onConnectFail(bleDevice, new BleException(100, "Timeout Exception Occurred!"));
                return;
            }
            linkedDevice = bleDevice;
            gattCallback = callback;
            indicateCallback = null;
            broadcastLink(BluetoothDevice.ACTION_ACL_CONNECTED, bleDevice);
            // onConnectSuccess gets a null BluetoothGatt here, as onDisConnected does in dropLink,
            // unlike FastBle, which passes the link's gatt.
            callback.onConnectSuccess(bleDevice, null, BluetoothGatt.GATT_SUCCESS);
        }, CONNECT_DELAY);
    }

    public boolean isConnected(BleDevice bleDevice) {
        return linkedDevice != null && bleDevice != null && bleDevice.getMac() != null
                && bleDevice.getMac().equalsIgnoreCase(linkedDevice.getMac());
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        if (linkedDevice != null) {
            list.add(linkedDevice);
        }
        return list;
    }

    public void disconnect(BleDevice bleDevice) {
        if (isConnected(bleDevice)) {
            dropLink(true, true);
        }
    }

    public void disconnectAllDevice() {
        if (linkedDevice != null) {
            dropLink(true, true);
        }
    }

    /**
     * Stops the scan and drops the link without calling the connect callback back.
     */
    public void clearBleManager() {
        cancelScan();
        if (linkedDevice != null) {
            dropLink(true, false);
        }
    }

    /**
     * The service and indicate UUIDs are ignored here, unlike FastBle, which looks the
     * characteristic up and reports onIndicateFailure when it is missing.
     */
    public void indicate(BleDevice bleDevice, String uuidService, String uuidIndicate, BleIndicateCallback callback) {
        if (!isConnected(bleDevice)) {
            mainHandler.post(() -> callback.onIndicateFailure(new BleException(102, "This device not connect!")));
            return;
        }
        indicateCallback = callback;
        mainHandler.post(callback::onIndicateSuccess);
        StandInChair.getInstance().onIndicateOpened();
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        if (!isConnected(bleDevice)) {
            mainHandler.post(() -> callback.onWriteFailure(new BleException(102, "This device not connect!")));
            return;
        }
        // Here the UUIDs are ignored and a linked write always succeeds with one callback carrying
        // all the data, unlike FastBle, which by default splits data longer than 20 bytes into
        // packets and reports each one as current of total.
        mainHandler.post(() -> callback.onWriteSuccess(1, 1, data));
        StandInChair.getInstance().receive(data);
    }

    /**
     * The chair's indications, as the upper-case hex string the app's fork hands over.
     */
    void indicateFromChair(byte[] frame) {
        if (linkedDevice == null || indicateCallback == null) {
            return;
        }
        BleIndicateCallback callback = indicateCallback;
        StringBuilder hex = new StringBuilder();
        for (byte b : frame) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        mainHandler.post(() -> callback.onCharacteristicChanged(hex.toString()));
    }

    boolean isIndicating() {
        return linkedDevice != null && indicateCallback != null;
    }

    Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * The radio lost the chair (out of range, adapter off): the link drops unasked.
     */
    void onChairLost() {
        cancelScan();
        if (linkedDevice != null) {
            dropLink(false, true);
        }
    }

    void broadcastAdapterState(int state, int previousState) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(BluetoothAdapter.ACTION_STATE_CHANGED);
        intent.putExtra(BluetoothAdapter.EXTRA_STATE, state);
        intent.putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, previousState);
        context.sendBroadcast(intent);
    }

    private void dropLink(boolean isActive, boolean notify) {
        BleDevice device = linkedDevice;
        BleGattCallback callback = gattCallback;
        linkedDevice = null;
        gattCallback = null;
        indicateCallback = null;
        StandInChair.getInstance().onLinkDropped();
        broadcastLink(BluetoothDevice.ACTION_ACL_DISCONNECTED, device);
        if (notify && callback != null) {
            int status = isActive ? BluetoothGatt.GATT_SUCCESS : GATT_CONN_TIMEOUT;
            mainHandler.post(() -> callback.onDisConnected(isActive, device, null, status));
        }
    }

    private void broadcastLink(String action, BleDevice device) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device.getDevice());
        context.sendBroadcast(intent);
    }

    private static BluetoothDevice remoteDevice(String mac) {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
    }
}
