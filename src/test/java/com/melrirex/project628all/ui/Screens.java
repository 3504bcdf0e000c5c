package com.melrirex.project628all.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.clj.fastble.BleManager;
import com.clj.fastble.StandInChair;
import com.melrirex.project628all.bean.event.BindBluetoothEvent;
import com.melrirex.project628all.bean.event.DeviceEvent;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.network.StubBackend;
import com.melrirex.project628all.ui.main.MainSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The screens a job test opens, ended at its end as the system ends them (so none listens on in
 * the next test), and what the host does that Robolectric leaves out: the clock going on, the
 * task list naming the activity on top.
 */
public final class Screens {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        opened.add(screen);
        return screen.setup().get();
    }

    /** The screen goes to the background (another one covers it). */
    public void stop(Activity activity) {
        controllerOf(activity).pause().stop();
    }

    /** The system ends a screen that finished. */
    public void end(Activity activity) {
        ActivityController<?> screen = controllerOf(activity);
        opened.remove(screen);
        screen.pause().stop().destroy();
    }

    private ActivityController<?> controllerOf(Activity activity) {
        for (ActivityController<?> screen : opened) {
            if (screen.get() == activity) {
                return screen;
            }
        }
        throw new IllegalArgumentException(activity + " was not opened here");
    }

    /** Ends the screens, drops the chair link and makes the app's singletons anew. */
    public void endAll() throws Exception {
        // a chair left on is switched off at its own button, for the next test to find it off
        if (MassageArmchair.getInstance().isPowerState()) {
            StandInChair.pressPowerButton();
        }
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = opened.get(i);
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        opened.clear();
        BleManager.getInstance().disconnectAllDevice();
        MainSession.resetApp();
    }

    /** Runs the main looper, its clock going on, until done holds (at most 20 s of it). */
    public static void run(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The system's task list, naming the activity on top (the host reports none by itself). */
    public static void onTop(Class<?> activity) {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(context, activity);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * The stand-in chair bound to the signed-in user as the add-device screen leaves it: its
     * Bluetooth address saved and it the current device. A main screen then connects it.
     */
    public static void bindChair(StubBackend backend, String typeCode) throws InterruptedException {
        DeviceEvent device = new DeviceEvent();
        device.setSn(StandInChair.getSerial());
        device.setTypeCode(typeCode);
        device.setName(StandInChair.getName());
        backend.call(backend.api().doBindDevice(device));
        int id = backend.call(backend.api().getDeviceList()).value.getData().get(0).getId();
        BindBluetoothEvent bluetooth = new BindBluetoothEvent();
        bluetooth.setAndroidUuid(StandInChair.getMac());
        backend.call(backend.api().doBindBluetooth(id, bluetooth));
        backend.call(backend.api().editDeviceState(id));
    }
}
