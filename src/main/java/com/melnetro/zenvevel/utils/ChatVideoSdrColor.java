/*
 * Converts single 8-bit YUV samples to opaque sRGB ARGB from MediaFormat colour standard, transfer
 * and range constants. The constructor accepts only SDR-video or linear transfer, full or limited
 * range, and the BT.709, BT.601 PAL, BT.601 NTSC or BT.2020 primaries. It picks the luma weights
 * kr and kb and precomputes a 3x3 matrix from the source primaries to the sRGB primaries. argb
 * then scales the sample to Y'CbCr, solves nonlinear RGB, linearises it, applies the matrix and
 * re-encodes with the sRGB curve.
 */
package com.melnetro.zenvevel.utils;

import android.media.MediaFormat;

/** Converts 8-bit YUV samples described by MediaCodec SDR colour metadata to sRGB. */
public final class ChatVideoSdrColor {
    /**
     * Chromaticity x, y pairs for the red, green and blue primaries in that order; rgbToXyz reads
     * them two at a time.
     */
    private static final double[] SRGB = {0.64, 0.33, 0.30, 0.60, 0.15, 0.06};

    /**
     * limited selects 16-based luma and 224-step chroma scaling; linear skips the transfer decode.
     */
    private final boolean limited, linear;
    private final double kr, kb;
    private final double[] matrix; // linear source RGB to linear sRGB

    public ChatVideoSdrColor(int primaries, int transfer, int range) {
        if (transfer != MediaFormat.COLOR_TRANSFER_SDR_VIDEO
                && transfer != MediaFormat.COLOR_TRANSFER_LINEAR) {
            throw new IllegalArgumentException("Unsupported transfer");
        }
        if (range != MediaFormat.COLOR_RANGE_FULL && range != MediaFormat.COLOR_RANGE_LIMITED) {
            throw new IllegalArgumentException("Unknown range");
        }
        limited = range == MediaFormat.COLOR_RANGE_LIMITED;
        linear = transfer == MediaFormat.COLOR_TRANSFER_LINEAR;

        double[] source;
        switch (primaries) {
            case MediaFormat.COLOR_STANDARD_BT709:
                kr = 0.2126; kb = 0.0722; source = SRGB; break;
            case MediaFormat.COLOR_STANDARD_BT601_PAL:
                kr = 0.299; kb = 0.114;
                source = new double[]{0.64, 0.33, 0.29, 0.60, 0.15, 0.06}; break;
            case MediaFormat.COLOR_STANDARD_BT601_NTSC:
                kr = 0.299; kb = 0.114;
                source = new double[]{0.63, 0.34, 0.31, 0.595, 0.155, 0.07}; break;
            case MediaFormat.COLOR_STANDARD_BT2020:
                kr = 0.2627; kb = 0.0593;
                source = new double[]{0.708, 0.292, 0.170, 0.797, 0.131, 0.046}; break;
            default:
                throw new IllegalArgumentException("Unknown primaries");
        }
        // BT.709 shares the sRGB primaries, so the matrix is identity. Otherwise source RGB is
        // taken to XYZ and then back through the inverse of the sRGB matrix (row-major 3x3).
        matrix = primaries == MediaFormat.COLOR_STANDARD_BT709
                ? new double[]{1, 0, 0, 0, 1, 0, 0, 0, 1}
                : multiply(inverse(rgbToXyz(SRGB)), rgbToXyz(source));
    }

