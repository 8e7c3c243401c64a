/*
 * Turns chat message entities into list rows for a one-to-one conversation. The base adapter picks
 * one of three row layouts registered in the constructor by item type. convert then resets per-row
 * widgets that a recycled holder may still show, and asks inflateMessagePanel for a body view
 * chosen by the IM content class or, for custom messages, by their type string. Notice-style
 * builders write into the row's centred system line or panel through showSystemMessage and return
 * null. checkIsNeedDisplayCostView then fills the cost and income strip from message extras and
 * values held in ApolloConfig. bindMsgActionListener stores the entity and an action code in view
 * tags, and the two shared listeners read those tags back and forward them to the one
 * OnChatMessageListener.
 */
package com.melnetro.zenvevel.adapter.chat;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.EmotionPourDataBean;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.data.MessageEntity;
import com.melnetro.zenvevel.data.SensitiveWordInfo;
import com.melnetro.zenvevel.data.SystemHint;
import com.melnetro.zenvevel.data.VideoMessageExtra;
import com.melnetro.zenvevel.eventbus.AddFriendEvent;
import com.melnetro.zenvevel.eventbus.ChatVideoCallEvent;
import com.melnetro.zenvevel.im.ChatUploader;
import com.melnetro.zenvevel.im.ChatUtil;
import com.melnetro.zenvevel.rong.CustomEmotionMessage;
import com.melnetro.zenvevel.rong.RongIMCustomMessage;
import com.melnetro.zenvevel.rong.VideoCallUtil3;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.ui.chat.ChatPresenter;
import com.melnetro.zenvevel.ui.mine.present.record.MyPresentRecordAdapter;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.CheckUtil;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.IpTool;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.TimeUtil;
import com.melnetro.zenvevel.web.WebActivity;
import com.melnetro.zenvevel.widget.CenterImageSpan;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单聊聊天页面
 */

public class ChatAdapter extends BaseMultiItemQuickAdapter<MessageEntity, BaseViewHolder> {

    /**
     * The peer's name and avatar come from the constructor. The self avatar is read once from the
     * app's user info at construction, so a later change to it only shows in a newly built
     * adapter.
     */
    private String mTargetAvatar, mTargetName, mSelfAvatar;

    /**
     * The single receiver for every action code. While it is null, onChatMsgAction,
     * onChatMsgLongClick and the upgrade span all drop the event without error.
     */
    private OnChatMessageListener mOnChatMessageListener;
    /**
     * Shared listener instances set on every bound view. They hold no per-row state: the message
     * and action code travel in the view's tags, written by bindMsgActionListener.
     */
    private View.OnClickListener mOnClickListener;
    private View.OnLongClickListener mOnLongClickListener;

    /**
     * Action codes passed as actType to OnChatMessageListener. bindMsgActionListener routes
     * TYPE_CLICK_LONG through the long-click listener and every other code through the click
     * listener. TYPE_HIGH_FREQUENCY_UPGRADE is sent straight from a span and never stored in tags.
     */
    public static final int TYPE_CLICK = 1001;         // 点击操作
    public static final int TYPE_CLICK_LONG = 1002;    // 长按操作
    public static final int TYPE_CLICK_HEAD = 1003;    // 点击头像
    public static final int TYPE_RESEND = 1004;    // 重新发送
    public static final int TYPE_TRANSLATE = 1005;    // 翻译
    public static final int TYPE_ADD_FRIEND = 1006;    // 点击变色文字添加好友
    public static final int TYPE_HIGH_FREQUENCY_UPGRADE = 1007; //并发升级

    public ChatAdapter(List<MessageEntity> data, String targetId, String targetName, String targetAvatar) {
        super(data);
        mTargetName = targetName;
        mTargetAvatar = targetAvatar;
        mSelfAvatar = MyApp.getInstance().getUserInfo().getHeadPortrait();
        // These method references capture this adapter and look up mOnChatMessageListener at click
        // time, so setOnChatMessageListener may be called after views are already bound.
        mOnClickListener = this::onChatMsgAction;
        mOnLongClickListener = this::onChatMsgLongClick;

        // Item type values select the row layout: 2 is the start-aligned layout, 1 the centred one
        // and 0 the end-aligned one. MessageEntity's item type must be one of these three values.
        addItemType(2, R.layout.item_chat_message_start);
        addItemType(1, R.layout.item_chat_message_center);
        addItemType(0, R.layout.item_chat_message_end);
    }

    public void setImUserInfo(IMUserInfo info) {

    }

    /**
     * The listener may be swapped at any time; bound views pick up the new one on their next
     * click, because the shared listeners read this field at click time.
     */
    public void setOnChatMessageListener(OnChatMessageListener onChatMessageListener) {
        mOnChatMessageListener = onChatMessageListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity item) {
        boolean itemIsSelf = item.isSelf();

        // For centred rows the view returned here is discarded. Only builders that write into the
        // holder themselves through showSystemMessage produce visible content. The cost strip,
        // timestamp and error icon below are not touched for these rows.
        if (item.mType == 1) {
            inflateMessagePanel(helper, item, itemIsSelf);
            return;
        }

        // Only incoming rows reset the translate icon, translate label, unread dot and
        // sensitive-word notice. The text, voice and say-hi builders may turn the translate
        // controls back on later in this same bind. In this holder API, setGone(id, true) makes a
        // view visible and setGone(id, false) sets it GONE, as the cost-strip code below relies
        // on.
        if (!item.isSelf()) {
            helper.setGone(R.id.iv_item_chat_message_trans, false);
            helper.setGone(R.id.txt_item_chat_message_trans, false);

            // The check for null allows for row layouts that do not contain this second translate
            // icon.
            ImageView transImageView = helper.getView(R.id.iv_item_chat_message_trans1);
            if (transImageView != null) {
                transImageView.setVisibility(View.GONE);
            }
            helper.setVisible(R.id.view_item_chat_message_unread, false);
            helper.setGone(R.id.item_chat_message_notify, item.isSensitiveWords);

            // Starts from the string resource and is replaced by the content of any config entry
            // whose language equals the user's own language. The loop does not break, so when
            // several entries share a language the last one wins.
            String notify = mContext.getString(R.string.chat_notify);
            String language = TranslateManager.getInstance().getSelfLanguage();
            for (SensitiveWordInfo wordInfo : ApolloConfig.sensitiveWordInfos) {
                if (wordInfo.language.equals(language)) {
                    notify = wordInfo.content;
                }
            }
            helper.setText(R.id.item_chat_message_notify, notify);
        }

        // The row spinner is hidden by default. The text, voice and say-hi builders can turn it
        // back on while a message is sending or being translated.
        helper.setGone(R.id.pb_item_chat_message, false);

        // The panel is emptied before building because a recycled holder still holds the previous
        // message's body view. Builders that call showSystemMessage clear it again themselves.
        FrameLayout panelLayout = helper.getView(R.id.fl_item_chat_message_panel);
        panelLayout.removeAllViews();
        panelLayout.setVisibility(View.VISIBLE);
        // A null result means either the builder already placed or hid content through
        // showSystemMessage, or the message is not recognised. Only a non-null view is added here.
        View msgView = inflateMessagePanel(helper, item, itemIsSelf);
        if (msgView != null) {
            panelLayout.addView(msgView);
        }

        // This runs after the panel is built and starts by hiding the strip, so the strip's final
        // state depends only on the message's data and extras.
        checkIsNeedDisplayCostView(helper, item);

        // This step runs after the panel builders, so it sets the final visibility of the shared
        // system line. When isDurationEnough is true, it also replaces that line's text with the
        // formatted show time.
        helper.setGone(R.id.layout_item_chat_message_sys, item.isDurationEnough);
        if (item.isDurationEnough) {
            helper.setText(R.id.tv_item_chat_message_sys, TimeUtil.getChatTimeStr(item.getShowTime()));
        }
        // The error icon hides with INVISIBLE, keeping its space, while the error text hides with
        // GONE.
        helper.setVisible(R.id.iv_item_chat_message_error, item.isSentFailed());
        helper.setGone(R.id.txt_item_chat_message_error, item.isSentFailed());
        // Only the user's own failed messages get a resend tap. clickable is reset on the other
        // branch because a recycled holder may have been made clickable for an earlier failed
        // message.
        if (itemIsSelf) {
            if (item.isSentFailed()) {
                ImageView errorView = helper.getView(R.id.iv_item_chat_message_error);
                errorView.setClickable(true);
                bindMsgActionListener(errorView, item, TYPE_RESEND);
            } else {
                ImageView errorView = helper.getView(R.id.iv_item_chat_message_error);
                errorView.setClickable(false);
            }
        }
    }

