/*
 * Drives the login screen: account and password login, face login through FaceActivity, and QQ or
 * WeChat login through the Umeng share SDK, plus links to password recovery, registration and
 * instructions. A LoginPresenterImpl created in initData does the work and answers through the
 * ILoginView callbacks. An AboutUsPresenterImpl started in initView checks for an app update and
 * answers through IAboutUsView. PermissionGen results arrive in onRequestPermissionsResult and
 * reach the annotated handler with the matching request code. UMShareAPI receives the activity's
 * state-save, result and destroy events.
 */
package com.melrirex.project628all.ui.account.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrirex.project628all.R;
import com.melrirex.project628all.app.AppManager;
import com.melrirex.project628all.bean.UpdateInfo;
import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.bean.event.BindThirdEvent;
import com.melrirex.project628all.constant.PermissionConstantsKt;
import com.melrirex.project628all.ui.account.face.FaceActivity;
import com.melrirex.project628all.ui.account.forget.ForgetPasswordActivity;
import com.melrirex.project628all.ui.account.register.RegisterActivity;
import com.melrirex.project628all.ui.account.third.ThirdAccountActivity;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.setting.about.AboutUsPresenterImpl;
import com.melrirex.project628all.ui.setting.about.IAboutUsView;
import com.melrirex.project628all.util.AppUpdateUtil;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.PreferenceUtil;
import com.melrirex.project628all.util.ToastUtils;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * @name LoginActivity 登录界面
 */
public class LoginActivity extends BaseActivity implements ILoginView, IAboutUsView, View.OnClickListener {

    /**
     * 日志输出标志
     **/
    private static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * Request code for FaceActivity. onActivityResult finishes this screen only when this request
     * returns RESULT_OK.
     */
    private static final int REQUEST_CODE_FACE = 1;
    private EditText etPhone;
    private EditText etPassword;
    private ImageView mIvClear;
    private ImageView ivBrowsePassword;
    private boolean isBrowsePassword = false;
    private TextView tvQQ;
    private TextView tvWeChat;

    /**
     * Third-party type, set to "qq" or "wechat" only after that app is found installed, and null
     * before either is tried. The password login path uses its own local variable instead.
     */
    private String loginType;
    private Resources mResources;
    private LoginPresenterImpl presenter;

    /**
     * Time of the last Back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast.
     */
    private long firstTime = 0L;

