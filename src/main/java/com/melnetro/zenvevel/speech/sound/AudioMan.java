/*
 * Forwards recorded 16-bit PCM chunks to an OnRecordListener, either unchanged or gated by a
 * loudness detector. While recognition is on, isXunfei set sends every chunk straight to onVoice.
 * Otherwise parsePCMDatas raises onVoiceStart on the first loud chunk and forwards chunks until
 * more than 1.5 s pass without a loud one or a loud chunk arrives over 60 s after the start, then
 * raises onVoiceEnd. mLastVoiceHeardMillis equal to Long.MAX_VALUE means no utterance is open.
 */
package com.melnetro.zenvevel.speech.sound;

import java.nio.ByteBuffer;

public class AudioMan {
    private static final String TAG = "AudioMan";

    /**
     * PCM每秒语音帧的采样率
     */
    public static final int SAMPLE_RATE = 16000;

    /**
     * PCM每个语音帧的量化精度
     */
    public static final int BIT = 16;
    /**
     * 60秒强制停止录音
     */
    private static final long MAX_SPEECH_LENGTH_MILLIS = 60 * 1000;

    /**
     * 语音音频幅度阈值判断
     */
    private static final long AMPLITUDE_THRESHOLD = 1500;

    private OnRecordListener mOnRecordListener;
    /**
     * 语音开始时间
     */
    private long mVoiceStartedMillis;
    /**
     * 上一次识别语音的时间(时间戳)
     */
    private long mLastVoiceHeardMillis = Long.MAX_VALUE;

    /**
     * 语音识别超时时间
     */
    public static final long OTHERS_TIMEOUT_MILLIS = 1500;
    /**
     * 语音识别超时时间
     */
    public static final long XUNFEI_TIMEOUT_MILLIS = 9 * 1000;

    /**
     * 使用科大讯飞语音识别结果,还是GG自带识别结果
     */
    private boolean isXunfei;
    public void setXunfei(boolean xunfei) {
        isXunfei = xunfei;
    }
    public interface OnRecordListener {
        void onVoiceStart();
        void onVoice(byte[] pcmData,int size);
        void onVoiceEnd();
    }
    public AudioMan(OnRecordListener listener){
        mOnRecordListener=listener;
    }
    private boolean recognize;
    /**
     * 语音识别是否等待语音输入
     *
     * @param isRecognize 是否开启语音识别
     */
    public void setRecognition(boolean isRecognize) {
        // Turning recognition off ends any open utterance through dismiss; turning it on clears
        // the tracking so the next loud chunk starts a new one.
        recognize = isRecognize;
        if (!isRecognize) {
            dismiss();
        }else {
            startRec();
        }
    }

    public void pcmDatas(ByteBuffer byteBuffer,int count){
        // Passes the buffer's whole backing array from index 0, ignoring its position; a buffer
        // without an accessible array makes array() throw.
        pcmDatas( byteBuffer.array(),count);

    }

    /**
     * 语音数据回调
     *
     * @param data pcm数据
     */
    public void pcmDatas(byte[] data,int size) {
        if (recognize) {
            if (isXunfei) {
                parseDirectDatas(data,size);
            } else {
                parsePCMDatas(data,size);
            }
        }

    }

    /**
     * 直接把语音数据输入指定识别引擎
     */
    private void parseDirectDatas(byte[] pcmData,int size) {
        if (mOnRecordListener!=null) {
            mOnRecordListener.onVoice(pcmData,size);
        }
    }

    /**
     * 对于无结束语音判断的语音识别引擎，需要本地检测语音开始与结束
     */
    private void parsePCMDatas(byte[] pcmData,int size) {
        if (mOnRecordListener==null){
            return;
        }
        long currentMillis = System.currentTimeMillis();
        if (isHearingVoice(pcmData,size)) {
            // Idle state, so this loud chunk opens a new utterance and stamps its start time.
            if (mLastVoiceHeardMillis == Long.MAX_VALUE) {
                mVoiceStartedMillis = currentMillis;
                mOnRecordListener.onVoiceStart();
            }
            mOnRecordListener.onVoice(pcmData, size);
            mLastVoiceHeardMillis = currentMillis;
            // Speech length exceeded the maximum allowed
            if (currentMillis - mVoiceStartedMillis > MAX_SPEECH_LENGTH_MILLIS) {
                mLastVoiceHeardMillis = Long.MAX_VALUE;
                mOnRecordListener.onVoiceEnd();
                return;
            }
        } else if (mLastVoiceHeardMillis != Long.MAX_VALUE) {
            // Quiet chunks inside an utterance are still forwarded, so trailing audio reaches the
            // listener; a last loud chunk at 1000 ms and a quiet one at 2600 ms gives 1600 > 1500
            // and ends the utterance.
            mOnRecordListener.onVoice(pcmData, size);
            // End of speech detected
            if (currentMillis - mLastVoiceHeardMillis > OTHERS_TIMEOUT_MILLIS) {
                mLastVoiceHeardMillis = Long.MAX_VALUE;
                mOnRecordListener.onVoiceEnd();
            }
        }
    }

    private void startRec() {
        mLastVoiceHeardMillis = Long.MAX_VALUE;
    }

    /**
     * Reads little-endian sample pairs and reports voice once a level of |high byte| * 256 + |low
     * byte| exceeds 1500; bytes 0x10, 0x06 give 6*256 + 16 = 1552, which counts. An odd final byte
     * is skipped.
     */
    private boolean isHearingVoice(byte[] buffer,int size) {
        for (int i = 0; i < size - 1; i += 2) {
            // The buffer has LINEAR16 in little endian.
            int s = buffer[i + 1];
            if (s < 0) s *= -1;
            s <<= 8;
            s += Math.abs(buffer[i]);
            if (s > AMPLITUDE_THRESHOLD) {
                return true;
            }
        }
        return false;
    }
    /**
     * Sends onVoiceEnd only while an utterance is open, so repeated calls report it once.
     */
    public void dismiss(){
        if (mLastVoiceHeardMillis != Long.MAX_VALUE) {
            mLastVoiceHeardMillis = Long.MAX_VALUE;
            if (mOnRecordListener!=null) mOnRecordListener.onVoiceEnd();
        }
    }
}
