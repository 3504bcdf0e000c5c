package com.melrirex.project628all.baiduface.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 人脸框：盖在相机预览上的白色遮罩，中间留一个圆孔，圆孔外画一圈描边。
 * The ring turns red while processDrawState(true) says no whole face is in the circle.
 */
public class FaceRoundView extends View {

    /** circle radius as a share of the view width */
    private static final float RADIUS_RATIO = 0.33f;
    /** the circle's centre sits this share of the height above the view's centre */
    private static final float CENTER_UP_RATIO = 0.1f;

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMaskPath = new Path();
    private volatile boolean mTipState;

    public FaceRoundView(Context context) {
        this(context, null);
    }

    public FaceRoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaskPaint.setColor(0xFFFFFFFF);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        mMaskPath.setFillType(Path.FillType.EVEN_ODD);
    }

    /** The square around the face circle, in this view's coordinates. */
    public Rect getFaceRoundRect() {
        int radius = (int) (getWidth() * RADIUS_RATIO);
        int centerX = getWidth() / 2;
        int centerY = (int) (getHeight() / 2f - getHeight() * CENTER_UP_RATIO);
        return new Rect(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    /** true: no face, or not all of it, in the circle. May be called off the main thread. */
    public void processDrawState(boolean isTipState) {
        if (mTipState != isTipState) {
            mTipState = isTipState;
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect rect = getFaceRoundRect();
        float radius = rect.width() / 2f;
        mMaskPath.rewind();
        mMaskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mMaskPath.addCircle(rect.exactCenterX(), rect.exactCenterY(), radius, Path.Direction.CW);
        canvas.drawPath(mMaskPath, mMaskPaint);
        mRingPaint.setColor(mTipState ? 0xFFF16D7A : 0xFF42D5B1);
        canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), radius, mRingPaint);
    }
}
