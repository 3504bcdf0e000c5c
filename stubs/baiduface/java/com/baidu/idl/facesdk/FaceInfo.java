// Stands in for the Baidu face SDK's FaceInfo (com.baidu.idl.facesdk): one face the tracker found.
package com.baidu.idl.facesdk;

/** Sizes and centre in frame pixels; headPose is pitch, yaw, roll in degrees. */
public class FaceInfo {
    public int mWidth;
    public int mCenter_x;
    public int mCenter_y;
    public float[] headPose = new float[3];
    public int face_id;
}
