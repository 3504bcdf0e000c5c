/*
 * Runs the main screen: it hosts four tab fragments in one container, keeps the massage program
 * list in step with a local database table, and handles the Bluetooth link to a chair. initView
 * does the setup. It shows the home tab, requests the program list and, on the first launch with
 * Bluetooth on, fetches the device list so getDeviceListSuccess can scan for a device. sn and
 * currentDevice are set in getDeviceListSuccess and read later by serialNumberObserver, which
 * checks the serial reported after connecting. Power-state changes reach the title bar through
 * BleHandler, and command events from EventBus are passed on to sendCommand.
 */
package com.melrirex.project628all.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melrirex.project628all.R;
import com.melrirex.project628all.app.AppManager;
import com.melrirex.project628all.bean.AllProgram;
import com.melrirex.project628all.bean.Device;
import com.melrirex.project628all.bean.MessageEvent;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.bean.ProgramTypeListBean;
import com.melrirex.project628all.ble.BleCallback;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.database.DaoManager;
import com.melrirex.project628all.database.DataManager;
import com.melrirex.project628all.ui.account.login.LoginActivity;
import com.melrirex.project628all.ui.base.AllProgramPresenterImpl;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.base.IAllProgramView;
import com.melrirex.project628all.ui.collect.CollectFragment;
import com.melrirex.project628all.ui.home.HomeFragment;
import com.melrirex.project628all.ui.setting.SettingFragment;
import com.melrirex.project628all.ui.user.UserFragment;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.Constants;
import com.melrirex.project628all.util.DensityUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.PreferenceUtil;
import com.melrirex.project628all.util.ProgramUtil;
import com.melrirex.project628all.util.ToastUtils;
import com.melrirex.project628all.util.uikit.CollectDataUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc : 主页面
 */
