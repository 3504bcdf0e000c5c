/*
 * Shows the user's registered devices from the server, adds a new one by QR scan, and connects to
 * a chosen device over BLE through FastBle. Tapping a registered device either rescans and
 * auto-connects to the Bluetooth address stored in its android_uuid, or opens a picker dialog of
 * scanned devices when none is stored. After connecting, two commands are sent and a 10 second
 * timer waits for a serial number on the LiveEventBus channel. A matching serial binds the device
 * and opens a main screen chosen by type code; a mismatch or timeout shows a retry dialog. The
 * fields sn, newTypeCode, deviceId, currentDevice and isAutoConnect are set on item click and read
 * later by the scan, connection and bus callbacks.
 */
package com.melrirex.project628all.ui.setting.device.add;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.QRCodeScanActivity;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.AddDeviceAdapter;
import com.melrirex.project628all.adapter.BluetoothDeviceAdapter;
import com.melrirex.project628all.app.AppManager;
import com.melrirex.project628all.bean.Device;
import com.melrirex.project628all.bean.DeviceType;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.cache.GlobalCacheKt;
import com.melrirex.project628all.constant.PermissionConstantsKt;
import com.melrirex.project628all.database.DataManager;
import com.melrirex.project628all.project_8602.Main8602Activity;
import com.melrirex.project628all.ui.account.login.LoginActivity;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.main.MainDActivity;
import com.melrirex.project628all.ui.main.MainXRActivity;
import com.melrirex.project628all.ui.setting.ISettingView;
import com.melrirex.project628all.ui.setting.SettingPresenterImpl;
import com.melrirex.project628all.ui.setting.device.bluetooth.BluetoothPresenterImpl;
import com.melrirex.project628all.ui.setting.device.bluetooth.IBluetoothView;
import com.melrirex.project628all.ui.setting.device.info.DeviceInfoActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.Constants;
import com.melrirex.project628all.util.DensityUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.NetworkUtil;
import com.melrirex.project628all.util.PreferenceUtil;
import com.melrirex.project628all.util.uikit.CollectDataUtil;
import com.melrirex.project628all.widget.CustomDialogFragment;
import com.melrirex.project628all.widget.alertview.AlertView;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 添加设备
 */
