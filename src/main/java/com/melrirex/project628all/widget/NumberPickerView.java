/*
 * Vertical wheel picker that maps an integer range minValue..maxValue to rows of text scrolling
 * under a fixed centre band. Position is a pixel offset mScrollY, with row i centred when mScrollY
 * equals i * mItemHeight. Drags change the offset directly, while taps, flings and snaps hand it
 * to an OverScroller that computeScroll reads frame by frame. When the scroller finishes,
 * snapOrSettle either starts a short glide to the nearest row or calls settle, which commits
 * mValue and notifies the listener. The range and value setters realign the offset through
 * scrollToValue without a callback; only refreshByNewDisplayedValues also notifies.
 */
package com.melrirex.project628all.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

/**
 * 滚动选择器：竖直滚动的一列文字，中间一行是当前值。
 * The value runs from minValue to maxValue; the text shown for a value is
 * displayedValues[value - minValue] (the number itself when no text is given). The listener hears
 * the value under the centre line each time a scroll comes to rest on a new one.
 */
public class NumberPickerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    /** 显示的行数（奇数，中间一行为选中行） */
    private static final int SHOW_COUNT = 5;

    /**
     * Optional row texts indexed by value - minValue. When this is null or shorter than the range,
     * textOf falls back to the number itself.
     */
    private String[] mDisplayedValues;
    private int mMinValue = 0;
    private int mMaxValue = 0;
    private int mValue = 0;
    private String mHintText;
    private OnValueChangeListener mListener;

    /** Scroll offset in px: the centre line sits on index mScrollY / mItemHeight. */
    private int mScrollY;
    /**
     * Row height in px. It starts at 44dp and onSizeChanged recomputes it from the real height,
     * never below 1, so the divisions by it stay defined.
     */
    private int mItemHeight;
    /**
     * mLastY is the last finger position consumed during a drag; mDownY keeps the press point to
     * tell a tap from a drag.
     */
    private float mLastY;
    private float mDownY;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final OverScroller mScroller;
    /**
     * Obtained on the first event of a gesture and recycled on UP or CANCEL.
     */
    private VelocityTracker mVelocityTracker;

    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mSelectedPaint.setTextSize(sp(18));
        mSelectedPaint.setColor(0xFF333333);
        mSelectedPaint.setTextAlign(Paint.Align.CENTER);
        mNormalPaint.setTextSize(sp(15));
        mNormalPaint.setColor(0xFFAAAAAA);
        mNormalPaint.setTextAlign(Paint.Align.CENTER);
        mHintPaint.setTextSize(sp(13));
        mHintPaint.setColor(0xFF333333);
        mDividerPaint.setColor(0xFFDDDDDD);
        mDividerPaint.setStrokeWidth(dp(1));
        mItemHeight = (int) dp(44);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    /** 显示在选中值右侧的提示文字（如单位） */
    public void setHintText(String hintText) {
        mHintText = hintText;
        invalidate();
    }

    public String[] getDisplayedValues() {
        return mDisplayedValues;
    }

    /**
     * Sets the texts. If the current range is wider than the new texts, maxValue is brought down
     * to fit them.
     */
    public void setDisplayedValues(String[] displayedValues) {
        mDisplayedValues = displayedValues;
        // Example: a range of 0..9 (10 rows) with 6 texts gives mMaxValue = 0 + 6 - 1 = 5, and a
        // value of 8 drops to 5. An empty array leaves a single row at minValue. A null array, or
        // one with enough texts, leaves the range unchanged.
        if (displayedValues != null && mMaxValue - mMinValue + 1 > displayedValues.length) {
            mMaxValue = mMinValue + Math.max(displayedValues.length, 1) - 1;
            mValue = Math.min(mValue, mMaxValue);
        }
        scrollToValue();
        // New texts can change the widest row, so the width must be measured again.
        requestLayout();
        invalidate();
    }

    public int getMinValue() {
        return mMinValue;
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        // Raising min above max pulls max and the value up with it, keeping min <= value <= max.
        mMaxValue = Math.max(mMaxValue, minValue);
        mValue = Math.max(mValue, minValue);
        scrollToValue();
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        // A max below min is raised to min, so the range always has at least one row.
        mMaxValue = Math.max(maxValue, mMinValue);
        mValue = Math.min(mValue, mMaxValue);
        scrollToValue();
        invalidate();
    }

    /** Sets the value (clamped to min..max) without telling the listener. */
    public void setValue(int value) {
        mValue = Math.max(mMinValue, Math.min(value, mMaxValue));
        scrollToValue();
        invalidate();
    }

    /** 当前显示内容的条数 */
    public int getRawContentSize() {
        // With texts set, this is their count, which can exceed the number of rows the range
        // shows.
        return mDisplayedValues != null ? mDisplayedValues.length : mMaxValue - mMinValue + 1;
    }

    /**
     * Swaps in new texts and makes the range fit them exactly (min stays). A value past the new
     * end moves to the last one, and the listener hears of it, because the value under the centre
     * line has changed.
     */
    public void refreshByNewDisplayedValues(String[] displayedValues) {
        int oldValue = mValue;
        // Stops any running fling or glide first, so computeScroll cannot later overwrite the new
        // offset with a stale position.
        mScroller.forceFinished(true);
        mDisplayedValues = displayedValues;
        // Unlike setDisplayedValues, this can also widen the range: 3 texts with min 1 give max 3.
        mMaxValue = mMinValue + Math.max(displayedValues.length, 1) - 1;
        mValue = Math.min(mValue, mMaxValue);
        scrollToValue();
        requestLayout();
        invalidate();
        // Example: value 7 and 4 new texts from min 0 end at 3, so the listener gets
        // onValueChange(this, 7, 3).
        if (oldValue != mValue && mListener != null) {
            mListener.onValueChange(this, oldValue, mValue);
        }
    }

    private String textOf(int value) {
        int index = value - mMinValue;
        if (mDisplayedValues != null && index >= 0 && index < mDisplayedValues.length) {
            return mDisplayedValues[index];
        }
        return String.valueOf(value);
    }

    private void scrollToValue() {
        // Puts the offset exactly on the row of mValue. It is called after every change to the
        // value, the range or the row height.
        mScrollY = (mValue - mMinValue) * mItemHeight;
    }

    private int maxScroll() {
        return (mMaxValue - mMinValue) * mItemHeight;
    }

    /** Ends a scroll: snaps to the nearest row and reports a changed value. */
    private void settle() {
        // Rounds to the nearest row: with 44 px rows, an offset of 100 gives 2.27, so row 2 at 88
        // px.
        int index = Math.round((float) mScrollY / mItemHeight);
        // Clamped so the committed value stays within min..max.
        int newValue = Math.max(mMinValue, Math.min(mMinValue + index, mMaxValue));
        mScrollY = (newValue - mMinValue) * mItemHeight;
        invalidate();
        // The listener hears only a real change; settling back onto the same row is silent.
        if (newValue != mValue) {
            int oldValue = mValue;
            mValue = newValue;
            if (mListener != null) {
                mListener.onValueChange(this, oldValue, newValue);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Starts from the width of four digits so short or empty texts still give a usable column.
        float textWidth = mSelectedPaint.measureText("0000");
        // Only the first 200 values are measured, which bounds the cost for very wide ranges.
        for (int v = mMinValue; v <= mMaxValue && v - mMinValue < 200; v++) {
            textWidth = Math.max(textWidth, mSelectedPaint.measureText(textOf(v)));
        }
        if (mHintText != null) {
            // Adds twice the hint width plus its 6dp gap. The value text is centred, so the room
            // the hint takes on the right is reserved on the left as well.
            textWidth += 2 * (mHintPaint.measureText(mHintText) + dp(6));
        }
        int width = (int) (textWidth + dp(32)) + getPaddingLeft() + getPaddingRight();
        // Height is five 44dp rows regardless of mItemHeight; onSizeChanged then divides the
        // granted height by SHOW_COUNT.
        int height = (int) dp(44) * SHOW_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Row height follows the actual size, then the offset is recomputed so the current value
        // stays centred.
        mItemHeight = Math.max(1, (h - getPaddingTop() - getPaddingBottom()) / SHOW_COUNT);
        scrollToValue();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Draws one extra row beyond the visible five on each side, so partly visible edge rows
        // appear while scrolling. Example: mScrollY 100 with 44 px rows gives 2 - 2 - 1 = -1, and
        // the loop covers indexes -1..6.
        int first = mScrollY / mItemHeight - SHOW_COUNT / 2 - 1;
        for (int index = first; index <= first + SHOW_COUNT + 2; index++) {
            // Indexes outside the range are skipped, leaving blank space above the first value and
            // below the last.
            if (index < 0 || index > mMaxValue - mMinValue) {
                continue;
            }
            // Row i is centred at centerY when mScrollY == i * mItemHeight, and it moves up one
            // pixel for each pixel of scroll.
            float rowCenter = centerY + index * mItemHeight - mScrollY;
            // A row whose centre lies within half a row of the middle uses the larger selected
            // style, so the highlight shifts mid-drag before the value is committed.
            boolean selected = Math.abs(rowCenter - centerY) < mItemHeight / 2f;
            Paint paint = selected ? mSelectedPaint : mNormalPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            String text = textOf(mMinValue + index);
            // Subtracting half of ascent + descent centres the glyphs vertically on rowCenter.
            canvas.drawText(text, centerX, rowCenter - (fm.ascent + fm.descent) / 2, paint);
            if (selected && mHintText != null) {
                Paint.FontMetrics hfm = mHintPaint.getFontMetrics();
                // The hint starts 6dp to the right of the centred value's right edge.
                canvas.drawText(mHintText, centerX + paint.measureText(text) / 2 + dp(6),
                        rowCenter - (hfm.ascent + hfm.descent) / 2, mHintPaint);
            }
        }
        // The two dividers frame the centre row band.
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mDividerPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mDividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press stops any running scroll so the wheel halts under the finger.
                mScroller.forceFinished(true);
                mDownY = mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Truncated to whole pixels, and mLastY advances only by the applied amount. A 3.7
                // px move scrolls 3 px and carries the 0.7 px into the next event.
                int dy = (int) (event.getY() - mLastY);
                // Dragging down (positive dy) lowers the offset and brings smaller values into
                // view. The offset is clamped between the first and last rows.
                mScrollY = Math.max(0, Math.min(mScrollY - dy, maxScroll()));
                mLastY += dy;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in px per second, compared against the system minimum fling velocity.
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getYVelocity();
                // Movement within the touch slop counts as a tap.
                if (Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    // A tap on a row above or below the centre brings that row to the centre.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                    int target = Math.max(0, Math.min(mScrollY + rows * mItemHeight, maxScroll()));
                    mScroller.startScroll(0, mScrollY, 0, target - mScrollY);
                    postInvalidateOnAnimation();
                } else if (Math.abs(velocity) > mMinFlingVelocity) {
                    // Velocity is negated because a downward finger movement must lower the
                    // offset. The fling is bounded to 0..maxScroll, and its end is snapped in
                    // computeScroll.
                    mScroller.fling(0, mScrollY, 0, -velocity, 0, 0, 0, maxScroll());
                    postInvalidateOnAnimation();
                } else {
                    // A slow release glides to the nearest row, or, if already on one, commits at
                    // once.
                    snapOrSettle();
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // A cancelled gesture is still snapped so the wheel does not rest between rows.
                snapOrSettle();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Returning early when idle keeps the framework's per-frame calls from settling again and
        // again.
        if (mScroller.isFinished()) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            mScrollY = mScroller.getCurrY();
            invalidate();
        }
        // Checked again after the last offset update. A fling ends at an arbitrary point, so
        // snapOrSettle may start one more glide; that glide ends on a row and then settles.
        if (mScroller.isFinished()) {
            snapOrSettle();
        }
    }

    /** Glides on to the nearest row, or, when already on one, reports it. */
    private void snapOrSettle() {
        // Nearest row boundary: offset 100 with 44 px rows targets 88, a 12 px glide back.
        int target = Math.round((float) mScrollY / mItemHeight) * mItemHeight;
        // An exact match means the glide has arrived, so the value is committed instead of
        // starting an empty scroll.
        if (target != mScrollY) {
            mScroller.startScroll(0, mScrollY, 0, target - mScrollY);
            postInvalidateOnAnimation();
        } else {
            settle();
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
