/*
 * Glide hands transform a decoded bitmap; a reduced copy is drawn into a pooled bitmap, blurred in
 * an int array by three pairs of box-blur calls and returned. The equality and cache-key methods
 * all use radius and sampling only.
 */
package com.melnetro.zenvevel.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Blurs the image: it is scaled down by the sampling factor, then blurred with the radius in
 * pixels of the scaled image (three box passes, close to a gaussian blur). Unpaid content and
 * backgrounds are drawn through it.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.melnetro.zenvevel.image.BlurTransformation";
    private static final int DEFAULT_RADIUS = 25;
    private static final int DEFAULT_SAMPLING = 1;

    private final int radius;
    private final int sampling;

    public BlurTransformation() {
        this(DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(int radius, int sampling) {
        // Raising both to at least 1 avoids division by zero below, and makes (0, 0) blur, compare
        // and cache like (1, 1).
        this.radius = Math.max(1, radius);
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division with a floor of one pixel: 1000x801 with sampling 4 gives 250x200. This
        // reduced size, not outWidth x outHeight, is what is returned.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setDensity(toTransform.getDensity());
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // A box blur applied three times approaches a gaussian blur of the same radius.
        int boxRadius = Math.max(1, radius / 3);
        // The first call blurs rows into buffer transposed, the second blurs the original columns
        // and transposes back, so pixels is in row order after every pass and can be written back.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, boxRadius);
            boxBlur(buffer, pixels, height, width, boxRadius);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Blurs each row of src and writes it transposed into dst, so two calls blur both directions.
     */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int r) {
        int window = r * 2 + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, red = 0, green = 0, blue = 0;
            // Primes the sums for x = 0; indices past either edge clamp, repeating the edge pixel.
            // The default radius 25 gives r 8 and a 17-pixel window.
            for (int i = -r; i <= r; i++) {
                int p = src[row + clamp(i, width)];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                // Writes the window's mean, then slides it: the pixel at x - r leaves and the one
                // at x + r + 1 enters, so each row costs the same whatever r is.
                dst[x * height + y] = ((a / window) << 24) | ((red / window) << 16)
                        | ((green / window) << 8) | (blue / window);
                int out = src[row + clamp(x - r, width)];
                int in = src[row + clamp(x + r + 1, width)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                blue += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int size) {
        return i < 0 ? 0 : (i >= size ? size - 1 : i);
    }

    @Override
    public boolean equals(Object o) {
        // Must agree with hashCode and updateDiskCacheKey, or Glide would mix up cached results of
        // different settings.
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(sampling).array());
    }
}
