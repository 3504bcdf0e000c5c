/*
 * Shows the app version and the about-page entries, and routes their taps. initView builds the
 * presenter and at once asks it for update info. The presenter answers through appUpdateSuccess or
 * appUpdateFailure, and only the success path creates appUpdateUtil and sets isUpgrade. The click
 * handler reads that shared state later, so a tap on the version row before a successful reply, or
 * without one, only shows the latest-version toast. Permission results go to PermissionGen, which
 * calls the two handlers annotated with request code 100.
 */
package com.melrirex.project628all.ui.setting.about;

import android.view.View;
import android.widget.TextView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.UpdateInfo;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.commitProblem.CommitQuestionActivity;
import com.melrirex.project628all.util.AppUpdateUtil;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.widget.SettingItemView;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 关于我们
 */

public class AboutUsActivity extends BaseActivity implements IAboutUsView, View.OnClickListener {

    private static final String TAG = AboutUsActivity.class.getSimpleName();

    /**
     * Created at the end of initView; the device row tap also uses it to check for hardware
     * updates, passing this activity.
     */
    private AboutUsPresenterImpl presenter;

    private SettingItemView versionUpdate;

    /** 版本更新工具类 */
    private AppUpdateUtil appUpdateUtil = null;

    /** App应用是否升级 */
    private boolean isUpgrade;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setTitleText(R.string.title_about_us);
        titleBar.setBackListener(this);
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);

        //版本名称
        TextView version = findViewById(R.id.tv_version);
        String format = getResources().getString(R.string.version_number);
        // The version-number resource is a format pattern, and the app's version name fills its
        // placeholder.
        version.setText(String.format(format, AppUtil.getVersionName(this)));

        //版本更新
        versionUpdate = findViewById(R.id.item_version);
        versionUpdate.setFunction(R.string.version_update);
        versionUpdate.setOnClickListener(this);

        //意见反馈
        SettingItemView feedback = findViewById(R.id.item_feedback);
        feedback.setFunction(R.string.commit_problem);
        feedback.setOnClickListener(this);

        //服务条款
        TextView terms = findViewById(R.id.tv_terms_service);
        terms.setOnClickListener(this);

        //隐私协议
        TextView protocol = findViewById(R.id.tv_agreement_protocol);
        protocol.setOnClickListener(this);

        //设备升级
        SettingItemView upurl = findViewById(R.id.item_device);
        upurl.setFunction("硬件更新");
        upurl.setOnClickListener(this);

        // Built only after every view is bound, because appUpdate can lead to appUpdateSuccess,
        // which writes to versionUpdate; an earlier call would find that field unset.
        presenter = new AboutUsPresenterImpl(this, this);
        presenter.appUpdate();

    }

    /**
     * 动态权限申请
     */

    @Override
    @PermissionSuccess(requestCode = 100)
    public void onPermissionSuccess() {
        LogUtil.i(TAG, "onPermissionSuccess --- 写入 SD 卡权限请求成功");
    }

    @Override
    @PermissionFail(requestCode = 100)
    public void onPermissionFailure() {
        LogUtil.i(TAG, "onPermissionFailure --- 写入 SD 卡权限请求失败");
        AppUtil.permissionFailure(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to PermissionGen, which matches requestCode against the
        // annotations above, so both handlers react only to request code 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void appUpdateSuccess(UpdateInfo info) {
        LogUtil.i(TAG, "appUpdateSuccess --- App 应用升级成功 --- updateInfo = " + info);
        appUpdateUtil = new AppUpdateUtil(this, info);
        appUpdateUtil.setFromAboutUs(true);
        // 1 表示有更新
        isUpgrade = info.getIsupgrade() == 1;
        // The red dot follows isUpgrade, so any value other than 1, for example 0, leaves it
        // hidden.
        versionUpdate.showRedDot(isUpgrade);
    }

    @Override
    public void appUpdateFailure() {
        LogUtil.i(TAG, "appUpdateFailure --- App 应用升级失败");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.item_version:
                LogUtil.i(TAG, "onClick --- isUpgrade = " + isUpgrade);
                // appUpdateUtil is read only when isUpgrade is true, and appUpdateSuccess creates
                // it in the same call that sets the flag, so it is never null here.
                if (isUpgrade) appUpdateUtil.doUpdate();
                else showToast(R.string.last_version);
                break;

            case R.id.item_feedback:
                AppUtil.toActivity(this, CommitQuestionActivity.class);
                break;

            case R.id.item_device:
                presenter.deviceUpdateCheck(this);
                break;

            case R.id.tv_terms_service:
                // The trailing 1 here and 2 below tell the web screen which page to load, each
                // paired with its own title string.
                AppUtil.toWebViewActivity(this, R.string.title_license_service, 1);
                break;

            case R.id.tv_agreement_protocol:
                AppUtil.toWebViewActivity(this, R.string.title_privacy_guidelines, 2);
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_about_us;
    }
}
