/*
 * Computes a lowercase hex MD5 of a local file on the io scheduler. Non-fatal failures do not
 * surface as errors; they produce a Result whose value is null. That happens when the path is null
 * or not a regular file, when reading fails, or when the size or modification time differs after
 * reading. Disposing stops the read loop and closes the stream, and nothing is emitted after
 * disposal.
 */
package com.melnetro.zenvevel.utils;

import io.reactivex.Single;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

/** MD5 of a local video on the io scheduler; the value is null if the file is missing, unreadable or changes while hashing. */
public final class ChatVideoHash {

    private ChatVideoHash() { }

    public static Single<Result> get(String finalLocalPath) {
        return Single.<Result>create(emitter -> {
            String hash = null;
            try {
                if (finalLocalPath == null) throw new IOException("Missing local video");
                File file = new File(finalLocalPath);
                if (!file.isFile()) throw new IOException("Missing local video");

                // Length and modification time are captured before reading and compared
                // afterwards, together with the byte count. A file written to during hashing
                // therefore yields null instead of a hash of mixed content.
                long expectedLength = file.length();
                long expectedModified = file.lastModified();
                MessageDigest digest = MessageDigest.getInstance("MD5");
                long actualLength = 0;
                try (FileInputStream stream = new FileInputStream(file)) {
                    // Closing the stream on dispose unblocks a pending read, which then throws and
                    // is caught below.
                    emitter.setCancellable(stream::close);
                    byte[] buffer = new byte[8192];
                    while (!emitter.isDisposed()) {
                        int read = stream.read(buffer);
                        if (read == -1) break;
                        digest.update(buffer, 0, read);
                        actualLength += read;
                    }
                }
                // Disposed mid-read: leave without emitting.
                if (emitter.isDisposed()) return;
                if (actualLength != expectedLength || !file.isFile()
                        || file.length() != expectedLength
                        || file.lastModified() != expectedModified) {
                    throw new IOException("Video changed while hashing");
                }

                char[] hexadecimal = "0123456789abcdef".toCharArray();
                StringBuilder hex = new StringBuilder(32);
                // Each byte becomes two hex digits, high nibble first. For example, 0xA5 gives b =
                // 165 and then the digits a and 5. The 16 digest bytes make 32 characters.
                for (byte value : digest.digest()) {
                    int b = value & 0xFF;
                    hex.append(hexadecimal[b >>> 4]).append(hexadecimal[b & 0x0F]);
                }
                hash = hex.toString();
            } catch (Throwable error) {
                // Fatal JVM errors are rethrown; every other failure leaves hash null.
                Exceptions.throwIfFatal(error);
            }
            if (!emitter.isDisposed()) emitter.onSuccess(new Result(hash));
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Wrapping the hash lets a missing value be emitted, since a Single cannot emit null.
     */
    public static final class Result {
        public final String value;

        private Result(String value) { this.value = value; }
    }
}
