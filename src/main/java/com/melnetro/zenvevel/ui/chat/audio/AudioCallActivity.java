/*
 * One screen runs either end of the call: callOut starts the calling side with separate extras,
 * callIn starts the answering side with the peer's UserInfo, and initView reads whichever arrived.
 * The caller creates the RTC engine and signals through AudioCallManager. The answerer joins the
 * channel after accepting and sends CALL_ACCEPT with its token, and the caller joins on receiving
 * it. Engine and manager callbacks are moved to the UI thread, where mAccepting, mJoined,
 * mConnected, mEnding and mEnded keep each step from running twice. Ending settles any order
 * through the presenter, then shows a summary dialog whose dismissal finishes the screen.
 */
package com.melnetro.zenvevel.ui.chat.audio;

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
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.AppConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.data.EndVideoOrderInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfoWrapInfo;
import com.melnetro.zenvevel.data.RongUserInfoExtraInfo;
import com.melnetro.zenvevel.databinding.ActivityAudioCallBinding;
import com.melnetro.zenvevel.eventbus.NewMessageEvent;
import com.melnetro.zenvevel.im.call.AudioCallManager;
import com.melnetro.zenvevel.rong.VideoCallUtil3;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.ui.chat.video.CallInputListener;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.utils.DialogUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.UserInfoUtils;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;
import com.melnetro.zenvevel.widget.AudioCallView;
import com.melnetro.zenvevel.widget.VideoChatInputView;
import com.melnetro.zenvevel.widget.dialog.EndVideoDialog;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

/**
 * Audio call with an anchor, billed per minute through a server order, like the anchor video
 * call: the side that is not the anchor pays, its wallet bounds the call, and the order is
 * settled on the server when the call ends. Signalling goes through AudioCallManager.
 */
