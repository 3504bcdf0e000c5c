/*
 * Draws a background image stretched over the padded area, with a filled radar polygon on top
 * whose points come from integer levels 0 to 4. Each level gets its own base radius before it is
 * scaled by level / 4, so low levels sit further out than a linear scale would place them. setData
 * appends the levels, and onDraw spreads them evenly around the center.
 */
package com.melrirex.project628all.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melrirex.project628all.R;
import com.melrirex.project628all.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达图
 */
public class RadarView extends View {
    private static final int COLOR_BLUE = Color.parseColor("#7CCFF0");
    private static final float MAX_VALUE = 4;
    private Context mContext;
    private Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Double> data = new ArrayList<>();
    /**
     * Kept across loop steps and across draws. A value outside 1 to 4 reuses the radius of the
     * last matched level, which is 0 before any match.
     */
    private float radius;
    private Bitmap bitmap;
    private RectF bgRectF;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        Resources resources = mContext.getResources();
        valuePaint.setColor(COLOR_BLUE);
        valuePaint.setStrokeWidth(dp2px(1));
        valuePaint.setStyle(Paint.Style.FILL);
        bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_intelligent_describe);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;
        // Computed in integer arithmetic before the float conversion: a 600 × 600 px view gives
        // centers of 300 and rMax = 300 × 2 / 3 = 200.
        float rMax = Math.min(centerX, centerY) * 2 / 3;

        int count = data.size();
        float angle = (float) (Math.PI * 2 / count);

        //绘制背景图
        if (null == bgRectF) {
            bgRectF = new RectF();
        }
        // Updated on every draw from the current size and padding.
        bgRectF.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // A null source rectangle draws the whole bitmap, scaled into bgRectF.
        canvas.drawBitmap(bitmap, null, bgRectF, null);

        valuePaint.setAlpha(255);
        Path path = new Path();
        boolean started = false;
        for (int i = 0; i < count; i++) {
            double d = data.get(i);
            // With rMax 200, levels 1 to 4 land at 300 / 4 = 75, 230 / 2 = 115, 215 × 3 / 4 =
            // 161.25 and 200 px from the center.
            if (d == 1) {
                radius = rMax + 100;
            } else if (d == 2) {
                radius = rMax + 30;
            } else if (d == 3) {
                radius = rMax + 15;
            } else if (d == 4) {
                radius = rMax;
            }
            double v = d / MAX_VALUE;
            double R = radius * v;
            float x, y;
            x = (float) (centerX + R * Math.cos(angle * i));
            y = (float) (centerY + R * Math.sin(angle * i));
            if (d != 0) {
                if (!started) {
                    path.moveTo(x, y);
                    started = true;
                } else {
                    path.lineTo(x, y);
                }
                // Dots have a fixed radius of 10 px that is not converted from dp.
                canvas.drawCircle(x, y, 10, valuePaint);
            }
        }
        path.close();
        valuePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, valuePaint);

        // The opaque outline is drawn first, then the same path is filled in half-transparent
        // blue.
        valuePaint.setAlpha(128);
        valuePaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, valuePaint);
    }

    /**
     * Appends to the levels already held instead of replacing them, so two calls draw both sets;
     * each int is widened to a double.
     */
    public RadarView setData(int[] data) {
        for (double value : data) {
            this.data.add(value);
        }
        return this;
    }

    private int dp2px(int dp) {
        return DensityUtil.dip2px(mContext, dp);
    }
}
