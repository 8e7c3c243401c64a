/*
 * Runs voice-message transcription as a staged pipeline with a separate limit at each stage. A
 * file task waits queued, is decoded by FfmpegAudioPreprocessor one at a time, and is then handed
 * to the listener's onAudioPrepared once its speech source has a free recognition slot. The caller
 * reports the outcome through endRecognizeFileTaskSucceed or endRecognizeFileTaskFailed, and
 * recognised text is translated under its own limit. Every task ends with exactly one
 * onRecognizeSuccess or onRecognizeFailed and is then removed. mInfoList and the slot counters are
 * shared state guarded by the instance lock, and each step that frees capacity restarts the later
 * stages.
 */
package com.melnetro.zenvevel.speech.voicemsg;

import android.text.TextUtils;

import com.melnetro.zenvevel.speech.util.SpeechUtil;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.translate.TranslateModel;
import com.melnetro.zenvevel.utils.LogUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imlib.model.Message;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keep the expensive stages separate:
 * - At most four files are being preprocessed or waiting for recognition at the same time.
 * - Xunfei runs one active recognition, Azure runs up to two.
 * - Translation is throttled independently.
 * <p>
 * Task states: 0 queued, 1 decoding, 2 audio ready, 3 recognizing, 4 text ready,
 * 5 translating, 6 completed, 7 failed, 8 cancelled.
 * Speech sources: 2 Xunfei, 3 Azure.
 */
public class VoiceRecognizeQueue {

    public static final int STATUS_START = 1;
    public static final int STATUS_END = 2;
    public static final int STATUS_DECODING_FILE = 3;
    public static final int STATUS_RECOGNIZING = 4;
    public static final int STATUS_TRANSLATING = 5;

    /**
     * Negative codes passed to onRecognizeFailed, so they cannot be confused with the positive
     * status values above.
     */
    public static final int ERROR_DECODE = -1;
    public static final int ERROR_RECOGNIZE = -2;
    public static final int ERROR_TRANSLATE = -3;
    public static final int ERROR_LANGUAGE = -4;
    public static final int ERROR_QUEUE_FULL = -5;

    /**
     * Caps on total tasks, on tasks in decode states 1 or 2, on concurrent recognitions per
     * source, and on concurrent translations.
     */
    private static final int MAX_TASK_COUNT = 20;
    private static final int MAX_PREPARED_COUNT = 4;
    private static final int MAX_XUNFEI_RECOGNITIONS = 1;
    private static final int MAX_AZURE_RECOGNITIONS = 2;
    private static final int MAX_TRANSLATIONS = 3;

    private static final String TAG = "VoiceRecognizeQueue";
    /**
     * volatile so that the double-checked read in getInstance cannot see a half-built instance.
     */
    private static volatile VoiceRecognizeQueue sInstance;

    public static VoiceRecognizeQueue getInstance() {
        if (sInstance == null) {
            synchronized (VoiceRecognizeQueue.class) {
                if (sInstance == null) {
                    sInstance = new VoiceRecognizeQueue();
                }
            }
        }
        return sInstance;
    }

    private VoiceRecognizeQueue() {
    }

    private TranslateModel mTranslateModel;
    private WeakReference<OnVoiceRecognizeQueueListener> mRecognizeQueueListener;
    /**
     * Ids start from the current time and each new task takes the next value, so an id that goes
     * stale after destroy does not match a later task.
     */
    private final AtomicLong mAutoIncrementId = new AtomicLong(System.currentTimeMillis());
    private final List<VoiceRecognizeInfo> mInfoList = new ArrayList<>();
    private final List<Disposable> mTranslateCallList = new ArrayList<>();
    private final FfmpegAudioPreprocessor mFfmpegAudioPreprocessor = new FfmpegAudioPreprocessor();

    /**
     * -1 means no decode is running, so prepareNextInfo starts at most one FFmpeg job at a time.
     */
    private long mPreparingRecognizeId = -1L;
    private int mActiveXunfeiCount;
    private int mActiveAzureCount;
    private int mActiveTranslateCount;