    /**
     * Picks one case, in priority order: the free-message counter, an emotion-pour charge, a
     * locally paid own message, then gift or call settlement taken from a custom message. The
     * strip is hidden and unselected first, so any path that returns early leaves it hidden.
     */
    private void checkIsNeedDisplayCostView(BaseViewHolder helper, MessageEntity item) {
        View costContainer = helper.getView(R.id.ll_cost_container);
        costContainer.setSelected(false);
        costContainer.setVisibility(View.GONE);
        helper.setGone(R.id.tv_chat_finish_status, false);

        // Entities with no underlying IM message get no strip.
        if (item.mMessage == null) return;

        MessageContent mMessage = item.mMessage.getContent();

        // The counter is shown only when the value is 0 or more. For 0 the row says charge mode
        // has started. For example, 3 is passed as the format argument of the after-messages
        // string.
        int freeMsgLeft = ChatPresenter.leftFreeMsgCount(item.mMessage);
        // The free counter needs all four conditions: an incoming message, not a recharge message,
        // a current user of type 2, and a counter of 0 or more.
        boolean isFreeMsg = !item.isSelf() && !ChatPresenter.isRechargeMsg(item.mMessage)
                            && MyApp.getInstance().getUserInfo().getUserType() == 2
                            && freeMsgLeft >= 0;
        // A charge is shown for the user's own paid messages and for the peer's recharge messages.
        // Which figure appears then depends on the side and on the user type.
        boolean isEmotionPourMsg = (item.isSelf() && ChatPresenter.isPayedMsg(item.mMessage))
                                    || (!item.isSelf() && ChatPresenter.isRechargeMsg(item.mMessage));
        boolean isFreeEmotionMsg = item.isSelf() && ChatPresenter.isLocalPayedMsg(item.mMessage);
        if (isFreeMsg){
            helper.setBackgroundRes(R.id.ll_cost_container, R.drawable.chat_finish_error_status_bg45);
            helper.setGone(R.id.ll_cost_container, true);
            TextView costMoney = helper.getView(R.id.tv_you_cost_money);
            TextView getGift = helper.getView(R.id.tv_you_get_gift);
            TextView getMoney = helper.getView(R.id.tv_you_get_money);
            costMoney.setVisibility(View.GONE);
            getGift.setVisibility(View.GONE);
            getMoney.setVisibility(View.VISIBLE);
            MyApp myApp = MyApp.getInstance();
            getMoney.setText((freeMsgLeft == 0) ? myApp.getString(R.string.has_into_charge_chat_mode_new)
                    : String.format(myApp.getString(R.string.after_msg_start_charge_new), freeMsgLeft));
            getMoney.setTextColor(ContextCompat.getColor(MyApp.getInstance(), R.color.text_a8aba2));
        } else if (isEmotionPourMsg) {
            helper.setGone(R.id.ll_cost_container, true);
            helper.setBackgroundRes(R.id.ll_cost_container, R.drawable.chat_finish_error_status_bg45);
            TextView costMoney = helper.getView(R.id.tv_you_cost_money);
            TextView getGift = helper.getView(R.id.tv_you_get_gift);
            TextView getMoney = helper.getView(R.id.tv_you_get_money);
            costMoney.setVisibility(View.GONE);
            getGift.setVisibility(View.GONE);
            getMoney.setVisibility(View.GONE);
            if (item.isSelf()) {
                costMoney.setVisibility(View.VISIBLE);
                // Own messages show a minus sign and the per-message blue diamond price from
                // config; for example, a config value of 10 displays "-10".
                costMoney.setText("-" + ApolloConfig.emotionPouringEveryMsgBlueDia);
            } else {
                if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
                    getMoney.setVisibility(View.VISIBLE);
                    // "%.02f$" rounds to two decimals, so 1.5 becomes "+1.50$". String.format uses
                    // the default locale, so some locales show a comma as the decimal separator.
                    getMoney.setText("+" + String.format("%.02f$", ApolloConfig.emotionPouringEveryMsgMoney));
                    getMoney.setTextColor(ContextCompat.getColor(MyApp.getInstance(), R.color.blue_nomal));
                } else {
                    getMoney.setVisibility(View.GONE);
                }
            }
        } else if (item.isSelf() && isFreeEmotionMsg && !item.isSentFailed()) {
            helper.setGone(R.id.ll_cost_container, true);
            TextView costMoney = helper.getView(R.id.tv_you_cost_money);
            TextView getGift = helper.getView(R.id.tv_you_get_gift);
            TextView getMoney = helper.getView(R.id.tv_you_get_money);
            getGift.setVisibility(View.GONE);
            getMoney.setVisibility(View.GONE);
            costMoney.setVisibility(View.VISIBLE);
            costMoney.setText("-" + ApolloConfig.emotionPouringEveryMsgBlueDia);
        }else if (mMessage instanceof RongIMCustomMessage) {
            RongIMCustomMessage customMessage = (RongIMCustomMessage) mMessage;
            // Enum.valueOf throws IllegalArgumentException for unknown names. This guard returns
            // with the strip still hidden instead.
            if (!isKnownCustomType(customMessage.getType())) return;
            switch (RongIMCustomMessage.Type.valueOf(customMessage.getType())) {
                case GIFT:
                    try {
                        helper.setBackgroundRes(R.id.ll_cost_container, R.drawable.chat_finish_error_status_bg5);
                        JSONObject object = new JSONObject(customMessage.getData());
                        // The same key is read both as a boolean and as an int, so either a JSON
                        // true or a numeric 1 turns the gift strip on.
                        boolean giftDisplayStatus = object.optBoolean("giftDisplayStatus");
                        int giftStatus = object.optInt("giftDisplayStatus");
                        double getMoneyFromGift = object.optDouble("giftUsPrice");
                        int costBlueDia = object.optInt("giftDiaNum");

                        if (giftDisplayStatus || giftStatus == 1) {
                            helper.setGone(R.id.ll_cost_container, true);
                            TextView costMoney = helper.getView(R.id.tv_you_cost_money);
                            TextView getGift = helper.getView(R.id.tv_you_get_gift);
                            TextView getMoney = helper.getView(R.id.tv_you_get_money);

                            costMoney.setVisibility(View.GONE);
                            getGift.setVisibility(View.GONE);
                            getMoney.setVisibility(View.GONE);

                            // The sender sees the diamonds spent on the gift. The receiver sees
                            // the income line, in the two-decimal dollar format, on the other
                            // background.
                            if (item.isSelf()) {
                                // 显示本次礼物花费的蓝钻
                                costMoney.setVisibility(View.VISIBLE);
                                costMoney.setText(MyApp.getInstance().getString(R.string.cur_gift_cost) + "：" + costBlueDia);
                            } else {
                                // 显示主播收入
                                getGift.setText(MyApp.getInstance().getString(R.string.income_from_this_gift) + "："
                                        + String.format("%.02f$", getMoneyFromGift));
                                getGift.setVisibility(View.VISIBLE);
                                helper.setBackgroundRes(R.id.ll_cost_container, R.drawable.chat_finish_error_status_bg45);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case VIDEO_CALL:
                case AUDIO_CALL:
                case ANCHOR_VIDEO:
                case CALL_HANGUP:
                    // Call settlement figures are read from the message's extra, not from the
                    // custom message's data. fastjson returns null for empty input, and the method
                    // then leaves with the strip hidden.
                    com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSONObject.parseObject(item.mMessage.getExtra());
                    if (object == null) return;
                    // Figures appear only for an extra whose type is CALL_ACCEPT or for a message
                    // whose custom type is CALL_HANGUP. The ANCHOR_VIDEO and other call cases fall
                    // through unchanged.
                    if (TextUtils.equals(object.getString("type"),"CALL_ACCEPT")
                            || TextUtils.equals(customMessage.getType(),"CALL_HANGUP")) {
                        helper.setBackgroundRes(R.id.ll_cost_container, R.drawable.chat_finish_error_status_bg5);
                        // Without a usPrice key the strip stays hidden. The get*Value reads below
                        // return 0 or false for keys that are absent.
                        if (object.containsKey("usPrice")) {
                            helper.setGone(R.id.ll_cost_container, true);
                            double getMoneyFromVideo = object.getDoubleValue("usPrice");
                            double getGiftFromVideo = object.getDoubleValue("usGift");
                            int giftDia = object.getIntValue("giftDia");
                            int blueDia = object.getIntValue("blueDia");
                            boolean isAnchor = object.getBooleanValue("isAnchor");

                            // A non-zero errorStatus marks the container as selected and puts an
                            // icon in front of one income line. That line is the gift line when
                            // gift income is above zero, otherwise the call income line.
                            int errorStatus = object.getIntValue("errorStatus");
                            helper.setGone(R.id.ll_cost_container, true);
                            TextView costMoney = helper.getView(R.id.tv_you_cost_money);
                            TextView getGift = helper.getView(R.id.tv_you_get_gift);
                            TextView getMoney = helper.getView(R.id.tv_you_get_money);

                            costMoney.setVisibility(View.GONE);
                            getGift.setVisibility(View.GONE);
                            getMoney.setVisibility(View.GONE);

                            if (isAnchor) {
                                // 显示主播收入
                                getMoney.setVisibility(View.VISIBLE);
                                String giftStr = MyApp.getInstance().getString(R.string.cur_chat_your_get_gift) + "："
                                        + String.format("%.02f$", getGiftFromVideo);
                                if (getGiftFromVideo > 0) {
                                    helper.setBackgroundRes(R.id.ll_cost_container, R.drawable.chat_finish_error_status_bg45);
                                    if (errorStatus != 0) {  //发生异常
                                        costContainer.setSelected(true);
                                        // A one-character "_" placeholder is put in front, and the
                                        // span over indices 0 to 1 draws the icon in its place.
                                        // The visible text then starts right after the icon.
                                        SpannableString spannableString = new SpannableString("_"+giftStr);
                                        Drawable d =  MyApp.getInstance().getResources().getDrawable(R.mipmap.video_end_error);
                                        // The icon is sized as 15 by 14 sp converted to pixels, so
                                        // it follows the user's font scale like the text around
                                        // it.
                                        d.setBounds(0,0,DensityUtil.sp2px(MyApp.getInstance(),15),
                                                DensityUtil.sp2px(MyApp.getInstance(),14));
                                        CenterImageSpan span = new CenterImageSpan(d, 1);
                                        spannableString.setSpan(span, 0, 1, 2);
                                        getGift.setText(spannableString);
                                        getMoney.setText(MyApp.getInstance().getString(R.string.your_income_from_this_video) + "："
                                                + String.format("%.02f$",getMoneyFromVideo));
                                    } else {
                                        getGift.setText(giftStr);
                                        costContainer.setSelected(false);
                                        // 我的收入
                                        getMoney.setText(MyApp.getInstance().getString(R.string.your_income_from_this_video)
                                                + "：" + String.format("%.02f$",getMoneyFromVideo));
                                    }
                                } else {
                                    if (errorStatus != 0) {
                                        costContainer.setSelected(true);
                                        getGift.setText(giftStr);
                                        // 我的收入
                                        String inComeStr = MyApp.getInstance().getString(R.string.your_income_from_this_video)
                                                + "：" + String.format("%.02f$",getMoneyFromVideo);
                                        SpannableString spannableString = new SpannableString("_"+inComeStr);
                                        Drawable d =  MyApp.getInstance().getResources().getDrawable(R.mipmap.video_end_error);
                                        d.setBounds(0,0,DensityUtil.sp2px(MyApp.getInstance(),15),
                                                DensityUtil.sp2px(MyApp.getInstance(),14));
                                        CenterImageSpan span = new CenterImageSpan(d, 1);
                                        spannableString.setSpan(span, 0, 1, 2);
                                        getMoney.setText(spannableString);
                                    } else {
                                        getGift.setText(giftStr);
                                        costContainer.setSelected(false);
                                        // 我的收入
                                        getMoney.setText(MyApp.getInstance().getString(R.string.your_income_from_this_video)
                                                + "：" + String.format("%.02f$",getMoneyFromVideo));
                                    }
                                }
                                // The gift line is hidden when gift income is 0 or less, whichever
                                // errorStatus branch filled it.
                                getGift.setVisibility(getGiftFromVideo > 0 ? View.VISIBLE : View.GONE);
                            } else {
                                // 显示成品消费
                                costMoney.setVisibility(View.VISIBLE);
                                // Non-anchors see the total diamonds spent; for example, giftDia
                                // 20 and blueDia 30 display 50.
                                costMoney.setText(MyApp.getInstance().getString(R.string.cur_chat_your_cast) + "："
                                        + (giftDia + blueDia));
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Dispatches on the content class. Bubble-style messages return a view for convert to add.
     * Notice-style ones call showSystemMessage and return null. Entities with no message,
     * unrecognised custom types and unknown classes also yield null, and unknown classes are
     * logged.
     */
    private View inflateMessagePanel(BaseViewHolder helper, MessageEntity item, boolean itemIsSelf) {
        if (item.mMessage == null) return null;
        MessageContent mMessage = item.mMessage.getContent();
        View panelView = null;

        if (mMessage instanceof TextMessage) {
            panelView = getTextMessageView(helper, item, itemIsSelf);
        } else if (mMessage instanceof ImageMessage) {
            panelView = getImageMessageView(helper, item, itemIsSelf);
        } else if (mMessage instanceof CustomEmotionMessage) {
            panelView = getMyselfEmotionMessageView(helper, item, itemIsSelf);
        } else if (mMessage instanceof GIFMessage) {
            panelView = getGifMessageView(helper, item, itemIsSelf);
        } else if (mMessage instanceof VoiceMessage) {
            panelView = getVoiceMessageView(helper, item, itemIsSelf);
        } else if (mMessage instanceof FileMessage) {
            panelView = getVideoMessageView(helper, item, itemIsSelf);
        } else if (mMessage instanceof RecallNotificationMessage) {
            panelView = getRecallMessageView(helper, item);
        } else if (mMessage instanceof RongIMCustomMessage) {
            RongIMCustomMessage customMessage = (RongIMCustomMessage) mMessage;
            // Uses the same name guard as the cost strip, so an unknown custom type produces no
            // body instead of an exception from valueOf.
            if (!isKnownCustomType(customMessage.getType())) return null;
            switch (RongIMCustomMessage.Type.valueOf(customMessage.getType())) {
                case GIFT:
                    panelView = getGiftView(customMessage, itemIsSelf);
                    break;
                case VIDEO_CALL:
                case CALL_HANGUP:
                case CALL_DIALING:
                case CALL_AUDIO_DIALING:
                case CALL_ACCEPT:
                case CALL_CANCEL:
                case CALL_FAIL:
                case CALL_REJECT:
                case CALL_TIMEOUT:
                case CALL_BUSY:
                    // Every call status type goes to the video builder, which itself switches to
                    // the audio layout when the extra carries audioCall true.
                    panelView = getVideoCallView(helper, customMessage.getType(), item.mMessage, itemIsSelf);
                    break;
                case AUDIO_CALL:
                    panelView = getAudioCallView(helper, customMessage.getType(), item.mMessage, itemIsSelf);
                    break;
                case ANCHOR_VIDEO:
                    panelView = getAnchorVideoView(helper, item.mMessage, itemIsSelf);
                    break;
                case SAY_HI:
                    panelView = getNewSayHiMessageView(helper, item, itemIsSelf);
                    break;
                case NEW_FRIEND:
                    panelView = getNewFriendView(helper, customMessage, itemIsSelf);
                    break;
                case MATCH_SUCCESS:
                    panelView = getMatchSuccessView(helper, customMessage, itemIsSelf);
                    break;
                case BE_BLOCKED:
                    panelView = getBlockedMessageView(helper, item);
                    break;
                case RECEIVE_MSG_LOCK_MORE_FUNCTION:
                    panelView = getReceiveMsgLockFunMessageView(helper, item);
                    break;
                case RECHARGE_CHAT_TIPS:
                    panelView = getRechargeChatMessageView(helper, item);
                    break;
                case LOCK_MORE_FUNCTION:
                    panelView = getLockMoreFuntionMessageView(helper, item);
                    break;
                case VIDEO_AUDIO_CHAT_CONSUME:
                    panelView = getVideoAudioChatConsume(helper, item);
                    break;
                case HIGH_FREQUENCY_CHAT_LIMIT:
                    panelView = getHighFrequencyChatLimitMessageView(helper, item);
                    break;
                case SENSITIVE_WORDS:
                    panelView = getSensitiveMessageView(helper, item);
                    break;
                case ADD_WARNING_TIPS:
                    panelView = getWarningMessageView(helper, item);
                    break;
                case ADD_FRIEND_TIPS:
                    panelView = getAddFriendTipsView(helper, item, itemIsSelf);
                    break;
                case EMOTION_CHAT:
                    panelView = getEmotionChatView(helper, item, itemIsSelf);
                    break;
                default:
                    break;
            }
        } else {
            LogUtils.e(TAG, "未知消息" + item.mMessage.getObjectName());
        }
        return panelView;
    }

    /**
     * Exact, case-sensitive match against the enum's constant names: "GIFT" matches, "gift" does
     * not, and null is rejected before the loop.
     */
    private static boolean isKnownCustomType(String type) {
        if (type == null) return false;
        for (RongIMCustomMessage.Type t : RongIMCustomMessage.Type.values()) {
            if (t.name().equals(type)) return true;
        }
        return false;
    }

    // 需要加好友消息
    private View getAddFriendTipsView(BaseViewHolder helper, MessageEntity item, boolean itemIsSelf) {
        // Inflated with no parent, so the XML root's layout params are not applied. The view goes
        // into the panel through showSystemMessage with the system line hidden, and null is
        // returned so convert adds nothing more.
        View addFriendView = LayoutInflater.from(MyApp.getInstance()).inflate(R.layout.add_friends_tips, null, false);
        TextView addFrinendtv = addFriendView.findViewById(R.id.tv_add_frinend);
        addAddFriendTipsViewClickEvent(addFrinendtv, item);
        showSystemMessage(helper, "", addFriendView, false, -1);
        return null;
    }

    /**
     * Builds "<failed>，<recharge>!" and makes everything from the first occurrence of the recharge
     * text to the end clickable, including the trailing "!". For example, "A，B!" links "B!". If
     * the recharge text also occurs inside the first part, the link starts at that earlier spot.
     */
    private void addAddFriendTipsViewClickEvent(TextView addFrinendtv, MessageEntity item) {
        String text1 = MyApp.getInstance().getResources().getString(R.string.send_msg_failed);
        String text2 = MyApp.getInstance().getResources().getString(R.string.please_recharge);
        String totalText = text1 + "，" + text2 + "!";
        SpannableString msp = new SpannableString(totalText);
        int start = totalText.indexOf(text2);
        int end = totalText.length();
        msp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#09C2AF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                AddFriendEvent addFriendEvent = new AddFriendEvent();
                // The tap only posts an AddFriendEvent on the default EventBus. Whatever happens
                // next depends on subscribers registered elsewhere.
                EventBus.getDefault().post(addFriendEvent);
                LogUtils.e("AddFriendEvent");
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // ClickableSpan receives taps only when the TextView has LinkMovementMethod set.
        addFrinendtv.setMovementMethod(LinkMovementMethod.getInstance());
        addFrinendtv.setText(msp);
    }

    // 购买或续费情感倾诉成功的消息
    private View getEmotionChatView(BaseViewHolder helper, MessageEntity item, boolean itemIsSelf) {
        try {
            RongIMCustomMessage rongIMCustomMessage = (RongIMCustomMessage) item.mMessage.getContent();

            if (!TextUtils.isEmpty(rongIMCustomMessage.getData())) {
                EmotionPourDataBean data = MyApp.getInstance().getGson().fromJson(rongIMCustomMessage.getData(),
                        EmotionPourDataBean.class);
                int type = data.getType();
                int time = data.getTime();

                String text;
                if (itemIsSelf) {
                    if (type == 1) {
                        text = MyApp.getInstance().getResources().getString(R.string.buy_emotion_pouring_success, time);
                    } else {
                        text = MyApp.getInstance().getResources().getString(R.string.renew_emotion_pouring_success, time);
                    }
                } else {
                    if (type == 1) {
                        text = MyApp.getInstance().getResources().getString(R.string.other_one_buy_you_emotion_pouring_success, time);
                    } else {
                        text = MyApp.getInstance().getResources().getString(R.string.other_one_renew_you_emotion_pouring_success, time);
                    }
                }
                showSystemMessage(helper, text, null, true, -1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 文本消息
    private View getTextMessageView(BaseViewHolder helper, MessageEntity valueEntity, boolean itemIsSelf) {
        TextMessage textMessage = (TextMessage) valueEntity.mMessage.getContent();
        String extraContent = valueEntity.mMessage.getExtra();

        View divView = LayoutInflater.from(MyApp.getInstance())
                .inflate(itemIsSelf ? R.layout.item_chat_message_text_right : R.layout.item_chat_message_text_left, null);
        final TextView tvSrc = divView.findViewById(R.id.tv_item_chat_message_text_source);
        final TextView tvTarget = divView.findViewById(R.id.tv_item_chat_message_text_target);
        View progressBar = divView.findViewById(R.id.pb_item_text_target);
        View lineView = divView.findViewById(R.id.line_item_chat_message_text);

        boolean ismatch = false;

        // Text equal to the content of any configured system hint or pay-service hint is treated
        // as official text. Its #-wrapped part becomes a recharge link.
        for (SystemHint systemHint : ApolloConfig.systemHintList) {
            if (TextUtils.equals(systemHint.content, textMessage.getContent())) {
                ismatch = true;
                break;
            }
        }
        if (!ismatch) {
            for (SystemHint systemHint : ApolloConfig.systemPayServiceHintList) {
                if (TextUtils.equals(systemHint.content, textMessage.getContent())) {
                    ismatch = true;
                    break;
                }
            }
        }

        // When the message extra mentions isTranslation, it is parsed as JSON. isTranslation true
        // shows no translation. false, or a missing key, reads "translation" and falls back to the
        // TextMessage's own extra. Otherwise the content's extra is parsed first, then the message
        // extra.
        String contentExtra = "";
        if (!TextUtils.isEmpty(extraContent) && extraContent.contains("isTranslation")) {
            String srcTargetText = textMessage.getExtra();
            com.alibaba.fastjson.JSONObject object = ChatUtil.parseTranslationJsonExtra(extraContent);
            if (object != null) {
                if (object.containsKey("isTranslation")) {
                    // isTranslation = false 原文 | isTranslation = true 翻译文
                    boolean isTranslation = object.getBoolean("isTranslation");
                    if (!isTranslation) {
                        if (object.containsKey("translation")) {
                            contentExtra = object.getString("translation");
                        }
                        if (TextUtils.isEmpty(contentExtra)) {
                            contentExtra = ChatUtil.parseTranslationExtra(srcTargetText);
                        }
                    }
                } else {
                    if (object.containsKey("translation")) {
                        contentExtra = object.getString("translation");
                    }
                    if (TextUtils.isEmpty(contentExtra)) {
                        contentExtra = ChatUtil.parseTranslationExtra(srcTargetText);
                    }
                }
            }
        } else {
            contentExtra = TextUtils.isEmpty(textMessage.getExtra()) ?
                    ChatUtil.parseTranslationExtra(extraContent) :
                    ChatUtil.parseTranslationExtra(textMessage.getExtra());
            if (TextUtils.isEmpty(contentExtra)) {
                contentExtra = ChatUtil.parseTranslationExtra(extraContent);
            }
        }
        // hasTranslation is true only when some non-empty translation was found. It drives the
        // target line, the divider and the translate button below.
        boolean hasTranslation = false;
        if (!TextUtils.isEmpty(contentExtra)) {
            tvTarget.setText(contentExtra);
            hasTranslation = true;
        }

        if (!TextUtils.isEmpty(contentExtra)) {
            tvTarget.setText(contentExtra);
            hasTranslation = true;
        }
        if (ismatch) {
            addOfficeTextViewClickEvent(tvSrc, textMessage.getContent());
        } else {
            tvSrc.setText(textMessage.getContent());
        }
        CheckUtil.convertToLinkText(itemIsSelf, textMessage.getContent(), tvSrc);
        tvTarget.setVisibility(hasTranslation ? View.VISIBLE : View.GONE);
        lineView.setVisibility(hasTranslation ? View.VISIBLE : View.GONE);

        // The translate button belongs to the row layout, not the bubble. It appears only for
        // incoming text that is not being translated, has no translation yet, and when the user's
        // language differs from the peer's.
        if (!itemIsSelf && !valueEntity.isTranslating && !hasTranslation && !TranslateManager.getInstance().languageEqual()) {
            ImageView transView = helper.getView(R.id.iv_item_chat_message_trans);
            transView.setVisibility(View.VISIBLE);
            helper.setGone(R.id.txt_item_chat_message_trans, true);
            bindMsgActionListener(transView, valueEntity, TYPE_TRANSLATE);
        } else {
            // This looks for an icon with the same id inside the bubble. The row-level icon was
            // already hidden by convert for incoming rows.
            ImageView transViewAgain = divView.findViewById(R.id.iv_item_chat_message_trans);
            if (transViewAgain != null) {
                transViewAgain.setVisibility(View.GONE);
            }
        }

        // For the user's own messages the spinner tracks sending only while no translation is
        // running. Incoming messages show it while either translating or sending.
        if (itemIsSelf) {
            if (!valueEntity.isTranslating) {
                helper.setGone(R.id.pb_item_chat_message, valueEntity.isSending());
            }
        } else {
            helper.setGone(R.id.pb_item_chat_message, valueEntity.isTranslating || valueEntity.isSending());
        }

        // Both the bubble and the text view are bound, so a long press on either one reaches the
        // listener with TYPE_CLICK_LONG.
        bindMsgActionListener(divView, valueEntity, TYPE_CLICK_LONG);
        bindMsgActionListener(tvSrc, valueEntity, TYPE_CLICK_LONG);
        return divView;
    }

    // 官方提示文案，#包裹的部分点击跳转充值
    private void addOfficeTextViewClickEvent(TextView tvSrc, String content) {
        if (TextUtils.isEmpty(content)) return;
        tvSrc.setText(content);
        String[] textArr = content.split("#");
        if (textArr.length <= 1) return;

        content = content.replaceAll("#", "");
        String text1 = textArr[1];
        SpannableString msp = new SpannableString(content);
        // indexOf works on the stripped text and finds the first occurrence. If the linked word
        // also appears earlier in the text, the span lands on that earlier copy.
        int start = content.indexOf(text1);
        int end = start + text1.length();
        msp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#09C2AF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (ClickUtil.cantClick()) return;
                LogUtils.e("AddFriendEvent");
                // Opens WebActivity from ActivityUtils.currentActivity() with the configured
                // payment URL, the current IP appended as the ip query parameter, and the wallet
                // recharge title.
                Intent intent = new Intent(ActivityUtils.currentActivity(), WebActivity.class);
                intent.putExtra("bundle_url", ApolloConfig.mobile_pay_url + "?ip=" + IpTool.getCurrentIP());
                intent.putExtra("bundle_title", MyApp.getInstance().getString(R.string.wallet_recharge));
                ActivityUtils.currentActivity().startActivity(intent);
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSrc.setMovementMethod(LinkMovementMethod.getInstance());
        tvSrc.setText(msp);
    }

    // 语音消息
    private View getVoiceMessageView(BaseViewHolder helper, MessageEntity valueEntity, boolean itemIsSelf) {
        VoiceMessage voiceMessage = (VoiceMessage) valueEntity.mMessage.getContent();
        // The message-level extra is preferred and the VoiceMessage's own extra is the fallback.
        // That choice decides whether a transcript and translation exist.
        String extra = TextUtils.isEmpty(valueEntity.mMessage.getExtra()) ?
                voiceMessage.getExtra() :
                valueEntity.mMessage.getExtra();

        boolean hasVoiceTranslation = ChatUtil.hasVoiceTranslation(extra);

        View divView = LayoutInflater.from(MyApp.getInstance())
                .inflate(itemIsSelf ? R.layout.item_chat_message_voice_right : R.layout.item_chat_message_voice_left, null);
        TextView tvVoiceLine = divView.findViewById(R.id.tv_item_chat_message_voice_line);
        tvVoiceLine.setText(ChatUtil.getVoiceTime(voiceMessage.getDuration(), itemIsSelf));
        int resId = itemIsSelf ? R.drawable.anim_chat_play_voice_right : R.drawable.anim_chat_play_voice_left;
        ImageView ivAnim = divView.findViewById(R.id.iv_item_chat_message_voice_anim);
        ivAnim.setBackgroundResource(resId);
        // The background is replaced on every bind, and the cast requires the resource to be an
        // animation drawable. stop with selectDrawable(0) puts a recycled row back on its first
        // frame instead of leaving it on a middle frame.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivAnim.getBackground();
        if (valueEntity.isPlaying) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
        if (!itemIsSelf && !valueEntity.isTranslating && !hasVoiceTranslation && !TranslateManager.getInstance().languageEqual()) {
            ImageView transView = helper.getView(R.id.iv_item_chat_message_trans);
            transView.setVisibility(View.VISIBLE);
            helper.setGone(R.id.txt_item_chat_message_trans, true);

            // While the row-level translate icon is shown, the in-bubble icon is set INVISIBLE and
            // keeps its space. Otherwise it is set GONE.
            ImageView transViewAgain = divView.findViewById(R.id.iv_item_chat_message_trans2);
            if (transViewAgain != null) {
                transViewAgain.setVisibility(View.INVISIBLE);
            }
            bindMsgActionListener(transView, valueEntity, TYPE_TRANSLATE);
        } else {
            ImageView transViewAgain = divView.findViewById(R.id.iv_item_chat_message_trans2);
            if (transViewAgain != null) {
                transViewAgain.setVisibility(View.GONE);
            }
        }
        helper.setGone(R.id.pb_item_chat_message, valueEntity.isTranslating || valueEntity.isSending());
        View tvVoiceTrans = divView.findViewById(R.id.fl_item_chat_message_voice_trans);
        final TextView tvSrc = divView.findViewById(R.id.tv_item_chat_message_text_source);
        final TextView tvTarget = divView.findViewById(R.id.tv_item_chat_message_text_target);
        View lineView = divView.findViewById(R.id.line_item_chat_message_text);

        tvVoiceTrans.setVisibility(hasVoiceTranslation ? View.VISIBLE : View.GONE);
        tvTarget.setVisibility(hasVoiceTranslation ? View.VISIBLE : View.GONE);
        lineView.setVisibility(hasVoiceTranslation ? View.VISIBLE : View.GONE);
        if (hasVoiceTranslation) {
            // parseVoiceExtra returns the source transcript at index 0 and the translated text at
            // index 1.
            String[] texts = ChatUtil.parseVoiceExtra(extra);
            tvSrc.setText(texts[0]);
            tvTarget.setText(texts[1]);
            bindMsgActionListener(tvVoiceTrans, valueEntity, TYPE_CLICK_LONG);
        }

        // The unread dot is for incoming voice only. It is hidden with INVISIBLE once the message
        // has been listened to or has a transcript.
        if (!itemIsSelf) {
            boolean listened = valueEntity.mMessage.getReceivedStatus().isListened();
            View view = helper.getView(R.id.view_item_chat_message_unread);
            if (view != null) {
                view.setVisibility(listened || hasVoiceTranslation ? View.INVISIBLE : View.VISIBLE);
            }
        }
        // This view gets both a click and a long-click binding. bindMsgActionListener stores the
        // two codes under separate tag keys, so the second call does not overwrite the first.
        View deleteView = divView.findViewById(R.id.ll_item_chat_message_voice_line);
        bindMsgActionListener(deleteView, valueEntity, TYPE_CLICK);
        bindMsgActionListener(deleteView, valueEntity, TYPE_CLICK_LONG);
        return divView;
    }

    /**
     * Pins the shorter side to minSize and scales the longer side by the aspect ratio. For
     * example, minSize 100 with a 300×150 image gives 200×100. A zero dimension keeps the square
     * minSize set just above on the same params object.
     */
    private View getMyselfEmotionMessageView(BaseViewHolder helper, MessageEntity item, boolean itemIsSelf) {
        helper.setGone(R.id.pb_item_chat_message, false);
        CustomEmotionMessage imageMessage = (CustomEmotionMessage) item.mMessage.getContent();
        View imageView = LayoutInflater.from(MyApp.getInstance()).inflate(R.layout.item_chat_message_image, null);
        ImageView reIms = imageView.findViewById(R.id.iv_item_chat_message_image);

        TextView tvProgress = imageView.findViewById(R.id.tv_item_chat_message_progress);

        int minSize = mContext.getResources().getDimensionPixelSize(R.dimen.chat_message_item_image_min_size);

        ViewGroup.LayoutParams lp = reIms.getLayoutParams();
        lp.width = minSize;
        lp.height = minSize;

        if (imageMessage.getWidth() != 0 && imageMessage.getHeight() != 0) {
            if (imageMessage.getWidth() > imageMessage.getHeight()) {
                lp.width = (int) (imageMessage.getWidth() * minSize * 1.0 / imageMessage.getHeight() * 1.0);
                lp.height = minSize;
            } else {
                lp.height = (int) (imageMessage.getHeight() * minSize * 1.0 / imageMessage.getWidth() * 1.0);
                lp.width = minSize;
            }
            reIms.setLayoutParams(lp);
        }

        if (imageMessage.getRemoteUrl() != null) {
            Glide.with(reIms)
                    .load(ImageUtils.getLoadUrl(imageMessage.getRemoteUrl()))
                    .centerCrop()
                    .into(reIms);
        }

        // While sending, the percent label shows mProgress; for example, 42 shows "42%".
        if (item.isSending()) {
            tvProgress.setVisibility(View.VISIBLE);
            tvProgress.setText(item.mProgress + "%");
        } else {
            tvProgress.setVisibility(View.GONE);
        }
        bindMsgActionListener(reIms, item, TYPE_CLICK);
        bindMsgActionListener(reIms, item, TYPE_CLICK_LONG);
        return imageView;
    }

    // 动图消息
    private View getGifMessageView(BaseViewHolder helper, MessageEntity item, boolean itemIsSelf) {
        helper.setGone(R.id.pb_item_chat_message, false);
        GIFMessage imageMessage = (GIFMessage) item.mMessage.getContent();
        View imageView = LayoutInflater.from(MyApp.getInstance()).inflate(R.layout.item_chat_message_image, null);
        ImageView reIms = imageView.findViewById(R.id.iv_item_chat_message_image);

        TextView tvProgress = imageView.findViewById(R.id.tv_item_chat_message_progress);

        if (imageMessage != null && imageMessage.getWidth() != 0 && imageMessage.getHeight() != 0) {
            int minSize = mContext.getResources().getDimensionPixelSize(R.dimen.chat_message_item_image_min_size);
            ViewGroup.LayoutParams lp = reIms.getLayoutParams();
            if (imageMessage.getWidth() > imageMessage.getHeight()) {
                lp.width = (int) (imageMessage.getWidth() * minSize * 1.0 / imageMessage.getHeight() * 1.0);
                lp.height = minSize;
            } else {
                lp.height = (int) (imageMessage.getHeight() * minSize * 1.0 / imageMessage.getWidth() * 1.0);
                lp.width = minSize;
            }
            reIms.setLayoutParams(lp);
        }
        if (imageMessage.getMediaUrl() != null) {
            Glide.with(reIms)
                    .load(imageMessage.getMediaUrl())
                    .placeholder(R.mipmap.place_holder_home)
                    .into(reIms);
        } else {
            Glide.with(reIms)
                    .load(imageMessage.getLocalUri())
                    .placeholder(R.mipmap.place_holder_home)
                    .into(reIms);
        }

        if (item.isSending()) {
            tvProgress.setVisibility(View.VISIBLE);
            tvProgress.setText(item.mProgress + "%");
        } else {
            tvProgress.setVisibility(View.GONE);
        }
        bindMsgActionListener(reIms, item, TYPE_CLICK);
        bindMsgActionListener(reIms, item, TYPE_CLICK_LONG);
        return imageView;
    }

    // 单张图片
    private View getImageMessageView(BaseViewHolder helper, MessageEntity item, boolean itemIsSelf) {
        helper.setGone(R.id.pb_item_chat_message, false);
        ImageMessage imageMessage = (ImageMessage) item.mMessage.getContent();
        View imageView = LayoutInflater.from(MyApp.getInstance()).inflate(R.layout.item_chat_message_image, null);
        ImageView reIms = imageView.findViewById(R.id.iv_item_chat_message_image);

        TextView tvProgress = imageView.findViewById(R.id.tv_item_chat_message_progress);

        if (imageMessage.getThumUri() != null) {
            // inJustDecodeBounds reads only the thumbnail's dimensions without allocating a
            // bitmap. Wider-than-tall thumbnails fix the height and wrap the width. Square or
            // taller ones fix the width and wrap the height.
            BitmapFactory.Options boundsOpts = new BitmapFactory.Options();
            boundsOpts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageMessage.getThumUri().getPath(), boundsOpts);

            int minSize = mContext.getResources().getDimensionPixelSize(R.dimen.chat_message_item_image_min_size);
            ViewGroup.LayoutParams lp = reIms.getLayoutParams();
            if (boundsOpts.outWidth > boundsOpts.outHeight) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = minSize;
            } else {
                lp.width = minSize;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            reIms.setLayoutParams(lp);

            // A message with no thumbnail URI loads no image, and the view keeps its layout
            // defaults.
            reIms.setImageURI(imageMessage.getThumUri());
        }

        if (item.isSending()) {
            tvProgress.setVisibility(View.VISIBLE);
            tvProgress.setText(item.mProgress + "%");
        } else {
            tvProgress.setVisibility(View.GONE);
        }

        bindMsgActionListener(reIms, item, TYPE_CLICK);
        bindMsgActionListener(reIms, item, TYPE_CLICK_LONG);
        return imageView;
    }

    // 视频消息
    private View getVideoMessageView(BaseViewHolder helper, MessageEntity item, boolean itemIsSelf) {
        helper.setGone(R.id.pb_item_chat_message, false);
        FileMessage fileMessage = (FileMessage) item.mMessage.getContent();

        View videoView = LayoutInflater.from(MyApp.getInstance()).inflate(R.layout.item_chat_message_image, null);
        ImageView ivThumb = videoView.findViewById(R.id.iv_item_chat_message_image);
        ImageView ivPlay = videoView.findViewById(R.id.iv_item_chat_message_play);
        TextView tvProgress = videoView.findViewById(R.id.tv_item_chat_message_progress);

        // Size comes from the video extra through ChatUtil's width and height helpers, with
        // minSize as the fixed side. Without a parsed extra the layout's own size is kept.
        VideoMessageExtra extra = ChatUtil.parseVideoMessageExtra(fileMessage.getExtra());

        if (extra != null) {

            int minSize = mContext.getResources().getDimensionPixelSize(R.dimen.chat_message_item_image_min_size);
            ViewGroup.LayoutParams lp = ivThumb.getLayoutParams();
            if (extra.getWidth() > extra.getHeight()) {
                lp.height = minSize;
                lp.width = ChatUtil.calculateVideoMessageWidth(extra.getHeight(), extra.getWidth(), minSize);
            } else {
                lp.width = minSize;
                lp.height = ChatUtil.calculateVideoMessageHeight(extra.getHeight(), extra.getWidth(), minSize);
            }
            ivThumb.setLayoutParams(lp);
        }

        // The thumbnail comes first from ChatUploader's path for this message id, then from the
        // extra's thumb URL. If neither exists, null goes through getLoadUrl to Glide.
        String pathUrl = ChatUploader.getInstance().getVideoThumbPath(item.mMessageId);

        if (TextUtils.isEmpty(pathUrl)) {
            pathUrl = extra != null ? extra.getThumbUrl() : null;
        }
        Glide.with(mContext).load(ImageUtils.getLoadUrl(pathUrl)).into(ivThumb);
        // While sending, the play icon is hidden and the upload percent is shown instead.
        if (item.isSending()) {
            ivPlay.setVisibility(View.GONE);
            tvProgress.setVisibility(View.VISIBLE);
            tvProgress.setText(item.mProgress + "%");
        } else {
            ivPlay.setVisibility(View.VISIBLE);
            tvProgress.setVisibility(View.GONE);
        }
        bindMsgActionListener(ivThumb, item, TYPE_CLICK);
        bindMsgActionListener(ivThumb, item, TYPE_CLICK_LONG);
        return videoView;
    }

    /**
     * ANCHOR_VIDEO rows get no body view, but the cost strip may still show call figures for them.
     */
    private View getAnchorVideoView(BaseViewHolder helper, Message message, boolean itemIsSelf) {
        return null;
    }

    /**
     * The source text comes from ChatUtil and the translation from the data's "translation" key.
     * If that key is empty or the data fails to parse, both lines are set to the localized
     * greeting.
     */
    private View getNewSayHiMessageView(BaseViewHolder helper, MessageEntity valueEntity, boolean itemIsSelf) {
        RongIMCustomMessage textMessage = (RongIMCustomMessage) valueEntity.mMessage.getContent();

        View divView = LayoutInflater.from(mContext)
                .inflate(itemIsSelf ? R.layout.item_chat_message_text_right : R.layout.item_chat_message_text_left, null);
        final TextView tvSrc = divView.findViewById(R.id.tv_item_chat_message_text_source);
        final TextView tvTarget = divView.findViewById(R.id.tv_item_chat_message_text_target);

        View lineView = divView.findViewById(R.id.line_item_chat_message_text);
        String srcTargetText = ChatUtil.parseSayHiSourceText(textMessage);
        String contentExtra = null;
        try {
            contentExtra = com.alibaba.fastjson.JSONObject.parseObject(textMessage.getData()).getString("translation");
            if (TextUtils.isEmpty(contentExtra)) {
                srcTargetText = MyApp.getInstance().getString(R.string.chat_message_hi);
                contentExtra = srcTargetText;
            }
        } catch (Exception e) {
            srcTargetText = MyApp.getInstance().getString(R.string.chat_message_hi);
            contentExtra = srcTargetText;
        }
        tvSrc.setText(srcTargetText);

        boolean hasTranslation = false;
        if (!TextUtils.isEmpty(contentExtra)) {
            tvTarget.setText(contentExtra);
            hasTranslation = true;
        }
        tvTarget.setVisibility(hasTranslation ? View.VISIBLE : View.GONE);
        lineView.setVisibility(hasTranslation ? View.VISIBLE : View.GONE);
        // The translate icon is bound for incoming messages even when hidden. It shows only when
        // there is no translation and the two users' languages differ.
        if (!itemIsSelf) {
            boolean needTranslate = !TranslateManager.getInstance().languageEqual();
            ImageView transView = helper.getView(R.id.iv_item_chat_message_trans);
            transView.setVisibility(!hasTranslation && needTranslate ? View.VISIBLE : View.GONE);
            helper.setGone(R.id.txt_item_chat_message_trans, !hasTranslation && needTranslate);
            bindMsgActionListener(transView, valueEntity, TYPE_TRANSLATE);
        }
        // Unlike plain text, the spinner here tracks only translation, not sending.
        helper.setGone(R.id.pb_item_chat_message, valueEntity.isTranslating);
        return divView;
    }

    // 礼物消息
    private View getGiftView(RongIMCustomMessage customMessage, boolean itemIsSelf) {

        View view = null;
        try {
            JSONObject jsonObject = new JSONObject(customMessage.getData());

            String giftNumber = jsonObject.optString("giftNumber");
            String giftCode = jsonObject.optString("giftCode");

            view = LayoutInflater.from(mContext).inflate(itemIsSelf ? R.layout.item_chat_message_gift_right : R.layout.item_chat_message_gift_left, null);
            TextView giftNumText = view.findViewById(R.id.txt_gift_number);

            String giftNumTxt = itemIsSelf ? "X " + giftNumber : giftNumber + " X";
            giftNumText.setText(giftNumTxt);

            // 设置礼物
            ImageView imageView = view.findViewById(R.id.img_gift);
            if (MyPresentRecordAdapter.getGiftImgRes(giftCode) != -1) {
                imageView.setImageResource(MyPresentRecordAdapter.getGiftImgRes(giftCode));
            } else {
                imageView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }

    // 收到添加好友申请
    private View getNewFriendView(BaseViewHolder helper, RongIMCustomMessage customMessage, boolean itemIsSelf) {

        String requesterName = "";
        if (!itemIsSelf) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_message_text_left, null);
            TextView tvSrc = view.findViewById(R.id.tv_item_chat_message_text_source);
            tvSrc.setText(mContext.getString(R.string.add_friend_be_friend_text_message));
            return view;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(customMessage.getData());
                requesterName = jsonObject.getString("requesterName");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String text = mContext.getString(R.string.chat_message_new_friend_requested_input, requesterName);
        showSystemMessage(helper, text, null, true, -1);
        return null;
    }

    // 成功匹配新朋友
    private View getMatchSuccessView(BaseViewHolder helper, RongIMCustomMessage customMessage, boolean itemIsSelf) {

        View view = null;
        try {
            JSONObject jsonObject = new JSONObject(customMessage.getData());

            // data 中包含 sendName 和 receiverName
            String sendName = jsonObject.getString("sendName");
            String receiverName = jsonObject.getString("receiverName");
            String name = itemIsSelf ? receiverName : sendName;

            view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_message_match_success, null);
            CircleImageView imgSelf = view.findViewById(R.id.img_self);
            CircleImageView imgOther = view.findViewById(R.id.img_other);
            TextView txtContent = view.findViewById(R.id.txt_content);

            int avatarSize = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.chat_match_success_avatar_size);
            Glide.with(imgSelf).load(ImageUtils.getSmallSizeAvatar(mSelfAvatar, avatarSize)).into(imgSelf);
            Glide.with(imgOther).load(ImageUtils.getSmallSizeAvatar(mTargetAvatar, avatarSize)).into(imgOther);

            String text = mContext.getString(R.string.chat_message_match_success_list_content, name) + "~";
            txtContent.setText(text);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        showSystemMessage(helper, null, view, false, -1);
        return null;
    }

    // 消息撤回
    private View getRecallMessageView(BaseViewHolder helper, MessageEntity item) {
        // The user's own recall uses a fixed string; the peer's recall names the peer using the
        // name given to the constructor.
        String text;
        if (item.isSelf()) {
            text = mContext.getString(R.string.chat_revoke);
        } else {
            text = mContext.getString(R.string.chat_revoke_other, mTargetName);
        }
        showSystemMessage(helper, text, null, true, -1);
        return null;
    }

    // 已进入充值聊天模式
    private View getRechargeChatMessageView(BaseViewHolder helper, MessageEntity item) {
        // The per-message blue diamond price from config is the format argument of the notice.
        String text = mContext.getString(R.string.has_into_recharge_chat_mode_tips, ApolloConfig.emotionPouringEveryMsgBlueDia);
        showSystemMessage(helper, text, null, true, -1);
        return null;
    }

    /**
     * Works like showSystemMessage but adds an icon span. For example, in "pay [xxxx] now" the
     * index is 4 and the span covers "[xxxx]", indices 4 to 10.
     */
    private void hasIntoRechargeChatModeTips(BaseViewHolder helper, String text, View view, boolean sysHintVisible, int sysTextColor) {
        helper.setGone(R.id.layout_item_chat_message_sys, sysHintVisible);
        if (sysHintVisible && !TextUtils.isEmpty(text)) {
            // 将"["开始的6个字符替换为蓝钻图标
            int index = text.indexOf("[");
            SpannableString ss = new SpannableString(text);
            Drawable d = MyApp.getInstance().getResources().getDrawable(R.mipmap.luck_task_blue);
            d.setBounds(0, 0, DensityUtil.sp2px(MyApp.getInstance(), 15), DensityUtil.sp2px(MyApp.getInstance(), 14));
            CenterImageSpan span = new CenterImageSpan(d, 1);
            ss.setSpan(span, index, index + 6, 2);
            TextView tv = helper.getView(R.id.tv_item_chat_message_sys);
            tv.setText(ss);
        }

        if (sysTextColor != -1) {
            helper.setTextColor(R.id.tv_item_chat_message_sys, ContextCompat.getColor(mContext, sysTextColor));
        } else {
            helper.setTextColor(R.id.tv_item_chat_message_sys, ContextCompat.getColor(mContext, R.color.chat_sysytem_txt_center));
        }

        helper.setGone(R.id.fl_item_chat_message_panel, view != null);
        if (view != null) {
            FrameLayout panelLayout = helper.getView(R.id.fl_item_chat_message_panel);
            if (panelLayout != null) {
                panelLayout.removeAllViews();
                panelLayout.addView(view);
            }
        }
    }

    //显示开始和结束视频聊天的消费情况
    private View getVideoAudioChatConsume(BaseViewHolder helper, MessageEntity item) {
        View statusView = LayoutInflater.from(MyApp.getInstance()).inflate(R.layout.item_layout_video_audio_chat_consume,
                null, false);
        statusView.setVisibility(View.GONE);
        TextView costMoney = statusView.findViewById(R.id.tv_you_cost_money);
        TextView getGift = statusView.findViewById(R.id.tv_you_get_gift);
        TextView getMoney = statusView.findViewById(R.id.tv_you_get_money);
        try {
            RongIMCustomMessage customMessage = (RongIMCustomMessage) item.mMessage.getContent();
            com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSONObject.parseObject(customMessage.getData());
            // Null data returns before showSystemMessage, so the panel stays as convert prepared
            // it.
            if (object == null) return null;
            helper.setBackgroundRes(R.id.ll_cost_container, R.drawable.chat_finish_error_status_bg5);
            costMoney.setVisibility(View.GONE);
            getGift.setVisibility(View.GONE);
            getMoney.setVisibility(View.GONE);

            double getMoneyFromVideo = object.getDoubleValue("usPrice");
            double getGiftFromVideo = object.getDoubleValue("usGift");
            int giftDia = object.getIntValue("giftDia");
            int blueDia = object.getIntValue("blueDia");
            boolean isAnchor = object.getBooleanValue("isAnchor");
            statusView.setVisibility(View.VISIBLE);

            // Anchors see call income, plus gift income when it is above zero. Others see total
            // diamonds spent; for example, 5 gift and 15 blue diamonds show 20.
            if (isAnchor) {
                // 显示主播收入
                getMoney.setVisibility(View.VISIBLE);
                getGift.setText(MyApp.getInstance().getString(R.string.cur_chat_your_get_gift) + "："
                        + String.format("%.02f$", getGiftFromVideo));
                getGift.setVisibility(getGiftFromVideo > 0 ? View.VISIBLE : View.GONE);
                getMoney.setText(MyApp.getInstance().getString(R.string.your_income_from_this_video)
                        + "：" + String.format("%.02f$", getMoneyFromVideo));
                if (getGiftFromVideo > 0) {
                    helper.setBackgroundRes(R.id.ll_cost_container, R.drawable.chat_finish_error_status_bg45);
                }
            } else {
                // 显示成品消费
                costMoney.setVisibility(View.VISIBLE);
                costMoney.setText(MyApp.getInstance().getString(R.string.cur_chat_your_cast) + "："
                        + (giftDia + blueDia));
            }

            String text = "";

            showSystemMessage(helper, text, statusView, false, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private View getLockMoreFuntionMessageView(BaseViewHolder helper, MessageEntity item) {
        String text = mContext.getString(R.string.has_lock_more_function);
        showSystemMessage(helper, text, null, true, -1);
        return null;
    }

    // 接收其他人消息
    private View getReceiveMsgLockFunMessageView(BaseViewHolder helper, MessageEntity item) {
        // The configured number of received messages needed to unlock the feature is the format
        // argument.
        String text = mContext.getString(R.string.receive_other_msg_can_lock_cur_fun, ApolloConfig.receiveMsgNumLockFunction);
        showSystemMessage(helper, text, null, true, -1);
        return null;
    }

    // "已被对方拉黑"
    private View getBlockedMessageView(BaseViewHolder helper, MessageEntity item) {
        String text = mContext.getString(R.string.chat_blocked_by_other);
        showSystemMessage(helper, text, null, true, -1);
        return null;
    }

    // "并发限制用完，赶快点击升级"
    private View getHighFrequencyChatLimitMessageView(BaseViewHolder helper, MessageEntity item) {
        // Calling with empty text shows the system line without changing its text. The spannable
        // set below then replaces it.
        showSystemMessage(helper, "", null, true, -1);
        TextView tvSys = helper.getView(R.id.tv_item_chat_message_sys);
        String text1 = mContext.getString(R.string.chat_high_frequency_limit_used_up);
        String text2 = mContext.getString(R.string.chat_high_frequency_limit_upgrade);
        String totalText = text1 + " " + text2;
        SpannableString msp = new SpannableString(totalText);
        int start = totalText.indexOf(text2);
        // Only when the upgrade text is found in the combined string does part of it become
        // clickable. Otherwise the text is shown plain.
        if (start >= 0) {
            msp.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    if (ClickUtil.cantClick()) return;
                    if (mOnChatMessageListener != null) {
                        // Sends the entity and TYPE_HIGH_FREQUENCY_UPGRADE straight to the
                        // listener, without view tags.
                        mOnChatMessageListener.onChatMsgAction(widget, item, TYPE_HIGH_FREQUENCY_UPGRADE);
                    }
                }
            }, start, start + text2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // A transparent highlight stops the tapped span from flashing a colour block.
        tvSys.setHighlightColor(Color.TRANSPARENT);
        tvSys.setMovementMethod(LinkMovementMethod.getInstance());
        tvSys.setText(msp);
        return null;
    }

    // 输入敏感词通知
    private View getSensitiveMessageView(BaseViewHolder helper, MessageEntity item) {
        String notify = mContext.getString(R.string.chat_notify);
        String language = TranslateManager.getInstance().getSelfLanguage();
        for (SensitiveWordInfo wordInfo : ApolloConfig.sensitiveWordInfos) {
            if (wordInfo.language.equals(language)) {
                notify = wordInfo.content;
            }
        }
        // Uses the same language lookup as convert, and shows the notice in red on the system
        // line.
        showSystemMessage(helper, notify, null, true, R.color.red_common);
        return null;
    }

    // 广告警告通知
    private View getWarningMessageView(BaseViewHolder helper, MessageEntity item) {
        String text = mContext.getString(R.string.advertisements);
        showSystemMessage(helper, text, null, true, R.color.colorAccent1);
        return null;
    }

    // 语音通话
    private View getAudioCallView(BaseViewHolder helper, String type, Message message, boolean itemIsSelf) {

        // The whole bubble posts ChatVideoCallEvent(1) on tap. The video builder posts 0, so the
        // event value tells the two kinds apart.
        View callView = LayoutInflater.from(MyApp.getInstance()).inflate(R.layout.item_chat_message_call, null);
        TextView tvDuration = callView.findViewById(R.id.tv_chat_message_duration);
        TextView tvMoney = callView.findViewById(R.id.tv_chat_message_blue_diamond_num);
        LinearLayout llContent = callView.findViewById(R.id.item_chat_message_call_content);
        callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {   // 发起语音电话
                ChatVideoCallEvent chatVideoCallEvent = new ChatVideoCallEvent(1);
                EventBus.getDefault().post(chatVideoCallEvent);
            }
        });

        // The displayed text comes from VideoCallUtil3, based on the call status type, the message
        // extra and the side.
        String tipsFeeString = VideoCallUtil3.getVideoCallString(mContext, type, message.getExtra(), itemIsSelf);
        tvDuration.setText(tipsFeeString);
        llContent.setBackgroundResource(itemIsSelf ? R.drawable.chat_message_right_message : R.drawable.chat_message_left_message);
        int txtColor = itemIsSelf ? R.color.chat_message_text_right_src : R.color.chat_message_text_left_src;
        tvDuration.setTextColor(ContextCompat.getColor(mContext, txtColor));
        tvMoney.setTextColor(ContextCompat.getColor(mContext, txtColor));

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvMoney.getLayoutParams();
        // Icons go on the end side for the user's own messages and on the start side for the
        // peer's, and the money line's gravity follows the same side.
        if (itemIsSelf) {
            tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_chat_audio_call_right, 0);
            tvMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_chat_video_gift_right, 0);
            params.gravity = Gravity.END;
            tvMoney.setLayoutParams(params);
        } else {
            tvDuration.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_chat_audio_call_left, 0, 0, 0);
            tvMoney.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_chat_video_gift_left, 0, 0, 0);
            params.gravity = Gravity.START;
            tvMoney.setLayoutParams(params);
        }
        tvDuration.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelSize(R.dimen.margin_small));
        tvMoney.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelSize(R.dimen.margin_small));

        return callView;
    }

    // 视频通话
    private View getVideoCallView(BaseViewHolder helper, String type, Message message, boolean itemIsSelf) {

        boolean isAudioCall = false;
        // The audioCall flag in the extra sends the message to the audio layout. A parse error is
        // printed and the message is drawn as a video call.
        if (message.getExtra() != null && !message.getExtra().isEmpty()) {
            try {
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(message.getExtra());
                if (jsonObject.containsKey("audioCall")) {  // audioCall代表语音通话
                    isAudioCall = jsonObject.getBoolean("audioCall");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isAudioCall) {
            return getAudioCallView(helper, type, message, itemIsSelf);
        }

        View callView = LayoutInflater.from(MyApp.getInstance()).inflate(R.layout.item_chat_message_call, null);
        TextView tvDuration = callView.findViewById(R.id.tv_chat_message_duration);
        TextView tvMoney = callView.findViewById(R.id.tv_chat_message_blue_diamond_num);
        LinearLayout llContent = callView.findViewById(R.id.item_chat_message_call_content);
        callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {   // 发起视频电话
                ChatVideoCallEvent chatVideoCallEvent = new ChatVideoCallEvent(0);
                EventBus.getDefault().post(chatVideoCallEvent);
            }
        });

        String tipsFeeString = VideoCallUtil3.getVideoCallString(mContext, type, message.getExtra(), itemIsSelf);
        tvDuration.setText(tipsFeeString);
        llContent.setBackgroundResource(itemIsSelf ? R.drawable.chat_message_right_message : R.drawable.chat_message_left_message);
        // Incoming video calls use the dark text colour, while the audio builder uses the
        // left-side source colour.
        int txtColor = itemIsSelf ? R.color.chat_message_text_right_src : R.color.text_dark;
        tvDuration.setTextColor(ContextCompat.getColor(mContext, txtColor));
        tvMoney.setTextColor(ContextCompat.getColor(mContext, txtColor));

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvMoney.getLayoutParams();
        if (itemIsSelf) {
            tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_chat_video_call_right, 0);
            tvMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_chat_video_gift_right, 0);
            params.gravity = Gravity.END;
        } else {
            tvDuration.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_chat_video_call_left, 0, 0, 0);
            tvMoney.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_chat_video_gift_left, 0, 0, 0);
            params.gravity = Gravity.START;

        }
        tvMoney.setLayoutParams(params);
        tvDuration.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelSize(R.dimen.margin_small));
        tvMoney.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelSize(R.dimen.margin_small));

