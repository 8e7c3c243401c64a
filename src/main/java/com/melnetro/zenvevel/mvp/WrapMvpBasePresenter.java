/*
 * Extends Mosby's presenter with the Retrofit API, the screen's LifecycleOwner and a shared Gson,
 * and lets one screen split its requests across child presenters. Children are kept in a list and
 * receive the view whenever this presenter does. They are detached or destroyed before this
 * presenter itself. Subscriptions added with addSubscribe are cleared on both detachView and
 * destroy.
 */
package com.melnetro.zenvevel.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.retrofit.BaseResponse;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.retrofit.RetrofitService;
import com.melnetro.zenvevel.rx.RxCommon;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Mosby presenter with the app's server API and the screen's lifecycle. Presenters added with
 * addRequestPresenter work for the same screen: they are attached to and detached from this
 * presenter's view along with it.
 */
public class WrapMvpBasePresenter<V extends MvpView> extends MvpBasePresenter<V> {

    /**
     * Comes from RetrofitManager unless the two-argument constructor passes another service.
     */
    protected final RetrofitService mApi;
    protected final LifecycleOwner mProvider;
    protected final Gson mGson = MyApp.getInstance().getGson();

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final List<WrapMvpBasePresenter> mRequestPresenters = new ArrayList<>();

    public WrapMvpBasePresenter(LifecycleOwner provider) {
        this(RetrofitManager.getService(), provider);
    }

    public WrapMvpBasePresenter(RetrofitService api, LifecycleOwner provider) {
        this.mApi = api;
        this.mProvider = provider;
    }

    /**
     * Children added before a view exists receive it later in attachView, and children added while
     * a view is attached receive it at once; adding the same child twice lists it twice.
     */
    @SuppressWarnings("unchecked")
    protected void addRequestPresenter(WrapMvpBasePresenter... presenters) {
        mRequestPresenters.addAll(Arrays.asList(presenters));
        V view = getView();
        if (view != null) {
            for (WrapMvpBasePresenter presenter : presenters) {
                presenter.attachView(view);
            }
        }
    }

    protected void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * Runs the request on the io scheduler with the answer on the main thread, shows the view's
     * progress indicator while it runs, and ends it with the screen's lifecycle.
     */
    protected <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> processLoadAndCompleteAndLife() {
        // ifViewAttached skips the progress calls when no view is attached, so a request that ends
        // after detach does not touch a view; only views implementing IBaseView show progress.
        return upstream -> upstream.compose(RxCommon.<T>rxCommonWithLifeCycle(mProvider))
                .doOnSubscribe(disposable -> ifViewAttached(view -> {
                    if (view instanceof IBaseView) {
                        ((IBaseView) view).showProgressView();
                    }
                }))
                .doFinally(() -> ifViewAttached(view -> {
                    if (view instanceof IBaseView) {
                        ((IBaseView) view).hideProgressView();
                    }
                }));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(V view) {
        // Super runs first so getView() already returns the view when the children attach.
        super.attachView(view);
        for (WrapMvpBasePresenter presenter : mRequestPresenters) {
            presenter.attachView(view);
        }
    }

    @Override
    public void detachView() {
        // Children go first, then this presenter's subscriptions; clear leaves the composite
        // usable, so new requests can be added after a later attach.
        for (WrapMvpBasePresenter presenter : mRequestPresenters) {
            presenter.detachView();
        }
        mCompositeDisposable.clear();
        super.detachView();
    }

    @Override
    public void destroy() {
        // Destroy cascades the same way, so destroying the parent leaves no child alive.
        for (WrapMvpBasePresenter presenter : mRequestPresenters) {
            presenter.destroy();
        }
        mCompositeDisposable.clear();
        super.destroy();
    }
}
