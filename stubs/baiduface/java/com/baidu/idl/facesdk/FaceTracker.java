// Stands in for the Baidu face SDK's FaceTracker (com.baidu.idl.facesdk), a host face detection
// service: a plain detector that finds the skin-toned area of a frame and follows it from frame to
// frame under one id.
package com.baidu.idl.facesdk;

import com.baidu.aip.ImageFrame;

/**
 * detect() answers with a code as the SDK does: 0 a face that meets the settings, 6 no face,
 * 7 a face smaller than the minimum size. It cannot tell head angles and reports them as 0.
 * The quality, liveness and threshold settings are kept only.
 */
public class FaceTracker {
    private static final int STEP = 2;

    private int mMinFaceSize = 100;
    private boolean mCheckQuality;
    private int mPitchThreshold = 15;
    private int mYawThreshold = 15;
    private int mRollThreshold = 15;
    private boolean mVerifyLive;
    private float mNotFaceThreshold = 0.5f;
    private float mOcclusionThreshold = 0.5f;

    private FaceInfo[] mTrackedFaces;
    private int mLastFaceId;

    public void set_min_face_size(int size) {
        mMinFaceSize = size;
    }

    public void set_isCheckQuality(boolean check) {
        mCheckQuality = check;
    }

    public void set_eulur_angle_thr(int pitch, int yaw, int roll) {
        mPitchThreshold = pitch;
        mYawThreshold = yaw;
        mRollThreshold = roll;
    }

    public void set_isVerifyLive(boolean verify) {
        mVerifyLive = verify;
    }

    public void set_notFace_thr(float threshold) {
        mNotFaceThreshold = threshold;
    }

    public void set_occlu_thr(float threshold) {
        mOcclusionThreshold = threshold;
    }

    /** Looks for a face in frame; the faces found are then in getTrackedFaces(). */
    public int detect(ImageFrame frame) {
        int[] argb = frame.getArgb();
        int width = frame.getWidth();
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = -1, bottom = -1;
        for (int y = 0; y < frame.getHeight(); y += STEP) {
            for (int x = 0; x < width; x += STEP) {
                if (isSkin(argb[y * width + x])) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            mTrackedFaces = null;
            return 6;
        }
        FaceInfo face = new FaceInfo();
        face.mWidth = right - left + STEP;
        face.mCenter_x = (left + right) / 2;
        face.mCenter_y = (top + bottom) / 2;
        // The same face keeps its id while it stays in view; a face that comes back gets a new one.
        face.face_id = mTrackedFaces != null ? mTrackedFaces[0].face_id : ++mLastFaceId;
        mTrackedFaces = new FaceInfo[]{face};
        return face.mWidth < mMinFaceSize ? 7 : 0;
    }

    public FaceInfo[] getTrackedFaces() {
        return mTrackedFaces;
    }

    /** Whether face is large enough and turned less than the angle thresholds. */
    public boolean meetsCriteria(FaceInfo face) {
        return face.mWidth >= mMinFaceSize && Math.abs(face.headPose[0]) < mPitchThreshold
                && Math.abs(face.headPose[1]) < mYawThreshold && Math.abs(face.headPose[2]) < mRollThreshold;
    }

    /** Skin tones: red above green above blue, red bright and well above blue. */
    private static boolean isSkin(int color) {
        int r = (color >> 16) & 0xff, g = (color >> 8) & 0xff, b = color & 0xff;
        return r > 95 && r > g && g > b && r - b > 40;
    }
}
