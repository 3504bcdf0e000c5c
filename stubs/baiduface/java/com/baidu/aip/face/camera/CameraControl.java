// Stands in for the Baidu face SDK's camera control (com.baidu.aip.face.camera). The camera is a
// device: this stand-in "films" a plain picture of a person facing it, a skin-toned oval on a
// grey background, and hands it on as a frame every FRAME_INTERVAL_MS while started.
package com.baidu.aip.face.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.core.content.ContextCompat;

import com.baidu.aip.ImageFrame;
import com.baidu.aip.face.PreviewView;

/**
 * Frames come on the main thread. Without the CAMERA permission no frame is made and the
 * permission callback is asked once per start.
 */
public class CameraControl {
    private static final int FRAME_INTERVAL_MS = 100;
    private static final int BACKGROUND = 0xFF505860;
    private static final int SKIN = 0xFFE0B090;

    /** Receives each frame. */
    public interface OnFrameListener {
        void onFrame(ImageFrame frame);
    }

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PermissionCallback mPermissionCallback;
    private PreviewView mPreviewView;
    private int mDisplayRotation = Surface.ROTATION_0;
    private OnFrameListener mListener;
    private boolean mPermissionAsked;
    private ImageFrame mFrame;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                if (!mPermissionAsked && mPermissionCallback != null) {
                    mPermissionAsked = mPermissionCallback.onRequestPermission();
                }
            } else {
                if (mFrame == null) {
                    mFrame = capture();
                    if (mPreviewView != null) {
                        mPreviewView.showFrame(mFrame);
                    }
                }
                mListener.onFrame(mFrame);
            }
            mHandler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    public CameraControl(Context context) {
        mContext = context;
    }

    public void setPermissionCallback(PermissionCallback callback) {
        mPermissionCallback = callback;
    }

    public void setPreviewView(PreviewView previewView) {
        mPreviewView = previewView;
    }

    /** The display's rotation (Surface.ROTATION_*): 90 and 270 give landscape frames. */
    public void setDisplayOrientation(int rotation) {
        mDisplayRotation = rotation;
    }

    public void start(OnFrameListener listener) {
        stop();
        mListener = listener;
        mPermissionAsked = false;
        mFrame = null;
        mHandler.post(mTick);
    }

    public void stop() {
        mHandler.removeCallbacks(mTick);
    }

    /** The picture in front of the camera: 480x640 (portrait) or 640x480, the face in the middle. */
    private ImageFrame capture() {
        boolean landscape = mDisplayRotation == Surface.ROTATION_90 || mDisplayRotation == Surface.ROTATION_270;
        int width = landscape ? 640 : 480;
        int height = landscape ? 480 : 640;
        float a = Math.min(width, height) * 0.3f;
        float b = a * 1.25f;
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float dx = (x - width / 2f) / a;
                float dy = (y - height / 2f) / b;
                argb[y * width + x] = dx * dx + dy * dy <= 1f ? SKIN : BACKGROUND;
            }
        }
        return new ImageFrame(argb, width, height);
    }
}
