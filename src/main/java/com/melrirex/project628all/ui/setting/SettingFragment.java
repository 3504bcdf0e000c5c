/*
 * Builds the settings tab. It reads the device type code to decide which rows to show, reloads the
 * user profile each time the fragment starts, and routes row clicks to the matching screens.
 * Profile data arrive through the IUserView callbacks and fill the avatar, the nickname and the
 * cached userBean. The voice row's label and the defaultVoice passed to the voice screen come from
 * armchairStateChange, and onActivityResult refreshes the label again. Logout goes through the
 * settings presenter, and its success callback clears stored credentials, disconnects Bluetooth
 * and returns to login; face entry first asks for the camera permission through PermissionGen.
 */
package com.melrirex.project628all.ui.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.clj.fastble.BleManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melrirex.project628all.R;
import com.melrirex.project628all.app.AppManager;
import com.melrirex.project628all.bean.UserBean;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.constant.PermissionConstantsKt;
import com.melrirex.project628all.ui.account.face.FaceActivity;
import com.melrirex.project628all.ui.account.login.LoginActivity;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.ui.base.IUserView;
import com.melrirex.project628all.ui.base.UserPresenterImpl;
import com.melrirex.project628all.ui.setting.about.AboutUsActivity;
import com.melrirex.project628all.ui.setting.check.CheckAccountActivity;
import com.melrirex.project628all.ui.setting.device.add.AddDeviceActivity;
import com.melrirex.project628all.ui.setting.language.LanguageActivity;
import com.melrirex.project628all.ui.setting.userinfo.UserInfoActivity;
import com.melrirex.project628all.ui.setting.voice.VoiceBroadcastActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.Constants;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.PreferenceUtil;
import com.melrirex.project628all.util.uikit.CollectDataUtil;
import com.melrirex.project628all.widget.SettingItemView;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class SettingFragment extends BaseFragment implements ISettingView, IUserView, View.OnClickListener {
    private static final String TAG = SettingFragment.class.getSimpleName();

    /**
     * Request code that ties the voice screen launch in onClick to the check in onActivityResult.
     */
    private static final int REQUEST_CODE_VOICE_BROADCAST = 0x01;

    /**
     * Set only in initData when the fragment is attached to an activity and null otherwise, which
     * armchairStateChange checks before each label update.
     */
    private Resources mResources = null;
    private BaseActivity activity;

    private PreferenceUtil preferenceUtil;
    /**
     * Area code read once in initData; the value "0086" selects the male/female voice labels, and
     * any other value selects the language labels.
     */
    private String mAreaCode;

    private SettingPresenterImpl presenter;
    private UserPresenterImpl userPresenter;

    /**
     * Null until getUserInfoSuccess runs; the account row does nothing while it is null.
     */
    private UserBean userBean = null;

    private SimpleDraweeView ivAvatar;
    private TextView tvNickname;

    private SettingItemView itemVoice;
    /**
     * Voice choice sent to the voice screen as the defaultVoice extra; it is 0 until
     * armchairStateChange sets it.
     */
    private int defaultVoice;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initData() {
        super.initData();
        // The cast requires the host to be a BaseActivity; activity is null if the fragment is not
        // yet attached.
        activity = (BaseActivity) getActivity();
        if (activity != null) {
            mResources = activity.getResources();
        }
        preferenceUtil = PreferenceUtil.newInstance();
        mAreaCode = preferenceUtil.getStringValue("country_areaCode", "");

        // Both presenters get this fragment as their view, so their results come back through the
        // callbacks below.
        presenter = new SettingPresenterImpl(activity, this);
        userPresenter = new UserPresenterImpl(activity, this);
    }

    @Override
    public void initView(View viewId) {
        // 是否是628R
        boolean is628R;
        // 是否是628D
        boolean is628D;
        // 是否是628X国内版（机身型号：7598C）
        boolean is628X_7598C;
        // 是否是628X国内版（机身型号：8598）
        boolean is628X_8598;
        // 是否是628X海外版
        boolean is628XForeign;
        // 是否是628X越南版
        boolean is628XVietnam;

        // Each flag below is an exact string match, so at most one is true, and an unknown or null
        // code leaves all of them false.
        String typeCode = AppUtil.getTypeCode();

        is628X_7598C = "628X".equals(typeCode);
        is628X_8598 = "OG-8598".equals(typeCode);
        is628XForeign = "EC-628X-04".equals(typeCode);
        is628XVietnam = "EC-628X-OGJ".equals(typeCode);
        is628R = "628R".equals(typeCode);
        is628D = "628D".equals(typeCode);

        LogUtil.i(TAG, "is628X_7598C", is628X_7598C, "是否是628X国内版（7598C）");
        LogUtil.i(TAG, "is628X_8598", is628X_8598, "是否是628X国内版（8598）");
        LogUtil.i(TAG, "is628XForeign", is628XForeign, "是否是628X海外版");
        LogUtil.i(TAG, "is628XVietnam", is628XVietnam, "是否是628X越南版");
        LogUtil.i(TAG, "is628R", is628R, "是否是628R");
        LogUtil.i(TAG, "is628D", is628D, "是否是628D");

        /* 账号信息 */
        ConstraintLayout constraintLayoutAccount = viewId.findViewById(R.id.constraint_layout_account);
        // The "628D" type code hides the account block, the language row and the voice row.
        constraintLayoutAccount.setVisibility(is628D ? View.GONE : View.VISIBLE);
        constraintLayoutAccount.setOnClickListener(this);

        ivAvatar = viewId.findViewById(R.id.iv_avatar);
        tvNickname = viewId.findViewById(R.id.tv_nickname);

        /* 语言选择 */
        RelativeLayout rlLanguage = viewId.findViewById(R.id.relative_layout_null);
        rlLanguage.setVisibility(is628D ? View.GONE : View.VISIBLE);
        SettingItemView itemLanguage = viewId.findViewById(R.id.item_language);
        itemLanguage.setFunction(R.string.title_language, R.mipmap.ic_setting_language);
        itemLanguage.setOnClickListener(this);

        /* 设备管理 */
        SettingItemView itemDevice = viewId.findViewById(R.id.item_device);
        itemDevice.setFunction(R.string.device_manage, R.mipmap.ic_setting_device);
        itemDevice.setOnClickListener(this);

        /* 语音播报 */
        itemVoice = viewId.findViewById(R.id.item_voice);
        itemVoice.setFunction(R.string.title_voice_broadcast, R.mipmap.ic_setting_voice);
        itemVoice.setVisibility(is628D ? View.GONE : View.VISIBLE);
        itemVoice.setOnClickListener(this);

        /* 密码重置 */
        SettingItemView itemPassword = viewId.findViewById(R.id.item_password);
        itemPassword.setFunction(R.string.password_reset, R.mipmap.ic_setting_password);
        itemPassword.setOnClickListener(this);

        /* 人脸录入 */
        SettingItemView itemFace = viewId.findViewById(R.id.item_face);
        itemFace.setFunction(R.string.face_entry, R.mipmap.ic_setting_face);
        itemFace.setOnClickListener(this);

        /* 关于我们 */
        SettingItemView itemAboutUs = viewId.findViewById(R.id.item_about_us);
        itemAboutUs.setFunction(R.string.title_about_us, R.mipmap.ic_setting_about_us);
        // Fills the version format string with the app version name; it uses activity, so initData
        // must have run first.
        String language = activity.getResources().getString(R.string.version);
        String version = String.format(language, AppUtil.getVersionName(activity));
        itemAboutUs.setValue(version);
        itemAboutUs.setOnClickListener(this);

        /* 使用说明 */
        SettingItemView itemInstruction = viewId.findViewById(R.id.item_instruction);
        itemInstruction.setFunction(R.string.instruction, R.mipmap.ic_setting_instuction);
        // Instructions show only for the four 628X codes; "628R", "628D" and unknown codes hide
        // the row.
        boolean b = is628X_7598C || is628X_8598 || is628XForeign || is628XVietnam;
        itemInstruction.setVisibility(b ? View.VISIBLE : View.GONE);
        itemInstruction.setOnClickListener(this);

        /* 退出登录 */
        View rlExit = viewId.findViewById(R.id.relative_layout_exit);
        rlExit.setOnClickListener(this);

        // Engineering mode opens only on a long press and only when a Bluetooth device is held;
        // otherwise AppUtil.prompt is shown. Returning false reports the long press as not
        // consumed.
        viewId.findViewById(R.id.item_engineering_mod).setOnLongClickListener((v) -> {
            if(BleHelper.getBleDevice() == null) {
                AppUtil.prompt(activity);
            } else {
                AppUtil.showEngineeringModeDialog(activity);
            }
            return false;
        });
    }

    @Override
    public View provideContentView() {
        return null;
    }

    public void getData() {
        userPresenter.getUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the profile shown is reloaded whenever the user comes back from
        // another screen.
        getData();
    }

    /**
     * Called by PermissionGen when request code 100, sent from the face-entry click, is granted.
     */
    @PermissionSuccess(requestCode = 100)
    public void onPermissionSuccess() {
        LogUtil.i(TAG, "使用相机权限请求成功");
        registerFace();
    }

    @PermissionFail(requestCode = 100)
    public void onPermissionFailure() {
        LogUtil.i(TAG, "使用相机权限请求失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to PermissionGen, which dispatches it to the methods annotated for
        // request code 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void getUserInfoSuccess(UserBean userInfoBean) {
        LogUtil.i(TAG, "获取用户信息成功");

        userBean = userInfoBean;

        // 头像
        ivAvatar.setImageURI(userInfoBean.getHeaderPic());
        // 用户名
        tvNickname.setText(userInfoBean.getNickName());

        // Tolerance is copied from the profile only when the stored value is -1, so a value
        // already stored locally is kept.
        if(-1 == AppUtil.getMassageTolerance()) {
            AppUtil.setMassageTolerance(userInfoBean.getTolerance());
        }
    }

    @Override
    public void getUserInfoFailure() {
        LogUtil.i(TAG, "获取用户信息失败");
    }

    @Override
    public void exitLoginSuccess() {
        LogUtil.i(TAG, "退出登录成功");

        // 清空用户token
        AppUtil.setUserToken("");
        // 清空用户id
        AppUtil.setUserId(-1);
        // 清空上次更新按钮状态
        preferenceUtil.setIntValueAndApply("update_not_yet", 2);

        // 上传用户退出的信息
        CollectDataUtil.getInstance(activity).logoutEvent();

        // 退出登录（断开所有连接）
        BleManager.getInstance().disconnectAllDevice();

        // The token and id are cleared, the logout event is sent and all devices are disconnected
        // before any screen is finished; the login screen is opened last, after finishAllActivity.
        AppManager.getInstance().finishAllActivity();
        AppUtil.toActivity(activity, LoginActivity.class);
    }

    @Override
    public void exitLoginFailure() {
        LogUtil.i(TAG, "退出登录失败");
    }

    private void registerFace() {
        Intent intent = new Intent(activity, FaceActivity.class);
        intent.putExtra("faceType", 2);
        startActivity(intent);
    }

    /**
     * 状态重置、改变
     */
    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        // Skips all updates when the fragment is not attached to its activity.
        if (!isAdded()) return;

        if ("0086".equals(mAreaCode)) {
            int index = MassageArmchair.getInstance().getVoiceIndex();
            // Only index 1 maps to 1 and the female label; every other index, such as 3, gives 0
            // and the male label.
            defaultVoice = (index == 1 ? 1 : 0);
            if (mResources != null) {
                itemVoice.setValue(mResources.getString((index == 1) ? R.string.voice_woman : R.string.voice_man));
            }

        } else {
            // Outside "0086" the language index picks the label: 0 is Chinese, 1 English and 2
            // Cantonese, and any other index leaves both defaultVoice and the label unchanged.
            int index = MassageArmchair.getInstance().getLanguageIndex();
            switch (index) {
                case 0:
                    defaultVoice = 0;
                    if (mResources != null) {
                        itemVoice.setValue(mResources.getString(R.string.voice_chinese));
                    }
                    break;
                case 1:
                    defaultVoice = 1;
                    if (mResources != null) {
                        itemVoice.setValue(mResources.getString(R.string.voice_english));
                    }
                    break;
                case 2:
                    defaultVoice = 2;
                    if (mResources != null) {
                        itemVoice.setValue(mResources.getString(R.string.voice_cantonese));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 接收新页面返回的信息
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with no intent ends here, whatever its codes.
        if (data == null) return;

        // Both codes must match. The extra defaults to -1, which matches no case below and leaves
        // the label as it is.
        if (requestCode == REQUEST_CODE_VOICE_BROADCAST && resultCode == Constants.RESULT_CODE_VOICE_BROADCAST) {
            int voiceBroadcast = data.getIntExtra("voiceBroadcast", -1);
            LogUtil.i(TAG, "voiceBroadcast", voiceBroadcast, "语音播报模式");
            // Uses the same label mapping as armchairStateChange, but defaultVoice is not changed
            // here.
            if ("0086".equals(mAreaCode)) {
                switch (voiceBroadcast) {
                    case 0:
                        itemVoice.setValue(mResources.getString(R.string.voice_man));
                        break;
                    case 1:
                        itemVoice.setValue(mResources.getString(R.string.voice_woman));
                        break;
                }
            } else {
                switch (voiceBroadcast) {
                    case 0:
                        itemVoice.setValue(mResources.getString(R.string.voice_chinese));
                        break;
                    case 1:
                        itemVoice.setValue(mResources.getString(R.string.voice_english));
                        break;
                    case 2:
                        itemVoice.setValue(mResources.getString(R.string.voice_cantonese));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.constraint_layout_account://账号
                // Ignored until the profile has loaded; the whole bean is passed as an extra.
                if (userBean != null) {
                    LogUtil.i(TAG, "userBean", userBean, "用户信息实体类");
                    intent = new Intent(activity, UserInfoActivity.class);
                    intent.putExtra("userBean", userBean);
                    startActivity(intent);
                }
                break;
            case R.id.item_language://语言
                AppUtil.toActivity(activity, LanguageActivity.class);
                break;
            case R.id.item_device://设备管理
                AppUtil.toActivity(activity, AddDeviceActivity.class);
                break;
            case R.id.item_voice://语音播报
                // Without a connected Bluetooth device the prompt is shown and the voice screen is
                // not opened.
                if(BleHelper.getBleDevice() == null) {
                    AppUtil.prompt(activity);
                    break;
                }
                intent = new Intent(activity, VoiceBroadcastActivity.class);
                intent.putExtra("defaultVoice", defaultVoice);
                startActivityForResult(intent, REQUEST_CODE_VOICE_BROADCAST);
                break;
            case R.id.item_password://密码重置
                AppUtil.toActivity(activity, CheckAccountActivity.class);
                break;
            // When the version flag is set and the camera is not granted, PermissionGen requests
            // it with code 100, and registerFace runs later from onPermissionSuccess; a denial
            // only logs. In every other case the face screen opens at once.
            case R.id.item_face://人脸录入
                // 如果手机版本 >= Android 6.0
                if (PermissionConstantsKt.isM) {
                    // 如果没有允许使用相机的权限
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // 申请使用相机权限（调用相机）
                        PermissionGen.with(SettingFragment.this)
                                .addRequestCode(100)
                                .permissions(Manifest.permission.CAMERA).request();
                    } else {
                        registerFace();
                    }
                } else {
                    registerFace();
                }
                break;
            case R.id.item_about_us://关于我们
                AppUtil.toActivity(activity, AboutUsActivity.class);
                break;
            case R.id.item_instruction://使用说明
                AppUtil.toIntroduceActivity(activity, false);
                break;
            case R.id.relative_layout_exit://退出登录
                // Logout passes the inherited powerState to the presenter; exitLoginSuccess then
                // clears the session, and exitLoginFailure only logs.
                presenter.exitLogin(powerState);
                break;
            default:
                break;
        }
    }
}