public class AddDeviceActivity extends BaseActivity
        implements IAddDeviceView, IBluetoothView, ISettingView, View.OnClickListener {

    private static final String TAG = AddDeviceActivity.class.getSimpleName();

    /**
     * The GPS code tags the return from the system location settings, and the location code tags
     * the runtime request answered in onRequestPermissionsResult. SCAN_REQUEST_CODE serves twice:
     * once as the PermissionGen camera request code and once as the QR scanner's activity request
     * code.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;

    /** 扫描请求码 */
    private static final int SCAN_REQUEST_CODE = 100;

    /**
     * Set in initData and read in initView to build the picker dialog's strings, so initData must
     * run before initView.
     */
    private Resources mResources;

    /** 进度条 */
    private KProgressHUD kProgressHUD;

    private AddDevicePresenterImpl addDevicePresenter;
    private BluetoothPresenterImpl bluetoothPresenter;
    private SettingPresenterImpl settingPresenter;

    private DataManager dataManager;
    private BleManager bleManager;
    private BleHelper bleHelper;
    private PreferenceUtil preferenceUtil;

    /**
     * Registered devices kept after type filtering, always followed by one empty BleDevice.
     * Positions sent back from DeviceInfoActivity index straight into this list.
     */
    private List<BleDevice> bleDeviceList = new ArrayList<>();
    /**
     * adapter feeds the RecyclerView of registered devices. deviceAdapter feeds the ListView
     * inside the picker dialog that lists live scan results.
     */
    private AddDeviceAdapter adapter;
    private BluetoothDeviceAdapter deviceAdapter;
    private AlertView alertView;

    /**
     * Created in onConnectSuccess only while null, and set back to null by cancelThisTimer or by
     * its own timeout when no serial arrived.
     */
    private CountDownTimer countDownTimer = null;

    /**
     * currentDevice is the registered entry last tapped. sn holds its serial after
     * AppUtil.getSerialNumber, for comparison with the serial received after connecting.
     * newTypeCode later picks the main screen.
     */
    private BleDevice currentDevice;
    private String sn = "";
    private String newTypeCode;

    /**
     * Non-null while the retry dialog is up, so repeated failures do not stack dialogs. Either
     * dialog button clears it.
     */
    private CustomDialogFragment dialogFragment = null;

    /**
     * deviceId stays -1 until an entry is tapped. isAutoConnect picks address matching (true) or
     * the picker dialog (false) in onScanning. isFindDevice records that the address match
     * happened, which onScanFinished checks.
     */
    private Handler myHandler;
    private int deviceId = -1;
    private boolean isAutoConnect = false;
    private boolean isFindDevice = false;

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        titleBar.setTitleColor(R.color.color_white);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_add_device;
    }

    @Override
    public void initData() {
        super.initData();
        mResources = getResources();
        // The Handler is created on the UI thread here, so mRunnable's 200 ms polls also run on
        // that thread.
        myHandler = new Handler();

        bleManager = BleManager.getInstance();

        bleHelper = BleHelper.getInstance(this);
        dataManager = DataManager.getInstance();
        preferenceUtil = PreferenceUtil.newInstance();

        addDevicePresenter = new AddDevicePresenterImpl(this, this);
        bluetoothPresenter = new BluetoothPresenterImpl(this, this);
        settingPresenter = new SettingPresenterImpl(this, this);

        // The observer is bound to this activity's lifecycle, so serial numbers posted on this
        // channel reach serialNumberObserver only while the screen exists.
        LiveEventBus.get().with("bus_serial_number_add_device", String.class).observe(this, serialNumberObserver);
    }

    @Override
    public void initView(int i) {
        super.initView(i);
        // Order matters: the HUD, both adapters and the picker dialog must exist before any scan
        // callback, because onScanning and the dialog callback use them without null checks
        // (except the HUD).
        deviceAdapter = new BluetoothDeviceAdapter(this);
        kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);

        adapter = new AddDeviceAdapter(this);

        RecyclerView mRecyclerView = findViewById(R.id.recycle_view_add_device);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The picker dialog is built once. Its callback position selects the action: -1 stops the
        // scan and closes it; -2 clears the list and rescans with isRefresh true, so no scanning
        // HUD appears; any other value connects a selected device.
        if (null == alertView) {
            alertView = new AlertView(mResources.getString(R.string.device_list),
                    null,
                    mResources.getString(R.string.dialog_cancel),
                    new String[]{mResources.getString(R.string.dialog_sure)},
                    null, this,
                    AlertView.Style.Alert, mResources.getString(R.string.refresh),
                    (o, position) -> {
                        if (-1 == position) {
                            bleManager.cancelScan();
                            deviceAdapter.clearScanDevice();
                            hideProgress();
                            alertView.dismiss();
                        } else if (-2 == position) {
                            deviceAdapter.clearScanDevice();
                            bleManager.cancelScan();

                            // Forcing picker mode makes the refreshed scan fill the dialog list
                            // instead of matching a stored address.
                            isAutoConnect = false;
                            toScanDevice(true);
                        } else {
                            // Only the first selected device that is not already connected is
                            // used, thanks to the break below. If every selected device is already
                            // connected, isSelect is still true, so nothing happens and no toast
                            // is shown.
                            boolean isSelect = false;
                            for (BleDevice bleDevice : deviceAdapter.getDeviceList()) {
                                if (bleDevice.isSelected()) {
                                    isSelect = true;

                                    // 已连接的设备跳过，继续查找其他选中的设备
                                    if (bleManager.isConnected(bleDevice)) {
                                        continue;
                                    }

                                    bleManager.cancelScan();

                                    showProgress(R.string.device_linking);
                                    alertView.dismiss();

                                    // Existing links are dropped in both the BLE manager and the
                                    // list adapter, so just one device is connected when connect
                                    // runs.
                                    bleManager.disconnectAllDevice();
                                    adapter.disconnectAllDevice();

                                    connect(bleDevice);

                                    break;
                                }
                            }
                            if (!isSelect) {
                                showToast(R.string.please_select);
                            }
                        }
                    });
            ListView lv = new ListView(this);
            lv.setAdapter(deviceAdapter);
            lv.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Fixes the list inside the dialog at 200 dp high, converted to pixels for the screen
            // density.
            lv.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(this, 200.0F)));
            alertView.addExtView(lv);
        }

        adapter.setListener(new AddDeviceAdapter.OnItemClickListener() {
            @Override
            public void onAddItemClick(int position) {
                // The camera permission is only requested when the isM flag is set and it is not
                // yet granted. On grant, the PermissionGen callback onPermissionSuccess opens the
                // scanner; otherwise the scanner opens at once.
                if (PermissionConstantsKt.isM && ContextCompat.checkSelfPermission(AddDeviceActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    PermissionGen.with(AddDeviceActivity.this)
                            .addRequestCode(SCAN_REQUEST_CODE)
                            .permissions(Manifest.permission.CAMERA)
                            .request();
                } else {
                    startScanActivity();
                }
            }

            @Override
            public void onDeviceItemClick(int position, BleDevice bleDevice) {
                // currentDevice is assigned before the click throttle, so even a throttled click
                // changes it while leaving sn, newTypeCode and deviceId as they were.
                currentDevice = bleDevice;
                if (!AppUtil.isNormalClick()) return;

                sn = AppUtil.getSerialNumber(bleDevice.getSn());
                newTypeCode = bleDevice.getType_code();
                deviceId = bleDevice.getId();

                LogUtil.i(TAG, "onDeviceItemClick --- bleDevice = " + bleDevice);
                LogUtil.i(TAG, "onDeviceItemClick --- sn = " + sn);
                LogUtil.i(TAG, "onDeviceItemClick --- newTypeCode = " + newTypeCode);
                LogUtil.i(TAG, "onDeviceItemClick --- deviceId = " + deviceId);

                // The tap is refused with a toast only when the device already connected has the
                // same address as the entry's android_uuid and the stored id equals the entry's
                // id. Example: connected address equals the uuid and both ids are 5, so no
                // reconnect happens.
                if (BleHelper.getBleDevice() != null
                        && !TextUtils.isEmpty(bleDevice.getAndroid_uuid())
                        && dataManager.getBleDevice() != null
                        && dataManager.getBleDevice().getDevice() != null) {
                    LogUtil.i(TAG, "onDeviceItemClick --- dataManager.getBleDevice().getDevice().toString() = "
                            + dataManager.getBleDevice().getDevice().toString());
                    LogUtil.i(TAG, "onDeviceItemClick --- dataManager.getDeviceId() = "
                            + dataManager.getDeviceId());

                    if (bleDevice.getAndroid_uuid().equals(dataManager.getBleDevice().getDevice().getAddress())
                            && deviceId == dataManager.getDeviceId()) {
                        showToast(mResources.getString(R.string.has_connected));
                        return;
                    }
                }

                LogUtil.i(TAG, "onDeviceItemClick --- bleDevice.getAndroid_uuid() = " + bleDevice.getAndroid_uuid());

                // An entry with a stored address is found by matching during the scan. One without
                // opens the picker dialog for the user to choose.
                isAutoConnect = !TextUtils.isEmpty(bleDevice.getAndroid_uuid());

                // When BleHelper still holds a device, the scan waits: every link is dropped, then
                // mRunnable polls every 200 ms until BleHelper reports no device and only then
                // calls beginScan.
                if (null == BleHelper.getBleDevice()) {
                    beginScan();
                } else {
                    showLoading();
                    bleManager.disconnectAllDevice();

                    myHandler.postDelayed(mRunnable, 200);
                }
            }

            @Override
            public void onDeviceSettingClick(int position, BleDevice bleDevice) {
                currentDevice = bleDevice;

                LogUtil.i(TAG, "onDeviceSettingClick --- position = " + position);
                LogUtil.i(TAG, "onDeviceSettingClick --- device = " + bleDevice);
                LogUtil.i(TAG, "onDeviceSettingClick --- dataManager.getDeviceName() = " + dataManager.getDeviceName());

                // Passes the list position and entry to the info screen. Its edit or delete result
                // comes back in onActivityResult under REQUEST_CODE_EDIT_DEVICE_INFO, which uses
                // this position and currentDevice.
                Intent intent = new Intent(AddDeviceActivity.this, DeviceInfoActivity.class);
                Bundle bundle = new Bundle();

                bundle.putInt("position", position);
                bundle.putParcelable("bleDevice", bleDevice);
                intent.putExtras(bundle);

                startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_DEVICE_INFO);
            }
        });

        // The server list arrives later in getDeviceListSuccess or getDeviceListFailure. When the
        // network state is -1, the list is shown at once with only the trailing empty entry and
        // the add-device title.
        addDevicePresenter.getDeviceList();

        if (-1 == NetworkUtil.getNetworkState(this)) {
            titleBar.setTitleText(R.string.title_add_device);
            bleDeviceList.add(new BleDevice());
            adapter.setData(bleDeviceList);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        titleBar.setBackOnListener(this);
    }

    private void startScanActivity() {
        // Passes the current language mode to the scanner. The scanned text comes back in the
        // "CaptureIsbn" extra under SCAN_REQUEST_CODE.
        Intent scanIntent = new Intent(this , QRCodeScanActivity.class);
        scanIntent.putExtra("languageMode", AppUtil.getLanguageMode());
        startActivityForResult(scanIntent, SCAN_REQUEST_CODE);
    }

    /**
     * serialNumber
     */
    private Observer<String> serialNumberObserver = serialNumber -> {

        // Empty values are only logged. Only the first serial after a scan starts is handled,
        // because isGetSerialNumber is reset to false in onScanStarted and set true here.
        if (TextUtils.isEmpty(serialNumber)) {
            LogUtil.i(TAG, "serialNumberObserver --- serialNumber == null ");
        } else {
            if (!dataManager.isGetSerialNumber()) {
                LogUtil.i(TAG, "serialNumberObserver ---" + "连接成功" + "--- serialNumber = " + serialNumber);

                // Stopping the timer here keeps its timeout from later opening the retry dialog
                // over a successful connection.
                hideProgress();
                cancelThisTimer();

                // Reads the device stored by onConnectSuccess, so this observer relies on that
                // callback having run first.
                BleDevice bleDevice = dataManager.getBleDevice();
                LogUtil.i(TAG, "serialNumberObserver ---" + "连接成功" + "--- bleDevice = " + bleDevice);

                dataManager.setGetResult(true);
                dataManager.setGetSerialNumber(true);

                dataManager.setDeviceName(bleDevice.getDeviceName());

                // Example: the tapped entry's sn is "A1". A received "A1" binds the address under
                // deviceId, runs the version step and opens the main screen. A received "B2" drops
                // the link and shows the retry dialog.
                if (sn.equals(serialNumber)) {
                    bleDevice.setSelected(false);
                    bluetoothPresenter.bindBluetooth(deviceId, bleDevice.getDevice().getAddress());

                    showToast(R.string.device_success);

                    AppUtil.doCenterVersion(sn);

                    toMainActivity();

                } else {
                    LogUtil.i(TAG, "serialNumberObserver ---" + "序列号不一致" + "--- LinkBle");
                    disConnectedDialog();
                }
            }
        }
    };

    /**
     * Keeps rescheduling itself every 200 ms while BleHelper still reports a device. Example: if
     * the old link takes 500 ms to drop, runs at 200 and 400 ms repost, and the run at 600 ms
     * starts the scan. removeCallbacks then clears any post still pending.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (null == BleHelper.getBleDevice()) {
                beginScan();
                myHandler.removeCallbacks(mRunnable);
            } else {
                myHandler.postDelayed(mRunnable, 200);
            }
        }
    };

    private void toMainActivity() {
        showLoading();

        // The old type code is read before newTypeCode replaces it, because the language-mode
        // rules below compare the previous and new models.
        String typeCode = AppUtil.getTypeCode();
        AppUtil.setSerialNo(sn);
        AppUtil.setTypeCode(newTypeCode);

        // 根据新旧机型调整语言模式
        int languageMode = AppUtil.getLanguageMode();
        if (typeCode.equals("EC-628X-04") || typeCode.equals("EC-628X-OGJ")) {
            if (newTypeCode.equals("628R")) {
                if (languageMode == 4) {
                    AppUtil.setLanguageMode(2);
                }
            } else if (newTypeCode.equals("628D") && (languageMode == 3 || languageMode == 4)) {
                AppUtil.setLanguageMode(2);
            }
        } else if (typeCode.equals("628R") && newTypeCode.equals("628D") && languageMode == 3) {
            AppUtil.setLanguageMode(2);
        }

        if (!typeCode.equals("EI-8602C-OGA-01") && newTypeCode.equals("EI-8602C-OGA-01")
                && (languageMode == 3 || languageMode == 1)) {
            AppUtil.setLanguageMode(2);
        }

        preferenceUtil.setBooleanValueAndApply("link_ble_success", true);

        // Navigation waits 3 seconds behind the loading indicator. Opening MainXRActivity closes
        // Main8602Activity and the other way round, "628D" closes neither, and an unknown code
        // opens nothing. finish runs in every case.
        new Handler().postDelayed(() -> {
            cancelLoading();
            switch (newTypeCode) {
                case "628X":
                case "OG-8598":
                case "EC-628X-04":
                case "EC-628X-OGJ":
                case "628R":
                    AppManager.getInstance().finishActivity(Main8602Activity.class);
                    AppUtil.toActivity(this, MainXRActivity.class);
                    break;
                case "628D":
                    AppUtil.toActivity(this, MainDActivity.class);
                    break;
                case "EI-8602C-OGA-01":
                    AppManager.getInstance().finishActivity(MainXRActivity.class);
                    AppUtil.toActivity(this, Main8602Activity.class);
                    break;
                default:
                    break;
            }
            finish();
        }, 3000);
    }

    public void beginScan() {
        // Bluetooth must be on before anything else. Then fine location must be granted: a granted
        // permission goes straight to onPermissionGranted, and a denied one is requested, the flow
        // resuming in onRequestPermissionsResult.
        dataManager.setFirstScan(false);

        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            showToast(R.string.please_open_blue);
        } else {
            String[] permissions = {
                    Manifest.permission.ACCESS_FINE_LOCATION
            };

            List<String> deniedPermissions = new ArrayList<>();

            // The array holds one permission, so this loop does a single check.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted(permission);
                    LogUtil.i(TAG, "beginScan --- 111");
                } else {
                    deniedPermissions.add(permission);
                    LogUtil.i(TAG, "beginScan --- 222");
                }
            }

            if (!deniedPermissions.isEmpty()) {
                ActivityCompat.requestPermissions(this,
                        deniedPermissions.toArray(new String[0]),
                        REQUEST_CODE_PERMISSION_LOCATION);
                LogUtil.i(TAG, "beginScan --- 333");
            }
        }
    }

    private void onPermissionGranted(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // From API 23 on, the scan also needs GPS on. The dialog cannot be dismissed:
                // cancel closes this screen, and settings opens the system location page, whose
                // return is handled under REQUEST_CODE_OPEN_GPS and rescans when GPS is then on.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && !AppUtil.checkGPSIsOpen(this)) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.notifyTitle)
                            .setMessage(R.string.gpsNotifyMsg)
                            .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> finish())
                            .setPositiveButton(R.string.setting, (dialog, which) -> {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                            })
                            .setCancelable(false)
                            .show();
                } else {
                    //GPS已经开启
                    toScanDevice(false);
                }
                break;
        }
    }

    /**
     * PermissionGen calls this for the camera request, so a grant goes straight to the QR scanner.
     * A denial only logs.
     */
    @Override
    @PermissionSuccess(requestCode = SCAN_REQUEST_CODE)
    public void onPermissionSuccess(){
        LogUtil.i(TAG, TAG + " --- " + "onPermissionSuccess" + " --- ");
        startScanActivity();
    }

    @PermissionFail(requestCode = SCAN_REQUEST_CODE)
    public void onPermissionFail() {
        LogUtil.i(TAG, TAG + " --- " + "onPermissionFail" + " --- ");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarding to PermissionGen is what drives the annotated camera callbacks. The location
        // request is handled here per result: each grant runs onPermissionGranted, each denial
        // shows a toast.
        PermissionGen.onRequestPermissionsResult(
                this, requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
            LogUtil.i(TAG, "onRequestPermissionsResult --- grantResults.length = " + grantResults.length);

            if (grantResults.length > 0) {
                LogUtil.i(TAG, "onRequestPermissionsResult --- 111");

                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtil.i(TAG, "onRequestPermissionsResult --- 222");
                        onPermissionGranted(permissions[i]);
                    } else {
                        LogUtil.i(TAG, "onRequestPermissionsResult --- 333");
                        showToast(R.string.need_location_permission);
                    }
                }
            }
        }
    }

    /**
     * isRefresh is true only from the picker's refresh button, and it suppresses the scanning HUD
     * and the loading changes in onScanning.
     */
    public void toScanDevice(boolean isRefresh) {
        bleManager.scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                LogUtil.i(TAG, "onScanStarted" + " ---" + "开始扫描" + "--- success = " + success);

                if (!isRefresh) {
                    showProgress(R.string.bluetooth_scanning);
                }
                // Clearing the list and both DataManager flags at the start of every scan lets
                // serialNumberObserver accept a serial again for the next connection.
                deviceAdapter.clearScanDevice();
                deviceAdapter.notifyDataSetChanged();
                dataManager.setGetResult(false);
                dataManager.setGetSerialNumber(false);
            }

            @Override
            public void onScanning(BleDevice result) {
                // Devices that report no name are never listed or matched.
                if (TextUtils.isEmpty(result.getDeviceName())) {
                    return;
                }

                // With the HUD gone (cancelThisTimer nulls it), showLoading is called. With it
                // showing, cancelLoading runs. With it hidden, loading is shown only in
                // auto-connect mode.
                if (!isRefresh) {
                    if (kProgressHUD == null) {
                        showLoading();
                    } else {
                        LogUtil.i(TAG, "onScanning" + " ---" + "扫描中" + "--- kProgressHUD.isShowing() = " + kProgressHUD.isShowing());
                        if (kProgressHUD.isShowing()) {
                            cancelLoading();
                        } else {
                            LogUtil.i(TAG, "onScanning" + " ---" + "扫描中" + "--- isAutoConnect = " + isAutoConnect);
                            if (isAutoConnect) {
                                showLoading();
                            } else {
                                cancelLoading();
                            }
                        }
                    }
                }

                LogUtil.i(TAG, "onScanning" + " ---" + "扫描中" + "--- bleDevice = " + result);
                LogUtil.i(TAG, "onScanning" + " ---" + "扫描中" + "--- isAutoConnect = " + isAutoConnect);

                // isAutoConnect is only set true in onDeviceItemClick, right after currentDevice
                // is assigned, so currentDevice is non-null here. A scanned device matches when
                // its Bluetooth address equals the stored android_uuid. The first match stops
                // the scan and starts the connection.
                if (isAutoConnect && !TextUtils.isEmpty(currentDevice.getAndroid_uuid())) {
                    LogUtil.i(TAG, "onScanning" + " ---" + "扫描中" + "---" + "自动连接" + "--- currentDevice = " + currentDevice);

                    if (result.getDevice().getAddress().equals(currentDevice.getAndroid_uuid())) {
                        isFindDevice = true;
                        bleManager.cancelScan();

                        showProgress(R.string.device_linking);

                        connect(result);
                    }
                } else {
                    // Picker mode: every named result is added to the dialog list and the dialog
                    // is shown. The HUD is hidden only while the dialog is not already showing.
                    if (!alertView.isShowing()) {
                        hideProgress();
                    }

                    deviceAdapter.addDevice(result);
                    alertView.show();

                    deviceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                LogUtil.i(TAG, "onScanFinished" + " ---" + "扫描结束" + "--- isAutoConnect = " + isAutoConnect);
                LogUtil.i(TAG, "onScanFinished" + " ---" + "扫描结束" + "--- deviceAdapter.getItemCount() = " + deviceAdapter.getCount());
                LogUtil.i(TAG, "onScanFinished" + " ---" + "扫描结束" + "--- deviceAdapter.getDeviceList().size() = " + deviceAdapter.getDeviceList().size());
                // In auto-connect mode, a scan that ended without the address match leads to the
                // retry dialog. In picker mode, an empty list hides the HUD and asks the user to
                // search again.
                if (isAutoConnect) {
                    LogUtil.i(TAG, "onScanFinished" + " ---" + "扫描结束" + "---" + "自动连接" + "---  isFindDevice = " + isFindDevice);
                    if (!isFindDevice) {
                        LogUtil.i(TAG, "onScanFinished" + " ---" + "扫描结束" + "---" + "自动连接" + "--- " + "未搜索到正确的椅子");
                        disConnectedDialog();
                    }
                } else {
                    if (0 == deviceAdapter.getCount()) {
                        hideProgress();
                        showToast(R.string.retry_search);
                        LogUtil.i(TAG, "onScanFinished" + " ---" + "扫描结束" + "--- " + "未搜索到设备！请重试");
                    } else {
                        for (BleDevice bleDevice : deviceAdapter.getDeviceList()) {
                            LogUtil.i(TAG, "onScanFinished" + " ---" + "扫描结束" + "--- bleDevice = " + bleDevice);
                        }
                    }
                }
            }
        });
    }

    /**
     * Connection results come only through the callback below. Its success branch starts the
     * serial handshake that serialNumberObserver or the timer completes.
     */
    private void connect(BleDevice bleDevice) {
        LogUtil.i(TAG, "connect" + " ---" + "连接设备" + "--- currentDevice = " + currentDevice);
        LogUtil.i(TAG, "connect" + " ---" + "连接设备" + "--- bleDevice = " + bleDevice);

        bleManager.connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                LogUtil.i(TAG, "onStartConnect" + " ---" + "连接设备" + "---" + "开始连接");
                showProgress(R.string.device_linking);
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                LogUtil.i(TAG, "onConnectFail" + " ---" + "连接设备" + "---" + "连接失败" + "--- bleDevice = " + bleDevice);
                showToast(R.string.device_link_fail);

                // A failed link hides both indicators and drops every connection, leaving no
                // half-open state for the next attempt.
                hideProgress();
                cancelLoading();

                bleManager.cancelScan();
                bleManager.disconnectAllDevice();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtil.i(TAG, "onConnectSuccess" + " ---" + "连接设备" + "---" + "连接成功" + "--- currentDevice = " + currentDevice);
                LogUtil.i(TAG, "onConnectSuccess" + " ---" + "连接设备" + "---" + "连接成功" + "--- bleDevice = " + bleDevice);
                LogUtil.i(TAG, "onConnectSuccess" + " ---" + "连接设备" + "---" + "连接成功" + "--- status = " + status);
                LogUtil.i(TAG, "onConnectSuccess" + " ---" + "连接设备" + "---" + "连接成功" + "--- sn = " + sn);
                LogUtil.i(TAG, "onConnectSuccess" + " ---" + "连接设备" + "---" + "连接成功" + "--- deviceId = " + deviceId);

                // Clearing the stored serial and central version first keeps values from an
                // earlier device from remaining while the new one is queried.
                AppUtil.setSerialNo("");
                AppUtil.setCentralVersion("");

                bleHelper.sendCommand("7BA200", "");
                bleHelper.sendCommand("7BA600", "");

                bleHelper.openBleIndicate();

                // 保存设备id、蓝牙对象
                dataManager.setDeviceId(deviceId);
                dataManager.setBleDevice(bleDevice);

                // A timer is made only when none is running, so a second connection within the 10
                // seconds reuses the first deadline. onTick does nothing; only onFinish matters.
                if (null == countDownTimer) {
                    // 10秒内未获取到序列号则提示
                    countDownTimer = new CountDownTimer(10 * 1000, 500) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            // On timeout without a serial, the retry dialog opens, getResult is
                            // marked, and the field is nulled so the next connection can start a
                            // fresh timer.
                            if (!dataManager.isGetSerialNumber()) {
                                LogUtil.i(TAG, "onConnectSuccess" + " ---" + "连接设备" + "---" + "连接成功" + "---" + "超时了");

                                disConnectedDialog();

                                dataManager.setGetResult(true);
                                countDownTimer = null;
                            }
                        }
                    }.start();
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

            }
        });
    }

    @Override
    public void cancelThisTimer() {
        // Besides stopping the timer, this dismisses the HUD and drops it. Only initView creates
        // it, so afterwards showProgress and hideProgress skip it and onScanning takes its
        // showLoading branch.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (null != kProgressHUD && kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
            kProgressHUD = null;
        }
    }

    private void disConnectedDialog() {
        // Nothing is shown once the activity is finishing, because showing a fragment then would
        // fail.
        if (isFinishing()) {
            return;
        }

        hideProgress();

        // The link is dropped before the dialog shows. Confirming rescans in picker mode so the
        // user can pick by hand; cancelling only clears the reference.
        bleManager.disconnectAllDevice();

        if (dialogFragment == null) {
            dialogFragment = CustomDialogFragment.newInstance(R.string.ble_error_sn,
                    new CustomDialogFragment.DialogClickListener() {
                        @Override
                        public void onSureClick() {
                            dialogFragment = null;
                            isAutoConnect = false;
                            beginScan();
                        }

                        @Override
                        public void onCancelClick() {
                            dialogFragment = null;
                        }
                    });

            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), TAG);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so its onFinish cannot open a dialog on a destroyed screen.
        cancelThisTimer();
    }

    @Override
    public void bleDisConnect(boolean isDisconnect) {
        // Any link loss stops the scan, hides the HUD and timer, and marks every list entry
        // disconnected. The retry dialog is closed only when the Bluetooth adapter itself is off.
        super.bleDisConnect(isDisconnect);
        LogUtil.i(TAG, "bleDisConnect" + " --- isDisconnect = " + isDisconnect);
        LogUtil.i(TAG, "bleDisConnect" + " --- 蓝牙开关 = " + BluetoothAdapter.getDefaultAdapter().isEnabled());

        bleManager.cancelScan();

        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()
                && dialogFragment != null && dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        }

        hideProgress();
        cancelThisTimer();
        adapter.disconnectAllDevice();
    }

    /**
     * 显示加载框
     */
    @Override
    public void showProgress(int stringId) {
        LogUtil.i(TAG, "showProgress" + " --- isFinishing() = " + isFinishing());
        if (isFinishing()) {
            return;
        }

        // Only a hidden HUD gets a new label. Example: with the scanning label showing,
        // showProgress(R.string.device_linking) keeps the scanning text.
        if (kProgressHUD != null && !kProgressHUD.isShowing()) {
            kProgressHUD.setLabel(getString(stringId));
            kProgressHUD.show();
        }
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void hideProgress() {
        LogUtil.i(TAG, "hideProgress" + " --- isFinishing() = " + isFinishing());
        if (isFinishing()) {
            return;
        }

        if (kProgressHUD != null && kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
        }
    }

    @Override
    public void bindBluetoothSuccess() {
        LogUtil.i(TAG, "bindBluetoothSuccess" + " --- " + "绑定蓝牙成功");
    }

    @Override
    public void bindBluetoothFailure() {
        LogUtil.i(TAG, "bindBluetoothFailure" + " --- " + "绑定蓝牙失败");
    }

    @Override
    public void getDeviceListSuccess(List<Device> deviceList) {
        LogUtil.i(TAG, "获取设备列表成功");
        // The list is rebuilt from scratch. Each server Device is copied field by field into a
        // BleDevice, and only type codes "628X" and "OG-8598" are kept, while null codes are
        // skipped.
        bleDeviceList.clear();

        if (deviceList != null && deviceList.size() > 0) {
            LogUtil.i(TAG, "deviceList.size()", deviceList.size(), "设备列表 size");

            for (int i = 0; i < deviceList.size(); i++) {
                Device device = deviceList.get(i);
                LogUtil.i(TAG, "device", device, "设备[" + i + "]");

                // 转换
                BleDevice bleDevice = new BleDevice();
                bleDevice.setRead_uuid(device.getRead_uuid());
                bleDevice.setPeripheral_uuid(device.getPeripheral_uuid());
                bleDevice.setAndroid_uuid(device.getAndroid_uuid());
                bleDevice.setName(device.getName());
                bleDevice.setId(device.getId());
                bleDevice.setSn(device.getSn());
                bleDevice.setWriter_uuid(device.getWriter_uuid());
                bleDevice.setImage_src(device.getImage_src());
                bleDevice.setType_code(device.getType_code());
                bleDevice.setStatus(device.getStatus());

                LogUtil.i(TAG, "bleDevice", bleDevice, "转换后的设备[" + i +"]");

                // 只保留628X、OG-8598设备
                String code = bleDevice.getType_code();
                if (code != null) {
                    if (code.equals("628X")) {
                        bleDeviceList.add(bleDevice);
                    } else if (code.equals("OG-8598")) {
                        bleDeviceList.add(bleDevice);
                    }
                }
            }
        }

        // 加载到最后
        bleDeviceList.add(new BleDevice());
        // Example: three devices coded "628X", "628D" and "OG-8598" keep two, plus the empty
        // entry, giving size 3 and the select title. Size 1 means none were kept.
        titleBar.setTitleText(1 == bleDeviceList.size() ? R.string.title_add_device : R.string.title_select_device);
        adapter.setData(bleDeviceList);
    }

    @Override
    public void getDeviceListFailure() {
        LogUtil.i(TAG, "获取设备列表失败");
        titleBar.setTitleText(R.string.title_add_device);
        // Unlike the success path, the list is not cleared first; the empty entry is appended to
        // whatever it holds.
        bleDeviceList.add(new BleDevice());
        adapter.setData(bleDeviceList);
    }

    /** 扫描成功，获取二维码sn码 */
    @Override
    public void addDeviceSuccess(String serialNum, DeviceType deviceType) {
        LogUtil.i(TAG, "添加设备成功");
        LogUtil.i(TAG,"serialNo", serialNum, "设备序列号");

        LogUtil.i(TAG, "addDeviceSuccess" + " --- deviceType = " + deviceType);
        // Only "628X" and "OG-8598" codes are bound to the account. Binding success then reloads
        // the list through getDeviceListSuccess. Every other code shows the invalid QR toast.
        String code = deviceType.getCode();

        LogUtil.i(TAG, "addDeviceSuccess" + " --- code = " + code);

        if (code.equals("628X") || code.equals("OG-8598")) {
            addDevicePresenter.doBindDevice(serialNum, deviceType);
        } else {
            LogUtil.i(TAG, "国内版" + " -- " + "无效二维码");
            showToast(R.string.invalid_qr_code);
        }
    }

    @Override
    public void addDeviceFailure() {
        LogUtil.i(TAG, "添加设备失败");
    }

    @Override
    public void bindDeviceSuccess() {
        LogUtil.i(TAG, "绑定设备成功");
        addDevicePresenter.getDeviceList();
        showToast(R.string.toast_add_success);
    }

    @Override
    public void bindDeviceFailure() {
        LogUtil.i(TAG, "绑定设备失败");
    }

    @Override
    public void exitLoginSuccess() {
        LogUtil.i(TAG, "退出登录成功");
        // Clears the saved token and user id, records the logout, drops every BLE link and closes
        // every activity before opening the login screen.
        AppUtil.setUserToken("");
        AppUtil.setUserId(-1);
        preferenceUtil.setIntValueAndApply("update_not_yet", 2);

        CollectDataUtil.getInstance(this).logoutEvent();

        // 断开连接
        BleManager.getInstance().disconnectAllDevice();
        AppManager.getInstance().finishAllActivity();

        AppUtil.toActivity(this, LoginActivity.class);
    }

    @Override
    public void exitLoginFailure() {
        LogUtil.i(TAG, "退出登录失败");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed to onBack, so it never reaches the default key
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void onBack() {
        LogUtil.i(TAG, "HOME_HAS_DATA", GlobalCacheKt.HOME_HAS_DATA, "首页数据是否加载完成");
        // When the home screen's data is loaded, back just closes this screen. Otherwise it logs
        // out through the settings presenter, ending at exitLoginSuccess.
        if (GlobalCacheKt.HOME_HAS_DATA) {
            finish();
        } else {
            settingPresenter.exitLogin(powerState);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i(TAG, "onActivityResult" + " --- requestCode = " + requestCode + " , " + "resultCode = " + resultCode);

        // A null result intent ends handling for every request code but the GPS settings return,
        // which comes without one.
        if (null == data && requestCode != REQUEST_CODE_OPEN_GPS) {
            LogUtil.i(TAG, "onActivityResult" + " --- null == data");
            return;
        }

        switch (requestCode) {
            // 扫描请求码
            case SCAN_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The scanned text goes to the presenter, whose result returns in
                    // addDeviceSuccess or addDeviceFailure.
                    String barcode = data.getStringExtra("CaptureIsbn");

                    addDevicePresenter.doQRCode(barcode);
                } else {
                    LogUtil.i(TAG, "onActivityResult" + " --- resultCode = " + resultCode);
                }
                break;
            case Constants.REQUEST_CODE_EDIT_DEVICE_INFO:
                // 更新
                int position = data.getIntExtra("resultPosition", -1);
                LogUtil.i(TAG, "onActivityResult" + " --- position = " + position);
                if (resultCode == Constants.RESULT_CODE_EDIT_DEVICE_INFO) {
                    BleDevice bleDevice = data.getParcelableExtra("resultDevice");
                    LogUtil.i(TAG, "onActivityResult" + " --- device = " + bleDevice);

                    if (-1 != position && currentDevice.getName().compareTo(bleDevice.getName()) != 0) {
                        bleDeviceList.set(position, bleDevice);
                        adapter.setData(bleDeviceList);
                    }
                } else if (resultCode == Constants.RESULT_CODE_EDIT_DEVICE_DELETE) {
                    if (-1 != position) {
                        bleDeviceList.remove(position);
                        adapter.setData(bleDeviceList);
                    }
                }
                break;
            case REQUEST_CODE_OPEN_GPS:
                // 手机开启GPS定位后，重新扫描
                if (AppUtil.checkGPSIsOpen(this)) {
                    toScanDevice(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back icon is wired to this listener, and it follows the same onBack
        // rule as the back key.
        switch (v.getId()) {
            case R.id.iv_back:
                onBack();
                break;
            default:
                break;
        }
    }
}
