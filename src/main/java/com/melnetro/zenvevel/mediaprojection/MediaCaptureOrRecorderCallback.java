package com.melnetro.zenvevel.mediaprojection;

import java.io.Serializable;

/**
 * Every callback has an empty body, so subclasses override only the events they handle. Because
 * the class is Serializable, subclass fields must be serializable too.
 */
public abstract class MediaCaptureOrRecorderCallback implements Serializable {

    public void onSuccess(final boolean isCapture, String finalUri) {

    }

    public void onFailure(final boolean isCapture,int errorCode, final String errorMessage) {

    }

    /**
     * 回调给外部录屏时长
     * @param sumMs 总毫秒数
     * @param day 天
     * @param hour 小时
     * @param minute 分钟
     * @param second 秒
     */
    public void onRecorderTimeTrack(long sumMs,
                                    int day,int hour,int minute,int second){

    }
}
