/*
 * Runs one side of a one-to-one video call. The caller builds the Agora engine and its camera
 * preview at once, the callee only after answering, and both request a token for the same channel
 * name. Call signalling goes through ImCallClient: its command callbacks are moved to the UI
 * thread and routed by handleCommand, while taps in VideoCallView arrive in onVideoCallViewAction.
 * Live translation is paid for, so the wallet and translate product loaded by the presenter set
 * how long the translation timer may run. Leaving the Agora channel leads to onLeaveChannel, which
 * closes the screen, and onDestroy releases the engine, timers, ringtone and listener.
 */
package com.melnetro.zenvevel.ui.chat.video.video2;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.AppSettings;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfoWrapInfo;
import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.data.RongUserInfoExtraInfo;
import com.melnetro.zenvevel.dialog.PayDialog;
import com.melnetro.zenvevel.event.BlacklistEvent;
import com.melnetro.zenvevel.event.NewMessageEvent;
import com.melnetro.zenvevel.im.call.ImCallClient;
import com.melnetro.zenvevel.rong.RongIMCustomMessage;
import com.melnetro.zenvevel.rong.RongMessageHelper;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.ui.chat.reward.ChatRewardActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeActivity;
import com.melnetro.zenvevel.utils.ChatUtils;
import com.melnetro.zenvevel.utils.DurationTimer;
import com.melnetro.zenvevel.utils.PermissionHelper;
import com.melnetro.zenvevel.widget.VideoCallView;

import io.agora.rtc.Constants;
import io.agora.rtc.IAudioFrameObserver;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import melnetro.basecode.util.LogUtil;
import melnetro.basecode.util.ToastUtil;

public class VideoCallActivity2 extends BaseVideoCallActivity implements ImCallClient.ImCallListener, VideoCallView.OnVideoCallListener {
    private static final String TAG = VideoCallActivity2.class.getSimpleName();

    /**
     * Key for the DurationTimer that measures the video part of the call. It is started in
     * joinAgoraChannel and stopped in onDestroy.
     */
    private static final String VIDEO_TIMER_TAG = "V2--聊天窗口--视频--时长";
    public static final String TRANSLATE_TIMER_TAG = "V2--聊天窗口--翻译--时长";

    private static final int GIFT_REQUEST_CODE = 600;

    /**
     * Request code checked in onActivityResult; a successful result for it only clears the
     * presenter session.
     */
    private static final int REFRESH_REQUEST_CODE = 1;

    private RtcEngine rtcEngine;


    @BindView(R.id.video_call_view)
    VideoCallView mVideoCallView;//视频通话主视图

    private String talkId;
    private UserInfo otherUser;//通话对手


    private Ringtone ringtone;//铃声

    private MineWalletInfo wallet;//钱包

    private PayDrillProductInfo translateProduct;//翻译商品

    private boolean isCaller;//是否是主动拨打方

    /**
     * Created lazily by scheduleTimeout and set back to null in onDestroy once the pending timeout
     * is removed.
     */
    private Handler handler;

    /**
     * Set when checkBalanceAndCall finds the wallet or the translate product still missing.
     * Whichever load completes the pair clears it and runs the check again.
     */
    private boolean waitingForWallet = false;//是否处于等待钱包余额加载完成

    /**
     * Time the caller waits for CALL_ACCEPT after permissions are granted before onTimeout ends
     * the call.
     */
    private static final long CALL_TIMEOUT_MILLIS = 20000;

    @NonNull
    @Override
    public VideoCallPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public VideoCallPresenter newPresenter() {
        return new VideoCallPresenter(this);
    }

    /**
     * Opens the screen as the caller. Only the partner's talk id is passed, and onCreate resolves
     * the UserInfo from it.
     */
    public static void startCallByTalkId(Context context, String talkId) {
        Intent intent = new Intent(context, VideoCallActivity2.class);
        intent.putExtra("talkId", talkId);
        intent.putExtra("caller", true);
        context.startActivity(intent);
    }


