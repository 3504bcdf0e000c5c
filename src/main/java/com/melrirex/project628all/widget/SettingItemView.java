/*
 * Builds one settings row from an inflated layout: a function label with an optional left icon,
 * and a trailing area that shows either an arrow with an optional red dot, a value text, or a
 * switch. showRedDot and setValue switch between the first two modes. showVoiceButton replaces the
 * arrow with a switch bound to the stored LIGHT_SWITCH preference.
 */
package com.melrirex.project628all.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrirex.project628all.R;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.PreferenceUtil;

/**
 * 设置条目view
 */
public class SettingItemView extends ConstraintLayout {
    private static final String TAG = SettingItemView.class.getSimpleName();
    private Context mContext;
    private TextView tvFunction, tvValue;
    private ImageView ivArrowEntry, ivRedDot;
    private SwitchButton switchButton;
    private PreferenceUtil preferenceUtil;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        layoutInflater.inflate(R.layout.widget_setting_item, this);

        tvFunction = findViewById(R.id.tv_function);
        ivArrowEntry = findViewById(R.id.iv_arrow_entry);
        ivRedDot = findViewById(R.id.iv_red_dot);
        tvValue = findViewById(R.id.tv_value);
        preferenceUtil = PreferenceUtil.newInstance();
        switchButton = findViewById(R.id.switch_voice);
    }

    public void setFunction(int stringId) {
        tvFunction.setText(stringId);
    }

    public void setFunction(String string) {
        // Appending an empty string turns a null argument into the text "null".
        tvFunction.setText(string + "");
    }

    public void setFunction(int stringId, int drawableId) {
        tvFunction.setText(stringId);
        // A drawableId of -1 means no icon and clears any existing left drawable.
        Drawable drawable = -1 == drawableId ? null : mContext.getResources().getDrawable(drawableId);
        tvFunction.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void showRedDot(boolean showRedDot) {
        tvValue.setVisibility(GONE);
        ivArrowEntry.setVisibility(VISIBLE);
        ivRedDot.setVisibility(showRedDot ? VISIBLE : GONE);
    }

    public String getValue(){
        return tvValue.getText().toString().trim();
    }

    public void setValue(String value) {
        ivArrowEntry.setVisibility(GONE);
        ivRedDot.setVisibility(GONE);
        tvValue.setVisibility(VISIBLE);
        tvValue.setText(value);
    }

    public void hideArrayRight() {
        // Clears every compound drawable on the value text, not only the right-hand one.
        tvValue.setCompoundDrawablesWithIntrinsicBounds(null ,null, null, null);
    }

    public void showVoiceButton() {
        ivArrowEntry.setVisibility(GONE);
        switchButton.setVisibility(VISIBLE);
        LogUtil.i(TAG, "showVoiceButton --- defaultVoiceState = " + preferenceUtil.getIntValue("LIGHT_SWITCH", -1));
        // The switch is checked only when the stored value is 1; a missing key reads as -1 and so
        // shows unchecked. On a first call the listener is not yet registered, so restoring the
        // state does not reach it.
        switchButton.setChecked(1 == preferenceUtil.getIntValue("LIGHT_SWITCH", -1));
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each toggle applies the system voice setting and stores 1 or 0, which the next
            // showVoiceButton call reads back.
            AppUtil.openSystemVoice(mContext, isChecked);
            preferenceUtil.setIntValueAndApply("LIGHT_SWITCH", isChecked ? 1 : 0);
        });
    }
}
