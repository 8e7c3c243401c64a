package com.melnetro.zenvevel.speech.base;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Common state of the speech recognizers: the listener, the id of the running recognition, the
 * final results collected so far and whether the engine can be used at all. Subclasses feed
 * audio to their engine and report through mOnSpeechRecognitionListener.
 */
public abstract class BaseSpeechRecognition {

    protected final String TAG = getClass().getSimpleName();

    /** PCM sample rate of the audio the app records, in Hz. */
    protected int sampleRate = Constant.SAMPLE_RATE;
    protected long recognizeId;
    protected boolean available = true;
    protected final List<String> recognitions = new ArrayList<>();
    protected OnSpeechRecognitionListener mOnSpeechRecognitionListener;

    public void setOnSpeechRecognitionListener(OnSpeechRecognitionListener listener) {
        mOnSpeechRecognitionListener = listener;
    }

    /**
     * Starts recognizing audio given through inputStream; false when the engine is not ready.
     */
    public abstract boolean startRecognizeStream(long recognizeId, String language);

    public abstract void stopRecognizeStream(long recognizeId);

    public abstract void inputStream(byte[] buffer, int length);

    public abstract void loopInputPcmStreamInSubThread(long recognizeId, String language, FileInputStream pcmStream);

    /**
     * Recognizes a whole PCM file; the result comes through the listener.
     */
    public abstract void recognizeFile(long recognizeId, String language, String file);

    /**
     * Joins the final results of one recognition into its text.
     */
    public abstract String createFinalRecognition(List<String> recognitions);

    protected void addRecognition(String text) {
        if (text != null) recognitions.add(text);
    }

    protected String getFinalRecognition() {
        return createFinalRecognition(recognitions);
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * Releases the engine; the object is not used afterwards.
     */
    public void destroy() {
    }
}