        return callView;
    }

    /**
     * sysHintVisible toggles the centred line. Its text changes only for a non-empty value, so
     * empty or null keeps the current text. A sysTextColor of -1 selects the default colour;
     * anything else is a colour resource id. The panel is shown only when a view is given, and
     * that view replaces all its children.
     */
    private void showSystemMessage(BaseViewHolder helper, String text, View view, boolean sysHintVisible, int sysTextColor) {
        helper.setGone(R.id.layout_item_chat_message_sys, sysHintVisible);
        if (sysHintVisible && !TextUtils.isEmpty(text)) {
            helper.setText(R.id.tv_item_chat_message_sys, text);
        }
        if (sysTextColor != -1) {
            helper.setTextColor(R.id.tv_item_chat_message_sys, ContextCompat.getColor(mContext, sysTextColor));
        } else {
            helper.setTextColor(R.id.tv_item_chat_message_sys, ContextCompat.getColor(mContext, R.color.chat_sysytem_txt_center));
        }

        helper.setGone(R.id.fl_item_chat_message_panel, view != null);
        if (view != null) {
            FrameLayout panelLayout = helper.getView(R.id.fl_item_chat_message_panel);
            if (panelLayout != null) {
                panelLayout.removeAllViews();
                panelLayout.addView(view);
            }
        }
    }



    /**
     * The cast unboxes the stored action code. It relies on bindMsgActionListener having set the
     * click-type tag before this listener was attached.
     */
    private void onChatMsgAction(View v) {
        MessageEntity msg = (MessageEntity) v.getTag(R.id.tag_chat_message_entity);
        int actType = (int) v.getTag(R.id.tag_chat_message_act_type);
        if (msg != null && mOnChatMessageListener != null) {
            mOnChatMessageListener.onChatMsgAction(v, msg, actType);
        }
    }

    /**
     * Always returns true, which consumes the long press so no click is delivered after it.
     */
    private boolean onChatMsgLongClick(View v) {
        MessageEntity msg = (MessageEntity) v.getTag(R.id.tag_chat_message_entity);
        int actType = (int) v.getTag(R.id.tag_chat_message_act_type_long_click);

        if (msg != null && mOnChatMessageListener != null) {
            mOnChatMessageListener.onChatMsgAction(v, msg, actType);
        }
        return true;
    }

    /**
     * Uses separate tag keys for click and long-click codes, so one view can carry both. A rebind
     * overwrites the tags, which keeps recycled views pointing at their current message.
     */
    private void bindMsgActionListener(View v, MessageEntity msg, int actType) {
        v.setTag(R.id.tag_chat_message_entity, msg);
        if (actType == TYPE_CLICK_LONG) {
            v.setTag(R.id.tag_chat_message_act_type_long_click, actType);
            v.setOnLongClickListener(mOnLongClickListener);
        } else {
            v.setTag(R.id.tag_chat_message_act_type, actType);
            v.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * Receives the tapped view, its message entity and one of the TYPE_ action codes.
     */
    public interface OnChatMessageListener {

        void onChatMsgAction(View v, MessageEntity item, int actType);
    }
}
