// Stands in for the Baidu face SDK's FaceDetectManager (com.baidu.aip.face): runs the face tracker
// on every frame of its image source and reports what it found.
package com.baidu.aip.face;

import android.content.Context;

import com.baidu.aip.FaceSDKManager;
import com.baidu.aip.ImageFrame;
import com.baidu.idl.facesdk.FaceInfo;
import com.baidu.idl.facesdk.FaceTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * For each frame: the pre-processors run first (one may use the frame up), then the tracker
 * detects; the detect listener gets its code, faces and the frame, then the track listener each
 * face found.
 */
public class FaceDetectManager {

    public interface OnFaceDetectListener {
        void onDetectFace(int retCode, FaceInfo[] infos, ImageFrame frame);
    }

    private final FaceTracker mTracker;
    private final FaceFilter mFaceFilter;
    private final List<FaceProcessor> mPreProcessors = new ArrayList<>();
    private CameraImageSource mImageSource;
    private OnFaceDetectListener mDetectListener;

    public FaceDetectManager(Context context) {
        mTracker = FaceSDKManager.getInstance().getFaceTracker(context);
        mFaceFilter = new FaceFilter(mTracker);
    }

    public void setImageSource(CameraImageSource imageSource) {
        mImageSource = imageSource;
    }

    public void addPreProcessor(FaceProcessor processor) {
        mPreProcessors.add(processor);
    }

    public void setOnFaceDetectListener(OnFaceDetectListener listener) {
        mDetectListener = listener;
    }

    public void setOnTrackListener(FaceFilter.OnTrackListener listener) {
        mFaceFilter.setOnTrackListener(listener);
    }

    public void start() {
        mImageSource.start(this::onFrame);
    }

    public void stop() {
        mImageSource.stop();
    }

    private void onFrame(ImageFrame frame) {
        for (FaceProcessor processor : mPreProcessors) {
            if (processor.process(this, frame)) {
                return;
            }
        }
        int retCode = mTracker.detect(frame);
        FaceInfo[] faces = mTracker.getTrackedFaces();
        if (mDetectListener != null) {
            mDetectListener.onDetectFace(retCode, faces, frame);
        }
        mFaceFilter.filter(faces, frame);
    }
}
