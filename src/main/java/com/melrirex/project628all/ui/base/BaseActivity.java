/*
 * Base screen for the app's activities. It puts each subclass layout into a shared frame under a
 * title bar and listens for network and Bluetooth adapter or link changes. It also reacts to
 * armchair state reports by choosing and sending a massage program, and it can auto-scan for and
 * connect to a bound chair. State is shared through the DataManager and MassageArmchair singletons
 * and BleHelper's static fields; doDisconnect resets all three together. onCreate assigns the
 * helpers before the init hooks run, onStart registers the receivers, and onDestroy undoes both
 * and cancels the serial-number timer.
 */
package com.melrirex.project628all.ui.base;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.melrirex.project628all.R;
import com.melrirex.project628all.app.AppManager;
import com.melrirex.project628all.bean.Device;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.bean.Recommend;
import com.melrirex.project628all.bean.UpdateInfo;
import com.melrirex.project628all.ble.BleArmchairCallback;
import com.melrirex.project628all.ble.BleCallback;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.database.DataManager;
import com.melrirex.project628all.observer.BleDisconnectObserver;
import com.melrirex.project628all.ui.home.IRecommendView;
import com.melrirex.project628all.ui.home.RecommendPresenterImpl;
import com.melrirex.project628all.ui.setting.about.AboutUsPresenterImpl;
import com.melrirex.project628all.ui.setting.about.IAboutUsView;
import com.melrirex.project628all.util.AppUpdateUtil;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.HexUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.NetworkUtil;
import com.melrirex.project628all.util.PreferenceUtil;
import com.melrirex.project628all.util.ProgramUtil;
import com.melrirex.project628all.util.ToastUtils;
import com.melrirex.project628all.util.statusbar.SystemStatusBarUtil;
import com.melrirex.project628all.widget.CustomViewDialogFragment;
import com.melrirex.project628all.widget.TitleBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Acts as the view for the update and recommendation presenters and as the BLE data, voice wake-up
 * and disconnect listener, so one instance receives callbacks from all of them.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements IBaseView,
        IAboutUsView,
        IRecommendView,
        BleCallback.BleVoiceWakeUp,
        BleArmchairCallback,
        BleDisconnectObserver.onBleDisconnectLister {

    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Created lazily by the first showLoading call and reused after that.
     */
    private Dialog loadingDialog;

    protected TitleBar titleBar;
    private FrameLayout frameLayout;
    private onNetworkListener listener;
    private KProgressHUD kProgressHUD;
    private AboutUsPresenterImpl aboutUsPresenter;
    private RecommendPresenterImpl recommendPresenter;
    private BleHelper bleHelper;// 蓝牙帮助类
    private DataManager dataManager;// 数据管理类
    private NetworkBroadcastReceiver networkBroadcastReceiver;
    private BleDisConnectBroadcastReceiver bleDisConnectBroadcastReceiver;

    private PreferenceUtil preferenceUtil;

    private FragmentManager fragmentManager;
    /**
     * Non-null only while the dialog is shown. It is cleared by the dialog's own listener or by
     * dismissDialogXiaoJia, and while it is non-null showXiaoJia will not create a second dialog.
     */
    private CustomViewDialogFragment dialogFragmentXiaojia =
            null;
    /**
     * The next three flags and languageIndex are copied from MassageArmchair in
     * armchairStateChange; doDisconnect resets powerState and resetPosition.
     */
    protected boolean powerState;// 电源状态
    protected boolean pauseState;// 暂停状态
    protected boolean resetPosition;// 复位状态
    /**
     * Stays -1 until armchairStateChange parses a non-empty wifi index, and doDisconnect sets it
     * back to -1.
     */
    protected int wifiState = -1;// WiFi 连接状态（0：未连接 1：已连接）
    protected int languageIndex;// 语言设置索引

    protected static final int POWER = 99;

    // 是否已找到绑定的设备并开始连接
    private boolean isConnecting;
    /**
     * Holds at most one serial-number timeout at a time; see connect for when it is created and
     * when it goes back to null.
     */
    private CountDownTimer countDownTimer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG, "onCreate");
        // Runs before setContentView, so overrides of initData cannot look up views yet.
        initData();
        setContentView(R.layout.activity_base);
        // 设置状态栏
        SystemStatusBarUtil.setStatusBar(this);
        // 初始化
        bleHelper = BleHelper.getInstance(this);
        dataManager = DataManager.getInstance();
        preferenceUtil = PreferenceUtil.newInstance();
        fragmentManager = getSupportFragmentManager();
        // Only one listener is kept, so a subclass calling setNetworkListener replaces this
        // default "no network" toast.
        setNetworkListener(networkState -> {
            if (networkState == -1) {
                // 提示检查网络
                ToastUtils.showShortToast(BaseActivity.this, getResources().getString(R.string.check_network));
                LogUtil.i(TAG, "无网络环境下做提示");
            }
        });
        // 初始化 View
        initTitleBar();
        // Must come after initTitleBar, because frameLayout is looked up there and initView adds
        // the subclass layout to it.
        initView(setLayoutId());
        initListener();
        // Activity 生命周期管理
        AppManager.getInstance().addActivity(this);
        // 初始化 KProgressHUD
        kProgressHUD = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        // 初始化关于 Presenter
        aboutUsPresenter = new AboutUsPresenterImpl(this, this);
        // 初始化按摩推荐 Presenter
        recommendPresenter = new RecommendPresenterImpl(this, this);
        // Paired with unRegisterBleDataCallback in onDestroy.
        bleHelper.registerBleDataCallback(this);
        // 注册蓝牙断开连接的回调 Observer
        BleDisconnectObserver.getInstance().registerObserver(this);
    }

    /**
     * 在这里做一些初始化数据的操作
     */
    public void initData() {

    }

    /**
     * 初始化 TitleBar
     */
    public void initTitleBar() {
        // Both views belong to activity_base, which onCreate sets as the content view just before
        // this call.
        titleBar = findViewById(R.id.title_bar);
        frameLayout = findViewById(R.id.frame_layout_content);
    }

    /**
     * 初始化 View
     */
    public void initView(int layoutId) {
        // With a null parent, the root's layout_ attributes from the inflated XML are ignored and
        // the frame's default params are used. Index 0 places the content beneath any other
        // children of the frame.
        frameLayout.addView(
                LayoutInflater.from(this).inflate(layoutId, null),
                0);
    }

    /**
     * 设置需要加载的布局
     *
     * @return 布局 Id
     */
    public abstract int setLayoutId();

    /**
     * 初始化监听器
     */
    public void initListener() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.i(TAG, "BaseActivity --- onStart");
        bleHelper.setBleVoiceWakeUp(this);
        // 动态注册监听网络状态的广播接收器
        if (networkBroadcastReceiver == null) {
            networkBroadcastReceiver = new NetworkBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkBroadcastReceiver, filter);
        }
        // 动态注册监听蓝牙连接状态的广播接收器
        if (bleDisConnectBroadcastReceiver == null) {
            bleDisConnectBroadcastReceiver = new BleDisConnectBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            registerReceiver(bleDisConnectBroadcastReceiver, filter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i(TAG, "BaseActivity --- onResume");
        // Pairs with MobclickAgent.onPause in onPause so the analytics library can time this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.i(TAG, "BaseActivity --- onPause");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.i(TAG, "BaseActivity --- onDestroy");
        // 注销监听网络状态的广播接收器
        if (networkBroadcastReceiver != null) {
            unregisterReceiver(networkBroadcastReceiver);
        }
        // 注销蓝牙连接状态的广播接收器
        if (bleDisConnectBroadcastReceiver != null) {
            unregisterReceiver(bleDisConnectBroadcastReceiver);
        }
        // Activity 生命周期管理
        AppManager.getInstance().removeActivity(this);
        // 注销接收蓝牙数据的回调
        bleHelper.unRegisterBleDataCallback(this);
        // 注销蓝牙断开连接的回调 Observer
        BleDisconnectObserver.getInstance().removeObserver(this);
        // 关闭获取序列号的定时器
        cancelThisTimer();
        // 销毁 KProgressHUD
        if (null != kProgressHUD && kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
            kProgressHUD = null;
        }
    }

    /**
     * Invoked by PermissionGen, through onRequestPermissionsResult, for request code 100.
     */
    @PermissionSuccess(requestCode = 100)
    public void onPermissionSuccess() {
        LogUtil.i(TAG, "onPermissionSuccess --- 写入 SD 卡权限请求成功");
    }

    @PermissionFail(requestCode = 100)
    public void onPermissionFailure() {
        LogUtil.i(TAG, "onPermissionFailure --- 写入 SD 卡权限请求失败");
        AppUtil.permissionFailure(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to PermissionGen, which calls the @PermissionSuccess or @PermissionFail
        // method whose requestCode matches.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 设置是否显示顶部分割线
     *
     * @param isVisible 顶部分割线显示或隐藏
     */
    public void showTopDivider(boolean isVisible) {
        // INVISIBLE hides the divider but keeps its space in the layout.
        findViewById(R.id.iv_divider).setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 设置是否显示 TitleBar
     *
     * @param isVisible true：显示   false：不显示
     */
    public void showTitleBar(boolean isVisible) {
        // The top margin is set only on the hide path; showing the bar again does not change the
        // frame's params.
        if (!isVisible) {
            // 隐藏 TitleBar 时设置内容区域的上边距
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) frameLayout.getLayoutParams();
            // topMargin is in pixels, so 67 is applied as raw pixels.
            params.topMargin = 67;
            frameLayout.setLayoutParams(params);
        }
        titleBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 监听网络连接状态
     */
    public class NetworkBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.i(TAG, "监听网络状态的广播接收器");
            // -1 means no network, and the same value is passed on to the listener.
            int networkState = NetworkUtil.getNetworkState(context);
            LogUtil.i(TAG, "networkState", networkState, "网络状态值");
            if (networkState != -1) {
                // 当前运行的 Activity
                String topActivity = AppUtil.getTopActivity(BaseActivity.this);
                LogUtil.i(TAG, "topActivity", topActivity, "栈顶 Activity");
                // 检查更新
                int updateNotYet = preferenceUtil.getIntValue("update_not_yet", -1);
                LogUtil.i(TAG, "updateNotYet", updateNotYet, "是否暂不更新");
                if (topActivity.equals("com.melrirex.project628all.ui.main.MainXRActivity") ||
                        topActivity.equals("com.melrirex.project628all.ui.main.MainDActivity") ||
                        topActivity.equals("com.melrirex.project628all.project_8602.Main8602Activity")) {
                    if (updateNotYet == 2 || updateNotYet == 1) {
                        checkUpdate();
                    }
                } else if (topActivity.equals("com.melrirex.project628all.ui.setting.device.add.AddDeviceActivity")) {
                    if (updateNotYet == 1) {
                        checkUpdate();
                        LogUtil.i(TAG, "checkUpdate");
                    }
                }
            }
            // The listener gets every state, including -1, after any update check has been posted.
            if (listener != null) {
                // 回调当前网络状态
                listener.onNetworkChange(networkState);
            }
        }
    }

    /**
     * 当手机跟蓝牙断开连接之后，重置蓝牙相关参数
     */
    public void doDisconnect(BleDevice bleDevice, boolean isObserver) {
        hideKpProgress();
        powerState = false;// 电源状态
        resetPosition = false;// 复位状态
        wifiState = -1;// WiFi 连接状态（0：未连接 1：已连接）
        BleDisconnectObserver.getInstance().noticeState(true);
        MassageArmchair.getInstance().doClear();
        dataManager.setBleDevice(null);
        // Same reset as on the serial-number timeout in connect.
        dataManager.setGetResult(true);
        dataManager.setGetSerialNumber(false);
        dataManager.setConnectSuccess(false);
        dataManager.setPutPainData(false);
        dataManager.setDeviceId(-1);
        dataManager.setDeviceName("");// 清空当前连接的设备名称
        dataManager.setShowWifi(false);// 是否显示了 WiFi
        // 主动断开蓝牙连接
        if (null != bleDevice && !isObserver) {
            BleManager instance = BleManager.getInstance();
            if (TextUtils.isEmpty(AppUtil.getSerialNo())) {
                showToast(R.string.device_link_fail);
                instance.cancelScan();
            }
            instance.disconnect(bleDevice);
        }
        BleHelper.setBleDevice(null);
        // 清除缓存的程序信息
        BleHelper.setCacheProgram(null);
        BleHelper.setGotoWifi(false);
        // 当手机跟蓝牙断开连接之后，隐藏小贾 Dialog
        dismissDialogXiaoJia();
    }

    /**
     * 监听蓝牙连接状态
     */
    public class BleDisConnectBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.i(TAG, "监听蓝牙断开的广播接收器");
            if (null == intent) {
                LogUtil.i(TAG, "监听蓝牙断开的广播接收器 ---  null == intent");
                return;
            }
            final String action = intent.getAction();
            if (null == action) {
                LogUtil.i(TAG, "监听蓝牙断开的广播接收器 ---  null == intent.getAction()");
                return;
            }
            // 蓝牙信息封装类
            BleDevice bleDevice = dataManager.getBleDevice();
            switch (action) {
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    // 连接已建立
                    LogUtil.i(TAG, "监听蓝牙断开的广播接收器 ---  ACTION_ACL_CONNECTED");
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    // 蓝牙连接已断开
                    LogUtil.i(TAG, "监听蓝牙断开的广播接收器 ---  ACTION_ACL_DISCONNECTED");
                    BluetoothDevice aclDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Another device's ACL loss is ignored only when both devices are known. If
                    // either one is null, the event is treated as this app's link. For example,
                    // stored MAC A with an event for MAC B does nothing.
                    if (null != bleDevice && null != aclDevice
                            && !aclDevice.getAddress().equals(bleDevice.getMac())) {
                        break;
                    }
                    doDisconnect(bleDevice, false);
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // State：蓝牙适配器的当前（本地）状态。
                    LogUtil.i(TAG, "ACTION_STATE_CHANGED");
                    // Defaults to 0 when the extra is missing, and 0 matches neither case below.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                            // 本地蓝牙适配器已关闭
                            LogUtil.i(TAG, "监听蓝牙断开的广播接收器 ---  BleManager.STATE_OFF（连接断开）");
                            showToast(R.string.device_disconnected);
                            // Passes true so no disconnect is sent through an adapter that is off;
                            // the library's state is cleared right after.
                            doDisconnect(bleDevice, true);
                            BleManager.getInstance().clearBleManager();
                            break;
                        case BluetoothAdapter.STATE_ON:
                            // 指示本地适配器已打开，并准备好与远程设备建立连接
                            LogUtil.i(TAG, "监听蓝牙断开的广播接收器 ---  BleManager.BLE_ON（蓝牙连接正常）");
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * 设置网络连接监听器
     *
     * @param onNetworkListener onNetworkListener
     */
    public void setNetworkListener(onNetworkListener onNetworkListener) {
        this.listener = onNetworkListener;
    }

    /**
     * 手机连接网络变化监听
     */
    public interface onNetworkListener {

        /**
         * 网络变化
         *
         * @param state -1：无网络
         */
        void onNetworkChange(int state);
    }

    /**
     * 隐藏小贾 Dialog
     */
    private void dismissDialogXiaoJia() {
        // isAdded stops dismiss from being called on a fragment that is not attached; the field is
        // cleared so the next showXiaoJia can create a new one.
        if (null != dialogFragmentXiaojia && dialogFragmentXiaojia.isAdded()) {
            dialogFragmentXiaojia.dismiss();
            dialogFragmentXiaojia = null;
        }
    }

    /**
     * 获取升级信息，检测是否要提示升级
     */
    public void checkUpdate() {
        // The no-arg Handler uses the calling thread's looper, the main one when called from
        // onReceive. The presenter request runs 500 ms later, and the result arrives in
        // appUpdateSuccess or appUpdateFailure.
        new Handler().postDelayed(() -> aboutUsPresenter.appUpdate(), 500);
    }


    /**
     * 显示 KpProgress
     */
    public void showKpProgress(int tipId) {
        LogUtil.i(TAG, "showKpProgress --- isFinishing() = " + isFinishing());
        if (isFinishing()) {
            return;
        }
        // kProgressHUD 可能为空，需要判空处理
        if (null != kProgressHUD && !kProgressHUD.isShowing()) {
            kProgressHUD.setLabel(getString(tipId)).show();
        }
    }

    /**
     * 显示 KpProgress
     *
     * @param tip tip
     */
    public void showKpProgress(String tip) {
        LogUtil.i(TAG, "showKpProgress --- isFinishing() = " + isFinishing());
        if (isFinishing()) {
            return;
        }
        // kProgressHUD 可能为空，需要判空处理
        if (null != kProgressHUD && !kProgressHUD.isShowing()) {
            kProgressHUD.setLabel(tip).show();
        }
    }

    /**
     * 隐藏 KpProgress
     */
    public void hideKpProgress() {
        // Skipped while finishing; onDestroy dismisses the HUD in that case.
        LogUtil.i(TAG, "hideKpProgress --- isFinishing() = " + isFinishing());
        if (isFinishing()) {
            return;
        }
        if (null != kProgressHUD && kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
        }
    }

    /**
     * 显示加载 Dialog
     */
    public void showLoading() {
        // The dialog is cancelable, so the user can close it with back.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.BaseDialog);
            loadingDialog.setContentView(R.layout.layout_loading_progressbar);
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
    }

    /**
     * 取消加载 Dialog
     */
    public void cancelLoading() {
        if (loadingDialog != null) {
            // cancel also fires any cancel listener, unlike dismiss.
            loadingDialog.cancel();
        }
    }

    /**
     * 显示“小贾”对话框
     *
     * @param isVisible isVisible
     */
    @Override
    public void showXiaoJia(boolean isVisible) {
        if (isFinishing()) {
            return;
        }
        // 设置了不再提示则直接返回
        boolean xiaoJiaNotYet = preferenceUtil.getBooleanValue("xiaojia_not_yet", false);
        if (xiaoJiaNotYet) {
            return;
        }
        if (!isVisible) {
            dataManager.setShowXiaoJia(false);
        } else {
            if (!dataManager.isShowXiaoJia()) {// 已经显示过了则不再显示
                dataManager.setShowXiaoJia(true);
                if (dialogFragmentXiaojia == null) {
                    // The dialog is cancelable only through its own controls, and its listener
                    // clears the field once it closes.
                    int flag = 11;
                    dialogFragmentXiaojia = CustomViewDialogFragment.newInstance(flag);
                    dialogFragmentXiaojia.setCancelable(false);
                    dialogFragmentXiaojia.show(fragmentManager, TAG);
                    // The listener is attached after show and nulls the field, so a later
                    // showXiaoJia can build a new dialog.
                    dialogFragmentXiaojia.setXiaoJiaListener(() -> dialogFragmentXiaojia = null);
                }
            }
        }
    }

    /**
     * 语音控制
     *
     * @param isVisible isVisible
     */
    @Override
    public void showVoiceHelp(boolean isVisible) {
        if (isFinishing()) {
            return;
        }
        ProgramListBean mPrograms = MassageArmchair.getInstance().getProgram();
        if (null != mPrograms && mPrograms.getType() == 3) {
            if (!TextUtils.isEmpty(mPrograms.getRemarks())) {// 防止空指针异常
                String intelligentName = mPrograms.getRemarks();
                if (intelligentName.equals("2")) {
                    return;
                }
            }
        }
        // 语音控制的 APP 不显示语音引导页面
        if (dataManager.isVoice()) {
            return;
        }
        if (!isVisible) {
            dataManager.setShowVoiceHelp(false);
        } else {
            if (!dataManager.isShowVoiceHelp()) {// 已经显示过了则不再显示
                dataManager.setShowVoiceHelp(true);
                AppUtil.toIntroduceActivity(this, true);
            }
        }
    }

    /**
     * 处理椅子状态改变
     */
    @Override
    public void armchairStateChange() {
        if (isFinishing()) {
            return;
        }
        if (!dataManager.isConnectSuccess()) {
            return;
        }
        MassageArmchair massageArmchair = MassageArmchair.getInstance();
        powerState = massageArmchair.isPowerState();
        pauseState = massageArmchair.isPauseState();
        resetPosition = massageArmchair.isResetState();
        languageIndex = massageArmchair.getLanguageIndex();
        String wifiIndex = massageArmchair.getWifiIndex();
        if (!TextUtils.isEmpty(wifiIndex)) {
            // Only the first byte is used, and both bits of a pair must be set. With power on,
            // wifi index "0C" gives 1 and "04" gives 0. With power off, "03" gives 1 and "0C"
            // gives 0.
            byte[] data = HexUtil.hexToByte(wifiIndex);
            if (powerState) {
                wifiState = ((data[0] & 0x04) == 0x04 && (data[0] & 0x08) == 0x08) ? 1 : 0;
            } else {
                wifiState = ((data[0] & 0x01) == 0x01 && (data[0] & 0x02) == 0x02) ? 1 : 0;
            }
        }
        if (!massageArmchair.isWantToMassage()) {
            dataManager.setShowWantToMassage(false);
        } else {
            // 已经处理过智能推荐则不再处理
            if (!dataManager.isShowWantToMassage()) {
                dataManager.setShowWantToMassage(true);
                if (!dataManager.isCompleteQuestion()) {// 未完善问卷信息时走默认程序
                    sendDefaultCommand();
                } else {// 已完善问卷信息但是未进行体位测试
                    if (!dataManager.isDetect()) {
                        sendDefaultCommand();
                    } else {// 已完善问卷信息并且进行了体位测试
                        recommendPresenter.getIntelligentRecommend();
                    }
                }
            }
        }
    }

    /**
     * 获取升级信息成功
     *
     * @param updateInfo 升级信息
     */
    @Override
    public void appUpdateSuccess(UpdateInfo updateInfo) {
        // 比较版本号，是否进行升级
        LogUtil.i(TAG, "appUpdateSuccess --- App 应用升级成功 --- updateInfo = " + updateInfo);
        AppUpdateUtil appUpdateUtil = new AppUpdateUtil(this, updateInfo);
        String appVersion = preferenceUtil.getStringValue("app_version", "");
        LogUtil.i(TAG, "appUpdateSuccess --- appVersion = " + appVersion);
        if (updateInfo.getIsupgrade() == 1) {// 是否升级  1：是
            if (TextUtils.isEmpty(appVersion)) {
                appUpdateUtil.doUpdate();
            } else if (!appVersion.equals(updateInfo.getAppversion())) {// 版本不一致
                appUpdateUtil.doUpdate();
            }
        }
    }

    /**
     * 获取升级信息失败
     */
    @Override
    public void appUpdateFailure() {
        LogUtil.i(TAG, "appUpdateFailure --- App 应用升级失败");
    }

    /**
     * 智能推荐
     *
     * @param newRecommend newRecommend
     */
    @Override
    public void getIntelligentSuccess(Recommend newRecommend) {
        LogUtil.i(TAG, "getIntelligentSuccess --- recommend = " + newRecommend);
        // 当前程序与智能推荐的程序相同时发送 50，否则发送智能推荐的程序
        ProgramListBean mPrograms = MassageArmchair.getInstance().getProgram();
        if (null != mPrograms
                && !TextUtils.isEmpty(mPrograms.getCommand())
                && !TextUtils.isEmpty(newRecommend.getCommand())) {// 防止空指针异常
            String oldCommand = mPrograms.getCommand();
            String newCommand = newRecommend.getCommand();
            if (oldCommand.equals(newCommand)) {
                sendCommand("50");
            } else {
                sendRecommendCommand(newRecommend);
            }
        } else {
            sendRecommendCommand(newRecommend);
        }
    }

    /**
     * 获取智能推荐失败之后，发送默认程序
     */
    @Override
    public void getIntelligentFailure() {
        LogUtil.i(TAG, "getIntelligentFailure --- 获取智能推荐按摩程序失败");
        sendDefaultCommand();
    }

    /**
     * 发送智能推荐的程序
     *
     * @param recommend recommend
     */
    public void sendRecommendCommand(Recommend recommend) {
        LogUtil.i(TAG, "sendRecommendCommand --- recommend = " + recommend);
        String name;
        if (TextUtils.isEmpty(recommend.getName())) {
            name = "";
        } else {
            name = recommend.getName();
        }
        ProgramListBean program = new ProgramListBean(
                -1L,
                recommend.getId(),
                name,
                recommend.getStatus(),
                recommend.getRemarks(),
                recommend.getCommand(),
                recommend.getBluetooth(),
                recommend.getIntensity(),
                recommend.getType(),
                ProgramUtil.getProgramIcon(name),
                AppUtil.getIsNewCommand()
        );
        LogUtil.i(TAG, "sendRecommendCommand --- program = " + program);
        LogUtil.i(TAG, "sendRecommendCommand --- program.getType() = " + program.getType());
        if (!TextUtils.isEmpty(program.getCommand())) {
            LogUtil.i(TAG, "sendRecommendCommand --- program.getCommand() = " + program.getCommand());
        }
        switch (program.getType()) {
            case 1:
                sendCommand(program.getCommand());
                break;
            case 2:
                sendCombinedCommand(program.getCommand());
                break;
            case 3:
                // For example, a command "12" becomes "1200". The name and the padded command are
                // kept in BleHelper's statics.
                String newCommand = program.getCommand() + "00";
                LogUtil.i(TAG, "sendRecommendCommand --- newCommand = " + newCommand);
                sendIntelligentCommand(newCommand);
                BleHelper.setIntelligentName(name);
                BleHelper.setIntelligentCommand(newCommand);
                break;
        }
    }

    /**
     * 按摩椅启动默认程序
     */
    public void sendDefaultCommand() {
        // Goes through sendCommand, so a clear is sent first.
        sendCommand("07");
    }

    /**
     * 发送清除指令
     */
    public void sendClearCommand() {
        // Sends the clear prefix with an empty payload, separate from bleHelper.sendClearCommand,
        // which sendCommand uses.
        bleHelper.sendCommand("7BA300", "");
    }

    /**
     * 发送单控
     *
     * @param command command
     */
    public void sendCommand(String command) {
        // Only single commands are preceded by a clear. The combined, intelligent, WiFi and
        // heart-rate senders only add their own prefix.
        bleHelper.sendClearCommand();
        bleHelper.sendCommand("7BA003", command);
    }

    /**
     * 发送组合
     *
     * @param command command
     */
    public void sendCombinedCommand(String command) {
        bleHelper.sendCommand("7BAF", command);
    }

    /**
     * 发送智能推荐程序
     *
     * @param command command
     */
    public void sendIntelligentCommand(String command) {
        bleHelper.sendCommand("7BA903", command);
    }

    /**
     * 发送 WiFi
     *
     * @param command command
     */
    public void sendWifiCommand(String command) {
        bleHelper.sendCommand("7BA1", command);
    }

    /**
     * 发送心率监测指令
     *
     * @param command command
     */
    public void sendHeartRateCommand(String command) {
        bleHelper.sendCommand("7BAA06", command);
    }

    /**
     * 蓝牙断开连接
     *
     * @param state state
     */
    @Override
    public void bleDisConnect(boolean state) {

    }

    /**
     * 扫描设备
     *
     * @param assigned assigned
     */
    public void doScanDevice(Device assigned) {
        String bindBleAddress = assigned.getAndroid_uuid();
        LogUtil.i(TAG, "doScanDevice ---自动连接--- device = " + assigned);
        LogUtil.i(TAG, "doScanDevice ---自动连接--- bindBleAddress = " + bindBleAddress);
        isConnecting = false;
        // 扫描开始时间
        final long time = System.currentTimeMillis();
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                LogUtil.i(TAG, "doScanDevice ---自动连接---开始扫描--- success = " + success);
                showKpProgress(R.string.bluetooth_scanning);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                BleManager instance = BleManager.getInstance();
                // The 10 s limit is checked only when a result arrives. For example, a result at
                // 10 001 ms cancels the scan even if it is the bound device.
                if (System.currentTimeMillis() - time > 10000L) {
                    // 10s 扫描超时
                    instance.cancelScan();
                } else {
                    String bleAddress = bleDevice.getDevice().getAddress();
                    if (TextUtils.isEmpty(bleAddress)) {
                        return;
                    }
                    LogUtil.i(TAG, "doScanDevice ---自动连接---扫描中--- bleAddress = " + bleAddress);
                    LogUtil.i(TAG, "doScanDevice ---自动连接---扫描中--- bleDevice = " + bleDevice);
                    if (bleAddress.equals(bindBleAddress)) {
                        // Set before cancelScan so that onScanFinished, whenever it runs after
                        // this, leaves the connecting HUD up.
                        isConnecting = true;
                        instance.cancelScan();
                        showKpProgress(R.string.device_linking);
                        connect(bleAddress);
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // 设备扫描结束，没有找到绑定的设备时隐藏加载页面
                LogUtil.i(TAG, "扫描结束");
                LogUtil.i(TAG, "isConnecting", isConnecting, "是否正在连接中");
                // The connecting path hides the HUD itself later, on failure or timeout.
                if (!isConnecting) {
                    hideKpProgress();
                    "com.melrirex.project628all.ui.main.MainXRActivity".equals(AppUtil.getTopActivity(BaseActivity.this));
                }
            }
        });
    }

    /**
     * 连接设备
     *
     * @param bleAddress 蓝牙地址
     */
    private void connect(String bleAddress) {

        LogUtil.i(TAG, "connect ---连接设备--- address = " + bleAddress);
        BleManager.getInstance().connect(bleAddress, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                LogUtil.i(TAG, "onStartConnect ---连接设备---开始连接--- ");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                LogUtil.i(TAG, "onConnectFail ---连接设备---连接失败--- bleDevice = " + bleDevice);
                showToast(R.string.device_link_fail);
                hideKpProgress();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtil.i(TAG, "onConnectSuccess ---连接设备---连接成功--- bleDevice = " + bleDevice);
                // 必须要先置空，不然重新连接的时候还是上一次连接的值
                AppUtil.setSerialNo("");
                AppUtil.setCentralVersion("");
                bleHelper.sendCommand("7BA200", "");// 询问手机编号指令
                bleHelper.sendCommand("7BA600", "");// 获取语言信息
                bleHelper.openBleIndicate();
                dataManager.setBleDevice(bleDevice);
                if (null == countDownTimer) {
                    // Runs 10 000 ms in 500 ms ticks; only onFinish does any work.
                    countDownTimer = new CountDownTimer(10 * 1000, 500) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            // If the serial arrived in time, onFinish does nothing and the field
                            // keeps the finished timer.
                            if (!dataManager.isGetSerialNumber()) {
                                LogUtil.i(TAG, "onConnectSuccess ---连接设备---超时了--- ble_error_sn --- BaseActivity");
                                hideKpProgress();
                                showToast(R.string.ble_error_sn);
                                BleManager.getInstance().disconnectAllDevice();
                                BleHelper.setBleDevice(null);
                                // 获取序列号不成功的情况下重置 GetResult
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

    /**
     * 关闭这个定时器
     */
    public void cancelThisTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
