/*
 * Base fragment that builds its view once, listens for Bluetooth chair data and disconnect events
 * for its whole lifetime, and keeps a local copy of the chair's power, pause and reset state.
 * onCreate registers with the BleHelper singleton and BleDisconnectObserver, and onDestroy removes
 * both registrations. Subclasses supply the layout and set up their views, then use the send
 * helpers to write commands through the same BleHelper and the loading helpers for progress.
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

public abstract class BaseFragment extends Fragment implements IBaseView, BleArmchairCallback,
        BleDisconnectObserver.onBleDisconnectLister {

    /**
     * Created on the first showLoading call and reused afterwards.
     */
    private Dialog loadingDialog;

    /**
     * Obtained for the host activity; the host must be an AppCompatActivity or the cast in
     * onCreate throws ClassCastException.
     */
    private BleHelper bleHelper;

    //沙发的电源状态  默认为 false  代表未开机
    protected boolean powerState;
    //按摩的暂停状态
    protected boolean mPauseState;
    //按摩椅复位状态
    protected boolean resetPosition;
    //根页面的view
    private View mRootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bleHelper = BleHelper.getInstance((AppCompatActivity) getActivity());
        bleHelper.registerBleDataCallback(this);
        BleDisconnectObserver.getInstance().registerObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the cached root when the view is asked for again, so initData and initView run
        // only once per fragment instance and the same view object is reused.
        if (this.mRootView != null) {
            return mRootView;
        }
        initData();
        // A layout id of -1 tells the base to use provideContentView instead of inflating a
        // resource.
        if (setLayoutId() == -1) {
            this.mRootView = provideContentView();
        } else {
            this.mRootView = inflater.inflate(setLayoutId(), container, false);
        }
        initView(mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog only when it is showing, before the callbacks are unregistered.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        bleHelper.unRegisterBleDataCallback(this);
        BleDisconnectObserver.getInstance().removeObserver(this);
    }

    @Override
    public void showToast(String mesage) {
        Toast.makeText(getActivity(), mesage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int mesage) {
        Toast.makeText(getActivity(), mesage, Toast.LENGTH_SHORT).show();
    }

    public void initData() {

    }

    @Override
    public void bleDisConnect(boolean disconnect) {
        // Pause state is left as it was; only power and reset are cleared on disconnect.
        powerState = false;
        resetPosition = false;
    }

    @Override
    public void armchairStateChange() {
        // Copies the three flags from the MassageArmchair singleton on each reported change, so
        // subclasses read the current state from their own fields.
        MassageArmchair chair = MassageArmchair.getInstance();
        powerState = chair.isPowerState();
        mPauseState = chair.isPauseState();
        resetPosition = chair.isResetState();
    }

    //子类覆写此方法,添加布局文件；返回 -1 时使用 provideContentView()
    public abstract int setLayoutId();

    //提供View显示
    public abstract View provideContentView();

    //初始化控件显示
    public abstract void initView(View view);

    //发送指令,发送前先发送清除指令
    public void sendCommand(String command) {
        // The clear command always goes first, then the command under the "7BA003" header; the
        // combined and intelligent senders below skip the clear step.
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
        // Built on first use and only shown again afterwards; it is cancelable, so the back key
        // can close it.
        if (null == loadingDialog) {
            loadingDialog = new Dialog(getContext(), R.style.BaseDialog);
            loadingDialog.setContentView(R.layout.layout_loading_progressbar);
            loadingDialog.setCancelable(true);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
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
