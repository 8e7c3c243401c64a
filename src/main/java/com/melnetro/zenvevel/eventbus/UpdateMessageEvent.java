/*
 * Wraps a Rong IM Message together with translating, playing and new-data flags and a
 * scroll-to-bottom hint. All of these are private and reached only through plain getters and
 * setters.
 */
package com.melnetro.zenvevel.eventbus;

import io.rong.imlib.model.Message;

public class UpdateMessageEvent {

    /**
     * 翻译状态改变
     */
    private boolean isTranslating;

    /**
     * 语音播放状态
     */
    private boolean isPlaying;

    /**
     * 是否需要滑动到底部
     */
    private boolean scrollToBottom = true;

    /**
     * 是否是新加载的数据
     */
    private boolean isNew;

    private Message mMessage;

    /**
     * Sets only mMessage. isTranslating, isPlaying and isNew start false while scrollToBottom
     * starts true, so a caller must call setScrollToBottom(false) to turn it off.
     */
    public UpdateMessageEvent(Message message) {
        mMessage = message;
    }

    public boolean isScrollToBottom() {
        return scrollToBottom;
    }

    public void setScrollToBottom(boolean scrollToBottom) {
        this.scrollToBottom = scrollToBottom;
    }

    public Message getMessage() {
        return mMessage;
    }

    /**
     * Replaces the wrapped message reference on this same instance.
     */
    public void setMessage(Message message) {
        mMessage = message;
    }

    public boolean isTranslating() {
        return isTranslating;
    }

    public void setTranslating(boolean translating) {
        isTranslating = translating;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * The parameter is named aNew because new is a Java keyword.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }
}
