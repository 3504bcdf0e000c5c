package com.melrirex.project628all.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;

import com.melrirex.project628all.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** The first-run privacy dialog: its two links open the terms (0) and the privacy policy (1). */
@RunWith(RobolectricTestRunner.class)
public class AutoLinkStyleTextViewTest {

    @Test
    public void privacyTextLinksTermsThenPolicyInEveryLanguage() {
        for (String language : new String[]{"zh-rCN", "zh-rTW", "en", "ms", "ja"}) {
            RuntimeEnvironment.setQualifiers(language);
            Context context = RuntimeEnvironment.getApplication();
            AttributeSet attrs = Robolectric.buildAttributeSet()
                    .addAttribute(android.R.attr.text, "@string/privacy_policy_content")
                    .addAttribute(R.attr.alKeywords, "@string/privacy_policy_keywords")
                    .build();
            AutoLinkStyleTextView view = new AutoLinkStyleTextView(context, attrs);
            List<Integer> opened = new ArrayList<>();
            view.setOnClickCallBack(opened::add);

            Spanned text = (Spanned) view.getText();
            ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
            Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
            for (ClickableSpan link : links) {
                link.onClick(view);
            }
            assertEquals(language, Arrays.asList(0, 1), opened);
        }
    }
}
