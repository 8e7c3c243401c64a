/*
 * Holds the slicing interval and the callback interfaces that link the recording stages, from PCM
 * to AMR to saved files, plus a start and stop switch.
 */
package com.melnetro.zenvevel.speech.sound;

import java.io.File;

/**
 * 一堆接口和静态变量
 *
 */

public class Supporter {
    /**
     * 每隔几秒钟切片
     */
    public static final int SLICE_SECOND = 60;

    public interface PcmConsumer {
        void onPcmFeed(short[] pcm, int size);
    }

    public interface AmrConsumer {
        void onAmrFeed(byte[] amr, int size);
    }

    public interface FileConsumer {
        void onFileFeed(File amr);
    }

    public interface OnOffSwitcher {
        void start();

        void stop(boolean isSave);
    }


}
