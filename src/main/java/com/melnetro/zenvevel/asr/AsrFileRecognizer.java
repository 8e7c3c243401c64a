package com.melnetro.zenvevel.asr;

import com.melnetro.zenvevel.manager.BaiduAsrManager;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Recognizes a whole 8 kHz PCM recording in one request through BaiduAsrManager. The stream is
 * read completely and closed before the request goes out.
 */
public class AsrFileRecognizer {

    public interface AsrResultListener {
        void onStart();

        void onResult(String result);

        void onError();
    }

    private static final AsrFileRecognizer INSTANCE = new AsrFileRecognizer();

    private AsrFileRecognizer() {
    }

    public static AsrFileRecognizer getInstance() {
        return INSTANCE;
    }

    /**
     * pid picks the language model (1537 Mandarin, 1737 English). The listener hears onStart,
     * then onResult or onError.
     */
    public void recognize(FileInputStream pcmStream, int pid, AsrResultListener listener) {
        try {
            BaiduAsrManager.getSharedInstance().startAsr(pcmStream, pid, new BaiduAsrManager.onAsrLisener() {
                @Override
                public void onStart() {
                    if (listener != null) listener.onStart();
                }

                @Override
                public void onResult(String result) {
                    if (listener != null) listener.onResult(result);
                }

                @Override
                public void onError() {
                    if (listener != null) listener.onError();
                }
            });
        } finally {
            try {
                pcmStream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
