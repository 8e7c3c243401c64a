package com.melnetro.zenvevel.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * File digests for media de-duplication, by path.
 */
public class MD5Utils {

    /**
     * Lower-case hex MD5 of the file; null for an empty path or an unreadable file.
     */
    public static String calculateFileMD5(String filePath) {
        if (TextUtils.isEmpty(filePath)) return null;
        return MD5Util.file2MD5(new File(filePath));
    }
}