    /**
     * The listener is held weakly, so a dropped listener makes getListener return null and events
     * are skipped.
     */
    public synchronized void init(OnVoiceRecognizeQueueListener onRecognizeQueueListener) {
        mRecognizeQueueListener = new WeakReference<>(onRecognizeQueueListener);
    }

    /**
     * Cancels the running decode and any pending translations, then marks every task cancelled and
     * deletes its decoded file. A decode or translation callback that arrives later finds no task
     * and does nothing beyond scheduling.
     */
    public synchronized void destroy() {
        mFfmpegAudioPreprocessor.cancel();
        for (Disposable call : mTranslateCallList) {
            if (call != null && !call.isDisposed()) {
                call.dispose();
            }
        }
        mTranslateCallList.clear();

        for (VoiceRecognizeInfo info : mInfoList) {
            // cancelled
            info.setState(8);
            deletePreparedAudio(info);
        }
        mInfoList.clear();
        mPreparingRecognizeId = -1L;
        mActiveXunfeiCount = 0;
        mActiveAzureCount = 0;
        mActiveTranslateCount = 0;
        mRecognizeQueueListener = null;
    }

    /**
     * Registers a task for live listening that skips decoding and waits for an end call with the
     * returned id.
     */
    public synchronized long addRecognizeListenTask() {
        VoiceRecognizeInfo info = new VoiceRecognizeInfo(mAutoIncrementId.incrementAndGet());
        // recognizing: a listen task has no file to decode; it ends, and leaves the queue, through
        // endRecognizeFileTaskSucceed/Failed with the id returned here.
        info.setState(3);
        mInfoList.add(info);
        return info.getRecognizeId();
    }

    /**
     * Rejects a message already in the queue and refuses new work once 20 tasks exist. Otherwise
     * it captures the language pair now, so a later settings change does not alter a queued task.
     */
    public synchronized void addRecognizeFileTask(String amrFilePath, String wavFilePath, Message message) {
        if (isDuplicate(message)) {
            LogUtils.d(TAG, "Ignore duplicate voice-recognition task");
            return;
        }
        if (mInfoList.size() >= MAX_TASK_COUNT) {
            OnVoiceRecognizeQueueListener listener = getListener();
            if (listener != null) {
                // No task was created, so the failure is reported with id -1 and null info.
                listener.onRecognizeFailed(-1, ERROR_QUEUE_FULL, null);
            }
            return;
        }

        String language = TranslateManager.getInstance().getOtherLanguage();
        String country = TranslateManager.getInstance().getOtherCountry();
        int source = SpeechUtil.getSpeechSource(language, country);
        String supportedLanguage = SpeechUtil.getSupportLanguage(source, language, country);
        VoiceRecognizeInfo info = new VoiceRecognizeInfo(mAutoIncrementId.incrementAndGet());
        info.setAmrFilePath(amrFilePath);
        info.setPcmFilePath(wavFilePath);
        info.setMessage(message);
        info.setSource(source);
        info.setSpeechLanguage(supportedLanguage);
        info.setTranslateSource(language);
        info.setTranslateTarget(TranslateManager.getInstance().getSelfLanguage());
        // queued
        info.setState(0);
        mInfoList.add(info);

        // A source of 0 or an empty supported language means no engine can handle the language.
        // The task is added first so that recognizeFailed can find it, report it and remove it.
        if (source != 0 && !TextUtils.isEmpty(supportedLanguage)) {
            prepareNextInfo();
        } else {
            recognizeFailed(info.getRecognizeId(), ERROR_LANGUAGE);
        }
    }

