/*
 * First registration step: it checks the phone number, requests a verification code, and verifies
 * that code before handing phone, code and password to NextStepActivity. Typing into the phone
 * field so that it holds exactly 11 characters starts a server check. The result of that check
 * sets isCheckPhone, which gates the get-code button. The presenter drives a resend countdown
 * through startTimer, onTimering and onTimerFinish, and the countdown is cancelled in onDestroy.
 * Below the form, a hint line is built from plain strings and two clickable spans that open the
 * protocol and policy pages in a web view.
 */
package com.melrirex.project628all.ui.account.register;

import android.content.Intent;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.baiduface.utils.LogUtil;
import com.melrirex.project628all.ui.account.AccountPresenterImpl;
import com.melrirex.project628all.ui.account.IAccountView;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.util.AppUtil;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, IAccountView {

    private static final String TAG = RegisterActivity.class.getSimpleName();

    private AccountPresenterImpl presenter;

    private EditText etPhone, etCode, etPassword;
    private TextView tvGetCode;

    /**
     * Captured when register is pressed and forwarded only after checkCodeSuccess, so it holds the
     * field's text as it was at press time.
     */
    private String password;
    /**
     * True only after checkPhoneSuccess for the current text; cleared by every edit and by
     * checkPhoneFailure.
     */
    private boolean isCheckPhone = false;

    @Override
    public int setLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setBackListener(this);
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);
        etPhone = (EditText) findViewById(R.id.et_register_phone);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The server check runs on every edit that leaves exactly 11 characters. Every
                // edit clears isCheckPhone until a new check succeeds.
                isCheckPhone = false;
                int length = s.length();
                if (length == 11){
                    AppUtil.hideKeyboard(RegisterActivity.this, tvGetCode.getWindowToken());
                    presenter.checkPhone(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.i(TAG, "afterTextChanged --- editable = " + s.toString());
            }
        });
        etCode = (EditText) findViewById(R.id.et_register_code);
        tvGetCode = (TextView) findViewById(R.id.tv_register_get_code);
        tvGetCode.setOnClickListener(this);
        etPassword = (EditText) findViewById(R.id.et_register_password);
        findViewById(R.id.tv_register).setOnClickListener(this);

        presenter = new AccountPresenterImpl(this, this);

        final Resources resources = getResources();
        SpannableString protocolSpannableString = new SpannableString(resources.getString(R.string.protocol));
        // The span covers the whole string, so all of it is clickable; the protocol and policy
        // spans differ only in the title and number they pass to toWebViewActivity.
        protocolSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppUtil.toWebViewActivity(
                        RegisterActivity.this, R.string.title_protocol, 1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(resources.getColor(R.color.color_transparent_blue));
                ds.setUnderlineText(false);
            }
        }, 0, protocolSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString policySpannableString = new SpannableString(resources.getString(R.string.policy));
        policySpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppUtil.toWebViewActivity(
                        RegisterActivity.this, R.string.title_policy, 2);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(resources.getColor(R.color.color_transparent_blue));
                ds.setUnderlineText(false);
            }
        }, 0, policySpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvRegisterRdHint = (TextView) findViewById(R.id.tv_register_rd);
        tvRegisterRdHint.setText(resources.getString(R.string.agreement1));
        tvRegisterRdHint.append(protocolSpannableString);
        tvRegisterRdHint.append(resources.getString(R.string.and));
        tvRegisterRdHint.append(policySpannableString);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the hint text
        // would not react to clicks.
        tvRegisterRdHint.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's countdown so it stops calling back into this closed screen.
        presenter.cancelTimer();
    }

    @Override
    public void startTimer() {
        // The button stays disabled until onTimerFinish re-enables it.
        tvGetCode.setEnabled(false);
    }

    @Override
    public void onTimering(int second) {
        // R.string.second is a format string that takes the remaining seconds.
        tvGetCode.setText(String.format(getString(R.string.second), second));
    }

    @Override
    public void onTimerFinish() {
        tvGetCode.setText(R.string.resend);
        tvGetCode.setEnabled(true);
    }

    @Override
    public void checkPhoneSuccess() {
        LogUtil.i(TAG, "checkPhoneSuccess --- 校验手机号成功");
        isCheckPhone = true;
    }

    @Override
    public void checkPhoneFailure() {
        LogUtil.i(TAG, "checkPhoneFailure --- 校验手机号失败");
        isCheckPhone = false;
    }

    @Override
    public void getCodeSuccess() {
        LogUtil.i(TAG, "getCodeSuccess --- 验证码获取成功");
    }

    @Override
    public void getCodeFailure() {
        LogUtil.i(TAG, "getCodeFailure --- 验证码获取失败");
        tvGetCode.setText(R.string.resend);
        tvGetCode.setClickable(true);
    }

    @Override
    public void checkCodeSuccess(String phone, String code) {
        LogUtil.i(TAG, "checkCodeSuccess --- 校验验证码成功");
        LogUtil.i(TAG, "checkCodeSuccess --- phone = " + phone);
        // Phone and code come from the presenter's callback, while the password is the one saved
        // in onClick.
        Intent intent = new Intent(this, NextStepActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        intent.putExtra("password", password);
        startActivity(intent);
        finish();
    }

    @Override
    public void checkCodeFailure() {
        LogUtil.i(TAG, "checkCodeFailure --- 校验验证码失败");
    }

    @Override
    public void onClick(View v) {
        // The trimmed phone is read on every click, whichever view was pressed.
        String mobile = etPhone.getText().toString().trim();
        LogUtil.i(TAG, "onClick --- phone = " + mobile);
        switch (v.getId()){
            case R.id.tv_register_get_code:
                // 获取验证码
                AppUtil.hideKeyboard(this, tvGetCode.getWindowToken());
                // Without a successful check, an 11-character number gets the change-mobile toast
                // (the check failed or has not answered yet), and any other length gets the
                // invalid-number toast.
                if (isCheckPhone){
                    // The same 2 is sent as a string to checkCode below; AppUtil.getCodeType
                    // derives the last argument from the number.
                    presenter.getCode(mobile, 2, AppUtil.getCodeType(mobile));
                } else {
                    LogUtil.i(TAG, "onClick --- phone.length() = " + mobile.length());
                    showToast(mobile.length() == 11 ? R.string.change_mobile : R.string.error_mobile);
                }
                break;
            case R.id.tv_register:
                // 注册 - 校验验证码
                String authCode = etCode.getText().toString().trim();
                password = etPassword.getText().toString().trim();
                // Only the password is checked here; an empty code and an unchecked phone are
                // still passed to checkCode.
                if (TextUtils.isEmpty(password)){
                    showToast(R.string.toast_input_password);
                } else {
                    presenter.checkCode(mobile, authCode, String.valueOf(2), AppUtil.getCodeType(mobile));
                }
                break;
            default:
                break;
        }
    }
}
