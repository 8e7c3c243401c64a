// Stand-in for JCameraView (not served): the camera singleton. No camera device is opened by this
// stand-in, so there is nothing to release.
package com.cjt2325.cameralibrary;

public final class CameraInterface {

    private CameraInterface() {
    }

    public static void destroyCameraInterface() {
    }
}
