package com.melnetro.zenvevel.rong;

/**
 * Result of loading the conversation list: onResult with the (filtered) conversations, or
 * onFailure when the IM client could not deliver them.
 */
public interface ConversationListCallback<T> {

    void onResult(T result);

    void onFailure();
}
