/*
 * Base fragment with a one-shot lazy load: loadData runs once the view exists and the page is
 * visible to the user, and only while a network is available. onViewCreated and setUserVisibleHint
 * each set one flag and call lazyLoad, so whichever arrives second triggers the load. After a load
 * both flags are cleared, and onDestroyView clears them too, so another load needs a new
 * onViewCreated plus a new visible hint. It also registers for Bluetooth chair callbacks in
 * onCreate, unregisters in onDestroy, and mirrors the chair state into protected fields.
 */
package com.melrirex.project628all.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.melrirex.project628all.R;
import com.melrirex.project628all.ble.BleArmchairCallback;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.observer.BleDisconnectObserver;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.NetworkUtil;

/**
 * Description:支持懒加载的基类Fragment
 */
public abstract class BaseFragmentLazy extends Fragment implements IBaseView, BleArmchairCallback,
        BleDisconnectObserver.onBleDisconnectLister {

    private static final String TAG = BaseFragmentLazy.class.getSimpleName();
    private boolean isViewCreated = false;  //界面是否创建完成
    private boolean isUiVisible = false;    //UI是否对用户可见

    /**
     * Cached in onCreate for BleHelper and for the network check in lazyLoad.
     */
    private AppCompatActivity activity;

    private Dialog loadingDialog;

    private BleHelper bleHelper;

    //沙发的电源状态  默认为 false  代表未开机
    protected boolean powerState;
    //按摩的暂停状态
    protected boolean mPauseState;
    //按摩椅复位状态
    protected boolean resetPosition;
    private View mRootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG, "onCreate");
        activity = (AppCompatActivity) getActivity();
        bleHelper = BleHelper.getInstance(activity);
        bleHelper.registerBleDataCallback(this);
        BleDisconnectObserver.getInstance().registerObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.i(TAG, "onCreateView");
        // A recreated view reuses the cached root, so initData and initView run once;
        // onViewCreated still fires for it and sets isViewCreated again.
        if (this.mRootView != null) {
            return mRootView;
        }
        // The layout is always inflated here, and before initData runs.
        this.mRootView = inflater.inflate(setLayoutId(), container, false);
        initData();
        initView(mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.i(TAG, "onViewCreated");
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.i(TAG, "isVisibleToUser", isVisibleToUser, "Fragment 的 UI 是否可见");
        // A hidden hint only clears the visibility flag; it never starts or cancels a load.
        if (isVisibleToUser) {
            isUiVisible = true;
            lazyLoad();
        } else {
            isUiVisible = false;
        }
    }

    // 需要实现懒加载的Fragment，加载数据的方法
    protected abstract void loadData();

    // 界面已创建且对用户可见、网络可用时只加载一次数据
    private void lazyLoad() {
        LogUtil.i(TAG, "isViewCreated==" + isViewCreated + "====isUIVisible==" + isUiVisible);
        if (isViewCreated && isUiVisible) {
            // A network state of -1 skips the load and keeps both flags set, so a later
            // onViewCreated or visible hint retries. Example: view created and page shown with no
            // network loads nothing; the next visible hint with a network loads and clears both
            // flags.
            if (-1 != NetworkUtil.getNetworkState(activity)) {
                loadData();
                // Clearing both flags makes the load one-shot: showing the page again only sets
                // isUiVisible, and isViewCreated stays false until a new view is created.
                isViewCreated = false;
                isUiVisible = false;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //重置懒加载的两个标识符
        LogUtil.e("BaseFragmentLazy", "onDestroyView");
        // Makes a rebuilt view wait for a fresh visible hint before loading, even if no load
        // happened on the old view.
        isViewCreated = false;
        isUiVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog whether or not it is showing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        bleHelper.unRegisterBleDataCallback(this);
        BleDisconnectObserver.getInstance().removeObserver(this);
    }

    //子类覆写此方法,添加布局文件
    public abstract int setLayoutId();

    @Override
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void showToast(int message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public void initData() {

    }


    @Override
    public void bleDisConnect(boolean disconnect) {
        // Only power and reset are cleared; mPauseState keeps its last value.
        powerState = false;
        resetPosition = false;
    }

    @Override
    public void armchairStateChange() {
        MassageArmchair chair = MassageArmchair.getInstance();
        powerState = chair.isPowerState();
        mPauseState = chair.isPauseState();
        resetPosition = chair.isResetState();
    }

    //初始化控件显示
    public abstract void initView(View view);

    //发送指令,发送前先发送清除指令
    public void sendCommand(String command) {
        // Clear command first, then the command under the "7BA003" header.
        bleHelper.sendClearCommand();
        bleHelper.sendCommand("7BA003", command);
    }

    //发送组合指令
    public void sendCombinedCommand(String command) {
        bleHelper.sendCommand("7BAF", command);
    }

    //发送智能指令
    public void sendIntelligentCommand(String command) {
        bleHelper.sendCommand("7BA903", command);
    }

    /**
     * 显示加载dialog
     */
    public void showLoading() {
        // Built once, then reused by each later call.
        if (null == loadingDialog) {
            loadingDialog = new Dialog(getContext(), R.style.BaseDialog);
            loadingDialog.setContentView(R.layout.layout_loading_progressbar);
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
    }

    /**
     * 取消加载dialog
     */
    public void cancelLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }


}
