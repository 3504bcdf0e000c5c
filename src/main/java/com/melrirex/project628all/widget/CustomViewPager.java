package com.melrirex.project628all.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping the caller can switch off: while the action returns true, swipes are
 * ignored and pages change only through setCurrentItem.
 */
public class CustomViewPager extends ViewPager {

    public interface OnViewPagerScrollAction {
        /** true forbids swiping */
        boolean forbidScroll();
    }

    private OnViewPagerScrollAction scrollAction;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewPagerScrollAction(OnViewPagerScrollAction action) {
        this.scrollAction = action;
    }

    private boolean scrollForbidden() {
        return scrollAction != null && scrollAction.forbidScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !scrollForbidden() && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !scrollForbidden() && super.onTouchEvent(ev);
    }
}
