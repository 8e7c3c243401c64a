/*
 * Computes a hex perceptual hash for a local image file, off the caller's thread, within a
 * two-second budget. get runs decode on a shared worker. decode validates the path, bounds and PNG
 * chunks, reads the EXIF orientation, decodes sRGB ARGB pixels, converts them to gray bytes and
 * passes them to ChatImageHashCore.hash. The same deadline reaches every loop through
 * checkDeadline, so the work stops on its own once the timeout has given up. Every failure
 * surfaces as a Result whose value is null, never as an error.
 */
package com.melnetro.zenvevel.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import androidx.exifinterface.media.ExifInterface;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ChatImageHash {
    public static final class Result {
        public final String value;

        private Result(String value) {
            this.value = value;
        }
    }

    /**
     * With a single worker thread, hashes run one at a time in submission order, and time spent
     * waiting in the queue counts against each request's deadline. The thread is a daemon, so it
     * does not keep the process alive.
     */
    private static final Scheduler DECODER = Schedulers.from(Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "wt-chat-phash");
        thread.setDaemon(true);
        return thread;
    }));

    private ChatImageHash() {
    }

    public static Single<Result> get(String originalUri) {
        return Single.defer(() -> {
            // defer computes the deadline per subscription, so each subscription to the returned
            // Single gets its own two seconds, measured from subscribe rather than from the get
            // call.
            long deadline = SystemClock.elapsedRealtime() + 2000;
            return Single.fromCallable(() -> {
                        try {
                            return new Result(decode(originalUri, deadline));
                        } catch (Exception ignore) {
                            return new Result(null);
                        }
                    })
                    .subscribeOn(DECODER)
                    .timeout(2000, TimeUnit.MILLISECONDS)
                    .onErrorReturn(e -> {
                        // Fatal errors are rethrown; anything else, such as the TimeoutException
                        // from timeout, becomes a null result.
                        Exceptions.throwIfFatal(e);
                        return new Result(null);
                    });
        });
    }

    private static void checkDeadline(long deadline) throws TimeoutException {
        if (Thread.currentThread().isInterrupted() || SystemClock.elapsedRealtime() >= deadline) {
            throw new TimeoutException("Chat image hash deadline");
        }
    }

    /**
     * Returns true only when a file starting 0xffd8 reaches marker 0xda or 0xd9 before any 0xe2
     * segment, or a PNG reaches chunk 0x49444154 before any chunk 0x69434350. Any other format, or
     * a truncated or inconsistent structure, gives false. decode requires true below API 26, where
     * inPreferredColorSpace is unavailable.
     */
    private static boolean legacySrgbInput(File source, long deadline) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(source, "r")) {
            if (file.length() < 8) return false;
            int first = file.readInt();
            file.seek(0);
            if (first >>> 16 == 0xffd8) {
                file.readUnsignedShort();
                while (file.getFilePointer() < file.length()) {
                    checkDeadline(deadline);
                    if (file.readUnsignedByte() != 0xff) return false;
                    int marker;
                    do {
                        marker = file.readUnsignedByte();
                    } while (marker == 0xff);
                    if (marker == 0xda || marker == 0xd9) return true;
                    // Markers 0x01 and 0xd0–0xd7 have no length field, so the walk moves straight
                    // on to the next marker.
                    if (marker == 0x01 || marker >= 0xd0 && marker <= 0xd7) continue;
                    int length = file.readUnsignedShort();
                    // The length counts its own two bytes; for example, 16 means 14 payload bytes,
                    // which must fit in what remains of the file.
                    if (length < 2 || (long) length - 2 > file.length() - file.getFilePointer()) return false;
                    if (marker == 0xe2) return false;
                    file.seek(file.getFilePointer() + length - 2);
                }
                return false;
            }
            if (file.readLong() != 0x89504e470d0a1a0aL) return false;
            while (file.length() - file.getFilePointer() >= 12) {
                checkDeadline(deadline);
                // The chunk length is read as unsigned 32 bits. A chunk needs 12 bytes of length,
                // type and trailing CRC besides its data, and the seek skips data and CRC
                // together.
                long length = file.readInt() & 0xffffffffL;
                int type = file.readInt();
                if (length + 4 > file.length() - file.getFilePointer()) return false;
                if (type == 0x69434350) return false;
                if (type == 0x49444154) return true;
                file.seek(file.getFilePointer() + length + 4);
            }
            return false;
        }
    }

    private static String decode(String uri, long deadline) throws Exception {
        checkDeadline(deadline);
        if (uri == null) throw new IOException("No local image");
        Uri parsed = Uri.parse(uri);
        if (parsed.getScheme() != null && !"file".equalsIgnoreCase(parsed.getScheme()))
            throw new IOException("Only final local upload files are hashed");
        // A bare path is used as is; a file: URI contributes only its path part.
        File source = new File(parsed.getScheme() == null ? uri : parsed.getPath());
        if (!source.isFile()) throw new IOException("Local image unavailable");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        // A header that BitmapFactory cannot read leaves the bounds below 1, which checkSize
        // rejects before the PNG walk or the full decode.
        ChatImageHashCore.checkSize(bounds.outWidth, bounds.outHeight);
        ChatImagePngIntegrity.check(source, () -> checkDeadline(deadline));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && !legacySrgbInput(source, deadline))
            throw new IOException("Embedded/unknown color space requires API 26 conversion");
        checkDeadline(deadline);
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            orientation = new ExifInterface(source.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException ignore) {
        }
        // Values outside 1–8 fall back to normal orientation, because hash rejects anything
        // outside that range.
        if (orientation < ExifInterface.ORIENTATION_NORMAL || orientation > ExifInterface.ORIENTATION_ROTATE_270)
            orientation = ExifInterface.ORIENTATION_NORMAL;

        bounds.inJustDecodeBounds = false;
        bounds.inScaled = false;
        // Unpremultiplied pixels keep the raw channels, so ChatImageHashCore.gray can do its own
        // alpha compositing; inScaled false keeps the file's native size.
        bounds.inPremultiplied = false;
        bounds.inPreferredConfig = Bitmap.Config.ARGB_8888;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            bounds.inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
        checkDeadline(deadline);
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bitmap == null) throw new IOException("Unsupported image");
        try {
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            // The decoded size is checked again before allocating width × height bytes, since this
            // is the size the buffer and the hash actually use.
            ChatImageHashCore.checkSize(width, height);
            byte[] gray = new byte[width * height];
            int[] row = new int[width];
            for (int y = 0; y < height; ++y) {
                checkDeadline(deadline);
                // Rows are read one at a time so only one int row is held beside the gray buffer,
                // and the deadline is checked per row.
                bitmap.getPixels(row, 0, width, 0, y, width, 1);
                for (int x = 0; x < width; ++x) gray[y * width + x] = (byte) ChatImageHashCore.gray(row[x]);
            }
            String result = ChatImageHashCore.hash(gray, width, height, orientation);
            checkDeadline(deadline);
            return result;
        } finally {
            bitmap.recycle();
        }
    }
}
