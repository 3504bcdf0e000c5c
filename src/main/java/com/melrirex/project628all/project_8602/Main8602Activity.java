/*
 * Main screen for the 8602 device. It switches between a home fragment and a settings fragment and
 * reacts to BLE connection, power and program events. With Bluetooth on and the first-scan flag
 * set, it asks the presenter for the device list; getDeviceListSuccess then picks a device, stores
 * its expected serial, and starts a scan. Once connected, the device's serial arrives on
 * LiveEventBus and is compared with that expected value; a mismatch disconnects. Power changes
 * reach the title bar through BleHandler, and command events come in over EventBus only between
 * onStart and onStop.
 */
package com.melrirex.project628all.project_8602;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melrirex.project628all.R;
import com.melrirex.project628all.app.AppManager;
import com.melrirex.project628all.bean.Device;
import com.melrirex.project628all.bean.MessageEvent;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.ble.BleCallback;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.database.DataManager;
import com.melrirex.project628all.project_8602.home.HomeFragment8602;
import com.melrirex.project628all.project_8602.home.SettingFragment8602;
import com.melrirex.project628all.ui.account.login.LoginActivity;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.main.IMainView;
import com.melrirex.project628all.ui.main.MainPresenterImpl;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.Constants;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.ToastUtils;
import com.melrirex.project628all.util.uikit.CollectDataUtil;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : MainActivity
 */
