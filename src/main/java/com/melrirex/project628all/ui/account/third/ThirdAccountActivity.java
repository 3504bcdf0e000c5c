/*
 * Binds a third-party login to a phone number or email through a verification code, then logs the
 * user in. The screen reads a BindThirdEvent and a login type from its intent. Its buttons drive
 * two presenters: an AccountPresenterImpl requests and checks codes and runs the resend countdown,
 * and a ThirdAccountPresenterImpl performs the bind. Control runs from the get-code click through
 * the timer callbacks, then from the next-step click through checkCodeSuccess to doBindThird.
 * Finally bindThirdSuccess hands the returned user and the stored login type to AppUtil.login, and
 * isGetCode ties the code field to the address it was requested for.
 */
package com.melrirex.project628all.ui.account.third;

import android.content.Intent;
import android.content.res.Resources;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.bean.event.BindThirdEvent;
import com.melrirex.project628all.ui.account.AccountPresenterImpl;
import com.melrirex.project628all.ui.account.IAccountView;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;

/**
 * 第三方账号绑定手机号或邮箱：获取并校验验证码后完成绑定和登录
 */
public class ThirdAccountActivity extends BaseActivity implements IAccountView, IThirdAccountView, View.OnClickListener {

    private static final String TAG = ThirdAccountActivity.class.getSimpleName();

    private TextView tvGetCode;
    private EditText etCode;
    private EditText etPhone;

    /**
     * Carries the third-party account details from the intent; checkCodeSuccess adds the contact
     * and the code to it before it is passed to doBindThird.
     */
    private BindThirdEvent bindThirdEvent;

    private String loginType;
    /**
     * Set when a code is requested; while true, the next edit of the phone field empties the code
     * field and clears this flag again.
     */
    private boolean isGetCode = false;

    /**
     * Handles code requests, code checks and the countdown that calls startTimer, onTimering and
     * onTimerFinish.
     */
    private AccountPresenterImpl presenter;
    /**
     * Used only for the bind request, whose result comes back through bindThirdSuccess or
     * bindThirdFailure.
     */
    private ThirdAccountPresenterImpl accountPresenter;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setBackListener(this);
    }

    @Override
    public void initView(int layoutResID) {
        super.initView(layoutResID);

        Intent intent = getIntent();
        if (intent != null) {
            // Both extras are read once here; if the intent lacks them the fields are left null.
            bindThirdEvent = intent.getParcelableExtra("bindThirdEvent");
            loginType = intent.getStringExtra("loginType");
        }

        etPhone = findViewById(R.id.et_third_phone);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.i(TAG, "onTextChanged --- isGetCode = " + isGetCode);
                // Example: after tapping get code, changing one character of the number empties
                // the entered code so it must be typed again; later edits do nothing until another
                // code is requested.
                if (isGetCode) {
                    isGetCode = false;
                    etCode.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etCode = findViewById(R.id.et_third_code);

        tvGetCode = findViewById(R.id.tv_third_get_code);
        tvGetCode.setOnClickListener(this);

        findViewById(R.id.tv_third_next_step).setOnClickListener(this);

        presenter = new AccountPresenterImpl(this, this);
        accountPresenter = new ThirdAccountPresenterImpl(this, this);

        Resources resources = getResources();
        SpannableString protocolString = new SpannableString(resources.getString(R.string.protocol));
        // Each span covers its whole string, so the full protocol text and the full policy text
        // each act as one link; updateDrawState recolours them and removes the default underline.
        protocolString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppUtil.toWebViewActivity(ThirdAccountActivity.this, R.string.title_protocol, 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                super.updateDrawState(paint);
                paint.setColor(resources.getColor(R.color.color_transparent_blue));
                paint.setUnderlineText(false);
            }
        }, 0, protocolString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString policyString = new SpannableString(resources.getString(R.string.policy));
        policyString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppUtil.toWebViewActivity(ThirdAccountActivity.this, R.string.title_policy, 2);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                super.updateDrawState(paint);
                paint.setColor(resources.getColor(R.color.color_transparent_blue));
                paint.setUnderlineText(false);
            }
        }, 0, policyString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvText = findViewById(R.id.tv_third_text);
        tvText.setText(resources.getString(R.string.agreement2));
        tvText.append(protocolString);
        tvText.append(resources.getString(R.string.and));
        tvText.append(policyString);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, and
        // neither link would respond.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown started by a get-code request when the screen is destroyed.
        presenter.cancelTimer();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_third_account;
    }


    @Override
    public void startTimer() {
        // Disabling the button for the countdown blocks repeat requests until onTimerFinish
        // enables it again.
        tvGetCode.setEnabled(false);
    }

    @Override
    public void onTimering(int seconds) {
        // Shows the remaining seconds, e.g. 42 becomes "42  秒".
        tvGetCode.setText(seconds + "  秒");
    }

    @Override
    public void onTimerFinish() {
        tvGetCode.setText(R.string.resend);
        tvGetCode.setEnabled(true);
    }

    @Override
    public void getCodeSuccess() {
        LogUtil.i(TAG, "getCodeSuccess --- 验证码获取成功");
    }

    @Override
    public void getCodeFailure() {
        // Puts the resend label back so another request can be made after a failed send.
        tvGetCode.setText(R.string.resend);
        tvGetCode.setClickable(true);
    }

    @Override
    public void checkCodeSuccess(String phone, String code) {
        LogUtil.i(TAG, "checkCodeSuccess --- phone = " + phone);
        LogUtil.i(TAG, "checkCodeSuccess --- code received");
        // The fields set here stay on bindThirdEvent for a later attempt.
        if (phone.contains("@")) {
            bindThirdEvent.setEmail(phone);
        } else {
            bindThirdEvent.setMobile(phone);
        }
        bindThirdEvent.setCode(code);
        accountPresenter.doBindThird(bindThirdEvent);
    }

    @Override
    public void checkCodeFailure() {
        LogUtil.i(TAG, "checkCodeFailure --- 校验验证码失败");
    }

    @Override
    public void bindThirdSuccess(User user) {
        LogUtil.i(TAG, "bindThirdSuccess --- user = " + user);
        AppUtil.login(this, user, loginType);
    }

    @Override
    public void bindThirdFailure() {
        LogUtil.i(TAG, "bindThirdFailure --- 绑定第三方失败");
    }

    @Override
    public void onClick(View v) {
        // Read and trimmed once before the switch so both buttons use the same value.
        String phone = etPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_third_get_code:
                isGetCode = true;
                AppUtil.hideKeyboard(this, tvGetCode.getWindowToken());
                // Hides the keyboard first, then requests the code; checkCode below receives the
                // same 1 as the string "1".
                presenter.getCode(phone,1,AppUtil.getCodeType(phone));
                break;
            case R.id.tv_third_next_step:
                String code = etCode.getText().toString().trim();
                // The presenter checks the code; only a successful check reaches checkCodeSuccess,
                // which starts the bind.
                presenter.checkCode(phone, code,String.valueOf(1),AppUtil.getCodeType(phone));
                break;
        }

    }

    /**
     * Left empty: this screen takes no action on phone check results.
     */
    @Override
    public void checkPhoneFailure() {

    }

    @Override
    public void checkPhoneSuccess() {

    }

}
