/*
 * Portrait camera screen opened for a result through camera(). It configures a JCameraView from
 * the photoOnly and frontCamera extras, forwards pause and resume to it, and always ends through
 * finish. A captured photo is saved and returned as a path with its width and height, and a
 * recorded video is returned as its path. Camera and audio-permission errors come back as bare
 * result codes.
 */
package com.melnetro.zenvevel.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.cjt2325.cameralibrary.CameraInterface;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;

import java.io.File;

import melnetro.basecode.utils.CompatibleUtil;

/**
 * 拍摄
 *
 */

public class CameraActivity extends BaseActivity {

    /**
     * These codes are passed as the resultCode of setResult in place of RESULT_OK, so callers tell
     * the outcome apart by resultCode and read "path", "width" and "height" from the data intent.
     */
    public static final int RESULT_CODE_PHOTO = 101;
    public static final int RESULT_CODE_VIDEO = 102;
    public static final int RESULT_CODE_ERROR = 103;
    public static final int RESULT_CODE_AUDIO_PERMISSION = 104;

    private JCameraView jCameraView;

    /**
     * Both flags fall back to false if they are missing when onCreate reads them back.
     */
    public static void camera(Activity activity, int reqCode, boolean photoOnly, boolean frontCamera) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("photoOnly", photoOnly);
        intent.putExtra("frontCamera", frontCamera);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_camera);
        jCameraView = findViewById(R.id.jcameraview);
        //设置视频保存路径
        jCameraView.setSaveVideoPath(CompatibleUtil.getExternalStoragePath(MyApp.getInstance()).getPath() + File.separator + "ZenveVel");

        // 259: capture and record, 257: capture only
        int mBottomStyle = 259;
        // Photo-only mode keeps this tip, and the other branch swaps in the general publish tip.
        int mTipTitle = R.string.publish_camera_tip_photo_only;
        boolean photoOnly = getIntent().getBooleanExtra("photoOnly", false);
        // frontCamera is only applied to the view when it is true; otherwise the view keeps its
        // own default camera.
        boolean frontCamera = getIntent().getBooleanExtra("frontCamera", false);

        if (!photoOnly) {
            mBottomStyle = 259;
            mTipTitle = R.string.publish_camera_tip;
        } else {
            mBottomStyle = 257;
        }

        //JCameraView监听
        if (frontCamera) jCameraView.setFrontCamera(frontCamera);
        // For example, photoOnly true sends 257 with the photo-only tip, and false sends 259 with
        // the general tip.
        jCameraView.setFeatures(mBottomStyle);
        jCameraView.setRecordSoShortTip(getString(R.string.chat_video_too_short));
        jCameraView.setTip(getString(mTipTitle));
        jCameraView.setErrorListener(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                Log.i("CJT", "camera error");
                Intent intent = new Intent();
                // An empty intent is set, so the caller receives only this code with no extras.
                setResult(RESULT_CODE_ERROR, intent);
                finish();
            }

            @Override
            public void AudioPermissionError() {
                Log.i("CJT", "camera audio permission error");
                Intent intent = new Intent();
                setResult(RESULT_CODE_AUDIO_PERMISSION, intent);
                finish();
            }
        });
        jCameraView.setJCameraListener(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                String path = FileUtil.saveBitmap("ZenveVel", bitmap, MyApp.getInstance());
                // Photos are saved under a "ZenveVel" folder name, the same name used for the
                // video save path above, and the returned path is whatever FileUtil.saveBitmap
                // reports.
                Intent intent = new Intent();
                intent.putExtra("path", path);
                intent.putExtra("width", bitmap.getWidth());
                intent.putExtra("height", bitmap.getHeight());
                setResult(RESULT_CODE_PHOTO, intent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                // Only the video path is returned; the first-frame bitmap is not passed back.
                Intent intent = new Intent();
                intent.putExtra("path", url);
                setResult(RESULT_CODE_VIDEO, intent);
                finish();
            }
        });

        //左边按钮点击事件
        jCameraView.setLeftClickListener(() -> {
            // The camera view is paused before leaving, and no result is set, so the caller gets
            // the default RESULT_CANCELED.
            jCameraView.onPause();
            finish();
        });

        //右边按钮点击事件
        jCameraView.setRightClickListener(() -> {

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the camera library's static teardown once the activity is destroyed.
        CameraInterface.destroyCameraInterface();
    }

    @Override
    public void finish() {
        // Every exit path, including results, errors and the left button, goes through finish, so
        // all of them play the camera exit animation.
        super.finish();
        overridePendingTransition(0, R.anim.camera_exit_anim);
    }
}
