/*
 * Reports one chat media upload failure to the server, but only while the state captured at
 * construction still holds. Each instance snapshots the session key and talk id, wraps an
 * UploadFailureOnce built for that session, and weakly holds an optional lifecycle owner. The
 * rongFailed, uploadResult, uploadError and shorter failed overloads map a failure to a provider,
 * stage, reason and code, then call the five-argument failed. That method checks active(), lets
 * UploadFailureOnce turn the failure into a reason string, and posts the string through
 * RetrofitManager.
 */
package com.melnetro.zenvevel.utils;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RxCommon;

import io.reactivex.Observable;
import io.rong.imlib.RongIMClient;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.Collections;

/** Reports a chat media upload failure once, while the session, owner and lifecycle are still current. */
public final class ChatMediaFailureLog {

    /**
     * Field initializers run before the constructor body, so session is already set when the
     * constructor passes it to UploadFailureOnce. The session and owner values are what active()
     * later compares against the current ones.
     */
    private final UploadFailureOnce once; private final String session = FollowAction.sessionKey();
    private final String owner = MyApp.getInstance().getTalkId();
    /**
     * The owner is held weakly so this log does not keep it reachable. requireLifecycle records
     * that an owner was given, so an owner that was later collected counts as inactive rather than
     * as no owner.
     */
    private final WeakReference<Object> lifecycle; private final boolean requireLifecycle;

    /**
     * Defaults to the chat album scene, no lifecycle owner and a single item.
     */
    public ChatMediaFailureLog() { this(UploadFailureOnce.Scene.CHAT_ALBUM, null, 1); }
    public ChatMediaFailureLog(UploadFailureOnce.Scene scene, Object ownerLifecycle) {
        this(scene, ownerLifecycle, 1);
    }
    public ChatMediaFailureLog(UploadFailureOnce.Scene scene, Object lifecycleOwner, int items) {
        once = new UploadFailureOnce(session, scene, items); lifecycle = new WeakReference<>(lifecycleOwner);
        requireLifecycle = lifecycleOwner != null;
    }

    public void succeeded() { once.succeeded(); }
    public void succeeded(int index) { once.succeeded(index); }
    public void cancel() { once.cancel(); }
    /**
     * Cancels when the expected key differs from the captured session, including when it is null.
     * It returns this so the call can be chained after construction.
     */
    public ChatMediaFailureLog requireSession(String expected) {
        if (!session.equals(expected)) cancel();
        return this;
    }

    /**
     * Only a media exception (a read failure while preparing) and a file upload failure (a
     * rejection during upload) are reported; any other error code is ignored.
     */
    public void rongFailed(RongIMClient.ErrorCode code) {
        if (code == RongIMClient.ErrorCode.RC_MEDIA_EXCEPTION) {
            failed(UploadFailureOnce.Provider.RONGCLOUD, UploadFailureOnce.Stage.PREPARE,
                    UploadFailureOnce.Reason.READ_FAILED, code.getValue());
        } else if (code == RongIMClient.ErrorCode.RC_FILE_UPLOAD_FAILED) {
            failed(UploadFailureOnce.Provider.RONGCLOUD, UploadFailureOnce.Stage.UPLOAD,
                    UploadFailureOnce.Reason.SDK_REJECTED, code.getValue());
        }
    }

    public void uploadResult(UploadFailureOnce.Provider provider, boolean success, Integer code) {
        if (success) succeeded(); else failed(provider, UploadFailureOnce.Stage.UPLOAD,
                UploadFailureOnce.Reason.SDK_REJECTED, code);
    }

    /**
     * Walks at most 8 levels of the cause chain. SocketTimeoutException is itself an IOException,
     * so it is tested first and ends the walk. Any other IOException sets NETWORK, but the walk
     * keeps looking for a deeper timeout. For example, a RuntimeException caused by an IOException
     * caused by a SocketTimeoutException yields TIMEOUT, and a chain with no IOException stays
     * UNKNOWN.
     */
    public void uploadError(UploadFailureOnce.Provider provider, Throwable error) {
        UploadFailureOnce.Reason reason = UploadFailureOnce.Reason.UNKNOWN;
        for (int i = 0; error != null && i < 8; i++, error = error.getCause()) {
            if (error instanceof SocketTimeoutException) { reason = UploadFailureOnce.Reason.TIMEOUT; break; }
            if (error instanceof IOException) reason = UploadFailureOnce.Reason.NETWORK;
        }
        failed(provider, UploadFailureOnce.Stage.UPLOAD, reason, null);
    }

    /**
     * True only when all of these hold: the log is not cancelled, the session key and a non-empty
     * talk id still match the captured ones, and any lifecycle owner is still alive. An inactive
     * FeedbackUploadLogScope, a finishing or destroyed Activity, or a DESTROYED LifecycleOwner all
     * count as gone.
     */
    private boolean active() {
        if (once.isCancelled() || !session.equals(FollowAction.sessionKey())) return false;
        if (owner == null || owner.isEmpty() || !owner.equals(MyApp.getInstance().getTalkId())) return false;
        Object current = lifecycle.get();
        if (requireLifecycle && current == null) return false;
        if (current instanceof FeedbackUploadLogScope && !((FeedbackUploadLogScope) current).isActive()) return false;
        if (current instanceof Activity && (((Activity) current).isFinishing() || ((Activity) current).isDestroyed())) return false;
        return !(current instanceof LifecycleOwner)
                || ((LifecycleOwner) current).getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    /**
     * Shortcut for a COS upload rejection of item 0 with the given code.
     */
    public void failed(int code) {
        failed(0, UploadFailureOnce.Provider.COS, UploadFailureOnce.Stage.UPLOAD,
                UploadFailureOnce.Reason.SDK_REJECTED, code);
    }

    public void failed(UploadFailureOnce.Provider provider, UploadFailureOnce.Stage stage,
                       UploadFailureOnce.Reason reason, Integer code) {
        failed(0, provider, stage, reason, code);
    }

    public void failed(int index, UploadFailureOnce.Provider provider, UploadFailureOnce.Stage stage,
                       UploadFailureOnce.Reason reason, Integer code) {
        if (!active()) return;
        // UploadFailureOnce receives the current session key; a null reason means there is nothing
        // to send.
        String failReason = once.failed(FollowAction.sessionKey(), index, provider, stage, reason, code);
        if (failReason == null) return;
        try {
            // defer runs active() again at subscription, so a state change after the first check
            // sends nothing. Both the response and any error are dropped, and a RuntimeException
            // thrown while building the chain is swallowed rather than reaching the caller.
            Observable.defer(() -> active()
                    ? RetrofitManager.getService()
                    .saveChatMediaUploadFailLog(Collections.singletonMap("failReason", failReason))
                    : Observable.empty())
                    .compose(RxCommon.rxCommon())
                    .subscribe(response -> {
                    }, error -> {
                    });
        } catch (RuntimeException ignored) {
        }
    }
}
