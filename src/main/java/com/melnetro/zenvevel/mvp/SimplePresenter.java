/*
 * Presenter bound to a SimpleView; its addSubscribe override just forwards the Disposable to
 * BasePresenter.
 */
package com.melnetro.zenvevel.mvp;

import io.reactivex.disposables.Disposable;

public class SimplePresenter extends BasePresenter<SimpleView> {
    public SimplePresenter(SimpleView view) {
        super(view);
    }

    @Override
    public void addSubscribe(Disposable subscription) {
        super.addSubscribe(subscription);
    }
}
