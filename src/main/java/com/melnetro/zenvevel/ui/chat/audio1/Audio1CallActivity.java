/*
 * Drives one two-party audio call screen through signalling, then a shared RTC channel. The caller
 * creates the engine and sends the call after permissions. The callee rings until ACCEPT, then
 * fetches a token, joins, and signals acceptance from onChannelJoined. The caller then joins with
 * the token carried in that signal. The flags mJoined, mConnected and mEnded make each step run
 * once, and every close path ends in finish, where onDestroy releases the manager and engine. For
 * example, with caller id "A" and callee id "B", the caller builds "A"+"B" and the callee, whose
 * mTalkId is "A", also builds "AB".
 */
package com.melnetro.zenvevel.ui.chat.audio1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.AppConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfoWrapInfo;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.data.RongUserInfoExtraInfo;
import com.melnetro.zenvevel.databinding.ActivityAudioCallBinding;
import com.melnetro.zenvevel.eventbus.NewMessageEvent;
import com.melnetro.zenvevel.im.call.Audio1CallManager;
import com.melnetro.zenvevel.rong.VideoCallUtil3;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.ui.chat.video.CallInputListener;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.UserInfoUtils;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;
import com.melnetro.zenvevel.widget.AudioCallView;
import com.melnetro.zenvevel.widget.VideoChatInputView;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

/**
 * Free audio call between two users. Both sides name the channel the same way (the caller's id
 * then the callee's); the callee fetches its token, joins and tells the caller with CALL_ACCEPT,
 * carrying the token the caller joins with. Signalling goes through Audio1CallManager; the caller
 * records the call on the server when it ends.
 */
