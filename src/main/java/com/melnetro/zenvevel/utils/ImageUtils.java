/*
 * Rewrites storage-bucket image URLs to CDN hosts when ApolloConfig.openCosCDN is on, and provides
 * bitmap helpers for decoding bytes, blurring a scaled-down copy with RenderScript and reading a
 * file's image type from its header. The three sizing helpers all return getLoadUrl's result for
 * the given URL.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;

import com.melnetro.zenvevel.apollo.ApolloConfig;

public class ImageUtils {

    /**
     * ScriptIntrinsicBlur accepts radii above 0 and up to 25, so 20 is within range.
     */
    private static final float BLUR_RADIUS = 20.0f;
    /**
     * Blur works on a copy scaled by this factor: a 1080x1920 bitmap is blurred at 432x768.
     */
    private static final float BITMAP_SCALE = 0.4f;
    public static final int THUMBNAIL_DEFAULT_WIDTH_PX = 256;
    public static final int THUMBNAIL_DEFAULT_HEIGHT_PX = 1024;
    private static final String APPEND = "?imageView2/";
    private static final String APPEND_W = "/w/";
    private static final String APPEND_H = "/h/";

    public static final int CENTER_CROP = 1;
    public static final int FIT_CENTER = 2;
    public static final int CENTER_NO_CROP = 3;
    public static final int SCALE_MIN = 4;
    public static final int SCALE_MAX = 5;


    public static String getSmallSizeAvatar(String url, int size) {
        return getLoadUrl(url);
    }

    public static String getFitCenterhumbnalUrl(String url) {
        return getLoadUrl(url);
    }

    public static String getResizedUrl(String url, int mode, int widthPx, int heightPx) {
        return getLoadUrl(url);
    }

    /**
     * Rewriting happens only when the flag is on and the URL is non-empty, so null or "" come back
     * unchanged. The first host found in the if-else chain wins, and replace swaps every
     * occurrence of that host. The plain-http main bucket is also mapped to an https CDN host.
     */
    public static String getLoadUrl(String srcUrl) {
        if (ApolloConfig.openCosCDN && !TextUtils.isEmpty(srcUrl)) {
            if (srcUrl.contains("https://bucket-private.storage.example"))
                srcUrl = srcUrl.replace("https://bucket-private.storage.example", "https://cdn1.media.example");
            else if (srcUrl.contains("https://bucket-a.storage.example"))
                srcUrl = srcUrl.replace("https://bucket-a.storage.example", "https://cdn.media.example");
            else if (srcUrl.contains("https://bucket-chat.storage.example"))
                srcUrl = srcUrl.replace("https://bucket-chat.storage.example", "https://cdn3.media.example");
            else if (srcUrl.contains("https://bucket-b.storage.example"))
                srcUrl = srcUrl.replace("https://bucket-b.storage.example", "https://cdn2.media.example");
            else if (srcUrl.contains("https://bucket-main.storage.example"))
                srcUrl = srcUrl.replace("https://bucket-main.storage.example", "https://cdn4.media.example");
            else if (srcUrl.contains("http://bucket-main.storage.example"))
                srcUrl = srcUrl.replace("http://bucket-main.storage.example", "https://cdn4.media.example");
        }
        return srcUrl;
    }

    /**
     * 字节转换为图片
     */
    public static Bitmap getBitmapFromByte(byte[] bytes) {
        // A null array yields null, and BitmapFactory also returns null when the bytes cannot be
        // decoded.
        if (bytes != null) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return null;
    }

    /**
     * 高斯模糊
     */
    public static Bitmap blur(Context context, Bitmap image) {

        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        int height = Math.round(image.getHeight() * BITMAP_SCALE);

        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        // This second bitmap has the scaled size and receives the blurred pixels.
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        final RenderScript rs = RenderScript.create(context);
        final ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // Both allocations are backed by the bitmaps: the script reads input and writes output,
        // and copyTo moves the result into outputBitmap.
        final Allocation input = Allocation.createFromBitmap(rs, inputBitmap);
        final Allocation output = Allocation.createFromBitmap(rs, outputBitmap);

        blurScript.setRadius(BLUR_RADIUS);
        blurScript.setInput(input);
        blurScript.forEach(output);
        output.copyTo(outputBitmap);
        // Every call creates its own RenderScript context and releases all its native objects
        // before returning.
        input.destroy();
        output.destroy();
        blurScript.destroy();
        rs.destroy();

        // The returned bitmap keeps the reduced 0.4 size, so callers stretch it when displaying.
        return outputBitmap;
    }

    public static boolean isBmpImageWithMime(String filePath) {
        return "bmp".equalsIgnoreCase(getImageTypeWithMime(filePath));
    }

    /**
     * @param filePath file local path
     * @return image type taken from the mime type, or an empty string if unknown
     */
    public static String getImageTypeWithMime(String filePath) {
        String imgType = "";
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the header is read and no pixels are allocated, but
        // outMimeType is still filled when the format is recognised.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        String mimeType = options.outMimeType;
        if (TextUtils.isEmpty(mimeType)) {
            return imgType;
        } else {
            // The type is taken after the "image/" prefix, so "image/png" gives "png" and
            // "image/bmp" gives "bmp".
            return mimeType.substring("image/".length());
        }
    }

}
