package com.melrirex.project628all.ui.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.StandInChair;
import com.melrirex.project628all.app.AppManager;
import com.melrirex.project628all.bean.BaseResponse;
import com.melrirex.project628all.bean.Device;
import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.bean.event.BindBluetoothEvent;
import com.melrirex.project628all.bean.event.DeviceEvent;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.database.DaoManager;
import com.melrirex.project628all.database.DataManager;
import com.melrirex.project628all.network.StubBackend;
import com.melrirex.project628all.observer.BleDisconnectObserver;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.PreferenceUtil;
import com.melrirex.project628all.util.uikit.CollectDataUtil;
import com.melrirex.project628all.util.uikit.UikitManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A person logged in as AppUtil.login leaves them (token, user id, type code 628X, signed up
 * against the stub backend), with the chair stand-in bound to their account, on MainXRActivity:
 * the screen finds the bound chair, connects to it and checks its serial number, as on every
 * start. The app's singletons are made anew for each session, and close() ends the screens.
 */
public final class MainSession {

    public final StubBackend backend;
    public final User user;
    public MainXRActivity main;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    public MainSession(String phone) throws Exception {
        resetApp();
        backend = new StubBackend();
        try {
            user = backend.signUp(phone, "secret");
            AppUtil.setUserToken(user.getToken());
            AppUtil.setUserId(user.getUser().getId());
            AppUtil.setTypeCode("628X");
            bindChair();
            // the person sits on the chair
            StandInChair.setSeated(true);
            reportTopActivity();
            main = open(MainXRActivity.class, null);
            runUntil(() -> DataManager.getInstance().isConnectSuccess());
            assertTrue("the chair connects", DataManager.getInstance().isConnectSuccess());
            // a second after the serial number is checked the screen loads the programs of the
            // chair's firmware (new commands) into the all_ table, where its reports are looked up
            runUntil(() -> !DaoManager.getInstance(main)
                    .queryAllProgram(AppUtil.getTableName(4), AppUtil.getIsNewCommand()).isEmpty());
        } catch (Exception | AssertionError e) {
            close();
            throw e;
        }
    }

    /** The chair as the add-device screens leave it on the server: bound, its address, current. */
    private void bindChair() throws InterruptedException {
        DeviceEvent device = new DeviceEvent();
        device.setSn(StandInChair.getSerial());
        device.setTypeCode("628X");
        device.setName(StandInChair.getName());
        backend.call(backend.api().doBindDevice(device));
        BaseResponse<List<Device>> list = backend.call(backend.api().getDeviceList()).value;
        int id = list.getData().get(0).getId();
        BindBluetoothEvent bluetooth = new BindBluetoothEvent();
        bluetooth.setAndroidUuid(StandInChair.getMac());
        backend.call(backend.api().doBindBluetooth(id, bluetooth));
        backend.call(backend.api().editDeviceState(id));
    }

    /**
     * The system's part: ActivityManager.getRunningTasks reports this app's task with the screen
     * last resumed on top (AppUtil.getTopActivity reads it; the host reports no task by itself).
     */
    private static void reportTopActivity() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
                task.topActivity = activity.getComponentName();
                shadowOf(manager).setTasks(Collections.singletonList(task));
            }

            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** Starts the screen (with the intent another screen started, if given) and keeps it for close(). */
    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = intent == null
                ? Robolectric.buildActivity(screen) : Robolectric.buildActivity(screen, intent);
        screens.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    /**
     * Opens the screen the activity started last, which must be of that class; the activity goes
     * to the background meanwhile, as the system pauses and stops a covered screen.
     */
    public <T extends Activity> T openNext(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("started " + screen.getSimpleName(), next != null
                && screen.getName().equals(next.getComponent().getClassName()));
        controllerOf(from).pause().stop();
        return open(screen, next);
    }

    /** The screen comes back to the front (the one over it has finished). */
    public void back(Activity to) {
        controllerOf(to).restart().resume();
        idle();
    }

    private ActivityController<?> controllerOf(Activity activity) {
        for (ActivityController<?> controller : screens) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new IllegalArgumentException("not opened here: " + activity);
    }

    /** Switches the chair off, ends the screens and the link, and stops the server. */
    public void close() throws Exception {
        if (main != null && MassageArmchair.getInstance().isPowerState()) {
            BleHelper.getInstance(main).sendCommand("7BA003", "04");
            idle();
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = screens.get(i);
            Lifecycle.State state = ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                controller.pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                controller.stop();
            }
            if (!controller.get().isDestroyed()) {
                controller.destroy();
            }
        }
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().disconnectAllDevice();
        StandInChair.setSeated(false);
        StandInChair.setCheckResults(3, 2, 1, 2);
        idle();
        backend.stop();
    }

    /** The app's singletons and statics as on a fresh start. */
    public static void resetApp() throws Exception {
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().disconnectAllDevice();
        if (daoManager() != null) {
            daoManager().getDaoMaster().getDatabase().close();
        }
        clear(PreferenceUtil.class, "instance");
        clear(DataManager.class, "instance");
        clear(DaoManager.class, "daoManager");
        clear(BleHelper.class, "instance");
        clear(MassageArmchair.class, "instance");
        clear(CollectDataUtil.class, "mInstance");
        clear(UikitManager.class, "mInstance");
        clear(AppManager.class, "instance");
        clear(BleDisconnectObserver.class, "mInstance");
        clear(EventBus.class, "defaultInstance");
        BleHelper.setBleDevice(null);
        BleHelper.setCacheProgram(null);
        BleHelper.setIntelligentName("");
        BleHelper.setIntelligentCommand("");
        BleHelper.setGotoWifi(false);
        Field click = AppUtil.class.getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.setLong(null, 0L);
    }

    private static DaoManager daoManager() throws Exception {
        Field field = DaoManager.class.getDeclaredField("daoManager");
        field.setAccessible(true);
        return (DaoManager) field.get(null);
    }

    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Taps are refused within a second of the last one (AppUtil.isNormalClick): as a person waits. */
    public static void nextTap() throws Exception {
        Field click = AppUtil.class.getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.setLong(null, 0L);
    }

    /** Taps the view of that id in the grid's item at the position, laying the grid out first. */
    public static void tapItem(RecyclerView grid, int position, int viewId) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        assertTrue("item " + position + " is shown", holder != null);
        holder.itemView.findViewById(viewId).performClick();
    }

    /** Runs what is due on the main thread now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's clock run on for that many milliseconds, the chair reporting as it goes. */
    public static void runFor(long millis) throws InterruptedException {
        for (long run = 0; run < millis; run += 50) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Lets the clock run (50 ms at a time) until done holds, for at most 2 minutes of real time (a
     * busy machine answers slowly), so the server's answers (on other threads) and the chair's
     * reports both land.
     */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 120_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
