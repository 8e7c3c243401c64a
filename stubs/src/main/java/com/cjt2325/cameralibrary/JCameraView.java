// Stand-in for JCameraView (not served): the camera screen's view. The camera is a device and is
// not rebuilt: nothing is captured or recorded, so the JCameraListener is never called and the
// capture settings are accepted without effect. The view shows its tip and a close button (the
// left button). On resume it looks for a camera as the real view would open one, and reports
// ErrorListener.onError when the device has none.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {

    private final TextView tipView;
    private ErrorListener errorListener;
    private ClickListener leftClickListener;
    private boolean frontCamera;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipView = new TextView(context);
        addView(tipView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        TextView close = new TextView(context);
        close.setText("\u2715");
        close.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
        addView(close, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.BOTTOM));
    }

    public void setSaveVideoPath(String saveVideoPath) {
    }

    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    /** 257: photos only, 259: photos and videos. */
    public void setFeatures(int features) {
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    public void setRecordSoShortTip(String tip) {
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraListener(JCameraListener jCameraListener) {
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
    }

    public void onResume() {
        String feature = frontCamera ? PackageManager.FEATURE_CAMERA_FRONT : PackageManager.FEATURE_CAMERA_ANY;
        if (!getContext().getPackageManager().hasSystemFeature(feature) && errorListener != null) {
            post(() -> errorListener.onError());
        }
    }

    public void onPause() {
    }
}