public class Main8602Activity extends BaseActivity implements
        IMainView,
        View.OnClickListener,
        BleCallback.BleCurrentProgram,
        BleCallback.BleHomeDetail8602{
    /**
     * Message code handled by BleHandler; its obj carries the Boolean power state for the title
     * bar.
     */
    private static final int POWER = 1;
    private static final String TAG = Main8602Activity.class.getSimpleName();
    /**
     * Expected serial from the chosen server device. It stays empty until getDeviceListSuccess
     * sets it, so a serial that arrives earlier fails the equals check and is treated as a
     * mismatch.
     */
    private String sn = "";
    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private long firstTime = 0;
    private DataManager dataManager;
    private BleManager bleManager;
    private BleHelper bleHelper;
    private BleHandler bleHandler;

    /**
     * Set with sn in getDeviceListSuccess; its id is saved to DataManager when the serial arrives.
     */
    private Device currentDevice;
    private HomeFragment8602 homeFragment;
    private SettingFragment8602 settingFragment;

    @Override
    public int setLayoutId() {
        return R.layout.activity_main_8602;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setTitleText(R.string.title_home);
        titleBar.setPowerListener(this);
        titleBar.hideWifi();
    }

    @Override
    public void initView(int savedInstanceState) {
        super.initView(savedInstanceState);
        dataManager = DataManager.getInstance();
        bleManager = BleManager.getInstance();
        bleHandler = new BleHandler(this);
        findViewById(R.id.rb_home).setOnClickListener(this);
        findViewById(R.id.rb_mine).setOnClickListener(this);
        // Index 0 is the home tab; initMainFragment only knows 0 and 3.
        initMainFragment(0);
        if (bleManager.isBlueEnable() && dataManager.isFirstScan()) {
            new MainPresenterImpl(this, this).getDeviceList();
        }
        // Tying the observer to this activity's lifecycle stops serial events once the activity is
        // destroyed.
        LiveEventBus.get().with("bus_serial_number_main8602", String.class)
                .observe(this, serialNumberObserver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because registration is in onStart and removal in onStop, command events sent while the
        // screen is hidden are not handled here.
        EventBus.getDefault().register(this);
        bleHelper = BleHelper.getInstance(this);
        bleHelper.setBleCurrentProgram(this);
        bleHelper.setBleHomeDetail8602(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelThisTimer();
    }

    /**
     * The isGetSerialNumber flag means only the first non-empty serial after it is cleared gets
     * handled. Flags and the device name are written before the serial is compared, so a wrong
     * serial still marks the serial as received.
     */
    private Observer<String> serialNumberObserver = serialNumber -> {
        if (TextUtils.isEmpty(serialNumber)) {
            LogUtil.i(TAG, "serialNumberObserver --- serialNumber == null ");
            return;
        }
        if (!dataManager.isGetSerialNumber()) {
            LogUtil.i(TAG, "serialNumberObserver ---连接成功--- serialNumber = " + serialNumber);
            LogUtil.i(TAG, "serialNumberObserver ---连接成功--- currentDevice = " + currentDevice);
            hideKpProgress();
            cancelThisTimer();
            BleDevice bleDevice = dataManager.getBleDevice();
            dataManager.setGetResult(true);
            dataManager.setGetSerialNumber(true);
            // currentDevice is null when the connection did not start from getDeviceListSuccess;
            // the stored device id is then left unchanged.
            if (currentDevice != null) {
                dataManager.setDeviceId(currentDevice.getId());
            }
            dataManager.setDeviceName(bleDevice.getDeviceName());
            //校验sn
            if (sn.equals(serialNumber)) {
                LogUtil.i(TAG, "serialNumberObserver ---连接成功--- bleDevice = " + bleDevice);
                showToast(R.string.device_success);
                AppUtil.doCenterVersion(sn);//查询新版本
            } else {
                LogUtil.i(TAG, "serialNumberObserver ---序列号不一致--- MainXR");
                showToast(R.string.ble_error_sn);
                // On a serial mismatch every BLE link is dropped and BleHelper's device is
                // cleared, so no commands go to the wrong unit.
                bleManager.disconnectAllDevice();
                BleHelper.setBleDevice(null);
            }
        }
    };

    /**
     * Only type 1 events carry a command; an empty command is ignored, and other types are just
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        LogUtil.i(TAG, "onMessageEvent --- messageEvent.getType() = " + messageEvent.getType());
        if (messageEvent.getType() == 1) {
            String command = messageEvent.getCommand();
            if (!TextUtils.isEmpty(command)) {
                LogUtil.i(TAG, "TYPE_COMMAND --- event.getCommand() = " + messageEvent.getCommand());
                sendCommand(messageEvent.getCommand());
            }
        }
    }

    /**
     * Whatever the state value, a disconnect posts false, so the title bar always shows power off.
     */
    @Override
    public void bleDisConnect(boolean state) {
        super.bleDisConnect(state);
        bleHandler.obtainMessage(POWER, false).sendToTarget();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_home:
                titleBar.hideRightText();
                titleBar.setTitleText(R.string.title_home);
                titleBar.setPowerListener(this);
                showTopDivider(false);
                initMainFragment(0);
                break;
            case R.id.rb_mine:
                titleBar.hideRightText();
                titleBar.setTitleText(R.string.title_mine);
                titleBar.setPowerListener(this);
                showTopDivider(true);
                // Without a user token the Login screen opens and the current fragment stays
                // visible, though the title and divider have already switched to the mine tab.
                if (TextUtils.isEmpty(AppUtil.getUserToken())) {
                    AppUtil.toActivity(this, LoginActivity.class);
                } else {
                    initMainFragment(3);
                }
                break;
            case R.id.iv_power:
                // The power button is blocked while resetPosition is set and shows a notice
                // instead.
                if (resetPosition) {
                    showToast(R.string.reset_position);
                } else {
                    bleHelper.doPower(this, powerState);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fragments are first looked up by tag, so after the activity is recreated the existing
     * instance is reused instead of adding a second copy. Positions other than 0 and 3 commit an
     * empty transaction.
     */
    @Override
    public void initMainFragment(int position) {
        LogUtil.i(TAG, "initMainFragment --- position = " + position);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        switch (position) {
            case 0:
                LogUtil.i(TAG, "initMainFragment ---首页--- ");
                String tag0 = Constants.TAG_ARRAY_MAIN2[0];
                if (homeFragment == null) {
                    homeFragment = (HomeFragment8602) manager.findFragmentByTag(tag0);
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment8602();
                        transaction.add(R.id.frame_layout_main, homeFragment, tag0);
                    }
                }
                hideOtherFragment(manager, transaction, tag0);
                transaction.show(homeFragment);
                break;
            case 3:
                LogUtil.i(TAG, "initMainFragment ---我的--- ");
                String tag3 = Constants.TAG_ARRAY_MAIN2[1];
                if (settingFragment == null) {
                    settingFragment = (SettingFragment8602) manager.findFragmentByTag(tag3);
                    if (settingFragment == null) {
                        settingFragment = new SettingFragment8602();
                        transaction.add(R.id.frame_layout_main, settingFragment, tag3);
                    }
                }
                hideOtherFragment(manager, transaction, tag3);
                transaction.show(settingFragment);
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * Hides each fragment listed in Constants.TAG_ARRAY_MAIN whose tag differs from the one being
     * shown; tags with no fragment are skipped.
     */
    private void hideOtherFragment(FragmentManager manager, FragmentTransaction transaction, String tag) {
        for (String s : Constants.TAG_ARRAY_MAIN) {
            if (!s.equals(tag)) {
                Fragment fragment = manager.findFragmentByTag(s);
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
        }
    }


    @Override
    public void getDeviceListSuccess(List<Device> deviceList) {
        // A device qualifies only if its status is exactly "1".
        if (deviceList != null && deviceList.size() > 0) {
            for (Device device : deviceList) {
                if (TextUtils.isEmpty(device.getStatus()) || !"1".equals(device.getStatus())) {
                    continue;
                }
                // only the first device with status "1" is considered
                String mac = device.getAndroid_uuid();
                // An empty uuid ends the whole search rather than moving on to the next device.
                // For [status "0", status "1" without uuid, status "1" with uuid], nothing is
                // scanned.
                if (TextUtils.isEmpty(mac)) {
                    return;
                }
                // sn is stored before the scan starts, so the serial observer has it to compare
                // against.
                sn = AppUtil.getSerialNumber(device.getSn());
                currentDevice = device;
                doScanDevice(device);
                return;
            }
        }
    }

    @Override
    public void getDeviceListFailure() {

    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        if (isFinishing()) {
            return;
        }
        LogUtil.e("mPower", powerState + "===");
        if (bleHandler != null) {
            // The current powerState goes through the handler; when power is off, the cached
            // program under "8602power" is cleared.
            bleHandler.obtainMessage(POWER, powerState).sendToTarget();
        }
        if (!powerState) {
            BleHelper.setCacheProgram("8602power", null);
        }
    }

    @Override
    public void setCurrentProgram(ProgramListBean currentProgram) {
        // Each program update from BLE is cached under the key "8602_set".
        BleHelper.setCacheProgram("8602_set", currentProgram);
    }

    /**
     * 跳转到8602首页
     */
    @Override
    public void toHomeDetail8602(ProgramListBean oldProgram, ProgramListBean newProgram) {
        LogUtil.e("TypeCode", AppUtil.getTypeCode());
        // Program switches are ignored until the serial check has set the result flag.
        if (!dataManager.isGetResult()) {
            return;
        }
        // Navigation is skipped only when both names are present and equal; if either name is
        // null, it goes ahead.
        if (oldProgram != null && newProgram != null) {
            String oldName = oldProgram.getName();
            String newName = newProgram.getName();
            if (oldName != null && newName != null) {
                if (oldName.equals(newName)) {
                    return;//同样的程序，不跳转
                }
            }
        }
        // After 600 ms, nothing happens if the add-device screen is on top. Otherwise the old
        // program is logged as ended and the new one as started, then the 8602 program screen
        // opens. Both steps are skipped if the new program has no name.
        new Handler().postDelayed(() -> {
            String appName = "com.melrirex.project628all.ui.setting.device.add.AddDeviceActivity";
            String topActivity = AppUtil.getTopActivity(this);
            LogUtil.i(TAG, "toHomeDetail8602 --- topActivity = " + topActivity);
            if (topActivity.equals(appName)) {
                return;
            }
            if (newProgram != null && !TextUtils.isEmpty(newProgram.getName())) {
                CollectDataUtil instance = CollectDataUtil.getInstance(this);
                if (oldProgram != null) {
                    instance.startProgramEvent(oldProgram, false);
                }
                instance.startProgramEvent(newProgram, true);
                AppUtil.toHomeActivity8602(this, newProgram);
            }
        }, 600);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //按下键盘上返回按钮
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            if (event.getRepeatCount() > 0) {
                return true;
            }
            if (System.currentTimeMillis() - firstTime > 2000) {
                ToastUtils.showShortToast(this, getResources().getString(R.string.exit_app));
                firstTime = System.currentTimeMillis();
            } else {
                AppManager.getInstance().appExit();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * The static class with a weak reference means queued messages do not keep a destroyed
     * activity alive. Messages are dropped once it is gone or finishing.
     */
    private static class BleHandler extends Handler {

        private WeakReference<Main8602Activity> activity;

        private BleHandler(Main8602Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Main8602Activity myActivity = this.activity.get();
            if (myActivity == null) {
                return;
            }
            if (myActivity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case POWER:
                    // msg.obj must be a Boolean, because the cast unboxes it.
                    myActivity.titleBar.setPowerState((boolean)(msg.obj));
                    break;
                default:
                    break;
            }
        }
    }
}
