/*
 * Draws two filled sine waves along the bottom of the view and scrolls them sideways at separate
 * speeds. The constructor reads amplitude, colors, speeds and wave height from XML attributes, and
 * initView turns them into pixel speeds and fill paints. onSizeChanged samples one sine period
 * across the width into a per-column table. onDraw paints every column as a vertical line from the
 * wave down to the bottom, reading that table at each wave's own offset, then advances both
 * offsets and, while isAnim is set, asks for another frame about 20 ms later.
 */
package com.melrirex.project628all.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.melrirex.project628all.R;
import com.melrirex.project628all.util.DensityUtil;

/**
 * 双浪
 */
public class DoubleWaveView extends View {

    /**
     * Angle step per pixel column, set to 2π divided by the width so that exactly one sine period
     * spans the view.
     */
    private float mCycleFactorW;

    private int mTotalWidth, mTotalHeight;
    /**
     * One sampled wave value per pixel column; both waves read this same table from different
     * starting columns, which is what makes them scroll.
     */
    private float[] mYPositions;
    /**
     * Starting column in mYPositions for each wave; onDraw advances it by the per-frame speed and
     * sets it back to 0 at the width.
     */
    private int mXOneOffset;
    private int mXTwoOffset;

    // 波浪颜色
    private int WAVE_COLOR_ONE = 0x881E90FF;
    private int WAVE_COLOR_TWO = 0x881E90FF;
    // 波浪速度
    private int TRANSLATE_X_SPEED_ONE = 7;
    private int TRANSLATE_X_SPEED_TWO = 5;
    /**
     * Per-frame shifts in pixels, converted from the dp speeds in initView.
     */
    private int mXOffsetSpeedOne;
    private int mXOffsetSpeedTwo;

    // 波浪的高度
    private int WaveHeight ;
    // 波浪的振幅
    private int STRETCH_FACTOR_A ;

    private static int OFFSET_Y;

    private Paint oneWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint twoWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DrawFilter mDrawFilter;
    /**
     * While true, every onDraw schedules the next redraw, which keeps the animation running;
     * setAnim switches it.
     */
    private boolean isAnim = true;
    private Context mContext;

    public DoubleWaveView(Context context) {
        this(context, null);
    }

    public DoubleWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public DoubleWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        TypedArray a = mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.DoubleWaveView, defStyleAttr, 0);
        STRETCH_FACTOR_A = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, dm);
        WaveHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, dm);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            // The constants 0 to 5 are positions inside R.styleable.DoubleWaveView, so they depend
            // on the attribute order there. Only attributes present in the XML are visited, so an
            // absent one keeps its default value.
            if (attr == 0) {
                STRETCH_FACTOR_A = a.getDimensionPixelSize(attr, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, dm)));
            } else if (attr == 3) {
                WAVE_COLOR_ONE = a.getColor(attr, 0x881E90FF);
            } else if (attr == 4) {
                WAVE_COLOR_TWO = a.getColor(attr, 0x881E90FF);
            } else if (attr == 1) {
                TRANSLATE_X_SPEED_ONE = a.getInteger(attr, 7);
            } else if (attr == 2) {
                TRANSLATE_X_SPEED_TWO = a.getInteger(attr, 5);
            } else if (attr == 5) {
                WaveHeight = a.getDimensionPixelSize(attr, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, dm)));
            }
        }
        a.recycle();
        initView();
    }

    private void initView() {
        mXOffsetSpeedOne = dp2px(TRANSLATE_X_SPEED_ONE);
        mXOffsetSpeedTwo = dp2px(TRANSLATE_X_SPEED_TWO);

        oneWavePaint.setStyle(Paint.Style.FILL);
        oneWavePaint.setColor(WAVE_COLOR_ONE);

        twoWavePaint.setStyle(Paint.Style.FILL);
        twoWavePaint.setColor(WAVE_COLOR_TWO);


        // Adds antialiasing and bitmap filtering to everything drawn on the canvas once onDraw
        // installs this filter.
        mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 记录下view的宽高
        mTotalWidth = w;
        mTotalHeight = h;
        // 用于保存原始波纹的y值
        mYPositions = new float[mTotalWidth];

        // 将周期定为view总宽度
        mCycleFactorW = (float) (2 * Math.PI / mTotalWidth);

        // y = Asin(wx+b)+h 这个公式里：w影响周期，A影响振幅，h影响y位置，b为初相；
        for (int i = 0; i < mTotalWidth; i++) {
            // Amplitude STRETCH_FACTOR_A with one period over the width: at width 400, column 100
            // is a quarter period, sin gives 1, and the entry is A plus OFFSET_Y.
            mYPositions[i] = (float) (STRETCH_FACTOR_A * Math.sin(mCycleFactorW * i) + OFFSET_Y);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.setDrawFilter(mDrawFilter);
        // y and z count the columns of each wave that ran past the end of the table, and they
        // serve as the read index once it restarts from 0.
        int y = 0, z = 0;
        for (int i = 0; i < mTotalWidth; i++) {

            // 画出曲线
            // 先画第一条
            if (i + mXOneOffset < mTotalWidth) {
                // Each column is a vertical line from the wave top, which is WaveHeight plus the
                // sample above the bottom edge, down to the bottom, so the area under the curve is
                // filled.
                canvas.drawLine(i, mTotalHeight - mYPositions[i + mXOneOffset] - WaveHeight, i, mTotalHeight, oneWavePaint);
            } else {
                // Wrap-around example: with width 100 and offset 30, columns 0 to 69 read samples
                // 30 to 99, and columns 70 to 99 read samples 0 to 29, so the curve stays
                // continuous.
                canvas.drawLine(i, mTotalHeight - mYPositions[y] - WaveHeight, i, mTotalHeight, oneWavePaint);
                y++;
            }
            // 再画第二条
            if (i + mXTwoOffset < mTotalWidth) {
                canvas.drawLine(i, mTotalHeight - mYPositions[i + mXTwoOffset] - WaveHeight, i, mTotalHeight, twoWavePaint);
            } else {
                canvas.drawLine(i, mTotalHeight - mYPositions[z] - WaveHeight, i, mTotalHeight, twoWavePaint);
                z++;
            }
        }
        // 改变两条波纹的移动点
        mXOneOffset = mXOneOffset + mXOffsetSpeedOne;

        mXTwoOffset = mXTwoOffset + mXOffsetSpeedTwo;

        // 如果已经移动到结尾处，则重头记录
        if (mXOneOffset >= mTotalWidth) {
            mXOneOffset = 0;
        }
        if (mXTwoOffset > mTotalWidth) {
            mXTwoOffset = 0;
        }
        // 延迟20ms后引发view重绘

        if (isAnim) {
            // A short-lived thread waits 20 ms and then calls postInvalidate, which may be called
            // off the UI thread, so the next onDraw runs about 20 ms after this one.
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(20);
                        postInvalidate();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /**
     * Takes a boxed Boolean, so null throws NullPointerException at the comparison. Switching from
     * false to true restarts the chain, because the posted redraw schedules the next one.
     * Switching to false lets the chain stop after its next draw.
     */
    public void setAnim(Boolean isAnim) {
        if (this.isAnim != isAnim) {
            this.isAnim = isAnim;
            postInvalidate();
        }
    }

    private int dp2px(int dp){
        return DensityUtil.dip2px(mContext, dp);
    }
}
