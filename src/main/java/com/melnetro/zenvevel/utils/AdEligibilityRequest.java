/*
 * Asks the server once whether an ad may show for a scene and records the answer in an
 * AdEligibilityState bound to the user id and session key read at construction. Every outcome of
 * load, including skipped requests and errors, goes through finish, which runs the callback only
 * if the state accepts the completion. current and canShow re-read the id and session on each
 * call, so a change of user or session makes both false.
 */
package com.melnetro.zenvevel.utils;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

import io.reactivex.disposables.Disposable;

import zenvevel.paylib.PayUtils;

public final class AdEligibilityRequest {

    public interface Callback {
        void complete();
    }

    private final AdEligibilityState state;
    private final String owner = MyApp.getInstance().getTalkId();
    private final String session = FollowAction.sessionKey();
    private final int scene;

    private Disposable connection;

    public AdEligibilityRequest(int scene) {
        this.state = new AdEligibilityState(owner, session);
        this.scene = scene;
    }

    public boolean current() {
        return state.current(MyApp.getInstance().getTalkId(), FollowAction.sessionKey());
    }

    public boolean canShow() {
        return state.canShow(MyApp.getInstance().getTalkId(), FollowAction.sessionKey());
    }

    /**
     * Cancelling the state before disposing makes any later finish fail complete, so the callback
     * cannot run even if a response arrives first.
     */
    public void cancel() {
        state.cancel();
        Disposable old = connection;
        if (old != null) old.dispose();
    }

    public void load(Callback callback) {
        if (!state.begin(MyApp.getInstance().getTalkId(), FollowAction.sessionKey())) {
            return;
        }
        // The PayUtils check, or any scene other than 2, 3 and 8, skips the request and finishes
        // with a null isAd, which records the ad as not allowed.
        if (PayUtils.getInstance(MyApp.getInstance()).isXiaoMi()
                || (scene != 2 && scene != 3 && scene != 8)) {
            finish(null, callback);
            return;
        }
        try {
            connection = RetrofitManager.getService()
                    .getAd(scene)
                    .compose(RxCommon.rxCommon())
                    .subscribe(response -> {
                        // isAd is read only from a successful response with non-null data;
                        // anything else finishes as null.
                        Object isAd = response != null
                                && response.getCode() == RespObserver.CODE_SUCCESS
                                && response.getData() != null
                                ? response.getData().get("isAd")
                                : null;
                        finish(isAd, callback);
                    }, e -> finish(null, callback));
        } catch (RuntimeException e) {
            finish(null, callback);
        }
    }

    private void finish(Object isAd, Callback callback) {
        if (state.complete(isAd, MyApp.getInstance().getTalkId(), FollowAction.sessionKey())) {
            callback.complete();
        }
    }
}
