package com.melnetro.zenvevel.crash;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Cache folders for temporary files.
 */
public class FileUtils {

    /**
     * The app's external cache folder when external storage is mounted, otherwise the internal
     * cache folder. The path is returned as text.
     */
    public static String getDiskCacheDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getPath();
    }
}
