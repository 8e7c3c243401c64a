// Stand-in for the AMR-NB decoder (not served; a native codec): each init hands out a decoder
// state as the real decoder does, but decoding is codec work and is not rebuilt, so every frame
// decodes to silence.
package io.kvh.media.amr;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public class AmrDecoder {

    private static final AtomicLong NEXT_STATE = new AtomicLong(1);

    public static long init() {
        return NEXT_STATE.getAndIncrement();
    }

    public static void decode(long state, byte[] in, short[] out) {
        Arrays.fill(out, (short) 0);
    }

    public static void exit(long state) {
    }
}
