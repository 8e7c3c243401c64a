/*
 * Runs one screen for a two-party video call, whether this side dials or answers, with an RTC
 * engine carrying the media and VideoCallManager carrying the call commands. The caller creates
 * the engine once permission is granted and sends the dial. The callee rings until it accepts,
 * then joins the channel with the dial's token or one the presenter fetches, and sends the accept
 * once joined. The caller joins when CALL_ACCEPT arrives. The flags mAccepting, mJoined,
 * mConnected and mEnded keep each step from running twice. A 30-second timer closes an unanswered
 * call, and ending a connected call leaves the channel, has the caller report the order with its
 * duration, and closes the screen after 1.5 s.
 */
package com.melnetro.zenvevel.ui.chat.video.video5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jalvilia.beauty.core.JalviliaBeautyManager;

import com.alibaba.fastjson.JSON;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.AppConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfoWrapInfo;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.data.RongUserInfoExtraInfo;
import com.melnetro.zenvevel.databinding.ActivityVideoCall5Binding;
import com.melnetro.zenvevel.eventbus.NewMessageEvent;
import com.melnetro.zenvevel.im.call.VideoCallManager;
import com.melnetro.zenvevel.rong.VideoCallUtil3;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.ui.chat.SvgaGiftActivity;
import com.melnetro.zenvevel.ui.chat.reward.ChatRewardActivity;
import com.melnetro.zenvevel.ui.chat.video.CallInputListener;
import com.melnetro.zenvevel.utils.BeautyAccess;
import com.melnetro.zenvevel.utils.BeautyEffectPrefs;
import com.melnetro.zenvevel.utils.BeautyMaterials;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.UserInfoUtils;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;
import com.melnetro.zenvevel.widget.VideoCallView5;
import com.melnetro.zenvevel.widget.VideoChatInputView;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;
import io.reactivex.disposables.Disposable;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

/**
 * Free video call between two users. The caller got the channel and its token with the common
 * order and sends them with the dial; the callee joins that channel when it answers and tells the
 * caller (CALL_ACCEPT), who joins too. Signalling goes through VideoCallManager; the call is
 * recorded on the server when it ends.
 */
