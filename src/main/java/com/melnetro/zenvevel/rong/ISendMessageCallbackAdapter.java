package com.melnetro.zenvevel.rong;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Send callback with empty defaults, so a caller overrides only the results it cares about.
 */
public abstract class ISendMessageCallbackAdapter implements IRongCallback.ISendMessageCallback {

    @Override
    public void onAttached(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
    }
}
