/*
 * Sends a one-time greeting to another chat user over the IM SDK, counting it against a daily free
 * quota stored through Config. Past that quota, it buys the send through the trade gateway. A
 * sayHi call checks the quota in sayHiWithCheckNum and may pay in buySayHi. It then picks a stock
 * phrase or translates the caller's text before sendHiMessage and sendHiMessagfe deliver it. The
 * isSending flag and the stored listener are instance state for one send at a time, and only the
 * succeed and failed helpers clear the flag. Each successful send is recorded per sender and
 * target pair in SayHiInfoManager, which shouldFilterConversation reads and updateCanSendMessage
 * clears.
 */
package com.melnetro.zenvevel.utils;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfo;
import com.melnetro.zenvevel.data.SayHiHistoryInfo;
import com.melnetro.zenvevel.data.TradeGatewayInfo;
import com.melnetro.zenvevel.data.TradeGatewayWrapInfo;
import com.melnetro.zenvevel.greendao.gen.data.SayHiInfo;
import com.melnetro.zenvevel.greendao.gen.manage.SayHiInfoManager;
import com.melnetro.zenvevel.im.ChatUtil;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rong.RongIMCustomMessage;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.translate.TranslateModel;
import com.melnetro.zenvevel.utils.internal.InternalChatTranslator;

