/*
 * Holds shared speech settings: two timeouts in milliseconds and the 8000 Hz sample rate, as
 * compile-time constants.
 */
package com.melnetro.zenvevel.speech.base;

public class Constant {
    /**
     * 第三方引擎返回的识别结果超时时间
     */
    public static final long XUNFEI_TIMEOUT_MILLIS = 9 * 1000;
    /**
     * 语音结束1秒后停止录制
     */
    public static final long SPEECH_TIMEOUT_MILLIS = 1000;

    /**
     * 采样率 8000HZ
     */
    public static final int SAMPLE_RATE = 8000;
}
