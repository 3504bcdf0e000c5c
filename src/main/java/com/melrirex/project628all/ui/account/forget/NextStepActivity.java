/*
 * Runs the second step of password recovery. It takes the phone number and verification code from
 * the "phone" and "code" intent extras, lets the user type a new password twice and reveal either
 * field, and submits both through NextStepPresenterImpl. On success it finishes the XR, D and 8602
 * main screens tracked by AppManager, finishes itself and opens LoginActivity.
 */
package com.melrirex.project628all.ui.account.forget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.app.AppManager;
import com.melrirex.project628all.project_8602.Main8602Activity;
import com.melrirex.project628all.ui.account.login.LoginActivity;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.main.MainDActivity;
import com.melrirex.project628all.ui.main.MainXRActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;

/**
 * @name NextStepActivity 忘记密码界面（步骤二）
 */
public class NextStepActivity extends BaseActivity implements INextStepView, View.OnClickListener {

    private static final String TAG = NextStepActivity.class.getSimpleName();
    private EditText etNewPassword;
    private EditText etAgainPassword;
    private ImageView ivBrowseNewPassword;
    private ImageView ivBrowseAgainPassword;
    /**
     * Each flag tracks whether its field currently shows plain text. It is flipped before being
     * passed to AppUtil.switchPasswordState together with its icon and field.
     */
    private boolean isBrowseNewPassword = false;
    private boolean isBrowseAgainPassword = false;
    /**
     * Filled from the "phone" and "code" extras in initView; null when the activity is started
     * without them.
     */
    private String phone, code;

    private NextStepPresenterImpl presenter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_next_step_forget;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setBackListener(this);
    }

    @Override
    public void initView(int layout) {
        super.initView(layout);
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");

        etNewPassword = findViewById(R.id.et_forget_new_password);
        etAgainPassword = findViewById(R.id.et_forget_again_password);

        ivBrowseNewPassword = findViewById(R.id.iv_forget_browse_new);
        ivBrowseNewPassword.setOnClickListener(this);
        ivBrowseAgainPassword = findViewById(R.id.iv_forget_browse_again);
        ivBrowseAgainPassword.setOnClickListener(this);

        findViewById(R.id.tv_forget_complete).setOnClickListener(this);

        presenter = new NextStepPresenterImpl(this, this);
    }

    @Override
    public void changePasswordSuccess() {
        LogUtil.i(TAG, "修改密码成功");
        // Every main screen is finished before LoginActivity starts, so Back from the login screen
        // does not lead to one of them.
        AppManager appManager = AppManager.getInstance();
        /* 退出所有的 XR 主界面 */
        appManager.finishActivity(MainXRActivity.class);
        /* 退出所有的 D 主界面 */
        appManager.finishActivity(MainDActivity.class);
        /* 退出所有的 8602 主界面 */
        appManager.finishActivity(Main8602Activity.class);
        finish();

        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void changePasswordFailure() {
        LogUtil.i(TAG, "修改密码失败");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_forget_browse_new:
                isBrowseNewPassword = !isBrowseNewPassword;
                AppUtil.switchPasswordState(isBrowseNewPassword, ivBrowseNewPassword, etNewPassword);
                break;
            case R.id.iv_forget_browse_again:
                isBrowseAgainPassword = !isBrowseAgainPassword;
                AppUtil.switchPasswordState(isBrowseAgainPassword, ivBrowseAgainPassword, etAgainPassword);
                break;
            case R.id.tv_forget_complete:
                String newPassword = etNewPassword.getText().toString().trim();
                // The two entries are not compared here; both go to doForgetPassword as typed,
                // after trimming.
                String againPassword = etAgainPassword.getText().toString().trim();

                // If either extra is missing or empty, the click does nothing and no message is
                // shown.
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                    // The register type is derived from the phone value, not chosen by the user.
                    String registerType = AppUtil.getRegisterType(phone);
                    presenter.doForgetPassword(registerType, phone, code, newPassword, againPassword);
                }
                break;
            default:
                break;
        }
    }
}
