package com.melnetro.zenvevel.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter bound to its view from construction until detach. Requests added with addSubscribe
 * are cancelled on detach, and mView is null from then on.
 */
public class BasePresenter<T> {

    protected final String TAG = getClass().getSimpleName();

    protected T mView;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(T view) {
        this.mView = view;
    }

    protected void addSubscribe(Disposable subscription) {
        mCompositeDisposable.add(subscription);
    }

    public void detach() {
        mCompositeDisposable.clear();
        mView = null;
    }
}
