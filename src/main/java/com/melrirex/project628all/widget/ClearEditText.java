/*
 * Composite input field: inflates a layout holding an EditText and a clear button into this
 * LinearLayout. Every text change is passed to the ClearButtonListener, which decides whether to
 * call showClearButton or hideClearButton. Input longer than 13 characters is cut back, the
 * keyboard hidden and a toast shown. Tapping the clear button hides it and empties the field.
 */
package com.melrirex.project628all.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.melrirex.project628all.R;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;

public class ClearEditText extends LinearLayout {
    private static final String TAG = ClearEditText.class.getSimpleName();
    /**
     * Cap on the number of characters kept in the field.
     */
    private static final int MAX_LENGTH = 13;
    private ImageButton ibClearText;
    private EditText etText;
    private ClearButtonListener listener;
    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root makes the layout's views children of this view, so
        // findViewById on this finds them.
        LayoutInflater.from(context).inflate(R.layout.widget_clear_text, this);
        etText = findViewById(R.id.et_text);
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The listener runs before the length check, so it sees the over-long text first,
                // then again with the cut text when setText below re-enters this watcher.
                if (listener != null) {
                    listener.setClearButton(charSequence);
                }
                LogUtil.i(TAG, "onTextChanged --- charSequence.length() = " + charSequence.length());
                if (charSequence.length() > MAX_LENGTH) {
                    // E.g. a 15-character paste keeps characters 0–12; the nested call sees length
                    // 13, which is not over the cap, so the truncation does not repeat.
                    etText.setText(charSequence.toString().substring(0, MAX_LENGTH));
                    etText.setSelection(MAX_LENGTH);
                    // 隐藏键盘
                    AppUtil.hideKeyboard(context, etText.getWindowToken());
                    // The format string receives MAX_LENGTH as its argument.
                    String strMax = context.getResources().getString(R.string.max_input_number);
                    Toast.makeText(context, String.format(strMax, MAX_LENGTH), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ibClearText = findViewById(R.id.iv_clear_text);
        // setText("") fires onTextChanged with empty text, so the listener also hears about the
        // clear.
        ibClearText.setOnClickListener((view) -> {
            // 隐藏清除按钮
            hideClearButton();
            // 清除文本
            etText.setText("");
        });
    }

    public void showClearButton() {
        // isShown also checks ancestors, whereas hideClearButton checks only the button's own
        // visibility.
        if (!ibClearText.isShown()) {
            ibClearText.setVisibility(VISIBLE);
        }
    }

    public void hideClearButton() {
        if (ibClearText.getVisibility() != GONE) {
            ibClearText.setVisibility(GONE);
        }
    }

    public String getEditText() {
        // Returns trimmed text, while the field itself keeps any spaces.
        return etText.getText().toString().trim();
    }

    public void setEditText(String text) {
        etText.setText(text);
    }

    public void setCursorEnd() {
        // Uses the full length, so the cursor lands at the real end even with leading or
        // trailing spaces.
        etText.setSelection(etText.getText().length());
    }

    public interface ClearButtonListener {
        void setClearButton(CharSequence s);
    }

    public void setListener(ClearButtonListener listener) {
        this.listener = listener;
    }
}
