/*
 * Renders a zxing BitMatrix as an Android Bitmap of exactly the matrix's size, with set modules
 * black and clear ones white and no scaling.
 */
package com.melnetro.zenvevel.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.common.BitMatrix;

/**
 * Draws a zxing BitMatrix as a black-on-white bitmap, one pixel per module.
 */
public class BarcodeEncoder {

    public Bitmap createBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Row-major layout: module (x, y) lands at y * width + x, which matches the stride of
            // width that setPixels reads.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
