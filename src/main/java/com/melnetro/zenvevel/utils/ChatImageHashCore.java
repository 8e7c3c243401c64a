/*
 * Turns a gray pixel buffer into a 64-bit perceptual hash. hash first resamples the image, viewed
 * through its EXIF orientation via sourceIndex, to a 32×32 grid. It then forms an 8×8 block of
 * sums against the DCT_COEFFICIENTS rows and sets one bit per entry above the median of the 63
 * non-first entries. checkSize bounds every input, and gray produces the buffer values from ARGB
 * colors.
 */
package com.melnetro.zenvevel.utils;

import java.util.Arrays;
import java.util.Locale;

public final class ChatImageHashCore {
    private static final int MAX_DIMENSION = 16384;
    private static final int MAX_PIXELS = 16_777_216;
    private static final int[][] DCT_COEFFICIENTS = {
            {16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384, 16384},
            {16364, 16207, 15893, 15426, 14811, 14053, 13160, 12140, 11003, 9760, 8423, 7005, 5520, 3981, 2404, 804, -804, -2404, -3981, -5520, -7005, -8423, -9760, -11003, -12140, -13160, -14053, -14811, -15426, -15893, -16207, -16364},
            {16305, 15679, 14449, 12665, 10394, 7723, 4756, 1606, -1606, -4756, -7723, -10394, -12665, -14449, -15679, -16305, -16305, -15679, -14449, -12665, -10394, -7723, -4756, -1606, 1606, 4756, 7723, 10394, 12665, 14449, 15679, 16305},
            {16207, 14811, 12140, 8423, 3981, -804, -5520, -9760, -13160, -15426, -16364, -15893, -14053, -11003, -7005, -2404, 2404, 7005, 11003, 14053, 15893, 16364, 15426, 13160, 9760, 5520, 804, -3981, -8423, -12140, -14811, -16207},
            {16069, 13623, 9102, 3196, -3196, -9102, -13623, -16069, -16069, -13623, -9102, -3196, 3196, 9102, 13623, 16069, 16069, 13623, 9102, 3196, -3196, -9102, -13623, -16069, -16069, -13623, -9102, -3196, 3196, 9102, 13623, 16069},
            {15893, 12140, 5520, -2404, -9760, -14811, -16364, -14053, -8423, -804, 7005, 13160, 16207, 15426, 11003, 3981, -3981, -11003, -15426, -16207, -13160, -7005, 804, 8423, 14053, 16364, 14811, 9760, 2404, -5520, -12140, -15893},
            {15679, 10394, 1606, -7723, -14449, -16305, -12665, -4756, 4756, 12665, 16305, 14449, 7723, -1606, -10394, -15679, -15679, -10394, -1606, 7723, 14449, 16305, 12665, 4756, -4756, -12665, -16305, -14449, -7723, 1606, 10394, 15679},
            {15426, 8423, -2404, -12140, -16364, -13160, -3981, 7005, 14811, 15893, 9760, -804, -11003, -16207, -14053, -5520, 5520, 14053, 16207, 11003, 804, -9760, -15893, -14811, -7005, 3981, 13160, 16364, 12140, 2404, -8423, -15426}
    };

    private ChatImageHashCore() {
    }

    /**
     * Total pixels are limited separately from each side: 8000 × 3000 = 24,000,000 is rejected
     * even though both sides are under MAX_DIMENSION.
     */
    public static void checkSize(int width, int height) {
        if (width < 1 || height < 1 || width > MAX_DIMENSION || height > MAX_DIMENSION
                || (long) width * height > MAX_PIXELS)
            throw new IllegalArgumentException("Image exceeds hash bounds");
    }

    /**
     * Flattens the pixel onto white by its alpha, then weights red, green and blue by 299, 587 and
     * 114 per thousand with rounding; opaque 0xFFFF0000 gives (255·299 + 500) / 1000 = 76.
     */
    public static int gray(int argbColor) {
        int alpha = argbColor >>> 24;
        int red = composite((argbColor >>> 16) & 0xff, alpha);
        int green = composite((argbColor >>> 8) & 0xff, alpha);
        int blue = composite(argbColor & 0xff, alpha);
        return (red * 299 + green * 587 + blue * 114 + 500) / 1000;
    }

