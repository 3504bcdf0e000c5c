/*
 * Multi-line text field that, while its content can still scroll up or down, asks its parent not
 * to intercept touches, so a drag scrolls the text instead of an enclosing scroll view.
 */
package com.melrirex.project628all.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 多行输入框：放在 ScrollView 里时，文字多出框外的部分可以在框内上下滑动。
 * While its own text can scroll, it keeps the parent from taking the drag.
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            // Evaluated on every event, so once the text fits the parent gets the gesture back.
            boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
            boolean ending = event.getActionMasked() == MotionEvent.ACTION_UP
                    || event.getActionMasked() == MotionEvent.ACTION_CANCEL;
            // Released on UP or CANCEL so the parent can intercept again at the next gesture.
            getParent().requestDisallowInterceptTouchEvent(canScroll && !ending);
        }
        return super.onTouchEvent(event);
    }
}
