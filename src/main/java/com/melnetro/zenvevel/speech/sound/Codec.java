/*
 * The recorder calls start, then onPcmFeed for each PCM block, then stop; all three are
 * synchronized on the object, so feeding and stopping never touch the encoder at once. Each feed
 * queues one input buffer and then drains whatever output is ready without waiting, while stop
 * queues an end-of-stream marker and drains until the encoder returns it. A null mEncoder stands
 * for both not started and no encoder, and every entry point checks it first.
 */
package com.melnetro.zenvevel.speech.sound;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.melnetro.zenvevel.utils.LogUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Encodes the recorder's 8 kHz PCM into AMR-NB (12.2 kbit/s) frames with the platform encoder
 * and hands each encoded frame to the AMR consumer (the filer). When the device has no AMR-NB
 * encoder, frames are dropped and the recording stays empty.
 */
public class Codec implements Supporter.PcmConsumer, Supporter.OnOffSwitcher {

    private static final String TAG = "Codec";
    private static final long TIMEOUT_US = 10_000;

    private Supporter.AmrConsumer mAmrConsumer;
    private MediaCodec mEncoder;
    private long mPresentationUs;

    public void setAmrConsumer(Supporter.AmrConsumer consumer) {
        mAmrConsumer = consumer;
    }

    @Override
    public synchronized void start() {
        // A repeated start keeps the running encoder and its timestamp.
        if (mEncoder != null) return;
        try {
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AMR_NB, SoundMan.SAMPLE_RATE, 1);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 12200);
            mEncoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AMR_NB);
            mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mEncoder.start();
            mPresentationUs = 0;
        } catch (Exception e) {
            LogUtils.e(TAG, "no AMR-NB encoder: " + e.getMessage());
            // Leaves mEncoder null, so later feeds and stop do nothing.
            release();
        }
    }

    @Override
    public synchronized void onPcmFeed(short[] pcm, int size) {
        if (mEncoder == null || size <= 0) return;
        try {
            // Waits up to 10 ms for a free input buffer; if none comes, this block is dropped, but
            // ready output is still drained.
            int index = mEncoder.dequeueInputBuffer(TIMEOUT_US);
            if (index >= 0) {
                ByteBuffer input = mEncoder.getInputBuffer(index);
                if (input != null) {
                    input.clear();
                    // Samples go in as little-endian 16-bit values, so size shorts take size × 2
                    // bytes.
                    input.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(pcm, 0, size);
                    mEncoder.queueInputBuffer(index, 0, size * 2, mPresentationUs, 0);
                    // The timestamp advances by the block's duration, for example 160 samples at
                    // 8000 Hz add 20,000 µs.
                    mPresentationUs += size * 1_000_000L / SoundMan.SAMPLE_RATE;
                }
            }
            drain(false);
        } catch (IllegalStateException e) {
            LogUtils.e(TAG, "encode failed: " + e.getMessage());
        }
    }

    private void drain(boolean endOfStream) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            int index = mEncoder.dequeueOutputBuffer(info, endOfStream ? TIMEOUT_US : 0);
            if (index < 0) {
                // While feeding, any negative index ends the drain at once; at end of stream only
                // a timeout ends it, and format or buffer change notices are skipped.
                if (!endOfStream || index == MediaCodec.INFO_TRY_AGAIN_LATER) return;
                continue;
            }
            ByteBuffer output = mEncoder.getOutputBuffer(index);
            // Codec-config buffers carry no audio frame and are not passed on.
            if (output != null && info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                byte[] frame = new byte[info.size];
                output.position(info.offset);
                output.get(frame);
                if (mAmrConsumer != null) mAmrConsumer.onAmrFeed(frame, frame.length);
            }
            mEncoder.releaseOutputBuffer(index, false);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return;
        }
    }

    /**
     * Flushes the frames still inside the encoder to the consumer, then releases it.
     */
    @Override
    public synchronized void stop(boolean isSave) {
        if (mEncoder == null) return;
        try {
            int index = mEncoder.dequeueInputBuffer(TIMEOUT_US);
            if (index >= 0) {
                mEncoder.queueInputBuffer(index, 0, 0, mPresentationUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                drain(true);
            }
        } catch (IllegalStateException e) {
            LogUtils.e(TAG, "flush failed: " + e.getMessage());
        }
        release();
    }

    private void release() {
        if (mEncoder != null) {
            try {
                mEncoder.stop();
            } catch (IllegalStateException ignored) {
            }
            mEncoder.release();
            mEncoder = null;
        }
    }
}