    /**
     * A rounded blend of the value over white: alpha 255 returns the value, alpha 0 returns 255,
     * and value 0 at alpha 128 gives (127·255 + 127) / 255 = 127.
     */
    private static int composite(int value, int alpha) {
        return (value * alpha + (255 - alpha) * 255 + 127) / 255;
    }

    public static String hash(byte[] grayscale, int width, int height, int orientation) {
        checkSize(width, height);
        if (grayscale.length != width * height || orientation < 1 || orientation > 8)
            throw new IllegalArgumentException("Invalid pixels/orientation");
        // Orientations 5–8 transpose the image, so the sampled grid sees width and height swapped.
        int rotatedWidth = orientation >= 5 ? height : width;
        int rotatedHeight = orientation >= 5 ? width : height;
        int[] reduced = new int[32 * 32];
        for (int oy = 0; oy < 32; ++oy) {
            // This is the centre of output row oy in the source, in 1/64 of a pixel, clamped to
            // the valid range. With height 64 and oy = 0 it is 32, so y0 = 0, y1 = 1 and fy = 32,
            // which averages rows 0 and 1 equally.
            int sourceY = Math.max(0, Math.min(64 * (rotatedHeight - 1), (oy * 2 + 1) * rotatedHeight - 32));
            int y0 = sourceY / 64;
            int y1 = Math.min(y0 + 1, rotatedHeight - 1);
            int fy = sourceY % 64;
            for (int ox = 0; ox < 32; ++ox) {
                int sourceX = Math.max(0, Math.min(64 * (rotatedWidth - 1), (ox * 2 + 1) * rotatedWidth - 32));
                int x0 = sourceX / 64;
                int x1 = Math.min(x0 + 1, rotatedWidth - 1);
                int fx = sourceX % 64;
                int a = grayscale[sourceIndex(x0, y0, width, height, orientation)] & 0xff;
                int b = grayscale[sourceIndex(x1, y0, width, height, orientation)] & 0xff;
                int c = grayscale[sourceIndex(x0, y1, width, height, orientation)] & 0xff;
                int d = grayscale[sourceIndex(x1, y1, width, height, orientation)] & 0xff;
                int top = a * (64 - fx) + b * fx, bottom = c * (64 - fx) + d * fx;
                // The two weight pairs multiply to 4096, so adding 2048 rounds to nearest and
                // keeps the result within 0–255.
                reduced[oy * 32 + ox] = (top * (64 - fy) + bottom * fy + 2048) / 4096;
            }
        }
        long[] dct = new long[64];
        for (int u = 0; u < 8; ++u)
            for (int v = 0; v < 8; ++v) {
                long sum = 0;
                for (int y = 0; y < 32; ++y)
                    for (int x = 0; x < 32; ++x)
                        sum += (long) reduced[y * 32 + x] * DCT_COEFFICIENTS[v][x] * DCT_COEFFICIENTS[u][y];
                dct[u * 8 + v] = sum;
            }
        long[] coefficients = Arrays.copyOfRange(dct, 1, 64);
        Arrays.sort(coefficients);
        long median = coefficients[31];
        long value = 0;
        for (int index = 0; index < 64; ++index)
            value = (value << 1) | (index != 0 && dct[index] > median ? 1L : 0L);
        // Locale.ROOT and %016x give exactly 16 zero-padded lowercase hex digits, whatever the
        // device locale.
        return String.format(Locale.ROOT, "%016x", value);
    }

    /**
     * Maps a point of the oriented image to an index into the stored row-major width × height
     * buffer. For example, with width 4, height 3 and orientation 6, point (0, 0) reads index (3 −
     * 1 − 0)·4 + 0 = 8, the first pixel of the last stored row.
     */
    public static int sourceIndex(int x, int y, int width, int height, int orientation) {
        switch (orientation) {
            case 2:
                return y * width + width - 1 - x;
            case 3:
                return (height - 1 - y) * width + width - 1 - x;
            case 4:
                return (height - 1 - y) * width + x;
            case 5:
                return x * width + y;
            case 6:
                return (height - 1 - x) * width + y;
            case 7:
                return (height - 1 - x) * width + width - 1 - y;
            case 8:
                return x * width + width - 1 - y;
            default:
                return y * width + x;
        }
    }
}
