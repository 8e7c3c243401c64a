/*
 * Drives a one-to-one chat screen. The peer's identity arrives in intent extras, or in a deep link
 * that is rewritten into the same extras. It becomes a placeholder IMUserInfo that ChatPresenter,
 * ChatAdapter and the input view share, until the presenter replaces it through updateIMUserInfo.
 * History batches from the presenter reach showMessage and are prepended to messageList, while
 * EventBus handlers add or patch live messages and track friend, block and blacklist changes. Send
 * actions pass ban, block and frequency-limit gates before reaching the presenter, and per-pair
 * AppDatabase records decide which one-off banners and greeting panel appear.
 */
package com.melnetro.zenvevel.ui.chat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.SpUtils;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.chat.ChatAdapter;
import com.melnetro.zenvevel.adapter.circle.office.OfficeCheckUtils;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.apollo.SensitiveWordsModel;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.dao.AppDatabase;
import com.melnetro.zenvevel.dao.RongUserFac;
import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.data.ImageVerifyInfo;
import com.melnetro.zenvevel.data.MessageEntity;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.data.RechargeSortWrapInfo;
import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.data.RongUserInfo;
import com.melnetro.zenvevel.data.RongUserInfoExtraInfo;
import com.melnetro.zenvevel.data.RongWarningInfo;
import com.melnetro.zenvevel.data.RoomTipsInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.WordChatOrderInfo;
import com.melnetro.zenvevel.databinding.ActivityChatBinding;
import com.melnetro.zenvevel.dialog.BaseDialog;
import com.melnetro.zenvevel.dialog.ChatTypeOptionDialog;
import com.melnetro.zenvevel.dialog.FlowCardDialog;
import com.melnetro.zenvevel.eventbus.AddFriendEvent;
import com.melnetro.zenvevel.eventbus.AgreeAddFriendRequestEvent;
import com.melnetro.zenvevel.eventbus.BlackFriendEvent;
import com.melnetro.zenvevel.eventbus.ChatBlockedEvent;
import com.melnetro.zenvevel.eventbus.ChatVideoCallEvent;
import com.melnetro.zenvevel.eventbus.ClearChatRecordEvent;
import com.melnetro.zenvevel.eventbus.CommandMessageBean;
import com.melnetro.zenvevel.eventbus.DeleteFriendEvent;
import com.melnetro.zenvevel.eventbus.NewFriendRequestEvent;
import com.melnetro.zenvevel.eventbus.NewMessageEvent;
import com.melnetro.zenvevel.eventbus.SendNewMessageEvent;
import com.melnetro.zenvevel.eventbus.TopChatViewAStateChangeEvent;
import com.melnetro.zenvevel.eventbus.TranslateStateEvent;
import com.melnetro.zenvevel.eventbus.UpdateEmotionUIEvent;
import com.melnetro.zenvevel.eventbus.UpdateMessageEvent;
import com.melnetro.zenvevel.greendao.gen.data.EmotionInfo;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.im.ChatUtil;
import com.melnetro.zenvevel.im.MediaUtil;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.manager.ChatCountDownManager;
import com.melnetro.zenvevel.manager.HighFrequencyChatLimitManager;
import com.melnetro.zenvevel.manager.LockNewFunctionManager;
import com.melnetro.zenvevel.manager.PictureSelectorManager;
import com.melnetro.zenvevel.manager.UMStatisticsManager;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rong.CustomEmotionMessage;
import com.melnetro.zenvevel.rong.Event;
import com.melnetro.zenvevel.rong.RongIMCustomMessage;
import com.melnetro.zenvevel.rong.UIConversation;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.ui.CameraActivity;
import com.melnetro.zenvevel.ui.chat.audio.AudioCallActivity;
import com.melnetro.zenvevel.ui.chat.audio1.Audio1CallActivity;
import com.melnetro.zenvevel.ui.chat.dialog.AchieveDialog;
import com.melnetro.zenvevel.ui.chat.dialog.IntimacySheetBuilder;
import com.melnetro.zenvevel.ui.chat.option.ChatOptionActivity;
import com.melnetro.zenvevel.ui.chat.option.chatselect.ChatTypeOptionActivity;
import com.melnetro.zenvevel.ui.chat.option.emotionalPouring.EmptionPouringOptionActivity;
import com.melnetro.zenvevel.ui.chat.reward.ChatRewardActivity;
import com.melnetro.zenvevel.ui.chat.reward.ChatRewardActivity2;
import com.melnetro.zenvevel.ui.chat.video.MeiYanSettingActivity;
import com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.zenvevel.ui.chat.video.video5.VideoCallActivity5;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.BanUtils;
import com.melnetro.zenvevel.utils.BlackJustUtil;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.ClipboardUtils;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.IntentUtils;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.MediaSaver;
import com.melnetro.zenvevel.utils.ReleaseUtils;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.utils.StringUtil;
import com.melnetro.zenvevel.utils.UploadFailureOnce;
import com.melnetro.zenvevel.utils.internal.InternalChatTranslator;
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightProvider;
import com.melnetro.zenvevel.utils.keyboard.KeyboardUtils;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;
import com.melnetro.zenvevel.widget.CenterImageSpan;
import com.melnetro.zenvevel.widget.ChatInputView;
import com.melnetro.zenvevel.widget.decoration.SpaceItemDecoration;
import com.melnetro.zenvevel.widget.dialog.BuyTranslationDialog;
import com.melnetro.zenvevel.widget.dialog.ChatLimitVipDialog;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;
import com.melnetro.zenvevel.widget.popup.ChatMsgPopupWindow;
import com.melnetro.zenvevel.widget.verify.VerifyImageDialog;
import com.melnetro.zenvevel.widget.voice.VoiceMessagePlayer;
import com.trello.rxlifecycle3.android.ActivityEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.MaybeObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandNotificationMessage;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import zenvevel.paylib.PayUtils;

import melnetro.basecode.utils.ToastUtil;

/**
 * Serves as the IChatView the presenter calls back into, as the tap and long-press listener for
 * ChatAdapter rows, and as the menu-choice listener for ChatMsgPopupWindow. Voice recording start
 * and stop are delegated to the ChatAudioActivity base class.
 */
public class ChatActivity extends ChatAudioActivity implements IChatView, ChatAdapter.OnChatMessageListener, ChatMsgPopupWindow.OnChatMsgActionListener, RongUserFac {
    private static final String TAG = "ChatActivity";
    /**
     * These request codes are matched only by requestCode in onActivityResult, so each must stay
     * distinct from the others and from the literal 188 that the same method reads for
     * picture-selector results.
     */
    private static final int REQUEST_CODE_RECHARGE = 1001;
    private static final int REQUEST_CODE_SHOW_MULTI_OPTION = 1002;
    private static final int REQUEST_CODE_BUY_WORD_CHAT_TIME = 1005;
    private static final int REQUEST_CODE_BUY_WORD_CHAT_VIP = 1006;
    private static final int REQUEST_CODE_CHAT_TYPE = 1004;
    /**
     * Values carried in the "from" extra. FROM_RECHARGE_ASK_HELP makes checkRechargeOfficial post
     * a help message, FROM_CHAT_EXPOSURE makes the input view read-only, and a missing extra reads
     * as FROM_NORMAL.
     */
    public static final int FROM_NORMAL = 0;
    public static final int FROM_RECHARGE_ASK_HELP = 101;
    public static final int FROM_CHAT_EXPOSURE = 102;
    private static final int REQUEST_CODE_REWARD = 600;
    private static final int FILE_CODE = 300;
    private static final int CAMERA_REQ_CODE = 500;

    /**
     * Backing list shared by reference with ChatAdapter, so every change here must be followed by
     * an adapter notify call. Index 0 holds the oldest loaded message: the scroll listener asks
     * for history before it, while removeMessage and checkHasBlockedMessage read the last element
     * as the newest.
     */
    private List<MessageEntity> messageList = new ArrayList<>();

    private String avatar;
    private String name;
    private Conversation.ConversationType type;
    private String identify;
    private IMUserInfo mImUserInfo;
    private MineWalletInfo mMineWalletInfo;
    private boolean isTop;
    /**
     * Becomes true once a sent message to this peer is known, either from the stored record, a
     * sent message in the first batch, or a successful insert in selectLimt. While it is true,
     * showKeyboard(false) leaves the greeting panel hidden and selectLimt skips its database
     * write.
     */
    private boolean isSendMessage;
    public int mFrom;

    /**
     * 当前播放的语音消息
     */
    private Message mVoiceMessage;
    /**
     * Set by cancelSendVoice so that the next finishRecord call is dropped; finishRecord clears it
     * again, so only one callback is swallowed per cancel.
     */
    private boolean mSendVoiceCanceled = false;
    /**
     * Passed unchanged to every call activity and returned by getInType; nothing in this class
     * reassigns it.
     */
    private int outType = 2;

    /**
     * Each flag flips to true the first time a message in that direction is seen, counting only
     * plain messages or the GIFT, SAY_HI, MATCH_SUCCESS and NEW_FRIEND custom types. Once both are
     * true, presenter.addUserFootprint is called.
     */
    private boolean isSend, isReceive;

    /**
     * Guards the capture of reportMessage, so only the first received message of the first history
     * batch is kept as report evidence.
     */
    boolean isReport = false;

    /**
     * Text or media URL of that first received message. The top report banner is shown only when
     * this is non-empty, and its tap sends it through presenter.commitInfo.
     */
    private String reportMessage;

    private int userType;

    /**
     * Order number of a running timed-chat purchase, or empty once the time has run out; it is
     * passed to ChatRewardActivity2 when gifting a peer of user type 2.
     */
    private String wordChatOrderNo;

    /**
     * The session key captured when the activity is built. isSaveOwnerActive compares it with the
     * current key, so media saves started under one session are dropped if the key has changed
     * before they finish.
     */
    private final String mSaveOwnerSession = FollowAction.sessionKey();
    /**
     * Blocks a second save request while a permission prompt is open. Only the permission callback
     * clears it.
     */
    private boolean mSavePermissionPending;

    /**
     * True while a long-press popup is showing, so the keyboard-height observer ignores the zero
     * height reported as the keyboard hides and the input panel keeps its size.
     */
    private boolean mClickLongMsg;

    private TextView tvTitle;
    private ChatInputView mChatInputView;
    private RecyclerView mRecyclerView;
    private ChatAdapter mAdapter;
    private ChatPresenter presenter;
    private ConstraintLayout mLayoutOppositeTime;
    private TextView mTextOppositeTime;
    private ChatLimitVipDialog mChatLimitVipDialog;

    private ConstraintLayout mTranslationTipView;
    private LinearLayoutManager mLayoutManager;
    private BuyTranslationDialog mBuyTranslationDialog;
    /**
     * Price list supplied by fillRechargeSort; showBuyTranslationDialog returns without showing
     * anything until this is set.
     */
    private List<RechargeSortInfo> mTranslationSortInfos;
    /**
     * VIP price list cached after the first successful query, so later frequency-limit taps open
     * the dialog without another network call.
     */
    private List<RechargeSortInfo> mChatLimitVipSortInfos;
    private KeyboardHeightProvider mKeyboardHeightProvider;
    private ActivityChatBinding mBinding;

    /**
     * Takes no null check, unlike the overload with a from argument. The draft is set to empty
     * and, through getIntent, from becomes 0, which equals FROM_NORMAL.
     */
    public static void navToChat(Context context, UserInfo userInfo) {
        navToChat(context, userInfo.getTalkId(),
                userInfo.getName(), userInfo.getHeadPortraitWithSize(), userInfo.getLanguage(), userInfo.getCountry(), userInfo.getIsFriend(), userInfo.getUserType(), Conversation.ConversationType.PRIVATE);
    }

    /**
     * A null userInfo is silently ignored here, so callers get no activity and no error.
     */
    public static void navToChat(Context context, UserInfo userInfo, int from) {
        if (userInfo == null)
            return;
        navToChat(context, userInfo.getTalkId(),
                userInfo.getName(), userInfo.getHeadPortraitWithSize(), userInfo.getLanguage(), userInfo.getCountry(),"", userInfo.getIsFriend(), userInfo.getUserType(), Conversation.ConversationType.PRIVATE, from);
    }

    public static void navToChat(Context context, String identify, String name, String avatar, String language, String country, Integer isFriend, Integer userType, Conversation.ConversationType conversationType) {
        navToChat(context, identify, name, avatar, language, country, "", isFriend, userType, conversationType);
    }

    public static void navToChat(Context context, String identify, String name, String avatar, String language, String country, Integer isFriend, Integer userType, Conversation.ConversationType conversationType, int from) {
        navToChat(context, identify, name, avatar, language, country, "", isFriend, userType, conversationType, from);
    }


    public static void navToChat(Context context, String identify, String name, String avatar, String language, String country, String draft, Integer isFriend, Integer userType, Conversation.ConversationType conversationType) {
        context.startActivity(getIntent(context, identify, name, avatar, language, country, draft, isFriend, userType, conversationType));
    }


    public static void navToChat(Context context, String identify, String name, String avatar, String language, String country, String draft, Integer isFriend, Integer userType, Conversation.ConversationType conversationType, int from) {
        context.startActivity(getIntent(context, identify, name, avatar, language, country, draft, isFriend, userType, conversationType, from));
    }


    /**
     * Delegates with from set to 0, the same value as FROM_NORMAL.
     */
    public static Intent getIntent(Context context, String identify, String name, String avatar, String language, String country, String draft, Integer isFriend, Integer userType, Conversation.ConversationType conversationType) {
        return getIntent(context, identify, name, avatar, language, country, draft, isFriend, userType, conversationType, 0);
    }

