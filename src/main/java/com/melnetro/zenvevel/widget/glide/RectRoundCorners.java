/*
 * Glide transformation that center-crops to the target size first and then rounds the corners, so
 * the corners fall on the final image's corners. Two instances with the same radius are equal,
 * hash alike and write the same key, which lets Glide share memory and disk cache entries between
 * them.
 */
package com.melnetro.zenvevel.widget.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Crops the image to fill the view and rounds its corners by the given radius in pixels.
 */
public class RectRoundCorners extends BitmapTransformation {

    private static final String ID = "com.melnetro.zenvevel.widget.glide.RectRoundCorners";

    private final int mRadius;

    public RectRoundCorners(int radius) {
        mRadius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, mRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RectRoundCorners && ((RectRoundCorners) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius is written as four big-endian bytes after the class id, so each radius gets
        // its own disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(mRadius).array());
    }
}
