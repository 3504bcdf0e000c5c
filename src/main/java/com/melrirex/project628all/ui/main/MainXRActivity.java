/*
 * Main screen that hosts four tabs in one frame layout and keeps the Bluetooth chair connection in
 * step with the UI. Switching tabs shows one tagged fragment and hides the others. The program
 * list is fetched through the presenter, merged into a local database table and passed to the home
 * fragment. On first entry with Bluetooth on, the device list is fetched and one device is
 * scanned; the serial number that later arrives on LiveEventBus confirms or rejects the binding.
 * BleHelper callbacks, registered in onStart, drive the power and Wifi icons, cache the running
 * program and open the program screen. initView relies on fields set in initData, so initData must
 * run first.
 */
package com.melrirex.project628all.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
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
import com.melrirex.project628all.ui.data.DataFragment;
import com.melrirex.project628all.ui.home.HomeFragment;
import com.melrirex.project628all.ui.setting.SettingFragment;
import com.melrirex.project628all.ui.setting.device.add.AddDeviceActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.Constants;
import com.melrirex.project628all.util.DensityUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.ProgramUtil;
import com.melrirex.project628all.util.ToastUtils;
import com.melrirex.project628all.util.uikit.CollectDataUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainXRActivity extends BaseActivity implements IMainView, IAllProgramView,
        View.OnClickListener, BleCallback.BleCurrentProgram, BleCallback.BleHomeDetail {

    private static final String TAG = MainXRActivity.class.getSimpleName();
    private HomeFragment homeFragment;
    private DataFragment dataFragment;
    private CollectFragment collectionFragment;
    private SettingFragment settingFragment;
    private Resources mResources;
    private DataManager dataManager;
    private ConstraintLayout layoutNetwork;
    private FrameLayout frameLayout;

    private BleManager bleManager;
    private BleHelper bleHelper;
    private AllProgramPresenterImpl allPresenter;
    /**
     * Created in initData; bleDisConnect and armchairStateChange post message 99 through it with a
     * Boolean power state.
     */
    private BleHandler bleHandler; // 静态内部类 + 弱引用的方式，避免内存泄漏

    /**
     * Serial number of the device chosen in getDeviceListSuccess, after AppUtil.getSerialNumber;
     * serialNumberObserver compares incoming serial numbers against it.
     */
    private String sn = "";
    /**
     * Set together with sn; its id is copied into DataManager when the serial number arrives, and
     * nothing is copied while it is still null.
     */
    private Device currentDevice = null; // 当前扫描的设备
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long firstTime;  // 记录第一次点击的时间
    /**
     * Created lazily in initView, registered there and unregistered in onDestroy.
     */
    private CollectBroadcastReceiver collectBroadcastReceiver = null;

    private static class BleHandler extends Handler {
        private WeakReference<MainXRActivity> activity; // 弱引用，避免内存泄漏
        private BleHandler(MainXRActivity activity) {
            this.activity = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            MainXRActivity mainXRActivity = activity.get();
            // The activity may already be collected or closing; the message is dropped so a stale
            // title bar is never touched.
            if (mainXRActivity == null) {
                return;
            }
            if (mainXRActivity.isFinishing()) {
                return;
            }
            // Only message 99 is handled, and both senders put a Boolean power state in obj.
            if (msg.what == 99) { // 电源状态改变时，UI随着改变
                mainXRActivity.titleBar.setPowerState((Boolean) msg.obj);
            }
        }
    }

    /**
     * Reloads the collection tab when a "refresh_collect_list" broadcast arrives; it does nothing
     * until that fragment has been created.
     */
    public class CollectBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (collectionFragment != null) {
                collectionFragment.getData();
            }
        }
    }

    /**
     * 底部导航栏和标题栏状态
     */
    @Override
    public void initTitleBar() {
        super.initTitleBar();

        titleBar.hideRightText();
        titleBar.setLeftText(getString(R.string.edit)); // 编辑
        titleBar.setLeftMargin(15); // 设置“编辑”文本与左边的距离
        titleBar.setPowerListener(this);
        // With no connected device the user is prompted to connect. Otherwise wifiState 0 opens
        // the Wifi dialog, 1 shows a toast, and any other value does nothing.
        titleBar.setWifiListener(v -> { // WIFI状态
            if (BleHelper.getBleDevice() == null) { // 如果设备为空时，就提示去连接设备
                AppUtil.prompt(this);
            } else {
                switch (wifiState) {
                    case 0: // 无连接
                        AppUtil.showWifiDialog(this);
                        // Closes the home fragment's Wifi status popup, so only the dialog opened
                        // by AppUtil stays on screen.
                        dismissWifiDialog();
                        break;
                    case 1: // 已连接
                        showToast(R.string.wifi_connected);
                        break;
                }
            }
        });
        // Clicks on the left text arrive in onClick, which toggles between edit and complete.
        titleBar.setLeftTextListener(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_main_628x;
    }

    @Override
    public void initData() {
        super.initData();
        mResources = this.getResources();
        dataManager = DataManager.getInstance();
        bleManager = BleManager.getInstance();
        bleHandler = new BleHandler(this);

        // Results come back to this activity through getAllProgramListSuccess or
        // getAllProgramListFailure.
        allPresenter = new AllProgramPresenterImpl(this, this);

        // 获取序列号并弹出绑定成功
        LiveEventBus.get().with("bus_serial_number_mainxr", String.class).observe(this, serialNumberObserver);

        // Any value posted here, true or false, reloads the program list and the collection tab.
        LiveEventBus.get().with("bus_refresh_data_mainxr", Boolean.class).observe(this, centerNumberObserver);

        // 跳转到添加设备列表界面
        Intent intent = getIntent();
        if (intent != null) {
            // A launch with startAddDevice=true opens the add-device screen on top of this one
            // straight away.
            if (intent.getBooleanExtra("startAddDevice", false)) {
                AppUtil.toActivity(this, AddDeviceActivity.class);
                LogUtil.i(TAG, "跳转到添加设备列表界面");
            }
        }
    }

    /**
     * Handles the serial number reported after a connection. Empty values are ignored.
     * isGetSerialNumber gates the body and is set to true inside it, so only the first serial per
     * connection is processed. It records the device id and name, then either confirms the binding
     * or disconnects and reopens the add-device screen.
     */
    private final Observer<String> serialNumberObserver = serialNumber-> {
        if (TextUtils.isEmpty(serialNumber)) {
            LogUtil.i(TAG, "serialNumber == null ");
            return;
        }

        if (!dataManager.isGetSerialNumber()) { // 如果没有在连接过程中获取到设备的序列号
            LogUtil.i(TAG, "serialNumberObserver ---连接成功--- serialNumber = " + serialNumber);
            hideKpProgress();
            // Cancels the pending timer, the same call made in bleDisConnect and onDestroy.
            cancelThisTimer();
            BleDevice bleDevice = dataManager.getBleDevice();
            LogUtil.i(TAG, "serialNumberObserver ---连接成功--- bleDevice = " + bleDevice);
            // Sets the result flag that toHomeDetail checks before it opens the program screen.
            dataManager.setGetResult(true);
            dataManager.setGetSerialNumber(true); // 获取到序列号
            if (currentDevice != null) {
                dataManager.setDeviceId(currentDevice.getId()); // 设备的id
            }
            dataManager.setDeviceName(bleDevice.getDeviceName()); // 设备名称
            // A match with the sn chosen in getDeviceListSuccess means the connected chair is the
            // bound one.
            if (sn.equals(serialNumber)) { // 绑定成功
                AppUtil.doCenterVersion(sn);
                showToast(R.string.device_success);

                // 延时显示首页的Wifi状态
                new Handler().postDelayed(() -> {
                    // Runs one second later on the main thread, so the home fragment is checked at
                    // that moment rather than now.
                    if (homeFragment != null) {
                        homeFragment.doShowWifi();
                    }
                }, 1000);

            } else { // 序列号不一致
                LogUtil.i(TAG, "serialNumberObserver ---序列号不一致--- MainXR");
                showToast(R.string.ble_error_sn);
                // On a mismatch the connection is dropped and the cached device is cleared before
                // the user is sent to pick a device.
                bleManager.disconnectAllDevice();
                BleHelper.setBleDevice(null);
                AppUtil.toActivity(this, AddDeviceActivity.class);
            }
        }
    };

    /**
     * Ignores the posted value and refreshes both the program list and the collection tab.
     */
    private final Observer<Boolean> centerNumberObserver = refresh -> {
        getData();
        if (collectionFragment != null) {
            collectionFragment.getData();
        }
    };

    @Override
    public void initView(int position) {
        // Builds the tab bar, shows the home tab, loads programs, may start the first scan, and
        // hooks up network and collection refresh listeners.
        super.initView(position);

        layoutNetwork = findViewById(R.id.constraint_layout_network);
        // Tapping the no-network banner goes to onClick, which opens the system settings.
        layoutNetwork.setOnClickListener(this);

        frameLayout = findViewById(R.id.frame_layout_main);

        // 底部导航栏按钮点击事件
        (findViewById(R.id.rb_home)).setOnClickListener(this);
        (findViewById(R.id.rb_data)).setOnClickListener(this);
        (findViewById(R.id.rb_collection)).setOnClickListener(this);
        (findViewById(R.id.rb_mine)).setOnClickListener(this);

        // Home is the first tab shown; initMainFragment also sets up the title bar for it.
        initMainFragment(0);

        getData();

        // The scan runs only when Bluetooth is on and this is the first entry. The flag is cleared
        // right after in either case, so an entry made with Bluetooth off never triggers the scan
        // later.
        if (bleManager.isBlueEnable() && dataManager.isFirstScan()) {
            // Results return through getDeviceListSuccess or getDeviceListFailure.
            MainPresenterImpl mainPresenter = new MainPresenterImpl(this, this);
            mainPresenter.getDeviceList(); // 第一次进入时扫描
        }
        dataManager.setFirstScan(false);

        // 监听网络状态变化
        setNetworkListener(networkInfo -> {
            LogUtil.i(TAG, "networkInfo", networkInfo, "网络状态值");
            ConstraintLayout.LayoutParams layoutParams;
            // -1 means no network: the banner is shown and the fragment area is pushed down 35dp
            // so the banner does not cover it. Any other value hides the banner, resets the margin
            // and refreshes the collection and settings tabs if they are visible.
            if (networkInfo == -1) {
                layoutNetwork.setVisibility(View.VISIBLE);
                layoutParams = (ConstraintLayout.LayoutParams) frameLayout.getLayoutParams();
                layoutParams.topMargin = DensityUtil.dip2px(this, 35f);
                frameLayout.setLayoutParams(layoutParams);
            } else {
                layoutNetwork.setVisibility(View.GONE);
                layoutParams = (ConstraintLayout.LayoutParams) frameLayout.getLayoutParams();
                layoutParams.topMargin = 0;
                frameLayout.setLayoutParams(layoutParams);

                if (collectionFragment != null && collectionFragment.isVisible()) {
                    collectionFragment.getData();
                }
                if (settingFragment != null && settingFragment.isVisible()) {
                    settingFragment.getData();
                }
            }
        });

        // 收藏程序
        if (collectBroadcastReceiver == null) {
            // Kept in a field so onDestroy can unregister the same instance.
            collectBroadcastReceiver = new CollectBroadcastReceiver();
        }
        IntentFilter collectFilter = new IntentFilter();
        collectFilter.addAction("refresh_collect_list");
        // Registered on every initView call, while onDestroy unregisters it once.
        registerReceiver(collectBroadcastReceiver, collectFilter);
    }

    public void getData() {
        // The response is handled in getAllProgramListSuccess or getAllProgramListFailure.
        allPresenter.getAllProgramList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus events reach onMessageEvent only between onStart and onStop.
        EventBus.getDefault().register(this);

        // BleHelper callbacks are pointed at this activity on every start, so Bluetooth reports
        // reach it again after the user returns from another screen.
        bleHelper = BleHelper.getInstance(this);
        bleHelper.setBleCurrentProgram(this);
        bleHelper.setBleHomeDetail(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The receiver is unregistered only if it was created.
        if (collectBroadcastReceiver != null) {
            unregisterReceiver(collectBroadcastReceiver);
        }

        cancelThisTimer();
    }

    /**
     * 关闭Wifi弹窗
     */
    private void dismissWifiDialog() {
        if (homeFragment != null) {
            homeFragment.dismissWifiDialog();
        }
    }

    /**
     * EventBus接收事件
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only type 1 events are acted on; a non-empty command is passed to sendCommand and every
        // other event is just logged.
        LogUtil.i(TAG, "onMessageEvent --- messageEvent.getType() = " + messageEvent.getType());
        if (messageEvent.getType() == 1) {
            String command = messageEvent.getCommand();
            if (TextUtils.isEmpty(command)) {
                return;
            }
            LogUtil.i(TAG, "TYPE_COMMAND --- messageEvent.getCommand() = " + messageEvent.getCommand());
            sendCommand(command);
        }
    }

    /**
     * 蓝牙是否断开连接
     */
    @Override
    public void bleDisConnect(boolean result) {
        // Tears the connection down completely: scanning stops, every device is disconnected,
        // progress, loading and timer are cancelled, and both the Wifi and power icons are turned
        // off.
        super.bleDisConnect(result);
        bleManager.cancelScan();
        bleManager.disconnectAllDevice();
        hideKpProgress();

        cancelLoading();
        cancelThisTimer();

        titleBar.setWifiState(false);
        if (bleHandler != null) {
            // Turns the power icon off through the same message 99 path that armchairStateChange
            // uses.
            bleHandler.obtainMessage(99, false).sendToTarget();
        }
        dismissWifiDialog(); // 关闭Wifi连接状态小弹窗
    }

    /**
     * 获取所有的程序列表成功
     */
    @Override
    public void getAllProgramListSuccess(AllProgram allProgram) {
        // Flattens the response into one program list, merges it into the local table, then passes
        // the raw response to the home fragment. Type groups that are null, have an empty name or
        // are named "默认" are skipped. Every kept program gets a sequential id counted across
        // groups: groups of 3 and 2 programs get ids 0 to 4.
        LogUtil.i(TAG, "获取所有按摩程序列表成功");
        DaoManager daoManager = DaoManager.getInstance(this);

        // The same table name and command flag are used for the query, the updates and the insert
        // below.
        String allProgramTable = AppUtil.getTableName(4);  // 程序类型表
        int isNewCommand = AppUtil.getIsNewCommand();
        LogUtil.i(TAG, "allTableName", allProgramTable, "程序类型表");
        LogUtil.i(TAG, "isNewCommand", isNewCommand, "新旧椅子的标识（0：旧椅子，1：新椅子）");
        // 查询 程序/指令 数据表
        List<ProgramListBean> queryAllProgramList = daoManager.queryAllProgram(allProgramTable, isNewCommand);

        // The detection flag is stored whatever happens to the program list.
        dataManager.setDetect(allProgram.isDetect());  //机体是否存在检测
        int index = 0;
        List<ProgramListBean> cacheAllProgramList = new ArrayList<>();

        // 全部未筛选程序
        List<ProgramTypeListBean> programTypeList = allProgram.getProgramTypeList();
        if (programTypeList != null && programTypeList.size() > 0) {
            for (ProgramTypeListBean listBean : programTypeList) {
                if (listBean == null) continue;
                // 去除空名程序<类型>
                if (TextUtils.isEmpty(listBean.getName())) continue;
                // 去除[默认]程序<类型>
                if ("默认".equals(listBean.getName())) continue;
                List<ProgramListBean> programList = listBean.getProgramList();
                if (programList != null && programList.size() > 0) {
                    for (ProgramListBean bean : programList) {
                        // The counter is shared by all groups, so ids never restart at 0 for a new
                        // group.
                        bean.setProgramId((long) index++);

                        if (!TextUtils.isEmpty(bean.getName())) {
                            // The icon is stored as the string form of ProgramUtil's value, and
                            // only for named programs.
                            bean.setIcon(String.valueOf(ProgramUtil.getProgramIcon(bean.getName())));
                        }
                        bean.setIsNewCommand(isNewCommand);
                        cacheAllProgramList.add(bean);
                    }
                }
            }
        }

        // If the query returns null, the table is left untouched.
        if (queryAllProgramList != null) {
            LogUtil.i(TAG, "allProgramList.size() = " + queryAllProgramList.size());
            if (queryAllProgramList.size() > 0) {
                LogUtil.i(TAG, "filterProgramList.size() = " + cacheAllProgramList.size());
                // With existing rows, each row is matched by name against the response and is
                // updated for each matching response program until one with an equal command is
                // found. Response programs whose names are not in the table are not inserted here;
                // only an empty table receives inserts.
                if (cacheAllProgramList.size() > 0) { // 用后台返回的程序更新数据库
                    // 遍历取出数据库所有的 [程序]
                    for (ProgramListBean queryBean : queryAllProgramList) {
                        // 遍历全部 [程序]
                        for (ProgramListBean cacheBean : cacheAllProgramList) {
                            // 判断数据库中的 [程序名] 是否等于 [总程序列表]中 的 [程序名]
                            if (!TextUtils.isEmpty(queryBean.getName()) && !TextUtils.isEmpty(cacheBean.getName())) {
                                // Rows or response programs without a name are never matched.
                                if (queryBean.getName().equals(cacheBean.getName())) {
                                    // 数据库如果有当前程序名，命令值不同时更新该程序数据
                                    if (!TextUtils.isEmpty(queryBean.getCommand()) && !TextUtils.isEmpty(cacheBean.getCommand())
                                            && queryBean.getCommand().equals(cacheBean.getCommand())) {
                                        // 命令值相同，直接退出循环
                                        break;
                                    }
                                    // Replaces the stored row of that name with the response
                                    // program, which carries the new id, icon and flag.
                                    daoManager.updateAllProgramByProgramName(allProgramTable, queryBean.getName(), cacheBean);
                                }
                            }
                        }
                    }
                }
            } else {
                // An empty table is filled with the whole flattened list.
                queryAllProgramList.addAll(cacheAllProgramList);
                daoManager.insertAllProgram(allProgramTable, queryAllProgramList);
            }
        }

        if (homeFragment != null) {
            // The home fragment receives the unfiltered response and the command flag, whatever
            // happened in the database.
            homeFragment.getAllProgramListSuccess(allProgram, isNewCommand);
        }
    }

    /**
     * 获取所有的程序列表失败
     */
    @Override
    public void getAllProgramListFailure() {
        LogUtil.i(TAG, "获取所有按摩程序列表失败");
        // The failure is only logged and forwarded to the home fragment if it exists.
        if (homeFragment != null) {
            homeFragment.getAllProgramListFailure();
        }
    }

    /**
     * 切换到指定Fragment
     */
    @Override
    public void initMainFragment(int i) {
        // Accepts 0 to 3 for home, data, collection and mine. Any other value commits an empty
        // transaction. Each case sets the title bar, finds or creates its fragment by tag, hides
        // the others and shows it, all in one transaction.
        LogUtil.i(TAG, "position", i, "Fragment 的位置");
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();

        switch (i) {
            case 0: // 跳转到首页
                String TAG_HOME = Constants.TAG_ARRAY_MAIN[0];
                LogUtil.i(TAG, "跳转到“首页”界面");
                titleBar.setTitleText(R.string.title_home);
                // 首页添加WIFI标志
                titleBar.setWifiVisibility(true);
                titleBar.setTabShow(false);
                titleBar.hideLeftText();
                // 设置标题栏不显示顶部分割线
                showTopDivider(false);

                // The tag lookup reuses a fragment the FragmentManager already holds, for example
                // after the activity is re-created, instead of adding a second copy.
                if (homeFragment == null) { // 当Fragment为空的时候
                    homeFragment = (HomeFragment) manager.findFragmentByTag(TAG_HOME);
                    if (homeFragment == null) { // 没有已存在的Fragment时新建
                        homeFragment = new HomeFragment();
                        fragmentTransaction.add(R.id.frame_layout_main, homeFragment, TAG_HOME);
                    }
                }
                // 隐藏其他页面
                hideOtherFragment(manager, fragmentTransaction, TAG_HOME);
                // 展示当前页面
                fragmentTransaction.show(homeFragment);
                break;
            case 1: // 跳转到“数据”
                String TAG_DATA = Constants.TAG_ARRAY_MAIN[1];
                LogUtil.i(TAG, "跳转到“数据”界面");
                titleBar.setTitleText("");
                titleBar.setWifiVisibility(false);
                // 显示TabLayout，隐藏“编辑”或“完成”
                titleBar.setTabShow(true);
                titleBar.hideLeftText();
                // 设置标题栏不显示顶部分割线
                showTopDivider(false);
                // 关闭Wifi连接状态小弹窗
                dismissWifiDialog();

                if (dataFragment == null) {
                    dataFragment = (DataFragment) manager.findFragmentByTag(TAG_DATA);
                    if (dataFragment == null) { // 没有已存在的Fragment时新建
                        dataFragment = new DataFragment();
                        fragmentTransaction.add(R.id.frame_layout_main, dataFragment, TAG_DATA);
                    }
                }
                hideOtherFragment(manager, fragmentTransaction, TAG_DATA);
                fragmentTransaction.show(dataFragment);
                break;
            case 2: // 跳转到“收藏”
                String TAG_COLLECTION = Constants.TAG_ARRAY_MAIN[2];
                LogUtil.i(TAG, "跳转到“收藏”界面");
                titleBar.setTitleText(R.string.title_collection);
                titleBar.setWifiVisibility(false);
                titleBar.setTabShow(false);
                // Shows the left text again with its current value, so an edit or complete state
                // set earlier is kept when the user returns to this tab.
                titleBar.setLeftText(titleBar.getLeftText());
                // 设置标题栏不显示顶部分割线
                showTopDivider(false);
                // 关闭Wifi连接状态小弹窗
                dismissWifiDialog();

                if (collectionFragment == null) {
                    collectionFragment = (CollectFragment) manager.findFragmentByTag(TAG_COLLECTION);
                    if (collectionFragment == null) { // 没有已存在的Fragment时新建
                        collectionFragment = new CollectFragment();
                        fragmentTransaction.add(R.id.frame_layout_main, collectionFragment, TAG_COLLECTION);
                    }
                }
                hideOtherFragment(manager, fragmentTransaction, TAG_COLLECTION);
                fragmentTransaction.show(collectionFragment);
                break;
            case 3: // 跳转到“我的”
                String TAG_SETTING = Constants.TAG_ARRAY_MAIN[3];
                LogUtil.i(TAG, "跳转到“我的”界面");
                titleBar.setTitleText(R.string.title_mine);
                titleBar.setWifiVisibility(false);
                titleBar.setTabShow(false);
                titleBar.hideLeftText();
                // 设置标题栏显示顶部分割线
                showTopDivider(true);
                // 关闭Wifi连接状态小弹窗
                dismissWifiDialog();

                if (settingFragment == null) {
                    settingFragment = (SettingFragment) manager.findFragmentByTag(TAG_SETTING);
                    if (settingFragment == null) { // 没有已存在的Fragment时新建
                        settingFragment = new SettingFragment();
                        fragmentTransaction.add(R.id.frame_layout_main, settingFragment, TAG_SETTING);
                    }
                }
                hideOtherFragment(manager, fragmentTransaction, TAG_SETTING);
                fragmentTransaction.show(settingFragment);
                break;
        }
        // All the adds, hides and shows for the switch are applied together in this one commit.
        fragmentTransaction.commit();
    }

    /**
     * 隐藏其他所有的页面
     */
    private void hideOtherFragment(FragmentManager manager, FragmentTransaction fragmentTransaction, String TAG_EXTRA) {
        // Hides every main-tab fragment whose tag differs from the one being shown; tabs not yet
        // created have no fragment and are skipped.
        for (String TAG_MAIN : Constants.TAG_ARRAY_MAIN) {
            if (!TAG_MAIN.equals(TAG_EXTRA)) {
                Fragment fragment = manager.findFragmentByTag(TAG_MAIN);
                if (fragment != null) {
                    fragmentTransaction.hide(fragment);
                }
            }
        }
    }

    /**
     * 获取设备列表成功
     */
    @Override
    public void getDeviceListSuccess(List<Device> deviceList) {
        LogUtil.i(TAG, "获取设备列表成功");

        // Only the first device with status "1" is used, and the loop stops there even when that
        // device lacks a uuid or sn. For example, with devices of status "0", status "1" without a
        // uuid, and status "1" complete, the loop stops at the second one and no scan starts.
        if (deviceList.size() > 0) {
            for (Device device : deviceList) {
                if (!TextUtils.isEmpty(device.getStatus()) && "1".equals(device.getStatus())) {
                    // 当uuid和sn不为空时扫描设备
                    if (!TextUtils.isEmpty(device.getAndroid_uuid()) && device.getSn() != null) {
                        // The serial number is kept for the check in serialNumberObserver, and the
                        // device for its id.
                        sn = AppUtil.getSerialNumber(device.getSn());
                        currentDevice = device;
                        doScanDevice(device);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 获取设备列表失败
     */
    @Override
    public void getDeviceListFailure() {
        LogUtil.i(TAG, "获取设备列表失败");
    }

    /**
     * 蓝牙连接成功以后，获取沙发状态的回调
     */
    @Override
    public void armchairStateChange() {
        super.armchairStateChange();

        // 界面正在关闭时不处理
        if (isFinishing()) return;

        // 蓝牙连接成功
        if (!dataManager.isConnectSuccess()) return;

        // 电源状态改变时，UI随着改变
        if (bleHandler != null) {
            // powerState and wifiState come from the base class; the power icon is updated through
            // message 99 on the handler.
            bleHandler.obtainMessage(99, powerState).sendToTarget();
        }
        // The program cache in BleHelper is cleared whenever power is reported off.
        if (!powerState) { // 电源关闭时，清空BleHelper存储的缓存程序
            BleHelper.setCacheProgram(null);
        }

        // Wifi状态
        titleBar.setWifiState(wifiState == 1);

    }

    /**
     * 把获取到的按摩步骤的程序实体类保存
     */
    @Override
    public void setCurrentProgram(ProgramListBean programListBean) {
        // Stores the program reported by Bluetooth in BleHelper; armchairStateChange clears it
        // again when power goes off.
        BleHelper.setCacheProgram(programListBean);
    }

    /**
     * 按摩程序运行时，跳转到程序界面
     */
    @Override
    public void toHomeDetail(ProgramListBean cacheProgram, ProgramListBean currentProgram) {
        // 未获取到设备结果时不处理
        if (!dataManager.isGetResult()) return;

        // 标志位
        LogUtil.i(TAG, "toHomeDetail --- powerState = " + powerState);
        // Opens the program screen only when the device result is in, power is on, neither the
        // add-device nor the program detail screen is on top, and the current program has a name.
        if (!powerState) { return; }

        // 添加设备界面或程序详情界面在前台时不跳转
        String className = AppUtil.getTopActivity(this);
        LogUtil.i(TAG, "toHomeDetail --- topActivity = " + className);
        // The top activity is compared by full class name, so renaming either class means updating
        // these strings.
        if (className.equals("com.melrirex.project628all.ui.setting.device.add.AddDeviceActivity")
                || className.equals("com.melrirex.project628all.ui.home.detail.HomeDetailActivity")) { return; }

        LogUtil.i(TAG, "toHomeDetail --- beforeProgram = " + cacheProgram);
        if (currentProgram == null || TextUtils.isEmpty(currentProgram.getName())) {return;}

        LogUtil.i(TAG, "toHomeDetail --- afterProgram = " + currentProgram);

        // 记录程序事件
        CollectDataUtil collectDataUtil = CollectDataUtil.getInstance(this);
        // The current program's event is started with true and the previous cached program's event
        // with false.
        collectDataUtil.startProgramEvent(currentProgram, true);
        if (cacheProgram != null) {
            collectDataUtil.startProgramEvent(cacheProgram, false);
        }

        // 进入程序动画界面
        AppUtil.toHomeActivity(this, currentProgram);
    }

    /**
     * Android触控设备返回
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 遥控器返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 触控事件分发
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 返回键按下时，两次间隔在2秒内则退出应用
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() != KeyEvent.ACTION_UP)) {
            // Held-key repeats are consumed without touching the toast or the timer.
            if (event.getRepeatCount() > 0) {
                return true;
            }
            // A second press within 2000 ms exits the app. For example, a press at 10000 ms with
            // firstTime 0 shows the toast and stores 10000. A press at 11500 ms is 1500 ms later
            // and exits; a press at 12500 ms is 2500 ms later and shows the toast again.
            if ((System.currentTimeMillis() - firstTime) > 2000) {
                // 判断第二次点击时间间隔是否超出2秒
                ToastUtils.showShortToast(this, mResources.getString(R.string.exit_app));
                firstTime = System.currentTimeMillis(); // 更新firstTime
            } else {
                //退出app
                AppManager.getInstance().appExit();
            }
            // Back key-down events are consumed here; key-up events and all other keys go to the
            // default dispatch.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * UI事件监听
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left: // 标题栏“编辑”和“完成”
                String leftText = titleBar.getLeftText();
                // The title text is compared with the localized edit and complete strings, so the
                // label itself holds the toggle state.
                if (leftText.equals(getString(R.string.edit))) { // 编辑
                    titleBar.setLeftTextColor(getString(R.string.complete), R.color.orange_home);
                    if (collectionFragment != null) {
                        collectionFragment.showDeleteIcon(true);
                    }
                } else if (leftText.equals(getString(R.string.complete))) { // 完成
                    titleBar.setLeftTextColor(getString(R.string.edit), android.R.color.white);
                    if (collectionFragment != null) {
                        collectionFragment.showDeleteIcon(false);
                    }
                }
                break;
            case R.id.rb_home:
                initMainFragment(0);
                break;
            case R.id.rb_data:
                initMainFragment(1);
                break;
            case R.id.rb_collection:
                initMainFragment(2);
                break;
            case R.id.rb_mine:
                // The mine tab needs a user token; without one the login screen opens and the tab
                // does not change.
                if (TextUtils.isEmpty(AppUtil.getUserToken())) { // 没有登录时，跳转到登录界面
                    AppUtil.toActivity(this, LoginActivity.class);
                } else {
                    initMainFragment(3);
                }
                break;
            case R.id.constraint_layout_network:  // 没有网络提示界面
                startActivity(new Intent(Settings.ACTION_SETTINGS));
                break;
            case R.id.iv_power:
                // While resetPosition is set, the power button shows a notice and sends nothing.
                if (resetPosition) {
                    showToast(R.string.reset_position);
                    return;
                }
                // Passes the current power state to BleHelper, which sends the power command.
                bleHelper.doPower(this, powerState);
                break;
        }
    }

}
