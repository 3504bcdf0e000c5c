/*
 * Process-wide singleton that holds disconnect listeners and passes a boolean state to each.
 * Registration skips duplicates. Notification walks a copy of the list, so a listener may register
 * or remove others during its callback without breaking the loop. An exception from one listener
 * is printed, and the rest are still called.
 */
package com.melrirex.project628all.observer;

import com.melrirex.project628all.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BleDisconnectObserver {
    private static final String TAG = BleDisconnectObserver.class.getSimpleName();
    private static volatile BleDisconnectObserver mInstance = null;
    private List<onBleDisconnectLister>   mListener = new ArrayList<>();

    private BleDisconnectObserver() {
    }


    /**
     * Double-checked locking: the volatile field makes sure other threads see a fully built
     * instance once it is set.
     */
    public static BleDisconnectObserver getInstance() {
        if (mInstance == null) {
            synchronized (BleDisconnectObserver.class) {
                if (mInstance == null) {
                    mInstance = new BleDisconnectObserver();
                }
            }
        }
        return mInstance;
    }


    /**
     * Duplicates are judged by equals, so a listener registered twice is still notified once.
     */
    public void registerObserver(onBleDisconnectLister listener) {
        if (!mListener.contains(listener)) {
            mListener.add(listener);
        }
    }

    public void removeObserver(onBleDisconnectLister listener) {
        mListener.remove(listener);
    }


    public void noticeState(final boolean state) {
        LogUtil.i(TAG, mListener.size() + "===" + state);
        List<onBleDisconnectLister> listeners = new ArrayList<>(mListener);
        for (int i = 0; i < listeners.size(); i++) {
            try {
                listeners.get(i).bleDisConnect(state);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public interface onBleDisconnectLister {
        void bleDisConnect(boolean state);
    }
}
