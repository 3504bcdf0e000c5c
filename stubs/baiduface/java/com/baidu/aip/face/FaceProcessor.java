// Stands in for the Baidu face SDK's FaceProcessor (com.baidu.aip.face): a step run on each frame
// before detection.
package com.baidu.aip.face;

import com.baidu.aip.ImageFrame;

public interface FaceProcessor {

    /** True when this step used up the frame, so it is not detected on. */
    boolean process(FaceDetectManager detectManager, ImageFrame frame);
}
