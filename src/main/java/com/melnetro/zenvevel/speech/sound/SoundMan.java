/*
 * Records audio through a chain built on the first start: the recorder passes PCM to the codec,
 * the codec passes AMR to the filer, and the filer passes finished files to the uploader. When a
 * file is saved, the filer calls back here, and this class reports its path and length to the
 * listener. While recording runs, a handler starts a new slice every SLICE_SECOND seconds. If
 * recognition was enabled before start, each PCM buffer is also checked for loudness, and the
 * listener gets utterance start, data and end events.
 */
package com.melnetro.zenvevel.speech.sound;

import android.os.Handler;
import android.util.Log;

import io.kvh.media.amr.AmrDecoder;
import io.reactivex.subjects.PublishSubject;

/**
 * 录音管理，这里只是录音，录音权限需要业务代码处理好
 */

public class SoundMan implements Supporter.OnOffSwitcher, Filer.OnFilerListener {
    public static final int SAMPLE_RATE = 8000;
    private static final String TAG = "SoundMan";
    private static final boolean DEBUG = true;
    private Recorder recorder;// PCM
    private Codec codec;// Amr
    private Filer filer;// 文件切割、保存
    private Uploader uploader;// 上传
    /**
     * Made on the constructing thread, so slice callbacks run on that thread's looper. stop sets
     * it to null and start makes a new one.
     */
    private Handler handler = new Handler();
    private boolean isRunning;
    private boolean initialized;
    /**
     * Native decoder handle from AmrDecoder.init. Zero means none is held, and onDestroy relies on
     * that.
     */
    private long decoderState;
    private boolean recognize;
    private long startTime;
    /**
     * 用户多长时间没有说话了
     */
    public static final long SPEECH_TIMEOUT_MILLIS = 1000;
    /**
     * Maximum allowed record duration
     */
    private static final long MAX_SPEECH_LENGTH_MILLIS = 60 * 1000;
    private static final long AMPLITUDE_THRESHOLD = 1000;
    private OnRecordListener mOnRecordListener;
    private long mVoiceStartedMillis;
    /**
     * Long.MAX_VALUE marks that no utterance is open; any other value is when voice was last
     * heard.
     */
    private long mLastVoiceHeardMillis;
    private long recordTime;

    public SoundMan(OnRecordListener listener) {
        mOnRecordListener = listener;
    }

