/*
 * Turns recognition requests into speech service calls, in two modes. In stream mode,
 * startRecognizeStream, inputStream and stopRecognizeStream pass audio straight to the bound
 * SpeechService. In file mode, recognizeFile reads raw PCM in 320-byte frames, groups the frames
 * into voiced segments by amplitude, and hands one segment at a time to the service. Each final
 * result from the listener stores the text and sends the next segment, and an empty queue reports
 * the combined text as success. The service reference arrives asynchronously after binding, so
 * every call checks it for null first.
 */
package com.melnetro.zenvevel.speech.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.melnetro.zenvevel.speech.google.GoogleServiceChecker;
import com.melnetro.zenvevel.speech.google.SpeechService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.log.Logger;

public class GoogleSpeechRecognition extends BaseSpeechRecognition {

    private Context mContext;

    private boolean mBound;

    /**
     * Availability starts from the checker's static flag as it stands at construction, so that
     * check must have finished first. If the flag is true, the service is bound, and a failed bind
     * clears availability; mBound records the bind so destroy unbinds only once.
     */
    public GoogleSpeechRecognition(Context context) {
        this.available = GoogleServiceChecker.available;
        if (available) {
            mContext = context;
            available = context.bindService(new Intent(context, SpeechService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
            mBound = available;
        }
    }

    private SpeechService mSpeechService;

    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            // Runs some time after bindService, not inside the constructor, so until then
            // mSpeechService is null: startRecognizeStream returns false and the other calls do
            // nothing.
            mSpeechService = SpeechService.from(binder);
            mSpeechService.addListener(mSpeechServiceListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mSpeechService = null;
        }

    };

    /**
     * Every result goes to the listener, and a final one is also stored and drives the file-mode
     * loop by sending the next queued segment. With no listener set, nothing is stored and the
     * loop does not advance.
     */
    private final SpeechService.Listener mSpeechServiceListener =
            (text, isFinal) -> {
                Logger.info(TAG, "Google speech to text: " + text);
                if (mOnSpeechRecognitionListener != null) {
                    mOnSpeechRecognitionListener.onRecognizeOutput(recognizeId, text, isFinal);
                    if (isFinal) {
                        addRecognition(text);
                        loopNextFrameArray();
                    }
                }
            };


    @Override
    public boolean startRecognizeStream(long recognizeId, String language) {
        // The id is stored before the null check, so later callbacks carry it even when false is
        // returned.
        this.recognizeId = recognizeId;
        if (mSpeechService != null) {
            mSpeechService.startRecognizing(sampleRate, language);
            return true;
        }
        return false;
    }

    @Override
    public void stopRecognizeStream(long recognizeId) {
        if (mSpeechService != null) {
            mSpeechService.finishRecognizing();
        }
    }

    @Override
    public void inputStream(byte[] buffer, int length) {
        if (mSpeechService != null) {
            mSpeechService.recognize(buffer, length);
        }
    }

    @Override
    public void loopInputPcmStreamInSubThread(long recognizeId, String language, FileInputStream pcmStream) {
    }

    @Override
    public String createFinalRecognition(List<String> recognitions) {
        // Each result is followed by a period: ["hi", "there"] gives "hi.there.", and a null or
        // empty list gives an empty string.
        String output = "";
        if (recognitions != null) {
            for (int i = 0; i < recognitions.size(); i++) {
                output += recognitions.get(i) + ".";
            }
        }
        return output;
    }

    @Override
    public void destroy() {
        // The listener is removed before the reference is dropped, so a service that outlives this
        // object stops calling back into it.
        if (mSpeechService != null) {
            mSpeechService.removeListener(mSpeechServiceListener);
            mSpeechService = null;
        }
        if (mBound) {
            mBound = false;
            mContext.unbindService(mServiceConnection);
        }
    }

    @Override
    public boolean isAvailable() {
        // All three must hold: the checker and bind flag, a connected service, and the service's
        // own availability.
        return super.isAvailable() && mSpeechService != null && mSpeechService.isAvailable();
    }


    /**
     * Queue of voiced segments, each a list of frames in file order; splitPcmFile fills it and
     * loopNextFrameArray takes from the front.
     */
    private List<List<byte[]>> mInputStreamList;
    // 判断是否是声音帧的振幅阈值
    private static final long AMPLITUDE_THRESHOLD = 1000;
    // 最长长，超过这个时间说话就直接识别，
    private static final long MAX_SPEECH_FRAME_COUNT = 3000L;
    // 超过100帧没有声音，就生成新的数组
    private static final long SPEECH_TIMEOUT_FRAME_COUNT = 100L;
    // 记录当前帧数，用作时间轴使用
    private long mVoiceFrameCount;
    // 记录上次的声音帧，以确定录音终点
    private long mLastVoiceHeardCount = Long.MAX_VALUE;

    private String language;

    @Override
    public void recognizeFile(long recognizeId, String language, String file) {
        Logger.e(TAG, "Google 语音识别开始 ------------------------------- *");
        this.recognizeId = recognizeId;
        // Results of an earlier run are cleared so the final text covers this file only.
        if (recognitions != null) {
            recognitions.clear();
        }
        this.language = language;
        FileInputStream pcmStream = null;
        try {
            File f = new File(file);
            pcmStream = new FileInputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // If the file could not be opened, failure is reported with code -1 and no segment is
        // sent.
        if (pcmStream != null) {
            splitPcmFile(pcmStream);
            loopNextFrameArray();
        } else {
            if (mOnSpeechRecognitionListener != null) {
                mOnSpeechRecognitionListener.onRecognizeFailed(recognizeId, -1);
            }
        }
    }

    private void loopNextFrameArray() {
        // 语音数组空了，最终识别结束
        if (mInputStreamList == null || mInputStreamList.isEmpty()) {
            // Resetting here means a later file starts with no open segment.
            mLastVoiceHeardCount = Long.MAX_VALUE;
            if (mOnSpeechRecognitionListener != null) {
                String finalRecognition = getFinalRecognition();
                Log.e(TAG, "Google 语音识别结束 ------------------:" + finalRecognition);
                mOnSpeechRecognitionListener.onRecognizeSucceed(recognizeId, finalRecognition);
            }
            return;
        }

        byte[] byteArr = new byte[0];
        // The segment's frames are joined in order into one array; for example, frames of 320, 320
        // and 200 bytes give 840 bytes.
        List<byte[]> byteList = mInputStreamList.remove(0);
        // 从byte数组列表合并为字节数组
        for (int i = 0; i < byteList.size(); i++) {
            byte[] tmpbyte = byteList.get(i);
            byte[] merged = new byte[byteArr.length + tmpbyte.length];
            System.arraycopy(byteArr, 0, merged, 0, byteArr.length);
            System.arraycopy(tmpbyte, 0, merged, byteArr.length, tmpbyte.length);
            byteArr = merged;
        }
        ByteArrayInputStream inputStream = new ByteArrayInputStream(byteArr);
        if (mSpeechService != null) {
            mSpeechService.recognizeInputStream(inputStream, language, sampleRate);
            Log.e(TAG, "Google 语音识别开始 ------mSpeechService != null");
        } else {
            if (mOnSpeechRecognitionListener != null) {
                mOnSpeechRecognitionListener.onRecognizeFailed(recognizeId, -1);
            }
            Log.e(TAG, "Google 语音识别结束 ------mSpeechService == null");
        }
    }

    /**
     * 拆分pcm文件成多个320字节的帧
     */
    private void splitPcmFile(FileInputStream pcmStream) {
        // A new queue replaces any segments left from an earlier file.
        mInputStreamList = new ArrayList<>();
        try {
            byte[] buffer = new byte[320];
            //每次读取320字节的数据
            int read;
            while ((read = pcmStream.read(buffer)) > 0) {
                // The copy is needed because the read buffer is reused while frames stay stored in
                // the queue; the last read may be shorter than 320 bytes.
                byte[] tempBuffer = new byte[read];
                System.arraycopy(buffer, 0, tempBuffer, 0, read);
                parsePcmData(tempBuffer, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                pcmStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void parsePcmData(byte[] buffer, int pointNum) {
        mVoiceFrameCount++;
        // 声音桢
        if (isHearingVoice(buffer, pointNum)) {
            // 判断是否听到过声音
            if (mLastVoiceHeardCount == Long.MAX_VALUE) {
                // The count restarts at the first voiced frame of a segment, so both the
                // 3000-frame cap and the silence gap are measured from there.
                mVoiceFrameCount = 0L;
                // 上次的声音帧为最大值，说明本段录音第一次声音帧
                initNewArr();
            }
            addDataToArr(buffer);
            mLastVoiceHeardCount = mVoiceFrameCount;
            // 语音时间过长，超过3000帧就直接识别
            if (mVoiceFrameCount > MAX_SPEECH_FRAME_COUNT) {
                // Closing the segment here means silent frames after it are dropped and the next
                // voiced frame starts a new list.
                mLastVoiceHeardCount = Long.MAX_VALUE;
            }
        } else {
            // 如果上一个桢是声音帧
            if (mLastVoiceHeardCount != Long.MAX_VALUE) {
                // Trailing silence is kept in the open segment. Example: last voiced frame at
                // count 50; the frame at count 151 is still added, then 151 - 50 = 101 > 100
                // closes the segment.
                addDataToArr(buffer);
                // 如果100帧也没有说话就立刻识别
                if (mVoiceFrameCount - mLastVoiceHeardCount > SPEECH_TIMEOUT_FRAME_COUNT) {
                    mLastVoiceHeardCount = Long.MAX_VALUE;
                }
            }
        }
    }

    private void initNewArr() {
        List<byte[]> byteList = new ArrayList<>();
        if (mInputStreamList == null) {
            mInputStreamList = new ArrayList<>();
        }
        mInputStreamList.add(byteList);
    }

    /**
     * 将未识别的byte数组加入到未识别合集中
     *
     * @param byteRecord 语音数据
     */
    private void addDataToArr(byte[] byteRecord) {
        // Frames that arrive before any segment exists are dropped.
        if (mInputStreamList == null || mInputStreamList.isEmpty()) {
            return;
        }
        List<byte[]> byteArray = mInputStreamList.get(mInputStreamList.size() - 1);
        byteArray.add(byteRecord);
    }

    /**
     * 判断是否是声音，本质是判断是否超过噪音阈值
     */
    private boolean isHearingVoice(byte[] data, int pointNum) {
        long value;
        // Bytes are read in pairs, so an odd trailing byte is skipped. Example: data[i+1]=4,
        // data[i]=0 gives (4<<8)+0 = 1024 > 1000, which counts as voice; data[i+1]=3, data[i]=-100
        // gives 768+100 = 868, which does not.
        for (int i = 0; i < pointNum - 1; i += 2) {
            int minBit = data[i + 1];
            if (minBit < 0) {
                // 首位代表正负，0为正，1为负，需要去掉进行移位
                minBit *= -1;
            }
            int higeBit = data[i];
            // data[i + 1] 左移8位 + data[i]
            value = (minBit << 8) + Math.abs(higeBit);
            // One pair over the threshold is enough to mark the whole frame as voice.
            if (value > AMPLITUDE_THRESHOLD) {
                return true;
            }
        }
        return false;
    }
}
