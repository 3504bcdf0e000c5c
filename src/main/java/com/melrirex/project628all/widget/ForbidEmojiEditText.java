/*
 * EditText that rejects any inserted text containing characters from a fixed set of emoji and
 * symbol ranges.
 */
package com.melrirex.project628all.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForbidEmojiEditText extends AppCompatEditText {
    public ForbidEmojiEditText(Context context) {
        super(context);
    }

    public ForbidEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForbidEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 禁止输入表情
     */
    @Override
    public void setFilters(InputFilter[] filters) {
        // If incoming text has any match, the whole insertion is replaced with an empty string, so
        // pasting mixed text drops all of it. Returning null keeps the input as typed.
        InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
            Pattern emoji = Pattern.compile(
                    "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        };

        // Only the emoji filter is installed, so filters passed in by callers or set from XML are
        // not applied.
        super.setFilters(new InputFilter[]{emojiFilter});
    }
}
