/*
 * Converts an AMR recording into raw mono 16 kHz signed 16-bit little-endian PCM with the FFmpeg
 * JNI command library, off the caller's thread. prepare queues each job on a single daemon worker,
 * which validates the input, clears the old output and starts the command. The FFmpeg callback
 * reports the result through Callback. The running task id links prepare to cancel, and shutdown
 * cancels that task and stops the worker.
 */
package com.melnetro.zenvevel.speech.voicemsg;

import com.coder.ffmpeg.call.IFFmpegCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FfmpegAudioPreprocessor {

    public interface Callback {
        void onSuccess(File pcmFile);
        void onFailed(int errorCode, String errorMessage);
        void onCancelled();
    }

    /**
     * One worker thread means queued prepare jobs start in submission order; as a daemon thread it
     * does not keep the process alive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "voice-audio-preprocessor");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Written on the worker and callback threads and read by cancel on any thread, hence volatile;
     * it holds only the most recently started task.
     */
    private volatile Integer runningTaskId;

    public void prepare(File amrFile, File pcmFile, Callback callback) {
        executor.execute(() -> {
            // Validation failures are reported on the worker thread with error code -1.
            if (amrFile == null || !amrFile.isFile()) {
                callback.onFailed(-1, "AMR file does not exist");
                return;
            }

            File parent = pcmFile.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                callback.onFailed(-1, "Cannot create PCM output directory");
                return;
            }

            // Removing stale output ensures the size check in onComplete reflects only this run.
            deleteQuietly(pcmFile);
            // -y overwrites the output, -vn drops any video stream, -ac 1 and -ar 16000 give mono
            // at 16 kHz, and pcm_s16le with -f s16le writes headerless 16-bit little-endian
            // samples.
            runningTaskId = FFmpegCommand.runCmd(new String[]{
                    "ffmpeg", "-y",
                    "-i", amrFile.getAbsolutePath(),
                    "-vn", "-ac", "1", "-ar", "16000",
                    "-c:a", "pcm_s16le", "-f", "s16le",
                    pcmFile.getAbsolutePath()
            }, new IFFmpegCallBack() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int progress, long pts) {
                }

                @Override
                public void onComplete() {
                    runningTaskId = null;
                    // Completion alone is not success; the output must exist and be non-empty.
                    if (pcmFile.isFile() && pcmFile.length() > 0) {
                        callback.onSuccess(pcmFile);
                    } else {
                        callback.onFailed(-1, "FFmpeg produced an empty PCM file");
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    runningTaskId = null;
                    deleteQuietly(pcmFile);
                    callback.onFailed(code, msg);
                }

                @Override
                public void onCancel() {
                    runningTaskId = null;
                    deleteQuietly(pcmFile);
                    callback.onCancelled();
                }
            });
        });
    }

    public void cancel() {
        // Copied to a local so the null check and the cancel use the same value even if a callback
        // clears the field in between.
        Integer taskId = runningTaskId;
        if (taskId != null) {
            FFmpegCommand.cancel(taskId);
        }
    }

    public void shutdown() {
        cancel();
        // After shutdownNow the executor rejects further prepare calls with
        // RejectedExecutionException.
        executor.shutdownNow();
    }

    private static void deleteQuietly(File file) {
        if (file != null && file.exists()) {
            // The delete result is ignored, so a file that cannot be removed is left in place
            // silently.
            file.delete();
        }
    }
}
