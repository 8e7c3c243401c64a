// Stand-in for Agora RTC SDK v4 (native engine, not runnable on a JVM): no media is captured, sent
// or rendered. joinChannel succeeds and reports onJoinChannelSuccess, leaveChannel reports
// onLeaveChannel, both posted to the main looper as the engine would call back later. Extensions
// are only recorded as enabled; a video effect object can be made once its extension is enabled,
// and face shape settings are kept so they read back as written.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.FaceShapeAreaOptions;
import io.agora.rtc2.video.IVideoFrameObserver;
import io.agora.rtc2.video.VideoCanvas;

public class RtcEngine {

    private static final int ERR_FAILED = -1;
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    private static RtcEngine sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<IRtcEngineEventHandler> handlers = new ArrayList<>();
    private final Set<String> enabledExtensions = new HashSet<>();
    private final Map<Integer, Integer> faceShapeIntensities = new HashMap<>();
    private final Random uidSource = new Random();
    private String channel;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || TextUtils.isEmpty(config.mAppId)) {
            throw new IllegalArgumentException("context and appId are required");
        }
        // One engine per process: a new create replaces the previous engine and its handler.
        sInstance = new RtcEngine(config.mEventHandler);
        return sInstance;
    }

    public static synchronized void destroy() {
        sInstance = null;
    }

    public static String getErrorDescription(int error) {
        switch (error) {
            case 0:
                return "no error";
            case ERR_INVALID_ARGUMENT:
                return "invalid argument";
            case ERR_JOIN_CHANNEL_REJECTED:
                return "already in a channel";
            default:
                return "failed (" + error + ")";
        }
    }

    public synchronized void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    public int enableVideo() {
        return 0;
    }

    public int disableVideo() {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int pauseAudio() {
        return 0;
    }

    public int resumeAudio() {
        return 0;
    }

    /** The canvas stays empty: there is no camera behind it. */
    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    /** The canvas stays empty: no remote stream is received. */
    public int setupRemoteVideo(VideoCanvas canvas) {
        return canvas == null ? ERR_INVALID_ARGUMENT : 0;
    }

    /** There is no camera to switch. */
    public int switchCamera() {
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    /** No sound is played either way. */
    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    /** Accepted; no video is captured, so the observer never receives frames. */
    public int registerVideoFrameObserver(IVideoFrameObserver observer) {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return enabled && options == null ? ERR_INVALID_ARGUMENT : 0;
    }

    public synchronized int enableExtension(String provider, String extension, boolean enable,
                                            Constants.MediaSourceType sourceType) {
        if (TextUtils.isEmpty(provider) || TextUtils.isEmpty(extension)) {
            return ERR_INVALID_ARGUMENT;
        }
        if (enable) {
            enabledExtensions.add(provider + "/" + extension);
        } else {
            enabledExtensions.remove(provider + "/" + extension);
        }
        return 0;
    }

    /** Refused unless the extension was enabled first; no extension ever answers. */
    public synchronized int setExtensionProperty(String provider, String extension, String key, String value) {
        return enabledExtensions.contains(provider + "/" + extension) ? 0 : ERR_FAILED;
    }

    /** Null until an extension has been enabled, as the engine has nothing to attach it to. */
    public synchronized IVideoEffectObject createVideoEffectObject(String bundlePath,
                                                                   Constants.MediaSourceType sourceType) {
        if (TextUtils.isEmpty(bundlePath) || enabledExtensions.isEmpty()) {
            return null;
        }
        return new IVideoEffectObject();
    }

    public int destroyVideoEffectObject(IVideoEffectObject effectObject) {
        return effectObject == null ? ERR_INVALID_ARGUMENT : 0;
    }

    public synchronized int setFaceShapeAreaOptions(FaceShapeAreaOptions options) {
        if (options == null) {
            return ERR_INVALID_ARGUMENT;
        }
        faceShapeIntensities.put(options.shapeArea, options.shapeIntensity);
        return 0;
    }

    public synchronized FaceShapeAreaOptions getFaceShapeAreaOptions(int shapeArea) {
        Integer intensity = faceShapeIntensities.get(shapeArea);
        return new FaceShapeAreaOptions(shapeArea, intensity == null ? 0 : intensity);
    }

    /**
     * Returns 0 and reports onJoinChannelSuccess. Uid 0 lets the engine pick one, as the SDK does.
     * A second join while in a channel is refused.
     */
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (TextUtils.isEmpty(channelId)) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        channel = channelId;
        joinedAt = SystemClock.elapsedRealtime();
        final int joinedUid = uid != 0 ? uid : 1 + uidSource.nextInt(Integer.MAX_VALUE - 1);
        mainHandler.post(() -> {
            for (IRtcEngineEventHandler handler : handlersSnapshot()) {
                handler.onJoinChannelSuccess(channelId, joinedUid, 0);
            }
        });
        return 0;
    }

    /** Leaves the channel, if any, and reports onLeaveChannel with the time spent in it. */
    public int leaveChannel() {
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        if (channel != null) {
            stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
            stats.users = 1;
        }
        channel = null;
        mainHandler.post(() -> {
            for (IRtcEngineEventHandler handler : handlersSnapshot()) {
                handler.onLeaveChannel(stats);
            }
        });
        return 0;
    }

    private synchronized List<IRtcEngineEventHandler> handlersSnapshot() {
        return new ArrayList<>(handlers);
    }
}
