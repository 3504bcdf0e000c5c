/*
 * Checks the device screens, AddDeviceActivity and the info and rename screens, against a
 * StubBackend and the StandInChair Bluetooth device. start resets the app, signs a user up,
 * switches Bluetooth on and denies camera and location, so each flow has to ask and allow() grants
 * through onRequestPermissionsResult. Screens are built with open, which keeps their controllers
 * so stop can destroy them and drop any BLE connection. Chairs are bound with bind straight on the
 * server, and helpers such as scan, tapToConnect and pickTheChair play the user's part in the QR,
 * permission, GPS and pick-list steps, with the looper moved by idleFor and idleUntil.
 */
package com.melrirex.project628all.ui.setting.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.StandInChair;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.Device;
import com.melrirex.project628all.bean.DeviceType;
import com.melrirex.project628all.bean.event.BindBluetoothEvent;
import com.melrirex.project628all.bean.event.DeviceEvent;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.network.StubBackend;
import com.melrirex.project628all.ui.main.MainSession;
import com.melrirex.project628all.ui.main.MainXRActivity;
import com.melrirex.project628all.ui.setting.device.add.AddDeviceActivity;
import com.melrirex.project628all.ui.setting.device.info.DeviceInfoActivity;
import com.melrirex.project628all.ui.setting.device.info.EditDeviceNameActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.bingoogolapple.qrcode.QRCodeScanActivity;

