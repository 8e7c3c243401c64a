/*
 * Declares a smaller set of chat-screen callbacks in which every method except videoCall has the
 * same name, parameter types and return type as a method in IChatView. One class can therefore
 * implement both with shared bodies. checkHasBlockedMessage is the only method here that returns a
 * value.
 */
package com.melnetro.zenvevel.ui.chat;

import com.melnetro.zenvevel.data.IMUserInfo;

import io.rong.imlib.model.Message;

import java.util.List;

public interface IChatViewListener {

    void showToast(String s);
    void showMessage(List<Message> msgs);
    void sendText();

    void updateIMUserInfo(IMUserInfo imUserInfo);

    void removeMessage(int currentPosition);

    void showBlacklistTip();

    void updateMessageProgress(Message msg, int progress);

    void updateMessageList();

    void updateTransStatus(boolean trans);

    void startSendVoice();

    void sendGift();

    void requestAudio();

    void videoCall();

    void endSendVoice();

    void cancelSendVoice();

    void requestCamera();

    void sendPhoto();

    void requestStorage();

    void sendImage();

    void sendVideo(String path, String cachePath, long millis);

    void sendFile();

    void sending();

    boolean checkHasBlockedMessage();
}
