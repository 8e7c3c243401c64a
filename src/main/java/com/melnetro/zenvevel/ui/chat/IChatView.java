/*
 * Declares the callbacks a chat screen offers to the code that drives it. They cover updating the
 * message list from Rong IM Message and Conversation objects, and send actions for text, voice,
 * photos, images, files, video, gifts and custom emotions. They also cover order and wallet
 * results, permission requests, and blacklist, translation and keyboard state. Most methods
 * receive results, while the boolean and int getters and getActivity hand state back to the
 * caller. getActivity fixes the return type to ChatActivity, so implementations must be able to
 * supply that activity.
 */
package com.melnetro.zenvevel.ui.chat;

import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.data.WordChatOrderInfo;
import com.melnetro.zenvevel.greendao.gen.data.EmotionInfo;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public interface IChatView {

    void sending();

    void sendText();

    void onQueryChatOrderSuccess(WordChatOrderInfo data);

    void endSendVoice();

    void cancelSendVoice();

    void showToast(String s);

    void showConversation(Conversation mConversation);

    void fillRechargeSort(List<RechargeSortInfo> rechargeSortInfos);

    void createCallOrderSuccess(String channel, AgoraToken agora);

    void getVerifyImage(String url);

    void addBlackListSuccess();

    /**
     * Takes a position rather than a Message, so the index refers to the order of the
     * implementer's own list.
     */
    void removeMessage(int currentPosition);

    void showBuyWordChatDialog();

    void showBuyTranslationDialog(boolean isDismiss);

    void sendGift();

    void processFriendRequestSuccess();

    void updateMessageList();

    void updateEmotionEnd();

    /**
     * Has the same signature as Activity.isFinishing, so an implementing Activity satisfies it
     * through the inherited method.
     */
    boolean isFinishing();

    void updateTransStatus(boolean s);

    void addBlackListError();

    void showKeyboard(boolean b);

    void showBlacklistTip();

    void updateIMUserInfo(IMUserInfo imUserInfo);

    void onCreateChatOrderSuccess(String orderId);

    void onRenewWordChatOrderSuccess(String orderId);

    void showMineWalletInfo(MineWalletInfo data);

    void onChatTypeSelect();

    void updateMessageProgress(Message msg, int progress);

    int getInType();

    void createAudioCallOrderSuccess(String orderId, String channel);

    void createVideoCallOrderSuccess(String orderId, String channel);

    void startSendVoice();

    void setTranslationOn(boolean b);

    boolean isCover();

    boolean isSpecial();

    void requestAudio();

    void requestCamera();

    void sendPhoto();

    ChatActivity getActivity();

    void requestStorage();

    void sendImage();

    void sendFile();

    void sendVideo(String videoPath, String thumbPath, long millis);

    void showLogoutResult(String message);

    void onInsertAddFriendsTips();

    void sendMyselfEmotion(int mEmotionType, EmotionInfo mEmotionInfo);

    void updateEmotionStart();

    /**
     * The replacement comes first and the message already in the list second, so swapping the
     * arguments reverses the replacement.
     */
    void replaceMessage(Message message, Message existMsg);

    void showMessage(List<Message> pageData);

    boolean checkHasBlockedMessage();
}
