// Stand-in for FFmpegCommand (not served; native FFmpeg): runs a command on a worker thread and
// reports it through the callback. Decoding and encoding are codec work and are not rebuilt: a
// stream copy ("-c copy", "-c:a copy", "-acodec copy") copies the input file to the output, any
// other command completes without writing its output.
package com.coder.ffmpeg.jni;

import com.coder.ffmpeg.call.IFFmpegCallBack;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class FFmpegCommand {

    private static final AtomicInteger NEXT_TASK = new AtomicInteger(1);
    private static final Set<Integer> CANCELLED = ConcurrentHashMap.newKeySet();

    /** Starts the command and returns its task id, for cancel. */
    public static Integer runCmd(String[] cmd, IFFmpegCallBack callBack) {
        int taskId = NEXT_TASK.getAndIncrement();
        Thread worker = new Thread(() -> run(taskId, Arrays.asList(cmd), callBack), "FFmpegCommand-" + taskId);
        worker.start();
        return taskId;
    }

    public static void cancel(int taskId) {
        CANCELLED.add(taskId);
    }

    private static void run(int taskId, List<String> args, IFFmpegCallBack callBack) {
        callBack.onStart();
        int input = args.indexOf("-i");
        try {
            if (isStreamCopy(args) && input >= 0 && input + 1 < args.size()) {
                Files.copy(new File(args.get(input + 1)).toPath(), new File(args.get(args.size() - 1)).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            CANCELLED.remove(taskId);
            callBack.onError(1, e.toString());
            return;
        }
        if (CANCELLED.remove(taskId)) {
            callBack.onCancel();
            return;
        }
        callBack.onProgress(100, 0);
        callBack.onComplete();
    }

    private static boolean isStreamCopy(List<String> args) {
        for (int i = 0; i + 1 < args.size(); i++) {
            String flag = args.get(i);
            if ((flag.equals("-c") || flag.equals("-c:a") || flag.equals("-acodec")) && args.get(i + 1).equals("copy")) {
                return true;
            }
        }
        return false;
    }
}
