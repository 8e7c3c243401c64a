/*
 * Runs a one-to-one video call screen, started as an outgoing call, an incoming call carrying the
 * peer's UserInfo, an anchor-recommended call, or a grab-chat list of candidates. IMCallManager
 * handles call signalling and calls back into this listener with command messages, accept events
 * and timer ticks. Those callbacks decide when the activity joins the Agora channel, moves the
 * camera previews and ends the call. The presenter supplies Agora tokens, wallet data and order
 * operations, and each wallet refresh resets the allowed call length from the diamond balance and
 * the per-minute price. Many end paths go through endCallAndExit, which saves the VideoLog and
 * finishes two seconds later; onDestroy then releases the engine, screen-capture objects, timers
 * and the EventBus registration.
 */
package com.melnetro.zenvevel.ui.chat.video.video3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.imagepicker.core.callback.ImagePickerCallback;
import com.imagepicker.core.pick.ImagePicker;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.analytics.AnalyticsManager;
import com.melnetro.zenvevel.app.AppConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.data.EndVideoOrderInfo;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.MineWalletWrapInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfoWrapInfo;
import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.data.RongUserInfoExtraInfo;
import com.melnetro.zenvevel.data.VideoLog;
import com.melnetro.zenvevel.event.BlacklistEvent;
import com.melnetro.zenvevel.event.CallFailedEvent;
import com.melnetro.zenvevel.event.CallStateEvent;
import com.melnetro.zenvevel.event.GrapChatOrderEvent;
import com.melnetro.zenvevel.event.NewMessageEvent;
import com.melnetro.zenvevel.im.call.IMCallManager;
import com.melnetro.zenvevel.rong.RongCallMessageHelper;
import com.melnetro.zenvevel.rong.RongIMCustomMessage;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.ui.chat.ChatViewListener;
import com.melnetro.zenvevel.ui.chat.SvgaGiftActivity;
import com.melnetro.zenvevel.ui.chat.reward.ChatRewardActivity3;
import com.melnetro.zenvevel.ui.chat.reward.detail.ChatRewardDetailActivity3;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.utils.ActivityNavigator;
import com.melnetro.zenvevel.utils.CallDialogUtils;
import com.melnetro.zenvevel.utils.DateUtils;
import com.melnetro.zenvevel.utils.DeviceUtils;
import com.melnetro.zenvevel.utils.ImageFileUtils;
import com.melnetro.zenvevel.utils.PermissionHelper;
import com.melnetro.zenvevel.utils.UserInfoUtils;
import com.melnetro.zenvevel.utils.timer.CountdownTimer;
import com.melnetro.zenvevel.widget.VideoCallView3;
import com.melnetro.zenvevel.widget.VideoChatInputView;
import com.melnetro.zenvevel.widget.dialog.LoadingDialog;

import io.agora.rtc.IAudioFrameObserver;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;

import java.nio.ByteBuffer;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import melnetro.basecode.log.Logger;

/**
 * Acts as the MVP view for VideoCallPresenter, as IMCallManager's call listener, and as the
 * callback target of VideoCallView3's buttons; all three feed the same order, channel and peer
 * fields held below.
 */
public class VideoCallActivity3 extends BaseCallActivity<VideoCallPresenter> implements IMCallManager.IMCallListener, VideoCallView3.VideoCallCallback {
    public static final String TRANSLATE_DURATION_TAG = "V2--聊天窗口--翻译--时长";
    private static final String VIDEO_DURATION_TAG = "V2--聊天窗口--视频--时长";
    private static final String TAG = "VideoCallActivity3";
    /**
     * Request code passed to RechargeDialogActivity; a RESULT_OK with data grants the extra minute
     * and refreshes the wallet in onActivityResult.
     */
    private static final int REQUEST_RECHARGE = 1;
    /**
     * Static, so it is shared by every instance of the activity; set true once the three-minute
     * low-balance dialog has been shown, so onTimerUpdate does not show it again.
     */
    public static boolean lowBalanceWarned = false;
    /**
     * Static flag read by computeCallDurationMs to add 60000 ms; initData resets it for each new
     * call, and a granted channel, a sent gift or a completed recharge sets it.
     */
    public static boolean extraMinuteGranted = false;
    /**
     * Request code for the system MediaProjection consent screen launched by startScreenCapture;
     * it must differ from REQUEST_RECHARGE and REQUEST_GIFT because onActivityResult branches on
     * it.
     */
    private static final int REQUEST_SCREEN_CAPTURE = 1002;
    private static final int REQUEST_GIFT = 600;

