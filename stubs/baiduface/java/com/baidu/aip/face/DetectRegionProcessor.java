// Stands in for the Baidu face SDK's DetectRegionProcessor (com.baidu.aip.face): the region of the
// preview (in view pixels) where the person is asked to hold the face.
package com.baidu.aip.face;

import android.graphics.RectF;

import com.baidu.aip.ImageFrame;

/**
 * Frames are detected on only once a region is set. The plain detector then reads the whole
 * frame: no frame is cut to the region.
 */
public class DetectRegionProcessor implements FaceProcessor {
    private RectF mDetectedRect;

    public void setDetectedRect(RectF rect) {
        mDetectedRect = rect;
    }

    @Override
    public boolean process(FaceDetectManager detectManager, ImageFrame frame) {
        return mDetectedRect == null;
    }
}
