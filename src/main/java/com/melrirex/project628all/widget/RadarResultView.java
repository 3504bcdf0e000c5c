/*
 * Draws a radar chart with four concentric rings, cross and diagonal axes, colored labels on the
 * inner three rings, eight axis labels, and a polygon joining one point per data value. setData
 * loads the values, and onDraw lays everything out around the view's center. Each value is scaled
 * against a maximum of 4, so value n sits on ring n. The gaps beside the two horizontal-axis
 * labels depend on a language mode that is read once when the view is created.
 */
package com.melrirex.project628all.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.melrirex.project628all.R;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.DensityUtil;
import com.melrirex.project628all.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘制雷达结果图
 */
public class RadarResultView extends View {
    private static final String TAG = RadarResultView.class.getSimpleName();
    private static final int COLOR_BLUE = Color.parseColor("#7CCFF0");
    private static final int COLOR_WHITE = Color.parseColor("#FFFFFF");
    private static final int COLOR_RED = Color.rgb(238, 111, 68);
    private static final int COLOR_YELLOW = Color.rgb(228, 179, 106);
    private static final int COLOR_GREEN = Color.rgb(99, 212, 155);
    /**
     * This value maps to the outer ring R4. With R4 = 100 dp, a value of 2 lands at 50 dp, on ring
     * R2.
     */
    private static final float MAX_VALUE = 4;
    private Context mContext;
    private Resources mResources;
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextPaint degreePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private List<Double> data = new ArrayList<>();
    private int shoulderOffset;
    private int shiatsuOffset;

    public RadarResultView(Context context) {
        this(context, null);
    }

    public RadarResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        mResources = mContext.getResources();
        linePaint.setColor(COLOR_BLUE);
        linePaint.setStrokeWidth(dp2px(1));
        linePaint.setStyle(Paint.Style.STROKE);

        valuePaint.setStrokeWidth(dp2px(1));
        valuePaint.setStyle(Paint.Style.FILL);

        degreePaint.setStrokeWidth(dp2px(1));
        degreePaint.setTextSize(dp2px(12));

