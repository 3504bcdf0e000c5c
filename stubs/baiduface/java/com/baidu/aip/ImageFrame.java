// Stands in for the Baidu face SDK's ImageFrame (com.baidu.aip): one camera picture as ARGB pixels.
package com.baidu.aip;

public class ImageFrame {
    private final int[] mArgb;
    private final int mWidth;
    private final int mHeight;

    public ImageFrame(int[] argb, int width, int height) {
        mArgb = argb;
        mWidth = width;
        mHeight = height;
    }

    public int[] getArgb() {
        return mArgb;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
