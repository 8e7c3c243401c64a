/*
 * Recorder's start() launches one recorder thread running record(), and stop() clears mRunning and
 * waits briefly for that thread to end. mRunning is the only handshake between the caller's thread
 * and the recorder thread. record() opens the microphone and reads into one reused buffer until
 * the flag drops. Each frame goes first to the consumer, then to the feedback, then to sSubject,
 * all on the recorder thread. The microphone is stopped and released on the way out, whether the
 * loop ends normally or by an exception.
 */
package com.melnetro.zenvevel.speech.sound;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import io.reactivex.subjects.PublishSubject;

/**
 * Records 8 kHz 16-bit mono PCM from the microphone on its own thread, in 20 ms frames (160
 * samples). Each frame goes to the PCM consumer (the codec) and, when set, as little-endian bytes
 * to the feedback; its loudness in dB is published on getsSubject(). The caller holds the
 * RECORD_AUDIO permission.
 */
public class Recorder implements Supporter.OnOffSwitcher {

    public interface PcmFeedback {
        void onPcmFeedback(byte[] data, int len);
    }

    /**
     * One fiftieth of a second of samples; at an 8000 Hz rate this is 8000 / 50 = 160 samples, or
     * 320 bytes of 16-bit audio.
     */
    private static final int FRAME_SAMPLES = SoundMan.SAMPLE_RATE / 50;

    private final PublishSubject<Double> sSubject = PublishSubject.create();
    private Supporter.PcmConsumer mPcmConsumer;
    /**
     * Volatile because it is set from the caller's thread and read once per frame on the recorder
     * thread.
     */
    private volatile PcmFeedback mFeedback;
    private volatile boolean mRunning;
    private Thread mThread;

    public void setPcmConsumer(Supporter.PcmConsumer consumer) {
        mPcmConsumer = consumer;
    }

    public void setFeedback(PcmFeedback feedback) {
        mFeedback = feedback;
    }

    /**
     * Loudness of each recorded frame in dB (20·log10 of the RMS amplitude).
     */
    public PublishSubject<Double> getsSubject() {
        return sSubject;
    }

    @Override
    public synchronized void start() {
        // A second start() while recording does nothing, so there is only ever one recorder
        // thread; synchronized keeps start and stop from interleaving.
        if (mRunning) return;
        mRunning = true;
        mThread = new Thread(this::record, "SoundRecorder");
        mThread.start();
    }

    @Override
    public synchronized void stop(boolean isSave) {
        // The flag is cleared before the join, so the loop leaves after its current read. The join
        // waits at most 500 ms, so the thread may still be releasing the microphone after stop()
        // returns.
        mRunning = false;
        if (mThread != null) {
            try {
                mThread.join(500);
            } catch (InterruptedException e) {
                // The interrupt status is restored so the calling thread can still see that it was
                // interrupted.
                Thread.currentThread().interrupt();
            }
            mThread = null;
        }
    }

    @SuppressLint("MissingPermission")
    private void record() {
        // getMinBufferSize returns a byte count, or a negative code on error. Math.max then picks
        // FRAME_SAMPLES * 4 = 640 bytes, which is room for two frames.
        int minBuffer = AudioRecord.getMinBufferSize(SoundMan.SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SoundMan.SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, FRAME_SAMPLES * 4));
        } catch (RuntimeException e) {
            // The flag is reset so that a later start() is not blocked by a recording that never
            // began.
            mRunning = false;
            return;
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            mRunning = false;
            return;
        }
        short[] frame = new short[FRAME_SAMPLES];
        try {
            audioRecord.startRecording();
            while (mRunning) {
                int read = audioRecord.read(frame, 0, FRAME_SAMPLES);
                if (read <= 0) continue;
                // The buffer is overwritten by the next read, so the consumer gets its own copy of
                // the samples.
                if (mPcmConsumer != null) mPcmConsumer.onPcmFeed(frame.clone(), read);
                // The volatile field is read once, so setFeedback(null) from another thread cannot
                // clear it between the null check and the call.
                PcmFeedback feedback = mFeedback;
                if (feedback != null) {
                    // Two bytes per sample; a full read of 160 samples gives 320 bytes.
                    byte[] bytes = new byte[read * 2];
                    // Only the first read samples are copied, each written low byte first.
                    ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(frame, 0, read);
                    feedback.onPcmFeedback(bytes, bytes.length);
                }
                // Subscribers receive this on the recorder thread unless they move it themselves.
                sSubject.onNext(decibel(frame, read));
            }
        } finally {
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
            }
            audioRecord.release();
        }
    }

    /**
     * Worked example: a frame with every sample at ±1000 has an RMS of 1000 and gives
     * 20·log10(1000) = 60 dB. Math.max(size, 1) avoids dividing by zero. A silent frame gives 0
     * rather than negative infinity.
     */
    private static double decibel(short[] frame, int size) {
        double sum = 0;
        for (int i = 0; i < size; i++) sum += frame[i] * (double) frame[i];
        double rms = Math.sqrt(sum / Math.max(size, 1));
        return rms <= 0 ? 0 : 20 * Math.log10(rms);
    }
}
