// Stands in for the Baidu face SDK's FaceFilter (com.baidu.aip.face): hands each tracked face, with
// the frame it was found in, to the track listener.
package com.baidu.aip.face;

import android.graphics.Bitmap;

import com.baidu.aip.ImageFrame;
import com.baidu.idl.facesdk.FaceInfo;
import com.baidu.idl.facesdk.FaceTracker;

public class FaceFilter {

    public interface OnTrackListener {
        void onTrack(TrackedModel trackedModel);
    }

    /** One tracked face in one frame. */
    public class TrackedModel {
        private final FaceInfo mInfo;
        private final ImageFrame mFrame;

        TrackedModel(FaceInfo info, ImageFrame frame) {
            mInfo = info;
            mFrame = frame;
        }

        /** Whether the face is large enough and turned within the tracker's angle thresholds. */
        public boolean meetCriteria() {
            return mTracker.meetsCriteria(mInfo);
        }

        /** A square picture of the face with some margin, cut from the frame. */
        public Bitmap cropFace() {
            int side = Math.min(Math.min(mFrame.getWidth(), mFrame.getHeight()), mInfo.mWidth * 8 / 5);
            int left = Math.max(0, Math.min(mInfo.mCenter_x - side / 2, mFrame.getWidth() - side));
            int top = Math.max(0, Math.min(mInfo.mCenter_y - side / 2, mFrame.getHeight() - side));
            return Bitmap.createBitmap(mFrame.getArgb(), top * mFrame.getWidth() + left, mFrame.getWidth(),
                    side, side, Bitmap.Config.ARGB_8888);
        }
    }

    private final FaceTracker mTracker;
    private OnTrackListener mListener;

    public FaceFilter(FaceTracker tracker) {
        mTracker = tracker;
    }

    public void setOnTrackListener(OnTrackListener listener) {
        mListener = listener;
    }

    public void filter(FaceInfo[] faces, ImageFrame frame) {
        if (mListener == null || faces == null) {
            return;
        }
        for (FaceInfo face : faces) {
            if (face != null) {
                mListener.onTrack(new TrackedModel(face, frame));
            }
        }
    }
}
