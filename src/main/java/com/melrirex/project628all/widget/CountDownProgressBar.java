/*
 * Draws a circular countdown: a thin stroked circle, an arc over it whose sweep grows from 0 to
 * 360 degrees, and the remaining seconds centred inside. The paints are set up once at
 * construction, and onDraw reads the shared fields startAngle, sweepAngle and time on every pass.
 * start() runs two linear animators together for time seconds. One writes sweepAngle and requests
 * redraws; the other counts time down from 5 to 0, so the number repaints only because the arc
 * animator invalidates the view.
 */
package com.melrirex.project628all.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.melrirex.project628all.R;
import com.melrirex.project628all.util.DensityUtil;
import com.melrirex.project628all.util.LogUtil;

/**
 * 圆形倒计时控件：背景圆 + 从 0 扫到 360 度的圆弧 + 中间剩余秒数
 */
public class CountDownProgressBar extends View {

    private static final String TAG = CountDownProgressBar.class.getSimpleName();

    /**
     * Kept for resource lookups in initView and for the density conversion in dp2px.
     */
    private Context mContext;

    /** 背景圆 画笔 */
    private Paint bgCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 圆弧画笔 */
    private Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 圆弧 rect */
    private RectF arcRectF;
    /** 时间 画笔 */
    private TextPaint timePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Appended to the count, so a time of 3 is drawn as "3s".
     */
    private static final String UNIT_TIME = "s";

    public CountDownProgressBar(Context context) {
        this(context, null);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        initView();
    }

    private void initView() {

        Resources resources = mContext.getResources();

        // 空心大圆画笔
        bgCirclePaint.setColor(resources.getColor(R.color.color_a1a1));
        bgCirclePaint.setStrokeWidth(dp2px(1));
        bgCirclePaint.setStyle(Paint.Style.STROKE);

        // 圆弧画笔 + 圆弧式样
        arcPaint.setColor(resources.getColor(R.color.color_blue));
        arcPaint.setStrokeWidth(dp2px(1));
        arcPaint.setStyle(Paint.Style.STROKE);

        // 计时的 画笔
        timePaint.setStrokeWidth(dp2px(1));
        timePaint.setTextSize(dp2px(14));
        timePaint.setColor(resources.getColor(android.R.color.white));
    }

    /**
     * 倒计时开始角度
     * -90 是12点方向，90是6点方向
     */
    private float startAngle = -90;
    /**
     * 圆弧扫过的角度
     */
    private float sweepAngle = 0;
    /**
     * 倒计时总时长
     */
    private int time = 5;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Shifting right by one halves the size in whole pixels, so a 201px wide view gives a
        // centre of 100.
        float centerX = getWidth() >> 1;
        float centerY = getHeight() >> 1;
        // 计算出窗口宽、高的最小值，当做 圆 的半径
        float radius = Math.min(centerX, centerY);
        // 圆向内收缩的距离
        float dx = dp2px(5) >> 1;

        // 绘制 bg 圆
        /*
         * 参数一：圆的 x 坐标
         * 参数二：圆的 y 坐标
         * 参数三：圆的半径
         * 参数四：画笔
         */
        canvas.drawCircle(centerX, centerY, radius - dx, bgCirclePaint);
        // The arc rectangle is inset by padding, by dx and by half the stroke width, so the
        // stroke, which is centred on its path, stays inside the inset bounds; if dp2px(5) returns
        // 15, dx is 7.
        float arcWidth = arcPaint.getStrokeWidth() / 2;
        // Built on the first draw and reused afterwards, so it keeps the size and padding the view
        // had at that moment.
        if (arcRectF == null) {
            arcRectF = new RectF(
                getPaddingLeft() + dx + arcWidth,
                getPaddingTop() + dx + arcWidth,
                getWidth() - getPaddingRight() - dx - arcWidth,
                getHeight() - getPaddingBottom() - dx - arcWidth);
        }
        /*
         * 参数一：弧所在的矩形区域
         * 参数二：起始角度 （用户可以动态调整）
         * 参数三：扫过的角度 （用户可以动态调整的，范围：0~360）
         * 参数四：是否使用中心
         * 参数五：画笔
         */
        canvas.drawArc(arcRectF, startAngle, sweepAngle, false, arcPaint);

        // 中间的 文字
        String timeStr = time + UNIT_TIME;
        Paint.FontMetrics fontMetrics = timePaint.getFontMetrics();
        // 测量文字的长度
        float textWidth = timePaint.measureText(timeStr);
        // The text starts half its width left of centre. ascent is negative, so subtracting half
        // of (descent + ascent) moves the baseline down: with ascent -13 and descent 3 the
        // baseline sits 5px below centerY, which centres the glyphs vertically.
        canvas.drawText(timeStr, centerX - textWidth / 2, centerY - (fontMetrics.descent + fontMetrics.ascent) / 2, timePaint);
    }

    /**
     * 开始倒计时
     */
    public void start() {
        // 大圆圈 动画
        // 从 0 动画到 360 度
        ValueAnimator circleAnim = ValueAnimator.ofFloat(0, 360f);
        circleAnim.setInterpolator(new LinearInterpolator());
        circleAnim.addUpdateListener(animation -> {
            sweepAngle = (float) animation.getAnimatedValue();
            LogUtil.i(TAG, "圆弧路径动画 --- sweepAngle = " + sweepAngle);
            // This invalidate also repaints the number, since the text animator requests no redraw
            // of its own.
            invalidate();
        });

        // 中间数字 自减
        // 从 5 动画到 0
        ValueAnimator textAnim = ValueAnimator.ofInt(5, 0);
        textAnim.setInterpolator(new LinearInterpolator());
        textAnim.addUpdateListener(animation -> {
            time = (int) animation.getAnimatedValue();
            LogUtil.i(TAG, "中间文字动画 --- time = " + time);
        });

        // 动画集合 + 动画事件
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(circleAnim, textAnim);
        // Read from the field when start() is called; with the initial time of 5, both animators
        // last 5000 ms.
        animatorSet.setDuration(time * 1000);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // On completion this clears any view Animation; sweepAngle stays at 360 and time
                // at 0, so the full ring and "0s" remain drawn.
                clearAnimation();
            }
        });
    }

    /**
     * 设置开始角度，根据这个开始角度变化
     */
    public CountDownProgressBar setStartAngle(float startAngle) {
        // Takes effect at the next onDraw, because neither setter requests a redraw; returning
        // this lets calls be chained.
        this.startAngle = startAngle;
        return this;
    }

    public CountDownProgressBar setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
        return this;
    }

    private int dp2px(int dp) {
        return DensityUtil.dip2px(mContext, dp);
    }
}
