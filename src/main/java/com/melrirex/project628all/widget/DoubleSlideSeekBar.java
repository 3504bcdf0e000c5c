/*
 * Lets the user pick a contiguous stretch of a label list by dragging one of two thumbs along a
 * horizontal track. setLabelList copies the labels and selects the whole list. On touch, indexAt
 * maps the finger's x to the nearest label index, and moveThumb moves the thumb chosen on
 * ACTION_DOWN while keeping low <= big. xOf turns an index back into an x position for onDraw, so
 * drawing and hit-testing share the track geometry from trackLeft and trackRight. The listener
 * fires only when one of the two indexes actually changes.
 */
package com.melrirex.project628all.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 双向滑动条：在一串标签（如日期）上用两个滑块选出一段范围。
 * Each thumb rests on a label index; dragging reports the two indexes (low <= big) whenever one
 * of them changes. The labels under the two thumbs are written below the track.
 */
public class DoubleSlideSeekBar extends View {

    public interface onRangeListener {
        void onRange(float low, float big);
    }

    /**
     * Owned copy of the labels that the thumb indexes point into. When it is empty, both indexes
     * are 0 and only the bare track is drawn.
     */
    private final List<String> mLabels = new ArrayList<>();
    /**
     * For a non-empty list, setLabelList and moveThumb keep 0 <= mLowIndex <= mBigIndex <= size -
     * 1.
     */
    private int mLowIndex;
    private int mBigIndex;
    /** 0 none, 1 low thumb, 2 big thumb */
    private int mDragging;
    private onRangeListener mListener;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius in px. The track is inset by it on both sides so a thumb at either end stays
     * inside the padding.
     */
    private final float mThumbRadius;

    public DoubleSlideSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mThumbRadius = dp(10);
        mTrackPaint.setColor(0xFFDDDDDD);
        mTrackPaint.setStrokeWidth(dp(4));
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mRangePaint.setColor(0xFF42D5B1);
        mRangePaint.setStrokeWidth(dp(4));
        mRangePaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setColor(0xFF666666);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRangeListener(onRangeListener listener) {
        mListener = listener;
    }

    /** Takes a copy of the labels and puts the thumbs at both ends. */
    public void setLabelList(List<String> labels) {
        mLabels.clear();
        mLabels.addAll(labels);
        mLowIndex = 0;
        // Math.max keeps the big index at 0 for an empty list instead of -1.
        mBigIndex = Math.max(0, mLabels.size() - 1);
        invalidate();
    }

    /** New data: same as setLabelList, the whole range is selected again. */
    public void refreshLabelList(List<String> labels) {
        setLabelList(labels);
    }

    private float trackLeft() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float xOf(int index) {
        int last = mLabels.size() - 1;
        // Maps index 0..last linearly onto the track: with 5 labels on a track from 20 to 420 px,
        // index 2 gives 20 + 400 * 2 / 4 = 220. With one label or none the thumb sits at the left
        // end, which avoids a division by zero.
        return last <= 0 ? trackLeft() : trackLeft() + (trackRight() - trackLeft()) * index / last;
    }

    private int indexAt(float x) {
        int last = mLabels.size() - 1;
        float width = trackRight() - trackLeft();
        if (last <= 0 || width <= 0) {
            return 0;
        }
        // Inverse of xOf, rounded to the nearest label and clamped. On the same 20..420 track with
        // last = 4, x = 270 gives 250 * 4 / 400 = 2.5, which rounds to 3. A finger past either end
        // yields 0 or last.
        return Math.max(0, Math.min(last, Math.round((x - trackLeft()) * last / width)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits the thumb diameter, one line of label text and a 6dp gap, plus vertical
        // padding. Width comes from the parent's spec.
        int height = (int) (mThumbRadius * 2 + mTextPaint.getFontSpacing() + dp(6)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Track centre line, one thumb radius below the top padding.
        float y = getPaddingTop() + mThumbRadius;
        canvas.drawLine(trackLeft(), y, trackRight(), y, mTrackPaint);
        if (mLabels.isEmpty()) {
            return;
        }
        float lowX = xOf(mLowIndex);
        float bigX = xOf(mBigIndex);
        canvas.drawLine(lowX, y, bigX, y, mRangePaint);
        canvas.drawCircle(lowX, y, mThumbRadius, mRangePaint);
        canvas.drawCircle(bigX, y, mThumbRadius, mRangePaint);
        // Baseline sits 4dp under the thumbs. Subtracting the negative ascent moves it down so the
        // top of the text, not its baseline, starts at that gap.
        float textY = y + mThumbRadius + dp(4) - mTextPaint.ascent();
        canvas.drawText(mLabels.get(mLowIndex), lowX, textY, mTextPaint);
        // When both thumbs share an index, only one label is drawn, so the same text is not
        // painted over itself.
        if (mBigIndex != mLowIndex) {
            canvas.drawText(mLabels.get(mBigIndex), bigX, textY, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for an empty list declines the gesture, so no thumb is dragged over
        // nothing.
        if (mLabels.isEmpty()) {
            return false;
        }
        int index = indexAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the horizontal drag once it starts
                // here.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The nearer thumb follows the finger; when they sit together, the side decides.
                float toLow = Math.abs(event.getX() - xOf(mLowIndex));
                float toBig = Math.abs(event.getX() - xOf(mBigIndex));
                // Example: both thumbs at index 2 and a tap mapping to index 1 give equal
                // distances with index < mLowIndex, so the low thumb (1) moves left. A tap mapping
                // to 3 picks the big thumb (2).
                mDragging = toLow < toBig || (toLow == toBig && index < mLowIndex) ? 1 : 2;
                moveThumb(index);
                break;
            case MotionEvent.ACTION_MOVE:
                moveThumb(index);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(index);
                // Cleared after the final move, so moveThumb leaves both thumbs alone until the
                // next ACTION_DOWN picks one.
                mDragging = 0;
                break;
        }
        // Consuming every event keeps ACTION_MOVE and ACTION_UP coming to this view.
        return true;
    }

    private void moveThumb(int index) {
        int low = mLowIndex;
        int big = mBigIndex;
        if (mDragging == 1) {
            // The low thumb cannot pass the big one; dragging it further right pins it at
            // mBigIndex.
            low = Math.min(index, mBigIndex);
        } else if (mDragging == 2) {
            // Likewise, the big thumb stops at mLowIndex when dragged further left.
            big = Math.max(index, mLowIndex);
        }
        // Redraw and callback happen only on a real index change, so moving within one label's
        // span reports nothing. The listener receives the int indexes widened to float.
        if (low != mLowIndex || big != mBigIndex) {
            mLowIndex = low;
            mBigIndex = big;
            invalidate();
            if (mListener != null) {
                mListener.onRange(low, big);
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
