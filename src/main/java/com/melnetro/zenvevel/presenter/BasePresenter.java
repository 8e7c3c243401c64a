package com.melnetro.zenvevel.presenter;

/**
 * Presenter type the base screens hand out; the same presenter as mvp.BasePresenter.
 */
public class BasePresenter<T> extends com.melnetro.zenvevel.mvp.BasePresenter<T> {

    public BasePresenter(T view) {
        super(view);
    }
}
