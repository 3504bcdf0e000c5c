/*
 * Paints two filled sine waves clipped to a circle, then an optional ring outline around them.
 * WaveHelper drives shift and level through the package-private setters, and every setter calls
 * invalidate so onDraw repaints with the current values. The behind wave is drawn first, a quarter
 * wavelength ahead of the front wave, so the two overlap but stay out of step.
 */
package com.melrirex.project628all.baiduface.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 波纹视图：圆形里两道前后错开的正弦水波，水面高度和水波的左右位置由 WaveHelper 推动。
 */
public class WaveView extends View {

    public enum ShapeType {
        CIRCLE
    }

    private ShapeType mShapeType = ShapeType.CIRCLE;
    private final Paint mBehindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();
    private final Path mWave = new Path();
    /** 0..1: how far the waves have moved along one wavelength */
    private float mWaveShiftRatio;
    /** 0..1: water surface height as a share of the view height */
    private float mWaterLevelRatio = 0.5f;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBehindPaint.setColor(0x28FFFFFF);
        mFrontPaint.setColor(0x3CFFFFFF);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setShapeType(ShapeType shapeType) {
        mShapeType = shapeType;
        invalidate();
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        mBehindPaint.setColor(behindWaveColor);
        mFrontPaint.setColor(frontWaveColor);
        invalidate();
    }

    public void setBorder(int width, int color) {
        mBorderPaint.setStrokeWidth(width);
        mBorderPaint.setColor(color);
        invalidate();
    }

    void setWaveShiftRatio(float waveShiftRatio) {
        mWaveShiftRatio = waveShiftRatio;
        invalidate();
    }

    void setWaterLevelRatio(float waterLevelRatio) {
        mWaterLevelRatio = waterLevelRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float border = mBorderPaint.getStrokeWidth();
        // Half the stroke is taken off so the ring stays inside the view: 200×300 with a 4px
        // border gives radius 100 − 2 = 98.
        float radius = Math.min(getWidth(), getHeight()) / 2f - border / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // save/restore limits the circular clip to the waves; the border drawn after restore is
        // not clipped.
        canvas.save();
        if (mShapeType == ShapeType.CIRCLE) {
            mClip.rewind();
            mClip.addCircle(cx, cy, radius, Path.Direction.CW);
            canvas.clipPath(mClip);
        }
        // Adding 0.25 moves this wave a quarter wavelength (π/2) relative to the front one.
        drawWave(canvas, mBehindPaint, mWaveShiftRatio + 0.25f);
        drawWave(canvas, mFrontPaint, mWaveShiftRatio);
        canvas.restore();
        // Paint's stroke width starts at 0, so no ring is drawn until setBorder gives it a
        // positive width.
        if (border > 0) {
            canvas.drawCircle(cx, cy, radius, mBorderPaint);
        }
    }

    /** One wavelength spans the width; the water fills below the sine line. */
    private void drawWave(Canvas canvas, Paint paint, float shift) {
        int width = getWidth();
        int height = getHeight();
        // Wave height is 5% of the view height, so 15px on a 300px view.
        float amplitude = height * 0.05f;
        // The level is measured from the bottom: ratio 0.7 on 300px puts the mean surface at y =
        // 90, with water below it.
        float level = height * (1 - mWaterLevelRatio);
        mWave.rewind();
        // The path starts at the bottom-left, follows the wave and closes at the bottom-right, so
        // the filled area is the water under the wave.
        mWave.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            // One full 2π cycle spans the width, and shift adds shift·2π of phase, so 0.25 shifts
            // the wave by a quarter of the width.
            double angle = 2 * Math.PI * ((double) x / width + shift);
            mWave.lineTo(x, (float) (level + amplitude * Math.sin(angle)));
        }
        // Closes from width even when the 4px steps stopped short of it, so the right edge is
        // always filled.
        mWave.lineTo(width, height);
        mWave.close();
        canvas.drawPath(mWave, paint);
    }
}
