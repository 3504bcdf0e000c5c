// Stands in for the Baidu face SDK's camera PermissionCallback (com.baidu.aip.face.camera).
package com.baidu.aip.face.camera;

public interface PermissionCallback {

    /** Called when the camera needs the CAMERA permission; true when the request was made. */
    boolean onRequestPermission();
}
