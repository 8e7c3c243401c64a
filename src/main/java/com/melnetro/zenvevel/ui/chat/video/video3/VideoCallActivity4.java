/*
 * Runs one video call with an anchor, billed per minute when this side is the payer. The static
 * entries put the peer, order, price and channel into the intent; initView reads them back, either
 * from the UserInfo of an incoming call or from the outgoing extras, and initData starts the
 * signalling, rings, or waits for a grab-chat taker, under a 30-second timeout. Answering goes
 * from creating or accepting the order, to fetching the channel token, to joining the channel.
 * onChannelJoined then marks the call connected, and the caller joins after the callee's
 * CALL_ACCEPT arrives. Ending goes through the presenter's order-ending calls to the summary
 * dialog, whose dismissal finishes the screen. The flags mAccepting, mJoined, mConnected, mEnding
 * and mEnded keep each of these steps from running twice.
 */
package com.melnetro.zenvevel.ui.chat.video.video3;

import android.app.Activity;
import android.app.Dialog;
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
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.AppConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.data.EndVideoOrderInfo;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfoWrapInfo;
import com.melnetro.zenvevel.data.RongUserInfoExtraInfo;
import com.melnetro.zenvevel.data.VideoOrderGrapChatInfo;
import com.melnetro.zenvevel.databinding.ActivityVideoCall3Binding;
import com.melnetro.zenvevel.eventbus.NewMessageEvent;
import com.melnetro.zenvevel.im.call.VideoCallManager3;
import com.melnetro.zenvevel.rong.RongIMCustomMessage;
import com.melnetro.zenvevel.rong.VideoCallUtil3;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.ui.chat.SvgaGiftActivity;
import com.melnetro.zenvevel.ui.chat.video.CallInputListener;
import com.melnetro.zenvevel.ui.chat.reward.ChatRewardActivity3;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.utils.BeautyAccess;
import com.melnetro.zenvevel.utils.BeautyEffectPrefs;
import com.melnetro.zenvevel.utils.BeautyMaterials;
import com.melnetro.zenvevel.utils.DialogUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.UserInfoUtils;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;
import com.melnetro.zenvevel.widget.VideoCallView3;
import com.melnetro.zenvevel.widget.VideoChatInputView;
import com.melnetro.zenvevel.widget.dialog.EndVideoDialog;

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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

/**
 * Video call with an anchor, billed per minute through a server order. The payer is the side that
 * is not the anchor (VideoCallUtil3.isAnchor): its wallet decides how long the call may last, and
 * the order is settled on the server when either side ends it. Signalling goes through
 * VideoCallManager3 (IM command messages); media through the RTC engine, joined once the callee
 * has accepted. Also serves anchor-recommend calls and grab-chat calls.
 */
