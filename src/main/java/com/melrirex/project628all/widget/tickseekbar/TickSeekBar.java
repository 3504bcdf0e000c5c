/*
 * Horizontal seek bar whose progress runs 0..100. When two or more tick texts are set, snap forces
 * progress onto evenly spaced tick values. seekTo converts the finger's x into progress, snaps it
 * and calls onSeeking only on a change; onStartTrackingTouch comes on press and
 * onStopTrackingTouch on release or cancel. setProgress and customTickTexts use the same snap but
 * do not notify, and onDraw shares the xOf mapping with touch, so drawn ticks and reachable
 * positions line up.
 */
package com.melrirex.project628all.widget.tickseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 带刻度的拖动条：进度 0 到 100，刻度等分这一段，每个刻度下写一段文字。
 * With tick texts set, the thumb only rests on ticks, so with 6 texts the progress is one of
 * 0, 20, 40, 60, 80, 100. Tick marks are dots (TickMarkType.OVAL) and the texts sit below the
 * track (TextPosition.BELOW).
 */
public class TickSeekBar extends View {

    public interface OnSeekChangeListener {
        void onSeeking(SeekParams seekParams);

        void onStartTrackingTouch(TickSeekBar seekBar);

        void onStopTrackingTouch(TickSeekBar seekBar);
    }

    /**
     * Top of the progress range; both the tick spacing and the x mapping divide by it.
     */
    private static final int MAX = 100;

    /**
     * Never null, because customTickTexts replaces null with an empty array, so loops and length
     * checks need no null check.
     */
    private String[] mTickTexts = new String[0];
    private int mProgress;
    private OnSeekChangeListener mListener;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbRadius;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mThumbRadius = dp(10);
        mTrackPaint.setColor(0xFFDDDDDD);
        mTrackPaint.setStrokeWidth(dp(4));
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(0xFF3D8AF7);
        mProgressPaint.setStrokeWidth(dp(4));
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mThumbPaint.setColor(0xFF3D8AF7);
        mTextPaint.setColor(0xFF666666);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** One text per tick; the number of texts is the number of ticks. */
    public void customTickTexts(String[] tickTexts) {
        mTickTexts = tickTexts == null ? new String[0] : tickTexts;
        // The current progress is snapped to the new ticks: 50 with 6 texts becomes 60, since 50 /
        // 20 = 2.5 rounds up to 3.
        mProgress = snap(mProgress);
        requestLayout();
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    /** Moves the thumb (to the nearest tick) without telling the listener. */
    public void setProgress(int progress) {
        mProgress = snap(progress);
        invalidate();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    private int snap(int progress) {
        progress = Math.max(0, Math.min(progress, MAX));
        // Fewer than two ticks leave no spacing, so progress is only clamped.
        if (mTickTexts.length < 2) {
            return progress;
        }
        float step = (float) MAX / (mTickTexts.length - 1);
        // Rounds to the nearest tick, then to an int. With 4 texts the step is 33.33, so progress
        // 50 gives 1.5 → 2 → 66.67 → 67. With 6 texts, 47 gives 2.35 → 2 → 40.
        return Math.round(Math.round(progress / step) * step);
    }

    private float trackLeft() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float xOf(float progress) {
        // Progress 0 maps to trackLeft and 100 to trackRight. The track is inset by the thumb
        // radius so the thumb stays inside the padding at both ends.
        return trackLeft() + (trackRight() - trackLeft()) * progress / MAX;
    }

    private float trackY() {
        return getPaddingTop() + mThumbRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height holds the thumb, one line of tick text and a 6dp gap; width comes from the
        // parent's spec.
        int height = (int) (mThumbRadius * 2 + mTextPaint.getFontSpacing() + dp(6)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = trackY();
        float thumbX = xOf(mProgress);
        canvas.drawLine(trackLeft(), y, trackRight(), y, mTrackPaint);
        // The progress segment runs from the left end to the thumb, drawn over the grey track.
        canvas.drawLine(trackLeft(), y, thumbX, y, mProgressPaint);
        for (int i = 0; i < mTickTexts.length; i++) {
            // A single text sits at the left end. Otherwise tick i is at progress 100 * i / (n -
            // 1), the same values snap allows.
            float x = mTickTexts.length == 1 ? trackLeft() : xOf((float) MAX * i / (mTickTexts.length - 1));
            // Ticks at or left of the thumb take the progress colour.
            canvas.drawCircle(x, y, dp(4), x <= thumbX ? mProgressPaint : mTrackPaint);
            // Tick text goes 4dp under the thumb's bottom edge; subtracting the negative ascent
            // puts the top of the glyphs there.
            canvas.drawText(mTickTexts[i], x, y + mThumbRadius + dp(4) - mTextPaint.ascent(), mTextPaint);
        }
        // The thumb is drawn last so it covers the tick beneath it.
        canvas.drawCircle(thumbX, y, mThumbRadius, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar declines the gesture and reports nothing.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                // Start is reported before the first seek, so during touch every onSeeking falls
                // between a start and a stop.
                seekTo(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final position is applied before onStopTrackingTouch, so getProgress()
                // inside that callback returns the released value.
                seekTo(event.getX());
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                break;
        }
        return true;
    }

    private void seekTo(float x) {
        float width = trackRight() - trackLeft();
        // Example: a 400 px track starting at 20 px and a touch at x = 210 give 190 * 100 / 400 =
        // 47.5, which rounds to 48; with 6 texts it snaps to 40. A zero or negative width, as
        // before layout, yields 0.
        int progress = snap(width <= 0 ? 0 : Math.round((x - trackLeft()) * MAX / width));
        // Only a change in the snapped progress redraws and calls onSeeking, so moving within one
        // tick's span reports nothing.
        if (progress != mProgress) {
            mProgress = progress;
            invalidate();
            if (mListener != null) {
                mListener.onSeeking(new SeekParams(progress));
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
