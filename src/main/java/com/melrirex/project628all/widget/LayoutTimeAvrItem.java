/*
 * TextView subclass whose setTimeText writes the given string into the view bound in
 * onFinishInflate.
 */
package com.melrirex.project628all.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.melrirex.project628all.R;

public class LayoutTimeAvrItem extends AppCompatTextView {

    private TextView mTv;

    public LayoutTimeAvrItem(Context context) {
        super(context);
    }

    public LayoutTimeAvrItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // On a view that is not a ViewGroup, findViewById matches only the view itself, so mTv is
        // this view when its id is time_tv_average and null otherwise.
        mTv = findViewById(R.id.time_tv_average);
    }

    public void setTimeText(String time) {
        mTv.setText(time);
    }
}