    /**
     * Accepts a result only while the task is recognizing (state 3), so a duplicate or late
     * callback cannot complete it twice.
     */
    public synchronized void endRecognizeFileTaskSucceed(long recognizeId, String recognizeText) {
        VoiceRecognizeInfo info = findRecognizeInfo(recognizeId);
        if (info == null || info.getState() != 3) {
            LogUtils.e(TAG, "Ignore stale recognition success: " + recognizeId);
            return;
        }

        // The slot is freed before the empty-text check so that both outcomes return capacity.
        // dispatchReadyTasks can then hand the freed slot to a waiting task.
        releaseRecognitionSlot(info);
        if (TextUtils.isEmpty(recognizeText)) {
            recognizeFailed(recognizeId, ERROR_RECOGNIZE);
            return;
        }
        info.setRecognition(recognizeText);
        // text ready
        info.setState(4);
        dispatchReadyTasks();
        prepareNextInfo();
        dispatchTranslations();
    }

    public synchronized void endRecognizeFileTaskFailed(long recognizeId, int errorCode) {
        VoiceRecognizeInfo info = findRecognizeInfo(recognizeId);
        if (info == null) {
            LogUtils.e(TAG, "Ignore stale recognition failure: " + recognizeId);
            return;
        }
        // A failure can arrive for a task that is not recognizing. Only state 3 holds a
        // recognition slot and only state 5 holds a translation slot, so releasing in any other
        // state would skew the counts.
        if (info.getState() == 3) {
            releaseRecognitionSlot(info);
        } else if (info.getState() == 5) {
            mActiveTranslateCount = Math.max(0, mActiveTranslateCount - 1);
        }
        // An error code of 0 is reported as ERROR_RECOGNIZE, so listeners always receive a
        // negative code.
        recognizeFailed(recognizeId, errorCode == 0 ? ERROR_RECOGNIZE : errorCode);
        // Called after a freed translation slot so that a waiting text-ready task can start.
        dispatchTranslations();
    }

    /**
     * Starts decoding the oldest queued task, but only when no decode is running and fewer than
     * four tasks are decoding or decoded. For example, three tasks in state 2 plus none decoding
     * allow one more, and four tasks block it.
     */
    private void prepareNextInfo() {
        if (mPreparingRecognizeId >= 0 || countPreparedTasks() >= MAX_PREPARED_COUNT) {
            return;
        }
        VoiceRecognizeInfo target = null;
        for (VoiceRecognizeInfo info : mInfoList) {
            if (info.getState() == 0) {
                target = info;
                break;
            }
        }
        if (target == null) {
            return;
        }

        final long recognizeId = target.getRecognizeId();
        // decoding
        target.setState(1);
        mPreparingRecognizeId = recognizeId;
        // The callbacks capture only the id, not the task, so each result is matched again against
        // the current list.
        mFfmpegAudioPreprocessor.prepare(new File(target.getAmrFilePath()), new File(target.getPcmFilePath()),
                new FfmpegAudioPreprocessor.Callback() {
                    @Override
                    public void onSuccess(File outputFile) {
                        onPrepareSuccess(recognizeId, outputFile);
                    }

                    @Override
                    public void onFailed(int returnCode, String errorMessage) {
                        LogUtils.e(TAG, "FFmpeg prepare failed. code=" + returnCode + " message=" + errorMessage);
                        onPrepareFailed(recognizeId);
                    }

                    @Override
                    public void onCancelled() {
                        onPrepareFailed(recognizeId);
                    }
                });
    }

    /**
     * Synchronized because it is entered from the preprocessor callback rather than from a locked
     * public method.
     */
    private synchronized void onPrepareSuccess(long recognizeId, File outputFile) {
        if (mPreparingRecognizeId == recognizeId) {
            mPreparingRecognizeId = -1L;
        }
        VoiceRecognizeInfo info = findRecognizeInfo(recognizeId);
        // The task was removed or changed state while decoding, so the output file is deleted
        // instead of being leaked.
        if (info == null || info.getState() != 1) {
            outputFile.delete();
            prepareNextInfo();
            return;
        }
        // audio ready
        info.setState(2);
        dispatchReadyTasks();
        prepareNextInfo();
    }

    /**
     * Also reached on cancellation. A task that still exists is failed with ERROR_DECODE, and the
     * next queued task is started either way.
     */
    private synchronized void onPrepareFailed(long recognizeId) {
        if (mPreparingRecognizeId == recognizeId) {
            mPreparingRecognizeId = -1L;
        }
        if (findRecognizeInfo(recognizeId) != null) {
            recognizeFailed(recognizeId, ERROR_DECODE);
        }
        prepareNextInfo();
    }

