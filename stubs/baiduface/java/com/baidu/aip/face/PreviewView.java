// Stands in for the Baidu face SDK's PreviewView (com.baidu.aip.face): where the camera picture shows.
package com.baidu.aip.face;

import com.baidu.aip.ImageFrame;

public interface PreviewView {

    /** FIT_WIDTH: the picture fills the view's width; FIT_HEIGHT: its height. */
    enum ScaleType {
        FIT_WIDTH, FIT_HEIGHT
    }

    void setScaleType(ScaleType scaleType);

    /** Shows the camera's picture. */
    void showFrame(ImageFrame frame);
}