import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.params.ConversationBatchDeletionParams;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SayHiTool {

    public static final int STATUS_SAY_HI = 1;
    public static final int STATUS_SEND_MESSAGE = 2;
    /**
     * Stock greeting phrases, one list per language. sendHiDefault reads two of these lists at the
     * same random index to build the sender's side and the target's side of one message.
     */
    private List<String> enList = Arrays.asList("Hi, may I know you?"
            , "Hi, may I meet you?", "Hello!"
            , "I wanted to meet you", "Encounter is fate"
            , "did you just go online", "Hi, let's have a chat"
            , "Hello, are you free to chat?", "Can we chat?"
            , "let's get acquainted");

    private List<String> arList = Arrays.asList("مرحبا ممكن اقابلك"
            , "مرحبا ممكن اقابلك", "أهلا!"
            , "كنت أريد أن ألتقي بك", "اللقاء هو القدر"
            , "هل دخلت على الإنترنت", "مرحبًا ، لنتحدث"
            , "مرحبا ، هل أنت حر في الدردشة؟", "هل نستطيع التحدث؟"
            , "دعونا تعرف", "انقر لإدخال كلمات البحث");

    private List<String> esList = Arrays.asList("Hola: ¿Puedo conocerte?"
            , "Hola, ¿puedo conocerte?", "¡Hola!"
            , "Quería conocerte", "El encuentro es el destino"
            , "¿Acabas de conectarte?", "Hola,¿tengamos una charla?"
            , "Hola, ¿estás libre para chatear?", "¿Podemos hablar?"
            , "Vamos a familiaricémonos");

    private List<String> frList = Arrays.asList("Salut, Puis-je vous connaître?"
            , "Bonjour, puis-je vous rencontrer ?", "Bonjour!"
            , "Je voulais vous rencontrer", "a rencontre est le destin"
            , "venez-vous d'aller en ligne", "Salut, discutons"
            , "Bonjour, êtes-vous libre de discuter?", "Peut-on discuter?"
            , "familiarisons-nous");

    private List<String> inList = Arrays.asList("Hai, bisakah aku berkenalan denganmu?"
            , "Hai, bolehkah aku bertemu denganmu?", "Halo!"
            , "aku ingin bertemu denganmu", "Pertemuan adalah takdir"
            , "apakah kamu baru saja online?", "Hai, mari ngobrol"
            , "Halo, apakah Anda bebas untuk mengobrol?", "Bisakah kita mengobrol?"
            , "Mari Berkenalan");

    private List<String> jaList = Arrays.asList("Hi, 知り合ってもいい？"
            , "こんにちは、お会いできますか？", "こんにちは！"
            , "君を知りたいです", "出会いは縁"
            , "君はただオンラインになりましたか", "こんにちは、一緒に話をしましょう"
            , "こんにちは、話はお暇ですか", "打ち合わせをしてもいいですか?"
            , "お知り合いになりましょう");

    private List<String> koList = Arrays.asList("Hi,  안녕하세요? "
            , "안녕하세요, 친구를 만들 수 있을까요?", "안녕하세요!"
            , "친구가 되고 싶습니다.", "만남은 운명"
            , "방금 등록하셨나요?", "안녕, 같이 채팅하자"
            , "안녕하세요, 채팅 가능합니까?", "같이 채팅할 수 있을까요?"
            , "친해지자");

    private List<String> ptList = Arrays.asList("", "Oi, posso te conhecer?"
            , "Hola, ¿puedo conocerte?", "¡Hola!"
            , "Quería conocerte", "El encuentro es el destino"
            , "¿Acabas de conectarte?", "hola tengamos una charla"
            , "Hola, ¿estás libre para chatear?", "¿Podemos hablar?");

    private List<String> ruList = Arrays.asList("Hi,  могу я с вами познакомиться?"
            , "Привет, могу я встретиться с вами?", "Привет!"
            , "Я хотел встретиться с вами", "Встреча - это судьба"
            , "ты только что вышел в интернет", "Привет, давай поболтаем вместе"
            , "Привет, ты свободен в чате?", "Мы можем поговорить?"
            , "давай познакомимся");

    private List<String> ukList = Arrays.asList("Привіт, чи можу я знати вас?"
            , "Привіт, можна зустрітися?", "Привіт!"
            , "Я хотів зустрітися з тобою", "Зустріч - це доля"
            , "ти щойно зайшов в Інтернет?", "Привіт, давайте поговоримо"
            , "Привіт, ви вільні спілкуватися?", "Можемо поспілкуватися?"
            , "давайте знайомитися");

    private List<String> viList = Arrays.asList("Hi,  Tôi có thể làm quen bạn không?"
            , "Xin chào, tôi có thể gặp bạn được không?", "Xin chào!"
            , "tôi muốn gặp bạn", "Gặp gỡ là định mệnh"
            , "bạn vừa lên mạng", "Xin chào, chúng ta hãy trò chuyện"
            , "Xin chào, bạn có rảnh để trò chuyện không?", "Chúng ta có thể trò chuyện không?"
            , "chúng ta hãy làm quen");

    private List<String> cnList = Arrays.asList("Hi, 我可以认识你吗？"
            , "嗨,我可以认识你吗?", "嗨,你好!"
            , "我想认识你", "相遇即是缘分"
            , "你也刚上线吗", "嗨,一起畅聊会呗"
            , "你好,有空聊聊吗?", "可以聊会吗?"
            , "认识一下吧");

    private List<String> twList = Arrays.asList("Hi, 我可以認識你嗎？"
            , "嗨,我可以認識你嗎?", "嗨,你好!"
            , "我想認識你", "相遇即是緣分"
            , "你也剛上線嗎", "嗨,一起暢聊會唄"
            , "你好,有空聊聊嗎?", "可以聊會嗎?"
            , "認識一下吧");

    /**
     * 超过免费次数
     */
    public static final int FREE_OUT_TODAY = 9;

    /**
     * Price source for paid greetings. unitPrice is compared with the wallet balance and later
     * subtracted from it, so this must be set before any over-quota send while mineWalletInfo is
     * non-null.
     */
    private PayDrillProductInfo sayHiInfo;

    /**
     * Local wallet snapshot. When it is null, sends past the free quota go out with no balance
     * check or purchase. totalPrice is reduced here after each successful purchase.
     */
    private MineWalletInfo mineWalletInfo;

    /**
     * Listener for the send in progress. Each accepted sayHi call replaces it, and it is reached
     * only through onSayHiListenerSucceed and onSayHiListenerFailed.
     */
    private OnSayHiListener mOnSayHiListener;

    /**
     * Set when a send is accepted and cleared only in the two listener helpers. Any sayHi call
     * made while it is set returns at once with no callback.
     */
    private boolean isSending;

    /**
     * Lifecycle that the trade gateway request in buySayHi is bound to through RxCommon.
     */
    private LifecycleOwner mLifecycleOwner;

    public SayHiTool(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    /**
     * 钱包信息
     *
     * @param mineWalletInfo
     */
    public void setMineWalletInfo(MineWalletInfo mineWalletInfo) {
        this.mineWalletInfo = mineWalletInfo;
    }

    /**
     * say hi 详情
     *
     * @param sayHiInfo
     */
    public void setSayHiInfo(PayDrillProductInfo sayHiInfo) {
        this.sayHiInfo = sayHiInfo;
    }


    /**
     * 余额不足
     */
    public static final int ERROR_NO_PINK_DIAMOND = 0x05;
    /**
     * 后台时间错乱
     */
    public static final int ERROR_TIME = 0x06;
    /**
     * 消息发送失败
     */
    public static final int ERROR_SEND = 0x07;
    /**
     * 翻译失败
     */
    public static final int ERROR_TRANS_FAILED = 0x08;


    /**
     * Receives the outcome of one send. onSayHiFailed gets FREE_OUT_TODAY, ERROR_NO_PINK_DIAMOND,
     * ERROR_TRANS_FAILED or ERROR_SEND.
     */
    public interface OnSayHiListener {
        void onSayHiSucceed();

        void onSayHiFailed(int code);
    }

    public interface OnCheckStatusListener {
        void onCheckStatus(int status);
    }

    /**
     * say hi
     */
    public void sayHi(int userType
            , String talkId
            , String userName
            , String avatar
            , int gender
            , String language
            , String message
            , boolean checkBalance
            , OnSayHiListener onSayHiListener) {

        // All quota, payment and sending logic lives in sayHiWithCheckNum. A call made during
        // another send is dropped without any callback.
        sayHiWithCheckNum(userType, talkId, userName, avatar, gender
                , language, message, checkBalance, onSayHiListener);
    }

    /**
     * 需要过滤时删除该会话
     */
    public void removeSayHi(final String talkId) {
        // The private conversation is looked up first, and it is deleted in onSuccess only when
        // shouldFilterConversation agrees. Lookup errors are ignored, so nothing is deleted in
        // that case.
        RongCoreClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE
                , talkId, new IRongCoreCallback.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (shouldFilterConversation(talkId)) {
                    List<ConversationIdentifier> list = new ArrayList<>();
                    list.add(ConversationIdentifier.obtain(Conversation.ConversationType.PRIVATE
                            , talkId, ""));
                    // These are the same deletion parameters that sendHiMessagfe uses after a
                    // successful greeting.
                    ConversationBatchDeletionParams params = new ConversationBatchDeletionParams(list
                            , true, false);
                    ChannelClient.getInstance().batchDeleteConversations(params, null);
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
            }
        });
    }

    /**
     * Returns true for the user's own talk id and for any target that already has a greeting
     * record from this user. A null or empty record list gives false.
     */
    public boolean shouldFilterConversation(String targetId) {
        if (TextUtils.equals(targetId, MyApp.getInstance().getTalkId())) {
            return true;
        }
        List<SayHiInfo> sayHiList = SayHiInfoManager.getSayHiInfo(MyApp.getInstance().getTalkId()
                , targetId);
        return sayHiList != null && !sayHiList.isEmpty();
    }

    /**
     * Decides whether this greeting goes out free, is paid for, or is refused, then hands off to
     * realSayHi or buySayHi.
     */
    private void sayHiWithCheckNum(final int userType, final String talkId
            , final String userName, final String avatar
            , final int gender, final String language
            , final String message, final boolean checkBalance
            , OnSayHiListener onSayHiListener) {
        // A second call while a send is still in flight is ignored.
        if (isSending) {
            return;
        }
        isSending = true;
        mOnSayHiListener = onSayHiListener;
        // Uses the local clock corrected by the SDK's delta time, so the daily rollover follows
        // that corrected time rather than the raw device clock.
        long currentMills = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
        // Loads or rolls over the stored record and persists it before any counting is done.
        final SayHiHistoryInfo info = updateSayHiHistoryInfo(currentMills);

        // userType 2 skips both the quota and payment. The record is still saved if the send
        // succeeds.
        if (userType == 2) {
            realSayHi(talkId, language, message, info);
            return;
        }
        //当天还有免费名额
        if (info.getFreeUsedCount() < ApolloManager.getSayHiDefaultNum()) {
            // The increment is written to Config only in sendHiMessagfe's onSuccess. For example,
            // with a default quota of 3 and 2 used, this sets 3 and sends. The next call fails the
            // 3 < 3 test and takes the paid branch.
            info.setFreeUsedCount(info.getFreeUsedCount() + 1);
            realSayHi(talkId, language, message, info);
        } else {
            if (mineWalletInfo == null) {
                realSayHi(talkId, language, message, info);
                return;
            }
            // The first over-quota attempt of the day reports FREE_OUT_TODAY and stamps today's
            // date. Later attempts on the same day go on to the balance check and purchase.
            if (checkShowTipsDialogToday(info)) {
                // The balance is compared with one unit. For example, totalPrice 5 and unitPrice
                // 10 give ERROR_NO_PINK_DIAMOND, and no request is made.
                if (mineWalletInfo.totalPrice < sayHiInfo.unitPrice) {
                    onSayHiListenerFailed(ERROR_NO_PINK_DIAMOND);
                } else {
                    buySayHi(talkId, userName, avatar, gender, language, message, info);
                }
            } else {
                onSayHiListenerFailed(FREE_OUT_TODAY);
                // Stamping and saving today's date is what lets the next over-quota call today
                // reach the paid branch.
                info.setShowTipsDialogDate(DateUtil.getYYMMDD(TimeUtil.getCurrentTime()));
                Config.setSayHiHistoryInfo(info);
            }
        }
    }

    /**
     * Buys one greeting through the trade gateway and sends it only after the request succeeds.
     * The gateway info is turned into JSON, RSA-encoded, wrapped, and serialized again into the
     * request body.
     */
    private void buySayHi(String talkId, String userName, String icon, int gender, String language, String message, SayHiHistoryInfo info) {
        TradeGatewayInfo gatewayInfo = new TradeGatewayInfo(9
                , MyApp.getInstance().getTalkId()
                , 19, "CHAT_DIA"
                , talkId, null, null);
        Gson gson = MyApp.getInstance().getGson();
        try {
            RetrofitManager.getService().tradeGateway(
                    RequestBodyUtils.string2RequestBody(gson
                            .toJson(new TradeGatewayWrapInfo(RSAUtils.encode(gson.toJson(gatewayInfo))))))
                    .compose(RxCommon.rxCommonWithLifeCycle(mLifecycleOwner))
                    .subscribe(new RespObserver<String>() {
                        @Override
                        public void onSucceed(String s) {
                            // The greeting is sent first, then the wallet is debited locally by
                            // one unitPrice. The response string itself is not inspected here.
                            super.onSucceed(s);
                            realSayHi(talkId, language, message, info);
                            mineWalletInfo.totalPrice = mineWalletInfo.totalPrice - sayHiInfo.unitPrice;
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while building or encoding the request are only printed, and the
            // listener is not called.
            e.printStackTrace();
        }
    }

    /**
     * Null or empty text picks a random stock phrase. Any other text is sent as the caller's own
     * message, translated when the languages differ.
     */
    private void realSayHi(String talkId, String language, String message, SayHiHistoryInfo info) {
        if (TextUtils.isEmpty(message)) {
            sendHiDefault(talkId, info, language);
        } else {
            sendHiCustom(talkId, language, message, info);
        }
    }

    /**
     * Returns true only when the stored tips date string equals today's date string. An unset date
     * counts as not shown.
     */
    private boolean checkShowTipsDialogToday(SayHiHistoryInfo info) {
        if (TextUtils.isEmpty(info.getShowTipsDialogDate())) {
            return false;
        }
        String showDate = info.getShowTipsDialogDate();
        String date = DateUtil.getYYMMDD(TimeUtil.getCurrentTime());
        return date.equals(showDate);
    }

    /**
     * Reads the stored record, or builds a fresh one from currentMills. It carries the paid-use
     * state across a day change, rebuilds the record when the day differs, converts any pending
     * payLastCount into used paid count, then saves and returns it.
     */
    private SayHiHistoryInfo updateSayHiHistoryInfo(long currentMills) {
        SayHiHistoryInfo info = Config.getSayHiHistoryInfo();
        if (info == null) {
            info = new SayHiHistoryInfo(currentMills);
        }
        // Paid-use fields are read from the stored record before the day check, so they survive
        // the rollover. The free counts come from whichever record is kept.
        int lastCount = info.getPayLastCount();
        int payUsedCount = info.getPayUsedCount();
        boolean hasPay = info.isHasPay();
        // Reaching the paid maximum clears paid usage. For example, a maximum of 20 with 20 used
        // gives 0 used and hasPay false.
        if (payUsedCount >= ApolloManager.getSayHiMaxNum()) {
            payUsedCount = 0;
            hasPay = false;
        }
        if (!DateUtil.equalDate(info.getDate(), currentMills)) {
            info = new SayHiHistoryInfo(currentMills);
        }
        //补付费用次数
        if (lastCount > 0) {
            // A pending count becomes used count. For example, a maximum of 20 with payLastCount 5
            // gives payUsedCount 15, and a payLastCount of 25 gives 0 through Math.max.
            info.setPayUsedCount(Math.max(ApolloManager.getSayHiMaxNum() - lastCount, 0));
            info.setHasPay(true);
            info.setFreeLastCount(0);
            info.setPayLastCount(0);
        } else {//正常记录使用次数
            info.setPayUsedCount(payUsedCount);
            info.setHasPay(hasPay);
        }
        // Saved right away, so the rollover and conversion hold even if the send later fails.
        Config.setSayHiHistoryInfo(info);
        return info;
    }

    /**
     * 随机选取一条默认打招呼语发送
     */
    public void sendHiDefault(String talkId, SayHiHistoryInfo info, String targetLanguage) {

        // The sender's language picks the sender's side of the greeting. One random index selects
        // the same position on both sides.
        String userLanguage = MyApp.getInstance().getUserInfo().getLanguage();
        int index = getStringId();

        // Passing isTranslation true makes an unlisted target language yield null instead of
        // English, which sends the flow to the plain-text branch below.
        String targetContext = getLocalStringByLanguage(true, targetLanguage, index);
        String selfContext = getLocalStringByLanguage(false, userLanguage, index);

        // A null or empty target phrase falls back to sending the sender's phrase through
        // sendSayHiCustom. That method translates it and sends the original if translation fails.
        if (TextUtils.isEmpty(targetContext)) {
            //目标语言翻译为空，直接发普通文本
            sendSayHiCustom(talkId, targetLanguage, selfContext, info);
        } else {
            //发送say hi
            sendHiMessage(talkId
                    , selfContext
                    , RongIMCustomMessage.obtainSayHiMessage(MyApp.getInstance().getUserInfo()
                            , selfContext, targetContext, targetLanguage), info);
        }
    }

    /**
     * Maps a language code to its list, with Chinese accepted in both hyphen and underscore form.
     * An unlisted code gives English for the sender's side and null for the target's side. A null
     * code throws NullPointerException from the String switch.
     */
    private String getLocalStringByLanguage(boolean isTranslation, String targetLanguage, int index) {
        String sayHiStr = null;
        switch (targetLanguage) {
            case "zh-CN":
            case "zh_CN":
                sayHiStr = cnList.get(index);
                break;
            case "zh-TW":
            case "zh_TW":
                sayHiStr = twList.get(index);
                break;
            case "en":
                sayHiStr = enList.get(index);
                break;
            case "ar":
                sayHiStr = arList.get(index);
                break;
            case "es":
                sayHiStr = esList.get(index);
                break;
            case "fr":
                sayHiStr = frList.get(index);
                break;
            case "id":
                sayHiStr = inList.get(index);
                break;
            case "ja":
                sayHiStr = jaList.get(index);
                break;
            case "ko":
                sayHiStr = koList.get(index);
                break;
            case "pt":
                sayHiStr = ptList.get(index);
                break;
            case "ru":
                sayHiStr = ruList.get(index);
                break;
            case "uk":
                sayHiStr = ukList.get(index);
                break;
            case "vi":
                sayHiStr = viList.get(index);
                break;
            default:
                if (!isTranslation) {
                    sayHiStr = enList.get(index);
                }
        }
        return sayHiStr;
    }

    private int getStringId() {
        // Returns 0 to 8, which is a valid index for every list, since each holds at least ten
        // entries.
        return new Random().nextInt(9);
    }

    /**
     * say hi 自定义信息，翻译为目标语言后发送
     *
     * @param talkId
     * @param targetLanguage
     * @param context
     */
    private void sendHiCustom(final String talkId, final String targetLanguage, final String context, SayHiHistoryInfo info) {

        // 如果用户语言和目标语言一致，则不需要翻译直接发送
        if (TextUtils.equals(targetLanguage, MyApp.getInstance().getUserInfo().getLanguage())) {
            // Same language on both sides: plain text with no translation extra and no push
            // content.
            TextMessage myTextMessage = TextMessage.obtain(context);
            sendHiMessage(talkId, null, myTextMessage, info);
        } else {
            //先翻译再发送
            new TranslateModel().translate(context, targetLanguage
                    , TranslateManager.getInstance().getSelfLanguage()
                    , new TranslateModel.OnTranslateListener() {
                        @Override
                        public void onTranslateSuccess(String output) {
                            // The message body keeps the original text, and the translated output
                            // is carried in the extra built by ChatUtil.
                            TextMessage myTextMessage = TextMessage.obtain(context);
                            myTextMessage.setExtra(ChatUtil.createTranslationExtra(output));
                            String pushContent = null;
                            sendHiMessage(talkId, pushContent, myTextMessage, info);
                        }

                        @Override
                        public void onTranslateFailed(int code, Throwable throwable) {
                            // A translation failure ends the greeting with ERROR_TRANS_FAILED,
                            // whereas sendSayHiCustom sends the original text instead.
                            onSayHiListenerFailed(ERROR_TRANS_FAILED);
                        }
                    });
        }
    }

    /**
     * say hi 自定义信息本地翻译之后发送，翻译失败时发送原文
     *
     * @param talkId
     * @param targetLanguage
     * @param context
     */
    private void sendSayHiCustom(final String talkId, final String targetLanguage, final String context, SayHiHistoryInfo info) {

        // 如果用户语言和目标语言一致，则不需要翻译直接发送
        if (TextUtils.equals(targetLanguage, MyApp.getInstance().getUserInfo().getLanguage())) {
            TextMessage myTextMessage = TextMessage.obtain(context);
            sendHiMessage(talkId, null, myTextMessage, info);
        } else {
            // Translates from the user's own language into the target language, the same way
            // sendHiCustom does.
            new TranslateModel().translate(context, targetLanguage
                    , TranslateManager.getInstance().getSelfLanguage()
                    , new TranslateModel.OnTranslateListener() {
                        @Override
                        public void onTranslateSuccess(String output) {
                            TextMessage myTextMessage = TextMessage.obtain(context);
                            myTextMessage.setExtra(ChatUtil.createTranslationExtra(output));
                            String pushContent = null;
                            sendHiMessage(talkId, pushContent, myTextMessage, info);
                        }

                        @Override
                        public void onTranslateFailed(int code, Throwable throwable) {
                            // On failure the untranslated text is still sent, so this path does
                            // not end at the translation step.
                            TextMessage myTextMessage = TextMessage.obtain(context);
                            String pushContent = null;
                            sendHiMessage(talkId, pushContent, myTextMessage, info);
                        }
                    });
        }
    }

    /**
     * say hi为自定义信息的时候,后台翻译之后发送
     * 当前未被调用
     */
    private void sendHiCustomInternal(final String talkId, final String targetLanguage, final String context, SayHiHistoryInfo info) {
        // Follows the same flow as sendHiCustom, but InternalChatTranslator returns both the
        // source and the translated text, and the body uses sourceOut rather than the caller's
        // string.
        if (TextUtils.equals(targetLanguage, MyApp.getInstance().getUserInfo().getLanguage())) {
            TextMessage message = TextMessage.obtain(context);
            sendHiMessage(talkId, null, message, info);
        } else {
            InternalChatTranslator.getInstance().trans(context
                    , targetLanguage, new InternalChatTranslator.OnInternalChatTransListener() {
                        @Override
                        public void onInternalTranslated(String sourceOut, String targetOut) {
                            TextMessage message = TextMessage.obtain(sourceOut);
                            message.setExtra(ChatUtil.createTranslationExtra(targetOut));
                            sendHiMessage(talkId, null, message, info);
                        }

                        @Override
                        public void onInternalTranslateFailed(String msg) {
                            onSayHiListenerFailed(ERROR_TRANS_FAILED);
                        }
                    });
        }
    }

    private void sendHiMessage(final String targetId, final String pushContent, MessageContent content, final SayHiHistoryInfo info) {
        // Checks whether a private conversation with the target exists and passes the result as
        // the last argument of sendHiMessagfe. If the lookup fails, nothing is sent and no
        // callback fires.
        RongCoreClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new IRongCoreCallback.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                //记录发送前会话是否存在
                if (conversation == null) {
                    sendHiMessagfe(targetId, pushContent, content, info, true);
                } else {
                    sendHiMessagfe(targetId, pushContent, content, info, false);
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

            }
        });

    }


    private void sendHiMessagfe(final String targetId, final String pushContent
            , MessageContent content, final SayHiHistoryInfo info, final boolean isRmove) {
        // Stamps the sender's userType into the content extra as JSON before the private message
        // is sent.
        JSONObject object = new JSONObject();
        object.put("userType", MyApp.getInstance().getUserInfo().getUserType());
        content.setExtra(object.toJSONString());
        /**
         * 发送消息
         * @param conversationType       会话类型。
         * @param targetId               会话 Id。
         * @param content                消息内容。
         * @param pushContent            push Text
         */
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE
                , targetId, content, pushContent, null
                , new IRongCallback.ISendMessageCallback() {

                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        //保存记录
                        Config.setSayHiHistoryInfo(info);
                        // This pair is what shouldFilterConversation reads and
                        // updateCanSendMessage removes.
                        SayHiInfoManager.insertSayHiInfo(MyApp.getInstance().getTalkId(), targetId);
                        onSayHiListenerSucceed();
                        // After the listener has been told of success, the local conversation is
                        // deleted with the same parameters that removeSayHi uses.
                        List<ConversationIdentifier> list = new ArrayList<>();
                        list.add(ConversationIdentifier.obtain(Conversation.ConversationType.PRIVATE, targetId, ""));
                        ConversationBatchDeletionParams params = new ConversationBatchDeletionParams(list, true, false);
                        ChannelClient.getInstance().batchDeleteConversations(params, null);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        // IM send errors map to ERROR_SEND, and the quota record is not saved on
                        // this path.
                        onSayHiListenerFailed(ERROR_SEND);
                    }
                });
    }

    private void onSayHiListenerSucceed() {
        // isSending is cleared before the callback, so the listener can start another greeting
        // from inside it.
        isSending = false;
        if (mOnSayHiListener != null) {
            mOnSayHiListener.onSayHiSucceed();
        }
    }

    private void onSayHiListenerFailed(int code) {
        // isSending is cleared before the callback, so a retry from inside onSayHiFailed is
        // accepted.
        isSending = false;
        if (mOnSayHiListener != null) {
            mOnSayHiListener.onSayHiFailed(code);
        }
    }

    /**
     * 执行过充值逻辑后，重置当天的付费使用次数并保留免费使用次数
     */
    public static void updatePayLastCount() {
        // Starts a fresh record stamped with the corrected current time, marked as paid with zero
        // paid uses. Only freeUsedCount is carried over, and it is 0 when no record exists.
        SayHiHistoryInfo localInfo = Config.getSayHiHistoryInfo();
        int freeUsedCount = localInfo == null ? 0 : localInfo.getFreeUsedCount();
        long realCurrentTime = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
        SayHiHistoryInfo info = new SayHiHistoryInfo(realCurrentTime);
        info.setHasPay(true);
        info.setPayUsedCount(0);
        info.setFreeUsedCount(freeUsedCount);
        Config.setSayHiHistoryInfo(info);
    }

    /**
     * 移除与该用户的打招呼记录
     */
    public static void updateCanSendMessage(String talkId) {
        // Once the record is removed, shouldFilterConversation returns false for this target
        // unless it is the user's own id.
        SayHiInfoManager.removeSayHiInfo(MyApp.getInstance().getTalkId(), talkId);
    }

}
