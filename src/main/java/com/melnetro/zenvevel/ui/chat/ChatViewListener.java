package com.melnetro.zenvevel.ui.chat;

import com.melnetro.zenvevel.data.IMUserInfo;

import java.util.List;

import io.rong.imlib.model.Message;

/**
 * An IChatViewListener for screens that only follow the input panel's events: each input panel
 * callback is handed to the matching on... hook; callbacks with no hook do nothing.
 */
public abstract class ChatViewListener implements IChatViewListener {

    public abstract void onFocusChanged(boolean hasFocus);

    public abstract void onTextChanged(String text);

    public abstract void onInputShown();

    public abstract void onInputHidden();

    public abstract void onHeightChanged(int height);

    public abstract void onSendClicked();

    public abstract void onMessageSent(Message message, int error);

    public abstract void onMessagesLoaded(List<Message> historyMessages);

    public abstract void onVoiceClicked();

    public abstract void onRecordStopped();

    public abstract void onVoiceSent(String filePath, String fileName, long duration);

    public abstract void onCameraClicked();

    public abstract void onPhotoClicked();

    public abstract void onVideoClicked();

    public abstract void onGiftClicked();

    public abstract void onRedPacketClicked();

    public abstract void onTransferClicked();

    public abstract void onLocationClicked();

    public abstract void onFileClicked();

    public abstract void onCardClicked();

    public abstract void onMenuClicked();

    public abstract void onUserSelected(IMUserInfo userInfo);

    /** True when the screen handled the back key itself. */
    public abstract boolean onBackIntercepted();

    @Override
    public void showToast(String s) {
    }

    @Override
    public void showMessage(List<Message> msgs) {
        onMessagesLoaded(msgs);
    }

    @Override
    public void sendText() {
        onSendClicked();
    }

    @Override
    public void updateIMUserInfo(IMUserInfo imUserInfo) {
        onUserSelected(imUserInfo);
    }

    @Override
    public void removeMessage(int currentPosition) {
    }

    @Override
    public void showBlacklistTip() {
    }

    @Override
    public void updateMessageProgress(Message msg, int progress) {
    }

    @Override
    public void updateMessageList() {
    }

    @Override
    public void updateTransStatus(boolean trans) {
    }

    @Override
    public void startSendVoice() {
        onVoiceClicked();
    }

    @Override
    public void sendGift() {
        onGiftClicked();
    }

    @Override
    public void requestAudio() {
    }

    @Override
    public void videoCall() {
        onVideoClicked();
    }

    @Override
    public void endSendVoice() {
        onRecordStopped();
    }

    @Override
    public void cancelSendVoice() {
        onRecordStopped();
    }

    @Override
    public void requestCamera() {
        onCameraClicked();
    }

    @Override
    public void sendPhoto() {
        onPhotoClicked();
    }

    @Override
    public void requestStorage() {
    }

    @Override
    public void sendImage() {
        onPhotoClicked();
    }

    @Override
    public void sendVideo(String path, String cachePath, long millis) {
        onVideoClicked();
    }

    @Override
    public void sendFile() {
        onFileClicked();
    }

    @Override
    public void sending() {
    }

    @Override
    public boolean checkHasBlockedMessage() {
        return false;
    }
}
