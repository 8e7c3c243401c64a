package com.melnetro.zenvevel.im;

import android.text.TextUtils;

import java.io.File;

/**
 * Cache lookups for chat media, in the same cache folder as utils.FileUtil.
 */
public class FileUtil {

    public static String getCacheFilePath(String fileName) {
        return com.melnetro.zenvevel.utils.FileUtil.getCacheFilePath(fileName);
    }

    /**
     * True when the named file (or the absolute path) exists in the cache.
     */
    public static boolean isCacheFileExist(String fileName) {
        if (TextUtils.isEmpty(fileName)) return false;
        return new File(getCacheFilePath(fileName)).isFile();
    }
}
