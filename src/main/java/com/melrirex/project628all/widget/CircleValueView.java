/*
 * Draws a circular gauge: a dashed 270-degree background ring, a dashed gradient ring whose length
 * tracks a 0–100 value, a bitmap scaled into the ring, and centred name, value, unit and result
 * text. Values come in through chained setters that only store state; onDraw reads that state, and
 * the caller must invalidate the view to see a change. The three rects and the sweep gradient are
 * built lazily on the first draw and discarded in onLayout, so they follow the latest size and
 * padding.
 */
package com.melrirex.project628all.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.melrirex.project628all.R;
import com.melrirex.project628all.util.DensityUtil;

public class CircleValueView extends View {
    private static final String TAG = CircleValueView.class.getSimpleName();
    private Context mContext;
    /* 外层圆圈色 */
    private Paint bgArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /* 渐变色 */
    private Paint outArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint innerArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /* 名字画笔 */
    private TextPaint namePain = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /* 数字画笔 */
    private TextPaint valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /* 单位画笔 */
    private TextPaint unitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /* 结果画笔 */
    private TextPaint resultPain = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by both rings: dashes 119 px long with 5 px gaps, offset 1 px into the pattern, in
     * pixels rather than dp.
     */
    private DashPathEffect dashPathEffect;
    private RectF bgArcRectF;
    private RectF outArcRectF;
    /* 圆圈大小 */
    private RectF circleRectF;
    private Bitmap bitmap;
    /**
     * 15 dp inset used when placing the result text below the ring.
     */
    private int offset;
    /* 总的扫描角度 */
    private static final float TOTAL_SWEEP_ANGLE = 270;
    private static final int COLOR_RED = Color.rgb(238, 111, 68);
    private static final int COLOR_YELLOW = Color.rgb(228, 179, 106);
    private static final int COLOR_GREEN = Color.rgb(99, 212, 155);
    private static final int COLOR_OXYGEN_SATURATION = Color.rgb(115, 217, 76);
    private static final int COLOR_PULSE_RATE = Color.rgb(115, 217, 76);
    /**
     * Ordered along the arc from its start: red, then yellow, then green.
     */
    private int[] sweepShaderColor = {COLOR_RED, COLOR_YELLOW, COLOR_GREEN};
    private float startAngle = 135;
    private float sweepAngle = 0;
    private SweepGradient sweepGradient;
    /* 仪器名字 */
    private String name = "";
    private int value = 0;
    private String unit = "";
    private String result = "";

    public CircleValueView(Context context) {
        this(context, null);
    }

    public CircleValueView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleValueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        Resources resources = mContext.getResources();
        offset = dp2px(15);
        if (dashPathEffect == null) {
            dashPathEffect = new DashPathEffect(new float[]{119, 5}, 1);
        }
        bgArcPaint.setColor(resources.getColor(R.color.color_intelligent_bg));
        bgArcPaint.setStrokeWidth(dp2px(15));
        bgArcPaint.setStyle(Paint.Style.STROKE);
        bgArcPaint.setPathEffect(dashPathEffect);
        outArcPaint.setStrokeWidth(dp2px(15));
        outArcPaint.setStyle(Paint.Style.STROKE);
        outArcPaint.setPathEffect(dashPathEffect);
        innerArcPaint.setColor(resources.getColor((R.color.color_blue)));
        innerArcPaint.setStrokeWidth(dp2px(5));
        innerArcPaint.setStyle(Paint.Style.STROKE);
        namePain.setColor(Color.WHITE);
        namePain.setStrokeWidth(dp2px(1));
        namePain.setTextSize(dp2px(14));
        valuePaint.setStrokeWidth(dp2px(1));
        valuePaint.setTextSize(dp2px(24));
        unitPaint.setColor(Color.WHITE);
        unitPaint.setStrokeWidth(dp2px(1));
        unitPaint.setTextSize(dp2px(10));
        resultPain.setColor(Color.WHITE);
        resultPain.setStrokeWidth(dp2px(1));
        resultPain.setTextSize(dp2px(16));
        bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_intelligent_circle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Drop cached geometry so the next onDraw rebuilds it from the new bounds and padding.
        bgArcRectF = null;
        outArcRectF = null;
        circleRectF = null;
        sweepGradient = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shifting right by one halves the integer width and height to get the centre; radius is
        // the smaller half, so the gauge fits a non-square view.
        float centerX = getWidth() >> 1;
        float centerY = getHeight() >> 1;
        // Rotations pivot at (centerX, centerY), the centre of the view.
        float radius = Math.min(centerX, centerY);
        float bgStrokeWidth = bgArcPaint.getStrokeWidth();

        float outStrokeWidth = outArcPaint.getStrokeWidth();

        /* 去掉PaddingStart/Top后圆的大小 */
        if (bgArcRectF == null) {
            // Inset by the full stroke width because the stroke straddles the rect edge. The rect
            // is rebuilt on the first draw after each layout, from the current size and padding.
            bgArcRectF = new RectF(getPaddingLeft() + bgStrokeWidth, getPaddingTop() + bgStrokeWidth,
                    getWidth() - getPaddingRight() - bgStrokeWidth, getHeight() - getPaddingBottom() - bgStrokeWidth);
        }
        canvas.save();
        // Rotating the canvas makes angle 0 of drawArc land at startAngle, so both arcs are drawn
        // from 0; save/restore undoes the rotation for the drawing that follows.
        canvas.rotate(startAngle, centerX, centerY);
        canvas.drawArc(bgArcRectF, 0, TOTAL_SWEEP_ANGLE, false, bgArcPaint);
        canvas.rotate(-startAngle, centerX, centerY);
        canvas.restore();