public class VideoCallActivity5 extends VideoBaseActivity<ActivityVideoCall5Binding> implements
        VideoCallManager.OnVideoCallListener, VideoCallView5.OnVideoActionListener {

    private static final String TAG = "VideoCallActivity5";
    /**
     * Request code for the gift picker, matched in onActivityResult.
     */
    private static final int REQUEST_GIFT = 600;
    /**
     * How long dialing or ringing may last before onCallTimeout runs; onChannelJoined removes the
     * timer.
     */
    private static final long CALL_TIMEOUT_MILLIS = 30_000L;
    /**
     * Reason codes passed to endVideoOrder: END_HANGUP when this side ended the call, END_PEER
     * when a CALL_HANGUP command ended it.
     */
    private static final int END_HANGUP = 1;
    private static final int END_PEER = 2;

    /**
     * Null until createRtcEngine succeeds and again after onDestroy, so the UI-thread callbacks
     * and actions check it before use.
     */
    private RtcEngine mRtcEngine;
    /**
     * Main-looper handler for the timeout and the delayed finish; onDestroy removes everything it
     * holds so nothing runs after destroy.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on first use in toggleRingtone and reused for both play and stop.
     */
    private Ringtone mRingtone;
    /**
     * Subscription waiting for beauty materials, disposed in onDestroy.
     */
    private Disposable mBeautyDisposable;

    private VideoCallView5 mVideoCallView5;
    private VideoChatInputView mChatInputView;

    private boolean mIsCaller;
    /**
     * Read from the "isCover" extra and passed unchanged to VideoCallManager.call.
     */
    private boolean mLocalOnlyCall;
    private String mTalkId;
    private String mName;
    private String mAvatar;
    private String mCountry;
    private String mOrderNum;
    /**
     * Replaced by joinChannel with the channel actually joined, which endCall uses as the order
     * key when there is no order number.
     */
    private String mChannelName;
    private String mToken;
    private UserInfo mPeerUserInfo;

    /**
     * Set on the first accept and never reset, so repeated taps on accept do nothing.
     */
    private boolean mAccepting;
    /**
     * True only after joinChannel got a zero result from the engine.
     */
    private boolean mJoined;
    /**
     * True after onChannelJoined; decides whether cancelCall and hangup end a live call or abandon
     * a pending one.
     */
    private boolean mConnected;
    /**
     * Set by endCall or closeLater; after it, handleCommand ignores everything and endCall will
     * not run again.
     */
    private boolean mEnded;
    /** Length of the connected call so far (ms), from VideoCallManager's timer thread. */
    private volatile long mDuration;

    /**
     * Kept in a field so the same instance can be removed with removeCallbacks.
     */
    private final Runnable mTimeoutRunnable = this::onCallTimeout;

    /**
     * Calls a user with the channel and token of the common order; isCover keeps the call local.
     */
    public static void callOut(Context context, String talkId, String orderNum, String channelName, String token, boolean isCover) {
        Intent intent = new Intent(context, VideoCallActivity5.class);
        // The "caller" flag is what initView reads to choose the caller role.
        intent.putExtra("caller", true);
        intent.putExtra("talkId", talkId);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("channelName", channelName);
        intent.putExtra("token", token);
        intent.putExtra("isCover", isCover);
        start(context, intent);
    }

    /**
     * Takes orderNum before talkId, unlike the six-argument form, and forwards them in that form's
     * order with isCover false.
     */
    public static void callOut(Context context, String orderNum, String talkId, String channelName, String token) {
        callOut(context, talkId, orderNum, channelName, token, false);
    }

    /**
     * An incoming call; the channel and token come in the extra info of the dial.
     */
    public static void callIn(Context context, UserInfo userInfo, RongUserInfoExtraInfo extraInfo) {
        Intent intent = new Intent(context, VideoCallActivity5.class);
        intent.putExtra("caller", false);
        intent.putExtra("userInfo", userInfo);
        // Extra info travels as a JSON string and is parsed back in initView.
        intent.putExtra("extra", JSON.toJSONString(extraInfo));
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public VideoCallPresenter createPresenter() {
        return new VideoCallPresenter(this);
    }

    @Override
    protected ActivityVideoCall5Binding getContentView() {
        return ActivityVideoCall5Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Keeps the display awake for the whole call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mVideoCallView5 = mBinding.videoCallView;
        mChatInputView = mBinding.inputPanel;
        // The input panel and beauty panel stay hidden until an action opens them.
        mChatInputView.setVisibility(View.GONE);
        mBinding.beautyControlView.setVisibility(View.GONE);

        Intent intent = getIntent();
        mIsCaller = intent.getBooleanExtra("caller", false);
        mLocalOnlyCall = intent.getBooleanExtra("isCover", false);
        // Present only for callIn, so it selects the incoming path; otherwise the fields come from
        // callOut's extras.
        UserInfo userInfo = intent.getParcelableExtra("userInfo");
        RongUserInfoExtraInfo extraInfo = null;
        if (userInfo != null) {
            mPeerUserInfo = userInfo;
            mTalkId = userInfo.getUserId();
            extraInfo = JSON.parseObject(intent.getStringExtra("extra"), RongUserInfoExtraInfo.class);
            if (extraInfo != null) {
                mChannelName = extraInfo.channelName;
                mToken = extraInfo.token;
                mOrderNum = extraInfo.orderNum;
            }
        } else {
            mTalkId = intent.getStringExtra("talkId");
            mOrderNum = intent.getStringExtra("orderNum");
            mChannelName = intent.getStringExtra("channelName");
            mToken = intent.getStringExtra("token");
            // The caller looks up the stored peer info by id; it may be null, in which case no
            // extra info is read.
            mPeerUserInfo = UserInfoUtils.getUserInfo(mTalkId);
            if (mPeerUserInfo != null) {
                extraInfo = UserInfoUtils.getExtraInfo(mPeerUserInfo);
            }
        }
        if (extraInfo != null) {
            mCountry = extraInfo.country;
            // Extra info from either path sets the peer's language and country for translation.
            TranslateManager.getInstance().setOther(extraInfo.language, extraInfo.country);
        }
        // Falls back to the talk id when no name is known.
        mName = mPeerUserInfo != null ? mPeerUserInfo.getName() : mTalkId;
        mAvatar = mPeerUserInfo != null && mPeerUserInfo.getPortraitUri() != null ? mPeerUserInfo.getPortraitUri().toString() : null;
        // Applies when the lookup failed or the portrait is missing; the id and the name already
        // resolved are kept.
        if (mPeerUserInfo == null || mPeerUserInfo.getPortraitUri() == null) {
            // The call record sent at the end needs a portrait address, empty when unknown
            mPeerUserInfo = new UserInfo(mTalkId, mName, Uri.parse(mAvatar == null ? "" : mAvatar));
        }
        // Sets the view up in caller or callee mode with the peer's name and avatar.
        mVideoCallView5.init(mIsCaller, this, mName, mAvatar);
    }

    @Override
    protected void initData() {
        // Without a peer id there is nobody to signal, so the screen closes before
        // VideoCallManager is touched.
        if (TextUtils.isEmpty(mTalkId)) {
            finish();
            return;
        }
        presenter.setUserInfo(mPeerUserInfo);
        // A token is handed to the presenter only when one came in; otherwise getAgoraToken may
        // return null and accept falls back to a query.
        if (!TextUtils.isEmpty(mToken)) {
            AgoraToken token = new AgoraToken();
            token.setToken(mToken);
            token.setChannelName(mChannelName);
            token.setOrderNum(mOrderNum);
            presenter.setAgoraToken(token);
        }
        // Registers this screen as the listener before any call, accept or command can happen.
        VideoCallManager.getInstance().init(mTalkId, this);
        if (mIsCaller) {
            // The caller starts local preview and sends the dial only after permission is granted;
            // a denial goes through cancelCall.
            requestPermissions(() -> {
                createRtcEngine();
                VideoCallManager.getInstance().call(mChannelName, mToken, mLocalOnlyCall);
            });
        } else {
            // The callee only rings here; the engine is created when it accepts.
            toggleRingtone(true);
        }
        // Armed for both roles; onCallTimeout returns at once if the call has connected meanwhile.
        mHandler.postDelayed(mTimeoutRunnable, CALL_TIMEOUT_MILLIS);
    }

    @Override
    protected void initEvent() {
        mVideoCallView5.setOnFullClickListener(() -> {
            // A tap on the video closes an open input panel first, and only otherwise brings back
            // the bottom buttons.
            if (mChatInputView.getVisibility() == View.VISIBLE) {
                mChatInputView.consumeKeybackEvent();
                mChatInputView.setVisibility(View.GONE);
            } else {
                mVideoCallView5.showBottomButtons(true);
            }
        });
        mChatInputView.setChatViewListener(new CallInputListener() {
            @Override
            public void sendText() {
                // Trimmed, so input that is only whitespace sends nothing.
                String text = mChatInputView.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // The field is cleared and the panel closed before the text goes to translate.
                mChatInputView.setText("");
                mChatInputView.consumeKeybackEvent();
                mChatInputView.setVisibility(View.GONE);
                translate(text, true, false);
            }
        });
    }

    private void requestPermissions(Runnable granted) {
        // The callback runs only when permission is granted and the screen is not closing; any
        // other outcome cancels, which hangs up if already connected.
        PermissionUtils.videoChat(this, isGranted -> {
            if (isGranted && !isFinishing()) {
                granted.run();
            } else {
                cancelCall();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Super is never called, so back only closes the input panel and never leaves the call
        // screen.
        if (mChatInputView.getVisibility() == View.VISIBLE) {
            mChatInputView.consumeKeybackEvent();
            mChatInputView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending timeout or delayed finish so neither runs on a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        toggleRingtone(false);
        if (mBeautyDisposable != null) {
            mBeautyDisposable.dispose();
        }
        VideoCallManager.getInstance().release();
        mVideoCallView5.onDestroy();
        // The beauty SDK is released only when an engine existed; the field is then nulled so late
        // posted callbacks see no engine.
        if (mRtcEngine != null) {
            JalviliaBeautyManager.INSTANCE.unInitBeautySDK();
            mRtcEngine.leaveChannel();
            mRtcEngine.removeHandler(mRtcEventHandler);
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        super.onDestroy();
    }

    // ------------------------------------------------------------------ engine

    private void createRtcEngine() {
        // Caller creates the engine when dialing and callee when accepting; a second call keeps
        // the first engine.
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
        mRtcEngine.enableVideo();
        // Local preview first fills the container that onUserJoined later gives to the peer's
        // video; onChannelJoined then moves the local view to its own container.
        SurfaceView localView = new SurfaceView(getApplicationContext());
        mBinding.flVideoCallContainerRemote.removeAllViews();
        mBinding.flVideoCallContainerRemote.addView(localView);
        mRtcEngine.setupLocalVideo(new VideoCanvas(localView, Constants.RENDER_MODE_HIDDEN, 0));
        mRtcEngine.startPreview();
        applySavedBeauty();
    }

    private void applySavedBeauty() {
        // When beauty is not allowed, no materials are loaded and no subscription is kept.
        if (!BeautyAccess.allowed()) {
            return;
        }
        // The engine is captured so a result arriving after the engine was destroyed or replaced
        // is dropped.
        final RtcEngine engine = mRtcEngine;
        mBeautyDisposable = BeautyMaterials.ready(this).subscribe(path -> {
            if (isFinishing() || mRtcEngine != engine) {
                return;
            }
            // Effects are enabled and the saved state restored only when the SDK init returns
            // true; a null saved state leaves the defaults.
            if (JalviliaBeautyManager.INSTANCE.initBeautySDK(path, engine)) {
                JalviliaBeautyManager.INSTANCE.enable(true);
                JalviliaBeautyManager.SavedEffectState state = BeautyEffectPrefs.load(this);
                if (state != null) {
                    JalviliaBeautyManager.INSTANCE.restoreSavedEffectState(state);
                }
                mBinding.beautyControlView.refreshPageList();
            }
        }, e -> LogUtils.e(TAG, "beauty not applied: " + e));
    }

    private void joinChannel(AgoraToken token) {
        // No-op when already joined, when no engine exists yet, or when there is no token.
        if (mJoined || mRtcEngine == null || token == null) {
            return;
        }
        // The token's channel wins; when it is empty the channel from the dial is used, so either
        // source leads to the same join.
        String channel = !TextUtils.isEmpty(token.getChannelName()) ? token.getChannelName() : mChannelName;
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        // A uid of 0 lets the engine assign this side's uid.
        int code = mRtcEngine.joinChannel(token.getToken(), channel, 0, options);
        // A non-zero result is an error; hangup then cancels, since the call is not connected yet.
        if (code != 0) {
            LogUtils.e(TAG, "joinChannel failed: " + RtcEngine.getErrorDescription(code));
            hangup();
            return;
        }
        mJoined = true;
        mChannelName = channel;
    }

    /**
     * The engine calls these off the main thread, so each UI step is posted with runOnUiThread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            runOnUiThread(() -> onChannelJoined());
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            runOnUiThread(() -> {
                // The engine may have been destroyed between the callback and the post running.
                if (mRtcEngine == null) {
                    return;
                }
                SurfaceView remoteView = new SurfaceView(getApplicationContext());
                // Replaces the preview with a new surface bound to the peer's uid.
                mBinding.flVideoCallContainerRemote.removeAllViews();
                mBinding.flVideoCallContainerRemote.addView(remoteView);
                mRtcEngine.setupRemoteVideo(new VideoCanvas(remoteView, Constants.RENDER_MODE_HIDDEN, uid));
            });
        }

        @Override
        public void onError(int err) {
            // Errors are only logged; they do not end the call.
            LogUtils.e(TAG, "RTC error " + err);
        }
    };

    private void onChannelJoined() {
        // Runs once and not while closing.
        if (mConnected || isFinishing()) {
            return;
        }
        if (!mIsCaller) {
            // Tells the caller and starts the call timer
            VideoCallManager.getInstance().accept(presenter.getAgoraToken());
        }
        mConnected = true;
        // Joining is what counts as connected: the timeout and the ringtone stop here.
        mHandler.removeCallbacks(mTimeoutRunnable);
        toggleRingtone(false);
        // A new surface moves local video into the local container now that the other container
        // will show the peer.
        SurfaceView localView = new SurfaceView(getApplicationContext());
        mBinding.flVideoCallContainerLocal.removeAllViews();
        mBinding.flVideoCallContainerLocal.addView(localView);
        mRtcEngine.setupLocalVideo(new VideoCanvas(localView, Constants.RENDER_MODE_HIDDEN, 0));
        mVideoCallView5.changeViewAfterAccepted();
        mVideoCallView5.showVideoTrans(true);
        // Records the visit with the peer's country, which may be null when no extra info was
        // found.
        presenter.addUserFootprint(mCountry);
    }

    // ------------------------------------------------------------------ actions

    @Override
    public void onVideoCallViewAction(int action) {
        switch (action) {
            case VideoCallView5.ACCEPT:
                accept();
                break;
            case VideoCallView5.REJECT:
                // Stops ringing, tells the caller, and closes without waiting.
                toggleRingtone(false);
                VideoCallManager.getInstance().reject();
                finish();
                break;
            case VideoCallView5.CANCEL:
                cancelCall();
                break;
            case VideoCallView5.HANGUP:
                hangup();
                break;
            case VideoCallView5.SWAP_CAMERA:
                if (mRtcEngine != null) {
                    mRtcEngine.switchCamera();
                }
                break;
            case VideoCallView5.SWITCH_TRANS:
                // The new state is the opposite of what the view shows; the view is updated right
                // away.
                boolean on = !mVideoCallView5.isTransOn();
                VideoCallManager.getInstance().openTrans(this, on);
                mVideoCallView5.updateTransStatus(on);
                break;
            case VideoCallView5.SEND_GIFT:
                // The picked gift comes back through onActivityResult with REQUEST_GIFT.
                ChatRewardActivity.start(this, mTalkId, REQUEST_GIFT, 1);
                break;
            case VideoCallView5.ENTER_TEXT:
                mChatInputView.setVisibility(View.VISIBLE);
                mChatInputView.setInputMode(VideoChatInputView.InputMode.TEXT);
                break;
            default:
                LogUtils.d(TAG, "action " + action);
                break;
        }
    }

    private void accept() {
        if (mAccepting) {
            return;
        }
        mAccepting = true;
        toggleRingtone(false);
        // With a token it joins at once; with only a channel name the presenter queries a token
        // and agoraTokenSuccess joins; with neither the call is cancelled.
        requestPermissions(() -> {
            createRtcEngine();
            AgoraToken token = presenter.getAgoraToken();
            if (token != null && !TextUtils.isEmpty(token.getToken())) {
                joinChannel(token);
            } else if (!TextUtils.isEmpty(mChannelName)) {
                presenter.queryAgoraToken(mChannelName);
            } else {
                cancelCall();
            }
        });
    }

    /**
     * cancelCall and hangup call each other only on opposite values of mConnected, so they do not
     * loop.
     */
    private void cancelCall() {
        if (mConnected) {
            hangup();
            return;
        }
        // Before connection the peer is told the call is cancelled and the screen closes.
        VideoCallManager.getInstance().cancel();
        finish();
    }

    private void onCallTimeout() {
        if (mConnected) {
            return;
        }
        // Only the caller sends the timeout and cancel and shows the toast; the callee just
        // closes.
        if (mIsCaller) {
            VideoCallManager.getInstance().timeout();
            VideoCallManager.getInstance().cancel();
            ToastUtil.showShortMessage(R.string.chat_video_timeout);
        }
        finish();
    }

    private void hangup() {
        if (!mConnected) {
            cancelCall();
            return;
        }
        endCall(true);
    }

    /**
     * Ends a connected call: the other side is told when this side hung up, the call is recorded
     * on the server, and the screen closes.
     */
    private void endCall(boolean byMe) {
        // Runs once, so a tap on hang up and a CALL_HANGUP command arriving together record the
        // call only one time.
        if (mEnded) {
            return;
        }
        mEnded = true;
        // The duration is read once, from the last timer tick, before the manager is told to hang
        // up.
        long duration = mDuration;
        VideoCallManager.getInstance().hangup(byMe);
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
        // Only the caller records the call, keyed by order number, or by channel name when the
        // order number is empty.
        if (mIsCaller) {
            presenter.endVideoOrder(TextUtils.isEmpty(mOrderNum) ? mChannelName : mOrderNum, byMe ? END_HANGUP : END_PEER, duration);
        }
        // Closing waits 1.5 s; onDestroy removes the post if the screen goes away sooner.
        mHandler.postDelayed(this::finish, 1500L);
    }

    @Override
    protected void saySomething(String source, String result, boolean mSelf, boolean fromRecognize) {
        // Posted to the UI thread before touching the view.
        runOnUiThread(() -> {
            mVideoCallView5.addTransMsg(source, result, mSelf);
            // Only this side's lines go to the peer; the peer's come back as CALL_VIDEO_SUBTITLE.
            if (mSelf) {
                VideoCallManager.getInstance().sendTranslation(source, result);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing result does nothing.
        if (requestCode == REQUEST_GIFT && resultCode == RESULT_OK && data != null) {
            String giftCode = data.getStringExtra("bundle_gift_code");
            String giftOrderNo = data.getStringExtra("bundle_gift_order_no");
            // The gift is sent to the peer, added to this side's list and its animation played.
            VideoCallManager.getInstance().sendPinkGift(giftCode, giftOrderNo);
            mVideoCallView5.addGiftMsg(giftCode, true);
            SvgaGiftActivity.showSVGA(this, giftCode);
        }
    }

    // ------------------------------------------------------------------ signalling

    @Override
    public void onVideoCallOtherAction(String commandName, CommandMessage messageContent) {
        runOnUiThread(() -> handleCommand(commandName, messageContent));
    }

    private void handleCommand(String name, CommandMessage message) {
        // Commands that arrive after closing began are ignored.
        if (isFinishing() || mEnded) {
            return;
        }
        switch (name) {
            case "CALL_ACCEPT":
                // Only a caller that has not joined reacts; a null token is queried by channel and
                // agoraTokenSuccess joins later.
                if (mIsCaller && !mJoined) {
                    mVideoCallView5.toastBottom(R.string.video_call_toast_accept);
                    AgoraToken token = presenter.getAgoraToken();
                    if (token != null) {
                        joinChannel(token);
                    } else {
                        presenter.queryAgoraToken(mChannelName);
                    }
                }
                break;
            case "CALL_REJECT":
                mVideoCallView5.toastBottom(R.string.video_call_toast_reject);
                // closeLater waits 1.5 s so the toast can be read.
                closeLater();
                break;
            case "CALL_BUSY":
                mVideoCallView5.toastBottom(R.string.chat_video_busy);
                closeLater();
                break;
            case "CALL_CANCEL":
                mVideoCallView5.toastBottom(R.string.chat_video_cancel_opposite);
                toggleRingtone(false);
                closeLater();
                break;
            case "CALL_TIMEOUT":
                // A timeout from the peer closes at once, without a toast.
                toggleRingtone(false);
                finish();
                break;
            case "CALL_HANGUP":
                // Peer hung up: the call is recorded with END_PEER.
                endCall(false);
                break;
            case "CALL_VIDEO_SWITCH_TRANS":
                mVideoCallView5.updateTransStatus(VideoCallUtil3.parseSwitchTransData(message));
                break;
            case "CALL_VIDEO_SUBTITLE":
                String[] texts = VideoCallUtil3.parseSubtitleData(message);
                // First element is the source text, second the translation, shown as the peer's.
                mVideoCallView5.addTransMsg(texts[0], texts[1], false);
                break;
            case "CALL_PINK_GIFT":
            case "CALL_BLUEDIAMOND_GIFT":
                // Both gift commands are parsed the same way; a null code is ignored.
                String giftCode = VideoCallUtil3.parseBlueGiftData(message);
                if (giftCode != null) {
                    mVideoCallView5.addGiftMsg(giftCode, false);
                    SvgaGiftActivity.showSVGA(this, giftCode);
                }
                break;
            default:
                LogUtils.d(TAG, "command " + name);
                break;
        }
    }

    @Override
    public void onVideoCallTimerCount(long currentTime, long shouldSpendMills, boolean noEnoughMoneyForSpend) {
        // Stored for endCall; the field is volatile since, per its note, ticks come from the
        // manager's timer thread.
        mDuration = currentTime;
        mVideoCallView5.updateTime(currentTime);
    }

    @Override
    public void onVideoCallTransShouldPay(boolean should) {
    }

    @Override
    public void onVideoCallCommandSendError(Message message, RongIMClient.ErrorCode errorCode) {
        runOnUiThread(() -> {
            LogUtils.e(TAG, "command not sent: " + errorCode);
            // A failed command before connection cancels the call and shows the error; after
            // connection it is only logged.
            if (!mConnected) {
                ToastUtil.showShortMessage(errorCode.getMessage());
                cancelCall();
            }
        });
    }

    /**
     * Needed by the base's EventBus registration; call commands reach the screen through
     * VideoCallManager, so other messages are not handled here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessage(NewMessageEvent event) {
    }

    // ------------------------------------------------------------------ presenter results

    @Override
    public void agoraTokenSuccess(boolean isSuccess) {
        // A failed token query cancels, or hangs up if already connected.
        if (!isSuccess) {
            cancelCall();
            return;
        }
        // joinChannel ignores the result if the channel was already joined.
        joinChannel(presenter.getAgoraToken());
    }

    @Override
    public boolean isIsCaller() {
        return mIsCaller;
    }

    @Override
    public void paySuccess(boolean isPay) {
        mVideoCallView5.updateTransStatus(isPay);
    }

    @Override
    public void endTranslation() {
        mVideoCallView5.updateTransStatus(false);
    }

    @Override
    public void openSeppchText(int type) {
        // Type 0 hides the translation area; any other value shows it.
        mVideoCallView5.showVideoTrans(type != 0);
    }

    @Override
    public void openVoiceRecognize(boolean isOpen) {
        // Recognition is stopped only when closing and only while an engine exists.
        if (mRtcEngine != null && !isOpen) {
            stopXunFei(mRtcEngine);
        }
    }

    @Override
    public void showBuyTranslationDialog(boolean show) {
        // Products are queried only when show is true; false does nothing.
        if (show) {
            presenter.queryPayProduct();
        }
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
        // Marks the call ended so later commands are ignored, then closes after 1.5 s; the channel
        // is left in onDestroy.
        mEnded = true;
        mHandler.postDelayed(this::finish, 1500L);
    }

    private void toggleRingtone(boolean play) {
        // With ringtones disabled in config, neither play nor stop does anything.
        if (!AppConfig.isRingtoneEnabled()) {
            return;
        }
        try {
            if (mRingtone == null) {
                mRingtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            }
            // There may be no default ringtone, and then the call stays silent.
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
