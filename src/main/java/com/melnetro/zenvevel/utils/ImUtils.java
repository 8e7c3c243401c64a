/*
 * Wraps the Rong instant-messaging SDK with the app's own user data and EventBus notifications.
 * connectIM logs in with the stored token and reports the outcome to a login view. The send
 * helpers build private-conversation messages and, unless the caller passes a callback, post a
 * NewMessageEvent when a send succeeds. User profiles travel between the app's IMUserInfo, Rong's
 * UserInfo and a local database, with the app-specific fields packed into the Rong user's extra
 * string as JSON. Other helpers post UI events, search conversations, and send diagnostic messages
 * that are removed from the server once delivered.
 */
package com.melnetro.zenvevel.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.utils.SpUtils;
import com.melnetro.zenvevel.adapter.HomeAdapter;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ClearUnreadMessageStatusEvent;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.data.RongUserInfoExtraInfo;
import com.melnetro.zenvevel.data.RongUserInfoWrapInfo;
import com.melnetro.zenvevel.data.SystemMessageInfo;
import com.melnetro.zenvevel.data.SystemNoticeInfo;
import com.melnetro.zenvevel.data.VisitorUserInfo;
import com.melnetro.zenvevel.eventbus.DeleteFriendEvent;
import com.melnetro.zenvevel.eventbus.IMConnectSuccessEvent;
import com.melnetro.zenvevel.eventbus.NewChatSystemMessageEvent;
import com.melnetro.zenvevel.eventbus.NewFriendRequestEvent;
import com.melnetro.zenvevel.eventbus.NewLikeEvent;
import com.melnetro.zenvevel.eventbus.NewMessageEvent;
import com.melnetro.zenvevel.eventbus.NewSystemMessageEvent;
import com.melnetro.zenvevel.eventbus.UpdateMessageEvent;
import com.melnetro.zenvevel.greendao.gen.manage.SayHiInfoManager;
import com.melnetro.zenvevel.im.ChatUtil;
import com.melnetro.zenvevel.im.ILoginView;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.retrofit.SummaryUtils;
import com.melnetro.zenvevel.rong.RongIMCustomMessage;
import com.melnetro.zenvevel.rong.UIConversation;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.chat.ChatActivity;

import io.rong.imkit.IMCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared static helpers; the only instance state is the lazily created singleton.
 */
public class ImUtils {
    /**
     * Created on the first getInstance call and never replaced.
     */
    private static ImUtils mInstance;
    public static final int STARTUP_CONNECT_TIMEOUT_SECONDS = 15;

