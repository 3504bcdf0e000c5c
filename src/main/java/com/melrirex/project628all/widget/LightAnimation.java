/*
 * Draws a row of bitmap bars that rise and fall on their own, like an equalizer. onMeasure records
 * the height, and each onLayout turns it into a list of step heights and builds one repeating
 * ValueAnimator per bar over a shuffled copy of that list. Every animator frame invalidates the
 * view, and onDraw places each bar's bitmap so that its top sits the animated value above the
 * bottom. Animators are cancelled on detach and restarted on attach.
 */
package com.melrirex.project628all.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.melrirex.project628all.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 灯效
 */
public class LightAnimation extends View {

    private Resources mResources;
    private Bitmap bitmap;

    private List<ValueAnimator> animationList;
    private int viewHeight;

    private int stepNum = 10;
    private int barNum = 32;
    private int duration = 3000;

    public LightAnimation(Context context) {
        super(context);
    }

    public LightAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);

        mResources = context.getResources();
        // Attributes are read by position within R.styleable.LightAnimation: 0 is the bar count, 2
        // the step count and 1 the duration in milliseconds.
        final TypedArray styledAttributes = context.obtainStyledAttributes(
                attrs, R.styleable.LightAnimation, 0, 0);
        try {
            barNum = styledAttributes.getInt(0, 32);
            stepNum = styledAttributes.getInt(2, 10);
            duration = styledAttributes.getInt(1, 3000);
        } finally {
            styledAttributes.recycle();
        }

        // Only this constructor loads the resources and the default bitmap; with the other
        // constructors bitmap stays null and onDraw draws nothing.
        bitmap = BitmapFactory.decodeResource(mResources, R.mipmap.ic_light_wave);

    }

    public LightAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The animators are rebuilt on every layout pass, so changes made through the setters take
        // effect at the next layout.
        List<Float> graduateFloatList = getGraduateFloatList(stepNum, viewHeight);
        generateAnimation(graduateFloatList, barNum);
    }

    private List<Float> getGraduateFloatList(int barNumCount, int measureHeight) {
        List<Float> list = new ArrayList<>();

        // stepSize is the height divided by the count, with the remainder dropped; a count of 0
        // throws ArithmeticException.
        int stepSize = measureHeight / barNumCount;
        for (int i = 1; i <= barNumCount; i++) {
            list.add((float) (i * stepSize));
        }
        // With height 200 and 10 steps, the list becomes 20, 40, ..., 180, 20, so it ends where it
        // starts.
        list.set(list.size() - 1, list.get(0));
        return list;

    }

    private void generateAnimation(List<Float> graduateFloatList, int barNum) {
        cancelAnimations();
        animationList = new ArrayList<>();

        for (int i = 0; i < barNum; i++) {
            // Each bar gets its own shuffled order. Copying the first value to the end makes each
            // cycle finish at its starting height, so the repeat does not jump.
            Collections.shuffle(graduateFloatList);
            graduateFloatList.set(graduateFloatList.size() - 1,
                    graduateFloatList.get(0));

            float[] temp = new float[graduateFloatList.size()];
            int t = 0;
            for (Float f : graduateFloatList) {
                temp[t++] = f != null ? f : Float.NaN;
            }

            ValueAnimator verticalBarAnimation = ValueAnimator.ofFloat(temp);
            verticalBarAnimation.setDuration(duration);
            verticalBarAnimation.setRepeatCount(ValueAnimator.INFINITE);
            // Each of the barNum animators invalidates the view on every frame.
            verticalBarAnimation.addUpdateListener(animation -> invalidate());
            verticalBarAnimation.start();
            animationList.add(verticalBarAnimation);
        }

    }

    private void cancelAnimations() {
        if (animationList != null) {
            for (ValueAnimator animator : animationList) {
                animator.cancel();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animationList != null) {
            for (ValueAnimator animator : animationList) {
                // Animators that were cancelled in onDetachedFromWindow start again when the view
                // is attached once more.
                if (!animator.isStarted()) {
                    animator.start();
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimations();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bar spacing blends two widths: with width 320 and 32 bars it is 0.2*320/31 + 0.8*320/32,
        // about 2.06 + 8 = 10.06 px.
        double barWidth = 0.2 * getWidth() / (barNum - 1)
                + 0.8 * getWidth() / barNum;

        if (bitmap != null) {
            for (int i = 0; i < barNum - 1; i++) {
                // The bitmap's top is placed the animated value above the bottom edge, so larger
                // values show a taller bar.
                canvas.drawBitmap(bitmap, (float) (i * barWidth), getHeight()
                        - ((Float) animationList.get(i).getAnimatedValue()).floatValue(), null);
                // The loop stops at barNum - 2, and this extra call draws the last bar, so all
                // barNum bars appear.
                if (i == barNum - 2) {
                    canvas.drawBitmap(bitmap, (float) ((i + 1) * barWidth), getHeight()
                            - ((Float) animationList.get(i + 1).getAnimatedValue()).floatValue(), null);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Taken from the spec size; the next onLayout uses it to compute the step heights.
        viewHeight = heightSize;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), heightSize);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setBarNum(int barNum) {
        this.barNum = barNum;
    }

    /**
     * Types 0 to 6 each pick a bitmap. The new image appears at the next redraw, which the running
     * animators trigger.
     */
    public void setLightType(int type) {
        int lightResId;
        switch (type) {
            case 0:
                lightResId = R.mipmap.ic_light_wave;
                break;
            case 1:
                lightResId = R.mipmap.ic_light_vitality;
                break;
            case 2:
                lightResId = R.mipmap.ic_light_relaxation;
                break;
            case 3:
                lightResId = R.mipmap.ic_light_rainbow;
                break;
            case 4:
                lightResId = R.mipmap.ic_light_hazy;
                break;
            case 5:
                lightResId = R.mipmap.ic_light_breathe;
                break;
            case 6:
                lightResId = R.mipmap.ic_light_wake;
                break;
            default:
                lightResId = 0;
                break;
        }
        bitmap = BitmapFactory.decodeResource(mResources, lightResId);
    }
}
