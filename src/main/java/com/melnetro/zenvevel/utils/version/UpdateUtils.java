package com.melnetro.zenvevel.utils.version;

import android.content.Context;
import android.text.TextUtils;

/**
 * Checks on downloaded update files.
 */
public class UpdateUtils {

    /**
     * True when the file is an installable package archive.
     */
    public static boolean isApkFile(Context context, String path) {
        if (TextUtils.isEmpty(path)) return false;
        try {
            return context.getPackageManager().getPackageArchiveInfo(path, 0) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
