/*
 * Runs one speech-to-text request: recognizeFile reads the whole PCM file and opens a WebSocket on
 * a shared OkHttp client, onOpen streams the frames built by sendFrames and frame, and
 * handleAnswer appends the top word candidates to mResult until a final answer. succeed and fail
 * are the only exits; both are synchronized and guarded by mFinished, which cancel also sets, so
 * callbacks racing in from the socket thread are dropped.
 */
package com.melnetro.zenvevel.ui.chat.video.utils;

import android.util.Base64;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.speech.base.OnSpeechRecognitionListener;
import com.melnetro.zenvevel.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Recognizes one recorded voice file (16 kHz 16 bit mono PCM) with the Xunfei dictation service
 * over a WebSocket: the file goes out in 1280 byte frames (first frame status 0, then 1, an empty
 * last frame status 2), the answers carry the words of each sentence, and the text is reported
 * once the service marks the result final (status 2). The service address is the app server's
 * host under /xunfei/iat.
 */
public class WebIATWS {

    private static final String TAG = "WebIATWS";
    /**
     * At 16 kHz, 16-bit mono, one second is 32000 bytes, so each 1280 byte frame holds 640 samples
     * or 40 ms of audio.
     */
    private static final int FRAME_SIZE = 1280;
    private static final int STATUS_FIRST = 0;
    private static final int STATUS_CONTINUE = 1;
    private static final int STATUS_LAST = 2;

    private static OkHttpClient sClient;

    private final OnSpeechRecognitionListener mListener;
    private final StringBuilder mResult = new StringBuilder();
    private WebSocket mWebSocket;
    private long mRecognizeId;
    /**
     * Read by the sendFrames loop on OkHttp's thread while cancel may set it from another thread,
     * hence volatile; it is never reset, so an instance reports at most one outcome.
     */
    private volatile boolean mFinished;

