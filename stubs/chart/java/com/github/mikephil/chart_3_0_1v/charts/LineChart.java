// Stands in for the chart library's (MPAndroidChart 3.0.1, renamed package chart_3_0_1v) LineChart.
package com.github.mikephil.chart_3_0_1v.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.chart_3_0_1v.components.AxisBase;
import com.github.mikephil.chart_3_0_1v.components.ComponentBase;
import com.github.mikephil.chart_3_0_1v.components.MarkerView;
import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.components.YAxis;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.formatter.IFillFormatter;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;
import com.github.mikephil.chart_3_0_1v.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.ILineDataSet;
import com.github.mikephil.chart_3_0_1v.listener.OnChartValueSelectedListener;

import java.util.Locale;

/**
 * A plain line chart. It draws each data set's line (straight or cubic), its fill and circles,
 * the axes with the labels their formatters return, the legend, and the highlight with the
 * marker. A touch (and a drag, if enabled) highlights the entry nearest in x and tells the
 * selection listener and the marker. It does not zoom: the scale and pinch settings are kept
 * only. Sizes given to its parts are in dp; viewport offsets are in pixels.
 */
public class LineChart extends View implements LineDataProvider {
    private static final int AXIS_LABEL_COUNT = 6;

    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private final ComponentBase mDescription = new ComponentBase();
    private final ComponentBase mLegend = new ComponentBase();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();

    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom;
    private boolean mDrawGridBackground;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);

    private OnChartValueSelectedListener mSelectionListener;
    private MarkerView mMarker;
    private Highlight mHighlight;
    private float mPhaseX = 1f;
    private float[] mViewPortOffsets;

    private final RectF mContent = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // ---------------------------------------------------------------- settings

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public ComponentBase getDescription() {
        return mDescription;
    }

    public ComponentBase getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Whether a drag moves the highlight along the line. */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    /** Fixes the space (pixels) between the view's edges and the drawing area. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mViewPortOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    /** Draws the lines growing from left to right over durationMillis; 0 draws them at once. */
    public void animateX(int durationMillis) {
        if (durationMillis <= 0) {
            mPhaseX = 1f;
            invalidate();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    // ---------------------------------------------------------------- data

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return mData;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    /** Takes up changed entries: recomputes the axis ranges and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
            mXAxis.calculate(mData.getXMin(), mData.getXMax());
            mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
            mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        }
        invalidate();
    }

    private boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    // ---------------------------------------------------------------- highlight

    /**
     * Highlights the entry of data set dataSetIndex whose x is nearest to x, and tells the marker
     * and the listener. Without such an entry the highlight is cleared (onNothingSelected).
     */
    public void highlightValue(float x, int dataSetIndex) {
        ILineDataSet set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
        Entry found = null;
        if (set != null && !Float.isNaN(x)) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (found == null || Math.abs(e.getX() - x) < Math.abs(found.getX() - x)) {
                    found = e;
                }
            }
        }
        setHighlight(found, dataSetIndex);
    }

    private void setHighlight(Entry e, int dataSetIndex) {
        if (e == null) {
            mHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mHighlight = new Highlight(e.getX(), e.getY(), dataSetIndex);
            if (mMarker != null) {
                mMarker.refreshContent(e, mHighlight);
            }
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(e, mHighlight);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasData()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            // Here the highlight moves as soon as the finger goes down; MPAndroidChart highlights
            // on a completed tap instead.
            case MotionEvent.ACTION_DOWN:
                highlightTouch(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled) {
                    highlightTouch(event.getX());
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Highlights the entry whose point lies nearest to the touched x, if it is a new one. */
    private void highlightTouch(float touchX) {
        computeContent();
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(pixelX(e.getX()) - touchX);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (best == null) {
            return;
        }
        // Touching the entry already highlighted keeps it and tells no listener; in MPAndroidChart
        // a tap on the highlighted value clears the highlight and calls onNothingSelected.
        if (mHighlight != null && mHighlight.getDataSetIndex() == bestSet && mHighlight.getX() == best.getX()) {
            return;
        }
        setHighlight(best, bestSet);
    }

    // ---------------------------------------------------------------- drawing

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float pixelX(float x) {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return mContent.left + (x - mXAxis.getAxisMinimum()) / range * mContent.width();
    }

    private float pixelY(float y) {
        float range = mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum();
        return mContent.bottom - (y - mAxisLeft.getAxisMinimum()) / range * mContent.height();
    }

    private void computeContent() {
        if (mViewPortOffsets != null) {
            mContent.set(mViewPortOffsets[0], mViewPortOffsets[1],
                    getWidth() - mViewPortOffsets[2], getHeight() - mViewPortOffsets[3]);
            return;
        }
        // Without fixed offsets the margins are a flat 15dp, plus twice the x text size on the x
        // axis side. MPAndroidChart also makes room for the y-axis labels and the legend.
        float offset = dp(15f);
        float labels = mXAxis.isEnabled() ? dp(mXAxis.getTextSize()) * 2f : 0f;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        mContent.set(offset, offset + (bottom ? 0f : labels), getWidth() - offset,
                getHeight() - offset - (bottom ? labels : 0f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextSize(dp(12f));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        computeContent();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContent, mPaint);
        }
        drawXAxis(canvas);
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            drawDataSet(canvas, mData.getDataSetByIndex(s));
        }
        drawHighlightAndMarker(canvas);
        drawLegend(canvas);
    }

    /** The points of the first part of the set that the x animation has reached. */
    private PointF[] points(ILineDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
        PointF[] points = new PointF[count];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            points[i] = new PointF(pixelX(e.getX()), pixelY(e.getY()));
        }
        return points;
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        PointF[] p = points(set);
        if (p.length == 0) {
            return;
        }
        mPath.reset();
        mPath.moveTo(p[0].x, p[0].y);
        float intensity = set.getCubicIntensity();
        for (int j = 1; j < p.length; j++) {
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                PointF before = p[Math.max(j - 2, 0)];
                PointF prev = p[j - 1];
                PointF cur = p[j];
                PointF next = p[Math.min(j + 1, p.length - 1)];
                mPath.cubicTo(prev.x + (cur.x - before.x) * intensity, prev.y + (cur.y - before.y) * intensity,
                        cur.x - (next.x - prev.x) * intensity, cur.y - (next.y - prev.y) * intensity, cur.x, cur.y);
            } else {
                mPath.lineTo(p[j].x, p[j].y);
            }
        }

        if (set.isDrawFilledEnabled()) {
            IFillFormatter formatter = set.getFillFormatter();
            float fillValue = formatter != null ? formatter.getFillLinePosition(set, this)
                    : Math.max(mAxisLeft.getAxisMinimum(), Math.min(mAxisLeft.getAxisMaximum(), 0f));
            float fillY = pixelY(fillValue);
            Path fill = new Path(mPath);
            fill.lineTo(p[p.length - 1].x, fillY);
            fill.lineTo(p[0].x, fillY);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saveId = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(saveId);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
            }
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(mPath, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        for (PointF point : p) {
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(point.x, point.y, dp(set.getCircleRadius()), mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(point.x, point.y, dp(set.getCircleRadius()) / 2f, mPaint);
                }
            }
        }
        if (mData.isDrawValuesEnabled()) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < p.length; i++) {
                float y = set.getEntryForIndex(i).getY();
                String text = y == (int) y ? String.valueOf((int) y) : String.format(Locale.getDefault(), "%.1f", y);
                canvas.drawText(text, p[i].x, p[i].y - dp(set.getCircleRadius()) - dp(2f), mTextPaint);
            }
        }
    }

    /** Label values from the axis minimum to its maximum, at most AXIS_LABEL_COUNT of them. */
    private float labelInterval(AxisBase axis) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        float granularity = axis.getGranularity() > 0f ? axis.getGranularity() : 1f;
        float raw = range / (AXIS_LABEL_COUNT - 1);
        return Math.max(granularity, (float) Math.ceil(raw / granularity) * granularity);
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? mContent.bottom : mContent.top;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(Color.GRAY);
        if (mXAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.left, axisY, mContent.right, axisY, mPaint);
        }
        float interval = labelInterval(mXAxis);
        float first = (float) Math.ceil(mXAxis.getAxisMinimum() / interval) * interval;
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        float angle = mXAxis.getLabelRotationAngle();
        mTextPaint.setTextAlign(angle == 0f ? Paint.Align.CENTER : Paint.Align.LEFT);
        for (float v = first; v <= mXAxis.getAxisMaximum(); v += interval) {
            float x = pixelX(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            if (mXAxis.getTextSize() <= 0f) {
                continue;
            }
            float textY = bottom ? axisY + dp(4f) + mTextPaint.getTextSize() : axisY - dp(4f);
            int saveId = canvas.save();
            canvas.translate(x, textY);
            canvas.rotate(angle);
            canvas.drawText(mXAxis.getFormattedLabel(v), 0f, 0f, mTextPaint);
            canvas.restoreToCount(saveId);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float axisX = left ? mContent.left : mContent.right;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(Color.GRAY);
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(axisX, mContent.top, axisX, mContent.bottom, mPaint);
        }
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        // The y labels are always six, at exact fifths of the axis range, with no rounding and no
        // granularity; MPAndroidChart rounds its label step to a significant value.
        for (int i = 0; i < AXIS_LABEL_COUNT; i++) {
            float v = axis.getAxisMinimum() + range * i / (AXIS_LABEL_COUNT - 1);
            float y = mContent.bottom - (v - axis.getAxisMinimum()) / range * mContent.height();
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            if (axis.getTextSize() > 0f) {
                canvas.drawText(axis.getFormattedLabel(v), axisX + (left ? -dp(4f) : dp(4f)), y, mTextPaint);
            }
        }
    }

    private void drawHighlightAndMarker(Canvas canvas) {
        if (mHighlight == null) {
            return;
        }
        ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        if (set == null || !set.isHighlightEnabled()) {
            return;
        }
        Entry entry = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == mHighlight.getX()) {
                entry = set.getEntryForIndex(i);
            }
        }
        if (entry == null) {
            return;
        }
        float x = pixelX(entry.getX());
        float y = pixelY(entry.getY());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setColor(set.getHighLightColor());
        mPaint.setPathEffect(set.getDashPathEffectHighlight());
        // The vertical highlight line is drawn for every highlight, whereas MPAndroidChart lets a
        // data set turn it off as it does the horizontal one.
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
        mPaint.setPathEffect(null);
        if (mMarker != null) {
            mMarker.draw(canvas, x, y);
        }
    }

    /** One line form and label per data set, along the bottom edge. */
    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float x = dp(5f);
        float y = getHeight() - dp(5f);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(dp(set.getFormLineWidth()));
            mPaint.setPathEffect(set.getFormLineDashEffect());
            float formY = y - mTextPaint.getTextSize() / 3f;
            // Every legend form is drawn here as a line; MPAndroidChart's default legend form is a
            // square.
            canvas.drawLine(x, formY, x + dp(set.getFormSize()), formY, mPaint);
            mPaint.setPathEffect(null);
            x += dp(set.getFormSize()) + dp(3f);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, y, mTextPaint);
            x += mTextPaint.measureText(label) + dp(8f);
        }
    }
}
