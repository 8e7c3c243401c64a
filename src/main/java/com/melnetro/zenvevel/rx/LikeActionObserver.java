/*
 * Response observer for like actions whose callbacks are final and pass straight to RespObserver.
 */
package com.melnetro.zenvevel.rx;

import com.melnetro.zenvevel.retrofit.BaseResponse;

public class LikeActionObserver extends RespObserver<String> {

    private boolean accepted;
    private boolean completed;

    public LikeActionObserver() {
    }

    /**
     * Final, so subclasses cannot change how responses, errors or completion are handled.
     */
    @Override
    public final void onNext(BaseResponse<String> value) {
        super.onNext(value);
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public final void onComplete() {
        super.onComplete();
    }
}
