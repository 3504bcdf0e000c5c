// Stands in for the QR scan module's QRCodeScanActivity (BGAQRCode zxing). The camera is a device:
// this screen shows a text field where the camera picture would be, and the code typed there is
// handed back as the scan result.
package cn.bingoogolapple.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.R;

import java.util.Locale;

/**
 * The extra "languageMode" picks the screen's language: 0 Simplified Chinese, 1 Traditional
 * Chinese, 2 English, 3 Malay, 4 Japanese (others keep the device's). A scanned code returns with
 * RESULT_OK and the extra "CaptureIsbn"; leaving without one returns RESULT_CANCELED.
 */
public class QRCodeScanActivity extends Activity {
    private static final Locale[] LANGUAGES = {Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE,
            Locale.ENGLISH, new Locale("ms", "MY"), Locale.JAPANESE};

    private EditText mCodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        setContentView(R.layout.bga_qrcode_activity_scan);
        mCodeView = findViewById(R.id.bga_qrcode_et_code);
        Button doneView = findViewById(R.id.bga_qrcode_btn_done);
        int languageMode = getIntent().getIntExtra("languageMode", -1);
        if (languageMode >= 0 && languageMode < LANGUAGES.length) {
            Configuration config = new Configuration(getResources().getConfiguration());
            config.setLocale(LANGUAGES[languageMode]);
            Resources res = createConfigurationContext(config).getResources();
            ((TextView) findViewById(R.id.bga_qrcode_tv_title)).setText(res.getString(R.string.bga_qrcode_title));
            mCodeView.setHint(res.getString(R.string.bga_qrcode_hint));
            doneView.setText(res.getString(R.string.bga_qrcode_done));
        }
        mCodeView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onScanned();
                return true;
            }
            return false;
        });
        doneView.setOnClickListener(v -> onScanned());
    }

    /** Returns the code read from the field; an empty field is no code yet. */
    private void onScanned() {
        String code = mCodeView.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("CaptureIsbn", code);
        setResult(RESULT_OK, data);
        finish();
    }
}
