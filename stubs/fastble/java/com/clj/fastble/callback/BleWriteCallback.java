// Stand-in for FastBle's com.clj.fastble.callback.BleWriteCallback (no registry serves FastBle).
// BleManager calls these on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
