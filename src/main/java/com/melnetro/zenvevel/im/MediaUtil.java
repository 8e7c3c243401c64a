package com.melnetro.zenvevel.im;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

/**
 * Reads media facts for chat messages.
 */
public class MediaUtil {

    private static final MediaUtil INSTANCE = new MediaUtil();

    private MediaUtil() {
    }

    public static MediaUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Duration of the audio or video file in milliseconds; 0 when it cannot be read.
     */
    public long getDuration(String path) {
        if (TextUtils.isEmpty(path)) return 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
