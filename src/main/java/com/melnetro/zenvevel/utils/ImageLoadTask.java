package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bumptech.glide.Glide;
import com.melnetro.zenvevel.app.MyApp;

import java.io.File;

/**
 * Downloads one image through Glide's disk cache and reports the local file on the main thread.
 */
public class ImageLoadTask extends AsyncTask<String, Void, String> {

    public interface OnImageLoadListener {
        /**
         * localFile is the downloaded file's path; null when isSuccess is false.
         */
        void onImageLoaded(boolean isSuccess, String localFile);
    }

    private final OnImageLoadListener mListener;

    public ImageLoadTask(OnImageLoadListener listener) {
        mListener = listener;
    }

    @Override
    protected String doInBackground(String... urls) {
        if (urls == null || urls.length == 0 || TextUtils.isEmpty(urls[0])) return null;
        try {
            File file = Glide.with(MyApp.getInstance()).downloadOnly().load(urls[0]).submit().get();
            return file == null ? null : file.getPath();
        } catch (Exception e) {
            LogUtils.e("ImageLoadTask", "download failed: " + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(String localFile) {
        if (mListener != null) {
            mListener.onImageLoaded(localFile != null, localFile);
        }
    }

    /**
     * Initial zoom for showing the image full width: screen width / image width, so a long image
     * opens filling the width at its top. 1 when the file cannot be read.
     */
    public static float getImageScale(Context context, String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return 1f;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / (float) options.outWidth;
    }
}
