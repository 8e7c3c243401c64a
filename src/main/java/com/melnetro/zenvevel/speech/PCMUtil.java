/*
 * Builds a playable WAV by writing a header from the fixed format constants and the PCM file's
 * length, then copying the PCM bytes after it unchanged; the little-endian helpers fill the header
 * fields.
 */
package com.melnetro.zenvevel.speech;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Wraps raw PCM recordings into WAV files.
 */
public class PCMUtil {

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNELS = 1;
    private static final int BITS_PER_SAMPLE = 16;

    /**
     * Writes wavFile as the PCM data of pcmFile (16 kHz, 16-bit little-endian, mono) behind a
     * 44-byte RIFF/WAVE header. An existing wavFile is overwritten.
     */
    public static void wrap16kPcmToWav(File pcmFile, File wavFile) throws IOException {
        // The header needs the data size before anything is written, so it is taken from the file
        // length before any byte is copied.
        long dataLength = pcmFile.length();
        try (InputStream in = new BufferedInputStream(new FileInputStream(pcmFile));
             OutputStream out = new BufferedOutputStream(new FileOutputStream(wavFile))) {
            out.write(header(dataLength));
            // Copies in 8 KB chunks; read may return fewer bytes than the buffer holds, so only
            // the bytes read are written.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    private static byte[] header(long dataLength) {
        // For 16000 Hz, mono, 16-bit this is 16000 × 1 × 16 / 8 = 32000 bytes per second, and
        // blockAlign is 2 bytes per sample frame.
        long byteRate = (long) SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8;
        int blockAlign = CHANNELS * BITS_PER_SAMPLE / 8;
        byte[] header = new byte[44];
        writeAscii(header, 0, "RIFF");
        // The RIFF size counts everything after its first 8 bytes: the remaining 36 header bytes
        // plus the data, so 32000 data bytes give 32036.
        writeInt(header, 4, dataLength + 36);
        writeAscii(header, 8, "WAVE");
        writeAscii(header, 12, "fmt ");
        writeInt(header, 16, 16);
        writeShort(header, 20, 1);
        writeShort(header, 22, CHANNELS);
        writeInt(header, 24, SAMPLE_RATE);
        writeInt(header, 28, byteRate);
        writeShort(header, 32, blockAlign);
        writeShort(header, 34, BITS_PER_SAMPLE);
        writeAscii(header, 36, "data");
        writeInt(header, 40, dataLength);
        return header;
    }

    private static void writeAscii(byte[] target, int offset, String text) {
        for (int i = 0; i < text.length(); i++) target[offset + i] = (byte) text.charAt(i);
    }

    /**
     * Writes the low 32 bits, least significant byte first, as WAV fields are stored; any higher
     * bits of value are dropped.
     */
    private static void writeInt(byte[] target, int offset, long value) {
        target[offset] = (byte) (value & 0xff);
        target[offset + 1] = (byte) ((value >> 8) & 0xff);
        target[offset + 2] = (byte) ((value >> 16) & 0xff);
        target[offset + 3] = (byte) ((value >> 24) & 0xff);
    }

    private static void writeShort(byte[] target, int offset, int value) {
        target[offset] = (byte) (value & 0xff);
        target[offset + 1] = (byte) ((value >> 8) & 0xff);
    }
}
