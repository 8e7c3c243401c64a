/*
 * Verifies a PNG's chunk structure before decoding and returns at once for any file without the
 * PNG signature. The first chunk must be type 0x49484452 of length 13, and that type must not
 * appear again. Every chunk's CRC32 must match, at least one 0x49444154 chunk must appear, and a
 * zero-length 0x49454e44 chunk must end the walk. Any breach throws IOException. The caller's
 * Budget runs before each chunk and each buffered read, so a deadline can abort a long file.
 */
package com.melnetro.zenvevel.utils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;

final class ChatImagePngIntegrity {
    interface Budget {
        void check() throws Exception;
    }

    private ChatImagePngIntegrity() {
    }

    static void check(File source, Budget budget) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(source, "r")) {
            budget.check();
            if (file.length() < 8 || file.readLong() != 0x89504e470d0a1a0aL) return;
            byte[] buffer = new byte[8192];
            boolean header = false, data = false;
            long length;
            while (true) {
                // Every chunk needs at least 12 bytes for its length, type and CRC.
                if (file.length() - file.getFilePointer() < 12)
                    throw new IOException("Missing PNG end");
                budget.check();
                length = file.readInt() & 0xffffffffL;
                int type = file.readInt();
                if (length > Integer.MAX_VALUE || length + 4 > file.length() - file.getFilePointer())
                    throw new IOException("Incomplete PNG chunk");
                if (!header && (type != 0x49484452 || length != 13))
                    throw new IOException("Missing PNG header");
                if (header && type == 0x49484452)
                    throw new IOException("Duplicate PNG header");
                CRC32 crc = new CRC32();
                // CRC32.update(int) uses only the low eight bits, so these four calls feed the
                // type bytes most significant first; the checksum covers the type plus the data.
                crc.update(type >>> 24);
                crc.update(type >>> 16);
                crc.update(type >>> 8);
                crc.update(type);
                long remaining = length;
                while (remaining > 0) {
                    budget.check();
                    int size = (int) Math.min(buffer.length, remaining);
                    file.readFully(buffer, 0, size);
                    crc.update(buffer, 0, size);
                    remaining -= size;
                }
                if (crc.getValue() != (file.readInt() & 0xffffffffL))
                    throw new IOException("Invalid PNG checksum");
                header = true;
                if (type == 0x49444154) data = true;
                if (type == 0x49454e44) break;
            }
            if (length != 0 || !data) throw new IOException("Invalid PNG end");
        }
    }
}