    /** Converts 8-bit Y/U/V to opaque ARGB in sRGB. */
    public int argb(int y, int u, int v) {
        // OR-ing the three values gives a negative result if any one of them is negative.
        if (((y | u | v) < 0) || y > 255 || u > 255 || v > 255) {
            throw new IllegalArgumentException("Expected 8-bit YUV");
        }
        // Limited range maps luma 16..235 to 0..1 and divides chroma offsets from 128 by 224; full
        // range divides by 255. For example, with BT.709, limited y=235 and u=v=128 give yPrime 1
        // and cb = cr = 0, so r = g = b = 1 and the result is 0xFFFFFFFF. Limited y=16 gives
        // 0xFF000000.
        double yPrime = limited ? (y - 16) / 219d : y / 255d;
        double cb = (u - 128) / (limited ? 224d : 255d);
        double cr = (v - 128) / (limited ? 224d : 255d);
        // R and B add their scaled chroma to Y'. G is solved from Y' = kr R + (1 - kr - kb) G + kb
        // B. Each channel is clamped to 0..1 before decoding, so out-of-range samples never reach
        // pow as negatives.
        double r = decode(clamp(yPrime + 2 * (1 - kr) * cr));
        double b = decode(clamp(yPrime + 2 * (1 - kb) * cb));
        double g = decode(clamp(
                yPrime - 2 * kb * (1 - kb) / (1 - kr - kb) * cb
                        - 2 * kr * (1 - kr) / (1 - kr - kb) * cr));
        int red = encode(matrix[0] * r + matrix[1] * g + matrix[2] * b);
        int green = encode(matrix[3] * r + matrix[4] * g + matrix[5] * b);
        int blue = encode(matrix[6] * r + matrix[7] * g + matrix[8] * b);
        return 0xFF000000 | (red << 16) | (green << 8) | blue;
    }

    private double decode(double value) {
        if (linear) return value;
        // Inverts the camera curve: values below 0.081 lie on the linear segment and are divided
        // by 4.5, and larger values undo the 0.45 power with offset 0.099.
        return value < 0.081 ? value / 4.5
                : StrictMath.pow((value + 0.099) / 1.099, 1 / 0.45);
    }

    /**
     * Clamps linear light to 0..1, applies the sRGB curve and rounds half up to 0..255. For
     * example, 0.5 becomes about 0.735 and then 188.
     */
    private static int encode(double value) {
        value = clamp(value);
        value = value <= 0.0031308 ? value * 12.92
                : 1.055 * StrictMath.pow(value, 1 / 2.4) - 0.055;
        return (int) StrictMath.floor(value * 255 + 0.5);
    }

    private static double clamp(double value) {
        return Math.max(0, Math.min(1, value));
    }

    /**
     * Each column starts as one primary's X/Y, 1 and Z/Y, with Y normalised to 1. Each column is
     * then scaled so that RGB (1,1,1) maps exactly to the white XYZ below.
     */
    private static double[] rgbToXyz(double[] primaries) {
        double[] result = new double[9];
        for (int i = 0; i < 3; i++) {
            double x = primaries[i * 2], y = primaries[i * 2 + 1];
            result[i] = x / y;
            result[i + 3] = 1;
            result[i + 6] = (1 - x - y) / y;
        }
        double[] inverse = inverse(result);
        double[] white = {0.9504559270516716, 1.0, 1.0890577507598784};
        for (int row = 0; row < 3; row++) {
            double scale = inverse[row * 3] * white[0]
                    + inverse[row * 3 + 1] * white[1]
                    + inverse[row * 3 + 2] * white[2];
            for (int column = 0; column < 3; column++) result[column * 3 + row] *= scale;
        }
        return result;
    }

    /**
     * Row-major product left times right, so multiply(A, B) applies B first to a column vector.
     */
    private static double[] multiply(double[] left, double[] right) {
        double[] result = new double[9];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                for (int item = 0; item < 3; item++) {
                    result[row * 3 + column] += left[row * 3 + item] * right[item * 3 + column];
                }
            }
        }
        return result;
    }

    /**
     * Adjugate divided by the determinant; a singular input gives infinite or NaN entries.
     */
    private static double[] inverse(double[] matrix) {
        double a = matrix[0], b = matrix[1], c = matrix[2], d = matrix[3], e = matrix[4], f = matrix[5],
                g = matrix[6], h = matrix[7], i = matrix[8];
        double co00 = e * i - f * h, co01 = g * f - d * i, co02 = d * h - g * e;
        double determinant = a * co00 + b * co01 + c * co02;
        double[] result = {
                co00, c * h - b * i, b * f - c * e,
                co01, a * i - c * g, c * d - a * f,
                co02, b * g - a * h, a * e - b * d
        };
        for (int index = 0; index < 9; index++) result[index] /= determinant;
        return result;
    }
}
