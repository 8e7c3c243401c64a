package com.melnetro.zenvevel.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import melnetro.basecode.utils.ToastUtil;

/**
 * Base of the view-binding MVP fragments: the presenter is created in onCreate with this fragment
 * attached as its view; initView, initData and initEvent run once the view exists.
 */
public abstract class MvpFragment<VB extends ViewBinding, V extends MvpView, P extends MvpPresenter<V>>
        extends BaseFragment<VB> implements MvpView {
    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    public abstract P createPresenter();

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();

    /** The toast of IBaseView, for every screen that implements it. */
    public void showToast(String message) {
        ToastUtil.showShortMessage(message);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter.destroy();
        }
        super.onDestroy();
    }
}
