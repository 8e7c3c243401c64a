// Stand-in for RongCloud IMLib (not served): callbacks of message sending.
package io.rong.imlib;

import android.net.Uri;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    /** onAttached once the message is stored (it then has its id), then onSuccess or onError. */
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    /** Also reports the upload of the media file. */
    interface ISendMediaMessageCallback extends ISendMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }

    /** The app uploads the file itself and reports through the uploader handed to onAttached. */
    interface ISendMediaMessageCallbackWithUploader {
        void onAttached(Message message, MediaMessageUploader uploader);

        void onProgress(Message message, int progress);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);

        void onCanceled(Message message);
    }

    abstract class MediaMessageUploader {
        public abstract void update(int progress);

        /** The file is at url now; the message is sent with it. */
        public abstract void success(Uri url);

        public abstract void error();
    }
}