        if (outArcRectF == null) {
            outArcRectF = new RectF(getPaddingLeft() + outStrokeWidth, getPaddingTop() + outStrokeWidth,
                    getWidth() - getPaddingRight() - outStrokeWidth, getHeight() - getPaddingBottom() - outStrokeWidth);
        }
        if (sweepGradient == null) {
            // The gradient must span 0.75 of the circle, the 270 of 360 degrees in use. With three
            // colors each gets 0.25, and the stops sit mid-third at 0.125, 0.375 and 0.625, which
            // is 45, 135 and 225 degrees into the arc; because the shader is applied on the
            // rotated canvas, those angles count from startAngle.
            float dividingEvenly = (0.75f) / sweepShaderColor.length;
            sweepGradient = new SweepGradient(centerX, centerY, sweepShaderColor,
                    new float[]{dividingEvenly / 2, dividingEvenly * 3 / 2, dividingEvenly * 5 / 2});
        }
        // Before the first stop the arc is solid red, after the last solid green.
        outArcPaint.setShader(sweepGradient);
        canvas.save();
        canvas.rotate(startAngle, centerX, centerY);
        // sweepAngle comes from setValue or setSweepAngle; 0 draws no gradient arc.
        canvas.drawArc(outArcRectF, 0, sweepAngle, false, outArcPaint);
        canvas.rotate(-startAngle, centerX, centerY);
        canvas.restore();

        if (circleRectF == null) {
            circleRectF = new RectF(getPaddingLeft() + outStrokeWidth, getPaddingTop() + outStrokeWidth,
                    getWidth() - getPaddingRight() - outStrokeWidth, getHeight() - getPaddingBottom() - outStrokeWidth);
        }
        // A null source rect draws the whole image, scaled to the same rect as the gradient arc.
        canvas.drawBitmap(bitmap, null, circleRectF, null);

        /* 仪器名 */
        Paint.FontMetrics metrics = namePain.getFontMetrics();
        float a0 = namePain.measureText(name);
        // Subtracting half of (ascent + descent) puts the glyphs' vertical middle on centerY; from
        // there the name is lifted 13 dp, the value lowered 10 dp and the unit lowered 15 dp.
        float y0 = centerY - ((metrics.ascent + metrics.descent) / 2) - dp2px(13);
        canvas.drawText(name, centerX - (a0 / 2), y0, namePain);

        /* 和单位一起确定位置 */
        Paint.FontMetrics metrics1 = valuePaint.getFontMetrics();
        Resources resources = mContext.getResources();
        /* 这里由于是居中显示，需要减去单位的长度，如果没有单位但是需要空格出来的，值要空格 */
        int blankLength = 0;
        // The percentage unit pushes the value 4 dp left and the pulse-rate unit 10 dp; any other
        // unit, including an empty one, leaves the value centred.
        if (unit.equals(resources.getString(R.string.unit_percentage))) {
            blankLength = dp2px(4);
        } else if (unit.equals(resources.getString(R.string.unit_pulse_rate))) {
            blankLength = dp2px(10);
        }
        String valueText = String.valueOf(value);
        Log.i(TAG, "onDraw --- valueText = " + valueText);
        // A value of 0 draws no number, while the name and unit still draw.
        if (!"0".equals(valueText)) {
            float a = valuePaint.measureText(valueText);
            float y = centerY - ((metrics1.ascent + metrics1.descent) / 2) + dp2px(10);
            canvas.drawText(valueText, centerX - (a / 2) - blankLength, y, valuePaint);
        }
        /* 单位 */
        Paint.FontMetrics metrics2 = unitPaint.getFontMetrics();
        float a1 = unitPaint.measureText(unit);
        // 测量数值的长度 由于单位和数值都要居中，单位要在数值的右边，那么确定位置时加上数值的长度一半
        float a2 = valuePaint.measureText(valueText);
        float y1 = centerY - ((metrics2.ascent + metrics2.descent) / 2) + dp2px(15);
        // The unit starts from its own centred position shifted right by half the value's width
        // plus 2 dp, which places it after the number.
        canvas.drawText(unit, centerX - (a1 / 2) + (a2 / 2) + dp2px(2), y1, unitPaint);
        /* 测量结果文字 */
        if (!TextUtils.isEmpty(result)) {
            // 测量的结果
            float resultRadius = radius - bgStrokeWidth - offset;
            float a4 = resultPain.measureText(result);
            // The result line sits near the bottom: e.g. at 1 px per dp in a 300x300 view, radius
            // is 150, resultRadius is 150 - 15 - 15 = 120, and y3 = 15 + 15 + 240 + 20 = 290.
            float y3 = outStrokeWidth + offset + (resultRadius * 2) + dp2px(20);
            canvas.drawText(result, centerX - (a4 / 2), y3, resultPain);
        }
    }

    /**
     * Each setter returns this so calls can be chained; none of them triggers a redraw.
     */
    public CircleValueView setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        return this;
    }

    public CircleValueView setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
        return this;
    }

    public CircleValueView setName(String text) {
        name = text;
        return this;
    }

    public CircleValueView setValue(int value, int type) {
        this.value = value;
        /* 通过数值个计算要转的角度 */
        this.sweepAngle = value * 1.0f / 100 * TOTAL_SWEEP_ANGLE;
        // Types 1 and 2 set the number's color; any other type leaves the paint's current color.
        if (type == 1) {
            valuePaint.setColor(COLOR_OXYGEN_SATURATION);
        } else if (type == 2) {
            valuePaint.setColor(COLOR_PULSE_RATE);
        }
        return this;
    }

    public CircleValueView setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public CircleValueView setResult(String result) {
        this.result = result;
        return this;
    }

    /**
     * Converts dp to pixels through the utility, using this view's context.
     */
    private int dp2px(int dp) {
        return DensityUtil.dip2px(mContext, dp);
    }
}
