/*
 * Adapts IChatViewListener for the call screens' input panel: sendText stays abstract so every
 * subclass must supply it, and every other callback has an empty body, with checkHasBlockedMessage
 * returning false.
 */
package com.melnetro.zenvevel.ui.chat.video;

import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.ui.chat.IChatViewListener;

import io.rong.imlib.model.Message;

import java.util.List;

/**
 * What the call screens hear from their text input panel: only sending text matters during a
 * call, every other chat action is ignored.
 */
public abstract class CallInputListener implements IChatViewListener {

    /**
     * Redeclared abstract so a subclass that forgets to send text fails to compile instead of
     * silently inheriting a no-op.
     */
    @Override
    public abstract void sendText();

    @Override
    public void showToast(String s) {
    }

    @Override
    public void showMessage(List<Message> msgs) {
    }

    @Override
    public void updateIMUserInfo(IMUserInfo imUserInfo) {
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
    }

    @Override
    public void sendGift() {
    }

    @Override
    public void requestAudio() {
    }

    @Override
    public void videoCall() {
    }

    @Override
    public void endSendVoice() {
    }

    @Override
    public void cancelSendVoice() {
    }

    @Override
    public void requestCamera() {
    }

    @Override
    public void sendPhoto() {
    }

    @Override
    public void requestStorage() {
    }

    @Override
    public void sendImage() {
    }

    /**
     * The recorded video path, cache path and length are discarded; none of the media sending
     * callbacks in this class do anything.
     */
    @Override
    public void sendVideo(String path, String cachePath, long millis) {
    }

    @Override
    public void sendFile() {
    }

    @Override
    public void sending() {
    }

    /**
     * Always false, so a caller that checks it sees no blocked message during a call.
     */
    @Override
    public boolean checkHasBlockedMessage() {
        return false;
    }
}