    /**
     * Iterates over a copy because onAudioPrepared may call an end method at once, which removes
     * tasks from mInfoList through the reentrant lock. For example, with three Azure tasks in
     * state 2 and none active, two move to state 3 and the third waits for a release.
     */
    private void dispatchReadyTasks() {
        OnVoiceRecognizeQueueListener listener = getListener();
        if (listener == null) {
            return;
        }
        for (VoiceRecognizeInfo info : new ArrayList<>(mInfoList)) {
            if (info.getState() != 2 || !hasRecognitionSlot(info)) {
                continue;
            }
            // The slot is taken and the state set before the listener call, so a synchronous end
            // call finds state 3 and a slot to release.
            acquireRecognitionSlot(info);
            // recognizing
            info.setState(3);
            listener.onAudioPrepared(info);
        }
    }

    /**
     * Called with the task already in state 5 and its slot counted. Every path ends in
     * afterTranslate, which releases that slot.
     */
    private void translate(final VoiceRecognizeInfo info, final String originalText) {
        if (mTranslateModel == null) {
            mTranslateModel = new TranslateModel();
        }
        String target = info.getTranslateTarget();
        String source = info.getTranslateSource();
        // When no target is set or the languages match, no request is made and the original text
        // also serves as the translation.
        if (TextUtils.isEmpty(target) || target.equals(source)) {
            afterTranslate(info.getRecognizeId(), originalText, originalText);
            return;
        }

        TranslateManager.getInstance().addTransCharCount(originalText);
        // The listener is built before the Disposable exists, so the call is published through
        // this holder for the callbacks to remove from mTranslateCallList.
        final Disposable[] callHolder = new Disposable[1];
        Disposable call = mTranslateModel.translate(originalText, target, source,
                new TranslateModel.OnTranslateListener() {
                    @Override
                    public void onTranslateSuccess(String translateResult) {
                        removeTranslationCall(callHolder[0]);
                        afterTranslate(info.getRecognizeId(), originalText, translateResult);
                    }

                    @Override
                    public void onTranslateFailed(int errorCode, Throwable throwable) {
                        removeTranslationCall(callHolder[0]);
                        LogUtils.e(TAG, "Translation failed. code=" + errorCode);
                        afterTranslate(info.getRecognizeId(), originalText, null);
                    }
                });
        callHolder[0] = call;
        if (call != null) {
            mTranslateCallList.add(call);
        }
    }

    /**
     * Iterates over a copy because the no-translation path in translate completes the task
     * synchronously and removes it from mInfoList. The limit is checked again on each pass because
     * every start raises the count.
     */
    private void dispatchTranslations() {
        if (mActiveTranslateCount >= MAX_TRANSLATIONS) {
            return;
        }
        for (VoiceRecognizeInfo info : new ArrayList<>(mInfoList)) {
            if (mActiveTranslateCount >= MAX_TRANSLATIONS) {
                return;
            }
            if (info.getState() != 4) {
                continue;
            }
            // translating
            info.setState(5);
            mActiveTranslateCount++;
            translate(info, info.getRecognition());
        }
    }

    private synchronized void removeTranslationCall(Disposable call) {
        mTranslateCallList.remove(call);
    }

    /**
     * Only a task in state 5 is completed, which ignores callbacks after destroy or a failure. A
     * failed translation still completes the task, with a null translation.
     */
    private synchronized void afterTranslate(long recognizeId, String originalText, String translatedText) {
        VoiceRecognizeInfo info = findRecognizeInfo(recognizeId);
        if (info == null || info.getState() != 5) {
            return;
        }
        // Clamped at zero so that an extra release cannot drive the count negative.
        mActiveTranslateCount = Math.max(0, mActiveTranslateCount - 1);
        info.setRecognition(originalText);
        info.setTranslation(translatedText);
        // completed
        info.setState(6);
        OnVoiceRecognizeQueueListener listener = getListener();
        if (listener != null) {
            listener.onRecognizeSuccess(recognizeId, info);
        }
        finishTask(info);
        dispatchTranslations();
    }