    public WebIATWS(OnSpeechRecognitionListener listener) {
        mListener = listener;
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    private static String serviceUrl() {
        String base = ApolloConfig.BASE_URL;
        if (!base.endsWith("/")) {
            base += "/";
        }
        // A base starting with https becomes wss and one starting with http becomes ws; a missing
        // trailing slash is added before xunfei/iat.
        return base.replaceFirst("^http", "ws") + "xunfei/iat";
    }

    /**
     * Starts recognizing; the listener hears the final text (onRecognizeOutput, isEnd true) or
     * onRecognizeFailed once for this id.
     */
    public void recognizeFile(long recognizeId, String language, String pcmFilePath) {
        mRecognizeId = recognizeId;
        final byte[] pcm;
        try {
            // A null path, a missing file or a read error all end here as STATE_FILE_ERROR, and no
            // socket is opened.
            pcm = readFile(pcmFilePath);
        } catch (IOException e) {
            LogUtils.e(TAG, "cannot read " + pcmFilePath + ": " + e);
            fail(OnSpeechRecognitionListener.STATE_FILE_ERROR);
            return;
        }
        if (pcm.length == 0) {
            fail(OnSpeechRecognitionListener.STATE_FILE_ERROR);
            return;
        }
        Request request = new Request.Builder().url(serviceUrl()).build();
        mWebSocket = client().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // All frames are queued from onOpen in one pass; OkHttp's send only enqueues, so
                // the loop does not wait for the network.
                sendFrames(webSocket, pcm, language);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                handleAnswer(webSocket, text);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                LogUtils.e(TAG, "recognition failed: " + t);
                fail(OnSpeechRecognitionListener.STATE_SERVER_ERROR);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // Closed before a final result arrived
                fail(OnSpeechRecognitionListener.STATE_RECOGNIZE_FAIL);
            }
        });
    }

    public void cancel() {
        // Set before the socket is cancelled so the sendFrames loop stops and any callback the
        // cancel triggers reports nothing.
        mFinished = true;
        if (mWebSocket != null) {
            mWebSocket.cancel();
            mWebSocket = null;
        }
    }

    private void sendFrames(WebSocket webSocket, byte[] pcm, String language) {
        // A 3000 byte file gives frames at offsets 0 (1280 bytes, status 0), 1280 (1280 bytes,
        // status 1) and 2560 (440 bytes, status 1), then the empty status 2 frame.
        for (int offset = 0; offset < pcm.length && !mFinished; offset += FRAME_SIZE) {
            byte[] frame = Arrays.copyOfRange(pcm, offset, Math.min(pcm.length, offset + FRAME_SIZE));
            webSocket.send(frame(offset == 0 ? STATUS_FIRST : STATUS_CONTINUE, frame, language));
        }
        webSocket.send(frame(STATUS_LAST, new byte[0], language));
    }

    private String frame(int status, byte[] audio, String language) {
        JSONObject data = new JSONObject();
        data.put("status", status);
        data.put("format", "audio/L16;rate=16000");
        data.put("encoding", "raw");
        data.put("audio", Base64.encodeToString(audio, Base64.NO_WRAP));
        JSONObject frame = new JSONObject();
        // Only the first frame carries the app id and the language and domain settings; later
        // frames carry audio data alone.
        if (status == STATUS_FIRST) {
            JSONObject common = new JSONObject();
            common.put("app_id", ApolloConfig.androidXunFeiAsrAppid);
            JSONObject business = new JSONObject();
            business.put("language", language);
            business.put("domain", "iat");
            frame.put("common", common);
            frame.put("business", business);
        }
        frame.put("data", data);
        return frame.toJSONString();
    }

    private void handleAnswer(WebSocket webSocket, String text) {
        JSONObject answer;
        try {
            answer = JSONObject.parseObject(text);
        } catch (Exception e) {
            fail(OnSpeechRecognitionListener.STATE_SERVER_ERROR);
            // fail runs before close so mFinished is already set when onClosed fires, and the
            // server error is not replaced by STATE_RECOGNIZE_FAIL.
            webSocket.close(1000, null);
            return;
        }
        if (answer == null || answer.getIntValue("code") != 0) {
            fail(OnSpeechRecognitionListener.STATE_SERVER_ERROR);
            webSocket.close(1000, null);
            return;
        }
        JSONObject data = answer.getJSONObject("data");
        if (data == null) {
            return;
        }
        JSONObject result = data.getJSONObject("result");
        JSONArray words = result == null ? null : result.getJSONArray("ws");
        if (words != null) {
            // Only the first candidate of each word is kept, appended without separators and
            // across answers; for example ws entries whose top candidates are "I" and "am" add
            // "Iam" to mResult.
            for (int i = 0; i < words.size(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                if (candidates != null && !candidates.isEmpty()) {
                    mResult.append(candidates.getJSONObject(0).getString("w"));
                }
            }
        }
        // Only a data status of 2 ends the recognition; succeed runs before close for the same
        // reason as fail above.
        if (data.getIntValue("status") == STATUS_LAST) {
            succeed(mResult.toString());
            webSocket.close(1000, null);
        }
    }

    /**
     * Synchronized with fail, so the mFinished check and set cannot interleave between the two.
     */
    private synchronized void succeed(String text) {
        if (mFinished) {
            return;
        }
        mFinished = true;
        if (mListener != null) {
            mListener.onRecognizeOutput(mRecognizeId, text, true);
        }
    }

    private synchronized void fail(int status) {
        if (mFinished) {
            return;
        }
        mFinished = true;
        if (mListener != null) {
            mListener.onRecognizeFailed(mRecognizeId, status);
        }
    }

    private static byte[] readFile(String path) throws IOException {
        if (path == null) {
            throw new IOException("no file");
        }
        File file = new File(path);
        // The array is sized from the file length, which is 0 for a missing file; FileInputStream
        // then throws FileNotFoundException.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return read == bytes.length ? bytes : Arrays.copyOf(bytes, read);
        }
    }
}
