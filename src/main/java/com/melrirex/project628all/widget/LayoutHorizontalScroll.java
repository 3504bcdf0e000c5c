/*
 * Horizontal scroller whose inner LinearLayout, found by id after inflation, receives the item
 * views appended through addItemView.
 */
package com.melrirex.project628all.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melrirex.project628all.R;

import java.util.ArrayList;
import java.util.List;

public class LayoutHorizontalScroll extends HorizontalScrollView {

    private LinearLayout mLinearLayout;
    /**
     * Keeps references to the appended items in insertion order; only addItemView adds to it.
     */
    private List<LinearLayout> mListView = new ArrayList<>();

    public LayoutHorizontalScroll(Context context) {
        super(context);
        mListView.clear();
    }

    public LayoutHorizontalScroll(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mListView.clear();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mLinearLayout = findViewById(R.id.layout_ll_horizon);
    }

    /**
     * Must be called after onFinishInflate; each item is appended to the row and also recorded in
     * mListView.
     */
    public void addItemView(LinearLayout linearLayout) {
        mLinearLayout.addView(linearLayout);
        mListView.add(linearLayout);
    }
}
