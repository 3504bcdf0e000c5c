/*
 * Each test signs up a fresh account on a StubBackend and binds StandInChair's serial and address
 * to it through the backend's API. It then opens the app's screens and watches how they react to
 * the chair. open() registers each activity to be destroyed in stop() and makes it the top task
 * that BleHelper sees. idleUntil() advances the main looper while real time passes for background
 * work. Results are read from toasts, dialog fragments, preferences and the DataManager and
 * MassageArmchair singletons, and stop() undoes the Rx hook, the Bluetooth link and the screens so
 * the next test does not inherit them.
 */
package com.melrirex.project628all.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.clj.fastble.BleManager;
import com.clj.fastble.StandInChair;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.BaseResponse;
import com.melrirex.project628all.bean.DeviceType;
import com.melrirex.project628all.bean.UpdateDeviceCheckBean;
import com.melrirex.project628all.bean.event.BindBluetoothEvent;
import com.melrirex.project628all.bean.event.DeviceEvent;
import com.melrirex.project628all.database.DataManager;
import com.melrirex.project628all.network.StubBackend;
import com.melrirex.project628all.ui.main.MainSession;
import com.melrirex.project628all.ui.main.MainXRActivity;
import com.melrirex.project628all.ui.setting.EngineeringModeActivity;
import com.melrirex.project628all.ui.setting.about.AboutUsActivity;
import com.melrirex.project628all.ui.setting.device.add.AddDeviceActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The bound chair reconnected by the 628X main screen (53), losing it or Bluetooth (60), its
 * Wi-Fi set up through the prompt dialogs (61) and its firmware checked from About us (62).
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionJobsTest {

    private StubBackend backend;
    /**
     * Every activity opened through open(); stop() destroys them after the Bluetooth link is
     * dropped.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void start() throws Exception {
        MainSession.resetApp();
        backend = new StubBackend();
        backend.signUp("13800000062", "secret");
        AppUtil.setTypeCode("628X");
        // Both switches start on in each test, and the loss test turns them off one at a time.
        StandInChair.setBluetoothEnabled(true);
        StandInChair.setInRange(true);
    }

    @After
    public void stop() throws Exception {
        // The link is dropped first and the looper drained, so the disconnect callbacks run while
        // the screens still exist.
        BleManager.getInstance().disconnectAllDevice();
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
        // The hook set by firmwareAnswers is process-wide and would otherwise keep wrapping
        // observers in later tests.
        RxJavaPlugins.reset();
        backend.stop();
    }

    /** The user's chair as connecting it saved it: bound, with its address, the current one. */
    private void boundChair(String sn) throws InterruptedException {
        // The chair's type is looked up by serial, so the bind event carries the server's name, id
        // and code for it.
        DeviceType type = backend.call(backend.api().getDeviceType(sn)).value.getData();
        DeviceEvent event = new DeviceEvent();
        event.setName(type.getName());
        event.setSn(sn);
        event.setTypeId(type.getId());
        event.setTypeCode(type.getCode());
        backend.call(backend.api().doBindDevice(event));
        // The account is new in each test, so the device just bound is the first in its list; its
        // id is needed for the address and state calls.
        int id = backend.call(backend.api().getDeviceList()).value.getData().get(0).getId();
        BindBluetoothEvent address = new BindBluetoothEvent();
        address.setAndroidUuid(StandInChair.getMac());
        backend.call(backend.api().doBindBluetooth(id, address));
        backend.call(backend.api().editDeviceState(id));
    }

    private <T extends Activity> T open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        opened.add(controller);
        // setTasks replaces the whole list, so the screen opened last is the one BleHelper finds
        // on top.
        onTop(controller.get());
        return controller.get();
    }

    /** The system's answer to getRunningTasks, which BleHelper asks for the screen on top. */
    private static void onTop(Activity activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    /** Runs the main looper's clock on until done holds, for at most 15 s of real time. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Each pass sleeps 50 ms of real time and advances looper time by 100 ms, so 300 passes
        // give at most 15 s of real time and 30 s of looper time. The loop returns quietly on
        // timeout, which is why callers assert after it.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static boolean toasted(Activity activity, int id) {
        // Matches the text of any toast shown so far.
        return ShadowToast.showedToast(activity.getString(id));
    }

    private MainXRActivity reconnected() throws InterruptedException {
        MainXRActivity main = open(MainXRActivity.class);
        // Opening the main screen starts the reconnect, and the success toast marks its end.
        idleUntil(() -> toasted(main, R.string.device_success));
        assertTrue(toasted(main, R.string.device_success));
        return main;
    }

    @Test
    public void mainScreenReconnectsTheBoundChair() throws Exception {
        boundChair(StandInChair.getSerial());
        MainXRActivity main = reconnected();
        assertEquals(StandInChair.getSerial(), AppUtil.getSerialNo());
        assertTrue(DataManager.getInstance().isConnectSuccess());
        assertNotNull(BleHelper.getBleDevice());
        assertEquals(StandInChair.getName(), DataManager.getInstance().getDeviceName());
        assertFalse(main.isFinishing());
    }

    @Test
    public void chairOfAnotherSerialNumberIsDroppedForTheDeviceList() throws Exception {
        // This serial differs from StandInChair's, so the chair found at the bound address reports
        // a different one.
        boundChair("628X000000000099");
        MainXRActivity main = open(MainXRActivity.class);
        idleUntil(() -> toasted(main, R.string.ble_error_sn));
        assertTrue(toasted(main, R.string.ble_error_sn));
        // The mismatch sends the user to AddDeviceActivity and leaves no chair connected.
        assertEquals(AddDeviceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(BleManager.getInstance().getAllConnectedDevice().isEmpty());
        assertFalse(DataManager.getInstance().isConnectSuccess());
    }

    /** The view of the shown dialog fragment that has this view. */
    private static View dialogView(FragmentActivity activity, int id) {
        // Returns the root view of the first added dialog fragment whose view holds id, or null
        // otherwise, so callers can poll with it and then find the view inside.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isAdded() && fragment.getView() != null
                    && fragment.getView().findViewById(id) != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void losingTheChairClosesItsScreensAndBluetoothOffIsToldOf() throws Exception {
        boundChair(StandInChair.getSerial());
        MainXRActivity main = reconnected();
        EngineeringModeActivity engineering = open(EngineeringModeActivity.class);

        StandInChair.setInRange(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(engineering.isFinishing());
        assertFalse(main.isFinishing());
        assertFalse(DataManager.getInstance().isConnectSuccess());
        assertEquals(null, BleHelper.getBleDevice());
        // without a chair, the Wi-Fi icon offers to bind one
        main.findViewById(R.id.iv_wifi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The prompt is found by the tag AppUtil shows it under, and is told apart by its title
        // text.
        DialogFragment prompt = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AppUtil");
        assertEquals(main.getString(R.string.home_prompt),
                ((TextView) prompt.getDialog().findViewById(R.id.tv_dialog_title)).getText().toString());

        // Bluetooth being off is a separate case from the chair leaving range, with its own toast.
        StandInChair.setBluetoothEnabled(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toasted(main, R.string.device_disconnected));
    }

    @Test
    public void chairWifiIsSetUpFromThePrompt() throws Exception {
        boundChair(StandInChair.getSerial());
        MainXRActivity main = reconnected();
        // the prompt of a chair without Wi-Fi shows as the home screen starts with the chair
        // linked (its first chance a second after connecting comes before the chair's next status)
        ActivityController<?> controller = opened.get(0);
        // The first chance to show the prompt passes before the chair reports. The test therefore
        // waits for the flag, then takes the screen through stop and restart to reach the start
        // path that shows the prompt.
        idleUntil(() -> DataManager.getInstance().isShowGoToWifi());
        controller.pause().stop().restart().resume();
        idleUntil(() -> dialogView(main, R.id.tv_goto_wifi) != null);
        dialogView(main, R.id.tv_goto_wifi).findViewById(R.id.tv_goto_wifi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View form = dialogView(main, R.id.tv_wifi_complete);
        // This flag is set once the go-to-Wi-Fi button is pressed, and the success path clears it
        // again.
        assertTrue(PreferenceUtil.newInstance().getBooleanValue("show_wifi_dialog", false));
        // the empty form makes no packets
        MainSession.nextTap();
        form.findViewById(R.id.tv_wifi_complete).performClick();
        MainSession.nextTap();
        ((EditText) form.findViewById(R.id.et_wifi_name)).setText("HomeNet");
        ((EditText) form.findViewById(R.id.et_wifi_password)).setText("secret12");
        form.findViewById(R.id.tv_wifi_complete).performClick();

        // the packets go 3 s later; the chair's state is read from 11 s on
        idleUntil(() -> dialogView(main, R.id.tv_wifi_ok_china) != null);
        assertNotNull(dialogView(main, R.id.tv_wifi_ok_china));
        assertTrue(PreferenceUtil.newInstance().getBooleanValue("is_wifi_success", false));
        assertFalse(PreferenceUtil.newInstance().getBooleanValue("show_wifi_dialog", true));
        // The Wi-Fi index the chair now reports, read back through MassageArmchair.
        assertEquals("0D", MassageArmchair.getInstance().getWifiIndex());
    }

    /** The answers the firmware check of About us gets. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<BaseResponse<UpdateDeviceCheckBean>> firmwareAnswers() {
        // The list is synchronized because the hook adds to it from whichever thread delivers the
        // answer, while the test thread polls its size.
        List<BaseResponse<UpdateDeviceCheckBean>> answers = Collections.synchronizedList(new ArrayList<>());
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) -> {
            // Only the observer whose class name holds AboutUsPresenterImpl$deviceUpdateCheck is
            // wrapped; every other subscription gets its own observer back.
            if (!observer.getClass().getName().contains("AboutUsPresenterImpl$deviceUpdateCheck")) {
                return observer;
            }
            Observer inner = observer;
            return new Observer() {
                @Override public void onSubscribe(Disposable d) { inner.onSubscribe(d); }
                // Records each answer before passing it on, so the list holds it by the time the
                // presenter acts on it.
                @Override public void onNext(Object value) {
                    answers.add((BaseResponse<UpdateDeviceCheckBean>) value);
                    inner.onNext(value);
                }
                @Override public void onError(Throwable e) { inner.onError(e); }
                @Override public void onComplete() { inner.onComplete(); }
            };
        });
        return answers;
    }

    @Test
    public void firmwareOfTheConnectedChairIsChecked() throws Exception {
        // The hook is installed before the first About us screen opens, so no firmware answer is
        // missed.
        List<BaseResponse<UpdateDeviceCheckBean>> answers = firmwareAnswers();
        boundChair(StandInChair.getSerial());
        // before any chair is connected there is no serial number to check
        AboutUsActivity about = open(AboutUsActivity.class);
        // With no chair connected yet, the answer to this check carries errCode 2071 instead of 0.
        about.findViewById(R.id.item_device).performClick();
        StubBackend.await(() -> answers.size() == 1);
        assertEquals("2071", answers.get(0).getErrCode());

        // Connecting the chair gives the next check the chair's serial number to send.
        reconnected();
        about = open(AboutUsActivity.class);
        about.findViewById(R.id.item_device).performClick();
        StubBackend.await(() -> answers.size() == 2);
        assertEquals("0", answers.get(1).getErrCode());
        assertEquals(0, answers.get(1).getData().getCenterResult().getIsNeedUpgrade());
        assertEquals(StandInChair.getVersion(), answers.get(1).getData().getCenterResult().getCurrentVersion());
        String upToDate = about.getString(R.string.last_version);
        StubBackend.await(() -> ShadowToast.showedToast(upToDate));
        assertTrue(ShadowToast.showedToast(upToDate));

        // With this property set, the check is expected to toast the version it names. The
        // property is cleared before the assertion, so a failed assertion leaves no property
        // behind.
        System.setProperty("project628.server.firmware", "V1.1.0");
        about.findViewById(R.id.item_device).performClick();
        StubBackend.await(() -> ShadowToast.showedToast("V1.1.0"));
        System.clearProperty("project628.server.firmware");
        assertTrue(ShadowToast.showedToast("V1.1.0"));
    }
}
