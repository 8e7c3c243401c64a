/*
 * start launches one worker thread that owns the decoder, AudioTrack and input stream for its
 * whole run; stop only clears mPlaying and mThread and interrupts, and the worker notices before
 * its next frame, frees everything and reports. The shared mThread field, read under the object's
 * lock, decides which worker is current, so a worker left from an earlier start neither resets
 * state nor notifies.
 */
package com.melnetro.zenvevel.speech.sound;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import com.melnetro.zenvevel.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;

import io.kvh.media.amr.AmrDecoder;

/**
 * Plays an AMR-NB voice file: skips the 6-byte "#!AMR\n" header, decodes the 32-byte frames to
 * 8 kHz PCM and streams it to an AudioTrack on its own thread. The listener hears when playback
 * ended, whether the file ran out or stop() was called.
 */
public class AmrFilePlayer {

    public interface OnPlayerListener {
        void onPlayStopped();
    }

    private static final String TAG = "AmrFilePlayer";

    private final OnPlayerListener mListener;
    /**
     * Volatile because the worker reads it in its loop without the lock while start and stop write
     * it.
     */
    private volatile boolean mPlaying;
    private Thread mThread;

    public AmrFilePlayer(OnPlayerListener listener) {
        mListener = listener;
    }

    /**
     * Starts playing the stream; name identifies it in the log. A second start while playing is
     * ignored.
     */
    public synchronized void start(InputStream inputStream, String name) {
        // A null stream is ignored without any call to the listener.
        if (mPlaying || inputStream == null) return;
        mPlaying = true;
        mThread = new Thread(() -> play(inputStream, name), "AmrFilePlayer");
        mThread.start();
    }

    public synchronized void stop() {
        mPlaying = false;
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
    }

    private void play(InputStream in, String name) {
        // Keeps at least four decoded frames of buffering even when the platform's minimum is
        // smaller.
        int bufferSize = Math.max(AudioTrack.getMinBufferSize(AmrFileDecoder.SAMPLE_RATE,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT), AmrFileDecoder.PCM_FRAME_SIZE * 4);
        AudioTrack track = null;
        // Native decoder handle, created before the try so the finally always frees it.
        long decoder = AmrDecoder.init();
        try {
            track = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build())
                    .setAudioFormat(new AudioFormat.Builder()
                            .setSampleRate(AmrFileDecoder.SAMPLE_RATE)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .build())
                    .setBufferSizeInBytes(bufferSize)
                    .build();
            track.play();
            // Fewer than 6 skipped bytes counts as a missing header and ends playback through the
            // catch.
            if (in.skip(6) < 6) throw new IOException("no AMR header");
            byte[] frame = new byte[AmrFileDecoder.AMR_FRAME_SIZE];
            short[] pcm = new short[AmrFileDecoder.PCM_FRAME_SIZE];
            // Ends at end of file, after stop (mPlaying false or mThread cleared), or once a newer
            // start has replaced this thread.
            while (mPlaying && isCurrent() && readFully(in, frame)) {
                AmrDecoder.decode(decoder, frame, pcm);
                track.write(pcm, 0, pcm.length);
            }
        } catch (IOException | RuntimeException e) {
            LogUtils.e(TAG, "playing " + name + " failed: " + e.getMessage());
        } finally {
            AmrDecoder.exit(decoder);
            if (track != null) {
                try {
                    // stop throws if the track never started playing; that is ignored so release
                    // still runs.
                    track.stop();
                } catch (IllegalStateException ignored) {
                }
                track.release();
            }
            try {
                in.close();
            } catch (IOException ignored) {
            }
            boolean current;
            synchronized (this) {
                // A null mThread means stop cleared it, so this worker still closes the session;
                // another thread there means a new start took over and its state must stay.
                current = mThread == null || mThread == Thread.currentThread();
                if (current) {
                    mPlaying = false;
                    mThread = null;
                }
            }
            // Called on the worker thread, outside the lock.
            if (current && mListener != null) mListener.onPlayStopped();
        }
    }

    private synchronized boolean isCurrent() {
        return mThread == Thread.currentThread();
    }

    private static boolean readFully(InputStream in, byte[] buffer) throws IOException {
        int offset = 0;
        while (offset < buffer.length) {
            int read = in.read(buffer, offset, buffer.length - offset);
            // End of stream before the buffer fills returns false, so a partly read last frame is
            // dropped.
            if (read < 0) return false;
            offset += read;
        }
        return true;
    }
}
