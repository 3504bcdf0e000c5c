package com.melrirex.project628all.ble;

/**
 * Told by BleHelper whenever the chair reports a new state (see MassageArmchair); registered with
 * BleHelper.registerBleDataCallback.
 */
public interface BleArmchairCallback {
    void armchairStateChange();
}