public class Audio1CallActivity extends Audio1BaseActivity<ActivityAudioCallBinding> implements
        Audio1CallManager.OnVideoCallListener, AudioCallView.OnVideoActionListener {

    private static final String TAG = "Audio1CallActivity";
    /**
     * An unanswered call closes after 30 000 ms; the timer is armed in initData and removed once
     * the channel is joined.
     */
    private static final long CALL_TIMEOUT_MILLIS = 30_000L;

    private RtcEngine mRtcEngine;
    /**
     * Runs the timeout and the delayed finish on the main thread; onDestroy clears every pending
     * post so neither fires after the screen is gone.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Ringtone mRingtone;

    private AudioCallView video_call_view;
    private VideoChatInputView mChatInputView;

    private boolean mIsCaller;
    /**
     * Taken from the "isCover" extra and passed only to Audio1CallManager.call.
     */
    private boolean mLocalOnlyCall;
    private String mTalkId;
    private String mName;
    private String mAvatar;
    private String mCountry;
    /**
     * Built in initView, then replaced by the token's channel name once a join request succeeds.
     */
    private String mChannelName;
    private UserInfo mPeerUserInfo;

    /**
     * Set on the first ACCEPT tap so further taps do not request permissions or tokens again.
     */
    private boolean mAccepting;
    /**
     * Set when joinChannel returns 0, before the engine confirms the join; it blocks a second join
     * from either the token query or CALL_ACCEPT.
     */
    private boolean mJoined;
    /**
     * Set when the engine confirms the join; it decides whether a hang-up ends the call or only
     * cancels it.
     */
    private boolean mConnected;
    /**
     * Set by endCall and closeLater; after that, handleCommand drops commands and endCall does
     * nothing.
     */
    private boolean mEnded;
    private boolean mTransOn;
    /** Length of the connected call so far (ms), from Audio1CallManager's timer thread. */
    private volatile long mDuration;

    /**
     * Kept as one instance so removeCallbacks matches the same Runnable that postDelayed
     * scheduled.
     */
    private final Runnable mTimeoutRunnable = this::onCallTimeout;

    /**
     * Calls a user; isCover keeps the call local (no signalling).
     */
    public static void callOut(Context context, String talkId, boolean isCover) {
        // Caller side: the peer is known only by talk id, and initView looks up its UserInfo.
        Intent intent = new Intent(context, Audio1CallActivity.class);
        intent.putExtra("caller", true);
        intent.putExtra("talkId", talkId);
        intent.putExtra("isCover", isCover);
        start(context, intent);
    }

    public static void callIn(Context context, UserInfo userInfo) {
        // Callee side: the peer's UserInfo comes with the intent, and its user id becomes mTalkId.
        Intent intent = new Intent(context, Audio1CallActivity.class);
        intent.putExtra("caller", false);
        intent.putExtra("userInfo", userInfo);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public Audio1CallPresenter createPresenter() {
        return new Audio1CallPresenter(this);
    }

    @Override
    protected ActivityAudioCallBinding getContentView() {
        return ActivityAudioCallBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Keeps the screen on for the whole call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        video_call_view = mBinding.videoCallView;
        mChatInputView = mBinding.inputPanel;
        // The text panel stays hidden until ENTER_TEXT shows it.
        mChatInputView.setVisibility(View.GONE);

        Intent intent = getIntent();
        mIsCaller = intent.getBooleanExtra("caller", false);
        mLocalOnlyCall = intent.getBooleanExtra("isCover", false);
        // Present only on the callee path; the caller path falls back to the talk id extra.
        UserInfo userInfo = intent.getParcelableExtra("userInfo");
        if (userInfo != null) {
            mPeerUserInfo = userInfo;
            mTalkId = userInfo.getUserId();
        } else {
            mTalkId = intent.getStringExtra("talkId");
            mPeerUserInfo = UserInfoUtils.getUserInfo(mTalkId);
        }
        // Sets the translator's other-side language and country; the country is later sent with
        // the footprint.
        RongUserInfoExtraInfo extraInfo = mPeerUserInfo == null ? null : UserInfoUtils.getExtraInfo(mPeerUserInfo);
        if (extraInfo != null) {
            mCountry = extraInfo.country;
            TranslateManager.getInstance().setOther(extraInfo.language, extraInfo.country);
        }
        // When no UserInfo is found, the talk id stands in for the name and the avatar stays null.
        mName = mPeerUserInfo != null ? mPeerUserInfo.getName() : mTalkId;
        mAvatar = mPeerUserInfo != null && mPeerUserInfo.getPortraitUri() != null ? mPeerUserInfo.getPortraitUri().toString() : null;
        if (mPeerUserInfo == null || mPeerUserInfo.getPortraitUri() == null) {
            // The call record sent at the end needs a portrait address, empty when unknown
            mPeerUserInfo = new UserInfo(mTalkId, mName, Uri.parse(mAvatar == null ? "" : mAvatar));
        }
        // Both sides build the same channel name: the caller's id, then the callee's
        mChannelName = mIsCaller ? MyApp.getInstance().getTalkId() + mTalkId : mTalkId + MyApp.getInstance().getTalkId();
        // Sets up the call view for the caller's or the callee's layout.
        video_call_view.init(mPeerUserInfo, mIsCaller, this, mName, mAvatar);
    }

    @Override
    protected void initData() {
        // With no talk id, the screen closes before registering with the manager or arming the
        // timeout.
        if (TextUtils.isEmpty(mTalkId)) {
            finish();
            return;
        }
        presenter.setUserInfo(mPeerUserInfo);
        // The manager must know the peer and this listener before call, accept, cancel or hangup
        // are sent.
        Audio1CallManager.getInstance().init(mTalkId, this);
        if (mIsCaller) {
            // The engine is created only after permission is granted; a denial cancels the call.
            requestPermissions(() -> {
                createRtcEngine();
                Audio1CallManager.getInstance().call(mLocalOnlyCall);
            });
        } else {
            // The callee does nothing more until the ACCEPT tap.
            toggleRingtone(true);
        }
        // Armed for both roles; onCallTimeout decides what each role sends.
        mHandler.postDelayed(mTimeoutRunnable, CALL_TIMEOUT_MILLIS);
    }

    @Override
    protected void initEvent() {
        // Tapping the call area closes an open text panel.
        video_call_view.setOnFullClickListener(() -> {
            if (mChatInputView.getVisibility() == View.VISIBLE) {
                mChatInputView.consumeKeybackEvent();
                mChatInputView.setVisibility(View.GONE);
            }
        });
        mChatInputView.setChatViewListener(new CallInputListener() {
            @Override
            public void sendText() {
                // Blank input is ignored; otherwise the panel closes and the text goes to
                // translate as this side's message.
                String text = mChatInputView.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                mChatInputView.setText("");
                mChatInputView.consumeKeybackEvent();
                mChatInputView.setVisibility(View.GONE);
                translate(text, true, false);
            }
        });
    }

    private void requestPermissions(Runnable granted) {
        PermissionUtils.audioChat(this, isGranted -> {
            // If the screen is already finishing when permission is granted, the call is cancelled
            // instead of started.
            if (isGranted && !isFinishing()) {
                granted.run();
            } else {
                cancelCall();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back only closes the text panel and never leaves the screen, so a call ends only through
        // the buttons, commands or timeout.
        if (mChatInputView.getVisibility() == View.VISIBLE) {
            mChatInputView.consumeKeybackEvent();
            mChatInputView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the timeout and any delayed finish still queued.
        mHandler.removeCallbacksAndMessages(null);
        toggleRingtone(false);
        Audio1CallManager.getInstance().release();
        // Stops the base's recognition on the engine, leaves the channel, and detaches the handler
        // before destroying the engine.
        if (mRtcEngine != null) {
            stopXunFei(mRtcEngine);
            mRtcEngine.leaveChannel();
            mRtcEngine.removeHandler(mRtcEventHandler);
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        super.onDestroy();
    }

    // ------------------------------------------------------------------ engine

    private void createRtcEngine() {
        // Runs once per screen, whether reached from the caller's permission grant or from accept.
        if (mRtcEngine != null) {
            return;
        }
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getApplicationContext();
            config.mAppId = getString(R.string.agora_app_id);
            config.mEventHandler = mRtcEventHandler;
            mRtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            LogUtils.e(TAG, "cannot create the RTC engine: " + e);
            cancelCall();
            return;
        }
        mRtcEngine.enableAudio();
        // Audio starts on the earpiece; the speaker buttons switch it.
        mRtcEngine.setEnableSpeakerphone(false);
        enableExtension(mRtcEngine);
    }

    private void joinChannel(AgoraToken token) {
        // Quietly ignores a repeated join, a missing engine or a null token.
        if (mJoined || mRtcEngine == null || token == null) {
            return;
        }
        // The token's channel name wins over the locally built one when present.
        String channel = !TextUtils.isEmpty(token.getChannelName()) ? token.getChannelName() : mChannelName;
        ChannelMediaOptions options = new ChannelMediaOptions();
        // Communication profile with the broadcaster role lets both sides send and receive audio;
        // uid 0 leaves the id to the engine.
        options.channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        int code = mRtcEngine.joinChannel(token.getToken(), channel, 0, options);
        // A nonzero return means the request failed, and the call is cancelled.
        if (code != 0) {
            LogUtils.e(TAG, "joinChannel failed: " + RtcEngine.getErrorDescription(code));
            cancelCall();
            return;
        }
        mJoined = true;
        mChannelName = channel;
    }

    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // Engine callbacks are moved to the UI thread before any state or view is touched.
            runOnUiThread(() -> onChannelJoined());
        }

        @Override
        public void onError(int err) {
            // Engine errors are only logged; the call continues.
            LogUtils.e(TAG, "RTC error " + err);
        }
    };

    private void onChannelJoined() {
        // Ignores a repeated join callback or one that arrives while closing.
        if (mConnected || isFinishing()) {
            return;
        }
        if (!mIsCaller) {
            // Tells the caller and starts the call timer
            Audio1CallManager.getInstance().accept(mChannelName, presenter.getAgoraToken());
        }
        mConnected = true;
        // Once connected, the call can no longer time out.
        mHandler.removeCallbacks(mTimeoutRunnable);
        toggleRingtone(false);
        video_call_view.changeViewAfterAccepted(true);
        // Records the footprint with the peer's country, which may be null.
        presenter.addUserFootprint(mCountry);
    }

    // ------------------------------------------------------------------ actions

    @Override
    public void onVideoCallViewAction(int action) {
        switch (action) {
            // ACCEPT goes through accept, which is guarded against repeated taps.
            case AudioCallView.ACCEPT:
                accept();
                break;
            case AudioCallView.REJECT:
                // Reject stops the ring, signals the caller and closes at once.
                toggleRingtone(false);
                Audio1CallManager.getInstance().reject();
                finish();
                break;
            case AudioCallView.CANCEL:
                cancelCall();
                break;
            case AudioCallView.HANGUP:
                // Before connection, hanging up is a cancel; after it, the peer is told and the
                // caller records the call.
                if (mConnected) {
                    endCall(true);
                } else {
                    cancelCall();
                }
                break;
            case AudioCallView.SPEAKER_OPEN:
            case AudioCallView.SPEAKER_CLOSE:
                // Both speaker actions share this code; open is true only for SPEAKER_OPEN, and
                // the view updates even without an engine.
                boolean open = action == AudioCallView.SPEAKER_OPEN;
                if (mRtcEngine != null) {
                    mRtcEngine.setEnableSpeakerphone(open);
                }
                video_call_view.setSpeakerState(open);
                break;
            case AudioCallView.SWITCH_TRANS:
                // Flips the local state and tells the peer; the peer's CALL_VIDEO_SWITCH_TRANS
                // sets the same flag on this side.
                mTransOn = !mTransOn;
                Audio1CallManager.getInstance().openTrans(this, mTransOn);
                onTransChanged(mTransOn);
                break;
            case AudioCallView.ENTER_TEXT:
                mChatInputView.setVisibility(View.VISIBLE);
                // Opens the panel in text mode; sending goes through the CallInputListener set in
                // initEvent.
                mChatInputView.setInputMode(VideoChatInputView.InputMode.TEXT);
                break;
            default:
                LogUtils.d(TAG, "action " + action);
                break;
        }
    }

    private void onTransChanged(boolean on) {
        video_call_view.updateTransStatus(on);
        video_call_view.showVideoTrans(on);
        // Voice recording for translation runs only while translation is on.
        if (on) {
            startVoiceRecorder();
        } else {
            stopVoiceRecorder();
        }
    }

    private void accept() {
        if (mAccepting) {
            return;
        }
        mAccepting = true;
        toggleRingtone(false);
        requestPermissions(() -> {
            createRtcEngine();
            // The token result arrives in agoraTokenSuccess, which joins; the join callback then
            // sends the accept signal.
            presenter.queryAgoraToken(mChannelName);
        });
    }

    private void cancelCall() {
        // After connection, a cancel becomes an end of call, so the peer gets a hang-up and the
        // call is recorded.
        if (mConnected) {
            endCall(true);
            return;
        }
        Audio1CallManager.getInstance().cancel();
        finish();
    }

    private void onCallTimeout() {
        // Runs 30 s after initData; a connected call is left alone.
        if (mConnected) {
            return;
        }
        // Only the caller signals the timeout and the cancel; the callee just closes.
        if (mIsCaller) {
            Audio1CallManager.getInstance().timeout();
            Audio1CallManager.getInstance().cancel();
            ToastUtil.showShortMessage(R.string.chat_video_timeout);
        }
        finish();
    }

    /**
     * Ends a connected call: the other side is told when this side hung up, the caller records
     * the call on the server, and the screen closes.
     */
    private void endCall(boolean byMe) {
        // Runs once, whether reached by a local hang-up or by the peer's CALL_HANGUP.
        if (mEnded) {
            return;
        }
        mEnded = true;
        Audio1CallManager.getInstance().hangup(byMe);
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
        if (mIsCaller) {
            // Only the caller reports the call, using the length last received from the timer; the
            // callee leaves both server calls to it.
            presenter.endVideoOrder(mChannelName, 1, mDuration);
            presenter.doneTaskGift(true, mTalkId);
        }
        // The screen closes 1.5 s later, and onDestroy then destroys the engine.
        mHandler.postDelayed(this::finish, 1500L);
    }

    @Override
    protected void saySomething(String src, String tans, boolean myself, boolean isAudio) {
        // The result may arrive off the UI thread; only this side's lines are sent to the peer,
        // which receives them as CALL_VIDEO_SUBTITLE.
        runOnUiThread(() -> {
            video_call_view.addTransMsg(src, tans, myself);
            if (myself) {
                Audio1CallManager.getInstance().sendTranslation(src, tans);
            }
        });
    }

    // ------------------------------------------------------------------ signalling

    @Override
    public void onVideoCallOtherAction(String action, CommandMessage commandMessage) {
        // Manager callbacks are moved to the UI thread before any state is read.
        runOnUiThread(() -> handleCommand(action, commandMessage));
    }

    private void handleCommand(String name, CommandMessage message) {
        // After an end or a pending close, commands such as a late CALL_HANGUP are dropped.
        if (isFinishing() || mEnded) {
            return;
        }
        switch (name) {
            case "CALL_ACCEPT":
                onAccepted(message);
                break;
            case "CALL_REJECT":
                // Reject, busy and cancel show a toast and close after 1.5 s through closeLater;
                // CALL_TIMEOUT closes at once.
                video_call_view.toastBottom(R.string.video_call_toast_reject);
                closeLater();
                break;
            case "CALL_BUSY":
                video_call_view.toastBottom(R.string.chat_video_busy);
                closeLater();
                break;
            case "CALL_CANCEL":
                video_call_view.toastBottom(R.string.chat_video_cancel_opposite);
                toggleRingtone(false);
                closeLater();
                break;
            case "CALL_TIMEOUT":
                toggleRingtone(false);
                finish();
                break;
            case "CALL_HANGUP":
                endCall(false);
                break;
            case "CALL_VIDEO_SWITCH_TRANS":
                mTransOn = VideoCallUtil3.parseSwitchTransData(message);
                onTransChanged(mTransOn);
                break;
            case "CALL_VIDEO_SUBTITLE":
                // The first element is shown as the source text and the second as the translation,
                // marked as the peer's.
                String[] texts = VideoCallUtil3.parseSubtitleData(message);
                video_call_view.addTransMsg(texts[0], texts[1], false);
                break;
            default:
                LogUtils.d(TAG, "command " + name);
                break;
        }
    }

    private void onAccepted(CommandMessage message) {
        // Only a caller that has not yet joined acts on an accept; a repeat or a callee receiving
        // one does nothing.
        if (!mIsCaller || mJoined) {
            return;
        }
        // The command data holds a "channelInfo" string parsed into an AgoraToken; without a
        // usable token, the caller queries its own for the shared channel name.
        JSONObject data = JSON.parseObject(message.getData());
        AgoraToken token = data == null ? null : JSON.parseObject(data.getString("channelInfo"), AgoraToken.class);
        if (token != null && !TextUtils.isEmpty(token.getToken())) {
            joinChannel(token);
        } else {
            presenter.queryAgoraToken(mChannelName);
        }
    }

    @Override
    public void onVideoCallTimerCount(long duration, long translateMills, boolean isLowLimit) {
        // Written on the manager's timer thread and read in endCall, so the field is volatile.
        mDuration = duration;
        runOnUiThread(() -> video_call_view.updateTime(duration));
    }

    @Override
    public void onVideoCallTransShouldPay(boolean shouldPay) {
    }

    @Override
    public void onVideoCallCommandSendError(Message message, RongIMClient.ErrorCode errCode) {
        runOnUiThread(() -> {
            LogUtils.e(TAG, "command not sent: " + errCode);
            // A send failure before connection shows the error and cancels; after connection it is
            // only logged.
            if (!mConnected) {
                ToastUtil.showShortMessage(errCode.getMessage());
                cancelCall();
            }
        });
    }

    /**
     * Needed by the base's EventBus registration; call commands reach the screen through
     * Audio1CallManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessage(NewMessageEvent event) {
    }

    // ------------------------------------------------------------------ presenter results

    @Override
    public void agoraTokenSuccess(boolean isSuccess) {
        // Both roles reach this point from queryAgoraToken; a failed query cancels the call, and
        // success joins with the presenter's token.
        if (!isSuccess) {
            cancelCall();
            return;
        }
        joinChannel(presenter.getAgoraToken());
    }

    @Override
    public void paySuccess(boolean isSuccess) {
        // The translation indicator follows the payment result.
        video_call_view.updateTransStatus(isSuccess);
    }

    @Override
    public void endTranslation() {
        video_call_view.updateTransStatus(false);
    }

    @Override
    public void fillRechargeSort(List<RechargeSortInfo> payPrices) {
    }

    @Override
    public void fillProduct(PayDrillProductInfoWrapInfo payDrillProductInfoWrapInfo) {
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShortMessage(message);
    }

    private void closeLater() {
        // Marks the call ended so later commands are ignored and endCall cannot run, then closes
        // after 1.5 s.
        mEnded = true;
        mHandler.postDelayed(this::finish, 1500L);
    }

    private void toggleRingtone(boolean play) {
        // With ringtones turned off in the config, the ringtone is neither played nor stopped.
        if (!AppConfig.isRingtoneEnabled()) {
            return;
        }
        try {
            // Fetched once and reused, so stop acts on the same instance that play started.
            if (mRingtone == null) {
                mRingtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            }
            if (mRingtone == null) {
                return;
            }
            if (play) {
                mRingtone.play();
            } else {
                mRingtone.stop();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "ringtone: " + e);
        }
    }
}