        textPaint.setColor(COLOR_WHITE);
        textPaint.setStrokeWidth(dp2px(2));
        textPaint.setTextSize(dp2px(14));
        // These defaults apply to any language mode not listed in the switch below; modes 0, 1 and
        // 4 set the same values again.
        shoulderOffset = dp2px(8);
        shiatsuOffset = dp2px(8);
        int languageMode = AppUtil.getLanguageMode();
        LogUtil.i(TAG, "initView ---语言模式--- languageMode = " + languageMode);
        switch (languageMode) {
            case 0:
            case 1:
            case 4:
                shoulderOffset = dp2px(8);
                shiatsuOffset = dp2px(8);
                break;
            case 2:
                // Modes 2 and 3 move the left and right labels closer to the outer ring.
                shoulderOffset = dp2px(1);
                shiatsuOffset = dp2px(2);
                break;
            case 3:
                shoulderOffset = dp2px(5);
                shiatsuOffset = dp2px(3);
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int centerX = width >> 1;
        int centerY = height >> 1;
        int R1 = dp2px(25);
        int R2 = dp2px(50);
        int R3 = dp2px(75);
        int R4 = dp2px(100);

        int count = data.size();
        // Points are spread evenly, starting at angle 0 to the right of center; because screen y
        // grows downward, they advance clockwise. With no data the division gives infinity, but
        // the point loop never runs, so only the grid and labels are drawn.
        float angle = (float) (Math.PI * 2 / count);

        canvas.drawCircle(centerX, centerY, R1, linePaint);
        canvas.drawCircle(centerX, centerY, R2, linePaint);
        canvas.drawCircle(centerX, centerY, R3, linePaint);
        canvas.drawCircle(centerX, centerY, R4, linePaint);
        canvas.drawLine(centerX - R4, centerY, centerX + R4, centerY, linePaint);
        canvas.drawLine(centerX, centerY - R4, centerX, centerY + R4, linePaint);
        // 0.7 × R4 approximates the 45-degree point on the outer ring (cos 45° ≈ 0.707), so the
        // diagonals end just inside that ring.
        int r5 = (int) (R4 * 0.7);
        canvas.drawLine(centerX - r5, centerY - r5, centerX + r5, centerY + r5, linePaint);
        canvas.drawLine(centerX - r5, centerY + r5, centerX + r5, centerY - r5, linePaint);
        int degreeX_offset = dp2px(5);
        int degreeY_offset = dp2px(5);

        degreePaint.setColor(COLOR_GREEN);
        // Text y is the baseline, so each label's baseline sits 5 dp below the top of its ring,
        // just right of the vertical axis.
        canvas.drawText(mResources.getString(R.string.degree_mild), centerX + degreeX_offset, centerY - R1 + degreeY_offset, degreePaint);
        degreePaint.setColor(COLOR_YELLOW);
        canvas.drawText(mResources.getString(R.string.degree_moderate), centerX + degreeX_offset, centerY - R2 + degreeY_offset, degreePaint);
        degreePaint.setColor(COLOR_RED);
        canvas.drawText(mResources.getString(R.string.degree_severe), centerX + degreeX_offset, centerY - R3 + degreeY_offset, degreePaint);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The full text height, used to lift the upper diagonal labels and drop the lower ones
        // clear of the diagonal ends.
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;
        // Subtracting the measured width right-aligns the text, so it ends shoulderOffset left of
        // the outer ring whatever its length.
        canvas.drawText(mResources.getString(R.string.data_shoulder), centerX - R4 - textPaint.measureText(mResources.getString(R.string.data_shoulder)) - shoulderOffset, centerY + dp2px(5), textPaint);
        canvas.drawText(mResources.getString(R.string.shiatsu), centerX + R4 + shiatsuOffset, centerY + dp2px(5), textPaint);
        // Subtracting half the measured width centers the text on the vertical axis.
        canvas.drawText(mResources.getString(R.string.relieve), centerX - textPaint.measureText(mResources.getString(R.string.relieve)) / 2, centerY - R4 - dp2px(10), textPaint);
        canvas.drawText(mResources.getString(R.string.part_waist_arm), centerX - textPaint.measureText(mResources.getString(R.string.part_waist_arm)) / 2, centerY + R4 + dp2px(20), textPaint);

        canvas.drawText(mResources.getString(R.string.data_neck), centerX - r5 - textPaint.measureText(mResources.getString(R.string.data_neck)), centerY - r5 - fontHeight + dp2px(5), textPaint);
        canvas.drawText(mResources.getString(R.string.data_back), centerX - r5 - textPaint.measureText(mResources.getString(R.string.data_back)), centerY + r5 + fontHeight + dp2px(5), textPaint);

        canvas.drawText(mResources.getString(R.string.hammer_tap), centerX + r5 + dp2px(5), centerY - r5 - fontHeight + dp2px(5), textPaint);
        canvas.drawText(mResources.getString(R.string.strength), centerX + r5, centerY + r5 + fontHeight + dp2px(5), textPaint);

        valuePaint.setAlpha(255);
        valuePaint.setColor(COLOR_WHITE);
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float x, y;
            double v = data.get(i);
            // For example, v = 3 gives R = 100 dp × 3 / 4 = 75 dp, which is on ring R3.
            double R = R4 * v / MAX_VALUE;
            x = (float) (centerX + R * Math.cos(angle * i));
            y = (float) (centerY + R * Math.sin(angle * i));
            // Zero values get no dot and no vertex, so the polygon joins the neighbouring nonzero
            // points directly.
            if (v != 0) {
                if (path.isEmpty()) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                canvas.drawCircle(x, y, 2, valuePaint);
            }
        }
        // The outline is drawn first in opaque white with the stroke style, then the same path is
        // filled over it in translucent blue.
        path.close();
        valuePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, valuePaint);

        //填充颜色
        valuePaint.setColor(COLOR_BLUE);
        // setColor also replaces the alpha, so the half-transparent alpha must be set after the
        // color.
        valuePaint.setAlpha(128);
        // Leaving the paint in fill style also means the dots are drawn filled on the next draw.
        valuePaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, valuePaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        System.gc();
        super.onDetachedFromWindow();
    }

    /**
     * 设置数据源
     */
    public RadarResultView setData(int[] data) {
        // A null array leaves the current values in place; otherwise they are replaced, with each
        // int widened to a double. Returns this so that calls can be chained.
        if (null != data) {
            this.data.clear();
            for (double value : data) {
                this.data.add(value);
            }
        }
        return this;
    }

    private int dp2px(int dp) {
        return DensityUtil.dip2px(mContext, dp);
    }
}
