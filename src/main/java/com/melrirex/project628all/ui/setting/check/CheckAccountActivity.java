/*
 * Collects a phone number and password, hands them to the presenter for checking, and on success
 * opens the next reset step. The presenter answers through checkAccountSuccess or
 * checkAccountFailure. Only success leaves this screen, so after a failed check the entered fields
 * stay for another try. Password visibility is a local toggle held in isBrowsePassword.
 */
package com.melrirex.project628all.ui.setting.check;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.Account;
import com.melrirex.project628all.ui.account.forget.NextStepActivity;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;

/**
 * 验证账号密码
 */

public class CheckAccountActivity extends BaseActivity implements ICheckAccountView, View.OnClickListener {

    private static final String TAG = CheckAccountActivity.class.getSimpleName();

    private CheckAccountPresentImpl present;

    private EditText etPhone;

    private EditText etPassword;

    private ImageView ivBrowsePassword;

    /**
     * Starts false, so the password begins hidden; each tap on the eye icon flips it, and
     * AppUtil.switchPasswordState applies the new state to both the icon and the field.
     */
    private boolean isBrowsePassword = false;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setBackListener(this);
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);

        etPhone = findViewById(R.id.et_reset_phone);
        ImageView ivDeletePhone = findViewById(R.id.iv_reset_delete);
        ivDeletePhone.setOnClickListener(this);

        etPassword = findViewById(R.id.et_reset_password);
        ivBrowsePassword = findViewById(R.id.iv_reset_browse);
        ivBrowsePassword.setOnClickListener(this);

        TextView tvNextStep = findViewById(R.id.tv_reset_next_step);
        tvNextStep.setOnClickListener(this);

        present = new CheckAccountPresentImpl(this, this);
    }

    @Override
    public void checkAccountSuccess(String phone, Account account) {
        Intent intent = new Intent(CheckAccountActivity.this, NextStepActivity.class);
        // The next step reads the account and the code of the reset: the returned credentials.
        intent.putExtra("phone", phone);
        intent.putExtra("code", account.getCredentials());
        startActivity(intent);
        // Finishing removes this form from the back stack, so going back from the next step does
        // not return to the verification screen.
        finish();
    }

    @Override
    public void checkAccountFailure() {
        LogUtil.i(TAG, "checkAccountFailure --- 验证账号密码失败");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_reset_delete:
                // Clears only the phone field; the password is kept.
                etPhone.setText("");
                break;

            case R.id.iv_reset_browse:
                isBrowsePassword = !isBrowsePassword;
                AppUtil.switchPasswordState(isBrowsePassword, ivBrowsePassword, etPassword);
                break;

            case R.id.tv_reset_next_step:
                // Both inputs are trimmed, so " abc " is sent as "abc"; nothing here checks for
                // empty input, so blank values reach the presenter as they are.
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                present.checkAccount(phone, password);
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_password_reset;
    }
}
