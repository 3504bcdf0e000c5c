// Stand-in for LiveEventBus's com.jeremyliao.liveeventbus.LiveEventBus with the old
// LiveEventBus.get().with(key, type) API the app uses (the served 1.8.0 has another API under the
// same class name). One androidx MutableLiveData per key; values are set on the main thread.
// observe is not sticky: an observer gets only values posted after it subscribed, and it gets
// them from then until its owner is destroyed, also while the owner is stopped.
package com.jeremyliao.liveeventbus;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBus {

    private static final LiveEventBus INSTANCE = new LiveEventBus();

    private final Map<String, Observable<?>> bus = new HashMap<>();

    private LiveEventBus() {
    }

    public static LiveEventBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> with(String key, Class<T> type) {
        Observable<?> observable = bus.get(key);
        if (observable == null) {
            observable = new Observable<>();
            bus.put(key, observable);
        }
        return (Observable<T>) observable;
    }

    public static final class Observable<T> {

        private final MutableLiveData<T> liveData = new MutableLiveData<>();
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        /** Counts the values set, so an observer can skip those set before it subscribed. */
        private int version = 0;

        private Observable() {
        }

        public void post(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                set(value);
            } else {
                mainHandler.post(() -> set(value));
            }
        }

        public void postDelay(T value, long delay) {
            mainHandler.postDelayed(() -> set(value), delay);
        }

        public void observe(LifecycleOwner owner, Observer<T> observer) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            final int since = version;
            Observer<T> fromNow = value -> {
                if (version > since) {
                    observer.onChanged(value);
                }
            };
            liveData.observeForever(fromNow);
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    liveData.removeObserver(fromNow);
                }
            });
        }

        private void set(T value) {
            version++;
            liveData.setValue(value);
        }
    }
}
