package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.melnetro.zenvevel.app.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image files in the app's picture folder.
 */
public class ImageFileUtils {

    /**
     * Path of a new file named prefix + current time + suffix in the app's picture folder (the
     * folder is created when missing). The file itself is not created.
     */
    public static String createImageFile(String prefix, String suffix) {
        File dir = MyApp.getInstance().getExternalFilesDir("Pictures");
        if (dir == null) dir = new File(MyApp.getInstance().getFilesDir(), "Pictures");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, prefix + "_" + System.currentTimeMillis() + suffix).getPath();
    }

    /**
     * Writes the bitmap to destPath (JPEG for a .jpg/.jpeg path, PNG otherwise) and returns the
     * path.
     */
    public static String saveBitmap(Context context, String destPath, Bitmap bitmap) throws IOException {
        String lower = destPath.toLowerCase();
        Bitmap.CompressFormat format = lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        File file = new File(destPath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 90, out)) {
                throw new IOException("Cannot encode bitmap to " + destPath);
            }
        }
        return destPath;
    }
}
