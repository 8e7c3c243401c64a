/*
 * Builds the long-press action menu for one chat message. The constructor inflates the layout,
 * wires the six buttons to this listener and gives each button a fixed width based on the screen.
 * It then runs the visibility checks in a fixed order, because the revoke and save checks also
 * hide the report button as a side effect. Tapping a button maps it to an ACTION_* code, hands
 * that code and the stored MessageEntity to the listener, and dismisses the window. showOnMsgView
 * places the menu over the anchor's lower half.
 */
package com.melnetro.zenvevel.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MessageEntity;
import com.melnetro.zenvevel.greendao.gen.EmotionInfoDao;
import com.melnetro.zenvevel.greendao.gen.SysEmotionInfoDao;
import com.melnetro.zenvevel.greendao.gen.data.EmotionInfo;
import com.melnetro.zenvevel.greendao.gen.data.SysEmotionInfo;
import com.melnetro.zenvevel.rong.CustomEmotionMessage;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.TimeUtil;

import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

/**
 * Action menu for one chat message. Which buttons show depends on message type, sender and send
 * time. The window is as wide as its visible buttons and the lines between them.
 */
public class ChatMsgPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Action codes passed to OnChatMsgActionListener.onChatMsgSelected; ACTION_PEPORT is the
     * report button.
     */
    public static final int ACTION_ADD_EMOTION = 10;
    public static final int ACTION_DELETE = 11;
    public static final int ACTION_RESEND = 12;
    public static final int ACTION_REVOKE = 13;
    public static final int ACTION_SAVE = 14;
    public static final int ACTION_PEPORT = 15;

    private View rootView;

    private TextView tvAddEmotion;

    private View lineAddEmotion;

    private TextView tvDelete;
    private TextView tvResend;

    private View lineResend;

    private TextView tvRevoke;
    private TextView tvSave;
    private TextView tvPopupCommentPeport;

    private View lineSave;
    private View linePeport;
    private View lineRevoke;

    private OnChatMsgActionListener mOnChatMsgActionListener;

    /**
     * Set once in the constructor and read by every visibility check during init. It must be
     * non-null because init dereferences it directly.
     */
    private MessageEntity mMessageEntity;

    public ChatMsgPopupWindow(Context context, MessageEntity entity) {
        super(context);
        mMessageEntity = entity;//消息体
        init(context);
    }

    private void init(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.popup_chat_msg, null);
        tvAddEmotion = rootView.findViewById(R.id.tv_popup_chat_msg_add_emotion);
        lineAddEmotion = rootView.findViewById(R.id.view_popup_chat_msg_add_emotion_line);
        tvDelete = rootView.findViewById(R.id.tv_popup_chat_msg_delete);
        tvResend = rootView.findViewById(R.id.tv_popup_chat_msg_resend);
        lineResend = rootView.findViewById(R.id.view_popup_chat_msg_line_resend);
        tvRevoke = rootView.findViewById(R.id.tv_popup_chat_msg_revoke);
        lineRevoke = rootView.findViewById(R.id.view_popup_chat_msg_line_revoke);
        tvSave = rootView.findViewById(R.id.tv_popup_chat_msg_save);
        tvPopupCommentPeport = rootView.findViewById(R.id.tv_popup_comment_report);
        lineSave = rootView.findViewById(R.id.view_popup_chat_msg_line_save);
        linePeport = rootView.findViewById(R.id.view_popup_comment_line_delete);


        tvDelete.setOnClickListener(this);
        tvResend.setOnClickListener(this);
        tvRevoke.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvPopupCommentPeport.setOnClickListener(this);
        tvAddEmotion.setOnClickListener(this);
        // The divisor is 6 for Chinese and 4.5 otherwise. On a 1080 px wide screen, for example,
        // that gives 180 px or 240 px per button, leaving room for the longer non-Chinese labels.
        int splitWidth = (int) (context.getResources().getDisplayMetrics().widthPixels / (LanguageUtils.isChinese() ? 6f : 4.5f));
        setWidth(tvAddEmotion, splitWidth);
        setWidth(tvResend, splitWidth);
        setWidth(tvDelete, splitWidth);
        setWidth(tvRevoke, splitWidth);
        setWidth(tvSave, splitWidth);
        setWidth(tvPopupCommentPeport, splitWidth);

        setContentView(rootView);
        // A fully transparent background, so only the layout's own drawables are visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is not focusable, so it does not take key focus from the chat window
        // underneath; setOutsideTouchable still lets a touch outside the popup close it.
        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(true);

        // Order matters. setCommentPeport must run before canMessageRevoke and canMessageSave,
        // because those can hide the report button again.
        showAddEmotion(shouldshowAddEmotionButton());
        showResendButton(mMessageEntity.isSentFailed());
        setCommentPeport(mMessageEntity.mMessage.getContent() instanceof VoiceMessage);
        showRevokeButton(canMessageRevoke());
        showSaveButton(canMessageSave());
        // This runs after the visibility steps; it only changes the save button's text and never
        // its visibility.
        setSaveButton();
        // The popup takes its content's width: the visible buttons and the lines between them.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The report button and its divider switch together: the argument true (a voice message) hides
     * both, and false shows both until a later check hides them.
     */
    private void setCommentPeport(boolean ilPeport) {
        tvPopupCommentPeport.setVisibility(ilPeport ? View.GONE : View.VISIBLE);
        linePeport.setVisibility(!ilPeport ? View.VISIBLE : View.GONE);
    }

    /**
     * Changes the existing layout params in place without calling requestLayout. This works
     * because it runs before the content view is shown. The buttons are children of the inflated
     * layout, so they already have params from their parent.
     */
    private void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
    }

    @Override
    public void onClick(View view) {
        // Stays 0 only if the clicked view matches none of the six buttons; the listener would
        // still be called with 0.
        int actionType = 0;

        if (view == tvDelete) {
            actionType = ACTION_DELETE;
        } else if (view == tvResend) {
            actionType = ACTION_RESEND;

        } else if (view == tvAddEmotion) {
            actionType = ACTION_ADD_EMOTION;

        } else if (view == tvRevoke) {
            actionType = ACTION_REVOKE;

        } else if (view == tvSave) {
            actionType = ACTION_SAVE;
        } else if (view == tvPopupCommentPeport) {
            actionType = ACTION_PEPORT;
        }

        if (mOnChatMsgActionListener != null) {
            // The listener is only told about the tap when both the listener and the message are
            // present, but the popup is dismissed either way.
            if (mMessageEntity != null) {
                mOnChatMsgActionListener.onChatMsgSelected(actionType, mMessageEntity);
            }
        }

        dismiss();
    }

    private void showAddEmotion(boolean visible) {
        tvAddEmotion.setVisibility(visible ? View.VISIBLE : View.GONE);
        lineAddEmotion.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showResendButton(boolean visible) {
        tvResend.setVisibility(visible ? View.VISIBLE : View.GONE);
        lineResend.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showRevokeButton(boolean visible) {
        tvRevoke.setVisibility(visible ? View.VISIBLE : View.GONE);
        lineRevoke.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showSaveButton(boolean visible) {
        tvSave.setVisibility(visible ? View.VISIBLE : View.GONE);
        lineSave.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true only for a custom sticker sent by someone else whose remote URL is neither a
     * system sticker nor already saved under the current user's talkId. For example, an incoming
     * sticker whose URL matches a SysEmotionInfo row returns false at the first query.
     */
    private boolean shouldshowAddEmotionButton() {
        MessageContent messageContent = mMessageEntity.mMessage.getContent();
        if (messageContent instanceof CustomEmotionMessage && !mMessageEntity.isSelf()) {
            CustomEmotionMessage customEmotion = (CustomEmotionMessage) messageContent;
            // 是否为系统表情
            List<SysEmotionInfo> sysEmotionInfos = MyApp.getInstance().getDaoSession().getSysEmotionInfoDao().queryBuilder()
                    .where(SysEmotionInfoDao.Properties.EmojiUrl.eq(customEmotion.getRemoteUrl())).list();
            if (sysEmotionInfos != null && sysEmotionInfos.size() > 0) {
                return false;
            }
            // Saved stickers are stored per talkId, so the second query checks only the current
            // user's collection.
            String talkId = MyApp.getInstance().getUserInfo().getTalkId();

            // 自定义表情是否已添加
            List<EmotionInfo> emotionInfos = MyApp.getInstance().getDaoSession().getEmotionInfoDao().queryBuilder().where(EmotionInfoDao.Properties.TalkId.eq(talkId), EmotionInfoDao.Properties.EmojiUrl.eq(customEmotion.getRemoteUrl())).list();
            // True when no saved row matches the URL, meaning the sticker can still be added.
            return emotionInfos == null || emotionInfos.size() <= 0;
        }
        return false;
    }

    // tv content========================================================



    private void setSaveButton() {//按钮内容
        // Image, file and sticker messages get the chat_save label; other types keep the layout's
        // default text.
        MessageContent messageContent = mMessageEntity.mMessage.getContent();
        if (messageContent instanceof ImageMessage || messageContent instanceof FileMessage ||
                messageContent instanceof CustomEmotionMessage) {
            tvSave.setText(R.string.chat_save);
        }
    }

    // 判断按钮状态=====================================================
    private boolean canMessageRevoke() {//撤回条件判断
        // A message the user sent themselves never shows the report button, even when it is too
        // old to revoke.
        if (mMessageEntity.isSelf()) {
            tvPopupCommentPeport.setVisibility(View.GONE);
            linePeport.setVisibility(View.GONE);
            long messageSentTime = mMessageEntity.mMessage.getSentTime();
            // TimeUtil.getCurrentTime is compared with the message's sent time. A message sent 90
            // s ago gives 90000 < 120000, so revoke is shown; at 150 s, revoke is hidden.
            return TimeUtil.getCurrentTime() - messageSentTime < 120000;//2分钟
        } else {
            return false;
        }
    }

    private boolean canMessageSave() {//保存显示条件
        MessageContent messageContent = mMessageEntity.mMessage.getContent();
        if (messageContent instanceof TextMessage) {//翻译
            // For text, the save button shows only when TranslateManager's getShouldTranslate,
            // called with null and false, returns true.
            return TranslateManager.getInstance().getShouldTranslate(null, false);
        } else if (messageContent instanceof ImageMessage) {//图片
            return true;
        } else if (messageContent instanceof FileMessage) {//文件
            return true;
        } else if (messageContent instanceof CustomEmotionMessage) {//表情
            return true;
        } else if (messageContent instanceof VoiceMessage){//语音
            String extra = ((VoiceMessage) messageContent).getExtra();
            return !TextUtils.isEmpty(extra);//有翻译内容才显示保存按钮
        }else {
            // Any other message type gets neither a save button nor a report button.
            tvPopupCommentPeport.setVisibility(View.GONE);
            linePeport.setVisibility(View.GONE);
            return false;
        }
    }


    // 显示
    public void showOnMsgView(View view) {
        if (view != null) {
            // showAsDropDown places the popup's top at the anchor's bottom. The offset of minus
            // half the height lifts it to the anchor's middle; for a 200 px view the y offset is
            // -100.
            showAsDropDown(view, 0, -view.getHeight() / 2);
        } else {
            LogUtils.e("ChatMsgPopupWindow", "showOnMsgView(view) view is null");
        }
    }

    //建立接口回调
    public void setOnChatMsgActionListener(OnChatMsgActionListener listener) {
        mOnChatMsgActionListener = listener;
    }

    /**
     * The listener receives one of the ACTION_* codes together with the message the popup was
     * built for.
     */
    public interface OnChatMsgActionListener {
        void onChatMsgSelected(int actionType, MessageEntity msgEntity);
    }
}
