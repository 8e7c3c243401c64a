package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.melnetro.zenvevel.app.MyApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * File helpers for uploads and the app cache.
 *
 * Upload names made by createRandomFileName look like "1700000000000_482913_3.jpg": time, a
 * random part, the position of the file in its batch, then the source extension. A source whose
 * name contains "thumbnail" keeps that word before the position ("..._thumbnail_3.jpg"), which is
 * how uploads sort thumbnails into their own folder; the position always stands between the last
 * '_' and the extension, where the upload callers read it. getIndexFromFileName reads the position back from such a
 * name or from a URL ending in one.
 */
public class FileUtil {

    private static final String THUMBNAIL = "thumbnail";
    private static final int THUMBNAIL_MAX_SIDE = 480;
    private static final Pattern INDEX_PATTERN = Pattern.compile("^\\d+_\\d+_(?:" + THUMBNAIL + "_)?(\\d+)(\\.[^.]*)?$");
    private static final Random RANDOM = new Random();

    private static File cacheDir() {
        File dir = MyApp.getInstance().getExternalCacheDir();
        if (dir == null) dir = MyApp.getInstance().getCacheDir();
        return dir;
    }

    /**
     * A new upload name for the file at path, carrying index as its batch position.
     */
    public static String createRandomFileName(String path, int index) {
        String name = path == null ? "" : new File(path).getName();
        String extension = "";
        int dot = name.lastIndexOf('.');
        if (dot >= 0 && dot < name.length() - 1) {
            extension = name.substring(dot);
        }
        StringBuilder builder = new StringBuilder()
                .append(System.currentTimeMillis())
                .append('_').append(100000 + RANDOM.nextInt(900000));
        if (name.contains(THUMBNAIL)) {
            builder.append('_').append(THUMBNAIL);
        }
        return builder.append('_').append(index).append(extension).toString();
    }

    /**
     * The batch position stored in a name from createRandomFileName, also when it ends a URL
     * path (a query string is ignored); -1 for any other name.
     */
    public static int getIndexFromFileName(String fileName) {
        if (TextUtils.isEmpty(fileName)) return -1;
        String name = fileName;
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        int slash = name.lastIndexOf('/');
        if (slash >= 0) name = name.substring(slash + 1);
        Matcher matcher = INDEX_PATTERN.matcher(name);
        if (!matcher.matches()) return -1;
        try {
            return Integer.parseInt(matcher.group(1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Path of the named file in the app cache folder; an absolute path is returned as given.
     */
    public static String getCacheFilePath(String fileName) {
        if (fileName != null && fileName.startsWith(File.separator)) return fileName;
        return new File(cacheDir(), fileName == null ? "" : fileName).getPath();
    }

    /**
     * Size in bytes; 0 for a missing file.
     */
    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) return 0;
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    /**
     * Writes a scaled-down JPEG copy of the image (longest side at most 480 px) into the cache
     * folder and returns its path. The copy's name contains "thumbnail". Throws
     * IllegalArgumentException when the file is not a readable image and IllegalStateException
     * when the copy cannot be written.
     */
    public static String getThumbnailPath(String imagePath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IllegalArgumentException("Not an image: " + imagePath);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= THUMBNAIL_MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            throw new IllegalArgumentException("Not an image: " + imagePath);
        }
        float scale = Math.min(1f, THUMBNAIL_MAX_SIDE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        File out = new File(cacheDir(), THUMBNAIL + "_" + System.currentTimeMillis() + "_" + RANDOM.nextInt(100000) + ".jpg");
        try {
            writeJpeg(bitmap, out);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + out, e);
        } finally {
            bitmap.recycle();
        }
        return out.getPath();
    }

    /**
     * Saves the first frame of the video as a JPEG in the cache folder and returns its path, or
     * null when no frame can be read.
     */
    public static String saveVideoThumbnail(Context context, String videoPath) {
        if (TextUtils.isEmpty(videoPath)) return null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame = null;
        try {
            if (videoPath.startsWith("content://")) {
                retriever.setDataSource(context, Uri.parse(videoPath));
            } else {
                retriever.setDataSource(videoPath);
            }
            frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            LogUtils.e("FileUtil", "saveVideoThumbnail: " + e.getMessage());
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (frame == null) return null;
        File out = new File(cacheDir(), "video_" + THUMBNAIL + "_" + System.currentTimeMillis() + ".jpg");
        try {
            writeJpeg(frame, out);
            return out.getPath();
        } catch (IOException e) {
            return null;
        } finally {
            frame.recycle();
        }
    }

    private static void writeJpeg(Bitmap bitmap, File out) throws IOException {
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
        }
    }

    /**
     * Deletes everything in the internal and external cache folders. True when nothing was left
     * behind.
     */
    public static boolean clearDiskCache(Context context) {
        boolean cleared = deleteContents(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            cleared &= deleteContents(external);
        }
        return cleared;
    }

    private static boolean deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return true;
        boolean ok = true;
        for (File child : children) {
            if (child.isDirectory()) {
                ok &= deleteContents(child);
            }
            ok &= child.delete();
        }
        return ok;
    }

    /**
     * The whole asset as UTF-8 text; null when the asset is missing.
     */
    public static String readAssetContent(String assetName) {
        try (InputStream in = MyApp.getInstance().getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
