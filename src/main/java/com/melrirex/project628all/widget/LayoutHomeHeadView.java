/*
 * Header layout that binds its program image, pause image and time label once inflation finishes.
 * Callers set the two images and the shown time through the setters. Taps on the two images are
 * forwarded to a registered OnHeaderClickListener.
 */
package com.melrirex.project628all.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrirex.project628all.R;
import com.melrirex.project628all.util.AppUtil;

public class LayoutHomeHeadView extends ConstraintLayout implements View.OnClickListener {

    private ImageView ivCarryOnProgram;
    private ImageView ivCarryOnPause;
    private TextView tvCarryOnTime;
    private OnHeaderClickListener mListener;

    public LayoutHomeHeadView(@NonNull Context context) {
        super(context);
    }

    public LayoutHomeHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutHomeHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The children are looked up here, so the setters below work only after inflation has
        // finished; before that these fields are null.
        ivCarryOnProgram = findViewById(R.id.iv_carry_on_program);
        ivCarryOnProgram.setOnClickListener(this);
        ivCarryOnPause = findViewById(R.id.iv_carry_on_pause);
        ivCarryOnPause.setOnClickListener(this);
        tvCarryOnTime = findViewById(R.id.tv_carry_on_time);
    }

    public void setIvCarryOn(int resId) {
        ivCarryOnProgram.setImageResource(resId);
    }

    public void setPause(int resId) {
        ivCarryOnPause.setImageResource(resId);
    }

    public void setMassageTime(int minute, int second) {
        // AppUtil.getCurrentTime formats the minute and second values before they are shown.
        tvCarryOnTime.setText(AppUtil.getCurrentTime(minute, second));
    }

    public void setOnHeadListener(OnHeaderClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Routes by view id: the program image calls onHeaderClick and the pause image calls
        // onPauseClick. With no listener set, taps are ignored.
        switch (view.getId()) {
            case R.id.iv_carry_on_program:
                if (mListener != null) {
                    mListener.onHeaderClick();
                }
                break;
            case R.id.iv_carry_on_pause:
                if (mListener != null) {
                    mListener.onPauseClick();
                }
                break;
        }
    }

    /**
     * Callback for the two clickable images; the time label has no click handling.
     */
    public interface OnHeaderClickListener {
        void onHeaderClick();
        void onPauseClick();
    }

}