    /**
     * The extra keys written here are the ones onCreate reads back, so a rename must be made in
     * both places. isFriend and userType are boxed, and when they are absent onCreate falls back
     * to 1 for each.
     */
    public static Intent getIntent(Context context, String identify, String name, String avatar, String language, String country, String draft, Integer isFriend, Integer userType, Conversation.ConversationType conversationType, int from) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("avatar", avatar);
        intent.putExtra("name", name);
        intent.putExtra("type", conversationType);
        intent.putExtra("language", language);
        intent.putExtra("country", country);
        intent.putExtra("draft", draft);
        intent.putExtra("isFriend", isFriend);
        intent.putExtra("userType", userType);
        intent.putExtra("from", from);
        return intent;
    }


    /**
     * The conversation's extra JSON is parsed into RongUserInfoExtraInfo. A null parse leaves
     * country, language, isFriend and userType null, so onCreate's defaults apply. A missing icon
     * becomes an empty avatar string, and isTop plus an isRongList marker are added on top of the
     * common extras.
     */
    public static void navToChat(Context context, UIConversation uiConversation, Conversation.ConversationType type) {
        if (context == null || uiConversation == null) {
            LogUtils.e(TAG, "****** 聊天参数为空 请检查 *******");
            return;
        }
        RongUserInfoExtraInfo extraInfo = JSONObject.parseObject(uiConversation.getExtra(), RongUserInfoExtraInfo.class);
        String country = (extraInfo == null ? null : extraInfo.country);
        String language = (extraInfo == null ? null : extraInfo.language);
        Integer isFriend = extraInfo == null ? null : extraInfo.isFriend;
        Integer userType = extraInfo == null ? null : extraInfo.userType;
        String avatarUrl = uiConversation.getIconUrl() == null ? "" : uiConversation.getIconUrl().toString();
        Intent intent = getIntent(context, uiConversation.getConversationTargetId(), uiConversation.getUIConversationTitle(),
                avatarUrl, language, country, uiConversation.getDraft(), isFriend, userType, type);
        intent.putExtra("isTop", uiConversation.isTop());
        intent.putExtra("isRongList", true);
        context.startActivity(intent);
    }

    /**
     * Same mapping as the UIConversation overload, but title, icon, target id and top state are
     * read from the wrapped mCore object.
     */
    public static void navToChat(Context context, BaseUiConversation uiConversation, Conversation.ConversationType type) {
        if (context == null || uiConversation == null) {
            LogUtils.e(TAG, "****** 聊天参数为空 请检查 *******");
            return;
        }
        RongUserInfoExtraInfo extraInfo = JSONObject.parseObject(uiConversation.getExtra(),RongUserInfoExtraInfo.class);
        String country = (extraInfo == null ? null : extraInfo.country);
        String language = (extraInfo == null ? null : extraInfo.language);
        Integer isFriend = extraInfo == null ? null : extraInfo.isFriend;
        Integer userType = extraInfo == null ? null : extraInfo.userType;
        String avatarUrl = uiConversation.mCore.getPortraitUrl() == null? "": uiConversation.mCore.getPortraitUrl();
        Intent intent = getIntent(context,uiConversation.mCore.getTargetId(),uiConversation.mCore.getConversationTitle(),avatarUrl,language,country,uiConversation.getDraft(),isFriend,userType,type);
        intent.putExtra("isTop",uiConversation.mCore.isTop());
        intent.putExtra("isRongList",true);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding =  ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // For a deep link that IntentUtils.checkWeb accepts for this path, the talk id and
        // portrait query parameters are copied into the same extras a normal launch uses, and the
        // type is forced to PRIVATE. The reads below then work unchanged, while name, language and
        // the other extras stay absent.
        if (IntentUtils.checkWeb(getIntent(),"/MatchLight")){
            Intent linkIntent = getIntent();
            Uri uri = linkIntent.getData();
            String talkId = uri.getQueryParameter("intent_talk_id");
            String head_portrait = uri.getQueryParameter("intent_head_portrait");
            linkIntent.putExtra("identify", talkId);
            linkIntent.putExtra("avatar", head_portrait);
            linkIntent.putExtra("type",Conversation.ConversationType.PRIVATE);
        }
        String language = getIntent().getStringExtra("language");
        String country = getIntent().getStringExtra("country");
        // TranslateManager is a singleton holding the peer's language, so it is set here and set
        // again in onResume and updateIMUserInfo, in case another chat changed it meanwhile.
        TranslateManager.getInstance().setOther(language,country);
        type = (Conversation.ConversationType) getIntent().getSerializableExtra("type");
        identify = getIntent().getStringExtra("identify");
        avatar = getIntent().getStringExtra("avatar");
        name = getIntent().getStringExtra("name");
        // When the extra is absent the peer is treated as user type 1, which decides the reward
        // screen and call routing until updateIMUserInfo supplies the real value.
        userType = getIntent().getIntExtra("userType", 1);
        mFrom = getIntent().getIntExtra("from", FROM_NORMAL);
        presenter = new ChatPresenter(this, identify, type);

        initTopWidget();
        mTextOppositeTime = findViewById(R.id.text_opposite_time);
        mLayoutOppositeTime = findViewById(R.id.ll_opposite_time);
        mTranslationTipView = findViewById(R.id.rl_translation_tip);
        mChatInputView = findViewById(R.id.input_panel);
        mChatInputView.setShowMyselfEmotion(true);
        mChatInputView.setChatView(this);
        mChatInputView.setText(getIntent().getStringExtra("draft"));
        mChatInputView.setKeyboardHeight(Config.getKeyboardHeight());
        // A chat opened from the exposure entry point shows the input but does not allow typing.
        mChatInputView.setCanEdit(mFrom != FROM_CHAT_EXPOSURE);

        // Placeholder built only from extras, used until the presenter delivers full data. In this
        // code isFriend 0 marks an existing friend and 1 a non-friend (processFriendRequestSuccess
        // sets 0 and the add-friend action reports "already friends" on 0), so the default of 1
        // treats the peer as not yet a friend.
        IMUserInfo userInfo = new IMUserInfo();
        userInfo.setTalkId(identify);
        userInfo.setHeadPortrait(avatar);
        userInfo.setLanguage(language);
        userInfo.setUserType(this.userType);
        userInfo.setCountry(country);
        userInfo.setIsFriend(getIntent().getIntExtra("isFriend", 1));

        mChatInputView.setUserInfo(userInfo);
        presenter.setImUserInfo(userInfo);
        mImUserInfo = userInfo;
        // The placeholder never sets the cover state here; updateIMUserInfo runs the same color
        // check again once real data arrives.
        if (isCover()) {
            mTextOppositeTime.setTextColor(Color.parseColor("#5722FF"));
        }
        mLayoutManager = new LinearLayoutManager(this);
        mAdapter = new ChatAdapter(messageList, identify, name, avatar);
        mAdapter.setImUserInfo(userInfo);
        mAdapter.setOnChatMessageListener(this);

        mRecyclerView = findViewById(R.id.messageList);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(R.dimen.margin_default));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // When scrolling stops with row 0 visible, older history is requested before
        // messageList[0]. An empty list passes null to the presenter, and results come back
        // through showMessage.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mLayoutManager != null && mLayoutManager.findFirstVisibleItemPosition() == 0) {
                        Message oldMessage = messageList.size() > 0 ? messageList.get(0).mMessage : null;
                        presenter.getMessage(oldMessage);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // A shrinking bottom edge means the list lost height, for example when the keyboard or an
        // input panel opens, so the view jumps to the newest message to keep it visible.
        mRecyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (bottom < oldBottom) {
                LogUtils.e(TAG, "onLayoutChange - B:" + bottom + "   OldB:" + oldBottom);
                scrollToBottom();
            }
        });

        // Any touch on the list collapses the input panel. Returning false lets the RecyclerView
        // still handle the scroll.
        mRecyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mChatInputView.setInputMode(ChatInputView.InputMode.NONE);
            }
            return false;
        });
        // The presenter starts only after the adapter and listeners are attached, so the first
        // history batch has somewhere to go.
        presenter.start();
        initEvent();

        // 回到 Chat 时，未读数设为 0
        ImUtils.clearUnreadMessageStatus(identify);
        // Asks the presenter for fresh peer data; the answer arrives through updateIMUserInfo and
        // replaces the placeholder.
        presenter.updateUserInfo(identify);

        mKeyboardHeightProvider = new KeyboardHeightProvider(this);
        // Zero heights are skipped while the long-press popup is open, so the popup does not
        // collapse the panel. Positive heights are saved to Config, which the input view reads at
        // start, so the next chat opens with the last measured keyboard height.
        mKeyboardHeightProvider.setKeyboardHeightObserver((height, orientation) -> {
            if (height != 0 || !mClickLongMsg) {
                mChatInputView.updateKeyboardHeight(height);
            }
            if (height > 0) {
                Config.setKeyboardHeight(height);
            }
        });
        // Started from a posted runnable so the provider begins only after the list view is
        // attached and laid out.
        mRecyclerView.post(() -> mKeyboardHeightProvider.start());
        checkRechargeOfficial();
        initListener();
        initTipView();
    }

    /**
     * The '#' placeholder in the template is replaced by the report keyword, and only that keyword
     * is colored. For example, a template "A # B" with keyword "R" becomes "A R B", and the span
     * covers index 2 up to 3.
     */
    private void initTipView(){
        String _text = getString(R.string.she_harassing_you);
        String key = getString(R.string.share_report);
        _text= _text.replace("#",key);
        SpannableString spannableString = new SpannableString(_text);
        int keyStartIndex = _text.indexOf(key);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA673C")),keyStartIndex,key.length()+keyStartIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.tipView.setText(spannableString);
    }

    /**
     * Four of the banner controls route through onViewClick, so they share its ClickUtil throttle.
     * The close image hides the report banner directly without that throttle.
     */
    private void initListener(){
        mBinding.ivRequestAddFriendContainerClose.setOnClickListener(v->onViewClick(v));
        mBinding.btnAgreeRequstAddFriend.setOnClickListener(v->onViewClick(v));
        mBinding.chatDaysLayout.setOnClickListener(v->onViewClick(v));
        mBinding.llTopAddBlackFrendContainer.setOnClickListener(v->onViewClick(v));
        mBinding.chatCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.llTopAddBlackFrendContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Re-applies the peer's language to the shared TranslateManager on every return to the screen.
     * It prefers the latest IMUserInfo and falls back to the launch extras.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mImUserInfo != null){
            TranslateManager.getInstance().setOther(mImUserInfo.getLanguage(),mImUserInfo.getCountry());
        }else{
            String language = getIntent().getStringExtra("language");
            String country = getIntent().getStringExtra("country");
            TranslateManager.getInstance().setOther(language,country);
        }

    }

    /**
     * Called only once, after the first history batch, to learn from the stored record whether
     * this user has already sent to the peer.
     */
    private void initRoomDB() {
        String uid = MyApp.getInstance().getTalkId();
        String sendId = mImUserInfo.getTalkId();
        findSentRecord(uid, sendId);
    }

    /**
     * A positive leftTime keeps the order number for gifting; zero or less clears it to an empty
     * string.
     */
    private void updateTime(ChatCountDownManager.ChatCountDownBean bean) {
        if (bean.leftTime > 0) {
            wordChatOrderNo = bean.orderNo;
        } else {
            wordChatOrderNo = "";
        }
    }

    @Override
    public void findUserById(RongUserInfo userInfo) {
        initEmptyView();
    }



    /**
     * The posted AddToBlacklistEvent also reaches this activity's own handler, which updates the
     * presenter's blacklist flag and recomputes the banners. A friend (isFriend 0) is additionally
     * removed through the delete-friend event.
     */
    @Override
    public void addBlackListSuccess() {
        displayTopAddFriendContainer(View.GONE);
        EventBus.getDefault().post(new Event.AddToBlacklistEvent(mImUserInfo.getTalkId(),true));
        if (mImUserInfo.getIsFriend() == 0) {
            ImUtils.sendDeleteFriendEventFromBlackList(mImUserInfo.getTalkId());
        }
    }

    @Override
    public void updateEmotionStart() {
        showProgressView();
    }

    @Override
    public void updateEmotionEnd() {
        hideProgressView();
        mChatInputView.updateEmotion();
        ToastUtil.showShortMessage(R.string.has_added);
    }

    /**
     * The wallet balance kept here feeds the balance checks in videoChatWithAnchor and
     * audioChatWithAnchor; showMineWalletInfo writes the same field.
     */
    private void initEvent() {
        // 获得余额数据
        addSubscribe(presenter.getMineWalletInfoSubject().subscribe(walletWrapInfo ->
                mMineWalletInfo = walletWrapInfo.wallet
        ));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewFriendRequestEvent(NewFriendRequestEvent event) {
        //收到当前聊天对象的好友请求时，根据性别显示好友请求布局
        if (TextUtils.equals(event.mVisitorUserInfo.getTalkId(), mImUserInfo.getTalkId())) {
            mBinding.llAddFriendRequest.setVisibility(View.VISIBLE);
            if (mImUserInfo.getSex() == 0) {
                mBinding.tvRequstAddFriendTitle.setText(R.string.chat_requet_add_friend_woman);
            } else {
                mBinding.tvRequstAddFriendTitle.setText(R.string.chat_requet_add_friend_man);
            }
        }
    }


    /**
     * Recomputes both banners from the current friend, block and blacklist state, so any code can
     * post this event after changing one of them. The add-friend prompt is only hidden here, never
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopChatViewAStateChangeEvent(TopChatViewAStateChangeEvent aStateChangeEvent) {
        if (mImUserInfo != null){
            if (mImUserInfo.getIsFriend() == 1 && !presenter.isBlocked() && !presenter.inBlacklist(false) ) {
                displayTopAddFriendContainer(View.VISIBLE);
            } else {
                displayTopAddFriendContainer(View.GONE);
            }
            // A block, a blacklist entry or an existing friendship (isFriend 0) each hide the
            // incoming friend-request row.
            if (presenter.isBlocked() || presenter.inBlacklist(false) || mImUserInfo.getIsFriend() == 0 ){
                mBinding.llAddFriendRequest.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only block changes sent by this chat's peer are applied. Unblocking shows the add-friend
     * container again only if the peer is not also on the local blacklist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackFriendEvent(BlackFriendEvent blackFriendEvent){
        if (!TextUtils.equals(identify,blackFriendEvent.senderUserId)) {
            return;
        }
        presenter.setBlocked(blackFriendEvent.isToBeBlackFriend);
        Log.d("blackFriendEvent","blackFriendEvent");
        if (blackFriendEvent.isToBeBlackFriend){
            displayTopAddFriendContainer(View.GONE);
        }else{
            if (!presenter.inBlacklist(false)) {
                displayTopAddFriendContainer(View.VISIBLE);
            }else{
                displayTopAddFriendContainer(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEmotionUIEvent(UpdateEmotionUIEvent updateEmotionUIEvent){
        mChatInputView.showEmoji();
    }

    /**
     * 进入页面发送充值信息
     */
    private void checkRechargeOfficial(){
        if (TextUtils.isEmpty(identify)) {
            return;
        }
        if (mFrom == FROM_RECHARGE_ASK_HELP && OfficeConfig.mOfficeInfo != null
                && identify.equals(OfficeConfig.mOfficeInfo.getTalkId())) {
            presenter.showRechargeAskHelpMessage2(false,false);
        } else if (mFrom == FROM_RECHARGE_ASK_HELP && OfficeConfig.mOfficeContactPayInfo != null
                && identify.equals(OfficeConfig.mOfficeContactPayInfo.getTalkId())) {
            //当前user是否显示提现按钮
            boolean displayWithdrawBtn = false;
            //通过经纪人id判断是否显示提现按钮
            for (String str:ApolloConfig.displayWithdrawBtnHashSet) {
                // The loop runs over every entry without breaking, but the result is the same:
                // true if any non-empty entry equals the current user's broker id. For example,
                // entries {"", "b7"} with broker id "b7" turn the withdraw button on.
                if (!TextUtils.isEmpty(str) && str.equals(MyApp.getInstance().getUserInfo().getBrokerId())){
                    displayWithdrawBtn =true;
                }
            }
            presenter.showRechargeAskHelpMessage2(true,displayWithdrawBtn);
        }
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
        mMineWalletInfo = mineWalletInfo;
    }

    @Override
    public void addUserSuccess() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslateState(TranslateStateEvent event) {
        initTranslationTip();
    }

    /**
     * The "open translation" tip is shown at most once per logged-in account, because the flag is
     * keyed by "_" plus the talk id. The flag is stored when the tip is first shown, not when it
     * is closed.
     */
    private void initTranslationTip() {
        String isFirstTips = "_";
        isFirstTips += MyApp.getInstance().getUserInfo().getTalkId();
        // Keys look like "Key_ShowOpenTranslationTips_123" for talk id 123, so switching accounts
        // on the same device shows the tip again.
        boolean isFirstShow =  (boolean) SPUtil.get(this,"Key_ShowOpenTranslationTips" + isFirstTips,false);
        if (TranslateManager.getInstance().getShouldTranslate(null, false)) {
            mChatInputView.setTranslationOn(true);
            mTranslationTipView.setVisibility(View.GONE);
        } else {
            mChatInputView.setTranslationOn(false);
            if (!isFirstShow) {
                mTranslationTipView.setVisibility(View.VISIBLE);
                mTranslationTipView.findViewById(R.id.image_close).setOnClickListener(
                        v -> mTranslationTipView.setVisibility(View.GONE)
                );
                SPUtil.put(this,"Key_ShowOpenTranslationTips" + isFirstTips,true);
            } else {
                mTranslationTipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing until fillRechargeSort has supplied prices. Without showNow the dialog appears
     * once per account; explicit translate taps pass showNow to show it every time. A successful
     * purchase returns through REQUEST_CODE_RECHARGE, where the translation package is queried
     * again.
     */
    @Override
    public void showBuyTranslationDialog(boolean showNow) {
        if (mTranslationSortInfos == null) {
            return;
        }
        String isFirstTips = "_";
        isFirstTips += MyApp.getInstance().getUserInfo().getTalkId();
        boolean isShowTranslationDialog =  (boolean) SPUtil.get(this,"Key_ShowBuyTranslation" + isFirstTips,false);
        // This local int shadows the conversation-type field for the rest of the method.
        int type = TranslateManager.getInstance().getInvalidType();
        if (!isShowTranslationDialog || showNow ) {
            mBuyTranslationDialog = new BuyTranslationDialog.Builder(this)
                    .setRechargeSortInfo(mTranslationSortInfos)
                    .setInvalidType(type)
                    .setPositiveClick(new BuyTranslationDialog.OnDialogBuyNowClickListener() {
                        @Override
                        public void onClick(Dialog dialog, RechargeSortInfo rechargeSortInfo) {
                            // The chosen price item is tagged with these order fields before the
                            // pay-type screen reads it; they differ from the VIP dialog's values.
                            rechargeSortInfo.orderType = 5;
                            rechargeSortInfo.channelLocal = 9;
                            SelectPayTypeActivity.start(ChatActivity.this, rechargeSortInfo, REQUEST_CODE_RECHARGE);
                        }
                    })
                    .create();
            mBuyTranslationDialog.show();
            mTranslationTipView.setVisibility(View.GONE);
            SPUtil.put(this,"Key_ShowBuyTranslation" + isFirstTips,true);
        }
    }

    @Override
    public void setTranslationOn(boolean on) {
        mChatInputView.setTranslationOn(on);
    }

    /**
     * The dialog cannot be cancelled, so the only way out is the positive button, which closes
     * this chat.
     */
    @Override
    public void showLogoutResult(String result) {
        new CommonDialog.Builder(this)
                .setTitle(getString(R.string.logout_logged_out))
                .setPositiveClickListener(dialog -> {
                    dialog.dismiss();
                    this.finish();
                })
                .setNegativeButton(null, null)
                .setCancelAble(false)
                .show();
    }

    /**
     * Called back after presenter.createVideoCallOrder, which videoChatWithAnchor starts once the
     * balance covers the peer's order price.
     */
    @Override
    public void createVideoCallOrderSuccess(String orderNum, String channelName) {
        VideoCallActivity4.callOut(this, mImUserInfo.getTalkId(), orderNum, channelName, mImUserInfo.getOrderPrice(), name, avatar, outType, isCover());
    }

    /**
     * The call screen opens only when both the token and the channel name are present; otherwise
     * the order result is silently dropped.
     */
    @Override
    public void createCallOrderSuccess(String orderNum, AgoraToken agoraToken) {
        if (agoraToken == null) {
            return;
        }
        if (TextUtils.isEmpty(agoraToken.getToken()) || TextUtils.isEmpty(agoraToken.getChannelName())) {
            return;
        }
        VideoCallActivity5.callOut(this, mImUserInfo.getTalkId(), orderNum, agoraToken.getChannelName(), agoraToken.getToken(), isCover());
    }


    /**
     * Audio calls are priced from ApolloConfig.voicePrice rather than the peer's own order price.
     */
    @Override
    public void createAudioCallOrderSuccess(String orderNum, String channelName) {
        AudioCallActivity.callOut(this, mImUserInfo.getTalkId(), orderNum, channelName, ApolloConfig.voicePrice, name, avatar, outType, isCover());
    }

    /**
     * After the base teardown, the presenter is released and the countdown observer removed. The
     * keyboard observer is cleared before close so no height callback reaches a destroyed view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        ChatCountDownManager.getSharedInstance().removeObserver();
        if (mKeyboardHeightProvider != null) {
            mKeyboardHeightProvider.setKeyboardHeightObserver(null);
            mKeyboardHeightProvider.close();
        }
    }

    /**
     * Order matters: a cancelled recording is dropped first, then path and duration are validated,
     * then the block gate runs. selectLimt records the first send before the frequency-limit flag
     * is read and passed with the voice message.
     */
    @Override
    public void finishRecord(String path, long duration, boolean canceled) {
        LogUtils.e(TAG, "FinishRecord.");
        if (mSendVoiceCanceled) {
            mSendVoiceCanceled = false;
            return;
        }
        if (checkVoiceRight(path, duration)) {
            if (interceptBlockedBeforeSend()) {
                return;
            }
            String uid = MyApp.getInstance().getTalkId();
            String sendId = mImUserInfo.getTalkId();
            selectLimt(uid, sendId);
            boolean mHighFrequencyChatLimitUsedUp = isHighFrequencyChatLimitUsedUp();
            presenter.sendVoiceMessage(path, duration, mHighFrequencyChatLimitUsedUp);
        }
    }

    /**
     * Finds the entry by message id and stores the recognition and translation as the message
     * extra through the presenter; only the first match is updated.
     */
    @Override
    public void finishFileRecognize(long msgId, String recognition, String translation) {
        for (int i = 0; i < messageList.size(); i++) {
            if (msgId == messageList.get(i).mMessageId) {
                String extra = ChatUtil.createVoiceExtra(recognition, translation);
                presenter.updateMessageExtra(messageList.get(i).mMessage, extra, false);
                break;
            }
        }
    }

    @Override
    public void updateMessageList() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A positive progress changes only the progress field of the matching row. A progress of 0
     * goes down the other branch of updateMessageOnly and replaces the message while resetting its
     * translating and playing flags to false.
     */
    @Override
    public void updateMessageProgress(Message message, int progress) {
        updateMessageOnly(message, false, false, progress);
    }

    /**
     * firstMessage is read before insertion, so it is true only for the first batch. That batch
     * refreshes everything, scrolls to the bottom and starts the conversation and sent-record
     * lookups. Later batches are inserted at the top. For example, with 20 rows loaded and 15
     * older messages arriving, rows 0 to 14 are inserted and the list scrolls to row 14.
     */
    @Override
    public void showMessage(List<Message> message) {
        boolean firstMessage = messageList.isEmpty();
        int count = addNewMessage(messageList, message, mImUserInfo);
        if (firstMessage) {
            mAdapter.notifyDataSetChanged();
            scrollToBottom();
            presenter.getConversation(mImUserInfo.getTalkId());
            initRoomDB();
        } else if (count > 0) {
            mAdapter.notifyItemRangeInserted(0, count);
            mRecyclerView.post(() -> mRecyclerView.smoothScrollToPosition(count - 1));
        }

        // The first received message of the first batch becomes report evidence. Separately, the
        // first plain sent message, or a sent GIFT or call custom message, marks the user as
        // having sent and hides the greeting panel.
        for (Message msg : message) {
            //判断 收到消息
            if (firstMessage && !isReport && msg.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                isReport = true;
                if (msg.getContent() instanceof TextMessage) {
                    reportMessage = ((TextMessage) msg.getContent()).getContent();
                } else if (msg.getContent() instanceof ImageMessage) {
                    reportMessage = ((ImageMessage) msg.getContent()).getMediaUrl().toString();
                } else if (msg.getContent() instanceof CustomEmotionMessage) {
                    reportMessage = ((CustomEmotionMessage) msg.getContent()).getRemoteUrl().toString();
                } else if (msg.getContent() instanceof FileMessage) {
                    reportMessage = ((FileMessage) msg.getContent()).getMediaUrl().toString();
                } else if (msg.getContent() instanceof RongIMCustomMessage) {
                    reportMessage = ChatUtil.parseSayHiSourceText((RongIMCustomMessage) msg.getContent());
                }
            }
            if (msg.getMessageDirection() == Message.MessageDirection.SEND) {
                if (msg.getContent() instanceof RongIMCustomMessage) {
                    RongIMCustomMessage customMessage = (RongIMCustomMessage) msg.getContent();
                    if (customMessage.getType() != null) {
                        // valueOf requires the stored type string to match an enum constant name
                        // exactly.
                        switch (RongIMCustomMessage.Type.valueOf(customMessage.getType())) {
                            case GIFT:
                            case VIDEO_CALL:
                            case AUDIO_CALL:
                            case ANCHOR_VIDEO:
                                if (!this.isSendMessage) {
                                    this.isSendMessage = true;
                                    showKeyboard(true);
                                }
                                break;
                        }
                    }
                } else {
                    if (!this.isSendMessage) {
                        this.isSendMessage = true;
                        showKeyboard(true);
                        // The loop goes on to the next message, so later messages in this
                        // batch are still examined.
                        continue;
                    }
                }
            }
        }
        // The report banner lookup runs only after the first batch, and only if a received message
        // was captured.
        if (firstMessage && isReport) {
            getReportUser();
        }
        // This repeats for every batch while both flags are true, not only when they first become
        // true.
        if (isReceive && isSend) {
            presenter.addUserFootprint();
        }
    }

    /**
     * Each message is inserted at index 0, so the input order is reversed: for the list to stay
     * oldest-first the batch must come newest-first. For example, [m3, m2, m1] prepended to [m4]
     * gives [m1, m2, m3, m4]. The return value counts inserted entries, which is what showMessage
     * uses for its range notify.
     */
    public int addNewMessage(List<MessageEntity> list, List<Message> newMessages, IMUserInfo userInfo) {
        int count = 0;
        for (int i = 0; i < newMessages.size(); i++) {

            Message message = newMessages.get(i);
            // Command notifications are never shown and are not counted, so the count can be
            // smaller than the batch size.
            if (message.getContent() instanceof CommandNotificationMessage) {
                continue;
            }
            // Direction flags are updated here as messages are loaded, using the same qualifying
            // types as the live event handlers.
            if (!isReceive || !isSend) {
                if (message.getContent() instanceof RongIMCustomMessage) {
                    RongIMCustomMessage customMessage = (RongIMCustomMessage) message.getContent();
                    if (customMessage.getType() != null) {
                        switch (RongIMCustomMessage.Type.valueOf(customMessage.getType())) {
                            case GIFT:
                            case SAY_HI:
                            case MATCH_SUCCESS:
                            case NEW_FRIEND:
                                if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                                    isSend = true;
                                }
                                if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                                    isReceive = true;
                                }
                                break;
                        }
                    }
                } else {
                    if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                        isSend = true;
                    }
                    if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                        isReceive = true;
                    }
                }
            }


            // The current head (the newer neighbour) is flagged when it is more than three minutes
            // (180000 ms) after the message being inserted. For example, a head at 10:05:00 and a
            // new entry at 10:01:00 differ by 240000 ms, so the head is flagged.
            MessageEntity entity = new MessageEntity(message);
            long preTime = entity.getShowTime();
            if (!list.isEmpty() && list.get(0).getShowTime() - preTime > 3 * 60 * 1000) {
                list.get(0).isDurationEnough = true;
            }

            //文本消息包含敏感词时做标记
            if (message.getContent() instanceof TextMessage) {
                // The match is a case-insensitive substring test against the configured word list.
                // Empty words are skipped, and the first hit marks the entry and stops the scan.
                if (SensitiveWordsModel.sensitiveWords != null) {
                    for (String sensitiveWord : SensitiveWordsModel.sensitiveWords) {
                        if (!TextUtils.isEmpty(sensitiveWord)) {
                            String content = ((TextMessage) message.getContent()).getContent();
                            if (!TextUtils.isEmpty(content)
                                    && content.toLowerCase().contains(sensitiveWord.toLowerCase())) {
                                entity.isSensitiveWords = true;
                                break;
                            }
                        }
                    }
                }
            }
            // Each entry goes to the front, which is why the time gap above is measured against
            // list.get(0) before insertion.
            list.add(0, entity);
            count++;
        }
        // The oldest loaded entry is always flagged, whatever its gap, because nothing precedes
        // it.
        if (!list.isEmpty()) {
            list.get(0).isDurationEnough = true;
        }
        return count;
    }

    /**
     * Removes the first row with the matching id through the adapter, then announces the newest
     * remaining Message on EventBus. When nothing is left, a ClearChatRecordEvent is posted
     * instead.
     */
    @Override
    public void removeMessage(int messageId) {
        for (int i = 0; i < messageList.size(); i++) {
            if (messageId == messageList.get(i).mMessageId) {
                mAdapter.remove(i);
                break;
            }
        }
        // The last element is the newest, so subscribers receive the message that is now the
        // latest in this chat.
        if (!messageList.isEmpty()) {
            MessageEntity entity = messageList.get(messageList.size() - 1);
            Message message = entity.mMessage;
            EventBus.getDefault().post(message);
        } else {
            EventBus.getDefault().post(new ClearChatRecordEvent(identify));
        }
    }

    /**
     * Sending media requires chat permission unless the peer is special (isSpecial 1). The album
     * opens only when every requested permission is granted, and the selection returns through
     * onActivityResult.
     */
    @Override
    public void sendImage() {
        // Same ban gate as the other send paths: a banned user may still write to special peers.
        if (!BanUtils.isChat() && mImUserInfo.getIsSpecial() != 1) {
            ToastUtil.showShortMessage(getString(R.string.this_function_can));
            return;
        }
        PermissionUtils.album(ChatActivity.this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean allGranted) {
                if (allGranted) {
                    selectPicture();
                }
            }
        });
    }

    /**
     * The camera result comes back under CAMERA_REQ_CODE, with result code 101 for a photo and 102
     * for a video.
     */
    @Override
    public void sendPhoto() {
        if (!BanUtils.isChat() && mImUserInfo.getIsSpecial() != 1) {
            ToastUtil.showShortMessage(getString(R.string.this_function_can));
            return;
        }
        CameraActivity.camera(this, CAMERA_REQ_CODE,false,false);
    }

    /**
     * Blocked users get the presenter's block message instead of the gift screen. A peer of user
     * type 2 opens ChatRewardActivity2 with the peer as JSON and the timed-chat order number;
     * anyone else opens ChatRewardActivity. Both return under REQUEST_CODE_REWARD.
     */
    @Override
    public void sendGift() {
        if (!BanUtils.isChat() && mImUserInfo.getIsSpecial() != 1) {
            ToastUtil.showShortMessage(getString(R.string.this_function_can));
            return;
        }
        if (mImUserInfo == null) {
            return;
        }
        if (!presenter.isBlocked()) {
            if (mImUserInfo.getUserType() == 2) {
                ChatRewardActivity2.start(ChatActivity.this, MyApp.getInstance().getGson().toJson(mImUserInfo), REQUEST_CODE_REWARD, 2, wordChatOrderNo);
            } else {
                ChatRewardActivity.start(ChatActivity.this, identify, REQUEST_CODE_REWARD, 1);
            }
        } else {
            presenter.showBlockedMessage();
        }
    }

    // 发送前检查被拉黑和已加入黑名单
    private boolean interceptBlockedBeforeSend() {
        if (mImUserInfo == null) {
            return true;
        }
        if (presenter.isBlocked()) {
            presenter.showBlockedMessage();
            return true;
        }
        return presenter.inBlacklist();
    }

    // 判断私聊高频聊天限制是否已用完
    private boolean isHighFrequencyChatLimitUsedUp() {
        if (mImUserInfo.getIsSpecial() == 1) {
            return false;
        }
        boolean reachLimit = false;
        if (type == Conversation.ConversationType.PRIVATE && mImUserInfo != null) {
            reachLimit = !HighFrequencyChatLimitManager.getInstance().canSendPrivateChat(mImUserInfo.getUserType());
        }
        return reachLimit;
    }

    /**
     * Order of checks: ban, counter, non-blank content, block, frequency limit, first-send record,
     * repeat detection, then the send. When the limit is used up, the text is stored locally as a
     * failed message, the tip is shown and the input cleared, and nothing is sent.
     */
    @Override
    public void sendText() {
        if (!BanUtils.isChat() && mImUserInfo.getIsSpecial() != 1) {
            ToastUtil.showShortMessage(getString(R.string.this_function_can));
            return;
        }

        // The counter is bumped even when the content turns out to be blank.
        AppCountInfoManage.addChatSendTextMessageCount();//聊天文本次数+1

        String content = mChatInputView.getText().toString();
        if (!TextUtils.isEmpty(content.trim())) {
            if (interceptBlockedBeforeSend()) {
                return;
            }
            if (isHighFrequencyChatLimitUsedUp()) {
                presenter.insertHighFrequencyChatLimitFailedMessage(content);
                presenter.showHighFrequencyChatLimitTips();
                mChatInputView.setText("");
                return;
            }
            // Records the first send to this peer, and hides the greeting panel, before the
            // message actually goes out.
            selectLimt(MyApp.getInstance().getTalkId(), mImUserInfo.getTalkId());
            // Config holds these counters statically, so they carry over between chats. Sending
            // "hi" three times in a row gives counts 1, 2, 3; at 3 the text is reported with type
            // "6" and the count resets to 0. The next report then needs three more identical
            // sends.
            if (Config.HistoryMessage.equals(content.trim())) {
                Config.ViolationMessageNumber++;
                if (Config.ViolationMessageNumber % 3 == 0) {
                    Config.ViolationMessageNumber = 0;
                    presenter.commitInfo(content, mImUserInfo.getTalkId(), "6");
                }
            } else {
                Config.HistoryMessage = content.trim();
                Config.ViolationMessageNumber = 1;
            }
            presenter.sendTextMessage(content);
            mChatInputView.setText("");
        }
    }

    /**
     * Unlike the other send paths, this one returns on a null peer before the ban check. With
     * typeSelectIndex 1, a locked-function state replaces the emotion with the add-friend tips
     * instead of sending it.
     */
    @Override
    public void sendMyselfEmotion(int typeSelectIndex, EmotionInfo emotionInfo) {
        if (mImUserInfo == null) {
            return;
        }
        if (!BanUtils.isChat() && mImUserInfo.getIsSpecial() != 1) {
            ToastUtil.showShortMessage(getString(R.string.this_function_can));
            return;
        }
        //校验黑名单
        if (interceptBlockedBeforeSend()) {
            return;
        }
        boolean mHighFrequencyChatLimitUsedUp = isHighFrequencyChatLimitUsedUp();
        if (typeSelectIndex == 1) {//插入消息提示
            if (!LockNewFunctionManager.getSharedInstance().isShowReceiveMsgLockFunctionTips(mImUserInfo)) {
                presenter.sendMyselfEmotion(emotionInfo, mHighFrequencyChatLimitUsedUp);
            } else {
                onInsertAddFriendsTips();
            }
        } else {
            presenter.sendMyselfEmotion(emotionInfo, mHighFrequencyChatLimitUsedUp);
        }
    }

    @Override
    public void showBuyWordChatDialog() {
        RechargeDialogActivity.startDialog(this, REQUEST_CODE_RECHARGE,  10);
    }

    /**
     * The VIP list is fetched on first use, with a progress view and bound to the activity
     * lifecycle. A null or empty response shows nothing; a successful one is cached before the
     * dialog opens.
     */
    private void showHighFrequencyChatLimitVipDialog() {
        if (mChatLimitVipSortInfos == null || mChatLimitVipSortInfos.isEmpty()) {
            RetrofitManager.getService().queryPayPriceChannelVip(2, ReleaseUtils.getChannel(), ReleaseUtils.getPayType(), MyApp.getInstance().getUserInfo().getCountry(), LanguageUtils.getLanguage())
                    .compose(RxCommon.rxCommonWithLifeCycle(ChatActivity.this))
                    .doOnSubscribe(disposable -> showProgressView())
                    .doFinally(this::hideProgressView)
                    .subscribe(new RespObserver<RechargeSortWrapInfo>() {
                        @Override
                        public void onSucceed(RechargeSortWrapInfo rechargeSortWrapInfo) {
                            super.onSucceed(rechargeSortWrapInfo);
                            if (rechargeSortWrapInfo == null || rechargeSortWrapInfo.payPrices == null || rechargeSortWrapInfo.payPrices.isEmpty()) {
                                return;
                            }
                            mChatLimitVipSortInfos = rechargeSortWrapInfo.payPrices;
                            showChatLimitVipDialog(mChatLimitVipSortInfos);
                        }
                    });
        } else {
            showChatLimitVipDialog(mChatLimitVipSortInfos);
        }
    }

    /**
     * The chosen item is tagged as a VIP purchase before the pay-type screen opens; the dialog
     * closes itself once the screen is launched.
     */
    private void showChatLimitVipDialog(List<RechargeSortInfo> data) {
        mChatLimitVipDialog = new ChatLimitVipDialog.Builder(this)
                .setRechargeSortInfo(data)
                .setPositiveClick((dialog, rechargeSortInfo) -> {
                    rechargeSortInfo.orderType = 2;
                    rechargeSortInfo.channelLocal = 501;
                    rechargeSortInfo.localBuyVip = true;
                    SelectPayTypeActivity.start(ChatActivity.this, rechargeSortInfo, REQUEST_CODE_BUY_WORD_CHAT_VIP);
                    dialog.dismiss();
                })
                .create();
        mChatLimitVipDialog.show();
    }

    /**
     * Only the blacklist check applies here, not the ban gate. Any MIME type is offered by the
     * system picker, and the choice returns under FILE_CODE.
     */
    @Override
    public void sendFile() {
        if (presenter.inBlacklist()) {
            return;
        }
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("*/*");
        startActivityForResult(intent, FILE_CODE);
    }

    @Override
    public void startSendVoice() {
        super.startVoiceRecorder();
    }

    /**
     * The voice counter is bumped on every stop, including recordings that checkVoiceRight later
     * rejects.
     */
    @Override
    public void endSendVoice() {
        super.stopVoiceRecorder();
        AppCountInfoManage.addChatSendVoiceMessageCount();//聊天发送语音次数+1
    }

    /**
     * Files must exist and be under 100 MB (104857600 bytes); a missing file gets the same size
     * toast. The duration is narrowed to int before it reaches the presenter.
     */
    @Override
    public void sendVideo(String filePath, String coverPath, long duration) {
        if (!BanUtils.isChat() && mImUserInfo.getIsSpecial() != 1) {
            ToastUtil.showShortMessage(getString(R.string.this_function_can));
            return;
        }
        //校验黑名单
        if (interceptBlockedBeforeSend()) {
            return;
        }
        boolean mHighFrequencyChatLimitUsedUp = isHighFrequencyChatLimitUsedUp();
        File file = new File(filePath);
        if (file.exists() && file.length() < 1024 * 1024 * 100) {
            presenter.sendVideoMessage(filePath, (int) duration, mHighFrequencyChatLimitUsedUp);
            AppCountInfoManage.addChatSendVideoMessageCount();//聊天发送视频次数+1
        } else {
            ToastUtil.showShortMessage(R.string.chat_video_size_limit);
        }
    }

    /**
     * The flag is set before the recorder stops, so the finishRecord that follows the stop is
     * ignored.
     */
    @Override
    public void cancelSendVoice() {
        mSendVoiceCanceled = true;
        super.stopVoiceRecorder();
        LogUtils.d(TAG, "cancel send voice.");
    }

    /**
     * The flow is: refuse the two fixed ids, decide local-only mode, ask for audio permission,
     * then startAudioCall. A denied permission ends the flow silently.
     */
    private void audioCall() {
        if (mImUserInfo == null) {
            return;
        }
        // These two talk ids cannot be called; the empty branch lets every other id through.
        if (!"18888".equals(mImUserInfo.getTalkId())
                && !"38888".equals(mImUserInfo.getTalkId())) {
            //正常
        } else {
            showToast("不可呼叫");
            return;
        }


        // The listener method is named inBlack, but what it receives is the local-only decision
        // for startAudioCall.
        resolveCallLocalOnly(new BlackJustUtil.JustBlackListLisener() {
            @Override
            public void inBlack(boolean localOnlyCall) {
                // 语音通话
                PermissionUtils.audioChat(ChatActivity.this, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted(boolean allGranted) {
                        if (allGranted) {
                            startAudioCall(localOnlyCall);
                        }
                    }
                });
            }
        });
    }

    private void videoCall() {
        if (mImUserInfo == null) {
            return;
        }
        if (!"18888".equals(mImUserInfo.getTalkId())
                && !"38888".equals(mImUserInfo.getTalkId())) {
            //正常
        } else {
            showToast("不可呼叫");
            return;
        }

        resolveCallLocalOnly(new BlackJustUtil.JustBlackListLisener() {
            @Override
            public void inBlack(boolean localOnlyCall) {
                // 视频通话
                PermissionUtils.videoChat(ChatActivity.this, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted(boolean allGranted) {
                        if (allGranted) {
                            startVideoCall(localOnlyCall);
                        }
                    }
                });
            }
        });
    }


    /**
     * Cover accounts, blacklisted peers and peers who blocked the user go straight to local-only
     * mode without a query. Otherwise BlackJustUtil decides for the peer's talk id and calls back
     * the same listener.
     */
    private void resolveCallLocalOnly(BlackJustUtil.JustBlackListLisener lisener) {
        if (isCover() || presenter.inBlacklist(false) || presenter.isBlocked()) {
            lisener.inBlack(true);
        } else {
            BlackJustUtil.resolveCallLocalOnly(mImUserInfo.getTalkId(), lisener);
        }
    }


    /**
     * Opens the chat-type picker with the anchor flag (userType 2) and the peer's price. The
     * choice returns under REQUEST_CODE_CHAT_TYPE and routes to videoCall, audioCall or the beauty
     * settings.
     */
    @Override
    public void onChatTypeSelect() {
        if (mImUserInfo == null) {
            return;
        }
        // 启动音视频选项控制类
        ChatTypeOptionActivity.start(this, REQUEST_CODE_CHAT_TYPE, userType == 2, mImUserInfo.getOrderPrice());
    }

    @Override
    public void onInsertAddFriendsTips() {
        presenter.showReceiveMsgLockMoreFun();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateTransStatus(boolean autoTranslation) {
        TranslateManager.getInstance().setChatTrans(autoTranslation);
    }

    @Override
    public void requestAudio() {
        PermissionUtils.audio(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean allGranted) {
                if (allGranted) {
                    showKeyboard(true);
                    mChatInputView.audio();
                }
            }
        });
    }

    @Override
    public void requestCamera() {
        PermissionUtils.cameraAudio(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean allGranted) {
                if (allGranted) {
                    mChatInputView.camera();
                }
            }
        });
    }

    @Override
    public void requestStorage() {
        PermissionUtils.album(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean allGranted) {
                if (allGranted) {
                    mChatInputView.album();
                }
            }
        });
    }

    /**
     * Wrapped in runOnUiThread so the presenter may call it from any thread. The unblock button
     * hands its own dialog to deleteBlackList, which dismisses it only after the request succeeds.
     */
    @Override
    public void showBlacklistTip() {
        runOnUiThread(() -> new CommonDialog.Builder(ChatActivity.this)
                .setTitle(getString(R.string.chat_black_list_tip))
                .setPositiveButton(
                        getString(R.string.chat_black_list_unblock),
                        this::deleteBlackList
                )
                .setNegativeButton(
                        getString(R.string.cancel),
                        Dialog::dismiss
                )
                .show());
    }

    /**
     * Replaces the placeholder everywhere it was shared (adapter, input view, translator,
     * user-info cache) and refreshes the header, banners and heat badge from the full data.
     */
    @Override
    public void updateIMUserInfo(IMUserInfo imUserInfo) {
        mImUserInfo = imUserInfo;

        // The locked-function tips check runs 200 ms later instead of at once.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ChatUtil.checkDeleteLockedFunctionTips(messageList, imUserInfo);
            }
        }, 200);

        mAdapter.setImUserInfo(imUserInfo);

        // From here on, user type comes from server data rather than the launch extra, which
        // changes reward and call routing.
        userType = mImUserInfo.getUserType();

        mChatInputView.setUserInfo(imUserInfo);
        TranslateManager.getInstance().setOther(mImUserInfo.getLanguage(),mImUserInfo.getCountry());

        if (imUserInfo.getIsFriend() == 1 && !presenter.inBlacklist(false) && !presenter.isBlocked() ) {
            displayTopAddFriendContainer(View.VISIBLE);
        }

        if (isCover()) {
            mTextOppositeTime.setTextColor(Color.parseColor("#5722FF"));
        }
        mChatInputView.checkIsShowVideoBtn(imUserInfo);
        setOppositeTime(imUserInfo);
        // The IP warning banner is checked only when ipStatus is 1; initIpStatus then shows it
        // unless a warning record already exists for this pair.
        if (mImUserInfo.getIpStatus() == 1){
            initIpStatus(MyApp.getInstance().getTalkId(),mImUserInfo.getTalkId());
        }
        if (MyApp.getInstance().getUserInfo().isSpecialAccount() && !TextUtils.isEmpty(imUserInfo.getAppName())) {
            tvTitle.append("["+imUserInfo.getAppName()+"]");
        }

        // 刷新 Chat user 信息名
        io.rong.imlib.model.UserInfo rongUserInfo = new io.rong.imlib.model.UserInfo(imUserInfo.getTalkId(), imUserInfo.getName(), Uri.parse(imUserInfo.getHeadPortrait()));
        // Pushes the new name, portrait and extra into RongUserInfoManager's cache; cache
        // listeners such as onUpdateUserInfoEvent can then update the title.
        rongUserInfo.setExtra(ImUtils.fillExtraInfo(imUserInfo));
        RongUserInfoManager.getInstance().refreshUserInfoCache(rongUserInfo);

        //热度状态为1时播放成就动画
        if (imUserInfo.getHotStatus()==1 && imUserInfo.getDayNumber()<3){
            // This condition and the one below split on dayNumber below 3 versus 3 or more, so
            // with hotStatus 1 exactly one AchieveDialog opens, before or after setChatFire.
            AchieveDialog dialog = new AchieveDialog(this,imUserInfo);
            dialog.show();
        }

        setChatFire(imUserInfo.getDayNumber(),imUserInfo.getHotType());

        //聊天天数达到3天且热度状态为1时也播放动画
        if (imUserInfo.getDayNumber()>=3 && imUserInfo.getHotStatus()==1){
            AchieveDialog dialog = new AchieveDialog(this,imUserInfo);
            dialog.show();
        }
    }

    /**
     * Every click passes the ClickUtil throttle first, so rapid taps on any of these controls are
     * dropped.
     */
    public void onViewClick(View view) {

        if (ClickUtil.cantClick()){
            return ;
        }

        int id = view.getId();

        if (id == R.id.iv_request_add_friend_container_close) {//关闭好友请求提示信息

            mBinding.llAddFriendRequest.setVisibility(View.GONE);

        } else if (id == R.id.btn_agree_requst_add_friend) {//同意申请好友
            if (mImUserInfo == null) {
                return;
            }
            if (!presenter.isBlocked()) {
                presenter.agreeFriendRequest();
            } else {
                ToastUtil.showShortMessage(R.string.chat_blocked_by_other);
            }
            mBinding.llAddFriendRequest.setVisibility(View.GONE);
        } else if(id == R.id.chat_days_layout){
            new IntimacySheetBuilder(this, mImUserInfo.getTalkId()).show();
        } else if (id == R.id.ll_top_add_black_frend_container){
            mBinding.llTopAddBlackFrendContainer.setVisibility(View.GONE);
            // The report banner hides even when no evidence was captured; the report itself is
            // sent only with a captured message, under type "21".
            if (this.reportMessage == null) {
                return;
            }
            presenter.commitInfo(reportMessage, mImUserInfo.getTalkId(), "21");
        }
    }

    /**
     * The peer's clock is shown as hours and minutes in their time zone, prefixed by the IP region
     * and a tab when one exists. A missing zone id hides the whole row. Per java.util.TimeZone, an
     * unknown id falls back to GMT rather than failing.
     */
    private void setOppositeTime(IMUserInfo userInfo) {
        mBinding.textOppositeTimeImg.setVisibility(View.GONE);
        if (TextUtils.isEmpty(userInfo.getTimeZone())) {
            mLayoutOppositeTime.setVisibility(View.GONE);
            return;
        }
        TimeZone tz = TimeZone.getTimeZone(userInfo.getTimeZone());
        if (!TextUtils.isEmpty(userInfo.getIpRegion())){
            mBinding.textOppositeTimeImg.setVisibility(View.VISIBLE);
            mTextOppositeTime.setText(userInfo.getIpRegion()+"\t"+DateUtil.getSystemHHMM(System.currentTimeMillis(), tz));
        }else {
            mTextOppositeTime.setText(DateUtil.getSystemHHMM(System.currentTimeMillis(), tz));
        }
        // The text view is hidden when the formatted text comes out empty; the outer row keeps
        // whatever visibility it had.
        if (TextUtils.isEmpty(mTextOppositeTime.getText())) {
            mTextOppositeTime.setVisibility(View.GONE);
        } else {
            mLayoutOppositeTime.setVisibility(View.VISIBLE);
            mTextOppositeTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks only at the newest entry, reporting true when it is a BE_BLOCKED custom message.
     */
    @Override
    public boolean checkHasBlockedMessage() {
        if (messageList == null || messageList.isEmpty()) {
            return false;
        }
        MessageEntity lastEntity = messageList.get(messageList.size() - 1);
        if (lastEntity == null || lastEntity.mMessage == null) {
            return false;
        }
        return ChatUtil.isCustomMessage(lastEntity.mMessage.getContent(), RongIMCustomMessage.Type.BE_BLOCKED);
    }

    @Override
    public void fillRechargeSort(List<RechargeSortInfo> rechargeSortInfos) {
        mTranslationSortInfos = rechargeSortInfos;
    }

    /**
     * Removes the peer from the server blacklist with a progress view bound to the lifecycle. Only
     * on success is the local flag cleared and the dialog dismissed, so a failure leaves the
     * dialog open for another try.
     */
    private void deleteBlackList(Dialog dialog) {
        RetrofitManager.getService().deleteBlackList(MyApp.getInstance().getTalkId(), identify, 2)
                .compose(RxCommon.rxCommonWithLifeCycle(this))
                .doOnSubscribe(disposable -> showProgressView())
                .doFinally(this::hideProgressView)
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void t) {
                        super.onSucceed(t);
                        // A response arriving after destruction leaves the local blacklist flag
                        // and the dialog untouched.
                        if (isDestroyed()) {
                            return;
                        }
                        presenter.setBlacklist(false);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * These overrides add synchronized on the activity, so nested Rx callbacks that show and hide
     * progress do so one at a time.
     */
    @Override
    public synchronized void showProgressView() {
        super.showProgressView();
    }

    @Override
    public synchronized void hideProgressView() {
        super.hideProgressView();
    }

    // 内部聊天 翻译并发送
    private void sendTextInternal(String content) {
        // The input is locked as sending before the asynchronous translation starts, and both
        // callbacks unlock it. On success the translated text is sent and an English rendering,
        // when present, is attached as the translation extra.
        mChatInputView.setInternalSending(true);
        String targetLang = TranslateManager.getInstance().getOtherLanguage();
        InternalChatTranslator.getInstance().trans(content, targetLang, new InternalChatTranslator.OnInternalChatTransListener() {
            @Override
            public void onInternalTranslated(String result, String resultEn) {
                TextMessage textMessage = new TextMessage(result);
                if (!TextUtils.isEmpty(resultEn)) {
                    textMessage.setExtra(ChatUtil.createTranslationExtra(resultEn));
                }
                presenter.sendMessageInternal(textMessage);
                mChatInputView.setText("");
                mChatInputView.setInternalSending(false);
            }

            @Override
            public void onInternalTranslateFailed(String error) {
                ToastUtil.showShortMessage("翻译失败" + error);
                mChatInputView.setInternalSending(false);
            }
        });
    }

    /**
     * The selection comes back in onActivityResult, where 188 is the request code whose results
     * are read with PictureSelector.obtainSelectorList.
     */
    private void selectPicture() {
        PictureSelectorManager.selectPictureChatActivity(this);
    }

    /**
     * 发送图片
     */
    private void sendImage(String path, boolean original, boolean lastPicture) {
        sendImage(path, original, lastPicture, UploadFailureOnce.Scene.CHAT_ALBUM);
    }

    /**
     * The scene tells the presenter whether the image came from the album or the camera; both
     * paths share the block gate and the limit flag.
     */
    private void sendImage(String path, boolean original, boolean lastPicture, UploadFailureOnce.Scene scene) {
        if (interceptBlockedBeforeSend()) {
            return;
        }
        boolean mHighFrequencyChatLimitUsedUp = isHighFrequencyChatLimitUsedUp();
        presenter.sendImageMessage(path, original, lastPicture, "", mHighFrequencyChatLimitUsedUp, scene);
    }

    /**
     * 发送动图
     */
    private void sendGif(String path, boolean lastPicture) {
        // lastPicture is true only for the final item of a multi-selection, in the same way as for
        // images.
        if (interceptBlockedBeforeSend()) {
            return;
        }
        boolean mHighFrequencyChatLimitUsedUp = isHighFrequencyChatLimitUsedUp();
        presenter.sendGifMessage(path, lastPicture, mHighFrequencyChatLimitUsedUp);
    }

    /**
     * Only the giftCode field of the gift JSON is used for the animation; malformed JSON is
     * printed and the animation skipped.
     */
    private void processReceiverGift(String data) {
        try {
            data = new org.json.JSONObject(data).getString("giftCode");
            SvgaGiftActivity.showSVGA(this, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a deletion the current user made of this peer counts. isFriend 1 marks the peer as no
     * longer a friend. A normal deletion also wipes the visible history, while a deletion coming
     * from the blacklist keeps it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteFriendEvent event) {
        String loginId = MyApp.getInstance().getTalkId();
        if (TextUtils.equals(event.senderID, loginId) && TextUtils.equals(event.friendTalkID, identify)) {
            if (mImUserInfo == null){
                return;
            }
            mImUserInfo.setIsFriend(1);
            if (!event.fromBackList) {
                messageList.clear();
                mAdapter.notifyDataSetChanged();
                displayTopAddFriendContainer(View.VISIBLE);
            }else {
                displayTopAddFriendContainer(View.GONE);
            }
        }
    }

    /**
     * After syncing the presenter's flag, TopChatViewAStateChangeEvent is posted so the banners
     * are recomputed from the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event.AddToBlacklistEvent event) {
        if (TextUtils.equals(event.getUserId(), identify)) {
            presenter.setBlacklist(event.isInList());
            EventBus.getDefault().post(new TopChatViewAStateChangeEvent());
        }
    }

    /**
     * A non-empty remark in the user's extra replaces the display name in the title; an empty
     * extra or remark leaves the plain name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfoEvent(io.rong.imlib.model.UserInfo userInfo) {
        if (TextUtils.equals(userInfo.getUserId(), identify)) {
            String userInfoName = userInfo.getName();
            if (!TextUtils.isEmpty(userInfo.getExtra())) {
                RongUserInfoExtraInfo extraInfo = MyApp.getInstance().getGson().fromJson(userInfo.getExtra(), RongUserInfoExtraInfo.class);
                if (!TextUtils.isEmpty(extraInfo.remark)) {
                    userInfoName = extraInfo.remark;
                }
            }
            if (tvTitle != null) {
                tvTitle.setText(userInfoName);
            }
        }
    }

    /**
     * The input view gets the back key first, for example to close a panel. Only when it does not
     * consume it is the draft posted, the unread count cleared and the screen closed.
     */
    @Override
    public void onBackPressed() {
        if (mChatInputView.consumeKeybackEvent()) {
            return;
        }
        updateConversationStatus();
        super.onBackPressed();
    }

    /**
     * Dispatches on request code, and each branch reads its own result codes and extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The payment result is forwarded to whoever opened this chat. The translation package is
        // queried again only when SelectPayTypeActivity reports a successful payment.
        if (requestCode == REQUEST_CODE_RECHARGE) { // 充值
            if (resultCode == RESULT_OK) {
                if (SelectPayTypeActivity.paySuccess(data)){
                    presenter.queryTranslationPackage();
                }
                setResult(RESULT_OK, data);
                if (mBuyTranslationDialog != null) {
                    mBuyTranslationDialog.dismiss();
                }
            }
        } else if (requestCode == 188) { // 选择图片/视频
            // Items are sent one at a time in selection order. Videos are detected by MIME type,
            // GIFs by a case-insensitive ".gif" ending, and everything else goes as an
            // original-quality image.
            if (resultCode == RESULT_OK) {
                List<LocalMedia> mSelectList = PictureSelector.obtainSelectorList(data);
                // selectLimt runs for each item but returns early once isSendMessage is set, so in
                // practice only the first item writes the record. For three items, only index 2
                // gets lastPicture true.
                for (int i = 0, size = mSelectList.size(); i < size; i++) {
                    LocalMedia media = mSelectList.get(i);
                    String uid = MyApp.getInstance().getTalkId();
                    String sendId = mImUserInfo.getTalkId();
                    selectLimt(uid, sendId);
                    String availablePath = media.getAvailablePath();
                    if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        String path = FileUtil.saveVideoThumbnail(this, availablePath);
                        sendVideo(media.getAvailablePath(), path, media.getDuration());

                    } else if (availablePath.toLowerCase().endsWith(".gif")) {
                        sendGif(availablePath,i == size-1);
                        Log.e("sendGif", JSONObject.toJSONString(media));
                    } else {
                        sendImage(media.getAvailablePath(), true, i == size - 1);
                    }
                }
            }
        } else if (requestCode == CAMERA_REQ_CODE) { // CAMERA
            // A photo comes back as result 101 and a video as 102, each with a "path" extra. Any
            // other result code sends nothing.
            String uid = MyApp.getInstance().getTalkId();
            String sendId = mImUserInfo.getTalkId();
            if (resultCode == 101 || resultCode == 102) {
                selectLimt(uid, sendId);
            }

            if (resultCode == 101) {
                sendImage(data.getStringExtra("path"), true, true, UploadFailureOnce.Scene.CHAT_CAMERA);
            } else if (resultCode == 102) {
                String filePath = data.getStringExtra("path");
                String path = FileUtil.saveVideoThumbnail(this, filePath);
                long duration = MediaUtil.getInstance().getDuration(filePath);
                sendVideo(filePath, path, duration);
            }
        } else if (requestCode == REQUEST_CODE_REWARD) {
            // The gift animation plays at once. Prices come from the gift JSON when present and
            // stay 0 otherwise.
            if (resultCode == RESULT_OK) {
                String uid = MyApp.getInstance().getTalkId();
                String sendId = mImUserInfo.getTalkId();

                selectLimt(uid, sendId);
                String giftCode = data.getStringExtra("bundle_gift_code");
                String giftOrderNo = data.getStringExtra("bundle_gift_order_no");
                String giftJson = data.getStringExtra("bundle_gift_info");
                int giftDisplayStatus = data.getIntExtra("bundle_gift_display_status", 0);
                SvgaGiftActivity.showSVGA(this, giftCode);
                float usPrice = 0;
                int price = 0;
                if (!TextUtils.isEmpty(giftJson)) {
                    RewardGiftInfo giftInfo = MyApp.getInstance().getGson().fromJson(giftJson, RewardGiftInfo.class);
                    usPrice = giftInfo.usPrice;
                    price = giftInfo.price;
                }
                // Argument order matters: usPrice fills the price parameter and price fills the
                // dia parameter of sendGiftMessage.
                sendGiftMessage(giftCode, usPrice, price, giftDisplayStatus, giftOrderNo);
            }
        } else if (requestCode == REQUEST_CODE_SHOW_MULTI_OPTION) {
            // Result codes from the options screen: clear history wipes the visible list and
            // notifies other screens, add friends sends a request, and the top toggle only flips
            // the local flag later passed back to the options screen.
            KeyboardUtils.hideSoftKeyboard(this);
            if (resultCode == ChatOptionActivity.RESULT_SELECT_CLEAR_CHAT_HISTORY) {
                messageList.clear();
                mAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new ClearChatRecordEvent(identify));
            } else if (resultCode == ChatOptionActivity.RESULT_SELECT_ADD_FRIENDS) {
                presenter.requestAddFriends();
                ToastUtil.showShortMessage(R.string.chat_my_friends_request_send_success);
            } else if (resultCode == ChatOptionActivity.RESULT_SELECT_ADD_TOP) {
                isTop = !isTop;
            }
        } else if (requestCode == REQUEST_CODE_CHAT_TYPE) {
            // Callers of user type 2 are refused a video call when the stored "wt_" timestamp for
            // this peer falls on today; everyone else goes straight to videoCall.
            if (resultCode == ChatTypeOptionActivity.RESULT_CHAT_VIDOE_SELECT) {
                if (MyApp.getInstance().getUserInfo().getUserType() == 2 ){
                    // The stored value must be a long, since it is cast to Long; an absent key
                    // reads as 0L.
                    long time = (Long) SPUtil.get(this, "wt_" + mImUserInfo.getTalkId(), 0L);
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, 23);
                    calendar.set(Calendar.MINUTE, 59);
                    calendar.set(Calendar.SECOND, 59);
                    // The calendar is today's 23:59:59 in the device zone, so the test asks
                    // whether the stored "wt_<talkId>" timestamp falls on the same local day as
                    // that moment. A missing key reads as 0, which never matches.
                    if (DateUtil.equalDate(time, calendar.getTimeInMillis())){
                        showToast(getString(R.string.Ta_is_inconvenient_to_answer));
                    }else {
                        videoCall();
                    }
                }else {
                    videoCall();
                }
            } else if (resultCode == ChatTypeOptionActivity.RESULT_CHAT_AUDIO_SELECT) {
                audioCall();
            } else if (resultCode == ChatTypeOptionActivity.MEIYAN_CHAT_AUDIO_SELECT) {
                // 视频通话
                PermissionUtils.videoChat(ChatActivity.this, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted(boolean result) {
                        if (result) {
                            MeiYanSettingActivity.start(ChatActivity.this);
                        }
                    }
                });
            }
        } else if (requestCode == REQUEST_CODE_BUY_WORD_CHAT_TIME) {
            // Another purchase runs only when the result says the user is not continuing an
            // earlier one; a null intent ends this branch.
            if (resultCode == EmptionPouringOptionActivity.RESULT_OK) {
                if (data == null)
                    return;
                boolean isContinueBuy = data.getBooleanExtra("isContinueBuy", false);
                if (!isContinueBuy) {
                    buyWordChatTime();
                }
            }
        }
    }

    private void buyWordChatTime() {

    }

    private void displayTopAddFriendContainer(int isVisable) {

    }

    private void sendGiftMessage(String giftCode, float price, int dia, int showAnim, String orderNo) {
        ImUtils.sendGiftMessage(giftCode, price, dia, showAnim, orderNo, identify);
    }

    /**
     * 与主播视频聊天，余额不足时引导充值
     */
    private void videoChatWithAnchor() {
        // A missing wallet is treated as an insufficient balance. The call order is created only
        // when the blue balance covers the peer's order price; otherwise a flow-card dialog leads
        // to the recharge screen.
        if (mMineWalletInfo != null && mMineWalletInfo.blueDia >= mImUserInfo.getOrderPrice()) {
            presenter.createVideoCallOrder(MyApp.getInstance().getUserInfo(), mImUserInfo);
        } else {
            BaseDialog flowCardDialog =
                    new FlowCardDialog.Builder(this)
                            .setOnClickListener((item) -> {
                                RechargeDialogActivity.startDialog(ChatActivity.this, REQUEST_CODE_RECHARGE, 10);
                            })
                            .create();
            flowCardDialog.show();
        }
    }

    /**
     * Local-only calls skip orders: if either side has user type 2, VideoCallActivity4 opens with
     * empty order and channel; otherwise VideoCallActivity5 does. A normal call first records the
     * send, then routes by the peer's and the user's types.
     */
    private void startVideoCall(boolean localOnlyCall) {
        if (mImUserInfo == null) {
            return;
        }
        if (localOnlyCall) {
            if (userType == 2 || MyApp.getInstance().getUserInfo().getUserType() == 2){
                VideoCallActivity4.callOut(ChatActivity.this, mImUserInfo.getTalkId(), "", "", mImUserInfo.getOrderPrice(), name, avatar, outType, true);
            }else{
                VideoCallActivity5.callOut(ChatActivity.this, mImUserInfo.getTalkId(), "", "", "", true);
            }
        } else {
            String uid = MyApp.getInstance().getTalkId();
            String sendId = mImUserInfo.getTalkId();

            selectLimt(uid, sendId);

            // With an anchor peer, a caller who is also type 2 must confirm a notice dialog before
            // the balance check; any other caller goes to the balance check at once.
            if (userType == 2) {//主播
                if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
                    CommonDialog.Builder builder =  new CommonDialog.Builder(ChatActivity.this)
                            .setTitle(getString(R.string.anchor_chat_notice_title))
                            .setDes(R.string.anchor_chat_notice_video_des)
                            .setPositiveButton(R.string.anchor_chat_notice_go, new CommonDialog.OnDialogOptionClickListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    dialog.dismiss();
                                    videoChatWithAnchor();
                                }
                            })
                            .setNegativeButton(R.string.cancel, new CommonDialog.OnDialogOptionClickListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .setCancelAble(false);
                    builder.show();
                } else {
                    videoChatWithAnchor();
                }
            } else {
                // A non-anchor peer: a type-2 caller opens the call directly at the caller's own
                // price, while other callers create an order through the presenter, which answers
                // in createCallOrderSuccess.
                if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
                    VideoCallActivity4.callOut(ChatActivity.this, mImUserInfo.getTalkId(), "", "", MyApp.getInstance().getUserInfo().getOrderPrice(), name, avatar, outType, isCover());
                } else {
                    presenter.createCallOrder(MyApp.getInstance().getUserInfo(), mImUserInfo);
                }
            }
        }
    }

    private void audioChatWithAnchor() {
        // Same balance rule as video, but the price is ApolloConfig.voicePrice.
        if (mMineWalletInfo != null && mMineWalletInfo.blueDia >= ApolloConfig.voicePrice) {
            presenter.createAudioCallOrder(MyApp.getInstance().getUserInfo(), mImUserInfo);
        } else {
            BaseDialog flowCardDialog = new FlowCardDialog.Builder(this).setOnClickListener((item) -> {
                RechargeDialogActivity.startDialog(ChatActivity.this, REQUEST_CODE_RECHARGE, 10);
            }).create();
            flowCardDialog.show();
        }
    }

    /**
     * Mirrors startVideoCall with the audio screens: AudioCallActivity when either side has user
     * type 2, otherwise Audio1CallActivity, each flagged local-only when called that way.
     */
    private void startAudioCall(boolean localOnlyCall) {
        if (mImUserInfo == null) {
            return;
        }
        if (localOnlyCall) {
            if (userType == 2 || MyApp.getInstance().getUserInfo().getUserType() == 2) {
                AudioCallActivity.callOut(ChatActivity.this, mImUserInfo.getTalkId(), "", "", ApolloConfig.voicePrice, name, avatar, outType, true);
            }else{
                Audio1CallActivity.callOut(ChatActivity.this, mImUserInfo.getTalkId(),true);
            }
        } else {
            String uid = MyApp.getInstance().getTalkId();
            String sendId = mImUserInfo.getTalkId();

            selectLimt(uid, sendId);
            if (userType == 2) {//主播
                if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
                    CommonDialog.Builder builder = new CommonDialog.Builder(ChatActivity.this)
                            .setTitle(getString(R.string.anchor_chat_notice_title))
                            .setDes(R.string.anchor_chat_notice_audio_des)
                            .setPositiveButton(R.string.anchor_chat_notice_go, new CommonDialog.OnDialogOptionClickListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    dialog.dismiss();
                                    audioChatWithAnchor();
                                }
                            })
                            .setNegativeButton(R.string.cancel, new CommonDialog.OnDialogOptionClickListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .setCancelAble(false);
                    builder.show();
                } else {
                    audioChatWithAnchor();
                }
            } else {
                if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
                    AudioCallActivity.callOut(ChatActivity.this, mImUserInfo.getTalkId(), "", "", ApolloConfig.voicePrice, name, avatar, outType, false);
                }else{
                    Audio1CallActivity.callOut(ChatActivity.this, mImUserInfo.getTalkId(),false);
                }
            }
        }
    }

    /**
     * A null path fails without a toast. The duration must lie between 1 and 60 inclusive in the
     * recorder's units: 0 is too short, 61 too long, and both 1 and 60 pass.
     */
    private boolean checkVoiceRight(String filePath, long duration) {
        if (filePath == null) {
            LogUtils.e(TAG, "声音文件路径为空");
            return false;
        }
        if (duration < 1) {
            Toast.makeText(this, getResources().getString(R.string.chat_audio_too_short), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (duration > 60) {
            Toast.makeText(this, getResources().getString(R.string.chat_audio_too_long), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * All three conditions must hold: the screen is not finishing, not destroyed, and still in the
     * session it was created in.
     */
    private boolean isSaveOwnerActive() {
        return !isFinishing()
                && !isDestroyed()
                && mSaveOwnerSession.equals(FollowAction.sessionKey());
    }

    private void saveMedia(int filetype, Uri savePath) {
        saveMedia(filetype, savePath == null ? null : savePath.toString());
    }

    /**
     * Only one permission request may be open at a time. An empty path gets an error toast and no
     * prompt.
     */
    private void saveMedia(final int filetype, final String savePath) {
        if (mSavePermissionPending || !isSaveOwnerActive()) {
            return;
        }
        if (TextUtils.isEmpty(savePath)) {
            ToastUtil.showShortMessage(R.string.error_data);
            return;
        }
        // The flag is cleared only inside the permission callback, so if that callback never
        // arrives, later save requests keep returning early.
        mSavePermissionPending = true;
        PermissionUtils.saveMedia(ChatActivity.this, new PermissionUtils.OnPermissionListener() {
            // handled makes the listener one-shot; a second callback from the permission helper is
            // ignored.
            private boolean handled;

            @Override
            public void onPermissionGranted(boolean isGranted) {
                if (handled) {
                    return;
                }
                handled = true;
                mSavePermissionPending = false;
                if (isGranted && isSaveOwnerActive()) {
                    saveMediaToLocal(filetype, savePath);
                }
            }
        });
    }

    /**
     * filetype 1 is used for images and 2 for videos by the callers. The result is checked again
     * against the session, since saving finishes asynchronously.
     */
    private void saveMediaToLocal(int filetype, String savePath) {
        if (!isSaveOwnerActive()) {
            return;
        }
        MediaSaver mediaSaver = new MediaSaver(filetype, savePath);
        mediaSaver.startSaving((result, localFilePath) -> {
            if (!isSaveOwnerActive()) {
                return;
            }
            // Both successful types get the same toast; the "error_media_path" value of
            // localFilePath selects a separate failure message from the generic one.
            if (result && filetype == 1) {
                ToastUtil.showShortMessage(R.string.save_succ);
                LogUtils.d("图片保存地址：" + localFilePath);
            } else if (result && filetype == 2) {
                ToastUtil.showShortMessage(R.string.save_succ);
            } else if (!result
                    && "error_media_path".equals(localFilePath)) {
                ToastUtil.showShortMessage(R.string.create_media_path_error);
            } else if (!result) {
                ToastUtil.showShortMessage(R.string.save_failed);
            }
        });
    }

    /**
     * Any AddFriendEvent with peer data loaded opens the flow-card dialog, whose item tap leads to
     * the recharge screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFriendEvent(AddFriendEvent event) {
        if (mImUserInfo == null){
            return;
        }
        BaseDialog flowCardDialog = new FlowCardDialog.Builder(this)
                .setOnClickListener(new ChatTypeOptionDialog.OnClickListener() {
                    @Override
                    public void onClick(int item) {
                        RechargeDialogActivity.startDialog(ChatActivity.this, REQUEST_CODE_RECHARGE, 10);
                    }
                }).create();
        flowCardDialog.show();
    }

    /**
     * Action codes from ChatAdapter: 1001 tap, 1002 long press, 1004 resend, 1005 translate or
     * recognize, 1006 add friend, 1007 frequency-limit VIP; 1003 is accepted and ignored. Null
     * entries or contents, and throttled taps, are dropped.
     */
    @Override
    public void onChatMsgAction(View view, MessageEntity entity, int type) {
        if ( ClickUtil.cantClick() || entity == null || entity.mMessage == null || entity.mMessage.getContent() == null) {
            return;
        }
        MessageContent content = entity.mMessage.getContent();
        switch (type) {
            case 1001: // 点击消息
                if (content instanceof GIFMessage) {
                    ChatUtil.viewGifMessage(this, view, (GIFMessage) content, mAdapter.getData());
                } else if (content instanceof CustomEmotionMessage) {
                    ChatUtil.viewCustomEmotionMessage(this, view, (CustomEmotionMessage) content, mAdapter.getData());
                } else if (content instanceof ImageMessage) {
                    ChatUtil.viewImageMessage(this, view, (ImageMessage) content, mAdapter.getData());
                } else if (content instanceof VoiceMessage) {
                    // Tapping a voice message toggles it. Starting playback remembers it so
                    // onPause can stop it, and marks it read.
                    if (!entity.isPlaying) {
                        mVoiceMessage = entity.mMessage;
                        VoiceMessagePlayer.getInstance().play(entity.mMessage);
                        presenter.updateVoiceReadStatus(entity.mMessage);
                    } else {
                        VoiceMessagePlayer.getInstance().stop(entity.mMessage);
                    }
                } else if (content instanceof FileMessage) {
                    ChatUtil.switchFileMessage(this, content);
                }
                break;
            case 1002: // 长按消息
                // The flag stays set until the popup closes or a menu item is chosen, which keeps
                // the keyboard observer from collapsing the input panel meanwhile.
                mClickLongMsg = true;
                ChatMsgPopupWindow window = new ChatMsgPopupWindow(this, entity);
                window.setOnChatMsgActionListener(this);
                window.showOnMsgView(view);
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mClickLongMsg = false;
                    }
                });
                break;
            case 1003:
                break;
            case 1004: // RESEND
                // Resend goes through the same block gate and limit flag as a fresh send.
                if (interceptBlockedBeforeSend()) {
                    return;
                }
                boolean mHighFrequencyChatLimitUsedUp = isHighFrequencyChatLimitUsedUp();
                presenter.resendMessage(entity.mMessage, mHighFrequencyChatLimitUsedUp);
                break;
            case 1005: // RECOGNITION & TRANSLATION
                if (content instanceof TextMessage) {
                    // Text translates only when TranslateManager allows it for this content;
                    // otherwise the purchase dialog opens at once, bypassing its once-per-account
                    // rule.
                    if (TranslateManager.getInstance().getShouldTranslate(((TextMessage) content).getContent(),true)) {
                        BaiDuStatUtils.addChatClickMessageTranslate();
                        presenter.translateMessageLocal(entity.mMessage, null, false);
                    } else {
                        showBuyTranslationDialog(true);
                    }
                } else if (content instanceof VoiceMessage) {
                    // Voice messages use an empty text for the allowance check and are sent for
                    // speech recognition rather than translation.
                    if (TranslateManager.getInstance().getShouldTranslate("",true)) {
                        BaiDuStatUtils.addChatClickMessageTranslate();
                        presenter.recognizeMessage(entity.mMessage);
                    } else {
                        showBuyTranslationDialog(true);
                    }
                } else if (ChatUtil.isCustomMessage(content, RongIMCustomMessage.Type.SAY_HI)) {
                    // A SAY_HI message needs no service: the English form of the greeting string
                    // is passed as the ready translation.
                    String sayHiEnInfo = StringUtil.getLocalStringByLanguage(this, "en", R.string.chat_message_hi);
                    presenter.translateMessageLocal(entity.mMessage, sayHiEnInfo, false);
                }
                break;
            case 1006:  // 请求添加好友
                if (mImUserInfo == null) {
                    return;
                }
                // isFriend 0 means already friends, so a toast replaces the request.
                if (mImUserInfo.getIsFriend() == 0) {
                    ToastUtil.showShortMessage(R.string.other_has_been_your_friends);
                } else {
                    presenter.requestAddFriends();
                    ToastUtil.showShortMessage(R.string.chat_my_friends_request_send_success);
                }
                break;
            case 1007:  // 高频聊天限制 弹出会员购买
                // Logs the limiter state before opening the VIP dialog.
                HighFrequencyChatLimitManager.getInstance().getLog();

                showHighFrequencyChatLimitVipDialog();
                break;
            default:
                LogUtils.e(TAG, "未配置该事件");
                break;
        }
    }

    /**
     * Menu choices from ChatMsgPopupWindow: 10 adds an emotion, 11 deletes, 12 resends, 13
     * revokes, 14 copies text or saves media, 15 reports with type "9".
     */
    @Override
    public void onChatMsgSelected(int type, MessageEntity entity) {
        // Clearing the flag and the panel height first returns the input area to its closed state
        // whichever item was picked.
        mClickLongMsg = false;
        mChatInputView.updateKeyboardHeight(0);
        // Voice playback stops for every choice except copy, which only reads the recognized text.
        if (entity.mMessage.getContent() instanceof VoiceMessage) {
            if (type != 14) {
                VoiceMessagePlayer.getInstance().stop(entity.mMessage);
            }
        }
        if (type == 11) {
            presenter.deleteMessage(entity);
        } else if (type == 12) {
            if (interceptBlockedBeforeSend()) {
                return;
            }
            boolean mHighFrequencyChatLimitUsedUp = isHighFrequencyChatLimitUsedUp();
            presenter.resendMessage(entity.mMessage, mHighFrequencyChatLimitUsedUp);
        } else if (type == 10) {
            presenter.addEmotionMessage(entity.mMessage);
        } else if (type == 13) {
            presenter.revokeMessage(entity.mMessage);
        } else if (type == 14) {
            if (entity.mMessage.getContent() instanceof TextMessage) {
                ClipboardUtils.copyText(this, ((TextMessage) entity.mMessage.getContent()).getContent(), "chat message");
                ToastUtil.showShortMessage(getString(R.string.setting_feed_back_email_copy));
            } else if (entity.mMessage.getContent() instanceof VoiceMessage) {
                // Copies the first element parsed from the voice extra, which createVoiceExtra
                // built from recognition and translation.
                ClipboardUtils.copyText(this, ChatUtil.parseVoiceExtra(((VoiceMessage) entity.mMessage.getContent()).getExtra())[0], "chat message");
                ToastUtil.showShortMessage(getString(R.string.setting_feed_back_email_copy));
            } else if (entity.mMessage.getContent() instanceof ImageMessage) {
                // Images and custom emotions save as type 1; file messages save only when their
                // extra marks them as video, as type 2.
                saveMedia(1, ((ImageMessage) entity.mMessage.getContent()).getMediaUrl());
            } else if (entity.mMessage.getContent() instanceof CustomEmotionMessage) {
                saveMedia(1, ((CustomEmotionMessage) entity.mMessage.getContent()).getRemoteUrl());
            } else if (entity.mMessage.getContent() instanceof FileMessage) {
                FileMessage fileMessage = (FileMessage) entity.mMessage.getContent();
                if (ChatUtil.isFileMessageTypeVideo(fileMessage.getExtra())) {
                    saveMedia(2, fileMessage.getMediaUrl());
                }
            }
        } else if (type == 15) {
            commitInfo(entity.mMessage, "9");
        }
    }

    /**
     * Builds the evidence string for a report: text content, two parsed voice parts joined by five
     * spaces, or a media URL. Other types report an empty string.
     */
    private void commitInfo(Message message, String peportType) {
        if (message == null) {
            return;
        }
        String url = "";
        if (message.getContent() instanceof TextMessage) {
            url = ((TextMessage) message.getContent()).getContent();
        } else if (message.getContent() instanceof VoiceMessage) {
            String[] path = ChatUtil.parseVoiceExtra(message.getContent().getExtra());
            url = path[0] + "     " + path[1];
        } else if (message.getContent() instanceof ImageMessage) {
            url = ((ImageMessage) message.getContent()).getMediaUrl().toString();
        } else if (message.getContent() instanceof CustomEmotionMessage) {
            url = ((CustomEmotionMessage) message.getContent()).getRemoteUrl().toString();
        } else if (message.getContent() instanceof FileMessage) {
            url = ((FileMessage) message.getContent()).getMediaUrl().toString();
        }
        presenter.commitInfo(url, mImUserInfo.getTalkId(), peportType);
    }

    /**
     * Posted so the scroll runs after pending adapter changes are laid out; offset 0 aligns the
     * last row's top edge with the list top.
     */
    private void scrollToBottom() {
        mRecyclerView.post(() ->
                mLayoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, 0));
    }

    /**
     * Scrolls only when the row is not fully visible. For example, with rows 4 to 11 fully
     * visible, position 8 leaves the list still, while 2 brings row 2 to the top.
     */
    private void scrollToPosition(int position) {
        mRecyclerView.post(() -> {
            int firstCompletePosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
            int lastCompletePosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
            if (position < firstCompletePosition || position > lastCompletePosition) {
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
    }

    /**
     * Only messages whose target id is this chat's peer are handled here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageComming(NewMessageEvent event) {
        if (event != null && event.message != null
                && TextUtils.equals(identify, event.message.getTargetId())) {

            /***翻译实时聊天信息 **/
            if (event.message.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) event.message.getContent();
                // An untranslated incoming text that should be translated uses a free translation
                // and goes to the presenter, and the handler returns before showNewMessageOnly, so
                // this path does not add the message to the list itself.
                boolean shouldTrans = TranslateManager.getInstance().shouldTranslate(textMessage.getContent(), false);

                if (shouldTrans
                        && TextUtils.isEmpty(ChatUtil.parseTranslationExtra(textMessage.getExtra()))) {

                    Config.consumeTransFreeNum("消耗次数",true);

                    presenter.translateMessageLocal(event.message, textMessage.getContent(), true);
                    return;
                }
            } else if (event.message.getContent() instanceof RongIMCustomMessage) {
                RongIMCustomMessage customMessage = (RongIMCustomMessage) event.message.getContent();
                // Gift animations play only for gifts from the peer, not for gifts the current
                // user sent.
                if (TextUtils.equals(customMessage.getType(), RongIMCustomMessage.Type.GIFT.toString())) {
                    if (!TextUtils.equals(event.message.getSenderUserId(), MyApp.getInstance().getTalkId())) {
                        processReceiverGift(customMessage.getData());
                    }
                }
                LogUtils.d("会话页面收到礼物消息：" + customMessage.getData());
            } else if (event.message.getContent() instanceof RecallNotificationMessage) {
                // A recall notice replaces the matching row in place by sent time and returns, so
                // it is never appended as a new row.
                updateMessageBySentTime(event.message, false, false, 0);
                return;
            }

            if (event.message.getContent() instanceof RongIMCustomMessage) {
                RongIMCustomMessage customMessage = (RongIMCustomMessage) event.message.getContent();
                if (customMessage.getType() != null) {
                    // A NEW_FRIEND message sets isFriend 0 and hides the friend prompts;
                    // BE_BLOCKED hides only the add-friend container.
                    switch (RongIMCustomMessage.Type.valueOf(customMessage.getType())) {
                        case NEW_FRIEND:
                            mBinding.llAddFriendRequest.setVisibility(View.GONE);
                            mImUserInfo.setIsFriend(0);
                            displayTopAddFriendContainer(View.GONE);
                            break;
                        case BE_BLOCKED:
                            displayTopAddFriendContainer(View.GONE);
                            break;
                    }
                }
            }
            // Every message that reaches this point is appended, and the list scrolls to the
            // bottom.
            showNewMessageOnly(event.message);

            // The receive flag is updated only until it becomes true; addUserFootprint fires when
            // that happens while the send flag is already set.
            if (!isReceive) {
                if (event.message.getContent() instanceof RongIMCustomMessage) {
                    RongIMCustomMessage customMessage = (RongIMCustomMessage) event.message.getContent();
                    if (customMessage.getType() != null) {
                        switch (RongIMCustomMessage.Type.valueOf(customMessage.getType())) {
                            case GIFT:
                            case SAY_HI:
                            case MATCH_SUCCESS:
                            case NEW_FRIEND:
                                if (event.message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                                    isReceive = true;
                                }
                                break;
                        }
                    }
                } else {
                    if (event.message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                        isReceive = true;
                    }

                }
                if (isSend && isReceive) {
                    presenter.addUserFootprint();
                }

            }
        }
    }


    /**
     * Messages for other chats are ignored. An existing message is patched in place with its
     * translating and playing flags; a new one is appended with the event's scroll and translation
     * options.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMessage(UpdateMessageEvent event) {
        if (event != null && event.getMessage() != null) {
            Message message = event.getMessage();
            // The target id must be non-null here, since equals is called on it directly.
            if (!message.getTargetId().equals(identify)) {
                return;
            }
            if (!event.isNew()) {
                boolean isTrans = event.isTranslating();
                boolean isPlaying = event.isPlaying();
                updateMessageOnly(event.getMessage(), isTrans, isPlaying, 0);
            } else {
                showNewMessageOnly(event.getMessage(), event.isScrollToBottom(), event.isTranslating());
            }
            // Only the send flag is advanced here, using the same qualifying types as on load; the
            // receive side is handled in onNewMessageComming.
            if (!isSend) {
                if (message.getContent() instanceof RongIMCustomMessage) {
                    RongIMCustomMessage customMessage = (RongIMCustomMessage) message.getContent();
                    if (customMessage.getType() != null) {
                        switch (RongIMCustomMessage.Type.valueOf(customMessage.getType())) {
                            case GIFT:
                            case SAY_HI:
                            case MATCH_SUCCESS:
                            case NEW_FRIEND:
                                if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                                    isSend = true;
                                }
                                break;
                        }
                    }
                } else {
                    if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                        isSend = true;
                    }
                }
                if (isSend && isReceive) {
                    presenter.addUserFootprint();
                }
            }
        }
    }

    /**
     * Posts SendNewMessageEvent before adding the row through addRightNewMessage. The adapter is
     * refreshed and scrolled only when scrollToBottom is set.
     */
    private void showNewMessageOnly(Message message, boolean scrollToBottom, boolean isTranslation) {
        EventBus.getDefault().post(new SendNewMessageEvent(message, 0, isTranslation));
        ChatUtil.addRightNewMessage(messageList, message, mImUserInfo, isTranslation);
        if (scrollToBottom) {
            mAdapter.notifyDataSetChanged();
            scrollToBottom();
        }
    }

    /**
     * Used for incoming messages and the inserted warning message: it always refreshes the whole
     * list and scrolls to the bottom.
     */
    private void showNewMessageOnly(Message message) {
        ChatUtil.addNewMessage(messageList, message, mImUserInfo);
        mAdapter.notifyDataSetChanged();
        scrollToBottom();
    }

    /**
     * Searches from the newest end and stops at the first id match. The newest row scrolls to the
     * bottom; any other row scrolls only if it is not fully visible.
     */
    private void updateMessageOnly(Message message, boolean isTranslation, boolean isPlaying, int progress) {
        int id = message.getMessageId();
        for (int i = messageList.size() - 1; i >= 0; i--) {
            if (id == messageList.get(i).mMessageId) {
                MessageEntity entity = messageList.get(i);
                // A positive progress changes just the upload or download indicator; otherwise the
                // message is replaced and both flags are set from the arguments.
                if (progress > 0) {
                    entity.mProgress = progress;
                } else {
                    entity.updateMessage(message);
                    entity.isTranslating = isTranslation;
                    entity.isPlaying = isPlaying;
                }
                mAdapter.notifyItemChanged(i);
                if (i == messageList.size() - 1) {
                    scrollToBottom();
                } else {
                    scrollToPosition(i);
                }
                break;
            }
        }
    }

    /**
     * Matches on sent time rather than message id, from the newest end. A matched row with an
     * empty UId is also deleted remotely from the PRIVATE conversation.
     */
    private void updateMessageBySentTime(Message message, boolean isTranslation, boolean isPlaying, int progress) {
        long sentTime = message.getSentTime();
        for (int i = messageList.size() - 1; i >= 0; i--) {
            if (sentTime == messageList.get(i).mMessage.getSentTime()) {
                MessageEntity entity = messageList.get(i);
                entity.mMessage.getMessageId();
                if (progress > 0) {
                    entity.mProgress = progress;
                } else {
                    entity.updateMessage(message);
                    entity.isTranslating = isTranslation;
                    entity.isPlaying = isPlaying;
                }
                if (TextUtils.isEmpty(entity.mMessage.getUId())) {
                    Message[] messages = new Message[]{entity.mMessage};
                    RongCoreClient.getInstance().deleteRemoteMessages(Conversation.ConversationType.PRIVATE, entity.mMessage.getTargetId(), messages, null);
                }
                mAdapter.notifyItemChanged(i);
                scrollToPosition(i);
                break;
            }
        }
    }

    /**
     * Hides the soft keyboard whenever the screen leaves the foreground.
     */
    @Override
    protected void onStop() {
        super.onStop();
        KeyboardUtils.hideSoftKeyboard(this);
    }

    /**
     * 初始化顶部控件
     */
    private void initTopWidget() {
        // Title, back, more, avatar and official badge are wired once, from the launch extras.
        tvTitle = ((TextView) findViewById(R.id.tv_chat_top_title));
        ImageView ivClose = ((ImageView) findViewById(R.id.iv_chat_top_back));
        ImageView ivMore = ((ImageView) findViewById(R.id.iv_chat_top_more));
        CircleImageView ivHead = ((CircleImageView) findViewById(R.id.iv_chat_top_head));
        tvTitle.setText(name);
        ivClose.setOnClickListener(v -> onBackPressed());
        ivMore.setOnClickListener(v -> {
            BaiDuStatUtils.addChatClickOption();
            showMoreDialog();
        });
        ivHead.setOnClickListener(v -> {
            UMStatisticsManager.addClickToEnterThePersonalInformationPage(UMStatisticsManager.PersonalInforEnterChat);
            if(mImUserInfo != null){
                //避免默认数据造成误导
                UserInfo tempUserInfo = new UserInfo();
                // The profile screen gets a copy holding only the fields known from peer data, so
                // defaults in a fuller object cannot be shown as real values.
                tempUserInfo.setHeadPortrait(mImUserInfo.getHeadPortrait());
                tempUserInfo.setSex(mImUserInfo.getSex());
                tempUserInfo.setName(mImUserInfo.getName());
                tempUserInfo.setCountry(mImUserInfo.getCountry());
                tempUserInfo.setLanguage(mImUserInfo.getLanguage());
                tempUserInfo.setTalkId(mImUserInfo.getTalkId());
                // The launch avatar is preferred and the loaded portrait is the fallback; the
                // avatar view is passed for the shared-element transition, and the default
                // transition animation is turned off.
                PersonalInfoActivity.start(ChatActivity.this, identify,0, TextUtils.isEmpty(avatar)?mImUserInfo.getHeadPortrait():avatar,ivHead,tempUserInfo,true,2);
                overridePendingTransition(0, 0);
            }else{
                PersonalInfoActivity.start(ChatActivity.this, identify,0, avatar,null,null,true,2);
            }
            BaiDuStatUtils.addChatClickAvatar();
        });
        GlideApp.with(this).load(avatar).into(ivHead);

        // 官方图标
        ImageView ivOfficial = ((ImageView) findViewById(R.id.iv_chat_top_official));
        // getOfficeIcon returns -1 for ordinary users, which hides the badge.
        int iconId = OfficeCheckUtils.getOfficeIcon(identify);
        if (iconId != -1) {
            ivOfficial.setImageResource(iconId);
            ivOfficial.setVisibility(View.VISIBLE);
        } else {
            ivOfficial.setVisibility(View.GONE);
        }
    }

    /**
     * Options are opened with the current blacklist state and local top flag; choices come back
     * under REQUEST_CODE_SHOW_MULTI_OPTION.
     */
    private void showMoreDialog() {
        ChatOptionActivity.start(ChatActivity.this, REQUEST_CODE_SHOW_MULTI_OPTION, identify, presenter.inBlacklist(false), isTop);
    }

    public String getIdentify() {
        return identify;
    }

    /**
     * Posts the current input text as the PRIVATE conversation's draft, even when it is empty,
     * then clears unread again as the user leaves.
     */
    private void updateConversationStatus() {
        String draft = mChatInputView.getText().toString();
        EventBus.getDefault().post(new Event.DraftEvent(Conversation.ConversationType.PRIVATE, identify, draft));
        // 回退时，未读数设为 0
        ImUtils.clearUnreadMessageStatus(identify);
    }

    /**
     * Block errors for other chats are ignored; for this peer the presenter interprets the error
     * code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeBlockedEvent(ChatBlockedEvent event) {
        if (!TextUtils.equals(identify, event.targetId)) {
            return;
        }
        presenter.checkBeBlocked(event.errorCode);
    }

    /**
     * Stops playback only if a voice message was played during this visit.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mVoiceMessage != null) {
            VoiceMessagePlayer.getInstance().playStop();
        }
    }

    @Override
    public boolean isFinishing() {
        return super.isFinishing();
    }

    /**
     * Sets isFriend 0 (now friends), then posts events so this screen's banners and other
     * listeners update; the 3 is passed through as given.
     */
    @Override
    public void processFriendRequestSuccess() {

        if (mImUserInfo == null){
            return;
        }

        mImUserInfo.setIsFriend(0);

        EventBus.getDefault().post(new TopChatViewAStateChangeEvent());
        EventBus.getDefault().post(new AgreeAddFriendRequestEvent(identify, 3));
    }

    @Override
    public void onCreateChatOrderSuccess(String orderNo) {

    }

    /**
     * 已购买
     */
    @Override
    public void onQueryChatOrderSuccess(WordChatOrderInfo wordChatOrderInfo) {
        // Only an order that has not yet expired is registered.
        if (System.currentTimeMillis() < wordChatOrderInfo.getEndTime()) {
            // Remaining time is whole seconds, rounded down. For example, an end time 90500 ms
            // from now gives 90, narrowed to int for the countdown bean.
            long leftTime = (wordChatOrderInfo.getEndTime() - System.currentTimeMillis()) / 1000;
            String anchorTalkId = wordChatOrderInfo.getAnchorTalkId();
            // The countdown is keyed by the anchor's talk id; updateTime also keeps the order
            // number for gifting, and startTimer begins counting down.
            ChatCountDownManager.ChatCountDownBean bean = new ChatCountDownManager.ChatCountDownBean((int) leftTime, wordChatOrderInfo.getOrderNo());
            updateTime(bean);
            ChatCountDownManager.getSharedInstance().addUserAndLeftTime(anchorTalkId, bean);
            ChatCountDownManager.getSharedInstance().startTimer();
        }
    }

    /**
     * 续费成功
     * @param orderNo
     */
    @Override
    public void onRenewWordChatOrderSuccess(String orderNo) {

    }

    /**
     * Swaps the stored message and id on the first row whose id matches, without notifying the
     * adapter.
     */
    @Override
    public void replaceMessage(Message oldMessage, Message newMessage) {
        for (MessageEntity entity : messageList) {
            if (entity.mMessage.getMessageId() == oldMessage.getMessageId()) {
                entity.mMessageId = newMessage.getMessageId();
                entity.mMessage = newMessage;
                break;
            }
        }
    }

    @Override
    public void fillVoiceVolumeChange(double volume) {

    }

    @Override
    public void finishRecognize(String fileName, long recordTime, String recognition, String translation) {

    }

    @Override
    public void sending() {

    }

    /**
     * Maps a price item to a display title by type and then by code or number; null when nothing
     * matches. For example, type 2 with code "vip05" gives the second VIP title, and type 5 with
     * number 90 formats the translation-days string with 90.
     */
    public String getCodeTitle(RechargeSortInfo data) {
        Resources resources = MyApp.getInstance().getResources();
        String title = null;
        switch (data.type) {
            case 1:
                String[] drillTitles = resources.getStringArray(R.array.drill_code_title);
                switch (data.code) {
                    case "dia02":
                        title = drillTitles[1];
                        break;
                    case "dia03":
                        title = drillTitles[2];
                        break;
                    case "dia04":
                        title = drillTitles[3];
                        break;
                    case "dia05":
                        title = drillTitles[4];
                        break;
                    case "dia06":
                        title = drillTitles[5];
                        break;
                    case "dia0001":
                        title = drillTitles[0];
                        break;
                }
                break;
            case 2:
                String[] vipTitles = resources.getStringArray(R.array.vip_code_title);
                switch (data.code) {
                    case "vip04":
                        title = vipTitles[0];
                        break;
                    case "vip05":
                        title = vipTitles[1];
                        break;
                    case "vip06":
                        title = vipTitles[2];
                        break;
                }
                break;
            // Translation items are titled by length: 7 or 90 days formatted, 0 as permanent, 365
            // as yearly; other numbers give null.
            case 5:
                switch (data.number) {
                    case 7:
                    case 90:
                        title = getString(R.string.mine_translate_day, data.number);
                        break;
                    case 0:
                        title = getString(R.string.mine_translate_forever);
                        break;
                    case 365:
                        title = getString(R.string.mine_translate_year);
                        break;
                }
                break;
            case 6:
                title = "大礼包";
                break;
            case 10:
                String[] blueTitles = resources.getStringArray(R.array.blue_drill_code_title);
                switch (data.code) {
                    case "dia11":
                        title = blueTitles[0];
                        break;
                    case "dia12":
                        title = blueTitles[1];
                        break;
                    case "dia13":
                        title = blueTitles[2];
                        break;
                    case "dia14":
                        title = blueTitles[3];
                        break;
                    case "dia15":
                        title = blueTitles[4];
                        break;
                    case "dia16":
                        title = blueTitles[5];
                        break;
                }
                break;
            case 11:
                title = getString(R.string.auth_bill);
                break;
            case 31:
                title = "门票";
                break;
            case 35:
                title = getString(R.string.new_user_value_pack);
                break;
        }
        return title;
    }

    /**
     * Latest puzzle data. Its y value is sent back with each drag attempt, and "0" is sent when it
     * is null.
     */
    ImageVerifyInfo mImageVerifyInfo;

    /**
     * Sets the "isVerifyImage" flag before asking for a puzzle; only a passed check clears it,
     * together with the stored id. Only this first request is bound to the DESTROY lifecycle
     * event; the refresh and check requests are not.
     */
    @Override
    public void getVerifyImage(String caseText) {
        SpUtils.putBoolean(MyApp.getInstance(),"isVerifyImage",true);
        showProgressView();
        RetrofitManager.getService()
                .getVerifyImage(MyApp.getInstance().getUserInfo().getNationCode(), MyApp.getInstance().getTalkId(),11)
                .compose(RxCommon.rxCommon())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeWith(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject entry) {
                        super.onSucceed(entry);
                        hideProgressView();
                        // The dialog is built from the first response; refresh replaces its images
                        // in place, and a drag sends the x offset for checking.
                        mImageVerifyInfo = RespUtil.getObject(entry, "imageVerify", ImageVerifyInfo.class);
                        mVerifyImageDialog = new VerifyImageDialog.Builder(ChatActivity.this)
                                .setCutOutImage(mImageVerifyInfo.cutoutImage)
                                .setOriginImage(mImageVerifyInfo.originImage)
                                .setShadeImage(mImageVerifyInfo.shadeImage)
                                .setCancelAble(false)
                                .setY(Float.valueOf(mImageVerifyInfo.y))
                                .setRefreshClick(new VerifyImageDialog.OnRefreshClick() {
                                    @Override
                                    public void onRefreshClick() {
                                        showProgressView();
                                        RetrofitManager.getService()
                                                .getVerifyImage(MyApp.getInstance().getUserInfo().getNationCode(), MyApp.getInstance().getTalkId(),11)
                                                .compose(RxCommon.rxCommon())
                                                .subscribeWith(new RespObserver<JSONObject>() {
                                                    @Override
                                                    public void onSucceed(JSONObject entry) {
                                                        mImageVerifyInfo = RespUtil.getObject(entry, "imageVerify", ImageVerifyInfo.class);
                                                        mVerifyImageDialog.refresh(mImageVerifyInfo);
                                                        hideProgressView();
                                                    }

                                                    @Override
                                                    public void onFailed(int code, String msg) {
                                                        super.onFailed(code, msg);
                                                        hideProgressView();
                                                    }
                                                });
                                    }
                                })
                                .setDragListener(x -> {
                                    showProgressView();
                                    // The case text given to getVerifyImage is passed unchanged to
                                    // the check.
                                    RetrofitManager.getService()
                                            .checkVerifyImage1(MyApp.getInstance().getUserInfo().getNationCode(), MyApp.getInstance().getTalkId(), String.valueOf(x), mImageVerifyInfo == null?"0": mImageVerifyInfo.y,caseText, 11)
                                            .compose(RxCommon.rxCommon())
                                            .subscribeWith(new RespObserver<JSONObject>() {
                                                @Override
                                                public void onSucceed(JSONObject entry) {
                                                    super.onSucceed(entry);
                                                    hideProgressView();
                                                    mVerifyImageDialog.succeed();
                                                    //验证通过后清除标记
                                                    SpUtils.putBoolean(MyApp.getInstance(),"isVerifyImage",false);
                                                    SpUtils.putString(MyApp.getInstance(),"isVerifyImageId","");
                                                }

                                                @Override
                                                public void onFailedWithData(int code, String msg, JSONObject entry) {
                                                    hideProgressView();
                                                    mVerifyImageDialog.fail();
                                                    // For failure codes 107 and 127 the response body
                                                    // carries a new puzzle, which the dialog loads;
                                                    // other failures only mark the attempt as failed.
                                                    if (code == 107 || code == 127){//图片验证失败
                                                        mImageVerifyInfo = RespUtil.getObject(entry, "imageVerify", ImageVerifyInfo.class);
                                                        mVerifyImageDialog.setRefreshInfo(mImageVerifyInfo);
                                                    }
                                                }
                                            });
                                }).create();
                        mVerifyImageDialog.show();
                    }
                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        hideProgressView();
                    }
                });

    }
    VerifyImageDialog mVerifyImageDialog;

    /**
     * Despite its name, this toggles the greeting panel, not the keyboard. True hides the panel;
     * false shows it only while nothing has been sent and the input is empty.
     */
    @Override
    public void showKeyboard(boolean isShow) {
        if (isShow) {
            mBinding.emptyView.setVisibility(View.GONE);
        } else {
            if (!isSendMessage && TextUtils.isEmpty(mChatInputView.getText())) {
                showEmptyView();
            }
        }
    }

    /**
     * Updates the top flag, then, unless PayUtils.isGoogle() is true, looks up this pair's tips
     * record. With RxJava's Maybe, onSuccess fires when a record exists and onComplete only when
     * none does, so the warning is inserted only for pairs without a record.
     */
    @Override
    public void showConversation(Conversation conversation) {
        if (conversation != null) {
            isTop = conversation.isTop();
            if (!PayUtils.getInstance(this).isGoogle()) {
                AppDatabase.getInstance().tipsDao().findByUid(MyApp.getInstance().getTalkId(), mImUserInfo.getTalkId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MaybeObserver<RoomTipsInfo>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(RoomTipsInfo friend) {
                                // A stored record marks the tips as already sent, which later
                                // blocks getReportUser from inserting another.
                                isSendTips = true;
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                if (!isSendTips) {
                                    // The warning is inserted locally as an incoming message
                                    // stamped 5000 ms before the conversation's operation time, so
                                    // it sorts ahead of the latest activity.
                                    RongIMClient.getInstance().insertIncomingMessage(
                                            Conversation.ConversationType.PRIVATE,
                                            identify,
                                            MyApp.getInstance().getTalkId(),
                                            new Message.ReceivedStatus(1),
                                            RongIMCustomMessage.obtainWarningMessage(),
                                            conversation.getOperationTime() - 5000,
                                            new RongIMClient.ResultCallback<Message>() {
                                                @Override
                                                public void onSuccess(Message message) {
                                                    SpUtils.putBoolean(MyApp.getInstance(), "chat", true);
                                                    ChatActivity.this.showNewMessageOnly(message);
                                                    insertWarningInfo(MyApp.getInstance().getTalkId(), mImUserInfo.getTalkId());
                                                }

                                                @Override
                                                public void onError(RongIMClient.ErrorCode errorCode) {

                                                }
                                            }
                                    );
                                    // The tips record is written at once, without waiting for the
                                    // insert callback, so a failed insert is not retried on later
                                    // visits.
                                    insertTipsInfo(MyApp.getInstance().getTalkId(), mImUserInfo.getTalkId(), 0);
                                }
                            }
                        });
            }

        }
    }

    /**
     * Cover state is the isCover value 2; it is false until peer data is loaded.
     */
    @Override
    public boolean isCover() {
        return mImUserInfo != null && mImUserInfo.getIsCover() == 2;
    }

    @Override
    public boolean isSpecial() {
        return mImUserInfo != null && mImUserInfo.getIsSpecial() == 1;
    }

    @Override
    public int getInType() {
        return outType;
    }

    /**
     * Decides the report banner for this pair. An existing record with report 0 is updated to 1
     * and the banner shows; with no record, one is inserted with status 1 and the banner shows.
     * Either way a captured report message is required.
     */
    private void getReportUser() {
        AppDatabase.getInstance().tipsDao().findByUid(MyApp.getInstance().getTalkId(), mImUserInfo.getTalkId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MaybeObserver<RoomTipsInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RoomTipsInfo tips) {
                        isSendTips = true;
                        // Once report is 1, later visits find the record and skip the banner, so
                        // it appears at most once per pair through this path.
                        if (tips.report == 0&&!TextUtils.isEmpty(reportMessage)) {
                            updateTipsInfo(tips);
                            mBinding.llTopAddBlackFrendContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (!isSendTips&&!TextUtils.isEmpty(reportMessage)) {
                            insertTipsInfo(MyApp.getInstance().getTalkId(), mImUserInfo.getTalkId(), 1);
                            mBinding.llTopAddBlackFrendContainer.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * type 0 requests video and anything else audio; video for a type-2 caller uses the same
     * same-day "wt_" refusal as the chat-type result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatVideoCallEvent(ChatVideoCallEvent event){
       if (event.type == 0){
            if (MyApp.getInstance().getUserInfo().getUserType() == 2 ){
                long time = (Long) SPUtil.get(this, "wt_" + mImUserInfo.getTalkId(), 0L);
               Calendar calendar = Calendar.getInstance();
               calendar.set(Calendar.HOUR_OF_DAY, 23);
               calendar.set(Calendar.MINUTE, 59);
               calendar.set(Calendar.SECOND, 59);
               if (DateUtil.equalDate(time, calendar.getTimeInMillis())){
                   showToast(getString(R.string.Ta_is_inconvenient_to_answer));
               }else {
                   videoCall();
               }
            }else {
                videoCall();
            }
       }else{
           audioCall();
       }
    }

    private void initEmptyView() {

    }

    /**
     * Shared by showConversation and getReportUser: once either finds or writes the tips record,
     * the other will not insert another.
     */
    private boolean isSendTips = false;

    /**
     * Shows the greeting panel with an icon before its title and up to three shuffled greetings.
     * Tapping a greeting hides the panel and puts that text into the input.
     */
    private void showEmptyView() {
        // The leading "_" is a placeholder character that the image span below draws over.
        SpannableString spannableString = new SpannableString("_\t\t"+getString(R.string.Recommended_words));
        Drawable drawable = MyApp.getInstance().getResources().getDrawable(R.mipmap.image_);
        drawable.setBounds(0, 0, DensityUtil.sp2px(MyApp.getInstance(),15), DensityUtil.sp2px(MyApp.getInstance(),14));
        CenterImageSpan imageSpan = new CenterImageSpan(drawable, 1);
        spannableString.setSpan(imageSpan,  0, 1, 2);
        mBinding.titleview.setText(spannableString);

        String [] datas = getResources().getStringArray(R.array.chat_greetings);
        List<String> listArray = new ArrayList(Arrays.asList(datas));//转换成列表
        Collections.shuffle(listArray);
        // At most three greetings are taken; with fewer entries the remaining hint views keep
        // their previous text. For example, five greetings give three random ones.
        List<String> shownGreetings = listArray.subList(0, Math.min(3, listArray.size()));
        for (int i=0;i<shownGreetings.size();i++){
            if (i == 0){
                mBinding.hintView.setText(shownGreetings.get(0));
            }else if(i ==1){
                mBinding.hintView1.setText(shownGreetings.get(1));
            }else{
                mBinding.hintView2.setText(shownGreetings.get(2));
            }
        }
        mBinding.emptyView.setVisibility(View.VISIBLE);
        mBinding.hintView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.emptyView.setVisibility(View.GONE);
                mChatInputView.setTextHit(mBinding.hintView1.getText().toString());
            }
        });
        mBinding.hintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.emptyView.setVisibility(View.GONE);
                mChatInputView.setTextHit(mBinding.hintView.getText().toString());
            }
        });
        mBinding.hintView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.emptyView.setVisibility(View.GONE);
                mChatInputView.setTextHit(mBinding.hintView2.getText().toString());
            }
        });
    }

    /**
     * Looks up whether this user has already sent to this peer. With RxJava's Maybe, onSuccess
     * fires when the record exists and onComplete only when it does not, so in onComplete
     * isSendMessage reflects only what the first batch set.
     */
    public void findSentRecord(String uid, String sendId) {
        AppDatabase.getInstance().userDao().findByUid(uid,sendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MaybeObserver<RongUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RongUserInfo friend) {
                        isSendMessage = true;
                        showKeyboard(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // A send seen in the first batch but not yet stored gets stored now
                        // through selectLimt; otherwise the greeting panel may appear.
                        if (isSendMessage) {
                            showKeyboard(true);
                            String uid = MyApp.getInstance().getTalkId();
                            String sendId = mImUserInfo.getTalkId();
                            selectLimt(uid, sendId);
                        } else {
                            showKeyboard(false);
                        }
                    }
                });
    }

    /**
     * Set when a warning record exists for this pair, which keeps the IP warning banner hidden.
     */
    private boolean isSendWarning;
    /**
     * The banner shows until the user closes it; closing writes the warning record, so it will not
     * appear again for this pair.
     */
    private void initIpStatus(String uid, String sendId) {
        AppDatabase.getInstance().warningDao().findByUid(uid,sendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MaybeObserver<RongWarningInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RongWarningInfo friend) {
                        isSendWarning = true;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (!isSendWarning) {
                            mBinding.errorLayout.setVisibility(View.VISIBLE);
                            mBinding.closeImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mBinding.errorLayout.setVisibility(View.GONE);
                                    insertWarningInfo(MyApp.getInstance().getTalkId(), mImUserInfo.getTalkId());
                                }
                            });
                        }else{
                            mBinding.errorLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * Stores the first-send record for this pair at most once per screen. The early return once
     * isSendMessage is true avoids repeated writes, and on a write error the panel still hides but
     * the flag stays false.
     */
    public void selectLimt(String uid, String sendId) {

        if (isSendMessage) {
            showKeyboard(true);
            return;
        }
        AppDatabase.getInstance().userDao().insert(new RongUserInfo(uid, sendId,mImUserInfo.getName()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        isSendMessage = true;
                        showKeyboard(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showKeyboard(true);
                    }
                });


    }

    /**
     * Besides storing the warning record, success also marks the pair as having sent, which keeps
     * the greeting panel hidden.
     */
    private void insertWarningInfo(String uid, String sendId) {
        AppDatabase.getInstance().warningDao().insert(new RongWarningInfo(uid, sendId,mImUserInfo.getName()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        isSendMessage = true;
                        showKeyboard(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showKeyboard(true);
                    }
                });


    }

    /**
     * Stores the tips record with the given status; like the warning insert, success also sets
     * isSendMessage.
     */
    private void insertTipsInfo(String uid,String sendId,int status){
        AppDatabase.getInstance().tipsDao().insert(new RoomTipsInfo(uid,sendId,mImUserInfo.getName(),status))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                               @Override
                               public void run() throws Exception {
                                   isSendMessage = true;
                                   showKeyboard(true);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   showKeyboard(true);
                               }
                           });

    }

    /**
     * The record is changed in memory to report 1 before the update runs; both outcomes are only
     * logged.
     */
    private void updateTipsInfo(RoomTipsInfo tips){
        tips.report = 1;
        AppDatabase.getInstance().tipsDao().update(tips)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtils.e("------:::updateTipsInfo");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("------:::accept");
                    }
                });
    }

    //设置天数
    public void setChatFire(int day,int hotType){

        // Only hotType 1 and 2 draw the badge, with different colors. Any other positive type
        // leaves the views as they were, and a day or type of 0 or less hides both. For example,
        // 45 days with type 2 shows the second-tier image and the text "45".
        if (day>0 && hotType >0) {
            if (2 == hotType) {
                mBinding.chatDaysImage.setVisibility(View.VISIBLE);
                mBinding.chatDaysImage.setImageResource(getHotDrawable(day,hotType));
                mBinding.chatDaysView.setTextColor(ContextCompat.getColor(this, R.color.day_text_color));
                mBinding.chatDaysView.setVisibility(View.VISIBLE);
                mBinding.chatDaysView.setText(String.valueOf(day));
            }
            if (1 == hotType) {
                mBinding.chatDaysImage.setVisibility(View.VISIBLE);
                mBinding.chatDaysImage.setImageResource(getHotDrawable(day,hotType));
                mBinding.chatDaysView.setTextColor(ContextCompat.getColor(this, R.color.tip_text_color));
                mBinding.chatDaysView.setVisibility(View.VISIBLE);
                mBinding.chatDaysView.setText(String.valueOf(day));
            }
        }else{
            mBinding.chatDaysImage.setVisibility(View.GONE);
            mBinding.chatDaysView.setVisibility(View.GONE);
        }

    }

    /**
     * Tiers by day count are 1–29, 30–89, 90–209, 210–359 and 360 or more. Type 2 selects the
     * plain image and any other type the "_1" variant. For example, 200 days with type 1 gives the
     * third-tier "_1" image, and 0 or negative days return 0.
     */
    public int getHotDrawable(int dayNumber,int type){
        if (dayNumber >=1 && dayNumber <30){
            if (type == 2){
                return R.mipmap.chat_fire_1;
            }else{
                return R.mipmap.chat_fire_1_1;
            }

        }else if(dayNumber >=30 && dayNumber <90){
            if (type == 2) {
                return R.mipmap.chat_fire_2;
            }else{
                return R.mipmap.chat_fire_2_1;
            }
        }else if(dayNumber >=90 && dayNumber <210){
            if (type == 2) {
                return R.mipmap.chat_fire_3;
            }else{
                return R.mipmap.chat_fire_3_1;
            }
        } else if(dayNumber >=210 && dayNumber <360){
            if (type == 2) {
                return R.mipmap.chat_fire_4;
            }else{
                return R.mipmap.chat_fire_4_1;
            }
        }else if(dayNumber >=360){
            if (type == 2) {
                return R.mipmap.chat_fire_5;
            }else{
                return R.mipmap.chat_fire_5_1;
            }
        }
        return 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommandMessageEventBus(CommandMessageBean commandMessageBean){
            //同步当前聊天对象的等级和聊天天数
            if (commandMessageBean != null){
                // Updates level and day count only for this chat's peer, shows the achievement
                // dialog, and redraws the badge with hotType fixed at 2.
                if (!TextUtils.isEmpty(mImUserInfo.getTalkId()) && mImUserInfo.getTalkId().equals(commandMessageBean.talkId)){

                    mImUserInfo.setLevel(commandMessageBean.level);
                    mImUserInfo.setDayNumber(commandMessageBean.dayNumber);

                    AchieveDialog dialog = new AchieveDialog(this,mImUserInfo);
                    dialog.show();

                    setChatFire(commandMessageBean.dayNumber,2);
                }
            }

    }

    @Override
    public void addBlackListError() {

    }

    /**
     * Returns this activity so the presenter can use it as a context.
     */
    @Override
    public ChatActivity getActivity() {
        return this;
    }

}
