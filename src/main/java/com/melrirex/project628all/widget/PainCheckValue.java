/*
 * Draws one horizontal rounded bar whose color comes from the pain level given to setType (green
 * for mild, yellow for moderate, red for severe) and whose right edge grows with setValue in
 * sixths of the width left after right padding and inset. Callers chain setType and setValue.
 * onDraw builds the rectangle for the current level lazily and caches it in that level's field.
 * Both setValue and onSizeChanged clear all three caches, so the next draw recomputes them from
 * the current value and size.
 */
package com.melrirex.project628all.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melrirex.project628all.util.DensityUtil;
import com.melrirex.project628all.util.LogUtil;

/**
 * 绘制自定义 View
 */
public class PainCheckValue extends View {
    private static final String TAG = PainCheckValue.class.getSimpleName();
    private Context mContext;

    private static final int COLOR_RED = Color.rgb(238, 111, 68);
    private static final int COLOR_YELLOW = Color.rgb(228, 179, 106);
    private static final int COLOR_GREEN = Color.rgb(99, 212, 155);

    /**
     * Levels passed to setType; onDraw picks the matching paint and cached rectangle for each.
     */
    public static final int PAIN_CHECK_MILD = 1;
    public static final int PAIN_CHECK_MODERATE = 2;
    public static final int PAIN_CHECK_SEVERE = 3;

    private Paint mildPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint moderatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint severePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RectF mildRectF, moderateRectF, severeRectF;
    /**
     * type starts at 0, which matches no case, so nothing is drawn until setType is called. value
     * counts sixths, so 6 reaches the full inset width.
     */
    private int type, value;

    public PainCheckValue(Context context) {
        this(context, null, 0);
    }

    public PainCheckValue(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PainCheckValue(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // The paints use FILL style, so this width is never stroked; onDraw reads it back as the
        // inset from each padded edge. For example, 12dp becomes 36px at a density of 3.
        mildPaint.setStrokeWidth(dp2px(12));
        mildPaint.setStyle(Paint.Style.FILL);
        mildPaint.setColor(COLOR_GREEN);

        moderatePaint.setStrokeWidth(dp2px(12));
        moderatePaint.setStyle(Paint.Style.FILL);
        moderatePaint.setColor(COLOR_YELLOW);

        severePaint.setStrokeWidth(dp2px(12));
        severePaint.setStyle(Paint.Style.FILL);
        severePaint.setColor(COLOR_RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtil.i(TAG, "onDraw --- type = " + type + " , value = " + value);
        switch (type) {
            case PAIN_CHECK_MILD:
                float mildWidth = mildPaint.getStrokeWidth();
                // The rectangle is built on the first draw of this type and then reused until the
                // value or size changes.
                if (mildRectF == null) {
                    // The right edge scales by value/6 and the bar keeps its full height. For
                    // example, a width of 600px, no padding and a 36px inset give
                    // (600 - 36) / 6 * 3 = 282 for value 3.
                    mildRectF = new RectF(getPaddingLeft() + mildWidth, getPaddingTop() + mildWidth,
                            (getWidth() - getPaddingRight() - mildWidth) / 6 * value, getHeight() - getPaddingBottom() - mildWidth);
                }
                // The corner radius is 50px on both axes and is not scaled by density.
                canvas.drawRoundRect(mildRectF, 50, 50, mildPaint);
                break;
            case PAIN_CHECK_MODERATE:
                float moderateWidth = moderatePaint.getStrokeWidth();
                if (moderateRectF == null) {
                    moderateRectF = new RectF(getPaddingLeft() + moderateWidth, getPaddingTop() + moderateWidth,
                            (getWidth() - getPaddingRight() - moderateWidth) / 6 * value, getHeight() - getPaddingBottom() - moderateWidth);
                }
                canvas.drawRoundRect(moderateRectF, 50, 50, moderatePaint);
                break;
            case PAIN_CHECK_SEVERE:
                float severeWidth = severePaint.getStrokeWidth();
                if (severeRectF == null) {
                    severeRectF = new RectF(getPaddingLeft() + severeWidth, getPaddingTop() + severeWidth,
                            (getWidth() - getPaddingRight() - severeWidth) / 6 * value, getHeight() - getPaddingBottom() - severeWidth);
                }
                canvas.drawRoundRect(severeRectF, 50, 50, severePaint);
                break;
        }
    }

    /**
     * Stores only the level and returns this for chaining with setValue; it does not request a
     * redraw.
     */
    public PainCheckValue setType(int type) {
        this.type = type;
        return this;
    }

    public PainCheckValue setValue(int value) {
        this.value = value;
        // Every level's right edge depends on value, so all three caches are dropped for the next
        // draw to rebuild.
        mildRectF = moderateRectF = severeRectF = null;
        return this;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The right and bottom edges come from the view size, so a resize drops all cached
        // rectangles.
        mildRectF = moderateRectF = severeRectF = null;
    }

    private int dp2px(int value) {
        // Converts dp to pixels through DensityUtil with the context kept by the constructor.
        return DensityUtil.dip2px(mContext, value);
    }
}