public class MainDActivity extends BaseActivity implements
        IMainView,
        IAllProgramView,
        View.OnClickListener,
        BleCallback.BleCurrentProgram,
        BleCallback.BleHomeDetail {
    private static final String TAG = MainDActivity.class.getSimpleName();

    /**
     * Assigned in onStart rather than initView, so the power branch of onClick relies on onStart
     * having run; the helper is fetched again and its callbacks set again on every start.
     */
    private BleHelper bleHelper;
    private DataManager dataManager;
    private PreferenceUtil preferenceUtil;

    /**
     * Created in initView; getData and the refresh bus observer call it, so neither may run before
     * initView.
     */
    private AllProgramPresenterImpl allPresenter;

    /**
     * Built in initView with the calling thread's looper; it carries power-state updates for the
     * title bar.
     */
    private BleHandler bleHandler;

    /**
     * These fragment references stay null until their tab is first shown, so every use checks for
     * null first.
     */
    private HomeFragment homeFragment;
    private UserFragment userFragment;
    private CollectFragment collectionFragment;
    private SettingFragment settingFragment;

    /**
     * currentDevice and sn are set together in getDeviceListSuccess. While no device has been
     * chosen, sn stays empty, so any non-empty serial reported later fails the match in
     * serialNumberObserver.
     */
    private Device currentDevice;
    private String sn = "";
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private long firstTime = 0L;

    private ConstraintLayout layoutNetwork;
    private FrameLayout frameLayout;

    private CollectBroadcastReceiver collectBroadcastReceiver;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // The home title and power listener match the home tab that initView shows first; onClick
        // resets them when tabs change.
        titleBar.setTitleText(R.string.title_home);
        titleBar.setPowerListener(this);
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);
        dataManager = DataManager.getInstance();
        preferenceUtil = PreferenceUtil.newInstance();

        layoutNetwork = findViewById(R.id.constraint_layout_network);
        layoutNetwork.setOnClickListener(this);
        frameLayout = findViewById(R.id.frame_layout_main);

        findViewById(R.id.rb_home).setOnClickListener(this);
        findViewById(R.id.rb_data).setOnClickListener(this);
        findViewById(R.id.rb_collection).setOnClickListener(this);
        findViewById(R.id.rb_mine).setOnClickListener(this);

        // Created before any Bluetooth callback can post to it; bleDisConnect and
        // armchairStateChange still check it for null.
        bleHandler = new BleHandler(this);

        // Shows the home tab before the program list is requested, so getAllProgramListSuccess has
        // a home fragment to pass results to.
        initMainFragment(0);

        allPresenter = new AllProgramPresenterImpl(this, this);
        getData();

        // The device list is fetched only when Bluetooth is on and the first-scan flag is set. The
        // flag is cleared either way, so if Bluetooth was off at first launch, a later run of
        // initView does not scan automatically.
        if (BleManager.getInstance().isBlueEnable() && dataManager.isFirstScan()) {
            new MainPresenterImpl(this, this).getDeviceList();
        }
        dataManager.setFirstScan(false);

        // A state of -1 shows the network banner and pushes the fragment container down by 35dp
        // (for example 105px at a density of 3). Any other state hides the banner, removes that
        // margin, and reloads whichever of the collect and user fragments is visible.
        setNetworkListener(state -> {
            if (state == -1) {
                layoutNetwork.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) frameLayout.getLayoutParams();
                layoutParams.topMargin = DensityUtil.dip2px(this, 35f);
                frameLayout.setLayoutParams(layoutParams);
            } else {
                layoutNetwork.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) frameLayout.getLayoutParams();
                layoutParams.topMargin = 0;
                frameLayout.setLayoutParams(layoutParams);
                if (collectionFragment != null && collectionFragment.isVisible()) {
                    collectionFragment.getData();
                }

                if (userFragment != null && userFragment.isVisible()) {
                    userFragment.getData();
                }
            }
        });

        // Registered here and unregistered in onDestroy; the action string must match the one the
        // sender broadcasts for the collect list to reload.
        if (collectBroadcastReceiver == null) {
            collectBroadcastReceiver = new CollectBroadcastReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_collect_list");
        registerReceiver(collectBroadcastReceiver, intentFilter);

        //注册LiveEventBus
        LiveEventBus.get().with("bus_serial_number_maind", String.class).observe(this, serialNumberObserver);
        // Both observers are field initializers, so they exist before initView runs. Observing
        // with this activity as lifecycle owner ties them to its lifecycle, so neither is removed
        // by hand.
        LiveEventBus.get().with("bus_refresh_data_maind", Boolean.class).observe(this, centerNumberObserver);
    }

    /**
     * 获取所有按摩程序列表
     */
    public void getData() {
        // The presenter's reply comes back through getAllProgramListSuccess or
        // getAllProgramListFailure.
        allPresenter.getAllProgramList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the two calls paired; EventBus
        // throws if the same subscriber is registered twice. Command events are handled only
        // between these two calls.
        EventBus.getDefault().register(this);
        bleHelper = BleHelper.getInstance(this);
        // Setting this activity as the current-program and home-detail callback on every start
        // brings these callbacks back here after another screen has been in front.
        bleHelper.setBleCurrentProgram(this);
        bleHelper.setBleHomeDetail(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initView; the null check covers an activity
        // destroyed before initView created the receiver.
        if (collectBroadcastReceiver != null) {
            unregisterReceiver(collectBroadcastReceiver);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        LogUtil.i(TAG, "onMessageEvent --- messageEvent.getType() = " + messageEvent.getType());
        // Only type 1 is acted on. A type-1 event with an empty command is dropped before anything
        // is sent.
        switch (messageEvent.getType()) {
            case 1:
                if (TextUtils.isEmpty(messageEvent.getCommand())) {
                    return;
                }
                LogUtil.i(TAG, "TYPE_COMMAND --- messageEvent.getCommand() = " + messageEvent.getCommand());
                sendCommand(messageEvent.getCommand());
                break;
            default:
                break;
        }
    }

    @Override
    public void bleDisConnect(boolean disconnect) {
        super.bleDisConnect(disconnect);
        if (bleHandler != null) {
            // Always posts false for the power icon, whatever the disconnect argument is.
            Message message = bleHandler.obtainMessage(99, false);
            message.sendToTarget();
        }
    }

    /**
     * 获取所有按摩程序列表成功
     *
     * @param allProgram
     */
    @Override
    public void getAllProgramListSuccess(AllProgram allProgram) {
        LogUtil.i(TAG, "获取所有按摩程序列表成功");
        if (allProgram == null) {
            return;
        }
        DaoManager daoManager = DaoManager.getInstance(this);
        // The table name and the command flag choose which stored program rows are read. The same
        // flag is also written onto each downloaded program, so stored and downloaded rows share
        // it.
        String allTableName = AppUtil.getTableName(4);
        int isNewCommand = AppUtil.getIsNewCommand();
        LogUtil.i(TAG, "getAllProgramListSuccess --- allTableName = " + allTableName);
        LogUtil.i(TAG, "getAllProgramListSuccess --- isNewCommand = " + isNewCommand);
        List<ProgramListBean> allProgramList = daoManager.queryAllProgram(allTableName, isNewCommand);
        dataManager.setDetect(allProgram.isDetect());
        // Ids are handed out in order across all types, skipping the type named "默认" and any type
        // with an empty name or empty list. Example: type A with 2 programs, the skipped type with
        // 3, then B with 1 gives A ids 0 and 1, and B id 2.
        int allProgramId = 0;
        List<ProgramListBean> beanList = new ArrayList<>();
        List<ProgramTypeListBean> allProgramTypeList = allProgram.getProgramTypeList();
        if (allProgramTypeList != null && allProgramTypeList.size() > 0) {
            for (ProgramTypeListBean programTypeListBean : allProgramTypeList) {
                if (programTypeListBean == null || TextUtils.isEmpty(programTypeListBean.getName())
                        || "默认".equals(programTypeListBean.getName())) {
                    continue;
                }
                List<ProgramListBean> allList = programTypeListBean.getProgramList();
                if (allList == null || allList.size() <= 0) {
                    continue;
                }
                for (ProgramListBean program : allList) {
                    program.setProgramId((long) allProgramId);
                    if (!TextUtils.isEmpty(program.getName())) {
                        // The icon is derived from the program name, so a program with an empty
                        // name keeps whatever icon it arrived with.
                        String icon = ProgramUtil.getProgramIcon(program.getName());
                        program.setIcon(String.valueOf(icon));
                    }
                    program.setIsNewCommand(isNewCommand);
                    beanList.add(program);
                    allProgramId++;
                }
            }
        }

        // When the table already has rows, each stored row is matched by name against the
        // downloaded list. If both commands are non-empty and equal, the search for that row
        // stops. Otherwise the stored row is updated by name and the scan goes on, so later
        // namesakes may update it again. Downloaded programs with no stored namesake are not
        // inserted here. If the query returned null, nothing is written.
        if (allProgramList != null) {
            LogUtil.i(TAG, "getAllProgramListSuccess --- allProgramList.size() = " + allProgramList.size());
            if (allProgramList.size() > 0) {
                if (beanList.size() > 0) {
                    for (ProgramListBean myProgramListBean : allProgramList) {
                        for (ProgramListBean allProgramListBean : beanList) {
                            if (TextUtils.isEmpty(myProgramListBean.getName()) || TextUtils.isEmpty(allProgramListBean.getName())) {
                                continue;
                            }
                            //按照指定程序名查找
                            if (myProgramListBean.getName().equals(allProgramListBean.getName())) {
                                if (!TextUtils.isEmpty(myProgramListBean.getCommand())
                                        && !TextUtils.isEmpty(allProgramListBean.getCommand())) {
                                    //判断是否有需要更新的程序列表
                                    if (myProgramListBean.getCommand().equals(allProgramListBean.getCommand())) {
                                        break;
                                    }
                                }
                                daoManager.updateAllProgramByProgramName(allTableName, myProgramListBean.getName(), allProgramListBean);
                            }
                        }
                    }
                }
            } else {
                // An empty table is filled with every downloaded program, ids included, in one
                // insert.
                allProgramList.addAll(beanList);
                daoManager.insertAllProgram(allTableName, allProgramList);
            }
        }

        if (homeFragment != null) {
            // The home fragment receives the raw server result, not the renumbered beanList.
            homeFragment.getAllProgramListSuccess(allProgram, isNewCommand);
        }
    }

    /**
     * 获取所有按摩程序列表失败
     */
    @Override
    public void getAllProgramListFailure() {
        LogUtil.i(TAG, "getAllProgramListFailure --- 获取所有按摩程序列表失败");
        if (homeFragment != null) {
            homeFragment.getAllProgramListFailure();
        }
    }

    /**
     * 切换主页面Fragment
     */
    @Override
    public void initMainFragment(int index) {
        LogUtil.i(TAG, "initMainFragment --- position = " + index);
        // Each tab fragment is taken from the cached field, then from the fragment manager by tag,
        // and only then created and added. The tag lookup finds fragments the manager restored
        // after the activity was recreated, so duplicates are not added. An index outside 0 to 3
        // commits an empty transaction.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        String currentTag;
        switch (index) {
            case 0:
                LogUtil.i(TAG, "initMainFragment ---首页--- ");
                currentTag = Constants.TAG_ARRAY_MAIN[0];
                if (homeFragment == null) {
                    homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(currentTag);
                }
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.frame_layout_main, homeFragment, currentTag);
                }
                hideOtherFragment(fragmentManager, transaction, currentTag);
                transaction.show(homeFragment);

                break;
            case 1:
                LogUtil.i(TAG, "initMainFragment ---用户--- ");
                currentTag = Constants.TAG_ARRAY_MAIN[1];
                if (userFragment == null) {
                    userFragment = (UserFragment) fragmentManager.findFragmentByTag(currentTag);
                }
                if (userFragment == null) {
                    userFragment = new UserFragment();
                    transaction.add(R.id.frame_layout_main, userFragment, currentTag);
                }
                hideOtherFragment(fragmentManager, transaction, currentTag);
                transaction.show(userFragment);
                break;
            case 2:
                LogUtil.i(TAG, "initMainFragment ---收藏--- ");
                currentTag = Constants.TAG_ARRAY_MAIN[2];
                if (collectionFragment == null) {
                    collectionFragment = (CollectFragment) fragmentManager.findFragmentByTag(currentTag);
                }
                if (collectionFragment == null) {
                    collectionFragment = new CollectFragment();
                    transaction.add(R.id.frame_layout_main, collectionFragment, currentTag);
                }
                hideOtherFragment(fragmentManager, transaction, currentTag);
                transaction.show(collectionFragment);

                break;
            case 3:
                LogUtil.i(TAG, "initMainFragment ---设置--- ");
                currentTag = Constants.TAG_ARRAY_MAIN[3];
                if (settingFragment == null) {
                    settingFragment = (SettingFragment) fragmentManager.findFragmentByTag(currentTag);
                }
                if (settingFragment == null) {
                    settingFragment = new SettingFragment();
                    transaction.add(R.id.frame_layout_main, settingFragment, currentTag);
                }
                hideOtherFragment(fragmentManager, transaction, currentTag);
                transaction.show(settingFragment);

            default:
                break;
        }
        // commit throws if called after the activity state is saved, so this method must run while
        // the activity is active.
        transaction.commit();
    }

    /**
     * Hides every tab fragment except exceptTag within the caller's transaction. Tags with no
     * fragment added yet are skipped.
     */
    private void hideOtherFragment(FragmentManager fragmentManager, FragmentTransaction transaction, String exceptTag) {
        for (String tag : Constants.TAG_ARRAY_MAIN) {
            if (!tag.equals(exceptTag)) {
                Fragment fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
        }
    }

    /**
     * 获取设备列表成功
     *
     * @param deviceList
     */
    @Override
    public void getDeviceListSuccess(List<Device> deviceList) {
        // Picks the first device whose status is exactly "1". If that device has an empty
        // android_uuid the method returns without scanning and does not try later devices. sn and
        // currentDevice are stored before the scan, so serialNumberObserver can compare against
        // them once a serial arrives.
        if (deviceList != null && deviceList.size() > 0) {
            for (Device device : deviceList) {
                if (TextUtils.isEmpty(device.getStatus()) || !"1".equals(device.getStatus())) {
                    continue;
                }
                if (TextUtils.isEmpty(device.getAndroid_uuid())) {
                    return;
                }
                sn = AppUtil.getSerialNumber(device.getSn());
                currentDevice = device;
                doScanDevice(device);
                break;
            }
        }
    }

    /**
     * A failed device-list request leaves sn empty and currentDevice null.
     */
    @Override
    public void getDeviceListFailure() {
    }

    /**
     * Keeps only a weak reference, so queued messages do not keep a finished activity alive. A
     * message is dropped if the activity has been collected or is finishing.
     */
    private static class BleHandler extends Handler {
        private WeakReference<MainDActivity> activity;

        private BleHandler(MainDActivity mainDActivity) {
            this.activity = new WeakReference<>(mainDActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainDActivity mainDActivity = activity.get();
            if (mainDActivity == null) {
                return;
            }
            if (mainDActivity.isFinishing()) {
                return;
            }

            // Message code 99 is shared with bleDisConnect and armchairStateChange; its obj must
            // be a Boolean, because it is cast and unboxed here.
            if (msg.what == 99) {
                boolean state = (boolean) msg.obj;
                mainDActivity.titleBar.setPowerState(state);
            }
        }
    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        if (isFinishing()) {
            return;
        }
        // State changes are ignored until the connection is reported successful. When the power is
        // off, the cached program is cleared so that a stale program is not kept.
        if (!dataManager.isConnectSuccess()) {
            return;
        }
        if (bleHandler != null) {
            Message message = bleHandler.obtainMessage(99, powerState);
            message.sendToTarget();
        }

        if (!powerState) {
            BleHelper.setCacheProgram(null);
        }
    }

    @Override
    public void setCurrentProgram(ProgramListBean programBean) {
        // Stores the program reported by BleHelper in its shared cache; armchairStateChange clears
        // it when power goes off.
        BleHelper.setCacheProgram(programBean);
    }

    @Override
    public void toHomeDetail(ProgramListBean lastProgram, ProgramListBean currentProgram) {
        // Acts only after serialNumberObserver has set the result flag, and not while the
        // add-device screen is on top. The program start event is recorded for the new program
        // with true and for the previous one with false, then the home detail screen opens.
        if (!dataManager.isGetResult()) {
            return;
        }
        String strTopActivity = AppUtil.getTopActivity(MainDActivity.this);
        LogUtil.i(TAG, "toHomeDetail --- topActivity = " + strTopActivity);
        if (strTopActivity.equals("com.melrirex.project628all.ui.setting.device.add.AddDeviceActivity")) {
            return;
        }
        LogUtil.i(TAG, "toHomeDetail --- beforeProgram = " + lastProgram);
        LogUtil.i(TAG, "toHomeDetail --- afterProgram = " + currentProgram);
        if (currentProgram == null || TextUtils.isEmpty(currentProgram.getName())) {
            return;
        }
        CollectDataUtil collectDataUtil = CollectDataUtil.getInstance(this);
        collectDataUtil.startProgramEvent(currentProgram, true);
        if (lastProgram != null) {
            collectDataUtil.startProgramEvent(lastProgram, false);
        }
        AppUtil.toHomeActivity(this, currentProgram);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back key presses are normally consumed in dispatchKeyEvent before they get here.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back down events are handled here and never passed to super, so onKeyDown does not
        // receive them. Key repeats are ignored. A press more than 2000 ms after the last toast
        // shows the toast again and resets the time; an earlier press exits the app. Example: a
        // toast at t=10000, a press at 11500 (1500 ms later) exits, while a press at 12500 would
        // show the toast again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            if (event.getRepeatCount() > 0) {
                return true;
            }
            if (System.currentTimeMillis() - firstTime > 2000L) {
                ToastUtils.showShortToast(this, getResources().getString(R.string.exit_app));
                firstTime = System.currentTimeMillis();
            } else {
                AppManager.getInstance().appExit();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.constraint_layout_network:
                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                startActivity(intent);
                break;
            case R.id.rb_home:
                titleBar.hideRightText();
                titleBar.setTitleText(R.string.title_home);
                titleBar.setPowerListener(this);
                showTopDivider(false);
                initMainFragment(0);
                break;
            case R.id.rb_data:
                titleBar.setTitleText(R.string.title_user);
                showTopDivider(true);
                // Without a user token, the title changes but the fragment does not, and the login
                // screen opens instead.
                if (TextUtils.isEmpty(AppUtil.getUserToken())) {
                    AppUtil.toActivity(this, LoginActivity.class);
                } else {
                    initMainFragment(1);
                }
                break;
            case R.id.rb_collection:
                titleBar.hideRightText();
                titleBar.setTitleText(R.string.title_collection);
                titleBar.setPowerListener(this);
                showTopDivider(false);
                initMainFragment(2);
                break;
            case R.id.rb_mine:
                titleBar.hideRightText();
                titleBar.setTitleText(R.string.title_setting);
                titleBar.setPowerListener(this);
                showTopDivider(true);
                initMainFragment(3);
                break;
            case R.id.iv_power:
                // Uses bleHelper from onStart and the current powerState; the new state comes back
                // through armchairStateChange.
                bleHelper.doPower(this, powerState);
                break;
            default:
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_main_628d;
    }

    /**
     * A non-static inner class, so it can reach this activity's collectionFragment; nothing is
     * reloaded if that tab has never been shown.
     */
    public class CollectBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (collectionFragment != null) {
                collectionFragment.getData();
            }
        }
    }

    //收到serialNumber后校验是否与当前设备一致
    private Observer<String> serialNumberObserver = serialNumber -> {
        // Empty serials are ignored, and so is every serial after the first one accepted, because
        // the serial flag is set below. Both flags are set before the comparison, so a mismatched
        // serial also ends further checks. A match starts the version step and shows success; a
        // mismatch disconnects all devices and clears the stored BLE device.
        if (TextUtils.isEmpty(serialNumber)) {
            return;
        }
        if (dataManager.isGetSerialNumber()) {
            return;
        }
        LogUtil.i(TAG, "serialNumberObserver ---连接成功--- serialNumber = " + serialNumber);
        LogUtil.i(TAG, "serialNumberObserver ---连接成功--- currentDevice = " + currentDevice);
        hideKpProgress();
        cancelThisTimer();
        BleDevice bleDevice = dataManager.getBleDevice();
        LogUtil.i(TAG, "serialNumberObserver ---连接成功--- bleDevice = " + bleDevice);
        dataManager.setGetResult(true);
        dataManager.setGetSerialNumber(true);
        if (currentDevice != null) {
            dataManager.setDeviceId(currentDevice.getId());
        }
        dataManager.setDeviceName(bleDevice.getDeviceName());
        if (sn.equals(serialNumber)) {
            AppUtil.doCenterVersion(sn);
            showToast(R.string.device_success);
            LogUtil.i(TAG, "serialNumberObserver --- bleDevice.getMac() = " + bleDevice.getMac());
        } else {
            showToast(R.string.ble_error_sn);
            BleManager.getInstance().disconnectAllDevice();
            BleHelper.setBleDevice(null);
        }

    };

    private Observer<Boolean> centerNumberObserver = isRefresh -> {
        // Only true reloads the program list; the reply takes the same reconcile path through
        // getAllProgramListSuccess.
        if (isRefresh) {
            getData();
        }
    };
}
