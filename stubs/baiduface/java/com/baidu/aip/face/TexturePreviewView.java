// Stands in for the Baidu face SDK's TexturePreviewView (com.baidu.aip.face): shows the camera
// picture, scaled to the view's width or height and centred.
package com.baidu.aip.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.aip.ImageFrame;

/**
 * Shows each frame as a bitmap in a child ImageView, scaled evenly to fill the view's width or
 * height and centred, recomputing the matrix whenever the frame, scale type or size changes.
 */
public class TexturePreviewView extends FrameLayout implements PreviewView {
    private final ImageView mImageView;
    private ScaleType mScaleType = ScaleType.FIT_WIDTH;
    private Bitmap mBitmap;

    public TexturePreviewView(Context context) {
        this(context, null);
    }

    public TexturePreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TexturePreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
        updateMatrix();
    }

    @Override
    public void showFrame(ImageFrame frame) {
        mBitmap = Bitmap.createBitmap(frame.getArgb(), frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = mScaleType == ScaleType.FIT_WIDTH ? (float) getWidth() / mBitmap.getWidth()
                : (float) getHeight() / mBitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - mBitmap.getWidth() * scale) / 2f, (getHeight() - mBitmap.getHeight() * scale) / 2f);
        mImageView.setImageMatrix(matrix);
    }
}
