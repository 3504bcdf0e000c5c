/*
 * Chooses the first screen after launch. The privacy dialog holds back routing until it is
 * accepted. Routing then checks saved values in a fixed order (country area code, user token,
 * device type code) and opens one screen. Every path finishes this activity.
 */
package com.melrirex.project628all.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.melrirex.project628all.databinding.ActivityWelcomeBinding;
import com.melrirex.project628all.project_8602.Main8602Activity;
import com.melrirex.project628all.ui.account.login.LoginActivity;
import com.melrirex.project628all.ui.first.FirstSettingActivity;
import com.melrirex.project628all.ui.main.MainDActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.PreferenceUtil;
import com.melrirex.project628all.widget.dialogView.PrivacyPolicyDialog;

/**
 * 启动页：首次运行先同意隐私政策，然后进入国家/地区选择、登录或设备对应的主界面
 */
public class WelcomeActivity extends AppCompatActivity {

    /**
     * Preference key of the accepted policy; once it is true, later launches skip the dialog.
     */
    private static final String PRIVACY_AGREED = "privacy_agreed";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityWelcomeBinding.inflate(getLayoutInflater()).getRoot());

        // Defaults to false, so a first launch shows the dialog; the return stops the dialog from
        // being built as well.
        if (PreferenceUtil.newInstance().getBooleanValue(PRIVACY_AGREED, false)) {
            route();
            return;
        }
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this);
        dialog.setOnAgreeClickListener(v -> {
            // The flag is stored only on agree; exit leaves it unset, so the dialog appears again
            // next launch.
            PreferenceUtil.newInstance().setBooleanValueAndApply(PRIVACY_AGREED, true);
            dialog.dismiss();
            route();
        });
        dialog.setOnExitClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    private void route() {
        // An empty area code sends the user to first setup even when a token is saved.
        if (TextUtils.isEmpty(AppUtil.getCountryAreaCode())) {
            AppUtil.toActivity(this, FirstSettingActivity.class);
        } else if (TextUtils.isEmpty(AppUtil.getUserToken())) {
            AppUtil.toActivity(this, LoginActivity.class);
        } else {
            // 与 AppUtil.login 相同的设备类型分流
            switch (AppUtil.getTypeCode()) {
                case "628X":
                case "628R":
                case "EC-628X-04":
                case "OG-8598":
                case "EC-628X-OGJ":
                    AppUtil.toMainXRActivity(this);
                    break;

                case "628D":
                    AppUtil.toActivity(this, MainDActivity.class);
                    break;

                case "EI-8602C-OGA-01":
                    AppUtil.toActivity(this, Main8602Activity.class);
                    break;

                default:
                    // An unknown code is replaced with "628X", so the next launch takes that
                    // branch directly.
                    AppUtil.setTypeCode("628X");
                    AppUtil.toMainXRActivity(this);
                    break;
            }
        }
        finish();
    }
}