    private ImUtils() {
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check under the class
     * lock keeps two racing first callers from each creating one.
     */
    public static ImUtils getInstance() {
        if (mInstance == null) {
            synchronized (ImUtils.class) {
                if (mInstance == null) {
                    mInstance = new ImUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null owner counts as dead and a finishing or destroyed Activity counts as dead; any other
     * non-null object, Activity or not, counts as alive.
     */
    public static boolean isLoginOwnerAlive(Object owner) {
        if (owner == null) return false;
        if (owner instanceof Activity) {
            Activity a = (Activity) owner;
            if (a.isFinishing() || a.isDestroyed()) {
                // 宿主已经关闭
                return false;
            }
        }

        return true;
    }


    /**
     * Does nothing when called outside the main process, when UserUtil.loadUser() fails, or when
     * no token is stored; in those cases no login callback ever fires.
     */
    public void connectIM(ILoginView mILoginView) {
        // Held weakly so a pending connection does not keep the login view in memory; each
        // callback checks whether the view is still there.
        final WeakReference<ILoginView> activityRef = new WeakReference<>(mILoginView);
        // Compares the app package name with the current process name, since only the process
        // named after the package is the main one.
        final boolean inMainProcess = (MyApp.getInstance().getApplicationInfo().packageName)
                .equals(SystemUtils.getCurProcessName(MyApp.getInstance().getApplicationContext()));
        if (inMainProcess) {
            if (!UserUtil.loadUser()) return;
        }else {
            return;
        }

        String token = MyApp.getInstance().getToken();
        LogUtils.d("connectIM token present:" + !TextUtils.isEmpty(token));
        if (!TextUtils.isEmpty(token)) {
            // The talk id is passed with the token, and the anonymous callback routes the result
            // to the login view.
            ImLoginConnection.connect(token, MyApp.getInstance().getTalkId(), new RongIMClient.ConnectCallback() {


                @Override
                public void onSuccess(String s) {
                    LogUtils.e("ImUtils","connect   onSuccess");
                    // If the view is gone, the success is logged and broadcast as
                    // IMConnectSuccessEvent so that other subscribers still learn the connection
                    // is up.
                    if (activityRef.get() == null) {
                        UserUtil.uploadLog(MyApp.getInstance().getTalkId(), "mILoginView 是空的 没有走回调");
                        EventBus.getDefault().post(new IMConnectSuccessEvent());
                        return;
                    }
                    activityRef.get().onLoginSDKSuccess();
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                    LogUtils.e("ImUtils", "Connect Err:" + connectionErrorCode.getValue() + " Msg:" + connectionErrorCode);
                    // With no view left, the failure code is only uploaded to the log and reaches
                    // no listener.
                    if (activityRef.get() == null) {
                        UserUtil.uploadLog(MyApp.getInstance().getTalkId(), "连接失败 ：" + connectionErrorCode.getValue());
                        return;
                    }
                    // The view receives an empty first argument, the SDK error code and a fixed
                    // message.
                    activityRef.get().onLoginSDKFailed("", connectionErrorCode.getValue(), "连接失败");
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                }
            });
        }
    }

    /**
     * Logs the current user out of the Rong client; this uses RongIMClient.logout as it stands,
     * with no app state cleared here.
     */
    public static void logoutIM() {
        RongIMClient.getInstance().logout();
    }

    /**
     * Always opens the chat screen as a PRIVATE conversation.
     */
    public static void startPrivateChat(Context activity, UIConversation rongUserInfoWrapInfo) {
        ChatActivity.navToChat(activity, rongUserInfoWrapInfo, Conversation.ConversationType.PRIVATE);
    }

    /**
     * The target id argument is not read; the id comes from the wrapper itself. Uri.parse throws
     * NullPointerException on null, so portraitUri must be non-null.
     */
    public static void updateUserInfoCache(String targetTalkID, RongUserInfoWrapInfo rongUserInfoWrapInfo) {
        UserInfo userinfo = new UserInfo(rongUserInfoWrapInfo.id, rongUserInfoWrapInfo.name, Uri.parse(rongUserInfoWrapInfo.portraitUri));
        userinfo.setExtra(rongUserInfoWrapInfo.extra);
        // Updates the SDK's in-memory user cache so Rong UI pieces show the new name, avatar and
        // extra.
        RongUserInfoManager.getInstance().refreshUserInfoCache(userinfo);
        // Then broadcasts the same data, converted by the wrapper, to EventBus subscribers.
        refreshUserInfoCache(rongUserInfoWrapInfo.toUserInfo());
    }

    /**
     * Returns whatever the SDK user cache holds for that id, or null if it has nothing.
     */
    public static UserInfo getUserInfoFromCache(String targetTalkID) {
        return RongUserInfoManager.getInstance().getUserInfo(targetTalkID);
    }

    /**
     * Only posts the user object on EventBus; the SDK cache itself is not touched here.
     */
    public static void refreshUserInfoCache(UserInfo userinfo) {
        EventBus.getDefault().post(userinfo);
    }

    /**
     * The app-only fields are serialized by fillExtraInfo into the wrapper's extra string.
     */
    public static RongUserInfoWrapInfo imuserInfo2RongUserInfo(IMUserInfo userInfoStr) {
        return new RongUserInfoWrapInfo(userInfoStr.getTalkId(), userInfoStr.getName(), userInfoStr.getHeadPortrait(), fillExtraInfo(userInfoStr));
    }

    /**
     * Returns null when the Rong user has no extra JSON, so callers must handle null even for a
     * known user.
     */
    public static IMUserInfo imLibUserInfo2IMUserInfo(UserInfo imLibUserInfo) {
        IMUserInfo userInfo = new IMUserInfo();
        userInfo.setName(imLibUserInfo.getName());
        userInfo.setTalkId(imLibUserInfo.getUserId());
        // A null portrait URI becomes an empty string rather than null.
        userInfo.setHeadPortrait(imLibUserInfo.getPortraitUri() == null ? "" : imLibUserInfo.getPortraitUri().toString());
        RongUserInfoExtraInfo rongUserInfoExtraInfo = getExtraInfo(imLibUserInfo);
        if (rongUserInfoExtraInfo == null) {
            return null;
        }
        userInfo.setHeadPortrait(imLibUserInfo.getPortraitUri() == null ? "" : imLibUserInfo.getPortraitUri().toString());
        // Only remark, country, sex, vip, language and isFriend are restored from the extra;
        // userType, level, hotType and dayNumber, which fillExtraInfo writes, are not copied back.
        userInfo.setRemark(rongUserInfoExtraInfo.remark);
        userInfo.setCountry(rongUserInfoExtraInfo.country);
        userInfo.setSex(rongUserInfoExtraInfo.sex);
        userInfo.setVip(rongUserInfoExtraInfo.vip);
        userInfo.setLanguage(rongUserInfoExtraInfo.language);
        userInfo.setIsFriend(rongUserInfoExtraInfo.isFriend);
        return userInfo;
    }

    /**
     * 发送仅仅插入数据库显示消息，不发送消息
     *
     */
    public static void InsertLockMoreFunctionMsg(String talkId) {
        // The tip message is stored locally as an already-SENT outgoing message in the PRIVATE
        // chat with talkId, so it appears in the chat without anything being delivered.
        RongIMCustomMessage tips = RongIMCustomMessage.obtainLockMoreFunctionTipsMessage();
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, talkId, Message.SentStatus.SENT, tips, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                // The event is marked new and not translating so the chat screen adds it as a
                // fresh entry; insert errors are ignored.
                UpdateMessageEvent event = new UpdateMessageEvent(message);
                event.setTranslating(false);
                event.setNew(true);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Null or empty extra gives null; otherwise the JSON written by fillExtraInfo is parsed with
     * the app's shared Gson.
     */
    public static RongUserInfoExtraInfo getExtraInfo(UserInfo userInfo) {
        if (TextUtils.isEmpty(userInfo.getExtra())) return null;
        return MyApp.getInstance().getGson().fromJson(userInfo.getExtra(), RongUserInfoExtraInfo.class);
    }


    /**
     * Counterpart of getExtraInfo: copies the app-only profile fields into a RongUserInfoExtraInfo
     * and returns it as JSON for the Rong user's extra.
     */
    public static String fillExtraInfo(IMUserInfo userInfo) {
        RongUserInfoExtraInfo extraInfo = new RongUserInfoExtraInfo();
        extraInfo.remark = userInfo.getRemark();
        extraInfo.country = userInfo.getCountry();
        extraInfo.sex = userInfo.getSex();
        extraInfo.vip = userInfo.getVip();
        extraInfo.userType = userInfo.getUserType();
        extraInfo.language = userInfo.getLanguage();
        extraInfo.isFriend = userInfo.getIsFriend();
        extraInfo.level = userInfo.getLevel();
        extraInfo.hotType = userInfo.getHotType();
        extraInfo.dayNumber = userInfo.getDayNumber();
        return MyApp.getInstance().getGson().toJson(extraInfo);
    }

    /**
     * Each of these send*Event helpers only posts an event; the work is done by whichever
     * subscribers are registered.
     */
    public static void sendNewFriendEvent(VisitorUserInfo visitorUserInfo) {
        EventBus.getDefault().post(new NewFriendRequestEvent(visitorUserInfo));
    }

    public static void sendNewLikeEvent() {
        EventBus.getDefault().post(new NewLikeEvent());
    }

    public static void sendDeleteFriendEvent(String talkID) {
        // The event carries the current user's talk id first and the removed friend's id second.
        EventBus.getDefault().post(new DeleteFriendEvent(MyApp.getInstance().getTalkId(), talkID));
    }

    public static void sendDeleteFriendEventFromBlackList(String talkID) {
        // Same event as above, with the extra true flag marking that the removal came from the
        // blacklist.
        EventBus.getDefault().post(new DeleteFriendEvent(MyApp.getInstance().getTalkId(), talkID, true));
    }

    public static void sendNewSystemMessageEvent() {
        EventBus.getDefault().post(new NewSystemMessageEvent());
    }

    /**
     * Maps a server notice onto a SystemMessageInfo and posts it as a chat system message.
     */
    public static void sendNewChatSystemMessageEvent(SystemNoticeInfo systemNoticeInfo) {
        SystemMessageInfo info = new SystemMessageInfo();
        info.type = systemNoticeInfo.type;
        info.id = systemNoticeInfo.type;
        info.info = systemNoticeInfo.content;
        info.infoType = systemNoticeInfo.infoType;
        info.title = systemNoticeInfo.title;
        info.id = systemNoticeInfo.id;
        // A notice delivered this way always starts out unread.
        info.noticeRead = false;
        EventBus.getDefault().post(new NewChatSystemMessageEvent(info));
    }

    /**
     * Clears the unread count of the PRIVATE conversation with targetID.
     */
    public static void clearUnreadMessageStatus(final String targetID) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetID, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // The clear event is posted only when the SDK reports true; a false result or an
                // error posts nothing.
                if (aBoolean) {
                    EventBus.getDefault().post(new ClearUnreadMessageStatusEvent(targetID));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 判断两个字符串是否存在包含关系
     *
     * @return 原始字符串两个字符串是否存在包含关系
     */
    private static boolean checkContainsKeyWord(String keyWord, String compare) {
        // An empty or null string on either side is treated as no match.
        if (TextUtils.isEmpty(keyWord) || TextUtils.isEmpty(compare)) return false;
        // Both sides are upper-cased, so the check ignores case: keyword "ann" against "Joanna"
        // becomes "ANN" in "JOANNA" and returns true.
        return compare.toUpperCase().contains(keyWord.toUpperCase());
    }

    /**
     * A conversation matches if its talk id contains the keyword (case-sensitive), or if its name
     * or remark contains it ignoring case. Only when none of these match are the last 50 messages
     * of that chat searched. Text-message hits from that search are added inside the history
     * callback, and the list is returned once every history search has answered. Those answers
     * arrive on the main thread, so this must be called off it.
     */
    public static List<com.melnetro.zenvevel.data.UserInfo> searchByIM(final String ketword, List<com.melnetro.zenvevel.data.UserInfo> rongConversations) {
        // Synchronized because history callbacks can add entries on another thread while the loop
        // is still adding direct matches.
        final List<com.melnetro.zenvevel.data.UserInfo> matchConversations = Collections.synchronizedList(new ArrayList<>());
        // Starts at zero permits; each history callback releases one, success or error.
        final Semaphore answered = new Semaphore(0);
        // Counts how many history requests were issued, and so how many permits must arrive before
        // returning.
        int asked = 0;
        if (rongConversations != null) {
            for (final com.melnetro.zenvevel.data.UserInfo conversation : rongConversations) {
                // getTalkId() must not return null, and ketword must not be null, because
                // String.contains is called on them directly.
                if (conversation.getTalkId().contains(ketword)) {
                    matchConversations.add(conversation);
                    continue;
                }
                // Name and remark go through checkContainsKeyWord, so empty values never match
                // there.
                if (checkContainsKeyWord(ketword, conversation.getName())) {
                    matchConversations.add(conversation);
                    continue;
                }
                if (checkContainsKeyWord(ketword, conversation.getRemark())) {
                    matchConversations.add(conversation);
                    continue;
                }
                // Counted before the request is issued, so no answer can arrive before it is part
                // of the total.
                asked++;
                RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, conversation.getTalkId(), -1, 50, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        for (Message message : messages) {
                            // Only TextMessage content is checked, case-sensitively; the first hit
                            // adds the conversation once and stops scanning that chat.
                            if (message.getContent() instanceof TextMessage && ((TextMessage) message.getContent()).getContent().contains(ketword)) {
                                matchConversations.add(conversation);
                                break;
                            }
                        }
                        // Released after any add, so the conversation is already in the list when
                        // the waiting thread wakes.
                        answered.release();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // A failed history request still releases a permit, so the wait cannot
                        // hang on errors; that chat just counts as no match.
                        answered.release();
                    }
                });
            }
        }
        // Blocks until every issued request has answered; with zero requests it returns at once.
        // Result order follows completion, not the input list.
        answered.acquireUninterruptibly(asked);
        return matchConversations;
    }

    /**
     * Maps SDK-backed conversations to the app's UserInfo; a null or empty input gives a new empty
     * list.
     */
    public static List<com.melnetro.zenvevel.data.UserInfo> uiConversation2Userinfo(List<UIConversation> rongConversations) {
        List<com.melnetro.zenvevel.data.UserInfo> userInfos = new ArrayList<>();
        if (rongConversations == null || rongConversations.isEmpty()) {
            return userInfos;
        }
        Gson mGson = MyApp.getInstance().getGson();
        for (UIConversation uiConversation : rongConversations) {
            com.melnetro.zenvevel.data.UserInfo userInfo = new com.melnetro.zenvevel.data.UserInfo();
            userInfo.setTalkId(uiConversation.getConversationTargetId());
            // A null icon URI becomes an empty string.
            userInfo.setHeadPortrait(uiConversation.getIconUrl() == null ? "" : uiConversation.getIconUrl().toString());
            userInfo.setName(uiConversation.getUIConversationTitle());
            // A null extra string makes Gson return null, so such conversations keep only id,
            // avatar and title.
            RongUserInfoExtraInfo extraInfo = mGson.fromJson(uiConversation.getExtra(), RongUserInfoExtraInfo.class);
            if (extraInfo != null) {
                userInfo.setSex(extraInfo.sex);
                userInfo.setCountry(extraInfo.country);
                userInfo.setIsFriend(extraInfo.isFriend);
                userInfo.setVip(extraInfo.vip);
                userInfo.setRemark(extraInfo.remark);
            }
            userInfos.add(userInfo);
        }
        return userInfos;
    }

    /**
     * Goes through sendMessage with a null callback, so a successful send posts a NewMessageEvent.
     */
    public static void sendGiftMessage(String giftCode, float usPrice, int diaNum, int displayStatus, String orderNo, String targetTalkID) {
        sendMessage(targetTalkID, RongIMCustomMessage.obtainGiftMessage(1, giftCode, usPrice, diaNum, displayStatus, orderNo), null);
    }


    /**
     * When callback is non-null it alone receives the results and no NewMessageEvent is posted by
     * this method.
     */
    public static void sendNewFriendMessage(String sayHi, String talkId, String recipientPushLanguage, final IRongCallback.ISendMessageCallback callback) {
        Message message = new Message();
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        message.setTargetId(talkId);
        message.setContent(RongIMCustomMessage.obtainNewFriendMessage(sayHi));
        // The push text is summarized in the recipient's push language, so the notification
        // matches the receiver rather than the sender.
        String pushContent = SummaryUtils.getContentSummary(message.getContent(), recipientPushLanguage, false);
        if (callback != null) {
            RongIMClient.getInstance().sendMessage(message, pushContent, null, callback);
        } else {
            RongIMClient.getInstance().sendMessage(message, pushContent, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
                    EventBus.getDefault().post(new NewMessageEvent(message, 0));
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }


    /**
     * Sends a DELETE_FRIEND command with empty data and no push text; all results are ignored and
     * no event is posted.
     */
    public static void sendDeleteFriendMessage(String talkID) {
        Message message = new Message();
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        message.setTargetId(talkID);
        message.setContent(CommandMessage.obtain("DELETE_FRIEND", ""));
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Always uses its own callback, posting NewMessageEvent on success and ignoring errors.
     */
    public static void sendMatchSuccessMessage(String loveMatchTalkId, String nickName, String matchNickname, String recipientPushLanguage) {
        Message message = new Message();
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        message.setTargetId(loveMatchTalkId);
        message.setContent(RongIMCustomMessage.obtainMatchSuccessMessage(nickName, matchNickname));
        String pushContent = SummaryUtils.getContentSummary(message.getContent(), recipientPushLanguage, false);
        RongIMClient.getInstance().sendMessage(message, pushContent, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                EventBus.getDefault().post(new NewMessageEvent(message, 0));
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Push text here is summarized without a recipient language, unlike sendNewFriendMessage and
     * sendMatchSuccessMessage.
     */
    public static void sendMessage(String targetID, RongIMCustomMessage content, final IRongCallback.ISendMessageCallback callback) {
        Message message = new Message();
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        message.setTargetId(targetID);
        message.setContent(content);
        // A caller's callback replaces the default one, so callers that pass one must post any UI
        // event themselves.
        if (callback != null) {
            RongIMClient.getInstance().sendMessage(message, SummaryUtils.getContentSummary(content, false), null, callback);
        } else {
            RongIMClient.getInstance().sendMessage(message, SummaryUtils.getContentSummary(content, false), null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
                    EventBus.getDefault().post(new NewMessageEvent(message, 0));
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    /**
     * Looks up the PRIVATE conversation with officeId and stores a say-hi record only when that
     * lookup fails; a successful lookup does nothing.
     */
    public static void checkUserInConversationList(final String otherTalkID, final String officeId) {
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, officeId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                SayHiInfoManager.insertSayHiInfo(otherTalkID, officeId);
            }
        });
    }

    /**
     * The remark is set on the passed object even when the user is not cached, so the caller's
     * copy always changes.
     */
    public static void updateRemark(IMUserInfo mIMUserInfo, String newRemark) {
        mIMUserInfo.setRemark(newRemark);
        // The extra is rebuilt from every field of the updated user, so the JSON written below
        // contains the new remark.
        String extra = ImUtils.fillExtraInfo(mIMUserInfo);
        UserInfo otherUser = ImUtils.getUserInfoFromCache(mIMUserInfo.getTalkId());
        // Both the broadcast and the database update happen only when the SDK cache already holds
        // this user; otherwise only the passed object changes.
        if (otherUser != null) {
            otherUser.setExtra(extra);
            ImUtils.refreshUserInfoCache(otherUser);
            // Stored under the pair of current user id and target id.
            com.melnetro.zenvevel.greendao.gen.manage.RongUserInfoManager.updateUserInfo(MyApp.getInstance().getTalkId(), mIMUserInfo.getTalkId(), imuserInfo2RongUserInfo(mIMUserInfo));
        }
    }

    /**
     * 聊天消息异常日志发送
     */
    public static void sendMessageLog(String inputText) {
        TextMessage message = new TextMessage(inputText);
        // Translation extra is added only for non-empty text.
        if (!TextUtils.isEmpty(inputText)) {
            message.setExtra(ChatUtil.createTranslationExtra(inputText));
        }
        // Addressed to the PRIVATE conversation with the configured official account id.
        Message imMessage = Message.obtain(ApolloConfig.officialNumber,
                Conversation.ConversationType.PRIVATE, message);
        RongIMClient.getInstance().sendMessage(imMessage, null, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        // After delivery the message is deleted from the server and the local
                        // conversation is removed, so the report leaves nothing behind in the
                        // conversation list.
                        RongCoreClient.getInstance().deleteRemoteMessages(Conversation.ConversationType.PRIVATE,
                                ApolloConfig.officialNumber, new Message[]{message}, null);
                        IMCenter.getInstance().removeConversation(Conversation.ConversationType.PRIVATE,
                                ApolloConfig.officialNumber, null);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    /**
     * Sends the text as the data of a PLAY_MESAGE_LOG command to a fixed account with no push
     * text; results are ignored.
     */
    public static void sendCommond(String inputText) {
        CommandMessage commandMessage = CommandMessage.obtain("PLAY_MESAGE_LOG", inputText);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "24000478", commandMessage, null, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
    }

    /**
     * Sending is switched off while the remote config flag equals 0; any other value forwards to
     * sendCommond.
     */
    public static void sendErrorLog(String inputText) {
        if (ApolloConfig.ANDROID_UPLOAD_AVATAR_LOG == 0) {
            return;
        }
        sendCommond(inputText);
    }

    /**
     * 消息异常日志发送
     */
    public static void sendTextErrorLog(String inputText) {
        // The text is always written to the local log, whether or not it is uploaded.
        LogUtils.e("------------->>>" + inputText);
        // Upload happens only when the uploadLog preference is true; it defaults to false when
        // unset.
        if (!SpUtils.getBoolean(MyApp.getInstance(), "uploadLog", false)) {
            return;
        }
        TextMessage message = new TextMessage(inputText);
        if (!TextUtils.isEmpty(inputText)) {
            message.setExtra(ChatUtil.createTranslationExtra(inputText));
        }
        // Sent to a fixed account as a PRIVATE text message.
        Message imMessage = Message.obtain("29746210",
                Conversation.ConversationType.PRIVATE, message);
        RongIMClient.getInstance().sendMessage(imMessage, null, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        // Only the server copy is deleted on success; unlike sendMessageLog, the
                        // local conversation is kept.
                        RongCoreClient.getInstance().deleteRemoteMessages(Conversation.ConversationType.PRIVATE,
                                "29746210", new Message[]{message}, null);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
    }



    @Deprecated
    public static void sendHiMessage(String talkId, HomeAdapter homeAdapter) {
    }

    /**
     * Fetches the target's profile using the current user's talk id, country, language and user
     * type, then saves it locally and refreshes the caches.
     */
    public static void updateUserInfo(String targetId) {

        String mytalkId = MyApp.getInstance().getTalkId();

        RetrofitManager.getService().
                getUserDetailInfoIM(mytalkId, targetId, MyApp.getInstance().getUserInfo().getCountry(), MyApp.getInstance().getUserInfo().getLanguage(), MyApp.getInstance().getUserInfo().getUserType()).
                compose(RxCommon.rxCommon()).subscribe(new RespObserver<JSONObject>() {

            @Override
            public void onSucceed(JSONObject imUserInfoWrapResultInfo) {
                super.onSucceed(imUserInfoWrapResultInfo);

                // The profile arrives as an encrypted string under "userIm"; a missing or empty
                // value ends the update with nothing changed.
                String userStr = imUserInfoWrapResultInfo.getString("userIm");
                if (!TextUtils.isEmpty(userStr)) {
                    // Decrypted with RSAUtils.decryptAES before Gson parses it as IMUserInfo.
                    userStr = RSAUtils.decryptAES(userStr);

                    IMUserInfo imUserInfo = MyApp.getInstance().getGson().fromJson(userStr, IMUserInfo.class);
                    // A null parse result is skipped, leaving stored and cached data unchanged.
                    if (imUserInfo != null) {
                        ImUtils.updateUserInfo(imUserInfo);
                    }


                }
            }

            @Override
            public void onFailedWithData(int code, String msg, JSONObject data) {
                // Failures are only handed to the base observer; no cache or database is changed.
                super.onFailedWithData(code, msg, data);

                super.onFailed(code, msg);

            }


        });

    }

    /**
     * Performs the shared save for a freshly fetched profile.
     */
    private static void updateUserInfo(IMUserInfo imUserInfo) {
        String mytalkId = MyApp.getInstance().getTalkId();
        String talkId = imUserInfo.getTalkId();
        RongUserInfoWrapInfo userInfo = imuserInfo2RongUserInfo(imUserInfo);
        // The database row, keyed by the current user and the target, is written first, so the
        // stored copy is already current when cache listeners react.
        com.melnetro.zenvevel.greendao.gen.manage.RongUserInfoManager.addOrUpdateUserInfo(mytalkId, talkId, userInfo);
        // Then updates the SDK cache and posts the EventBus notification through
        // updateUserInfoCache.
        updateUserInfoCache(talkId, userInfo);
    }
}
