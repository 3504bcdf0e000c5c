/*
 * Shown after registration, with the new user passed in as a UserBean extra; it opens a
 * NoticeFaceDialog at start. The go button launches QuestionnaireActivity with fromRegister set.
 * When that activity returns RESULT_OK, this screen also returns RESULT_OK and finishes. Back,
 * from the title bar or the system key, opens LoginActivity.
 */
package com.melrirex.project628all.ui.account.register;

import android.content.Intent;
import android.view.View;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.UserBean;
import com.melrirex.project628all.ui.account.login.LoginActivity;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.widget.NoticeFaceDialog;

public class RegisterSuccessActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = RegisterSuccessActivity.class.getSimpleName();

    /**
     * Ties startActivityForResult in onClick to the check in onActivityResult.
     */
    private static final int REQUEST_CODE_QUESTION = 1;

    private UserBean userBean = null;

    @Override
    public int setLayoutId() {
        return R.layout.activity_register_success;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setBackOnListener(this);
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);
        userBean = (UserBean) getIntent().getSerializableExtra("userBean");
        findViewById(R.id.tv_register_go).setOnClickListener(this);
        new NoticeFaceDialog(this).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBack();
    }

    private void onBack(){
        // Opens login and finishes, so this screen is not left on the stack.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_QUESTION == requestCode){
            // Any other result, such as the user leaving the questionnaire with back, keeps this
            // screen open.
            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBack();
                break;
            case R.id.tv_register_go:
                // Without a UserBean the button does nothing, since the questionnaire reads the
                // user's id from it when saving.
                if (userBean != null){
                    LogUtil.i(TAG, "onClick --- userBean = " + userBean);
                    Intent intent = new Intent(this, QuestionnaireActivity.class);
                    intent.putExtra("userBean", userBean);
                    intent.putExtra("fromRegister", true);
                    startActivityForResult(intent, REQUEST_CODE_QUESTION);
                }
                break;
            default:
                break;
        }
    }
}