    /**
     * 切割Runnable
     */
    Runnable sliceRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposts itself, so slicing repeats every SLICE_SECOND seconds until the handler's
            // callbacks are removed.
            filer.nextSlice();
            handler.postDelayed(sliceRunnable, Supporter.SLICE_SECOND * 1000);
        }
    };

    /**
     * Builds the chain only on the first call, and attaches voice feedback only if
     * setRecognition(true) came first. A call made while already running does nothing.
     */
    public void start(boolean shouldSlice) {
        logI("try to startFormMatch");
        if (isRunning) {
            logI("already started");
            return;
        }
        if (!initialized) {
            logI("try init");
            init();
            initialized = true;
            logI("init succeed");
        }
        isRunning = true;
        startTime = System.currentTimeMillis();
        // Resets voice tracking so the first loud buffer opens a new utterance.
        mLastVoiceHeardMillis = Long.MAX_VALUE;
        recorder.setFeedback(recognize ? mFeedback : null);
        recorder.start();
        codec.start();
        filer.start();
        uploader.start();
        logI("startFormMatch succeed");
        if (shouldSlice) {
            // stop() releases the handler, so a restart needs a new one
            if (handler == null) {
                handler = new Handler();
            }
            // Drops any pending slice so the interval counts from this start.
            handler.removeCallbacksAndMessages(null);
            // 每次调用重新开始计算
            handler.postDelayed(sliceRunnable, Supporter.SLICE_SECOND * 1000);
        }
    }

    @Override
    public void start() {
        start(true);
    }

    @Override
    public void stop(boolean isSaveFile) {
        if (!isRunning) {
            return;
        }
        isRunning = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
        // Closes an open utterance with onVoiceEnd before the recorder stops feeding data.
        dismiss();
        // Whole seconds, set before filer.stop so onFileSaved can report it: 95,400 ms gives 95.
        recordTime = (System.currentTimeMillis() - startTime) / 1000;
        recorder.stop(true);
        codec.stop(true);
        filer.stop(isSaveFile);
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * Read only in start, so a change takes effect at the next start.
     */
    public void setRecognition(boolean recognize) {
        this.recognize = recognize;
    }

    private void init() {
        decoderState = AmrDecoder.init();
        recorder = new Recorder();
        codec = new Codec();
        filer = new Filer();
        uploader = new Uploader();
        recorder.setPcmConsumer(codec);
        codec.setAmrConsumer(filer);
        filer.setFileConsumer(uploader);
        filer.setOnFilerListener(this);
    }

    public PublishSubject<Double> getPublishSubject() {
        return recorder.getsSubject();
    }

    /**
     * 文件保存回调
     */
    @Override
    public void onFileSaved(String filePath) {
        if (mOnRecordListener != null)
            mOnRecordListener.onRecord(filePath, recordTime);
    }


    public void onDestroy() {
        // Frees the native decoder once; zeroing it keeps a later call from exiting it again.
        if (decoderState != 0) {
            AmrDecoder.exit(decoderState);
            decoderState = 0;
        }
        // filer is non-null only after init, so the listener is cleared only if recording was ever
        // started.
        if (filer != null) {
            filer.setOnFilerListener(null);
            mOnRecordListener = null;
        }
    }

    public interface OnRecordListener {

        void onRecord(String path, long seconds);

        void onVoiceStart();

        void onVoice(byte[] data, int size);

        void onVoiceEnd();
    }


    /**
     * Runs per PCM buffer and only while a listener is set. A loud buffer opens an utterance if
     * none is open, and every buffer inside an utterance is forwarded through onVoice.
     */
    private Recorder.PcmFeedback mFeedback = new Recorder.PcmFeedback() {
        @Override
        public void onPcmFeedback(byte[] data, int len) {
            if (mOnRecordListener == null) {
                return;
            }
            final long now = System.currentTimeMillis();
            if (isHearingVoice(data, len)) {
                if (mLastVoiceHeardMillis == Long.MAX_VALUE) {
                    mVoiceStartedMillis = now;
                    mOnRecordListener.onVoiceStart();
                }
                mOnRecordListener.onVoice(data, len);
                mLastVoiceHeardMillis = now;
                // A loud buffer more than 60,000 ms after the utterance began closes it, and the
                // next loud buffer opens a new one.
                if (now - mVoiceStartedMillis > MAX_SPEECH_LENGTH_MILLIS) {
                    mLastVoiceHeardMillis = Long.MAX_VALUE;
                    mOnRecordListener.onVoiceEnd();
                }
            } else if (mLastVoiceHeardMillis != Long.MAX_VALUE) {
                mOnRecordListener.onVoice(data, len);
                // Quiet buffers are still forwarded until the silence passes 1000 ms: voice last
                // heard at 5,000 ms and a quiet buffer at 6,001 ms end the utterance.
                if (now - mLastVoiceHeardMillis > SPEECH_TIMEOUT_MILLIS) {
                    mLastVoiceHeardMillis = Long.MAX_VALUE;
                    mOnRecordListener.onVoiceEnd();
                }
            }
        }
    };

    /**
     * 根据音频流判断是否处于说话阶段
     *
     * @param buffer 音频流
     * @param size   buff长度
     * @return true / false
     */
    private boolean isHearingVoice(byte[] buffer, int size) {
        // Reads two bytes per sample, low then high. Stopping before size - 1 skips a trailing odd
        // byte, and a size of 0 or 1 returns false.
        for (int i = 0; i < size - 1; i += 2) {
            int s = buffer[i + 1];
            if (s < 0) s *= -1;
            s <<= 8;
            // Example: low byte 16 and high byte 4 give 4 × 256 + 16 = 1040, which is above 1000,
            // so the buffer counts as voice.
            s += Math.abs(buffer[i]);
            if (s > AMPLITUDE_THRESHOLD) {
                return true;
            }
        }
        return false;
    }

    public void dismiss() {
        // Sends onVoiceEnd only while an utterance is open, so repeated calls send it at most
        // once.
        if (mLastVoiceHeardMillis != Long.MAX_VALUE) {
            mLastVoiceHeardMillis = Long.MAX_VALUE;
            if (mOnRecordListener != null) {
                mOnRecordListener.onVoiceEnd();
            }
        }
    }


    private void logI(String log) {
        if (DEBUG) {
            Log.i(TAG, log);
        }
    }
}
