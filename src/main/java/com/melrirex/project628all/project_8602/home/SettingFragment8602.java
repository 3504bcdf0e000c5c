/*
 * Shows the account header and a settings menu, and sends each tap to a settings screen, to face
 * registration after a camera permission check, or to logout. initView binds the views and builds
 * two presenters that take this fragment as their view. onStart then asks for user info each time
 * the fragment starts, and a successful reply fills the header and is kept in userBean for the
 * account screen. Permission results are passed to PermissionGen, which calls the handlers marked
 * with request code 100. A successful logout clears the token, finishes the open activities and
 * opens the login screen.
 */
package com.melrirex.project628all.project_8602.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melrirex.project628all.R;
import com.melrirex.project628all.app.AppManager;
import com.melrirex.project628all.bean.UserBean;
import com.melrirex.project628all.constant.PermissionConstantsKt;
import com.melrirex.project628all.ui.account.face.FaceActivity;
import com.melrirex.project628all.ui.account.login.LoginActivity;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.ui.base.IUserView;
import com.melrirex.project628all.ui.base.UserPresenterImpl;
import com.melrirex.project628all.ui.setting.ISettingView;
import com.melrirex.project628all.ui.setting.SettingPresenterImpl;
import com.melrirex.project628all.ui.setting.about.AboutUsActivity;
import com.melrirex.project628all.ui.setting.check.CheckAccountActivity;
import com.melrirex.project628all.ui.setting.device.add.AddDeviceActivity;
import com.melrirex.project628all.ui.setting.language.LanguageActivity;
import com.melrirex.project628all.ui.setting.userinfo.UserInfoActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.PreferenceUtil;
import com.melrirex.project628all.widget.SettingItemView;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class SettingFragment8602 extends BaseFragment implements ISettingView, IUserView, View.OnClickListener {

    private static final String TAG = SettingFragment8602.class.getSimpleName();

    private SimpleDraweeView ivAvatar;
    private TextView tvNickname;

    /**
     * Stays null until the first successful user info reply, so tapping the account header does
     * nothing before that.
     */
    private UserBean userBean = null;

    private SettingPresenterImpl presenter;
    private UserPresenterImpl userPresenter;

    /**
     * The host activity, cast to BaseActivity in initView; a host of any other type would throw
     * ClassCastException there.
     */
    private BaseActivity activity;

    private PreferenceUtil preferenceUtil;

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_setting8602;
    }

    @Override
    public void initView(View rootView) {
        activity = (BaseActivity) getActivity();
        preferenceUtil = PreferenceUtil.newInstance();

        ConstraintLayout layoutAccount = rootView.findViewById(R.id.constraint_layout_account);
        layoutAccount.setOnClickListener(this);

        ivAvatar = rootView.findViewById(R.id.iv_avatar);
        tvNickname = rootView.findViewById(R.id.tv_nickname);

        SettingItemView itemFace = rootView.findViewById(R.id.item_face);
        itemFace.setFunction(R.string.face_entry, R.mipmap.ic_setting_face);
        itemFace.setOnClickListener(this);

        SettingItemView itemLanguage = rootView.findViewById(R.id.item_language);
        itemLanguage.setFunction(R.string.title_language, R.mipmap.ic_setting_language);
        itemLanguage.setOnClickListener(this);

        SettingItemView itemDevice = rootView.findViewById(R.id.item_device);
        itemDevice.setFunction(R.string.device_manage, R.mipmap.ic_setting_device);
        itemDevice.setOnClickListener(this);

        SettingItemView itemPassword = rootView.findViewById(R.id.item_password);
        itemPassword.setFunction(R.string.password_reset, R.mipmap.ic_setting_password);
        itemPassword.setOnClickListener(this);

        SettingItemView itemAboutUs = rootView.findViewById(R.id.item_about_us);
        itemAboutUs.setFunction(R.string.title_about_us, R.mipmap.ic_setting_about_us);
        // The version label is the R.string.version pattern with the app's version name passed to
        // String.format as its argument.
        itemAboutUs.setValue(String.format(activity.getResources().getString(R.string.version),AppUtil.getVersionName(activity)));
        itemAboutUs.setOnClickListener(this);

        SettingItemView itemInstruction = rootView.findViewById(R.id.item_instruction);
        itemInstruction.setFunction(R.string.instruction, R.mipmap.ic_setting_instuction);
        itemInstruction.setOnClickListener(this);

        View layoutExit = rootView.findViewById(R.id.relative_layout_exit);
        layoutExit.setOnClickListener(this);

        // Both presenters are created after every view is bound, so the callbacks below that touch
        // ivAvatar and tvNickname find them already set.
        presenter = new SettingPresenterImpl((BaseActivity) getActivity(), this);
        userPresenter = new UserPresenterImpl(activity, this);
    }

    public void getData() {
        // The result comes back through getUserInfoSuccess or getUserInfoFailure, not as a return
        // value.
        userPresenter.getUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetching here rather than in initView refreshes the header every time the fragment
        // starts again, for example after returning from UserInfoActivity.
        getData();
    }

    /**
     * Reached only when the camera request made in onClick under code 100 is granted; face
     * registration continues at once, so the user need not tap the item again.
     */
    @PermissionSuccess(requestCode = 100)
    public void onPermissionSuccess() {
        LogUtil.i(TAG, "onPermissionSuccess --- 使用相机权限请求成功");
        registerFace();
    }

    @PermissionFail(requestCode = 100)
    public void onPermissionFailure() {
        // A denial only logs, so tapping the face item again asks for the permission again.
        LogUtil.i(TAG, "onPermissionFailure --- 使用相机权限请求失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Without this forwarding, neither onPermissionSuccess nor onPermissionFailure would be
        // invoked.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions,grantResults);
    }

    @Override
    public void getUserInfoSuccess(UserBean bean) {
        LogUtil.i(TAG, "getUserInfoSuccess --- 获取用户信息成功");
        userBean = bean;
        ivAvatar.setImageURI(bean.getHeaderPic());
        tvNickname.setText(bean.getNickName());
        // -1 means no tolerance is stored yet, so the server value is copied only the first time
        // and never overwrites a value that is already set.
        if (-1 == AppUtil.getMassageTolerance()) {
            AppUtil.setMassageTolerance(bean.getTolerance());
        }
    }

    @Override
    public void getUserInfoFailure() {
        LogUtil.i(TAG, "getUserInfoFailure --- 获取用户信息失败");
    }

    @Override
    public void exitLoginSuccess() {
        LogUtil.i(TAG, "exitLoginSuccess --- 退出登录成功");
//        当前token置空
        AppUtil.setUserToken("");
//        版本更新提示状态置2
        preferenceUtil.setIntValueAndApply("update_not_yet", 2);
        // The token and update flag are written before the activities are finished, so
        // LoginActivity starts with the signed-out state already saved.
        AppManager.getInstance().finishAllActivity();
        toActivity(LoginActivity.class);
    }

    @Override
    public void exitLoginFailure() {
        LogUtil.i(TAG, "exitLoginFailure --- 退出登录失败");
    }

    private void toActivity(Class activityClass) {
        // Starts the screen with a bare intent and no extras; screens that need data, such as user
        // info and face registration, build their own intents.
        startActivity(new Intent(activity, activityClass));
    }

    /**
     * 注册人脸
     */
    private void registerFace() {
        // Reached two ways: directly from onClick when no permission request is needed, or from
        // onPermissionSuccess once the camera is granted.
        Intent intent = new Intent(activity, FaceActivity.class);
        intent.putExtra("faceType", 2);
        startActivity(intent);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.constraint_layout_account:
                LogUtil.i(TAG, "null != userBean " + (null == userBean));
                // If the first fetch has not succeeded yet, or it failed, the tap is ignored
                // instead of opening an empty profile.
                if (null != userBean) {
                    LogUtil.i(TAG, "onClick --- userBean = " + userBean);
                    Intent intent = new Intent(activity, UserInfoActivity.class);
                    // Putting the bean in an Intent extra requires UserBean to be Serializable or
                    // Parcelable.
                    intent.putExtra("userBean", userBean);
                    startActivity(intent);
                }
                break;
            case R.id.item_face:
                // A request is made only when isM is true and the camera is not yet granted; in
                // every other case registration starts at once.
                if (PermissionConstantsKt.isM && (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
                    PermissionGen.with(this)
                            .addRequestCode(100)
                            .permissions(Manifest.permission.CAMERA)
                            .request();
                } else {
                    registerFace();
                }
                break;
            case R.id.item_language:
                toActivity(LanguageActivity.class);
                break;
            case R.id.item_device:
                toActivity(AddDeviceActivity.class);
                break;
            case R.id.item_password:
                toActivity(CheckAccountActivity.class);
                break;
            case R.id.item_about_us:
                toActivity(AboutUsActivity.class);
                break;
            case R.id.item_instruction:
                AppUtil.toIntroduceActivity(activity, false);
                break;
            case R.id.relative_layout_exit:
//                退出登录
                presenter.exitLogin(powerState);
                break;
            default:
                break;
        }
    }

}
