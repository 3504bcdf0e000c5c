/*
 * Toggle switch drawn entirely in onDraw as a rounded track with a circular thumb. CompoundButton
 * supplies the checked state, tap toggling and its change listener. The default size is 50 by 28
 * dp plus padding, and each draw reads isChecked() to choose the track colour and the thumb side.
 */
package com.melrirex.project628all.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

/**
 * 开关按钮：圆角底条加一个圆形滑块，打开时底条为绿色、滑块在右。
 * A tap toggles it; the checked state and its listener are CompoundButton's.
 */
public class SwitchButton extends CompoundButton {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Made clickable so that a tap runs CompoundButton's performClick, which toggles the
        // checked state.
        setClickable(true);
        setFocusable(true);
        mThumbPaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred size of 50 x 28 dp plus padding; resolveSize gives way to an exact or smaller
        // spec from the parent.
        setMeasuredDimension(resolveSize((int) dp(50) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) dp(28) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /** Track and thumb inside the padding; on is green with the thumb at the right. */
    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the height, so the track ends become semicircles and the thumb circle fits the
        // track height.
        float radius = (bottom - top) / 2;
        mTrackPaint.setColor(isChecked() ? 0xFF4CD964 : 0xFFCCCCCC);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, mTrackPaint);
        // The thumb centre sits one radius in from the chosen end, so the thumb fills that rounded
        // cap.
        float cx = isChecked() ? right - radius : left + radius;
        // Shrunk by 2dp so a ring of track colour shows around the thumb.
        canvas.drawCircle(cx, top + radius, radius - dp(2), mThumbPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