    /**
     * Assigned only when the balance dialog is scheduled to close after three seconds; onDestroy
     * removes it from the handler so the dialog is not touched after the activity is gone.
     */
    private Runnable dismissDialogRunnable;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Delegates to newPresenter, which builds a VideoCallPresenter bound to this activity as
        // its view.
        return newPresenter();
    }


    @BindView(R.id.video_call_view)
    VideoCallView3 mVideoCallView3;

    @BindView(R.id.input_panel)
    VideoChatInputView mChatInputView;


    private RtcEngine rtcEngine;
    /**
     * True for outgoing and grab-chat calls; it decides whether the video engine is set up in
     * onCreate or only when joining the channel, and whether the local timeout notifies
     * IMCallManager.
     */
    private boolean isCaller;
    private String talkId;
    private String avatarUrl, peerName;
    /**
     * Starts as an empty string; callers may overwrite it with null from a missing intent extra,
     * and onChannelPrepared uses TextUtils.isEmpty so both cases fall back to a computed name.
     */
    private String channelName = "";
    private String orderNum, country;
    /**
     * Per-minute price used as the divisor in computeCallDurationMs; 80 is also the fallback when
     * the intent carries no orderPrice.
     */
    private int orderPrice = 80;
    /**
     * Guards startAcceptedCall so the ringtone stop and permission request run once, even though
     * onResume calls it every time a grab-chat callee returns to the screen.
     */
    private boolean isCallStarted = false;
    /**
     * Set only by noAnswerRunnable after the peer left the channel normally; onCallEnded then
     * marks the end info with killApp.
     */
    private boolean timedOutWithoutAnswer = false;
    private UserInfo peerUserInfo;
    private MineWalletInfo wallet;
    private boolean isRefreshingWallet = false;
    private Ringtone ringtone;
    private LoadingDialog balanceDialog;
    /**
     * Main-looper handler used for the 30 s call timeout, the 2 s delayed finish, the 2 s offline
     * check and the 3 s dialog dismissal; onDestroy removes two of these.
     */
    private Handler handler;
    private MediaProjection mediaProjection;
    private MediaProjectionManager projectionManager;
    private int screenDensity;
    private int screenWidth;
    private int screenHeight;
    private ImageReader imageReader;
    private VirtualDisplay virtualDisplay;
    /**
     * While true, onSecureResume skips the base class handling; it is set when a screen capture
     * starts and cleared when the capture fails, is refused or the layout is requested.
     */
    private boolean isScreenCaptureActive = false;
    private CountdownTimer countdownTimer;
    /**
     * Collects the Agora token, channel state, user actions with times and end-of-call data;
     * endCallAndExit hands it to the presenter. onCreate writes to it after super.onCreate, so it
     * must already have been created by initData at that point.
     */
    private VideoLog videoLog;
    private boolean isAnchorRecommend = false;
    private boolean isGrapChat = false;

    /**
     * 开始视频通话
     */
    public static void startCall(Context context, String talkId, String orderNum, String channelName, int orderPrice, String peerName, String avatarUrl) {
        Intent intent = new Intent(context, VideoCallActivity3.class);
        intent.putExtra("talkId", talkId);
        intent.putExtra("caller", true);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("channelName", channelName);
        intent.putExtra("orderPrice", orderPrice);
        intent.putExtra("name", peerName);
        intent.putExtra("avatar", avatarUrl);
        intent.putExtra("isAnchorRecommend", false);
        context.startActivity(intent);
    }

    // 抢聊视频通话
    public static void startGrabChat(Context context, List<IMUserInfo> dataList) {
        Intent intent = new Intent(context, VideoCallActivity3.class);
        intent.putExtra("isFromGrapChat", true);
        intent.putExtra("userInfoList", MyApp.getInstance().getGson().toJson(dataList));
        context.startActivity(intent);
    }

    /**
     * 开始视频通话
     */
    public static void startAnchorRecommendCall(Context context, String talkId, String orderNum, int orderPrice, String peerName, String avatarUrl) {
        Intent intent = new Intent(context, VideoCallActivity3.class);
        intent.putExtra("talkId", talkId);
        intent.putExtra("caller", true);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("orderPrice", orderPrice);
        intent.putExtra("name", peerName);
        intent.putExtra("avatar", avatarUrl);
        intent.putExtra("isAnchorRecommend", true);
        context.startActivity(intent);
    }

    /**
     * 开始视频通话
     */
    public static void startFromUserInfo(Context context, UserInfo peerUserInfo) {
        Intent intent = new Intent(context, VideoCallActivity3.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("userInfo", peerUserInfo);
        intent.putExtra("caller", false);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Setup order matters: EventBus registration and the Agora engine come before the
        // grab-chat branch because both branches use them, and the countdown starts last, after
        // the call view is initialised.
        super.onCreate(savedInstanceState);

        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        EventBus.getDefault().post(new CallStateEvent(null, false));
        handler = new Handler(getMainLooper());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        RongCallMessageHelper.callMode = 1;

        DeviceUtils.initActivity(this);
        // Created for every entry path, because both setupVideoEngine and the audio observer need
        // rtcEngine before any channel is joined.
        initRtcEngine();

        isGrapChat = getIntent().getBooleanExtra("isFromGrapChat", false);

        // The grab-chat path returns early, so none of the peer, order or IMCallManager setup
        // below runs; the order arrives later through GrapChatOrderEvent.
        if (isGrapChat) {
            handleGrabChatIntent();
            return;
        }

        isCaller = getIntent().getBooleanExtra("caller", false);

        // A caller sees its own camera full-size in the remote container while waiting;
        // onUserJoined later moves the preview to the small local container.
        if (isCaller) {
            setupVideoEngine();
            setupRemoteContainerPreview();
        }

        isAnchorRecommend = getIntent().getBooleanExtra("isAnchorRecommend", false);

        // 根据peerUserInfo判断是否为拨出
        peerUserInfo = getIntent().getParcelableExtra("userInfo");

        // 拨出
        if (peerUserInfo == null) {
            // Outgoing branch: everything comes from the extras; if no cached UserInfo exists for
            // the talkId, one is built from the passed name and avatar.
            talkId = getIntent().getStringExtra("talkId");
            orderNum = getIntent().getStringExtra("orderNum");
            orderPrice = getIntent().getIntExtra("orderPrice", 80);
            peerName = getIntent().getStringExtra("name");
            avatarUrl = getIntent().getStringExtra("avatar");
            channelName = getIntent().getStringExtra("channelName");
            peerUserInfo = UserInfoUtils.getUserInfo(talkId);
            // 根据userId没有找到对方的用户信息
            if (peerUserInfo == null) {
                peerUserInfo = new UserInfo(talkId, peerName, Uri.parse(avatarUrl));
            }
            // 来电
        } else {
            // Incoming branch: the extra info can switch isGrapChat on, which makes onResume
            // auto-accept through startAcceptedCall, and it sets the peer language for
            // translation.
            talkId = peerUserInfo.getUserId();
            peerName = peerUserInfo.getName();
            avatarUrl = peerUserInfo.getPortraitUri().toString();
            RongUserInfoExtraInfo extraInfo = UserInfoUtils.getExtraInfo(peerUserInfo);
            // 有额外信息
            if (extraInfo != null) {
                orderNum = extraInfo.orderNum;
                orderPrice = extraInfo.orderPrice;
                country = extraInfo.country;
                isGrapChat = extraInfo.isGrapChat;
                channelName = extraInfo.channelName;
                TranslateManager.getInstance().setOther(extraInfo.language, extraInfo.country);
            }
        }
        // Posted two seconds after the peer leaves the channel with a normal quit; it asks the
        // presenter to check the order and records that the call ended without an answer.
        noAnswerRunnable = new Runnable() {
            @Override
            public void run() {
                presenter.checkOrder(orderNum);
                timedOutWithoutAnswer = true;
            }
        };
        // 由于某些原因当前对方不存在则挂断通话
        if (peerUserInfo == null) {
            finish();
            return;
        }
        videoLog.setOrderNum(orderNum);
        // Registers this activity as the signalling listener for the peer and order; the channel
        // name is set separately right after.
        IMCallManager.getInstance().initCall(talkId, peerUserInfo, orderNum, orderPrice, isCaller, this);
        IMCallManager.getInstance().setChannelName(channelName);
        // Grab-chat calls are always shown in the caller layout, even when the incoming extra info
        // turned isGrapChat on.
        mVideoCallView3.init(peerUserInfo, isGrapChat ? true : isCaller, this, peerName, avatarUrl, isAnchorRecommend);

        // 拨出
        if (isCaller) {
            // A caller starts its 30 s timeout only after the permission grant in
            // onCallPermissionResult, while a callee rings and starts the timeout at once.
            requestCallPermission();
        }else {
            toggleRingtone(true);
            scheduleCallTimeout(true);
        }

        // 倒计时
        countdownTimer = new CountdownTimer(this);
        countdownTimer.setTickListener((countDown, total) -> onCallTimerTick(countDown, total));
        // Posted to the view so the countdown starts once the view has been laid out, after init
        // has run.
        mVideoCallView3.post(() -> startCallTimer());
    }

    private void onCallTimerTick(int countDown, int total) {
        // Remaining time is saved only while above zero, so the last positive value stays stored
        // when the countdown reaches zero.
        mChatInputView.setCountdown(countDown);
        if (countDown > 0){
            AppConfig.saveGrapChatRemaining(countDown);
        }
    }

    private void startCallTimer() {
        countdownTimer.start();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGrapChatAnchorGetOrderEvent(GrapChatOrderEvent event) {
        talkId = event.data.userInfo.getTalkId();
        orderPrice = event.data.userInfo.getOrderPrice();
        orderNum = event.data.orderNum;
        channelName = event.data.channelName;
        peerUserInfo = new UserInfo(event.data.userInfo.getTalkId(), event.data.userInfo.getName(), Uri.parse(event.data.userInfo.getHeadPortrait()));
        IMCallManager.getInstance().initCall(talkId, peerUserInfo, orderNum, orderPrice, isCaller, this);
        IMCallManager.getInstance().setGrapChat(isGrapChat, channelName);
    }

    /**
     * Grab-chat setup: treats the user as caller, shows a self preview, lists the candidates and
     * starts the 30 s timeout, after which onNoAnswerTimeout reports that the chatter is busy and
     * finishes.
     */
    private void handleGrabChatIntent() {
        String intent = getIntent().getStringExtra("userInfoList");
        if (TextUtils.isEmpty(intent)) {
            finish();
            return;
        }

        isCaller = true;
        setupVideoEngine();
        setupRemoteContainerPreview();

        List<IMUserInfo> dataList = MyApp.getInstance().getGson().fromJson(intent, new TypeToken<List<IMUserInfo>>() {
        }.getType());
        // At least three candidates are required; a list of two, or JSON that parses to null,
        // closes the screen.
        if (dataList == null || dataList.size() < 3) {
            finish();
            return;
        }

        // peerUserInfo, peerName and avatarUrl are still null here, because on this path they are
        // only filled by GrapChatOrderEvent.
        mVideoCallView3.init(peerUserInfo, isCaller, this, peerName, avatarUrl, isAnchorRecommend);
        mVideoCallView3.setUpGrabChatRecyclerViewData(dataList);
        scheduleCallTimeout(true);

        countdownTimer = new CountdownTimer(this);
        countdownTimer.setTickListener((countDown, total) -> onGrapChatTimerTick(countDown, total));
        mVideoCallView3.post(() -> startGrapChatTimer());
    }

    private void onGrapChatTimerTick(int countDown, int total) {
        mChatInputView.setCountdown(countDown);
        if (countDown > 0){
            AppConfig.saveGrapChatRemaining(countDown);
        }
    }

    private void startGrapChatTimer() {
        countdownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // The call view is destroyed before super.onDestroy; the virtual display is released
        // before the projection stops and the ImageReader that feeds it closes.
        mVideoCallView3.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countdownTimer != null) {
            countdownTimer.setTickListener(null);
            countdownTimer.cancel();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        toggleRingtone(false);
        IMCallManager.getInstance().release();
        IMCallManager.getInstance().removeListener();
        if (rtcEngine != null) {
            // Leaves the channel before the static RtcEngine.destroy, and nulls the field so
            // queued UI runnables such as onUserJoined's see that the engine is gone.
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
            rtcEngine = null;
        }
        if (handler != null) {
            handler.removeCallbacks(callTimeoutRunnable);
            handler.removeCallbacks(dismissDialogRunnable);
        }
        // Clears the static anchor flag so the next call starts from the non-anchor default.
        RongCallMessageHelper.isAnchor = false;
    }

    @Override
    public void onBackPressed() {
        mChatInputView.hideIfShowing();

        if (mChatInputView.getVisibility() == View.VISIBLE) {
            mChatInputView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        // Runs when the base class asks for the layout, so capture state is reset and FLAG_SECURE
        // is cleared before the content view exists.
        clearSecureFlag();
        return R.layout.activity_video_call3;
    }

    private void clearSecureFlag() {
        isScreenCaptureActive = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Marks a screen capture as active, so onSecureResume skips its base handling, and clears
     * FLAG_SECURE so the window can be recorded by MediaProjection.
     */
    private void setSecureFlag() {
        isScreenCaptureActive = true;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initScreenCapture() {
        setupChatInput();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenDensity = metrics.densityDpi;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            imageReader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2);
        }
    }

    /**
     * The panel starts hidden, and of all the listener callbacks only onSendClicked has any
     * effect.
     */
    private void setupChatInput() {
        mChatInputView.setVisibility(View.GONE);
        mChatInputView.setKeyboardHeight(AppConfig.getKeyboardHeight());
        mChatInputView.setChatViewListener(new ChatViewListener() {
            @Override
            public void onFocusChanged(boolean hasFocus) {

            }

            @Override
            public void onInputHidden() {

            }

            @Override
            public void onMessageSent(Message message, int error) {

            }

            @Override
            public void onTextChanged(String text) {

            }

            @Override
            public void onInputShown() {

            }

            @Override
            public void onVoiceClicked() {

            }

            @Override
            public void onCameraClicked() {

            }

            @Override
            public void onPhotoClicked() {

            }

            @Override
            public void onVideoClicked() {

            }

            @Override
            public void onGiftClicked() {

            }

            @Override
            public void onRedPacketClicked() {

            }

            @Override
            public void onLocationClicked() {

            }

            @Override
            public void onFileClicked() {

            }

            @Override
            public void onMenuClicked() {

            }

            @Override
            public void onHeightChanged(int height) {

            }

            @Override
            public void onSendClicked() {
                // Empty text is ignored; otherwise the message is sent, the field cleared and
                // reset, and the panel hidden again.
                String text = mChatInputView.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    sendTextMessage(text, true);
                    mChatInputView.setText(""); // 清空输入框内容
                    mChatInputView.resetInput();
                    mChatInputView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRecordStopped() {
            }

            @Override
            public boolean onBackIntercepted() {
                return false;
            }

            @Override
            public void onMessagesLoaded(List<Message> historyMessages) {

            }

            @Override
            public void onVoiceSent(String filePath, String fileName, long duration) {

            }

            @Override
            public void onTransferClicked() {

            }

            @Override
            public void onCardClicked() {

            }

            @Override
            public void onUserSelected(IMUserInfo userInfo) {

            }

        });
    }

    @Override
    protected void initData() {
        presenter.refreshWallet();
        extraMinuteGranted = false;
        presenter.loadWalletInfo();
        videoLog = new VideoLog();
        videoLog.setTalkId(MyApp.getInstance().getTalkId());
        videoLog.setPhoneModel(DeviceUtils.getPhoneModel());
    }

    @Override
    protected void bindEvents() {
        // Every wallet emission recomputes the call duration; the subscription is added as a
        // disposable.
        addDisposable(presenter.observeWallet().subscribe((MineWalletWrapInfo walletWrapInfo) -> onWalletRefreshed(walletWrapInfo)));
        mVideoCallView3.setOnFullClickListener(new VideoCallView3.FullClickListener() {
            @Override
            public void onFullClick() {
                // A tap on the video first closes an open input panel; only a tap with no panel
                // open toggles full screen.
                if (mChatInputView.hideIfShowing()) {
                    return;
                }
                mVideoCallView3.setFullScreen(!mVideoCallView3.isFullScreen);
            }
        });
    }


    /**
     * Pushes the recomputed duration and the current blueDia balance into IMCallManager, so the
     * call timer reflects recharges and gifts.
     */
    private void onWalletRefreshed(MineWalletWrapInfo walletWrapInfo) throws Exception {
        wallet = walletWrapInfo.wallet;
        Logger.logInfo("刷新钱包， 刷新视频余额时长");
        IMCallManager.getInstance().setCallDuration(computeCallDurationMs(), wallet.blueDia);
        if (isRefreshingWallet) {
            isRefreshingWallet = false;
        }
    }

    @NonNull
    public VideoCallPresenter newPresenter() {
        return new VideoCallPresenter(this);
    }

    @Override
    public void onAgoraTokenReady(boolean getCallInfo) {
        videoLog.setAgoraToken(JSON.toJSONString(presenter.getAgoraToken()));
        if (getCallInfo) {
            int joinCode = joinAgoraChannel();
            // 成功加入房间
            if (joinCode == 0) {
                String channelName = presenter.getAgoraToken().getChannelName();
                Logger.logDebug(TAG, "audio3 ChannelName:" + channelName);
                AgoraToken agoraToken = presenter.getAgoraToken();
                agoraToken.setOrderNum(orderNum);
                IMCallManager.getInstance().joinChannel(channelName, agoraToken);
                videoLog.setAgoraState("joined");
            } else {
                // On a failed join the code is sent to the peer as text and the log records the
                // failure before finishing.
                sendTextMessage("加入房间失败， code：" + joinCode);
                videoLog.setAgoraState("join failed");
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onEndCallRequested() {
        IMCallManager.getInstance().connectCall();
    }

    @Override
    public void onCallDisconnected() {
        IMCallManager.getInstance().cancelCall();
        rtcEngine.leaveChannel();
        finish();
    }

    @Override
    public void onCallEnded(EndVideoOrderInfo endVideoOrderInfo) {
        videoLog.setEndVideoData(JSON.toJSONString(endVideoOrderInfo));

        if (endVideoOrderInfo.talkTime == 0L) {
            finish();
            return;
        }
        // 启动打赏
        showRewardPage(endVideoOrderInfo);

        // The analytics event is skipped only for userType 2.
        if (MyApp.getInstance().getCurrentUser().getUserType() != 2) {
            AnalyticsManager.getInstance().trackEvent(AnalyticsManager.AnalyticsEvent.VideoChatWithAnchor);
        }
        // Propagates the no-answer state into the end info before IMCallManager is notified.
        if (timedOutWithoutAnswer) {
            endVideoOrderInfo.killApp = true;
        }
        IMCallManager.getInstance().notifyCallEnded(true, endVideoOrderInfo);
        IMCallManager.getInstance().release();
        presenter.refreshWallet();
        endCallAndExit();
    }

    @Override
    public void onFinishRequested() {
        finish();
    }

    @Override
    public void onCallFailed(int state) {
        EventBus.getDefault().post(new CallFailedEvent(state));
        finish();
    }

    @Override
    protected void sendTextMessage(String originText, String targetLanguage) {
        IMCallManager.getInstance().sendMessage(originText, targetLanguage);
        mVideoCallView3.showSubtitle(originText, targetLanguage, true);
    }

    /**
     * Outgoing calls proceed only after permissions are granted: the grant sets the grab-chat mode
     * and channel on IMCallManager and starts the 30 s timeout, and a refusal closes the screen.
     */
    private void requestCallPermission() {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.setPermissions(PermissionHelper.getCallPermissions());
        permissionHelper.setResultCallback(result -> onCallPermissionResult(result));
    }

    private void onCallPermissionResult(boolean result) {
        if (result) {
            IMCallManager.getInstance().setGrapChat(isGrapChat, channelName);
            scheduleCallTimeout(true);
        } else {
            finish();
        }
    }

    /**
     * Used when accepting a call; unlike requestCallPermission, a refusal leaves the screen open.
     */
    private void requestGrabPermission() {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.setPermissions(PermissionHelper.getCallPermissions());
        permissionHelper.setResultCallback(result -> onChannelPrepared(result));
    }

    /**
     * Picks the Agora channel, preferring the signalled name. Otherwise both sides build user id
     * plus anchor id: with user "u1" and anchor "a9" the anchor computes talkId+own = "u1a9" and
     * the user computes own+talkId = "u1a9", so they meet in one channel.
     */
    private void onChannelPrepared(boolean result) {
        if (result) {
            String channelName;
            if (!TextUtils.isEmpty(this.channelName)){
                channelName = this.channelName;
            }else {
                channelName = RongCallMessageHelper.isAnchor ? talkId + MyApp.getInstance().getTalkId() : MyApp.getInstance().getTalkId() + talkId;
            }
            presenter.setChannel(channelName);
            // Accepting also grants the extra minute that computeCallDurationMs adds.
            extraMinuteGranted = true;
        }
    }

    /**
     * Caller side of an accept: takes the token from channelInfo, and the order number from the
     * message or, if that is empty, from the token. It then stops the timeout and joins Agora; on
     * a failed join the call is cancelled and the screen closes.
     */
    private void onCallAcceptMessage(CommandMessage commandMessage) {
        com.alibaba.fastjson.JSONObject callInfo = JSON.parseObject(commandMessage.getData());
        AgoraToken token = JSON.parseObject(callInfo.getString("channelInfo"), AgoraToken.class);
        // A missing or unparsable channelInfo leaves the call waiting, so the 30 s timeout still
        // applies.
        if (token == null) {
            return;
        }

        String orderNum = callInfo.getString("orderNum");
        if (TextUtils.isEmpty(orderNum)) {
            orderNum = token.getOrderNum();
        }
        if (!TextUtils.isEmpty(orderNum)) {
            this.orderNum = orderNum;
        }
        presenter.setAgoraToken(token);
        videoLog.setAgoraToken(JSON.toJSONString(token));

        scheduleCallTimeout(false);
        mVideoCallView3.showMessage(R.string.video_call_toast_accept);

        int code = joinAgoraChannel();
        if (code == 0) {
            mVideoCallView3.showCallConnected();
            IMCallManager.getInstance().connectCall();
        } else {
            IMCallManager.getInstance().cancelCall();
            finish();
        }
    }


    /**
     * 加入Agora频道，建立通话
     *
     * @return 成功返回0
     */
    private int joinAgoraChannel() {
        // Returns -1 when no token is stored yet. A callee enables video only here, because
        // onCreate set the engine up only for callers.
        AgoraToken token = presenter.getAgoraToken();
        if (token != null) {
            if (!isCaller) {
                setupVideoEngine();
            }
            // A non-numeric or missing uid becomes 0, which lets Agora assign a uid itself.
            int tokenUid = parseUid(token.getUid());
            Logger.logDebug(TAG, "Token:" + (TextUtils.isEmpty(token.getToken()) ? "empty" : "***"));
            Logger.logDebug(TAG, "video3 ChannelName:" + token.getChannelName());
            // The Agora join result is 0 on success and negative on error; callers treat anything
            // other than 0 as a failure.
            int joinChannel = rtcEngine.joinChannel(token.getToken(), token.getChannelName(), "额外信息", tokenUid);
            return joinChannel;
        }
        return -1;
    }

    /**
     * Parses the token uid: "12345" gives 12345, while null, "abc" or a value beyond int range
     * throws and gives 0.
     */
    private int parseUid(String uid) {
        try {
            return Integer.parseInt(uid);
        } catch (Exception e) {
            // ignored
        }
        return 0;
    }

    private void initRtcEngine() {
        try {
            // Exceptions from engine creation are printed and swallowed, leaving rtcEngine null.
            rtcEngine = RtcEngine.create(this, getString(R.string.agora_app_id), rtcEventHandler);
            rtcEngine.registerAudioFrameObserver(audioFrameObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动视频通话engine
     */
    private void setupVideoEngine() {
        // Enables video and the camera preview, uses channel profile 0, and asks for recorded
        // audio at 16000 Hz mono in chunks of 160 samples, which is 10 ms per callback.
        rtcEngine.enableVideo();
        rtcEngine.startPreview();
        rtcEngine.setChannelProfile(0);
        rtcEngine.setRecordingAudioFrameParameters(16000, 1, 0, 160);
    }

    /**
     * Microphone frames are passed to processAudioFrame with their byte length; playback frames
     * are ignored, and returning true lets the SDK keep processing both.
     */
    private IAudioFrameObserver audioFrameObserver = new IAudioFrameObserver() {
        @Override
        public boolean onRecordFrame(byte[] audioFrame, int samples, int bytesPerSample, int channels, int samplesPerSec) {
            // 麦克风数据
            processAudioFrame(audioFrame, audioFrame.length);
            return true;
        }

        @Override
        public boolean onPlaybackFrame(byte[] audioFrame, int samples, int bytesPerSample, int channels, int samplesPerSec) {
            // 扬声器数据
            return true;
        }
    };

    /**
     * 在对方通话窗口位置显示本地预览
     */
    private void setupRemoteContainerPreview() {
        // Renders the local camera (uid 0) in the large remote container; setupRemoteVideo later
        // clears this container for the peer's stream.
        FrameLayout remoteContainer = (FrameLayout) findViewById(R.id.fl_video_call_container_remote);
        remoteContainer.removeAllViews();
        SurfaceView mLocalView = RtcEngine.CreateRendererView(this);
        mLocalView.setZOrderMediaOverlay(true);
        remoteContainer.addView(mLocalView);
        rtcEngine.setupLocalVideo(new VideoCanvas(mLocalView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }

    /**
     * 设置自己的通话窗口
     */
    private void setupLocalContainerPreview() {
        // After the peer joins, the local camera moves to the small container; media-overlay
        // z-order keeps this SurfaceView above the remote one.
        FrameLayout localContainer = (FrameLayout) findViewById(R.id.fl_video_call_container_local);
        localContainer.removeAllViews();
        SurfaceView mLocalView = RtcEngine.CreateRendererView(this);
        mLocalView.setZOrderMediaOverlay(true);
        localContainer.addView(mLocalView);
        rtcEngine.setupLocalVideo(new VideoCanvas(mLocalView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }


    private void showRewardPage(EndVideoOrderInfo extra) {
        // 主播端显示通话结束弹窗
        if (RongCallMessageHelper.isAnchor) {
            CallDialogUtils.showCallEndDialog(this, extra.talkTime, extra.giftDia, false, true);
        }
        IMCallManager.getInstance().saveRewardInfo(extra.talkTime, extra.giftDia, MyApp.getInstance().getGson().toJson(extra));
        ActivityNavigator.navigate(ChatRewardActivity3.class, ChatRewardDetailActivity3.class);
    }

    /**
     * 设置对方视频窗口
     */
    private void setupRemoteVideo(int userId) {
        // Replaces any view in the remote container, including the earlier self preview, with the
        // peer's stream; the view is tagged with the peer uid.
        FrameLayout remoteContainer = (FrameLayout) findViewById(R.id.fl_video_call_container_remote);
        remoteContainer.removeAllViews();
        SurfaceView remoteView = RtcEngine.CreateRendererView(this);
        remoteContainer.addView(remoteView);
        rtcEngine.setupRemoteVideo(new VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, userId));
        remoteView.setTag(userId);
    }

    /**
     * Agora calls these handlers off the main thread, so any UI work is moved onto it with
     * runOnUiThread.
     */
    private IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onError(int err) {
            super.onError(err);
            Logger.logDebug(TAG, "JOIN ERROR:" + err);
            if (18 != err) {
                rtcEngine.leaveChannel();
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            Logger.logDebug(TAG, "FIRST REMOTE VIDEO DECODED UID:" + uid);
        }

        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Logger.logDebug(TAG, "JOIN SUCC UID:" + uid);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            Logger.logDebug(TAG, "onLeaveChannel");
            videoLog.setAgoraState("leave channel");
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            Logger.logDebug(TAG, "onUserJoined");
            runOnUiThread(() -> {
                if (rtcEngine == null) return;
                scheduleCallTimeout(false);
                mVideoCallView3.showCallConnected();
                setupLocalContainerPreview();
                setupRemoteVideo(uid);
                runOnUiThread(() -> {
                    // 主播端接听成功告诉服务端
                    if (RongCallMessageHelper.isAnchor) {
                        presenter.notifyCallStatus(11, orderNum);
                    } else {
                        IMCallManager.getInstance().connectCall();
                    }
                });

            });
        }

        @Override
        public void onUserOffline(final int uid, final int reason) {
            super.onUserOffline(uid, reason);
            Logger.logDebug(TAG, "用户离线:" + uid + "; reason:" + reason);
            runOnUiThread(() -> {
                if (reason == 0) {
                    handler.postDelayed(noAnswerRunnable, 2000L);
                } else {
                    presenter.checkOrder(orderNum);
                }
            });
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            // A lost connection shows a network message and ends the call through the delayed
            // exit.
            runOnUiThread(() -> {
                mVideoCallView3.showMessage(R.string.rcv_load_error_check_net);
                endCallAndExit();
            });
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            super.onTokenPrivilegeWillExpire(token);
            Logger.logInfo("token过期");
            runOnUiThread(() -> {
                presenter.cancelOrder(orderNum);
                videoLog.setAgoraState("token expired");
            });
        }
    };


    @Override
    public void onCommandMessage(final String action, final CommandMessage commandMessage) {
        runOnUiThread(() -> handleCommandMessage(action, commandMessage));
    }

    private void handleCommandMessage(@NonNull String action, CommandMessage commandMessage) {
        // Messages arriving after finish() has been requested are dropped, so a late signal cannot
        // end or rejoin a closed call twice.
        if (isFinishing()) return;

        Logger.logDebug(TAG, "VideoCall incoming message:" + action);
        String json;

        switch (action) {
            case "CALL_ACCEPT":
                onCallAcceptMessage(commandMessage);
                break;

            case "CALL_REJECT":
                mVideoCallView3.showMessage(R.string.video_call_toast_reject);
                endCallAndExit();
                break;

            case "CALL_CANCEL":
                mVideoCallView3.showMessage(R.string.chat_video_cancel_opposite);
                endCallAndExit();
                break;

            case "CALL_HANGUP":
                // The peer ended the call: leave Agora and schedule the finish, then read the
                // billing data from the message, show the reward page, notify IMCallManager and
                // refresh the wallet. The pending offline check is removed so checkOrder does not
                // also run.
                hangUpCall(false);
                json = commandMessage.getData();

                // 计费
                EndVideoOrderInfo extra = JSON.parseObject(json, EndVideoOrderInfo.class);
                videoLog.setEndVideoData(JSON.toJSONString(extra));

                showRewardPage(extra);
                if (!RongCallMessageHelper.isAnchor) {
                    AnalyticsManager.getInstance().trackEvent(AnalyticsManager.AnalyticsEvent.VideoChatWithAnchor);
                }
                IMCallManager.getInstance().notifyCallEnded(false, extra);
                IMCallManager.getInstance().release();
                handler.removeCallbacks(noAnswerRunnable);
                presenter.refreshWallet();
                break;

            case "CALL_TIMEOUT":
                Logger.logDebug(TAG, "对方呼叫超时");
                finish();
                break;

            case "CALL_BUSY":
                mVideoCallView3.showMessage(R.string.chat_video_busy);
                endCallAndExit();
                break;

            case "CALL_VIDEO_SWITCH_TRANS":
                boolean useTranslate = RongCallMessageHelper.parseTranslateSwitch(commandMessage);
                IMCallManager.getInstance().switchTranslation(this, useTranslate, false);
                toggleTranslation(useTranslate);
                break;

            case "CALL_VIDEO_SUBTITLE":
                // Expects at least two entries: the original text at index 0 and the translation
                // at index 1.
                String[] texts = RongCallMessageHelper.parseSubtitles(commandMessage);
                mVideoCallView3.showSubtitle(texts[0], texts[1], false);
                break;

            case "CALL_BLUEDIAMOND_GIFT":
                String giftCode = RongCallMessageHelper.parseGiftCode(commandMessage);
                // A missing gift code skips the animation and the full-screen gift activity.
                if (null != giftCode) {
                    mVideoCallView3.showGift(giftCode, false);
                    RewardGiftInfo.getPresentID(giftCode, 4);
                    SvgaGiftActivity.start(this, giftCode);

                }
                break;

            default:
                Log.e(TAG, "未定义该视频信令:" + action);
                break;
        }
    }

    @Override
    public void onWalletInfo(MineWalletInfo walletInfo) {

    }

    @Override
    public void onProductInfo(PayDrillProductInfoWrapInfo productInfo) {

    }


    @Override
    public void onVoiceRecognitionChanged(boolean myVoiceRecognitionOn, boolean needNotify) {
        mVideoCallView3.setVoiceRecognition(myVoiceRecognitionOn);
        if (needNotify) {
            Logger.logWarn(TAG, myVoiceRecognitionOn ? "我方开启语音识别" : "我方关闭语音识别");
            toggleTranslation(myVoiceRecognitionOn);
        }
    }

    @Override
    public void onTimerUpdate(long duration, long remainDuration, boolean deductBlueDia) {
        mVideoCallView3.setCallTime(duration);
        if (deductBlueDia) {
            presenter.deductFee();
        }
        if (!RongCallMessageHelper.isAnchor && !lowBalanceWarned && remainDuration < 180000L) {
            // 剩余3分钟提示
            runOnUiThread(() -> showNoThreeMinutesDialog());
        }
        if (!RongCallMessageHelper.isAnchor && remainDuration < 1000L) {
            runOnUiThread(() -> onBalanceExhausted());
            Logger.logInfo("与主播视频蓝钻不足，自动挂掉");
        }
    }

    @Override
    public void onAudioStateChanged(boolean open) {

    }

    @Override
    public void onVideoStateChanged(boolean open) {

    }


    @Override
    public void onCallFailed(Message message, RongIMClient.ErrorCode code) {
        sendTextMessage(code.getMessage());
        if (code == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            EventBus.getDefault().post(new BlacklistEvent(code));
        }
        finish();
    }

    @Override
    public void onCallAccepted(String orderNum, String channelName) {
        this.orderNum = orderNum;
        this.channelName = channelName;
        IMCallManager.getInstance().setOrderNum(this.orderNum);
        IMCallManager.getInstance().setChannelName(channelName);
        startAcceptedCall();
    }

    @Override
    public void onBalanceError(int error) {
        // Only error code 132 opens the recharge dialog, passing the balance, or 0 for anchors and
        // when no wallet has loaded yet.
        if (error == 132) {
            RechargeDialogActivity.startRechargeDialog(VideoCallActivity3.this, REQUEST_RECHARGE, 10, !RongCallMessageHelper.isAnchor && wallet != null ? wallet.blueDia : 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A grab-chat callee accepts automatically whenever the screen resumes; isCallStarted
        // stops repeats.
        if (isGrapChat && !isCaller) {
            startAcceptedCall();
        }
    }

    @Override
    public void onIdle() {

    }

    private void showNoThreeMinutesDialog() {
        // The dialog closes itself after three seconds, and the flag prevents a second showing.
        balanceDialog = CallDialogUtils.showChargeDialog(this, getString(R.string.video_call_no_3minutes), getString(R.string.video_call_trans_dialog_charge), dialog -> onRechargeClicked(dialog));
        dismissBalanceDialog(false);
        lowBalanceWarned = true;
    }


    private void onRechargeClicked(Dialog dialog) {
        dialog.dismiss();
        // Anchors open recharge with a balance of 0; users pass IMCallManager's current
        // blue-diamond count.
        RechargeDialogActivity.startRecharge(VideoCallActivity3.this, REQUEST_RECHARGE, 10, RongCallMessageHelper.isAnchor ? 0 : IMCallManager.getInstance().getBlueDiamond());
    }

    private void onBalanceExhausted() {
        hangUpCall(true);
        presenter.cancelOrder(orderNum);
    }


    private void startAcceptedCall() {
        // The accept time is logged before the guard, so repeated accepts are all recorded even
        // though only the first takes effect.
        videoLog.setActionTime(videoLog.getActionTime() + "  ACCEPT:" + DateUtils.now());
        if (isCallStarted){
            return;
        }
        toggleRingtone(false);
        requestGrabPermission();
        isCallStarted = true;
    }

    @Override
    public void onMenuAction(int action) {
        switch (action) {
            case 1:
                // Accept: with an order number, or as anchor, the call starts through the
                // permission path; without either, the presenter places a new call to the peer.
                if (!TextUtils.isEmpty(orderNum) || RongCallMessageHelper.isAnchor) {
                    startAcceptedCall();
                } else {
                    presenter.callUser(talkId, peerName, country);
                }
                break;

            case 2:
                videoLog.setActionTime(videoLog.getActionTime() + "  REJECT:" + DateUtils.now());
                IMCallManager.getInstance().rejectCall();
                // With an order the presenter handles rejecting it; without one the screen simply
                // closes.
                if (!TextUtils.isEmpty(orderNum)) {
                    presenter.rejectOrder(orderNum);
                } else {
                    finish();
                }
                break;

            case 3:
                videoLog.setActionTime(videoLog.getActionTime() + "  CANCEL:" + DateUtils.now());
                IMCallManager.getInstance().cancelCall();
                if (!TextUtils.isEmpty(orderNum)) {
                    presenter.cancelOrder(orderNum);
                } else {
                    finish();
                }
                break;

            case 4:
                videoLog.setActionTime(videoLog.getActionTime() + "  HANGUP:" + DateUtils.now());
                // Hang-up leaves Agora, cancels the order and drops any pending offline check.
                hangUpCall(true);
                presenter.cancelOrder(orderNum);
                handler.removeCallbacks(noAnswerRunnable);
                break;

            case 5:
                videoLog.setActionTime(videoLog.getActionTime() + "  SWAP_CAMERA:" + DateUtils.now());
                if (rtcEngine != null) {
                    rtcEngine.switchCamera();
                }
                break;

            case 6:
                videoLog.setActionTime(videoLog.getActionTime() + "  SWITCH_TRANS:" + DateUtils.now());
                IMCallManager.getInstance().requestTranslation(this);
                break;

            case 7:
                videoLog.setActionTime(videoLog.getActionTime() + "  TRANS_RENEW:" + DateUtils.now());
                RechargeDialogActivity.startRechargeDialog(VideoCallActivity3.this, REQUEST_RECHARGE, 10, !RongCallMessageHelper.isAnchor ? IMCallManager.getInstance().getBlueDiamond() : 0);
                break;

            case 8:
                videoLog.setActionTime(videoLog.getActionTime() + "  SEND_GIFT:" + DateUtils.now());
                ChatRewardActivity3.start(this, talkId, REQUEST_GIFT, 2);
                break;

            case 9:
                videoLog.setActionTime(videoLog.getActionTime() + "  ENTER_TEXT:" + DateUtils.now());
                mChatInputView.setVisibility(View.VISIBLE);
                mChatInputView.setInputMode(VideoChatInputView.InputMode.TEXT);
                // Focus and keyboard are posted so they run after the panel has become visible.
                mChatInputView.post(() -> focusChatInput());
                break;

            case 10:
                videoLog.setActionTime(videoLog.getActionTime() + "  REPORT:" + DateUtils.now());
                requestReportScreenshot();
                break;

            default:
                break;
        }
    }

    private void focusChatInput() {
        mChatInputView.getEditText().requestFocus();
        mChatInputView.openKeyboard();
    }

    private void requestReportScreenshot() {
        PermissionHelper permsHelper = new PermissionHelper(this);
        permsHelper.setPermissions(PermissionHelper.getScreenshotPermissions());
        permsHelper.setResultCallback(result -> onReportPermissionResult(result));
    }

    /**
     * MediaProjection needs API 21, so older devices report with a picked image instead of a
     * screen capture.
     */
    private void onReportPermissionResult(boolean result) {
        if (!result) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            pickImageForReport();
        } else {
            startScreenCapture();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void startScreenCapture() {
        // Capture is marked active before the consent screen opens; onActivityResult clears it
        // again if the user refuses.
        setSecureFlag();
        projectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        if (null != projectionManager) {
            startActivityForResult(projectionManager.createScreenCaptureIntent(), REQUEST_SCREEN_CAPTURE);
        }
    }

    private void pickImageForReport() {//获取图片资源
        ImagePicker.pick(this, new ImagePickerCallback() {
            @Override
            public void onError(Throwable e) {
                Logger.logWarn("上传失败  " + e.toString());
                dismissLoading();
            }

            @Override
            public void onImagePicked(Bitmap bitmap) {
                // Saving the bitmap runs on an IO thread, and the report call runs back on the
                // main thread.
                addDisposable(io.reactivex.Single.just(bitmap)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .map(bm -> saveBitmap(bm))
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(filePath -> reportScreenshot(filePath), e -> logReportError(e))
                );
            }

            private String saveBitmap(Bitmap bitmap) throws Exception {
                // The file name includes this user's talkId.
                String destPath = ImageFileUtils.createImageFile("videoCallReport" + MyApp.getInstance().getTalkId(), ".jpg");
                return ImageFileUtils.saveBitmap(VideoCallActivity3.this, destPath, bitmap);
            }

            private void reportScreenshot(String screenshotPath) throws Exception {
                presenter.reportVideo(screenshotPath, peerUserInfo.getUserId());
            }

            private void logReportError(Throwable e) throws Exception {
                Logger.logWarn("reportError");
            }

            @Override
            public void onPickCancelled() {
            }
        });

    }

    /**
     * 控制字幕方法
     */
    private void toggleTranslation(boolean on) {
        if (on) {
            startTranslation();
        } else {
            stopTranslation();
        }

    }

    /**
     * 通话时长计算
     */
    private long computeCallDurationMs() {
        // No loaded wallet means zero duration. Otherwise whole minutes times 60000: blueDia 450
        // at price 80 gives 450/80 = 5 minutes, 300000 ms, plus 60000 ms when the extra minute is
        // granted, 360000 ms.
        if (wallet == null) {
            return 0L;
        }
        long millis = (long) wallet.blueDia / orderPrice * 60L * 1000L;
        if (extraMinuteGranted) {
            millis += 60000L;
        }
        Logger.logInfo("计算视频时长—蓝钻：" + wallet.blueDia + "; 时长：" + millis);
        return millis;
    }


    private void hangUpCall(boolean expand) {
        // Leaves the Agora channel at once; saving the log and finishing follow through
        // endCallAndExit.
        rtcEngine.leaveChannel();
        endCallAndExit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && data != null) {
            // A sent gift plays its animation, records the gift order and value with
            // IMCallManager, grants the extra minute and refreshes the wallet so the duration is
            // recomputed.
            if (requestCode == REQUEST_GIFT) {
                String giftName = data.getStringExtra("bundle_gift_code");
                String giftOrderNum = data.getStringExtra("bundle_gift_order_no");
                int giftDiamond = data.getIntExtra("bundle_gift_value", 0);
                RewardGiftInfo.getPresentID(giftName, 4);
                SvgaGiftActivity.start(this, giftName);
                IMCallManager.getInstance().setGiftOrder(giftName, giftOrderNum);
                IMCallManager.getInstance().addGiftValue(giftDiamond);
                mVideoCallView3.showGift(giftName, true);
                extraMinuteGranted = true;
                presenter.refreshWallet();
                Logger.logInfo("VideoCallActivity3--送礼物回调，刷新钱包");
            } else if (requestCode == REQUEST_RECHARGE) {
                // 充值1分钟收益
                extraMinuteGranted = true;
                presenter.refreshWallet();
                Logger.logInfo("VideoCallActivity3--充值回调，刷新钱包");

            } else if (requestCode == REQUEST_SCREEN_CAPTURE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The capture runs on an IO thread because captureScreenshot sleeps while waiting
                // for a frame; the saved path is then reported on the main thread.
                addDisposable(io.reactivex.Single.just("")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .map(s -> captureScreenshot(resultCode, data, s))
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(filepath -> sendScreenshotToIm(filepath)
                                , e -> onScreenCaptureError(e)));
            }

        } else if (requestCode == REQUEST_SCREEN_CAPTURE) {
            // A refused or cancelled capture, or one with no data, resets the active flag so
            // onSecureResume behaves normally again.
            clearSecureFlag();
        }
    }

    private String captureScreenshot(int resultCode, Intent data, String s) throws Exception {
        // Mirrors the screen into the ImageReader surface through a virtual display.
        mediaProjection = projectionManager.getMediaProjection(resultCode, data);
        virtualDisplay = mediaProjection.createVirtualDisplay("screen-mirror", screenWidth, screenHeight, screenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
        Image image = imageReader.acquireLatestImage();
        // 等待第一帧画面
        while (image == null) {
            Thread.sleep(300L);
            image = imageReader.acquireLatestImage();
        }
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        // Rows can be padded: with width 1080, pixel stride 4 and row stride 4352, padding is 32
        // bytes, so the bitmap is 1088 pixels wide before it is cropped back to 1080.
        int rowPadding = planes[0].getRowStride() - pixelStride * width;
        Bitmap bitmap = Bitmap.createBitmap(rowPadding / pixelStride + width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        Bitmap screenshot = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        image.close();
        String destPath = ImageFileUtils.createImageFile("thumbnail" + MyApp.getInstance().getTalkId(), ".jpg");
        // The display and projection are released before saving, so the screen is captured only
        // once per request.
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        return ImageFileUtils.saveBitmap(this, destPath, screenshot);
    }

    private void sendScreenshotToIm(String s) throws Exception {
        presenter.reportVideo(s, peerUserInfo.getUserId());
    }

    private void onScreenCaptureError(Throwable e) throws Exception {
        clearSecureFlag();
    }


    private void endCallAndExit() {
        // The log is saved first and the finish is delayed by 2000 ms, during which messages shown
        // by the caller stay on screen.
        presenter.saveVideoLog(orderNum,videoLog,MyApp.getInstance().getTalkId());
        handler.postDelayed(() -> finish(), 2000L);
    }

    @Override
    public synchronized void onSecureResume() {
        if (!isScreenCaptureActive) {
            super.onSecureResume();
        }
    }

    private void dismissBalanceDialog(boolean now) {
        // Does nothing when no dialog exists or it is already closed; otherwise it closes now or
        // after three seconds.
        if (balanceDialog == null || !balanceDialog.isShowing()) {
            return;
        }
        if (now) {
            balanceDialog.dismiss();
        } else {
            dismissDialogRunnable = () -> dismissDialog();
            handler.postDelayed(dismissDialogRunnable, 3000L);
        }
    }

    private void dismissDialog() {
        balanceDialog.dismiss();
    }

    /**
     * 通话请求30秒后超时
     */
    private static final long CALL_TIMEOUT_MILLIS = 30_000L;
    private Runnable callTimeoutRunnable = () -> onNoAnswerTimeout();
    private Runnable noAnswerRunnable;

    /**
     * Handler.removeCallbacks drops every pending post of the runnable, so one call cancels all
     * timeouts, even if two paths each scheduled one.
     */
    private void scheduleCallTimeout(boolean on) {
        if (on) {
            handler.postDelayed(callTimeoutRunnable, CALL_TIMEOUT_MILLIS);
        } else {
            handler.removeCallbacks(callTimeoutRunnable);
        }
    }

    /**
     * Only callers tell IMCallManager that the call timed out, and grab-chat callers also send the
     * busy text; a ringing callee just closes.
     */
    private void onNoAnswerTimeout() {
        Logger.logDebug(TAG, "本地30秒超时时间生效");
        if (isCaller) {
            if (isGrapChat) {
                sendTextMessage(getString(R.string.cant_grap_chatter_is_busy));
            }
            IMCallManager.getInstance().onCallTimeout();
        }
        finish();
    }

    private void toggleRingtone(boolean play) {
        // With ringtones disabled in the app config, neither play nor stop runs.
        if (!AppConfig.isRingtoneEnabled()) {
            return;
        }
        try {
            // The ringtone is created lazily on first use and reused for stopping; any exception
            // is printed and ignored.
            if (ringtone == null) {
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                ringtone = RingtoneManager.getRingtone(this, uri);
            }
            if (play) {
                ringtone.play();
            } else {
                ringtone.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收到消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageComming(NewMessageEvent event) {
        // Only received custom messages from the current peer are handled; all others are ignored.
        if (event != null && event.message != null
                && TextUtils.equals(talkId, event.message.getTargetId())
                && event.message.getContent() instanceof RongIMCustomMessage
                && event.message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            Logger.logInfo("会话页面收到新消息：" + ((RongIMCustomMessage) event.message.getContent()).getData());

            // A gift message plays its animation, refreshes the wallet, because gifts grant extra
            // time, and is passed on to RongCallMessageHelper.
            if (TextUtils.equals(((RongIMCustomMessage) event.message.getContent()).getType(), RongIMCustomMessage.MessageType.GIFT.toString())) {
                handleGiftMessage(((RongIMCustomMessage) event.message.getContent()).getData());
                presenter.refreshWallet();
                RongCallMessageHelper.dispatchGiftMessage(event.message);
            }
        }
    }

    private void handleGiftMessage(String jsonStr) {
        // Malformed JSON or a missing giftCode throws JSONException, which is printed, and no
        // animation plays.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonStr);
            String giftCode = jsonObject.getString("giftCode");
            RewardGiftInfo.getPresentID(giftCode, 4);
            SvgaGiftActivity.start(this, giftCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