    @Override
    public int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        showTitleBar(false);
    }

    @Override
    public void initData() {
        super.initData();
        // mResources is read in initView, so this must run before it.
        mResources = getResources();
        presenter = new LoginPresenterImpl(this, this);
    }

    @Override
    public void initView(int layout) {
        super.initView(layout);
        etPhone = findViewById(R.id.et_login_phone);
        etPassword = findViewById(R.id.et_login_password);
        mIvClear = findViewById(R.id.iv_login_delete);

        /* 人脸登录 */
        findViewById(R.id.tv_login_face).setOnClickListener(this);

        ivBrowsePassword = findViewById(R.id.iv_login_browse);
        findViewById(R.id.tv_forget_password).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_instruction).setOnClickListener(this);

        tvQQ = findViewById(R.id.tv_login_qq);
        boolean isInstallO = AppUtil.checkApkExist(this, "com.tencent.mobileqq");
        // Icons reflect whether QQ and WeChat are installed when the screen opens. loginQQ and
        // loginWeChat check again on each click and reset the icon.
        AppUtil.setTextDrawableTop(mResources, tvQQ, isInstallO ? R.drawable.ic_account_qq : R.mipmap.ic_account_qq_dark);

        tvWeChat = findViewById(R.id.tv_login_wechat);
        boolean isInstallW = AppUtil.checkApkExist(this, "com.tencent.mm");
        AppUtil.setTextDrawableTop(mResources, tvWeChat, isInstallW ? R.drawable.ic_account_wechat : R.mipmap.ic_account_wechat_dark);

        // The update check starts while the view is built; its result comes back to
        // appUpdateSuccess or appUpdateFailure.
        new AboutUsPresenterImpl(this, this).appUpdate();
    }

    @Override
    public void initListener() {
        super.initListener();
        // These views are looked up in initView, so that must run before this method.
        mIvClear.setOnClickListener(this);
        ivBrowsePassword.setOnClickListener(this);
        tvQQ.setOnClickListener(this);
        tvWeChat.setOnClickListener(this);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon hides when the field is empty; INVISIBLE keeps its layout space.
                mIvClear.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * PermissionGen calls the method whose annotation carries the matching request code. Code 100
     * is handled here, 90 by the face handlers, and 200 and 300 by the Umeng handlers.
     */
    @PermissionSuccess(requestCode = 100)
    @Override
    public void onPermissionSuccess() {
        LogUtil.i(TAG, "写入 SD 卡权限请求成功");
    }

    @PermissionFail(requestCode = 100)
    @Override
    public void onPermissionFailure() {
        LogUtil.i(TAG, "写入 SD 卡权限请求失败");
        AppUtil.permissionFailure(this);
    }

    @PermissionSuccess(requestCode = 90)
    public void onFacePermissionSuccess() {
        LogUtil.i(TAG, " 使用相机权限请求成功");
        // Face login resumes here once camera access is granted. On refusal, only a log line is
        // written.
        loginFace();
    }

    @PermissionFail(requestCode = 90)
    public void onFacePermissionFailure() {
        LogUtil.i(TAG, "使用相机权限请求失败");
    }

    @PermissionSuccess(requestCode = 200)
    public void onUmengQQPermissionSuccess() {
        LogUtil.i(TAG, "友盟QQ权限请求成功");
        loginQQ();
    }

    @PermissionFail(requestCode = 200)
    public void onUmengQQPermissionFailure() {
        LogUtil.i(TAG, "友盟QQ权限请求失败");
    }

    @PermissionSuccess(requestCode = 300)
    public void onUmengWeChatPermissionSuccess() {
        LogUtil.i(TAG, "友盟WeChat权限请求成功");
        loginWeChat();
    }

    @PermissionFail(requestCode = 300)
    public void onUmengWeChatPermissionFailure() {
        LogUtil.i(TAG, "友盟WeChat权限请求失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Without this forwarding, none of the annotated success or failure handlers would run.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void appUpdateSuccess(UpdateInfo updateInfo) {
        LogUtil.i(TAG, "updateInfo", updateInfo, "App 应用升级成功");
        AppUpdateUtil appUpdateUtil = new AppUpdateUtil(this, updateInfo);
        String appVersion = PreferenceUtil.newInstance().getStringValue("app_version", "");
        LogUtil.i(TAG, "appVersion", appVersion, "App 版本号");
        // 版本不一致时才弹出更新提示框
        if (updateInfo.getIsupgrade() == 1) {
            if (TextUtils.isEmpty(appVersion)) {
                appUpdateUtil.doUpdate();
            } else {
                if (!appVersion.equals(updateInfo.getAppversion())) {
                    appUpdateUtil.doUpdate();
                }
            }
        }
    }

    @Override
    public void appUpdateFailure() {
        LogUtil.i(TAG, "App 应用升级失败");
    }

    @Override
    public void loginSuccess(User user) {
        LogUtil.i(TAG, "登录成功");
        // The type is recomputed from the current phone text: 2 maps to "mobile", 3 to "email",
        // and anything else to an empty string.
        int type = AppUtil.getLoginType(etPhone.getText().toString().trim());
        // This local variable shadows the field, which keeps the last third-party type.
        String loginType = "";
        switch (type) {
            case 2:
                loginType = "mobile";
                break;
            case 3:
                loginType = "email";
                break;
            default:
                break;
        }
        AppUtil.login(this, user, loginType);
    }

    @Override
    public void loginFailure() {
        LogUtil.i(TAG, "登录失败");
    }

    @Override
    public void thirdLoginSuccess(User user) {
        LogUtil.i(TAG, "第三方登录成功");
        // Uses the field set in loginQQ or loginWeChat.
        AppUtil.login(this, user, loginType);
    }

    @Override
    public void thirdLoginFailure(BindThirdEvent bindThirdEvent) {
        LogUtil.i(TAG, "第三方登录失败");
        Intent intent = new Intent(LoginActivity.this, ThirdAccountActivity.class);
        intent.putExtra("bindThirdEvent", bindThirdEvent);
        // ThirdAccountActivity receives the event from the authorization together with the
        // provider type chosen on this screen.
        intent.putExtra("loginType", loginType);
        startActivity(intent);
    }

    @Override
    public void thirdAuthorizationSuccess(BindThirdEvent bindThirdEvent) {
        LogUtil.i(TAG, "第三方授权成功");
        // Authorization yields only the third-party identity; the login attempt itself is made by
        // doThirdLogin.
        presenter.doThirdLogin(bindThirdEvent);
    }

    private void loginFace() {
        Intent intent = new Intent(LoginActivity.this, FaceActivity.class);
        intent.putExtra("faceType", 1);
        // The result returns to onActivityResult under REQUEST_CODE_FACE.
        startActivityForResult(intent, REQUEST_CODE_FACE);
    }

    private void loginQQ() {
        Tencent.setIsPermissionGranted(true);

        LogUtil.i(TAG, "QQ 登录");
        boolean isInstall = AppUtil.checkApkExist(LoginActivity.this, "com.tencent.mobileqq");
        // If QQ is not installed at click time, the icon is greyed, a toast is shown and no
        // authorization starts.
        if (!isInstall) {
            AppUtil.setTextDrawableTop(mResources, tvQQ, R.mipmap.ic_account_qq_dark);
            showToast(R.string.install_app_first);
            return;
        }

        loginType = "qq";
        AppUtil.setTextDrawableTop(mResources, tvQQ, R.drawable.ic_account_qq);
        UMShareConfig config = new UMShareConfig();
        // The config is set on the UMShareAPI instance before authorization, so it is in place for
        // this QQ request.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        presenter.authorization(SHARE_MEDIA.QQ);
    }

    private void loginWeChat() {
        LogUtil.i(TAG, "WeChat 登录");
        boolean isInstall = AppUtil.checkApkExist(LoginActivity.this, "com.tencent.mm");
        if (!isInstall) {
            AppUtil.setTextDrawableTop(mResources, tvWeChat, R.mipmap.ic_account_wechat_dark);
            showToast(R.string.install_app_first);
            return;
        }
        // loginType is set only past the install check, so a failed check leaves the previous
        // value.
        loginType = "wechat";
        AppUtil.setTextDrawableTop(mResources, tvWeChat, R.drawable.ic_account_wechat);
        presenter.authorization(SHARE_MEDIA.WEIXIN);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // UMShareAPI receives the saved state here and is released in onDestroy along with the
        // activity.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.i(TAG, "onDestroy");
        UMShareAPI.get(this).release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            LogUtil.i(TAG, "onKeyDown --- ");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is handled here for every action except ACTION_UP and is consumed, so it does not
        // reach super.dispatchKeyEvent.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            if (event.getRepeatCount() > 0) {
                // Auto-repeat events from a held key are swallowed, so holding Back cannot count
                // as a second press.
                return true;
            }
            // Example: a first press at time T shows the toast and stores T. A press at T+1500 ms
            // is within 2000 ms and exits the app, while one at T+2500 ms shows the toast again
            // and restarts the window.
            if ((System.currentTimeMillis() - firstTime) > 2000L) {
                ToastUtils.showShortToast(this, getResources().getString(R.string.exit_app));
                firstTime = System.currentTimeMillis();
            } else {
                /* 退出 APP */
                AppManager.getInstance().appExit();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the local switch, so the Umeng SDK sees every result whatever its
        // request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        LogUtil.i(TAG, "onActivityResult --- requestCode = " + requestCode + " , resultCode = " + resultCode);
        switch (requestCode) {
            case REQUEST_CODE_FACE:
                // Any other result, such as a cancel, leaves the login screen open.
                if (resultCode == RESULT_OK) {
                    LogUtil.i(TAG, "RESULT_OK");
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /* 隐藏/显示 密码 */
            case R.id.iv_login_browse:
                isBrowsePassword = !isBrowsePassword;
                AppUtil.switchPasswordState(isBrowsePassword, ivBrowsePassword, etPassword);
                break;
            /* 清除手机号码 */
            case R.id.iv_login_delete:
                etPhone.setText("");
                break;
            case R.id.tv_login_face:
                /* 人脸登录 */
                if (PermissionConstantsKt.isM) {
                    /* 6.0 增加动态获取权限 -- 相机权限 */
                    int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                    if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                        PermissionGen.with(this).addRequestCode(90).permissions(
                                Manifest.permission.CAMERA).request();
                        return;
                    }
                }
                loginFace();
                break;
            /* 登录 */
            case R.id.tv_login:
                // The click is ignored when AppUtil.isNormalClick() returns false.
                if (!AppUtil.isNormalClick()) {
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // The type comes from AppUtil.getLoginType on the trimmed phone text, the same
                // call loginSuccess repeats to pick the login type string.
                presenter.doLogin(AppUtil.getLoginType(phone), phone, password);
                break;
            /* 忘记密码 */
            case R.id.tv_forget_password:
                AppUtil.toActivity(LoginActivity.this, ForgetPasswordActivity.class);
                break;
            /* 注册 */
            case R.id.tv_register:
                AppUtil.toActivity(LoginActivity.this, RegisterActivity.class);
                break;
            /* 使用说明 */
            case R.id.tv_instruction:
                AppUtil.toIntroduceActivity(this, false);
                break;
            /* QQ 登录 */
            case R.id.tv_login_qq:
                // QQ and WeChat clicks start directly; no permission is requested on this path.
                loginQQ();
                LogUtil.i(TAG, "点击了 QQ 登录");
                break;
            /* WeChat 登录 */
            case R.id.tv_login_wechat:
                loginWeChat();
                LogUtil.i(TAG, "点击了 WeChat 登录");
                break;
            default:
                break;
        }
    }
}