    /**
     * Opens the screen as the callee with the partner's UserInfo. FLAG_ACTIVITY_NEW_TASK lets it
     * start from a context that is not an Activity.
     */
    public static void startCallByUser(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, VideoCallActivity2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("userInfo", userInfo);
        intent.putExtra("caller", false);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_call2;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onDataReady() {

    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onRefreshData() {

    }

    /**
     * Resets the presenter's session and state each time a presenter is attached, so nothing
     * carries over from a previous call.
     */
    @Override
    protected void onPresenterAttached() {
        presenter.clearSession();
        presenter.resetState();
    }

    /**
     * Called after the translation order is checked. On success translation is switched on as paid
     * by this side, and the timer restarts with the duration the wallet allows.
     */
    @Override
    public void onOrderChecked(boolean ok) {
        if (ok) {
            ImCallClient.getInstance().switchTrans(this, true, true);
            ImCallClient.getInstance().startTimer(calculateDurationMillis());
            mVideoCallView.showBottomButtons(true);
        } else {
            ToastUtil.show(R.string.video_call_order_no_error);
        }
    }

    @Override
    public void onCallFinishRequested(boolean isFailure) {
        if (!isFailure) {
            finish();
        }
    }

    /**
     * Restarts the translation timer with the duration for the new balance, then runs a deferred
     * balance check if the translate product is already known.
     */
    @Override
    public void onWalletLoaded(MineWalletInfo wallet) {
        this.wallet = wallet;
        ImCallClient.getInstance().startTimer(calculateDurationMillis());

        if (waitingForWallet && translateProduct != null) {
            waitingForWallet = false;
            checkBalanceAndCall();
        }
    }


    /**
     * Second half of the wallet/product pair. The deferred check runs only when both are present.
     */
    @Override
    public void onTranslateProductLoaded(PayDrillProductInfoWrapInfo info) {
        translateProduct = info.getTranslateProduct();

        if (waitingForWallet && wallet != null && translateProduct != null) {
            waitingForWallet = false;
            checkBalanceAndCall();
        }
    }

    /**
     * A translation made on this device goes to the peer through ImCallClient and is shown locally
     * as an own line (true). Remote subtitles use false.
     */
    @Override
    protected void onTranslationReceived(String target, String origin) {
        ImCallClient.getInstance().sendTranslation(target, origin);
        mVideoCallView.addTransMsg(target, origin, true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on and lets the call show over the lock screen. API 27 and later use
        // the Activity setters, older versions use window flags.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //设置在屏幕上层
        if (Build.VERSION.SDK_INT >= 26) {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            keyguardManager.requestDismissKeyguard(this, null);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(true);
                setTurnScreenOn(true);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            }
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }

        //以上是设置在屏幕上层

        isCaller = getIntent().getBooleanExtra("caller", false);
        // Only the caller prepares the engine here. Its camera preview goes into the remote
        // container until the callee accepts, when joinAgoraChannel moves it to the local
        // container.
        if (isCaller) {//如果是主叫方则 prepareEngine
            createRtcEngine();
            enableLocalMedia();
            setupRemoteContainerPreview();
        }
        // The callee path carries a UserInfo extra, and its user id becomes talkId. The caller
        // path has only talkId and looks the user up from it, which may give null.
        otherUser = getIntent().getParcelableExtra("userInfo");
        if (otherUser == null) {
            talkId = getIntent().getStringExtra("talkId");
            otherUser = ChatUtils.getUserInfoByTalkId(talkId);
        } else {
            talkId = otherUser.getUserId();
        }
        if (otherUser != null) {
            RongUserInfoExtraInfo extraInfo = ChatUtils.getExtraInfo(otherUser);
            if (extraInfo != null) {
                TranslateManager.getInstance().setOther(extraInfo.language, extraInfo.country);
            }
        }

        // Registers this screen as the single call listener for talkId. onDestroy unregisters it.
        ImCallClient.getInstance().register(talkId, this);

        mVideoCallView.init(otherUser, isCaller, this);

        // The caller asks for permissions straight away, while the callee only rings and asks when
        // it answers (action 1).
        if (isCaller) {
            requestCallPermissions();
        } else {
            toggleRingtone(true);
        }

        // The channel name is the caller's id followed by the callee's id
        if (isCaller) {
            // Both sides build the same string. If this user is A and the partner is B, the caller
            // asks for "AB"; on the callee B, talkId is "A", so it also asks for "A"+"B" = "AB".
            presenter.requestToken(MyApp.getInstance().getTalkId() + talkId);
        } else {
            presenter.requestToken(talkId + MyApp.getInstance().getTalkId());
        }
    }

    /**
     * Plays or stops the device's default ringtone. It does nothing when ringing is turned off in
     * AppSettings. The Ringtone is created on first use, and any exception is only printed.
     */
    private void toggleRingtone(boolean playOrStop) {
        if (!AppSettings.isRingtoneEnabled()) {
            return;
        }
        try {
            if (ringtone == null) {
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                ringtone = RingtoneManager.getRingtone(this, notification);
            }
            if (playOrStop) {
                ringtone.play();
            } else {
                ringtone.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        // Teardown order: timers and ringtone stop first, then the listener is dropped, and the
        // engine leaves the channel before the static destroy. The pending 20-second timeout is
        // removed last.
        super.onDestroy();
        DurationTimer.stop(this, VIDEO_TIMER_TAG);
        DurationTimer.stop(this, TRANSLATE_TIMER_TAG);

        toggleRingtone(false);

        ImCallClient.getInstance().unregister();

        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
            rtcEngine = null;
        }
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler = null;
        }
    }

    /**
     * Requests the required permissions for the callee. The grant result goes to
     * onCalleePermissionResult.
     */
    private void requestCalleePermissions() {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.request(PermissionHelper.getRequiredPermissions());
        permissionHelper.request(granted -> onCalleePermissionResult(granted));
    }

    /**
     * Same request for the caller. The result goes to onCallPermissionResult.
     */
    private void requestCallPermissions() {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.request(PermissionHelper.getRequiredPermissions());
        permissionHelper.request(granted -> onCallPermissionResult(granted));
    }

    /**
     * A denied callee stays on screen. When joining returns non-zero, the IM channel join and the
     * view change are skipped; any code but 17 also closes the screen.
     */
    private void onCalleePermissionResult(boolean granted) {
        if (granted) {

            // Returns -1 if the token has not arrived yet, so an early tap on answer ends the
            // call.
            int result = joinAgoraChannel();

            if (result != 0) {
                if (result == 17) {
                    // already join
                } else {
                    showToast("Join error : " + result);
                    finish();
                }
                return;
            }

            String channelName = presenter.getToken().getChannelName();
            ImCallClient.getInstance().joinChannel(channelName);
            mVideoCallView.changeViewAfterAccepted();
        }
    }

    /**
     * A granted caller tells ImCallClient and arms the 20-second no-answer timeout. A denial
     * closes the screen.
     */
    private void onCallPermissionResult(boolean granted) {
        if (granted) {
            ImCallClient.getInstance().acceptCall();
            scheduleTimeout(true);
        } else {
            finish();
        }
    }

    /**
     * Engine creation failures are only printed, which leaves rtcEngine null for later calls.
     */
    private void createRtcEngine() {
        try {
            rtcEngine = RtcEngine.create(this, getString(R.string.agora_app_id), rtcEventHandler);
            rtcEngine.registerAudioFrameObserver(audioFrameObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every recorded microphone frame is passed whole to processAudioFrame. Playback frames are
     * left untouched; returning true lets them through.
     */
    private IAudioFrameObserver audioFrameObserver = new IAudioFrameObserver() {
        @Override
        public boolean onRecordFrame(byte[] bytes, int numOfSamples, int bytesPerSample, int channels, int samplesPerSec) {
            int len = bytes.length;
            processAudioFrame(bytes, len);
            return true;
        }

        @Override
        public boolean onPlaybackFrame(byte[] bytes, int numOfSamples, int bytesPerSample, int channels, int samplesPerSec) {
            return true;
        }
    };

    /**
     * Agora calls these methods off the UI thread, which is why the view work below is posted with
     * runOnUiThread.
     */
    private IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onError(int err) {
            super.onError(err);
            LogUtil.e(TAG, "JOIN ERROR:" + err);
            // Every error except 18 makes the engine leave the channel, which then reaches
            // onLeaveChannel and closes the screen.
            if (18 != err) {
                rtcEngine.leaveChannel();
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            LogUtil.e(TAG, "FIRST REMOTE VIDEO DECODED UID:" + uid);

            // Binds the remote stream only once its first frame is decoded, so the remote
            // container keeps the earlier content until then.
            runOnUiThread(() -> bindRemoteVideo(uid));

        }

        private void bindRemoteVideo(int uid) {

            renderRemoteVideo(uid);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            LogUtil.e(TAG, "JOIN SUCC UID:" + uid);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            LogUtil.e(TAG, "JOINED UID:" + uid);
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            super.onUserOffline(uid, reason);
            LogUtil.e(TAG, "用户离线:" + uid);
            // When the peer drops out, the remote view is cleared and the channel left, so the
            // call ends through onLeaveChannel.
            runOnUiThread(() -> handleUserOffline());
        }

        private void handleUserOffline() {
            leaveAndClearRemote();
        }

        // Common end point for hang-up, peer drop-out and errors: each of them leaves the channel,
        // and this callback closes the activity.
        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            LogUtil.e(TAG, "离开频道 " + "状态: " + stats);
            finish();
        }

        @Override
        public void onRemoteVideoStateChanged(final int uid, int state) {
            super.onRemoteVideoStateChanged(uid, state);
        }
    };

    /**
     * Turns on video and preview and sets communication mode. Recorded audio is delivered at 16000
     * Hz mono, 160 samples per callback, so each frame to audioFrameObserver covers 10 ms.
     */
    private void enableLocalMedia() {
        rtcEngine.enableVideo();
        rtcEngine.startPreview();
        //设置频道模式(直播,通信)
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        rtcEngine.setRecordingAudioFrameParameters(16000, 1, 0, 160);
    }

    /**
     * Shows the caller's own camera full-size in the remote container while the call rings.
     * setZOrderMediaOverlay keeps it above other surfaces.
     */
    private void setupRemoteContainerPreview() {
        FrameLayout container = findViewById(R.id.fl_video_call_container_remote);
        container.removeAllViews();
        SurfaceView surfaceView = RtcEngine.CreateRendererView(this);
        surfaceView.setZOrderMediaOverlay(true);
        container.addView(surfaceView);
        rtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }

    /**
     * Moves the local preview into the small local container once the call is joined, so that the
     * remote container is free for the peer.
     */
    private void setupLocalContainerPreview() {
        FrameLayout container = findViewById(R.id.fl_video_call_container_local);
        container.removeAllViews();
        SurfaceView surfaceView = RtcEngine.CreateRendererView(this);
        surfaceView.setZOrderMediaOverlay(true);
        container.addView(surfaceView);
        rtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }

    /**
     * Replaces whatever is in the remote container with a new surface bound to the peer's uid.
     */
    private void renderRemoteVideo(final int uid) {
        FrameLayout container = findViewById(R.id.fl_video_call_container_remote);
        container.removeAllViews();
        SurfaceView surfaceView = RtcEngine.CreateRendererView(this);
        container.addView(surfaceView);
        rtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        surfaceView.setTag(uid); // for mark purpose
    }

    /**
     * Clears the peer's view and leaves the channel. onLeaveChannel then finishes the activity.
     */
    private void leaveAndClearRemote() {
        FrameLayout remote = findViewById(R.id.fl_video_call_container_remote);
        remote.removeAllViews();
        rtcEngine.leaveChannel();
    }

    /**
     * Starts the video duration timer and creates the engine for the callee, which skipped that in
     * onCreate. It then joins with the token's channel and uid. It returns the engine's join code
     * (0 on success) or -1 without a token.
     */
    private int joinAgoraChannel() {
        AgoraToken token = presenter.getToken();
        if (token != null) {
            DurationTimer.start(this, VIDEO_TIMER_TAG);

            if (!isCaller) {
                createRtcEngine();
                enableLocalMedia();
            }

            setupLocalContainerPreview();
            // A uid that cannot be parsed becomes 0, which lets Agora assign one.
            int uid = parseUid(token.getUid());
            LogUtil.e(TAG, "Token:" + token.getToken());
            return rtcEngine.joinChannel(token.getToken(), token.getChannelName(), "额外信息", uid);
        }

        return -1;
    }

    private int parseUid(String uid) {
        int res = 0;
        try {
            res = Integer.parseInt(uid);
        } catch (Exception e) {
        }

        return res;
    }

    /**
     * Commands arrive from ImCallClient off the UI thread, so they are posted to it. Once the
     * activity is finishing, they are dropped.
     */
    @Override
    public void onIncomingCommand(String command, CommandMessage commandMessage) {
        runOnUiThread(() -> dispatchCommand(command, commandMessage));
    }

    private void dispatchCommand(String command, CommandMessage commandMessage) {
        if (isFinishing()) {
            return;
        }
        LogUtil.e(TAG, "VideoCall incoming message:" + command);
        handleCommand(command, commandMessage);
    }

    /**
     * Only the side that pays (localPaying) starts or stops translation. Turning it off also ends
     * and clears the paid session in the presenter.
     */
    @Override
    public void onTransStatusChanged(boolean transStatus, boolean localPaying) {
        LogUtil.e(TAG, "onVideoCallTransStatusChanged open: " + transStatus + "  payByMe: " + localPaying);
        mVideoCallView.updateTransStatus(transStatus);
        if (localPaying) {
            if (transStatus) {
                setTranslationEnabled(true);
            } else {
                setTranslationEnabled(false);
                presenter.endSession();
                presenter.clearSession();
            }
        }
    }

    /**
     * When payment starts, the balance check runs. It shows the pay dialog, or waits for the
     * wallet and product.
     */
    @Override
    public void onPaymentStateChanged(boolean isPaying) {
        if (isPaying) {
            checkBalanceAndCall();
        }
    }

    /**
     * Each tick updates the call time. Near the paid limit, a remaining time under 1 ms switches
     * translation off; otherwise the presenter's timeout check starts and the remaining time is
     * shown.
     */
    @Override
    public void onTransTimerTick(long duration, long millisFuture, boolean shouldDetectTransLastMills) {
        mVideoCallView.updateTime(duration);
        if (shouldDetectTransLastMills) {
            LogUtil.e(TAG, "shouldDetectTransLastMills:" + shouldDetectTransLastMills);
            if (millisFuture < 1) {//会话过期
                ImCallClient.getInstance().switchTrans(this, false, true);
            } else {
                presenter.startTimeoutCheck();
                mVideoCallView.toastCenter(millisFuture);
            }
        }
    }

    /**
     * Any send error closes the call. A blacklist rejection is also broadcast so other screens can
     * react.
     */
    @Override
    public void onMessageError(Message message, RongIMClient.ErrorCode errorCode) {
        showToast(errorCode.getMessage());
        if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            EventBus.getDefault().post(new BlacklistEvent(errorCode));
        }
        finish();
    }

    /**
     * Routes peer signalling. Accept, reject, cancel, busy and timeout apply to the ringing phase;
     * the trans and subtitle commands apply during the call.
     */
    private void handleCommand(String command, CommandMessage commandMessage) {
        switch (command) {
            case "CALL_ACCEPT":// 对方接受邀请
                // Stops the caller's no-answer timeout before joining, so a slow join cannot end
                // the call.
                scheduleTimeout(false);
                mVideoCallView.toastBottom(R.string.video_call_toast_accept);
                int result = joinAgoraChannel();
                if (result == 0) {
                    mVideoCallView.changeViewAfterAccepted();
                } else {
                    if (result == 17) {
                        // already join
                    } else {
                        showToast("Join error : " + result);
                        finish();
                    }
                }
                break;
            case "CALL_REJECT":
                mVideoCallView.toastBottom(R.string.video_call_toast_reject);
                // Reject, cancel and busy close the screen 2 seconds after the toast is shown.
                finishDelayed();
                break;
            case "CALL_CANCEL"://对方主叫未接通前取消邀请
                mVideoCallView.toastBottom(R.string.chat_video_cancel_opposite);
                finishDelayed();
                break;
            case "CALL_HANGUP"://对方挂断
                hangUp(false);
                break;
            case "CALL_TIMEOUT":
                LogUtil.e(TAG, "对方呼叫超时???");
                finish();//对方超时未接听
                break;
            case "CALL_BUSY":
                mVideoCallView.toastBottom(R.string.chat_video_busy);
                finishDelayed();
                break;
            case "CALL_VIDEO_SWITCH_TRANS":
                boolean isTransOpen = RongMessageHelper.isTransOn(commandMessage);
                // The peer changed translation, so the switch is recorded as not local (false) and
                // local translation follows the same state.
                ImCallClient.getInstance().switchTrans(this, isTransOpen, false);
                setTranslationEnabled(isTransOpen);
                break;
            case "CALL_VIDEO_SUBTITLE":
                String[] pair = RongMessageHelper.getSubtitleParts(commandMessage);
                // The first part is shown as the translated text and the second as the original,
                // marked as coming from the peer.
                mVideoCallView.addTransMsg(pair[0], pair[1], false);
                break;
            default:
                Log.e(TAG, "未定义该视频信令:" + command);
                break;
        }

    }

    private void setTranslationEnabled(boolean enabled) {
        if (enabled) {
            startTranslate();
        } else {
            stopTranslate();
        }
    }

    /**
     * Handles action codes sent by VideoCallView.
     */
    @Override
    public void onVideoCallViewAction(int action) {
        switch (action) {
            case 2://主叫取消
                ImCallClient.getInstance().cancelCall();
                finish();
                break;
            case 1://被叫接听
                toggleRingtone(false);
                requestCalleePermissions();
                break;
            case 3://被叫拒绝
                ImCallClient.getInstance().rejectCall();
                finish();
                break;
            case 5://切换摄像头
                if (rtcEngine != null) {
                    rtcEngine.switchCamera();
                }
                break;
            // Hands the call to ImCallClient to switch it to audio.
            case 6:
                ImCallClient.getInstance().switchToAudio(this);
                break;
            case 7:
                //金币---充值超链接
                RechargeActivity.start(this, 1, 1);
                break;
            case 8://礼物
                // The gift screen result comes back to onActivityResult under GIFT_REQUEST_CODE.
                // The bottom buttons are hidden while it is open.
                ChatRewardActivity.start(this, talkId, GIFT_REQUEST_CODE, 1);
                mVideoCallView.showBottomButtons(false);
                break;
            case 4://挂断
                hangUp(true);
                break;
            default:
                break;

        }
    }

    /**
     * Counts the whole minutes the balance buys and turns them into milliseconds. With no wallet
     * the result is 0; with no product the unit price is 10. Example: totalPrice 25 and unitPrice
     * 10 give 25/10 = 2 minutes = 120000 ms.
     */
    private long calculateDurationMillis() {
        if (wallet == null) {
            return 0;
        }
        int unit = translateProduct == null ? 10 : translateProduct.unitPrice;
        return (long) wallet.totalPrice / unit * 60L * 1000L;
    }

    //挂断通话
    private void hangUp(boolean isHangUp) {
        LogUtil.e(TAG, isHangUp ? "自己挂断" : "对方挂断");
        ImCallClient.getInstance().hangUp(isHangUp);
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
    }

    /**
     * With no wallet or translate product yet the check is deferred, and the flag makes
     * onWalletLoaded or onTranslateProductLoaded run it again.
     */
    private void checkBalanceAndCall() {
        if (wallet == null || translateProduct == null) {
            waitingForWallet = true;
            presenter.resetState();
            presenter.clearSession();
            return;
        }

        // The dialog gets whether the balance covers one unit, and its price. The user's choice
        // goes to handlePayChoice.
        boolean enough = wallet.totalPrice >= translateProduct.unitPrice;
        PayDialog payDialog = new PayDialog(this);
        payDialog.setOnChoiceListener(this::handlePayChoice);
        payDialog.show(enough, translateProduct.unitPrice);
    }

    /**
     * Option 1 opens recharge. Option 2 pays for the translate product in this conversation; the
     * result comes back through the presenter.
     */
    private void handlePayChoice(int option) {
        switch (option) {
            case 1://充值
                RechargeActivity.start(this, 1, 1);
                break;
            case 2://支付
                presenter.payForTranslation(translateProduct.code, talkId);
                break;
            default:
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == GIFT_REQUEST_CODE) {
                String giftCode = data.getStringExtra("bundle_gift_code");
                RewardGiftInfo.showGif(this,
                        RewardGiftInfo.getPresentID(giftCode, 2));
                ChatUtils.saveGiftRecord(giftCode, talkId);
                presenter.clearSession();
            } else if (requestCode == REFRESH_REQUEST_CODE) {
                presenter.clearSession();
            }
        }
    }


    private void finishDelayed() {
        new Handler().postDelayed(this::finish, 2000);
    }

    /**
     * Back is ignored, so the call can only end through the view's buttons or signalling.
     */
    @Override
    public void onBackPressed() {
    }

    private Runnable timeoutRunnable = () -> onTimeout();

    /**
     * true arms the no-answer timeout and false cancels it. The Handler is created on first use.
     */
    private void scheduleTimeout(boolean schedule) {
        if (handler == null) {
            handler = new Handler();
        }
        if (schedule) {
            handler.postDelayed(timeoutRunnable, CALL_TIMEOUT_MILLIS);
        } else {
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    /**
     * No accept came within the 20 seconds, so ImCallClient ends the call and the screen closes.
     */
    private void onTimeout() {
        LogUtil.e(TAG, "本场20秒超时时间生效");
        ImCallClient.getInstance().endCall();
        finish();
    }

    /**
     * Reacts only to gift messages received from this call's partner. It shows the animation,
     * clears the session and marks the message handled so it is not processed again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageComming(NewMessageEvent event) {
        if (event != null && event.message != null) {
            if (TextUtils.equals(talkId, event.message.getTargetId())
                    && event.message.getContent() instanceof RongIMCustomMessage
                    && event.message.getMessageDirection() == Message.MessageDirection.RECEIVE
                    && TextUtils.equals(((RongIMCustomMessage) event.message.getContent()).getType(),
                    RongIMCustomMessage.Type.GIFT.toString())) {

                showGiftFromJson(((RongIMCustomMessage) event.message.getContent()).getData());

                presenter.clearSession();
                RongMessageHelper.markHandled(event.message);
            }
        }
    }

    /**
     * Expects JSON with a "giftCode" field. Malformed data is only printed, and no animation is
     * shown.
     */
    private void showGiftFromJson(String data) {
        try {
            JSONObject jsonObj = new JSONObject(data);
            RewardGiftInfo.showGif(this,
                    RewardGiftInfo.getPresentID(jsonObj.getString("giftCode"), 3));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void clearOthers() {
    }
}
