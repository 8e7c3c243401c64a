/*
 * transform circle-crops with Glide's helper, then strokes a ring on the result; equals, hashCode
 * and updateDiskCacheKey use only width and color, so each setting is cached apart.
 */
package com.melnetro.zenvevel.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Crops the image to a circle and draws a ring of the given width and color on its edge.
 */
public class GlideBorderCircleCrop extends BitmapTransformation {

    private static final String ID = "com.melnetro.zenvevel.image.GlideBorderCircleCrop";

    private final int borderWidth;
    private final int borderColor;

    public GlideBorderCircleCrop(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        // A zero or negative width skips the ring and returns the plain crop.
        if (borderWidth <= 0) {
            return circle;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        Canvas canvas = new Canvas(circle);
        float size = Math.min(circle.getWidth(), circle.getHeight());
        // The stroke is centred on the path, so the radius is inset by half the width: size 100
        // and border 4 give radius 48, the ring spanning 46 to 50 and touching the edge.
        canvas.drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, (size - borderWidth) / 2f, paint);
        // Detaches the canvas from the bitmap before it is handed back to Glide.
        canvas.setBitmap(null);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBorderCircleCrop
                && ((GlideBorderCircleCrop) o).borderWidth == borderWidth
                && ((GlideBorderCircleCrop) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + borderWidth * 31 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Eight bytes after the ID: the width then the color, each as a big-endian int.
        messageDigest.update(ByteBuffer.allocate(8).putInt(borderWidth).putInt(borderColor).array());
    }
}