    /**
     * Marks the task failed, notifies the listener and removes the task, without touching slots;
     * callers release slots themselves beforehand.
     */
    private void recognizeFailed(long recognizeId, int errorCode) {
        VoiceRecognizeInfo info = findRecognizeInfo(recognizeId);
        if (info == null) {
            return;
        }
        // failed
        info.setState(7);
        OnVoiceRecognizeQueueListener listener = getListener();
        if (listener != null) {
            listener.onRecognizeFailed(recognizeId, errorCode, info);
        }
        finishTask(info);
    }

    /**
     * Each removal can free a decode-cap place or a recognition slot, so both earlier stages are
     * re-run here.
     */
    private void finishTask(VoiceRecognizeInfo info) {
        deletePreparedAudio(info);
        mInfoList.remove(info);
        dispatchReadyTasks();
        prepareNextInfo();
    }

    /**
     * Matches on message id only. A null message is never treated as a duplicate.
     */
    private boolean isDuplicate(Message message) {
        if (message == null) {
            return false;
        }
        for (VoiceRecognizeInfo info : mInfoList) {
            if (info.getMessage() != null && info.getMessage().getMessageId() == message.getMessageId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts states 1 and 2 only: queued tasks and tasks already handed to recognition do not hold
     * the decode cap.
     */
    private int countPreparedTasks() {
        int result = 0;
        for (VoiceRecognizeInfo info : mInfoList) {
            if (info.getState() == 1 || info.getState() == 2) {
                result++;
            }
        }
        return result;
    }

    /**
     * Only sources 2 and 3 have a cap. A task with any other source never gets a slot and stays in
     * state 2.
     */
    private boolean hasRecognitionSlot(VoiceRecognizeInfo info) {
        if (info.getSource() == 2) {
            return mActiveXunfeiCount < MAX_XUNFEI_RECOGNITIONS;
        }
        return info.getSource() == 3 && mActiveAzureCount < MAX_AZURE_RECOGNITIONS;
    }

    private void acquireRecognitionSlot(VoiceRecognizeInfo info) {
        if (info.getSource() == 2) {
            mActiveXunfeiCount++;
        } else if (info.getSource() == 3) {
            mActiveAzureCount++;
        }
    }

    /**
     * Clamped at zero, so a release for a source that holds no slot cannot make the count
     * negative.
     */
    private void releaseRecognitionSlot(VoiceRecognizeInfo info) {
        if (info.getSource() == 2) {
            mActiveXunfeiCount = Math.max(0, mActiveXunfeiCount - 1);
        } else if (info.getSource() == 3) {
            mActiveAzureCount = Math.max(0, mActiveAzureCount - 1);
        }
    }

    private VoiceRecognizeInfo findRecognizeInfo(long recognizeId) {
        for (VoiceRecognizeInfo info : mInfoList) {
            if (info.getRecognizeId() == recognizeId) {
                return info;
            }
        }
        return null;
    }

    private OnVoiceRecognizeQueueListener getListener() {
        return mRecognizeQueueListener == null ? null : mRecognizeQueueListener.get();
    }

    /**
     * Removes the decoded file named by the task's PCM path if it exists. A null or empty path is
     * skipped.
     */
    private void deletePreparedAudio(VoiceRecognizeInfo info) {
        if (info == null || TextUtils.isEmpty(info.getPcmFilePath())) {
            return;
        }
        File file = new File(info.getPcmFilePath());
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Receives pipeline events under the queue lock, so an implementation may call back into the
     * queue at once but is blocking it while it runs.
     */
    public interface OnVoiceRecognizeQueueListener {
        void onAudioPrepared(VoiceRecognizeInfo info);

        void onRecognizeFailed(long recognizeId, int errorCode, VoiceRecognizeInfo info);

        void onRecognizeSuccess(long recognizeId, VoiceRecognizeInfo info);
    }
}
