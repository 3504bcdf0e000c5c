// Stands in for the Baidu face SDK's CameraImageSource (com.baidu.aip.face): the frames of the
// camera, for the face detect manager.
package com.baidu.aip.face;

import android.content.Context;

import com.baidu.aip.face.camera.CameraControl;

public class CameraImageSource {
    private final CameraControl mCameraControl;

    public CameraImageSource(Context context) {
        mCameraControl = new CameraControl(context);
    }

    public CameraControl getCameraControl() {
        return mCameraControl;
    }

    public void setPreviewView(PreviewView previewView) {
        mCameraControl.setPreviewView(previewView);
    }

    public void start(CameraControl.OnFrameListener listener) {
        mCameraControl.start(listener);
    }

    public void stop() {
        mCameraControl.stop();
    }
}