public class AudioCallActivity extends AudioBaseActivity<ActivityAudioCallBinding> implements
        AudioCallManager.OnVideoCallListener, AudioCallView.OnVideoActionListener {

    /**
     * A static tag for this screen's log lines; it hides the base's per-instance TAG field.
     */
    private static final String TAG = "AudioCallActivity";

    /**
     * Whether the "less than three minutes left" prompt was shown; AudioCallManager clears it once
     * the balance covers more than three minutes again.
     */
    public static boolean mHasShowMoneyNo3Minutes = false;

    /**
     * The request code for RechargeDialogActivity, matched again in onActivityResult.
     */
    private static final int REQUEST_RECHARGE = 1;
    /**
     * Posted in initData for both sides and removed once the channel is joined, so it only ends
     * calls that never connected.
     */
    private static final long CALL_TIMEOUT_MILLIS = 30_000L;

    /**
     * Created lazily after the microphone permission is granted, and left and destroyed in
     * onDestroy.
     */
    private RtcEngine mRtcEngine;
    /**
     * Carries the timeout and the delayed close; onDestroy removes everything on it so neither
     * runs after the screen is gone.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Ringtone mRingtone;

    private AudioCallView mAudioCallView;
    private VideoChatInputView mChatInputView;

    private boolean mIsCaller;
    /**
     * Read from the "isCover" extra. When true the call is never billed (see isPayer), and the
     * value is passed to AudioCallManager.call.
     */
    private boolean mLocalOnlyCall;
    private int mInType;
    private String mTalkId;
    private String mName;
    private String mAvatar;
    private String mCountry;
    /**
     * This may be empty at first on the answering side; it is filled by createAudioOrderSuccess,
     * or on the calling side from CALL_ACCEPT.
     */
    private String mOrderNum;
    private String mChannelName;
    /**
     * Price per minute in the unit of the wallet's blueDia; it is the divisor in
     * showMineWalletInfo.
     */
    private int mOrderPrice;
    private UserInfo mPeerUserInfo;

    /**
     * Blocks a second tap on accept while permission, order and token requests are under way; it
     * is reset on the failure paths.
     */
    private boolean mAccepting;
    /**
     * Set once joinChannel was accepted by the engine, before the join actually completes.
     */
    private boolean mJoined;
    /**
     * True from onChannelJoined on; many actions switch from "cancel" to "hang up and settle" on
     * this flag.
     */
    private boolean mConnected;
    /**
     * Set once settlement or cancellation has begun, so timer ticks, the hang-up button and the
     * timeout cannot start a second one.
     */
    private boolean mEnding;
    /**
     * Set when the summary is shown or a delayed close is pending; later commands and summaries
     * are ignored.
     */
    private boolean mEnded;
    /**
     * Set whenever a recharge flow is opened, so onResume reads the wallet again and the call can
     * run longer.
     */
    private boolean mRechargeReturned;
    /**
     * Until this is set, timer ticks neither warn about the balance nor end the call.
     */
    private MineWalletInfo mWallet;

    /**
     * Held in a field so the same instance can be removed with removeCallbacks.
     */
    private final Runnable mTimeoutRunnable = this::onCallTimeout;

    /**
     * Caller side: every extra set here is read back in initView's second branch.
     */
    public static void callOut(Context context, String talkId, String orderNum, String channelName, int orderPrice,
                               String name, String avatar, int inType, boolean isCover) {
        Intent intent = new Intent(context, AudioCallActivity.class);
        intent.putExtra("caller", true);
        intent.putExtra("talkId", talkId);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("channelName", channelName);
        intent.putExtra("orderPrice", orderPrice);
        intent.putExtra("name", name);
        intent.putExtra("avatar", avatar);
        intent.putExtra("inType", inType);
        intent.putExtra("isCover", isCover);
        start(context, intent);
    }

    /**
     * Answering side: the order number, price, channel and language all come from the UserInfo's
     * extra info.
     */
    public static void callIn(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, AudioCallActivity.class);
        intent.putExtra("caller", false);
        intent.putExtra("userInfo", userInfo);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context, such as the application, requires
            // a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public AudioCallPresenter createPresenter() {
        return new AudioCallPresenter(this);
    }

    @Override
    protected ActivityAudioCallBinding getContentView() {
        return ActivityAudioCallBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mAudioCallView = mBinding.videoCallView;
        mChatInputView = mBinding.inputPanel;
        // The text input stays hidden until the ENTER_TEXT action.
        mChatInputView.setVisibility(View.GONE);

        Intent intent = getIntent();
        mIsCaller = intent.getBooleanExtra("caller", false);
        mLocalOnlyCall = intent.getBooleanExtra("isCover", false);
        mInType = intent.getIntExtra("inType", 0);
        // Only callIn puts a UserInfo, so its presence selects the answering branch.
        UserInfo userInfo = intent.getParcelableExtra("userInfo");
        if (userInfo != null) {
            mPeerUserInfo = userInfo;
            mTalkId = userInfo.getUserId();
            mName = userInfo.getName();
            // A user with no portrait leaves mAvatar null.
            mAvatar = userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString();
            RongUserInfoExtraInfo extraInfo = UserInfoUtils.getExtraInfo(userInfo);
            if (extraInfo != null) {
                mOrderNum = extraInfo.orderNum;
                mOrderPrice = extraInfo.orderPrice;
                mChannelName = extraInfo.channelName;
                mCountry = extraInfo.country;
                // The peer's language and country are handed to TranslateManager before any
                // translation is made.
                TranslateManager.getInstance().setOther(extraInfo.language, extraInfo.country);
            }
        } else {
            mTalkId = intent.getStringExtra("talkId");
            mOrderNum = intent.getStringExtra("orderNum");
            mChannelName = intent.getStringExtra("channelName");
            mOrderPrice = intent.getIntExtra("orderPrice", 0);
            mName = intent.getStringExtra("name");
            mAvatar = intent.getStringExtra("avatar");
            mPeerUserInfo = UserInfoUtils.getUserInfo(mTalkId);
            // The peer is not cached, so a minimal UserInfo is built from the extras so the call
            // view still has a name and avatar.
            if (mPeerUserInfo == null) {
                mPeerUserInfo = new UserInfo(mTalkId, mName, TextUtils.isEmpty(mAvatar) ? null : Uri.parse(mAvatar));
            } else {
                RongUserInfoExtraInfo extraInfo = UserInfoUtils.getExtraInfo(mPeerUserInfo);
                if (extraInfo != null) {
                    mCountry = extraInfo.country;
                    TranslateManager.getInstance().setOther(extraInfo.language, extraInfo.country);
                }
            }
        }
        mAudioCallView.init(mPeerUserInfo, mIsCaller, this, mName, mAvatar);
    }

    @Override
    protected void initData() {
        // Without the peer's id there is nobody to signal, so the screen closes before touching
        // the manager.
        if (TextUtils.isEmpty(mTalkId)) {
            finish();
            return;
        }
        // The manager is set up before call or accept, which rely on the peer, order and price
        // given here.
        AudioCallManager.getInstance().init(mTalkId, mPeerUserInfo, mOrderNum, mOrderPrice, mIsCaller, this);
        AudioCallManager.getInstance().setChannelName(mChannelName);
        if (mIsCaller) {
            // The caller needs the engine ready before CALL_ACCEPT arrives with the channel token.
            requestPermissions(() -> {
                createRtcEngine();
                AudioCallManager.getInstance().call(mLocalOnlyCall);
            });
        } else {
            // The answering side only rings; its engine is created when the user accepts.
            toggleRingtone(true);
        }
        // The timeout covers both sides; on the answering side onCallTimeout only closes the
        // screen.
        mHandler.postDelayed(mTimeoutRunnable, CALL_TIMEOUT_MILLIS);
    }

    @Override
    protected void initEvent() {
        // A tap on the call view closes an open text input.
        mAudioCallView.setOnFullClickListener(() -> {
            if (mChatInputView.getVisibility() == View.VISIBLE) {
                mChatInputView.consumeKeybackEvent();
                mChatInputView.setVisibility(View.GONE);
            }
        });
        mChatInputView.setChatViewListener(new CallInputListener() {
            @Override
            public void sendText() {
                String text = mChatInputView.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // The input is cleared and closed before translation starts, so a slow translation
                // does not leave it open.
                mChatInputView.setText("");
                mChatInputView.consumeKeybackEvent();
                mChatInputView.setVisibility(View.GONE);
                translate(text, false);
            }
        });
    }

    private void requestPermissions(Runnable granted) {
        // A refusal, or a grant arriving after the screen began finishing, cancels the call
        // instead.
        PermissionUtils.audioChat(this, isGranted -> {
            if (isGranted && !isFinishing()) {
                granted.run();
            } else {
                cancelCall();
            }
        });
    }

    private boolean isPayer() {
        // The anchor never pays, and local-only or free calls are never billed. The mOrderPrice >
        // 0 check also keeps the division in showMineWalletInfo from dividing by zero.
        return !VideoCallUtil3.isAnchor && !mLocalOnlyCall && mOrderPrice > 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only after a recharge flow does the wallet get read again, so the manager's allowed time
        // can grow.
        if (mRechargeReturned) {
            mRechargeReturned = false;
            if (isPayer()) {
                presenter.queryMineWalletInfo();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves this screen; it only closes the text input, and the call ends through
        // the call view's buttons.
        if (mChatInputView.getVisibility() == View.VISIBLE) {
            mChatInputView.consumeKeybackEvent();
            mChatInputView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Callbacks are removed first, so a pending timeout or delayed close cannot run during
        // teardown.
        mHandler.removeCallbacksAndMessages(null);
        toggleRingtone(false);
        AudioCallManager.getInstance().release();
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            mRtcEngine.removeHandler(mRtcEventHandler);
            // The engine is destroyed through RtcEngine's static destroy(), and the field is
            // cleared.
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        super.onDestroy();
    }

    // ------------------------------------------------------------------ engine

    private void createRtcEngine() {
        // Both the calling path and accept() call this, but only the first call builds an engine.
        if (mRtcEngine != null) {
            return;
        }
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getApplicationContext();
            config.mAppId = getString(R.string.agora_app_id);
            config.mEventHandler = mRtcEventHandler;
            // create throws, for example on an invalid app id; the failure cancels the call rather
            // than leaving it silent.
            mRtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            LogUtils.e(TAG, "cannot create the RTC engine: " + e);
            cancelCall();
            return;
        }
        mRtcEngine.enableAudio();
        // The call starts on the earpiece; the speaker buttons switch it later.
        mRtcEngine.setEnableSpeakerphone(false);
        enableExtension(mRtcEngine);
    }

    private void joinChannel(AgoraToken token) {
        // The channel is joined at most once, and only with an engine and a token; a CALL_ACCEPT
        // without channel info never gets here.
        if (mJoined || mRtcEngine == null || token == null) {
            return;
        }
        // The token's channel name wins; otherwise the name from the intent, the order or
        // channelForCall is used.
        String channel = !TextUtils.isEmpty(token.getChannelName()) ? token.getChannelName() : mChannelName;
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        // uid 0 lets the engine assign this side's id; a non-zero code is an immediate refusal.
        int code = mRtcEngine.joinChannel(token.getToken(), channel, 0, options);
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
            // Engine callbacks arrive off the main thread, so the join is handled on the UI
            // thread.
            runOnUiThread(() -> onChannelJoined());
        }

        @Override
        public void onError(int err) {
            LogUtils.e(TAG, "RTC error " + err);
        }
    };

    private void onChannelJoined() {
        // This runs once per call; a join reported while finishing is ignored.
        if (mConnected || isFinishing()) {
            return;
        }
        // The answering side sends CALL_ACCEPT only after its own join, with the token and order
        // number, so the caller joins the same channel.
        if (!mIsCaller) {
            AgoraToken token = presenter.getAgoraToken();
            token.setOrderNum(mOrderNum);
            AudioCallManager.getInstance().accept(mChannelName, token);
        }
        mConnected = true;
        // From here the call is running: the timeout is cancelled, the ringtone stopped, the view
        // switched, the manager's timer started and, for the payer, the wallet read to bound the
        // call.
        mHandler.removeCallbacks(mTimeoutRunnable);
        toggleRingtone(false);
        mAudioCallView.changeViewAfterAccepted(false);
        AudioCallManager.getInstance().startVideo();
        presenter.addUserFootprint(mCountry);
        if (isPayer()) {
            presenter.queryMineWalletInfo();
        }
    }

    // ------------------------------------------------------------------ actions

    @Override
    public void onVideoCallViewAction(int action) {
        switch (action) {
            case AudioCallView.ACCEPT:
                accept();
                break;
            case AudioCallView.REJECT:
                reject();
                break;
            case AudioCallView.CANCEL:
                cancelCall();
                break;
            case AudioCallView.HANGUP:
                endCall();
                break;
            case AudioCallView.SPEAKER_OPEN:
            case AudioCallView.SPEAKER_CLOSE:
                // SPEAKER_OPEN and SPEAKER_CLOSE share one branch; the view's state follows even
                // when there is no engine yet.
                boolean open = action == AudioCallView.SPEAKER_OPEN;
                if (mRtcEngine != null) {
                    mRtcEngine.setEnableSpeakerphone(open);
                }
                mAudioCallView.setSpeakerState(open);
                break;
            case AudioCallView.SWITCH_TRANS:
                AudioCallManager.getInstance().switchTrans(this);
                break;
            case AudioCallView.TRANS_RENEW:
                // The flag is set before opening, so the wallet is read again on return whatever
                // the dialog's result.
                mRechargeReturned = true;
                RechargeDialogActivity.startDialog(this, REQUEST_RECHARGE, 10, AudioCallManager.getInstance().getBlueDiaNum());
                break;
            case AudioCallView.ENTER_TEXT:
                mChatInputView.setVisibility(View.VISIBLE);
                mChatInputView.setInputMode(VideoChatInputView.InputMode.TEXT);
                break;
            default:
                LogUtils.d(TAG, "action " + action);
                break;
        }
    }

    /**
     * Answering: a call from an anchor without an order first creates the order (this side pays);
     * then the order is marked answered, the channel token fetched and the channel joined.
     */
    private void accept() {
        // A repeated tap while a previous accept is under way does nothing.
        if (mAccepting) {
            return;
        }
        mAccepting = true;
        toggleRingtone(false);
        requestPermissions(() -> {
            createRtcEngine();
            // Three paths: no order and not the anchor means this side creates the order; no order
            // on the anchor's side goes straight to the token with no order; an existing order is
            // marked answered first.
            if (TextUtils.isEmpty(mOrderNum) && !VideoCallUtil3.isAnchor) {
                presenter.createAudioOrder(mTalkId, mName, mCountry);
            } else if (TextUtils.isEmpty(mOrderNum)) {
                presenter.queryAgoraToken(channelForCall());
            } else {
                presenter.acceptVideoCall(AudioCallPresenter.TYPE_VIDEO_CALL, mOrderNum);
            }
        });
    }

    private String channelForCall() {
        if (TextUtils.isEmpty(mChannelName)) {
            // Both sides build the same name, caller id then answerer id. A caller "A1" calling
            // "B2" gives "A1"+"B2", and on the answering side "A1" (mTalkId) + "B2" (its own id)
            // is also "A1B2".
            mChannelName = mIsCaller ? MyApp.getInstance().getTalkId() + mTalkId : mTalkId + MyApp.getInstance().getTalkId();
        }
        return mChannelName;
    }

    private void reject() {
        toggleRingtone(false);
        AudioCallManager.getInstance().reject();
        // With an order, the screen closes in refuseVideoOrderSucceed once the server has recorded
        // the refusal; without one it closes now.
        if (!TextUtils.isEmpty(mOrderNum)) {
            presenter.refuseVideoOrder(mOrderNum);
        } else {
            finish();
        }
    }

    private void cancelCall() {
        // Once connected, a cancel becomes a hang-up with settlement.
        if (mConnected) {
            endCall();
            return;
        }
        AudioCallManager.getInstance().cancel();
        // A caller with an order closes it as failed, once; this branch does not finish the screen
        // itself.
        if (mIsCaller && !TextUtils.isEmpty(mOrderNum) && !mEnding) {
            mEnding = true;
            presenter.endErrorVideoOrder(mOrderNum);
        } else {
            finish();
        }
    }

    private void onCallTimeout() {
        // The timeout only ends calls that never connected.
        if (mConnected) {
            return;
        }
        // The caller tells the peer and closes its order; the answering side just closes the
        // screen.
        if (mIsCaller) {
            AudioCallManager.getInstance().timeout();
            ToastUtil.showShortMessage(R.string.chat_video_timeout);
            if (!TextUtils.isEmpty(mOrderNum) && !mEnding) {
                mEnding = true;
                presenter.endErrorVideoOrder(mOrderNum);
                return;
            }
        }
        finish();
    }

    /**
     * This side ends a running call: the order is settled on the server and the bill goes to the
     * other side with CALL_HANGUP.
     */
    private void endCall() {
        // Before connection there is nothing to settle, so this falls back to cancelling.
        if (!mConnected) {
            cancelCall();
            return;
        }
        if (mEnding) {
            return;
        }
        mEnding = true;
        if (mRtcEngine != null) {
            // The channel is left at once, so audio stops while the server settles.
            mRtcEngine.leaveChannel();
        }
        // Without an order, only the local talk time goes to the peer and the summary; no server
        // settlement happens.
        if (TextUtils.isEmpty(mOrderNum)) {
            EndVideoOrderInfo info = new EndVideoOrderInfo();
            info.talkTime = AudioCallManager.getInstance().getVideoDuration();
            AudioCallManager.getInstance().hangup(true, info);
            showSummary(info);
        } else {
            // endVideoSuccess or endVideoFail continues from here.
            presenter.endVideoOrder(mOrderNum);
        }
    }

    @Override
    protected void saySomething(String text, String translate) {
        // Posted to the UI thread because the view is updated; the own line is shown and also sent
        // to the peer.
        runOnUiThread(() -> {
            mAudioCallView.addTransMsg(text, translate, true);
            AudioCallManager.getInstance().sendTranslation(text, translate);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed recharge also reads the wallet again in onResume.
        if (requestCode == REQUEST_RECHARGE && resultCode == RESULT_OK) {
            mRechargeReturned = true;
        }
    }

    // ------------------------------------------------------------------ signalling

    @Override
    public void onVideoCallOtherAction(String action, CommandMessage commandMessage) {
        // Manager callbacks may arrive off the main thread, so commands are handled on the UI
        // thread.
        runOnUiThread(() -> handleCommand(action, commandMessage));
    }

    private void handleCommand(String name, CommandMessage message) {
        // After the summary or a delayed close, further commands are ignored.
        if (isFinishing() || mEnded) {
            return;
        }
        switch (name) {
            case "CALL_ACCEPT":
                onAccepted(message);
                break;
            case "CALL_REJECT":
                mAudioCallView.toastBottom(R.string.video_call_toast_reject);
                // The toast stays readable because the screen closes only after a short delay.
                closeLater();
                break;
            case "CALL_BUSY":
                mAudioCallView.toastBottom(R.string.chat_video_busy);
                // Busy goes through cancelCall, so a caller's order is still closed as failed.
                cancelCall();
                break;
            case "CALL_CANCEL":
                mAudioCallView.toastBottom(R.string.chat_video_cancel_opposite);
                toggleRingtone(false);
                closeLater();
                break;
            case "CALL_TIMEOUT":
                toggleRingtone(false);
                finish();
                break;
            case "CALL_HANGUP":
                onHungUpByPeer(message);
                break;
            case "CALL_VIDEO_SWITCH_TRANS":
                AudioCallManager.getInstance().openTrans(this, VideoCallUtil3.parseSwitchTransData(message), false);
                break;
            case "CALL_VIDEO_SUBTITLE":
                String[] texts = VideoCallUtil3.parseSubtitleData(message);
                // parseSubtitleData yields the spoken text first and its translation second.
                mAudioCallView.addTransMsg(texts[0], texts[1], false);
                break;
            default:
                LogUtils.d(TAG, "command " + name);
                break;
        }
    }

    private void onAccepted(CommandMessage message) {
        // Only the caller acts on CALL_ACCEPT, and only before it has joined.
        if (!mIsCaller || mJoined) {
            return;
        }
        JSONObject data = JSON.parseObject(message.getData());
        if (data == null) {
            return;
        }
        // channelInfo is itself a JSON string holding the token; the order number may be the one
        // the answering side just created.
        AgoraToken token = JSON.parseObject(data.getString("channelInfo"), AgoraToken.class);
        String orderNum = data.getString("orderNum");
        if (!TextUtils.isEmpty(orderNum)) {
            mOrderNum = orderNum;
            AudioCallManager.getInstance().setmOrderNum(orderNum);
        }
        if (token == null) {
            return;
        }
        // The token is kept in the presenter as well as used for the join.
        presenter.setAgoraToken(token);
        joinChannel(token);
    }

    private void onHungUpByPeer(CommandMessage message) {
        // mEnding stops timer ticks and this side's own hang-up while the peer's bill is shown.
        mEnding = true;
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
        EndVideoOrderInfo info = null;
        try {
            info = MyApp.getInstance().getGson().fromJson(message.getData(), EndVideoOrderInfo.class);
        } catch (Exception e) {
            LogUtils.e(TAG, "bill not readable: " + e);
        }
        // If the peer's bill cannot be read, only the locally measured talk time is shown.
        if (info == null) {
            info = new EndVideoOrderInfo();
            info.talkTime = AudioCallManager.getInstance().getVideoDuration();
        }
        AudioCallManager.getInstance().release();
        showSummary(info);
    }

    @Override
    public void onVideoCallTimerCount(long videoTime, long remainTime, boolean isLastMinute) {
        runOnUiThread(() -> {
            // Ticks before connection or during settlement change nothing.
            if (!mConnected || mEnding) {
                return;
            }
            mAudioCallView.updateTime(videoTime);
            // Without a payer or a wallet, only the elapsed time is shown.
            if (!isPayer() || mWallet == null) {
                return;
            }
            mAudioCallView.toastCenter(remainTime);
            // At zero remaining time the call is ended and settled from this side.
            if (remainTime <= 0) {
                ToastUtil.showShortMessage(R.string.video_call_no_3minutes);
                endCall();
            } else if (remainTime < 3 * 60 * 1000L && !mHasShowMoneyNo3Minutes) {
                mHasShowMoneyNo3Minutes = true;
                DialogUtils.showVideoCallNotEnoughDialog(this, getString(R.string.video_call_no_3minutes),
                        String.valueOf(AudioCallManager.getInstance().getBlueDiaNum()), dialog -> {
                            dialog.dismiss();
                            mRechargeReturned = true;
                            RechargeDialogActivity.startDialog(this, REQUEST_RECHARGE, 10,
                                    AudioCallManager.getInstance().getBlueDiaNum());
                        });
            }
        });
    }

    @Override
    public void onVideoCallCommandSendError(Message message, RongIMClient.ErrorCode errorCode) {
        runOnUiThread(() -> {
            LogUtils.e(TAG, "command not sent: " + errorCode);
            // A failed command before connection cancels the call; during the call it is only
            // logged.
            if (!mConnected) {
                ToastUtil.showShortMessage(errorCode.getMessage());
                cancelCall();
            }
        });
    }

    @Override
    public void onVideoCallTransStatusChanged(boolean isOn, boolean isSelf) {
        runOnUiThread(() -> {
            mAudioCallView.updateTransStatus(isOn);
            mAudioCallView.showVideoTrans(isOn);
            // Speech is recorded only while translation is on.
            if (isOn) {
                startVoiceRecorder();
            } else {
                stopVoiceRecorder();
            }
        });
    }

    @Override
    public void onVideoCallTransShouldPay(boolean isOn) {
    }

    /**
     * Needed by the base's EventBus registration; call commands reach the screen through
     * AudioCallManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessage(NewMessageEvent event) {
    }

    // ------------------------------------------------------------------ presenter results

    @Override
    public void refuseVideoOrderSucceed(int orderStatus) {
        finish();
    }

    @Override
    public void createAudioOrderSuccess(String orderNo, String channelName) {
        // The order this side created while accepting is stored in both places, then marked
        // answered.
        mOrderNum = orderNo;
        if (!TextUtils.isEmpty(channelName)) {
            mChannelName = channelName;
            AudioCallManager.getInstance().setChannelName(channelName);
        }
        AudioCallManager.getInstance().setmOrderNum(orderNo);
        presenter.acceptVideoCall(AudioCallPresenter.TYPE_VIDEO_CALL, orderNo);
    }

    @Override
    public void createAudioOrderFailed(int code) {
        // mAccepting is reset before the call is rejected, because the order could not be created.
        mAccepting = false;
        reject();
    }

    @Override
    public void endVideoSuccess(EndVideoOrderInfo endVideoOrderInfo) {
        // Before connection nothing was billed, so the screen just closes.
        if (!mConnected) {
            finish();
            return;
        }
        // Amounts are resolved first, then the bill goes to the peer with the hang-up, then the
        // manager is released before the summary.
        AudioCallManager.getInstance().resolveEndAmounts(endVideoOrderInfo, mOrderNum, this);
        AudioCallManager.getInstance().hangup(true, endVideoOrderInfo);
        AudioCallManager.getInstance().release();
        showSummary(endVideoOrderInfo);
    }

    @Override
    public void endVideoFail() {
        if (!mConnected) {
            finish();
            return;
        }
        // Settlement failed, so the peer gets a bill with just the order number and the local talk
        // time.
        EndVideoOrderInfo info = new EndVideoOrderInfo();
        info.orderNo = mOrderNum;
        info.talkTime = AudioCallManager.getInstance().getVideoDuration();
        AudioCallManager.getInstance().hangup(true, info);
        AudioCallManager.getInstance().release();
        showSummary(info);
    }

    @Override
    public void acceptVideoSuccess() {
        // Answered on the server, so the channel token is fetched next.
        presenter.queryAgoraToken(channelForCall());
    }

    @Override
    public void acceptVideoFail() {
        mAccepting = false;
        reject();
    }

    @Override
    public void agoraTokenSuccess(boolean success) {
        if (!success) {
            ToastUtil.showShortMessage(R.string.video_call_order_no_error);
            cancelCall();
            return;
        }
        joinChannel(presenter.getAgoraToken());
    }

    @Override
    public void paySuccess(boolean success) {
        mAudioCallView.updateTransStatus(success);
    }

    @Override
    public void endTranslation() {
        mAudioCallView.updateTransStatus(false);
    }

    @Override
    public int getInType() {
        return mInType;
    }

    @Override
    public void fillProduct(PayDrillProductInfoWrapInfo payDrillProductInfoWrapInfo) {
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
        if (mineWalletInfo == null || !isPayer()) {
            return;
        }
        mWallet = mineWalletInfo;
        // mOrderPrice is positive here because isPayer checked it. The allowed time is in whole
        // minutes, in milliseconds: 25 blueDia at price 10 gives 25 / 10 = 2, so 120000 ms. The
        // remaining 5 buy nothing because the division is integral.
        long allowed = (long) mineWalletInfo.blueDia / mOrderPrice * 60_000L;
        AudioCallManager.getInstance().updateVideoTime(allowed, mineWalletInfo.blueDia);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShortMessage(message);
    }

    // ------------------------------------------------------------------ end

    private void showSummary(EndVideoOrderInfo info) {
        if (mEnded) {
            return;
        }
        mEnded = true;
        // The payer's summary shows blueDia spent, and the anchor's shows giftDia; talkTime is
        // milliseconds and is shown in seconds.
        boolean payer = !VideoCallUtil3.isAnchor;
        EndVideoDialog dialog = new EndVideoDialog.Builder(this)
                .setCancelAble(true)
                .setDuration(info.talkTime / 1000)
                .setType(payer)
                .setVideoOrAudio(false)
                .setBlueDiamond(payer ? info.blueDia : info.giftDia)
                .create();
        // Closing the summary is what finishes the screen after a settled or peer-ended call.
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }

    private void closeLater() {
        // The flag is set at once so later commands are ignored, and the close waits 1.5 s so the
        // toast can be seen.
        mEnded = true;
        mHandler.postDelayed(this::finish, 1500L);
    }

    private void toggleRingtone(boolean play) {
        // With ringtones switched off in the app's settings, neither play nor stop does anything.
        if (!AppConfig.isRingtoneEnabled()) {
            return;
        }
        try {
            // The default ringtone is looked up once and reused, so stop() reaches the same
            // instance that play() started.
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
            // Ringtone failures are only logged and never affect the call.
            LogUtils.e(TAG, "ringtone: " + e);
        }
    }
}
