package com.melnetro.zenvevel.utils;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.melnetro.zenvevel.app.MyApp;

/**
 * Pixel sizes of local media and media-library refreshes.
 */
public class MediaUtils {

    /**
     * Width and height in pixels as displayed; 0 x 0 when the file cannot be read.
     */
    public static class MediaSize {
        public int width;
        public int height;

        public MediaSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * The video's frame size, with width and height swapped for a video recorded rotated by 90
     * or 270 degrees.
     */
    public static MediaSize getVideoSize(String path) {
        if (TextUtils.isEmpty(path)) return new MediaSize(0, 0);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            int width = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            if (rotation == 90 || rotation == 270) {
                return new MediaSize(height, width);
            }
            return new MediaSize(width, height);
        } catch (RuntimeException e) {
            return new MediaSize(0, 0);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static MediaSize getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (!TextUtils.isEmpty(path)) BitmapFactory.decodeFile(path, options);
        return new MediaSize(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }

    /**
     * Asks the media scanner to index the file so it shows up in the gallery.
     */
    public static void updateMediaAlbumVideo(String path) {
        if (TextUtils.isEmpty(path)) return;
        MediaScannerConnection.scanFile(MyApp.getInstance(), new String[]{path}, null, null);
    }

    private static int parseInt(String value) {
        if (TextUtils.isEmpty(value)) return 0;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
