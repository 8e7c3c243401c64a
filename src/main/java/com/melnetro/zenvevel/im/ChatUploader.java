/*
 * Keeps a process-wide map from an integer request code to a video thumbnail path, reached through
 * a lazily created singleton. Callers store a path with putVideoThumbPath, read it back later with
 * the same code, and drop every entry with clearVideoThumbPaths.
 */
package com.melnetro.zenvevel.im;

import android.util.SparseArray;

public class ChatUploader {
    private SparseArray<String> mVideoThumbPathArr = new SparseArray<>();
    private ChatUploader() {
    }

    private static volatile ChatUploader sInstance;

    public static ChatUploader getInstance() {
        // Double-checked locking: the volatile field plus the second null check inside the lock
        // means only one instance is created when threads race here.
        if (sInstance == null) {
            synchronized (ChatUploader.class) {
                if (sInstance == null) {
                    sInstance = new ChatUploader();
                }
            }
        }
        return sInstance;
    }

    public void putVideoThumbPath(int requestCode, String path) {
        mVideoThumbPathArr.put(requestCode, path);
    }

    public String getVideoThumbPath(int requestCode) {
        return mVideoThumbPathArr.get(requestCode);
    }

    public void clearVideoThumbPaths() {
        mVideoThumbPathArr.clear();
    }
}
