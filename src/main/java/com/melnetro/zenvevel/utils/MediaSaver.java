package com.melnetro.zenvevel.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.melnetro.zenvevel.app.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves an image (type 1) or a video (type 2) into the device gallery. The source is a web URL,
 * which is downloaded, or a local path, which is copied. Work runs on a background thread and
 * the result comes back on the main thread.
 */
public class MediaSaver {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    /** Result info when the gallery entry or folder cannot be created. */
    public static final String ERROR_MEDIA_PATH = "error_media_path";

    public interface OnSaveListener {
        /**
         * info is the saved location on success, ERROR_MEDIA_PATH when no target could be
         * created, otherwise the failure message.
         */
        void onResult(boolean success, String info);
    }

    /**
     * One client shared by all instances, so downloads reuse its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final int mType;
    private final String mSource;

    public MediaSaver(int type, String source) {
        mType = type;
        mSource = source;
    }

    public void startSaving(OnSaveListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean success;
            String info;
            try {
                info = save();
                // save reports a missing gallery entry or folder by returning ERROR_MEDIA_PATH
                // rather than throwing, so that value is the one success result turned into a
                // failure.
                success = !ERROR_MEDIA_PATH.equals(info);
            } catch (Exception e) {
                success = false;
                // String.valueOf turns an exception without a message into "null" instead of
                // passing null on.
                info = String.valueOf(e.getMessage());
            }
            final boolean result = success;
            final String message = info;
            if (listener != null) main.post(() -> listener.onResult(result, message));
        }, "MediaSaver").start();
    }

    private String save() throws IOException {
        if (TextUtils.isEmpty(mSource)) throw new IOException("No media source");
        boolean video = mType == TYPE_VIDEO;
        String name = fileName(video);
        String mime = video ? "video/mp4" : "image/jpeg";
        // Scoped storage: from Android 10 the file goes through MediaStore with a relative path,
        // and the folder branch below is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = MyApp.getInstance().getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                    video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
            Uri collection = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri uri = resolver.insert(collection, values);
            if (uri == null) return ERROR_MEDIA_PATH;
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null) return ERROR_MEDIA_PATH;
                copySource(out);
            } catch (IOException | RuntimeException e) {
                // Drops the half-written entry so a failed copy leaves no broken item in the
                // gallery; the exception then reaches startSaving's catch.
                resolver.delete(uri, null, null);
                throw e;
            }
            return uri.toString();
        }
        File dir = Environment.getExternalStoragePublicDirectory(
                video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        // Fails when the folder is missing and cannot be created.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) return ERROR_MEDIA_PATH;
        File target = new File(dir, name);
        try (OutputStream out = new FileOutputStream(target)) {
            copySource(out);
        }
        // Without this scan the older gallery would not list the new file until a later media
        // scan.
        MediaScannerConnection.scanFile(MyApp.getInstance(), new String[]{target.getPath()}, new String[]{mime}, null);
        return target.getPath();
    }

    private String fileName(boolean video) {
        String extension = video ? ".mp4" : ".jpg";
        String path = mSource;
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        int dot = path.lastIndexOf('.');
        if (dot > path.lastIndexOf('/') && dot < path.length() - 1 && path.length() - dot <= 6) {
            extension = path.substring(dot);
        }
        return "ZenveVel_" + System.currentTimeMillis() + extension;
    }

    private void copySource(OutputStream out) throws IOException {
        // Only http and https sources are downloaded; a non-2xx reply or empty body throws with
        // the status code.
        if (mSource.startsWith("http://") || mSource.startsWith("https://")) {
            try (Response response = CLIENT.newCall(new Request.Builder().url(mSource).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("Download failed: HTTP " + response.code());
                }
                copy(response.body().byteStream(), out);
            }
        } else {
            String path = mSource.startsWith("file://") ? Uri.parse(mSource).getPath() : mSource;
            try (InputStream in = new FileInputStream(path)) {
                copy(in, out);
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
