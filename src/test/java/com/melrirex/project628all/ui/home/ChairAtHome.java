package com.melrirex.project628all.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.StandInChair;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.Device;
import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.bean.event.BindBluetoothEvent;
import com.melrirex.project628all.bean.event.DeviceEvent;
import com.melrirex.project628all.bean.event.EditUserInfoEvent;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.database.DaoManager;
import com.melrirex.project628all.database.DataManager;
import com.melrirex.project628all.network.ApiService;
import com.melrirex.project628all.network.StubBackend;
import com.melrirex.project628all.ui.home.detail.LightFragment;
import com.melrirex.project628all.ui.main.MainSession;
import com.melrirex.project628all.ui.main.MainXRActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.PreferenceUtil;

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
 * A user signed up on the stub backend with the stand-in chair bound to them (as the add-device
 * screen binds it), logged in as AppUtil.login saves it, and MainXRActivity started: with
 * Bluetooth on it finds and connects the chair itself (getDeviceList, scan, serial check). The
 * screens are driven as Android would: the one started last is on top, the one below it stopped.
 */
public final class ChairAtHome {

    public final StubBackend backend;
    public final User user;
    public final ActivityController<MainXRActivity> main;
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /**
     * @param questionnaire whether the user answered the health questionnaire (job 13) before
     */
    public ChairAtHome(boolean bluetooth, boolean questionnaire) throws Exception {
        MainSession.resetApp();
        // the light modes' throttle remembers the last click, and each test's clock starts anew
        Field lastClick = LightFragment.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        StandInChair.setBluetoothEnabled(bluetooth);
        StandInChair.setSeated(false);
        backend = new StubBackend();
        user = backend.signUp("13800000001", "abc123456");
        AppUtil.setUserToken(user.getToken());
        AppUtil.setUserId(user.getUser().getId());
        AppUtil.setTypeCode("628X");
        ApiService api = backend.api();
        DeviceEvent device = new DeviceEvent();
        device.setSn(StandInChair.getSerial());
        device.setTypeCode("628X");
        device.setName(StandInChair.getName());
        backend.call(api.doBindDevice(device));
        Device bound = backend.call(api.getDeviceList()).value.getData().get(0);
        BindBluetoothEvent bluetoothEvent = new BindBluetoothEvent();
        bluetoothEvent.setAndroidUuid(StandInChair.getMac());
        backend.call(api.doBindBluetooth(bound.getId(), bluetoothEvent));
        backend.call(api.editDeviceState(bound.getId()));
        if (questionnaire) {
            EditUserInfoEvent answers = new EditUserInfoEvent();
            answers.setSex("1");
            answers.setBirthday("1990-1-1");
            answers.setHeight(170);
            answers.setWeight(60);
            answers.setTolerance(2);
            backend.call(api.editSpecialUserInfo(String.valueOf(AppUtil.getUserId()), answers));
        }
        PreferenceUtil.newInstance().setBooleanValueAndApply("link_ble_success", true);
        main = open(MainXRActivity.class, null);
        if (bluetooth) {
            await(() -> DataManager.getInstance().isConnectSuccess());
            // a chair left on by an earlier test is switched off at its own button
            idle(1000);
            if (MassageArmchair.getInstance().isPowerState()) {
                StandInChair.pressPowerButton();
            }
        }
        // the grid comes again once the board version is known (1 s after the serial), and the
        // home screen asks for the user's questionnaire state
        idle(2000);
        DaoManager dao = DaoManager.getInstance(RuntimeEnvironment.getApplication());
        await(() -> grid().getAdapter().getItemCount() > 0
                && !dao.queryHomeProgram(AppUtil.getTableName(1), AppUtil.getIsNewCommand()).isEmpty()
                && DataManager.getInstance().isCompleteQuestion() == questionnaire);
    }

    /** Starts the screen on top of the current one, which Android then stops. */
    public <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<? extends Activity> below = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        if (below != null) {
            below.pause();
        }
        setTop(type);
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        if (below != null) {
            below.stop();
        }
        idle(0);
        return screen;
    }

    /** Opens the screen the top one started last (or fails). */
    public <T extends Activity> ActivityController<T> openNext(Class<T> type) {
        Intent next = shadowOf(top()).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next + " instead of " + type.getSimpleName());
        }
        return open(type, next);
    }

    /** The top screen goes (it finished itself, or back was pressed) and the one below comes back. */
    public void back() {
        ActivityController<? extends Activity> gone = screens.remove(screens.size() - 1);
        ActivityController<? extends Activity> back = screens.get(screens.size() - 1);
        gone.pause();
        setTop(back.get().getClass());
        back.restart().resume();
        gone.stop().destroy();
        idle(0);
    }

    public Activity top() {
        return screens.get(screens.size() - 1).get();
    }

    /** Closes every screen, drops the link and stops the backend. */
    public void close() throws Exception {
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> screen = screens.get(i);
            Lifecycle.State state = ((FragmentActivity) screen.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                screen.pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                screen.stop();
            }
            if (state.isAtLeast(Lifecycle.State.CREATED)) {
                screen.destroy();
            }
        }
        BleManager.getInstance().disconnectAllDevice();
        // the app's checks of the last status frames (3 s after each) run before the database goes
        idle(4000);
        backend.stop();
    }

    /** What the system's task list reports as the top activity (AppUtil.getTopActivity reads it). */
    public static void setTop(Class<? extends Activity> type) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), type);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
                .setTasks(Collections.singletonList(task));
    }

    /** The home grid of the main screen on top. */
    public RecyclerView grid() {
        return top().findViewById(R.id.recycle_view_home);
    }

    /** Taps the home tile at that place of the grid. */
    public void tapTile(int position) {
        idle(1000);
        grid().getLayoutManager().findViewByPosition(position).findViewById(R.id.constraint_layout_item).performClick();
        idle(0);
    }

    /** Taps the view of that id on the top screen. */
    public void tap(int id) {
        top().findViewById(id).performClick();
        idle(0);
    }

    public DialogFragment dialog(String tag) {
        return (DialogFragment) ((FragmentActivity) top()).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps a view of the framework dialog of that tag (android.app.DialogFragment). */
    public void tapInFramework(String tag, int id) {
        android.app.DialogFragment dialog = (android.app.DialogFragment) top().getFragmentManager().findFragmentByTag(tag);
        dialog.getDialog().findViewById(id).performClick();
        idle(0);
    }

    public void tapIn(DialogFragment dialog, int id) {
        View view = dialog.getDialog().findViewById(id);
        view.performClick();
        idle(0);
    }

    /** Runs the app's clock on (the chair reports every second). */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper run until done holds (server answers, chair timers): 10 s at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(20);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("not done in time");
        }
    }
}
