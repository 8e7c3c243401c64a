// Stand-in for JCameraView (not served): a tap on the left or right button of the camera screen.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {

    void onClick();
}
