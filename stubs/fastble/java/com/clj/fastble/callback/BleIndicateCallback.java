// Stand-in for the app's fork of FastBle's com.clj.fastble.callback.BleIndicateCallback (no
// registry serves FastBle). The fork hands each indication over as an upper-case hex string.
// BleManager calls these on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleIndicateCallback {

    public abstract void onIndicateSuccess();

    public abstract void onIndicateFailure(BleException exception);

    public abstract void onCharacteristicChanged(String data);
}