public class VideoCallActivity4 extends VideoBaseActivity implements VideoCallManager3.OnVideoCallListener,
        VideoCallView3.OnVideoActionListener {

    private static final String TAG = "VideoCallActivity4";

    /**
     * Set after a recharge or a gift: the wallet is read again when the call screen is back in
     * front, so the allowed call time follows the new balance.
     */
    public static boolean mHasRechargeOrGift = false;
    /**
     * Whether the "less than three minutes left" prompt was shown; VideoCallManager3 clears it
     * once the balance covers more than three minutes again.
     */
    public static boolean mHasShowMoneyNo3Minutes = false;

    /**
     * Request code of the recharge dialog; onActivityResult only marks the wallet to be read again
     * for it.
     */
    private static final int REQUEST_RECHARGE = 1;
    /**
     * Request code of the gift screen; its result carries the gift code, order number and value.
     */
    private static final int REQUEST_GIFT = 600;
    /**
     * How long an unanswered call may ring or wait; onCallTimeout runs when it passes without a
     * connection.
     */
    private static final long CALL_TIMEOUT_MILLIS = 30_000L;
    /**
     * End codes sent with the order: hung up by this side, balance used up, not connected.
     */
    private static final int END_HANGUP = 1;
    /**
     * Sent by the timer callback once the remaining time reaches zero.
     */
    private static final int END_NO_BALANCE = 2;
    /**
     * Used for calls that were never connected: a failed channel join, a cancel or a timeout with
     * an order.
     */
    private static final int END_NOT_CONNECTED = 3;

    /**
     * Created once per screen by createRtcEngine and set back to null in onDestroy; several
     * callbacks check it for null because they can run after that.
     */
    private RtcEngine mRtcEngine;
    /**
     * Runs on the main looper, so the posted timeout and closeLater run on the UI thread;
     * onDestroy removes everything still posted here.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Ringtone mRingtone;
    /**
     * Holds the wait for the beauty materials, disposed in onDestroy so the callback cannot reach
     * a destroyed screen.
     */
    private Disposable mBeautyDisposable;

    private VideoCallView3 mVideoCallView3;
    private VideoChatInputView mChatInputView;

    /**
     * True for callOut, callOutAnchorRecommend and callOutGrapChat, false for callIn.
     */
    private boolean mIsCaller;
    private boolean mIsGrapChat;
    private boolean mIsAnchorRecommend;
    /**
     * The isCover extra: no signalling is sent for the call, and isPayer is false, so no wallet
     * limits it.
     */
    private boolean mLocalOnlyCall;
    private int mOutType;
    private String mTalkId;
    private String mName;
    private String mAvatar;
    private String mCountry;
    /**
     * Empty when an anchor calls a user; accept then creates the order, and onAccepted or
     * createVideoOrderSuccess fill it in later.
     */
    private String mOrderNum;
    private String mChannelName;
    /**
     * Price per minute of the call; the wallet check divides the balance by it, and isPayer
     * requires it to be above zero.
     */
    private int mOrderPrice;
    private UserInfo mPeerUserInfo;

    /**
     * Set by the first accept so that a second tap or onResume cannot start the answer twice;
     * cleared again when creating or accepting the order fails.
     */
    private boolean mAccepting;
    /**
     * Set once joinChannel succeeded, so neither a repeated CALL_ACCEPT nor a second token joins
     * again.
     */
    private boolean mJoined;
    /**
     * Set in onChannelJoined; before it, ending means cancelling, and after it, ending means
     * settling the order.
     */
    private boolean mConnected;
    /**
     * Set when an order end was sent or the peer hung up, so the order is not ended twice and the
     * timer stops acting.
     */
    private boolean mEnding;
    /**
     * Set when the summary is shown or the screen is closing; handleCommand then ignores further
     * commands.
     */
    private boolean mEnded;
    private MineWalletInfo mWallet;

    /**
     * Kept as one instance so that onChannelJoined can remove exactly this posted callback.
     */
    private final Runnable mTimeoutRunnable = this::onCallTimeout;

    // ------------------------------------------------------------------ entries

    /**
     * Calls an anchor with an order already created (or an anchor calls a user: empty order, the
     * user creates it when answering). isCover keeps the call local: no signalling is sent.
     */
    public static void callOut(Context context, String talkId, String orderNum, String channelName, int orderPrice,
                               String name, String avatar, int outType, boolean isCover) {
        // The extras written here are read back in initView under the same keys.
        Intent intent = new Intent(context, VideoCallActivity4.class);
        intent.putExtra("caller", true);
        intent.putExtra("talkId", talkId);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("channelName", channelName);
        intent.putExtra("orderPrice", orderPrice);
        intent.putExtra("name", name);
        intent.putExtra("avatar", avatar);
        intent.putExtra("outType", outType);
        intent.putExtra("isCover", isCover);
        start(context, intent);
    }

    /**
     * An incoming call; the caller's order, price and channel travel in the user info's extra.
     */
    public static void callIn(Context context, UserInfo userInfo) {
        // Only the UserInfo travels; initView takes the order, price, channel and language from
        // its extra.
        Intent intent = new Intent(context, VideoCallActivity4.class);
        intent.putExtra("caller", false);
        intent.putExtra("userInfo", userInfo);
        start(context, intent);
    }

    /**
     * No channel name is sent for this entry; joinChannel then takes the one in the token that the
     * callee sends with its accept.
     */
    public static void callOutAnchorRecommend(Context context, String talkId, String orderNum, int orderPrice,
                                              String name, String avatar) {
        Intent intent = new Intent(context, VideoCallActivity4.class);
        intent.putExtra("caller", true);
        intent.putExtra("isAnchorRecommend", true);
        intent.putExtra("talkId", talkId);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("orderPrice", orderPrice);
        intent.putExtra("name", name);
        intent.putExtra("avatar", avatar);
        start(context, intent);
    }

    /**
     * Waits among the given anchors until one of them takes the grab-chat order.
     */
    public static void callOutGrapChat(Context context, List<IMUserInfo> userInfos) {
        // The list travels as a JSON string and is read back in initData with a Gson TypeToken.
        Intent intent = new Intent(context, VideoCallActivity4.class);
        intent.putExtra("caller", true);
        intent.putExtra("isFromGrapChat", true);
        intent.putExtra("userInfoList", MyApp.getInstance().getGson().toJson(userInfos));
        start(context, intent);
    }

    /**
     * Starting an activity from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK,
     * for example when a call starts from a service or the application context.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ------------------------------------------------------------------ screen

    @NonNull
    @Override
    public VideoCallPresenter createPresenter() {
        return new VideoCallPresenter(this);
    }

    @Override
    protected ActivityVideoCall3Binding getContentView() {
        return ActivityVideoCall3Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Keeps the display on for the whole call while the screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mVideoCallView3 = mBinding.videoCallView;
        mChatInputView = mBinding.inputPanel;
        // The input panel and beauty panel stay hidden until ENTER_TEXT or MEIYAN shows them.
        mChatInputView.setVisibility(View.GONE);
        mBinding.beautyControlView.setVisibility(View.GONE);

        Intent intent = getIntent();
        mIsCaller = intent.getBooleanExtra("caller", false);
        mIsGrapChat = intent.getBooleanExtra("isFromGrapChat", false);
        mIsAnchorRecommend = intent.getBooleanExtra("isAnchorRecommend", false);
        mLocalOnlyCall = intent.getBooleanExtra("isCover", false);
        mOutType = intent.getIntExtra("outType", 0);
        // Only callIn puts this extra, so its presence marks an incoming call.
        UserInfo userInfo = intent.getParcelableExtra("userInfo");
        if (userInfo != null) {
            mPeerUserInfo = userInfo;
            mTalkId = userInfo.getUserId();
            mName = userInfo.getName();
            // A missing portrait leaves mAvatar null rather than calling toString on null.
            mAvatar = userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString();
            RongUserInfoExtraInfo extraInfo = UserInfoUtils.getExtraInfo(userInfo);
            if (extraInfo != null) {
                mOrderNum = extraInfo.orderNum;
                mOrderPrice = extraInfo.orderPrice;
                mChannelName = extraInfo.channelName;
                mCountry = extraInfo.country;
                // The caller's extra overrides the intent's grab-chat flag, so an anchor's answer
                // to a grab-chat order is known here and onResume answers it without a tap.
                mIsGrapChat = extraInfo.isGrapChat;
                TranslateManager.getInstance().setOther(extraInfo.language, extraInfo.country);
            }
        } else if (!mIsGrapChat) {
            mTalkId = intent.getStringExtra("talkId");
            mOrderNum = intent.getStringExtra("orderNum");
            mChannelName = intent.getStringExtra("channelName");
            mOrderPrice = intent.getIntExtra("orderPrice", 0);
            mName = intent.getStringExtra("name");
            mAvatar = intent.getStringExtra("avatar");
            // The peer's country and language come from the stored user info of that id, when it
            // has an extra.
            RongUserInfoExtraInfo extraInfo = UserInfoUtils.getExtraInfo(UserInfoUtils.getUserInfo(mTalkId));
            if (extraInfo != null) {
                mCountry = extraInfo.country;
                TranslateManager.getInstance().setOther(extraInfo.language, extraInfo.country);
            }
            // The gift screen reads the peer's name and portrait address from the call manager
            mPeerUserInfo = new UserInfo(mTalkId, mName, Uri.parse(mAvatar == null ? "" : mAvatar));
        }
        // For a grab-chat caller, mPeerUserInfo, mName and mAvatar are still null here.
        mVideoCallView3.init(mPeerUserInfo, mIsCaller, this, mName, mAvatar, mIsAnchorRecommend);
    }

    @Override
    protected void initData() {
        // A grab-chat caller only shows the candidates and starts the camera; no call is signalled
        // until onNewMessage.
        if (mIsGrapChat && mIsCaller) {
            List<IMUserInfo> candidates = MyApp.getInstance().getGson().fromJson(
                    getIntent().getStringExtra("userInfoList"), new TypeToken<List<IMUserInfo>>() {
                    }.getType());
            // A grab chat needs at least three candidate anchors; with fewer, or with an
            // unreadable list, the screen closes at once.
            if (candidates == null || candidates.size() < 3) {
                finish();
                return;
            }
            mVideoCallView3.setUpGrabChatRecyclerViewData(new ArrayList<>(candidates));
            // The camera preview starts as soon as permission is granted; a denial cancels the
            // call.
            requestPermissions(this::createRtcEngine);
            mHandler.postDelayed(mTimeoutRunnable, CALL_TIMEOUT_MILLIS);
            return;
        }
        // Without a peer id there is nobody to call or answer.
        if (TextUtils.isEmpty(mTalkId)) {
            finish();
            return;
        }
        // The call manager is set up with the peer and the order before call or accept can use it.
        VideoCallManager3.getInstance().init(mTalkId, mPeerUserInfo, mOrderNum, mOrderPrice, mIsCaller, this);
        VideoCallManager3.getInstance().setChannelName(mChannelName);
        if (mIsCaller) {
            // The caller signals only after the engine exists, so a denied permission sends no
            // call at all.
            requestPermissions(() -> {
                createRtcEngine();
                VideoCallManager3.getInstance().call(false, mChannelName, mLocalOnlyCall);
            });
        } else {
            // The callee only rings here; permissions and the engine wait until it answers.
            toggleRingtone(true);
        }
        // Covers both sides: the caller waiting for an answer and the callee ringing without
        // answering.
        mHandler.postDelayed(mTimeoutRunnable, CALL_TIMEOUT_MILLIS);
    }

    @Override
    protected void initEvent() {
        // A tap on the video first closes an open input panel; otherwise it brings the bottom
        // buttons back.
        mVideoCallView3.setOnFullClickListener(() -> {
            if (mChatInputView.getVisibility() == View.VISIBLE) {
                mChatInputView.consumeKeybackEvent();
                mChatInputView.setVisibility(View.GONE);
            } else {
                mVideoCallView3.showBottomButtons(true);
            }
        });
        mChatInputView.setChatViewListener(new CallInputListener() {
            @Override
            public void sendText() {
                // Blank or whitespace-only text is dropped without closing the panel.
                String text = mChatInputView.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                mChatInputView.setText("");
                mChatInputView.consumeKeybackEvent();
                mChatInputView.setVisibility(View.GONE);
                sendSubtitle(text);
            }
        });
    }

    /**
     * Runs granted only if permission was given and the screen is not finishing; otherwise the
     * call is cancelled, which after a connection becomes a hang-up.
     */
    private void requestPermissions(Runnable granted) {
        PermissionUtils.videoChat(this, isGranted -> {
            if (isGranted && !isFinishing()) {
                granted.run();
            } else {
                cancelCall();
            }
        });
    }

    /**
     * All three conditions must hold: this side is not the anchor, the call is not local-only, and
     * the price is positive. The last one also keeps showMineWalletInfo from dividing by zero.
     */
    private boolean isPayer() {
        return !VideoCallUtil3.isAnchor && !mLocalOnlyCall && mOrderPrice > 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is static and cleared here, so a recharge or gift triggers one wallet read when
        // the call screen returns.
        if (mHasRechargeOrGift) {
            mHasRechargeOrGift = false;
            if (isPayer()) {
                presenter.queryMineWalletInfo();
            }
        }
        // A grab-chat call the anchor took is answered without a tap
        if (mIsGrapChat && !mIsCaller && !mAccepting) {
            accept();
        }
    }

    /**
     * super is not called, so back never closes the call screen; it only closes an open input
     * panel.
     */
    @Override
    public void onBackPressed() {
        // Leaving goes through the hang-up or cancel buttons only
        if (mChatInputView.getVisibility() == View.VISIBLE) {
            mChatInputView.consumeKeybackEvent();
            mChatInputView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending timeout and any delayed finish from closeLater, so neither runs after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        toggleRingtone(false);
        if (mBeautyDisposable != null) {
            mBeautyDisposable.dispose();
        }
        VideoCallManager3.getInstance().release();
        mVideoCallView3.onDestroy();
        // The beauty SDK is released before leaving the channel and destroying the engine; the
        // handler is removed first, so no engine event arrives afterwards.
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
        // Both the caller and the callee paths call this; the second call returns at once.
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
        // Before the other side is there, the own camera fills the large view
        SurfaceView localView = new SurfaceView(getApplicationContext());
        mBinding.flVideoCallContainerRemote.removeAllViews();
        mBinding.flVideoCallContainerRemote.addView(localView);
        // uid 0 in a VideoCanvas is the local user.
        mRtcEngine.setupLocalVideo(new VideoCanvas(localView, Constants.RENDER_MODE_HIDDEN, 0));
        mRtcEngine.startPreview();
        // Runs once the engine has its local preview.
        applySavedBeauty();
    }

    /**
     * The beauty settings saved on the beauty screen are applied to this call's camera, when the
     * account may use beauty.
     */
    private void applySavedBeauty() {
        // Without beauty access no materials are loaded and the camera stays unfiltered.
        if (!BeautyAccess.allowed()) {
            return;
        }
        // The engine is captured so that a callback arriving after onDestroy, when mRtcEngine is
        // null, or arriving for another engine, is ignored.
        final RtcEngine engine = mRtcEngine;
        mBeautyDisposable = BeautyMaterials.ready(this).subscribe(path -> {
            if (isFinishing() || mRtcEngine != engine) {
                return;
            }
            // Effects are switched on and restored only if the SDK initialised with the prepared
            // materials.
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
        // The guards make this safe to call from both onAccepted and agoraTokenSuccess: it joins
        // once, and only with an engine and a token.
        if (mJoined || mRtcEngine == null || token == null) {
            return;
        }
        // The channel named in the token is preferred; mChannelName is the fallback, and it is
        // overwritten with the one actually joined.
        String channel = !TextUtils.isEmpty(token.getChannelName()) ? token.getChannelName() : mChannelName;
        ChannelMediaOptions options = new ChannelMediaOptions();
        // Both sides join as broadcasters in a communication channel, so each sends and receives
        // video.
        options.channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        int code = mRtcEngine.joinChannel(token.getToken(), channel, 0, options);
        // A non-zero result is a failure; endCall with END_NOT_CONNECTED falls through to
        // cancelCall because mConnected is still false.
        if (code != 0) {
            LogUtils.e(TAG, "joinChannel failed: " + RtcEngine.getErrorDescription(code));
            endCall(END_NOT_CONNECTED);
            return;
        }
        mJoined = true;
        mChannelName = channel;
    }

    /**
     * The engine calls these on its own thread, so every view change is posted to the UI thread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            runOnUiThread(() -> onChannelJoined());
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            runOnUiThread(() -> {
                // The engine may already be destroyed by the time this runs on the UI thread.
                if (mRtcEngine == null) {
                    return;
                }
                SurfaceView remoteView = new SurfaceView(getApplicationContext());
                // The remote video takes the large view, which until now showed the own preview.
                mBinding.flVideoCallContainerRemote.removeAllViews();
                mBinding.flVideoCallContainerRemote.addView(remoteView);
                mRtcEngine.setupRemoteVideo(new VideoCanvas(remoteView, Constants.RENDER_MODE_HIDDEN, uid));
            });
        }

        @Override
        public void onError(int err) {
            LogUtils.e(TAG, "RTC error " + err);
        }
    };

    /**
     * Both sides are in the channel once the own join succeeded: the callee joins before it
     * accepts, the caller after the accept arrived.
     */
    private void onChannelJoined() {
        // The join callback can come after the call was ended or already connected; it then
        // changes nothing.
        if (mConnected || isFinishing()) {
            return;
        }
        // The callee sends its accept only after it is in the channel, with the token and order
        // number, so the caller joins the same channel with a ready peer.
        if (!mIsCaller) {
            AgoraToken token = presenter.getAgoraToken();
            token.setOrderNum(mOrderNum);
            VideoCallManager3.getInstance().accept(mChannelName, token);
        }
        mConnected = true;
        // A connected call no longer times out, and the callee's ringtone stops.
        mHandler.removeCallbacks(mTimeoutRunnable);
        toggleRingtone(false);
        // The own camera moves to the small view
        SurfaceView localView = new SurfaceView(getApplicationContext());
        mBinding.flVideoCallContainerLocal.removeAllViews();
        mBinding.flVideoCallContainerLocal.addView(localView);
        // The preview moves from the large container to the small one; onUserJoined fills the
        // large one with the remote video.
        mRtcEngine.setupLocalVideo(new VideoCanvas(localView, Constants.RENDER_MODE_HIDDEN, 0));
        mVideoCallView3.changeViewAfterAccepted();
        mVideoCallView3.showVideoTrans(true);
        VideoCallManager3.getInstance().startVideo();
        presenter.addUserFootprint(mCountry);
        // The first wallet read sets the allowed call time for the payer.
        if (isPayer()) {
            presenter.queryMineWalletInfo();
        }
    }

    // ------------------------------------------------------------------ actions

    @Override
    public void onVideoCallViewAction(int actionCode) {
        // Each button of the call view is routed here; unknown codes are only logged.
        switch (actionCode) {
            case VideoCallView3.ACCEPT:
                accept();
                break;
            case VideoCallView3.REJECT:
                reject();
                break;
            case VideoCallView3.CANCEL:
                cancelCall();
                break;
            case VideoCallView3.HANGUP:
                endCall(END_HANGUP);
                break;
            case VideoCallView3.SWAP_CAMERA:
                if (mRtcEngine != null) {
                    mRtcEngine.switchCamera();
                }
                break;
            case VideoCallView3.SWITCH_TRANS:
                VideoCallManager3.getInstance().switchTrans(this);
                break;
            case VideoCallView3.TRANS_RENEW:
                // The recharge dialog returns with REQUEST_RECHARGE, which marks the wallet to be
                // read again on resume.
                RechargeDialogActivity.startDialog(this, REQUEST_RECHARGE, 10, VideoCallManager3.getInstance().getBlueDiaNum());
                break;
            case VideoCallView3.SEND_GIFT:
                // The gift screen returns with REQUEST_GIFT; onActivityResult then sends and shows
                // the gift.
                ChatRewardActivity3.start(this, mTalkId, REQUEST_GIFT, 2);
                break;
            case VideoCallView3.ENTER_TEXT:
                mChatInputView.setVisibility(View.VISIBLE);
                mChatInputView.setInputMode(VideoChatInputView.InputMode.TEXT);
                break;
            case VideoCallView3.MEIYAN:
                // The beauty panel toggles only when beauty access is granted.
                if (BeautyAccess.require(this)) {
                    View beauty = mBinding.beautyControlView;
                    beauty.setVisibility(beauty.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
            default:
                LogUtils.d(TAG, "action " + actionCode);
                break;
        }
    }

    /**
     * Answering: a call from an anchor without an order first creates the order (this side
     * pays); then the order is marked answered, the channel token fetched and the channel joined.
     */
    private void accept() {
        // A second tap, or an onResume for a grab-chat call, does nothing while an answer is in
        // progress.
        if (mAccepting) {
            return;
        }
        mAccepting = true;
        toggleRingtone(false);
        requestPermissions(() -> {
            createRtcEngine();
            // Three cases: a user answering an anchor's call that has no order creates and pays
            // the order; an anchor answering a call with no order only fetches the token; any call
            // with an order marks that order answered first.
            if (TextUtils.isEmpty(mOrderNum) && !VideoCallUtil3.isAnchor) {
                presenter.createVideoOrder(mTalkId, mName, mCountry);
            } else if (TextUtils.isEmpty(mOrderNum)) {
                // An anchor answering an order-less call has nothing to bill
                presenter.queryAgoraToken(channelForCall());
            } else {
                presenter.acceptVideoCall(VideoCallPresenter.TYPE_VIDEO_CALL, mOrderNum);
            }
        });
    }

    private String channelForCall() {
        if (TextUtils.isEmpty(mChannelName)) {
            // Both sides build the same name: the caller's id then the callee's
            mChannelName = mIsCaller ? MyApp.getInstance().getTalkId() + mTalkId : mTalkId + MyApp.getInstance().getTalkId();
        }
        return mChannelName;
    }

    /**
     * The peer is told by signalling first; with an order the screen closes only after the server
     * refused it, in refuseVideoOrderSucceed.
     */
    private void reject() {
        toggleRingtone(false);
        VideoCallManager3.getInstance().reject();
        if (!TextUtils.isEmpty(mOrderNum)) {
            presenter.refuseVideoOrder(mOrderNum);
        } else {
            finish();
        }
    }

    /**
     * The caller gives up before the call was answered.
     */
    private void cancelCall() {
        // After a connection a cancel becomes a normal hang-up that settles the order.
        if (mConnected) {
            endCall(END_HANGUP);
            return;
        }
        VideoCallManager3.getInstance().cancel();
        // Only the caller with an order ends it, once, as not connected; endVideoSuccess or
        // endVideoFail then closes the screen because the call never connected.
        if (mIsCaller && !TextUtils.isEmpty(mOrderNum) && !mEnding) {
            mEnding = true;
            presenter.endErrorVideoOrder(mOrderNum, END_NOT_CONNECTED, 0);
        } else {
            finish();
        }
    }

    /**
     * Late runs after a connection do nothing.
     */
    private void onCallTimeout() {
        if (mConnected) {
            return;
        }
        // The caller tells the peer about the timeout and ends its order; the callee simply
        // closes.
        if (mIsCaller) {
            VideoCallManager3.getInstance().timeout();
            ToastUtil.showShortMessage(R.string.chat_video_timeout);
            if (!TextUtils.isEmpty(mOrderNum) && !mEnding) {
                mEnding = true;
                presenter.endErrorVideoOrder(mOrderNum, END_NOT_CONNECTED, 0);
                return;
            }
        }
        finish();
    }

    /**
     * This side ends a running call: the order is settled on the server, the other side gets the
     * bill with CALL_HANGUP and both show the summary.
     */
    private void endCall(int endCode) {
        // Before a connection there is nothing to settle, so the cancel path runs instead.
        if (!mConnected) {
            cancelCall();
            return;
        }
        // A hang-up that is already under way, from this side or the peer, is not sent again.
        if (mEnding) {
            return;
        }
        mEnding = true;
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
        // The talk time counted by the call manager is what the order is settled with.
        long duration = VideoCallManager3.getInstance().getVideoDuration();
        // Without an order there is no server bill: the timer stops, the peer gets a bill with
        // only the talk time, and the summary shows it.
        if (TextUtils.isEmpty(mOrderNum)) {
            VideoCallManager3.getInstance().endTimer();
            EndVideoOrderInfo info = new EndVideoOrderInfo();
            info.talkTime = duration;
            VideoCallManager3.getInstance().hangup(true, info);
            showSummary(info);
        } else {
            // The result comes back in endVideoSuccess or endVideoFail, which send the bill and
            // show the summary.
            presenter.endVideoOrder(mOrderNum, endCode, duration);
        }
    }

    private void sendSubtitle(String text) {
        translate(text, false);
    }

    /**
     * Own speech: shown as this side's subtitle and sent to the peer, on the UI thread because
     * recognition results can arrive on another thread.
     */
    @Override
    protected void saySomething(String src, String dst) {
        runOnUiThread(() -> {
            mVideoCallView3.addTransMsg(src, dst, true);
            VideoCallManager3.getInstance().sendTranslation(src, dst);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled dialogs change nothing, including the wallet flag.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The gift is sent to the peer, added to the gift total, shown in the chat and animated,
        // and the wallet is marked to be read again.
        if (requestCode == REQUEST_GIFT && data != null) {
            String giftCode = data.getStringExtra("bundle_gift_code");
            String giftOrderNo = data.getStringExtra("bundle_gift_order_no");
            int giftValue = data.getIntExtra("bundle_gift_value", 0);
            VideoCallManager3.getInstance().sendBlueGift(giftCode, giftOrderNo);
            VideoCallManager3.getInstance().addBlueGiftValue(giftValue);
            mVideoCallView3.addGiftMsg(giftCode, true);
            SvgaGiftActivity.showSVGA(this, giftCode);
            mHasRechargeOrGift = true;
        } else if (requestCode == REQUEST_RECHARGE) {
            mHasRechargeOrGift = true;
        }
    }

    // ------------------------------------------------------------------ signalling

    @Override
    public void onVideoCallOtherAction(String name, CommandMessage message) {
        // Signalling arrives off the UI thread; every command is handled on it.
        runOnUiThread(() -> handleCommand(name, message));
    }

    private void handleCommand(String name, CommandMessage message) {
        // After the summary or closeLater, late commands, such as a second hang-up, are ignored.
        if (isFinishing() || mEnded) {
            return;
        }
        switch (name) {
            case "CALL_ACCEPT":
                onAccepted(message);
                break;
            case "CALL_REJECT":
                // A rejection shows its toast, then the screen closes after 1.5 seconds.
                mVideoCallView3.toastBottom(R.string.video_call_toast_reject);
                closeLater();
                break;
            case "CALL_BUSY":
                mVideoCallView3.toastBottom(R.string.chat_video_busy);
                // A busy peer is treated as the caller giving up, so an existing order is ended as
                // not connected.
                cancelCall();
                break;
            case "CALL_CANCEL":
                mVideoCallView3.toastBottom(R.string.chat_video_cancel_opposite);
                toggleRingtone(false);
                closeLater();
                break;
            case "CALL_TIMEOUT":
                // The caller already timed out; the callee stops ringing and closes without an
                // order call.
                toggleRingtone(false);
                finish();
                break;
            case "CALL_HANGUP":
                onHungUpByPeer(message);
                break;
            case "CALL_VIDEO_SUBTITLE":
                // The first element is the source text and the second its translation, shown as
                // the peer's subtitle.
                String[] texts = VideoCallUtil3.parseSubtitleData(message);
                mVideoCallView3.addTransMsg(texts[0], texts[1], false);
                break;
            case "CALL_BLUEDIAMOND_GIFT":
                String giftCode = VideoCallUtil3.parseBlueGiftData(message);
                if (giftCode != null) {
                    mVideoCallView3.addGiftMsg(giftCode, false);
                    SvgaGiftActivity.showSVGA(this, giftCode);
                }
                break;
            default:
                LogUtils.d(TAG, "command " + name);
                break;
        }
    }

    /**
     * The callee answered and is in the channel: join it with the token it sent.
     */
    private void onAccepted(CommandMessage message) {
        // Only the caller joins on an accept, and only once.
        if (!mIsCaller || mJoined) {
            return;
        }
        JSONObject data = JSON.parseObject(message.getData());
        if (data == null) {
            return;
        }
        // The callee's accept carries its channel token and, when it created the order, the order
        // number.
        AgoraToken token = JSON.parseObject(data.getString("channelInfo"), AgoraToken.class);
        String orderNum = data.getString("orderNum");
        // The order number is taken before the token check, so an order the callee created is
        // known even if the token is missing.
        if (!TextUtils.isEmpty(orderNum)) {
            mOrderNum = orderNum;
            VideoCallManager3.getInstance().setmOrderNum(orderNum);
        }
        if (token == null) {
            return;
        }
        mVideoCallView3.toastBottom(R.string.video_call_toast_accept);
        // The token is stored in the presenter, where onChannelJoined and agoraTokenSuccess read
        // it.
        presenter.setAgoraToken(token);
        joinChannel(token);
    }

    /**
     * The peer has settled the order; this side only stops the timer, leaves the channel and shows
     * the bill it sent.
     */
    private void onHungUpByPeer(CommandMessage message) {
        // Set first so that the timer callback and endCall do not start a second end.
        mEnding = true;
        VideoCallManager3.getInstance().endTimer();
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
        EndVideoOrderInfo info = null;
        try {
            info = MyApp.getInstance().getGson().fromJson(message.getData(), EndVideoOrderInfo.class);
        } catch (Exception e) {
            LogUtils.e(TAG, "bill not readable: " + e);
        }
        // An unreadable bill still gives a summary with the locally counted talk time.
        if (info == null) {
            info = new EndVideoOrderInfo();
            info.talkTime = VideoCallManager3.getInstance().getVideoDuration();
        }
        if (isPayer()) {
            presenter.queryMineWalletInfo();
        }
        showSummary(info);
    }

    @Override
    public void onVideoCallTimerCount(long duration, long remaining, boolean minutePassed) {
        // Before the connection and while ending, ticks do not update the screen.
        runOnUiThread(() -> {
            if (!mConnected || mEnding) {
                return;
            }
            mVideoCallView3.updateTime(duration);
            // Only the payer, once a wallet has been read, is limited by the remaining time.
            if (!isPayer() || mWallet == null) {
                return;
            }
            mVideoCallView3.toastCenter(remaining);
            // No time left ends the call with the balance end code.
            if (remaining <= 0) {
                ToastUtil.showShortMessage(R.string.video_call_no_3minutes);
                endCall(END_NO_BALANCE);
            } else if (remaining < 3 * 60 * 1000L && !mHasShowMoneyNo3Minutes) {
                mHasShowMoneyNo3Minutes = true;
                DialogUtils.showVideoCallNotEnoughDialog(this, getString(R.string.video_call_no_3minutes),
                        String.valueOf(VideoCallManager3.getInstance().getBlueDiaNum()), dialog -> {
                            dialog.dismiss();
                            RechargeDialogActivity.startDialog(this, REQUEST_RECHARGE, 10,
                                    VideoCallManager3.getInstance().getBlueDiaNum());
                        });
            }
        });
    }

    /**
     * Nothing is done for this notice on this screen.
     */
    @Override
    public void onVideoCallTransShouldPay(boolean isPay) {
    }

    @Override
    public void onVideoCallTransStatusChanged(boolean trans, boolean isManualOpen) {
        runOnUiThread(() -> {
            mVideoCallView3.updateTransStatus(trans);
            if (mRtcEngine == null) {
                return;
            }
            // Turning translation on starts recognition on the engine's audio, and turning it off
            // stops it.
            if (trans) {
                choiceComposer(mRtcEngine);
            } else {
                stopXunFei(mRtcEngine);
            }
        });
    }

    @Override
    public void onVideoCallCommandSendError(Message message, RongIMClient.ErrorCode errorCode) {
        runOnUiThread(() -> {
            LogUtils.e(TAG, "command not sent: " + errorCode);
            // A failed command before the connection cancels the call, since the peer may never
            // have seen it; later failures are only logged.
            if (!mConnected) {
                ToastUtil.showShortMessage(errorCode.getMessage());
                cancelCall();
            }
        });
    }

    /**
     * Grab chat: an anchor took the order and sent it with MSG_RECEIVE_MSG_GRAP_CHAT; the call
     * then rings that anchor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessage(NewMessageEvent event) {
        // Only a waiting grab-chat caller reacts, and only to the first anchor: once mTalkId is
        // set, later grab messages are ignored.
        if (!mIsGrapChat || !mIsCaller || mTalkId != null || event.message == null
                || !(event.message.getContent() instanceof CommandMessage)) {
            return;
        }
        CommandMessage command = (CommandMessage) event.message.getContent();
        if (!RongIMCustomMessage.MSG_RECEIVE_MSG_GRAP_CHAT.equals(command.getName())) {
            return;
        }
        VideoOrderGrapChatInfo info = MyApp.getInstance().getGson().fromJson(command.getData(), VideoOrderGrapChatInfo.class);
        if (info == null || info.userInfo == null) {
            return;
        }
        mTalkId = info.userInfo.getTalkId();
        mName = info.userInfo.getName();
        mAvatar = info.userInfo.getHeadPortrait();
        mCountry = info.userInfo.getCountry();
        mOrderPrice = info.userInfo.getOrderPrice();
        mOrderNum = info.orderNum;
        mChannelName = info.channelName;
        mPeerUserInfo = new UserInfo(mTalkId, mName, Uri.parse(mAvatar == null ? "" : mAvatar));
        TranslateManager.getInstance().setOther(info.userInfo.getLanguage(), mCountry);
        // The call manager is set up for the anchor that took the order, then rings it with the
        // grab-chat flag.
        VideoCallManager3.getInstance().init(mTalkId, mPeerUserInfo, mOrderNum, mOrderPrice, true, this);
        VideoCallManager3.getInstance().setChannelName(mChannelName);
        VideoCallManager3.getInstance().call(true, mChannelName, false);
        presenter.queryMineWalletInfo();
    }

    // ------------------------------------------------------------------ presenter results

    @Override
    public void acceptVideoSuccess() {
        // The order is marked answered; next the callee needs the channel token before it can
        // join.
        presenter.queryAgoraToken(channelForCall());
    }

    @Override
    public void acceptVideoFail() {
        // Clearing the flag lets the next accept try again, but reject already tells the peer.
        mAccepting = false;
        reject();
    }

    @Override
    public void refuseVideoOrderSucceed(int status) {
        // The server refused the order, so the rejecting side can close.
        finish();
    }

    @Override
    public boolean isIsCaller() {
        return mIsCaller;
    }

    @Override
    public void createVideoOrderFailed(int code) {
        // The answering user cannot pay for the call
        mAccepting = false;
        reject();
    }

    /**
     * The server's channel name, when given, replaces the local one on both the screen and the
     * call manager before the order is marked answered.
     */
    @Override
    public void createVideoOrderSuccess(String orderNo, String channelName) {
        mOrderNum = orderNo;
        if (!TextUtils.isEmpty(channelName)) {
            mChannelName = channelName;
            VideoCallManager3.getInstance().setChannelName(channelName);
        }
        VideoCallManager3.getInstance().setmOrderNum(orderNo);
        presenter.acceptVideoCall(VideoCallPresenter.TYPE_VIDEO_CALL, orderNo);
    }

    @Override
    public void endVideoSuccess(EndVideoOrderInfo videoOrderInfo) {
        // A not-connected end comes from cancelCall or onCallTimeout, so there is no bill to show.
        if (!mConnected) {
            // Cancelled or timed out before answering: nothing to show
            finish();
            return;
        }
        // The call manager fills in the end amounts before the bill goes to the peer with the
        // hang-up.
        VideoCallManager3.getInstance().resolveEndAmounts(videoOrderInfo, mOrderNum, this);
        VideoCallManager3.getInstance().hangup(true, videoOrderInfo);
        if (isPayer()) {
            presenter.queryMineWalletInfo();
        }
        showSummary(videoOrderInfo);
    }

    @Override
    public void endVideoFail() {
        // Before a connection, a failed end still closes the screen.
        if (!mConnected) {
            finish();
            return;
        }
        // A failed server end still hangs up the peer, with a local bill carrying the order number
        // and talk time.
        EndVideoOrderInfo info = new EndVideoOrderInfo();
        info.orderNo = mOrderNum;
        info.talkTime = VideoCallManager3.getInstance().getVideoDuration();
        VideoCallManager3.getInstance().hangup(true, info);
        showSummary(info);
    }

    @Override
    public void agoraTokenSuccess(boolean isSuccess) {
        // Without a token the call cannot connect, so it is cancelled.
        if (!isSuccess) {
            ToastUtil.showShortMessage(R.string.video_call_order_no_error);
            cancelCall();
            return;
        }
        joinChannel(presenter.getAgoraToken());
    }

    @Override
    public void openVoiceRecognize(boolean open) {
        // Only a close request acts; opening recognition is driven by
        // onVideoCallTransStatusChanged.
        if (mRtcEngine != null && !open) {
            stopXunFei(mRtcEngine);
        }
    }

    @Override
    public void endTranslation() {
        mVideoCallView3.updateTransStatus(false);
    }

    @Override
    public void paySuccess(boolean isSuccess) {
        mVideoCallView3.updateTransStatus(isSuccess);
    }

    @Override
    public int getOutType() {
        return mOutType;
    }

    @Override
    public void openSeppchText(int type) {
        // A type of zero hides the translation panel; any other value shows it.
        mVideoCallView3.showVideoTrans(type != 0);
    }

    @Override
    public void fillProduct(PayDrillProductInfoWrapInfo payDrillProductInfoWrapInfo) {
    }

    /**
     * The allowed call time is what the balance buys at this call's price, counted from the start
     * of the call.
     */
    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
        // Wallets reaching a screen that does not pay are ignored.
        if (mineWalletInfo == null || !isPayer()) {
            return;
        }
        mWallet = mineWalletInfo;
        // Integer division gives whole minutes: for example a balance of 250 at a price of 60
        // gives 4 minutes, that is 240000 ms. A balance below the price gives 0, and the next
        // timer tick then ends the call.
        long allowed = (long) mineWalletInfo.blueDia / mOrderPrice * 60_000L;
        VideoCallManager3.getInstance().updateVideoTime(allowed, mineWalletInfo.blueDia);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShortMessage(message);
    }

    // ------------------------------------------------------------------ end

    private void showSummary(EndVideoOrderInfo info) {
        // The peer's hang-up and this side's own end can both reach this; only the first shows the
        // dialog.
        if (mEnded) {
            return;
        }
        mEnded = true;
        mVideoCallView3.showBottomButtons(false);
        // Here the payer is only the side that is not the anchor, whatever the price or local-only
        // flag.
        boolean payer = !VideoCallUtil3.isAnchor;
        EndVideoDialog dialog = new EndVideoDialog.Builder(this)
                .setCancelAble(true)
                .setDuration(info.talkTime / 1000)
                .setType(payer)
                .setVideoOrAudio(true)
                .setBlueDiamond(payer ? info.blueDia : info.giftDia)
                .create();
        // Closing the dialog closes the call screen.
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }

    private void closeLater() {
        // Set at once so that commands arriving during the 1.5-second delay are ignored.
        mEnded = true;
        mHandler.postDelayed(this::finish, 1500L);
    }

    private void toggleRingtone(boolean play) {
        // With ringtones off in the app config, neither play nor stop does anything.
        if (!AppConfig.isRingtoneEnabled()) {
            return;
        }
        try {
            // The default ringtone is looked up once and kept; a device without one leaves it null
            // and nothing plays.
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
