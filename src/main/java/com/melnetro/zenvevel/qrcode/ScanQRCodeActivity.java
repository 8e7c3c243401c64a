/*
 * Runs a camera preview on a SurfaceView and hands preview frames, one at a time, to a background
 * HandlerThread for zxing decoding, with the decoded text posted back to the main thread. The
 * camera opens in onResume and is released in onPause or when the surface is destroyed. Preview
 * starts only once both the camera and the surface exist, whichever comes last. mDecoding and
 * mDone are volatile because the decode thread clears mDecoding while the preview callback reads
 * both. mDone stops all scanning once a valid user code is accepted.
 */
package com.melnetro.zenvevel.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MyQRCodeInfo;
import com.melnetro.zenvevel.databinding.ActivityScanQrCodeBinding;
import com.melnetro.zenvevel.databinding.ZxlCaptureNewBinding;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.ui.chat.AddFriendActivity;
import com.melnetro.zenvevel.utils.LogUtils;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import melnetro.basecode.utils.ToastUtil;

/**
 * Scans a user's QR code (the MyQRCodeInfo JSON that MyQRCodeActivity shows) with the camera:
 * preview frames are decoded with zxing behind the zxing-lite viewfinder. A user code finishes
 * the screen with RESULT_OK ("bundle_scan_result" holds the raw text, "bundle_talk_id" the user)
 * and opens that user's add-friend page; any other code is refused with a toast and scanning
 * goes on. The caller holds the camera permission.
 */
public class ScanQRCodeActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * Request code used by start(); callers match it in onActivityResult.
     */
    public static final int REQUEST_CODE = 0x51;
    public static final String BUNDLE_SCAN_RESULT = "bundle_scan_result";
    public static final String BUNDLE_TALK_ID = "bundle_talk_id";
    private static final String TAG = "ScanQRCodeActivity";

    private ZxlCaptureNewBinding mCapture;
    private Camera mCamera;
    /**
     * Set by the surface callbacks; startPreview needs both this flag and an open camera.
     */
    private boolean mSurfaceReady;
    private boolean mTorchOn;
    /**
     * True while a frame is queued or decoding; frames that arrive meanwhile are dropped, not
     * queued.
     */
    private volatile boolean mDecoding;
    private volatile boolean mDone;
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Its hints are set in onCreate before the decode thread starts; after that it is used only on
     * that thread.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ScanQRCodeActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityScanQrCodeBinding binding = ActivityScanQrCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.init(this, 0);
        // Zero height with weight 1 gives the preview frame all the height its LinearLayout parent
        // has left.
        binding.fyt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mCapture = ZxlCaptureNewBinding.inflate(getLayoutInflater(), binding.fyt, true);
        mCapture.getRoot().setLayoutParams(new android.widget.FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCapture.back.setOnClickListener(v -> finish());
        mCapture.ivTorch.setOnClickListener(v -> toggleTorch());
        mCapture.surfaceView.getHolder().addCallback(this);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Restricting decoding to QR codes and trying harder trades speed for fewer misses.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        mReader.setHints(hints);
        // Decoding runs off the main thread, so a slow TRY_HARDER pass never blocks the UI.
        mDecodeThread = new HandlerThread("QRDecode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opened again on each resume because onPause released the camera.
        openCamera();
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // quitSafely lets a decode that is already running finish before the thread stops.
        if (mDecodeThread != null) mDecodeThread.quitSafely();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        // Covers a camera that opened in onResume before the surface existed.
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        // Without a display the camera is released; preview resumes only after both openCamera and
        // a ready surface.
        releaseCamera();
    }

    private void openCamera() {
        // A camera that is already open is kept, so a second call does nothing.
        if (mCamera != null) return;
        try {
            // Opens the first back-facing camera; a RuntimeException, such as a busy or disabled
            // camera, leaves mCamera null and the screen without preview.
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            LogUtils.e(TAG, "camera unavailable: " + e.getMessage());
            mCamera = null;
            return;
        }
        startPreview();
    }

    private void startPreview() {
        if (mCamera == null || !mSurfaceReady) return;
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            // Continuous focus is set only where it is supported; otherwise the default focus mode
            // stays.
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            // Rotates only the displayed preview for a portrait screen; the frames passed to
            // decode keep the sensor's orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mCapture.surfaceView.getHolder());
            // Fires for every frame; onPreviewFrame does the throttling.
            mCamera.setPreviewCallback(this::onPreviewFrame);
            mCamera.startPreview();
        } catch (Exception e) {
            LogUtils.e(TAG, "preview failed: " + e.getMessage());
        }
    }

    private void releaseCamera() {
        if (mCamera == null) return;
        // The callback is cleared first so no frame arrives while the camera is being released.
        mCamera.setPreviewCallback(null);
        try {
            mCamera.stopPreview();
        } catch (RuntimeException ignored) {
        }
        mCamera.release();
        mCamera = null;
        // The torch goes off with the released camera, so the flag is reset to match.
        mTorchOn = false;
    }

    private void toggleTorch() {
        if (mCamera == null) return;
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            mTorchOn = !mTorchOn;
            // Torch mode gives steady light; the icon's selected state mirrors mTorchOn.
            parameters.setFlashMode(mTorchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
            mCapture.ivTorch.setSelected(mTorchOn);
        } catch (RuntimeException e) {
            LogUtils.e(TAG, "torch failed: " + e.getMessage());
        }
    }

    /**
     * Decodes one preview frame at a time; frames arriving meanwhile are skipped.
     */
    private void onPreviewFrame(byte[] data, Camera camera) {
        // Frames are ignored while one is being decoded or after a result has been accepted.
        if (mDecoding || mDone || data == null) return;
        Camera.Size size;
        try {
            size = camera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        final int width = size.width;
        final int height = size.height;
        // Set before posting and cleared on the decode thread after decoding, so at most one frame
        // is queued or decoding at any time.
        mDecoding = true;
        mDecodeHandler.post(() -> {
            String text = decode(data, width, height);
            mDecoding = false;
            // Only a found text is posted; a frame with no code simply frees the slot for the next
            // frame.
            if (text != null) mMainHandler.post(() -> onScanned(text));
        });
    }

    private String decode(byte[] nv21, int width, int height) {
        try {
            // Uses the whole frame as the scan area; only the luminance plane of the NV21 data is
            // read.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false);
            Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException | IllegalArgumentException e) {
            return null;
        } finally {
            // Clears the state decodeWithState keeps between calls, so each frame starts fresh,
            // whether it succeeded or failed.
            mReader.reset();
        }
    }

    private void onScanned(String text) {
        // Guards against a second result posted before mDone was set.
        if (mDone || isFinishing()) return;
        MyQRCodeInfo info = null;
        try {
            // Text that is not MyQRCodeInfo JSON, or that fails to parse, leaves info null.
            info = MyApp.getInstance().getGson().fromJson(text, MyQRCodeInfo.class);
        } catch (RuntimeException ignored) {
        }
        // A refused code keeps scanning, since mDone stays false and the next frame is decoded.
        if (info == null || TextUtils.isEmpty(info.talkId)) {
            ToastUtil.showShortMessage(R.string.qr_code_account_error);
            return;
        }
        // Set before the screen finishes, so frames still in flight do nothing.
        mDone = true;
        Intent data = new Intent();
        data.putExtra(BUNDLE_SCAN_RESULT, text);
        data.putExtra(BUNDLE_TALK_ID, info.talkId);
        // The result is set before the add-friend page opens and the screen finishes, so the
        // caller receives both extras.
        setResult(RESULT_OK, data);
        AddFriendActivity.start(this, info.talkId);
        finish();
    }
}
