// Stands in for the Baidu face SDK's FaceSDKManager (com.baidu.aip): hands out the one face tracker.
package com.baidu.aip;

import android.content.Context;

import com.baidu.idl.facesdk.FaceTracker;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceTracker mFaceTracker;

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public synchronized FaceTracker getFaceTracker(Context context) {
        if (mFaceTracker == null) {
            mFaceTracker = new FaceTracker();
        }
        return mFaceTracker;
    }
}
