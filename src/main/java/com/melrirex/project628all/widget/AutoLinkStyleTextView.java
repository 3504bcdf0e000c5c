/*
 * Styles keywords inside the view's own text as clickable spans. The comma-separated keyword list
 * comes from a styled attribute or from setDefaultTextValue. addStyle scans the current text for
 * each keyword and attaches a span whose click reports that keyword's index in the list to the
 * ClickCallBack. Construction styles the layout's text once; later text must go through
 * setTextAndAddStyle, because setText alone or setDefaultTextValue alone applies no spans.
 */
package com.melrirex.project628all.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.melrirex.project628all.R;

@SuppressLint("AppCompatCustomView")
public class AutoLinkStyleTextView extends AppCompatTextView {
    /**
     * Link color used when addStyle runs with clickable true; the attribute at index 0 replaces it
     * when the layout sets one.
     */
    private int DEFAULT_COLOR = Color.parseColor("#4DD3FF");
    /**
     * Grey used for keywords when addStyle runs with clickable false.
     */
    private int UN_CLICK_COLOR = Color.parseColor("#9b9b9b");
    /**
     * Comma-separated keywords. addStyle ignores a value with no comma, so a single keyword needs
     * a trailing comma: "Terms," splits to just "Terms", since split drops trailing empty strings.
     */
    private String DEFAULT_TEXT_VALUE;
    private boolean HAS_UNDER_LINE = true;
    private ClickCallBack mClickCallBack;

    public AutoLinkStyleTextView(Context context) {
        this(context, null);
    }

    public AutoLinkStyleTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setTextColor() {
    }

    public AutoLinkStyleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Indices 0, 1 and 2 are read as color, boolean and string; the color and boolean fall
        // back to the fields' current values, while the string is null when unset, which addStyle
        // treats as no keywords.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoLinkStyleTextView, defStyleAttr, 0);
        DEFAULT_TEXT_VALUE = typedArray.getString(2);
        DEFAULT_COLOR = typedArray.getColor(0, DEFAULT_COLOR);
        HAS_UNDER_LINE = typedArray.getBoolean(1, HAS_UNDER_LINE);
        // Runs on whatever text the layout already set, before the TypedArray is recycled.
        addStyle(true);
        typedArray.recycle();
    }

    @SuppressLint("ResourceAsColor")
    private void addStyle(boolean clickable) {
        if (!TextUtils.isEmpty(DEFAULT_TEXT_VALUE) && DEFAULT_TEXT_VALUE.contains(",")) {
            String str[] = DEFAULT_TEXT_VALUE.split(",");
            // Matching uses the trimmed text, and the styled result replaces the original, so
            // leading and trailing whitespace is dropped from the view.
            String text = getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            SpannableString spannableString = new SpannableString(text);
            for (int i = 0; i < str.length; i++) {
                if (text.contains(str[i])) {
                    // Captured copy of the loop index for the anonymous span; e.g. keywords
                    // "Terms,Privacy" give tags 0 and 1, whatever order they appear in the text.
                    int position = i;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (mClickCallBack != null) {
                                mClickCallBack.onClick(position);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // clickable only picks the color; onClick still reports taps either
                            // way.
                            if (clickable) {
                                ds.setColor(DEFAULT_COLOR);
                            } else {
                                ds.setColor(UN_CLICK_COLOR);
                            }
                            ds.setUnderlineText(HAS_UNDER_LINE);
                        }
                    };
                    // indexOf finds the first occurrence only, so a keyword that appears twice in
                    // the text gets one span.
                    spannableString.setSpan(clickableSpan, getText().toString().trim().indexOf(str[i]),
                            getText().toString().trim().indexOf(str[i]) + str[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            setText(spannableString);
            // LinkMovementMethod routes touches to ClickableSpan.onClick; without it the spans
            // draw but never fire.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setTextAndAddStyle(CharSequence text, boolean clickable) {
        setText(text);
        addStyle(clickable);
    }

    /**
     * Only stores the list; call setTextAndAddStyle afterwards to apply it.
     */
    public void setDefaultTextValue(String text) {
        DEFAULT_TEXT_VALUE = text;
    }

    public void setOnClickCallBack(ClickCallBack callBack) {
        mClickCallBack = callBack;
    }

    public interface ClickCallBack {
        void onClick(int tag);
    }
}
