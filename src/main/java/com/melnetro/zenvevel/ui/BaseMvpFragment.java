/*
 * MVP variant of BaseFragment. The presenter is made in onCreate, after the base has set up the
 * talk id and progress view and before any view exists. It is detached in onDestroy, by which
 * point onDestroyView has already disposed the subscriptions. Toasts go through ToastUtil, and
 * progress goes through BaseFragment's show counter.
 */
package com.melnetro.zenvevel.ui;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.mvp.BaseView;

import melnetro.basecode.utils.ToastUtil;

/**
 * Mvp
 *
 */

public abstract class BaseMvpFragment<VB extends ViewBinding, P extends BasePresenter> extends BaseFragment<VB> implements BaseView {

    protected P mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = onCreatePresenter();
    }

    protected abstract P onCreatePresenter();


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void showProgressView() {
        super.showProgressView();
    }

    @Override
    public void hideProgressView() {
        super.hideProgressView();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShortMessage(msg);
    }

    @Override
    public void showDataError() {
        ToastUtil.showShortMessage(R.string.error_data);
    }
}
