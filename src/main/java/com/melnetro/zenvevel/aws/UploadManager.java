/*
 * The whole upload runs in one upload() call. It checks the path and takes the file suffix, wraps
 * the file in a body that reports bytes written, and sends it as one multipart part named files
 * through RetrofitManager. The server's answer goes through RxCommon into a RespObserver, which
 * turns it into onFinish or onError. Percent updates are posted to the main thread through
 * mMainHandler.
 */
package com.melnetro.zenvevel.aws;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.retrofit.progress.ProgressRequestBody;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.utils.FileUtil;

import java.io.File;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Upload location 2 (the S3 store). The app has no storage client of its own for it, so the file
 * goes to the API server's uploadFiles with type 2, which stores it in that location and answers
 * its address ("url"). Progress is reported in percent; callbacks run on the main thread.
 */
public class UploadManager {

    /**
     * onFinish always gets a one-element list holding the stored file's url.
     */
    public interface onUpLoadListener {
        void onProgress(long progress);

        void onFinish(List<String> urls);

        void onError(int errorCode, String msg);
    }

    /** errorCode when the file is missing or has no suffix. */
    public static final int ERROR_FILE = -2;
    /**
     * Sent to uploadFiles as the location parameter.
     */
    private static final int LOCATION_S3 = 2;
    private static final UploadManager INSTANCE = new UploadManager();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private UploadManager() {
    }

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public void upload(String path, onUpLoadListener listener) {
        File file = TextUtils.isEmpty(path) ? null : new File(path);
        // Suffix is the text after the last dot: a.jpg gives jpg; a name ending in a dot or
        // without one gives an empty suffix, which is rejected below.
        String suffix = path == null || path.lastIndexOf('.') < 0 ? "" : path.substring(path.lastIndexOf('.') + 1);
        if (file == null || !file.isFile() || TextUtils.isEmpty(suffix)) {
            if (listener != null) listener.onError(ERROR_FILE, "file not found: " + path);
            return;
        }
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ProgressRequestBody progressBody = new ProgressRequestBody(fileBody, (bytesWritten, contentLength, done) -> {
            // An unknown or zero length is skipped, which also avoids dividing by zero.
            if (listener == null || contentLength <= 0) return;
            // Integer percent: 512 of 2048 bytes gives 25.
            long percent = bytesWritten * 100 / contentLength;
            mMainHandler.post(() -> listener.onProgress(percent));
        });
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("files", FileUtil.createRandomFileName(path, 0), progressBody)
                .build();
        RetrofitManager.getService().uploadFiles(suffix, LOCATION_S3, body)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject json) {
                        // A null body or a missing url key both leave url null.
                        String url = json == null ? null : json.getString("url");
                        if (listener == null) return;
                        // An answer without a url is reported as a request error.
                        if (TextUtils.isEmpty(url)) {
                            listener.onError(RespObserver.CODE_REQUEST_ERROR, "no url in answer");
                        } else {
                            listener.onFinish(Collections.singletonList(url));
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (listener != null) listener.onError(code, msg);
                    }
                });
    }
}
