/*
 * Runs the first step of password recovery: the user enters a phone number, requests a
 * verification code and submits it. Clicks go to an AccountPresenterImpl created in initView,
 * which answers through the IAccountView callbacks. The timer callbacks drive the get-code label's
 * countdown text and its enabled state. After a successful code check, the phone and code go to
 * NextStepActivity under the extras "phone" and "code", and this screen finishes.
 */
package com.melrirex.project628all.ui.account.forget;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.ui.account.AccountPresenterImpl;
import com.melrirex.project628all.ui.account.IAccountView;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;

/**
 * @name ForgetPasswordActivity 忘记密码界面（步骤一）
 */
public class ForgetPasswordActivity extends BaseActivity implements IAccountView, View.OnClickListener {

    private static final String TAG = ForgetPasswordActivity.class.getSimpleName();
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private AccountPresenterImpl presenter;
    /**
     * Set when a code is requested. While it is set, any edit of the phone field empties the code
     * field and clears the flag, so a code fetched for one number is not submitted with an edited
     * one.
     */
    private boolean isGetCode = false;

    @Override
    public int setLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setBackListener(this);
    }

    @Override
    public void initView(int layout) {
        super.initView(layout);
        etPhone = findViewById(R.id.et_forget_phone);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.i(TAG, "onTextChanged --- isGetCode = " + isGetCode);
                if (isGetCode) {
                    isGetCode = false;
                    etCode.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // etCode is assigned after the watcher is registered. The watcher only touches it once
        // isGetCode is true, which needs a click, so by then it is already set.
        etCode = findViewById(R.id.et_forget_code);
        tvGetCode = findViewById(R.id.tv_forget_get_code);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.tv_forget_next_step).setOnClickListener(this);

        presenter = new AccountPresenterImpl(this, this);
    }

    @Override
    public void startTimer() {
        tvGetCode.setEnabled(false);
    }

    @Override
    public void onTimering(int secondTime) {
        // R.string.second is used as a format pattern and filled with the remaining seconds.
        tvGetCode.setText(String.format(getString(R.string.second), secondTime));
    }

    @Override
    public void onTimerFinish() {
        tvGetCode.setText(R.string.resend);
        tvGetCode.setEnabled(true);
    }

    @Override
    public void checkPhoneSuccess() {
        LogUtil.i(TAG, "校验手机号成功");
    }

    @Override
    public void checkPhoneFailure() {
        LogUtil.i(TAG, "校验手机号失败");
    }

    @Override
    public void getCodeSuccess() {
        LogUtil.i(TAG, "验证码获取成功 ");
    }

    @Override
    public void getCodeFailure() {
        LogUtil.i(TAG, "验证码获取失败 ");
        // Only clickability is restored here; the enabled state is set by startTimer and
        // onTimerFinish.
        tvGetCode.setClickable(true);
    }

    @Override
    public void checkCodeSuccess(String phone, String code) {
        LogUtil.i(TAG, "校验验证码成功 ");
        // The extra keys must match the ones NextStepActivity reads. Finishing removes this step
        // from the back stack.
        Intent intent = new Intent(this, NextStepActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        startActivity(intent);
        finish();
    }

    @Override
    public void checkCodeFailure() {
        LogUtil.i(TAG, "校验验证码失败 ");
    }

    @Override
    public void onClick(View v) {
        // Read once for both buttons, so getCode and checkCode get the same trimmed value, and
        // AppUtil.getCodeType derives the code type from it.
        String phone = etPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_forget_get_code:
                /* 获取验证码 */
                isGetCode = true;
                AppUtil.hideKeyboard(this, tvGetCode.getWindowToken());
                presenter.getCode(phone, 3, AppUtil.getCodeType(phone));
                break;
            case R.id.tv_forget_next_step:
                /* 下一步 */
                String code = etCode.getText().toString().trim();
                // The same literal 3 as in getCode, passed here as the string "3".
                presenter.checkCode(phone, code, String.valueOf(3), AppUtil.getCodeType(phone));
                break;
            default:
                break;
        }
    }
}