/**
 * The device list (54), adding a chair by its QR code (55), connecting to it (56) and its info,
 * name and removal (57-59), from AddDeviceActivity with the stub server and the stand-in chair.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    private StubBackend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        // Clears the app state left by earlier tests before a new user is signed up.
        MainSession.resetApp();
        backend = new StubBackend();
        backend.signUp("13800000061", "secret");
        StandInChair.setBluetoothEnabled(true);
        // Both permissions start denied so every flow has to request them, and allow() can check
        // that request.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The screens a test opened, closed after it: their observers would hear the next test's chair. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * setup takes the screen through create, start and resume; the controller is kept so stop can
     * destroy it.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void stop() throws Exception {
        // Screens are destroyed first, then every BLE connection is dropped and BleHelper's device
        // cleared, so the next test starts unconnected.
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
        BleManager.getInstance().disconnectAllDevice();
        BleHelper.setBleDevice(null);
        backend.stop();
    }

    /** Binds the chair of this serial number to the user, as adding it by its code does; its id. */
    private int bind(String sn) throws InterruptedException {
        // The type is looked up from the serial number, and the bind event carries its name, id
        // and code as the add-by-code flow does.
        DeviceType type = backend.call(backend.api().getDeviceType(sn)).value.getData();
        DeviceEvent event = new DeviceEvent();
        event.setName(type.getName());
        event.setSn(sn);
        event.setTypeId(type.getId());
        event.setTypeCode(type.getCode());
        backend.call(backend.api().doBindDevice(event));
        List<Device> devices = devices();
        // The id is taken from the last device in the server's list, the one this bind added.
        return devices.get(devices.size() - 1).getId();
    }

    private List<Device> devices() throws InterruptedException {
        return backend.call(backend.api().getDeviceList()).value.getData();
    }

    /** The system's answer to getRunningTasks, which BleHelper asks for the screen on top. */
    private static void onTop(Activity activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Sets a single running task whose top activity is this screen.
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper's clock on until done holds, for at most five seconds of it. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 50 rounds of 10 ms real sleep and 100 ms of looper time give 5 seconds of looper
        // clock; the sleep lets background threads run. It returns quietly when time runs out, so
        // callers assert afterwards.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idleFor(100);
        }
    }

    /**
     * Checks whether any toast with this text was shown, not only the latest one.
     */
    private static boolean toasted(Activity activity, int id) {
        return ShadowToast.showedToast(activity.getString(id));
    }

    private AddDeviceActivity openDeviceList(int items) throws InterruptedException {
        AddDeviceActivity activity = open(AddDeviceActivity.class, null);
        onTop(activity);
        RecyclerView list = activity.findViewById(R.id.recycle_view_add_device);
        // Both counts must match: the adapter's holds the data, and the child count holds only
        // rows that have been laid out.
        StubBackend.await(() -> list.getAdapter().getItemCount() == items && list.getChildCount() == items);
        assertEquals(items, list.getChildCount());
        return activity;
    }

    private static View item(Activity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.recycle_view_add_device);
        // Child index stands for adapter position only while every row is laid out from the top,
        // as the small lists here are.
        return list.getChildAt(position).findViewById(id);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    /** The person allows the permission the screen asked for. */
    private void allow(Activity activity, String permission) {
        // The screen's last request must be for this permission; Robolectric does not deliver the
        // answer, so the grant is recorded and onRequestPermissionsResult is called by hand, then
        // idling runs what the screen does next.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(permission);
        activity.onRequestPermissionsResult(request.requestCode, new String[]{permission},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The person types the code where the camera picture would be, and the result comes back. */
    private void scan(AddDeviceActivity activity, String code) {
        // The screen must have started the QR scanner; the code is typed into its text field and
        // done is tapped in place of a camera picture.
        Intent scanIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodeScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        QRCodeScanActivity scanner = Robolectric.buildActivity(QRCodeScanActivity.class, scanIntent).setup().get();
        ((EditText) scanner.findViewById(R.id.bga_qrcode_et_code)).setText(code);
        scanner.findViewById(R.id.bga_qrcode_btn_done).performClick();
        assertTrue(scanner.isFinishing());
        // The scanner's result goes back to the list screen by hand, as the framework would on a
        // device.
        shadowOf(activity).receiveResult(scanIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void boundChairsAreListedAndAScannedOneIsAdded() throws Exception {
        // a 628D chair of the user is not one this screen lists
        bind("628D000000000005");
        // Only one row is listed, the add row, because the 628D chair is not one this screen
        // shows.
        AddDeviceActivity activity = openDeviceList(1);
        assertEquals(activity.getString(R.string.title_add_device), title(activity));

        item(activity, 0, R.id.iv_device_add).performClick();
        allow(activity, Manifest.permission.CAMERA);
        scan(activity, "https://device.example/bind?sn=628X000000000007&model=628X");
        StubBackend.await(() -> toasted(activity, R.string.toast_add_success));
        assertTrue(toasted(activity, R.string.toast_add_success));
        RecyclerView list = activity.findViewById(R.id.recycle_view_add_device);
        StubBackend.await(() -> list.getChildCount() == 2);
        // After the add, the new 628X chair is first with the add row after it, and the title
        // changes to title_select_device.
        assertEquals("628X", ((TextView) item(activity, 0, R.id.tv_bluetooth_name)).getText().toString());
        assertEquals(activity.getString(R.string.title_select_device), title(activity));
        // The server now holds two devices: the 628D chair and the new 628X one.
        assertEquals(2, devices().size());

        // a 628R chair's code is refused here and not bound
        item(activity, 1, R.id.iv_device_add).performClick();
        // No permission step is needed this time, since the camera was granted above.
        scan(activity, "https://device.example/bind?sn=628R000000000008");
        StubBackend.await(() -> toasted(activity, R.string.invalid_qr_code));
        assertTrue(toasted(activity, R.string.invalid_qr_code));
        assertEquals(2, devices().size());
    }

    /** Taps the chair's item and lets the screen scan: location allowed, GPS switched on in settings. */
    private void tapToConnect(AddDeviceActivity activity) {
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS starts off so the screen has to show its GPS dialog after location is allowed.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        item(activity, 0, R.id.iv_device_item).performClick();
        allow(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        AlertDialog gps = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.gpsNotifyMsg), ((TextView) gps.findViewById(android.R.id.message)).getText().toString());
        gps.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings;
        // Other screens may have been started first, so they are skipped until the
        // location-settings one; if none is left, settings is null and the check throws.
        do {
            settings = shadowOf(activity).getNextStartedActivity();
        } while (!Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(settings.getAction()));
        // GPS is on again before the settings screen's result comes back, so the screen sees it on
        // when the result arrives.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idleFor(600);
    }

    /** Picks the chair in the scan's list and confirms. */
    private static void pickTheChair() throws InterruptedException {
        Dialog list = ShadowDialog.getLatestDialog();
        // The device list is the last child of the dialog's header layout; its first row must show
        // the chair's name.
        ListView devices = (ListView) ((ViewGroup) list.findViewById(R.id.loAlertHeader)).getChildAt(((ViewGroup) list.findViewById(R.id.loAlertHeader)).getChildCount() - 1);
        assertEquals(StandInChair.getName(), ((TextView) devices.getChildAt(0).findViewById(R.id.show_every_device)).getText().toString());
        devices.getChildAt(0).findViewById(R.id.show_every_device).performClick();
        ((ViewGroup) list.findViewById(R.id.loAlertButtons)).getChildAt(1).performClick();
        idleFor(500);
    }

    @Test
    public void pickedChairIsConnectedAndItsMainScreenOpens() throws Exception {
        int id = bind(StandInChair.getSerial());
        // Two rows: the bound chair and the add row.
        AddDeviceActivity activity = openDeviceList(2);
        tapToConnect(activity);
        pickTheChair();
        idleUntil(() -> toasted(activity, R.string.device_success));
        assertTrue(toasted(activity, R.string.device_success));
        // The server marks the device with status "1" once it is connected; the wait catches the
        // interrupt to fit a BooleanSupplier.
        StubBackend.await(() -> {
            try {
                return "1".equals(devices().get(0).getStatus());
            } catch (InterruptedException e) {
                return false;
            }
        });
        Device device = devices().get(0);
        // The chair's MAC address is stored on the server as android_uuid for the bound id.
        assertEquals(StandInChair.getMac(), device.getAndroid_uuid());
        assertEquals("1", device.getStatus());
        assertEquals(id, device.getId());

        // The main screen is opened three seconds after the connection, and the device list
        // finishes.
        idleFor(3000);
        assertEquals(MainXRActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The connection also saves the type code, the serial number and link_ble_success locally.
        assertEquals("628X", AppUtil.getTypeCode());
        assertEquals(StandInChair.getSerial(), AppUtil.getSerialNo());
        assertTrue(PreferenceUtil.newInstance().getBooleanValue("link_ble_success", false));
    }

    @Test
    public void chairOfAnotherSerialNumberIsRefused() throws Exception {
        // The bound serial number differs from the chair's own, so the connection has to be
        // refused.
        bind("628X000000000099");
        AddDeviceActivity activity = openDeviceList(2);
        tapToConnect(activity);
        pickTheChair();
        // The refusal is a dialog tagged "AddDeviceActivity" with ble_error_sn; nothing stays
        // connected and no address is stored on the server.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("AddDeviceActivity") != null);
        DialogFragment error = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddDeviceActivity");
        assertNotNull(error);
        assertEquals(activity.getString(R.string.ble_error_sn),
                ((TextView) error.getDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        assertTrue(BleManager.getInstance().getAllConnectedDevice().isEmpty());
        assertEquals("", devices().get(0).getAndroid_uuid());
    }

    /**
     * Kept so the info screen's result can be handed back to the list screen after a delete.
     */
    private Intent infoIntent;

    private DeviceInfoActivity openInfo(AddDeviceActivity activity) {
        item(activity, 0, R.id.iv_device_setting).performClick();
        infoIntent = shadowOf(activity).getNextStartedActivity();
        return open(DeviceInfoActivity.class, infoIntent);
    }

    /**
     * Idling first lets the dialog fragment be added; the screens tag it with their own simple
     * class name.
     */
    private static void confirm(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.getClass().getSimpleName());
        dialog.getDialog().findViewById(R.id.tv_dialog_sure).performClick();
    }

    @Test
    public void aChairIsRenamedAndRemoved() throws Exception {
        bind("628X000000000007");
        AddDeviceActivity activity = openDeviceList(2);
        DeviceInfoActivity info = openInfo(activity);
        assertEquals("628X", ((TextView) info.findViewById(R.id.tv_bluetooth_name)).getText().toString());
        assertEquals(info.getString(R.string.not_connected), ((TextView) info.findViewById(R.id.tv_device_bluetooth)).getText().toString());
        assertEquals("628X000000000007", ((TextView) info.findViewById(R.id.tv_device_sn)).getText().toString());

        // renaming: an emptied name can't be confirmed
        info.findViewById(R.id.tv_bluetooth_name).performClick();
        Intent renameIntent = shadowOf(info).getNextStartedActivity();
        EditDeviceNameActivity rename = open(EditDeviceNameActivity.class, renameIntent);
        EditText name = rename.findViewById(R.id.et_text);
        // An empty name makes the confirm button unclickable, so an empty rename can't be sent.
        name.setText("");
        assertFalse(rename.findViewById(R.id.tv_right).isClickable());
        name.setText("Living room");
        rename.findViewById(R.id.tv_right).performClick();
        StubBackend.await(rename::isFinishing);
        assertEquals("Living room", devices().get(0).getName());
        // The renamed value reaches the info screen only through the rename screen's result.
        shadowOf(info).receiveResult(renameIntent, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        assertEquals("Living room", ((TextView) info.findViewById(R.id.tv_bluetooth_name)).getText().toString());

        info.findViewById(R.id.tv_device_delete).performClick();
        confirm(info);
        StubBackend.await(info::isFinishing);
        assertTrue(toasted(info, R.string.delete_success));
        assertTrue(devices().isEmpty());
        // Handing the delete's result back makes the list reload, leaving only the add row.
        shadowOf(activity).receiveResult(infoIntent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        RecyclerView list = activity.findViewById(R.id.recycle_view_add_device);
        StubBackend.await(() -> list.getChildCount() == 1);
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void chairWithItsAddressConnectsByItselfAndCannotBeRemovedWhileConnected() throws Exception {
        int id = bind(StandInChair.getSerial());
        BindBluetoothEvent address = new BindBluetoothEvent();
        address.setAndroidUuid(StandInChair.getMac());
        // With the address stored for this id, the scan finds the chair by it and shows no list to
        // pick from.
        backend.call(backend.api().doBindBluetooth(id, address));
        AddDeviceActivity activity = openDeviceList(2);
        tapToConnect(activity);
        // found by its stored address: no list to pick from
        idleUntil(() -> toasted(activity, R.string.device_success));
        assertTrue(toasted(activity, R.string.device_success));
        idleFor(3000);

        AddDeviceActivity again = openDeviceList(2);
        // A connected chair shows the ic_mine_device_on link icon in the reopened list.
        assertEquals(R.mipmap.ic_mine_device_on,
                shadowOf(((android.widget.ImageView) item(again, 0, R.id.iv_device_link)).getDrawable()).getCreatedFromResId());
        DeviceInfoActivity info = openInfo(again);
        assertEquals(StandInChair.getName(), ((TextView) info.findViewById(R.id.tv_device_bluetooth)).getText().toString());
        info.findViewById(R.id.tv_device_delete).performClick();
        confirm(info);
        // A connected chair can't be removed: the device_unable_delete toast shows, the info
        // screen stays open and the server keeps the device.
        assertTrue(toasted(info, R.string.device_unable_delete));
        assertFalse(info.isFinishing());
        assertEquals(1, devices().size());
    }
}
