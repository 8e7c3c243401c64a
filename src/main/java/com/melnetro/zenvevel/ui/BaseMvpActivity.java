/*
 * MVP base activity. onCreate sets the content view, either from the subclass's binding or from a
 * layout id, and then builds the presenter, which onDestroy detaches. The BaseView toast and
 * data-error calls are served by ToastUtil, and the progress calls go to BaseActivity.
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

public abstract class BaseMvpActivity<VB extends ViewBinding, P extends BasePresenter> extends BaseActivity implements BaseView {

    protected P mPresenter;
    protected VB mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If isBinding is overridden to false, onLayoutResId must be overridden as well, because
        // its default of 0 names no layout, and mBinding then stays null.
        if (isBinding()) {
            mBinding = onBindingView();
            setContentView(mBinding.getRoot());
        } else {
            setContentView(onLayoutResId());
        }
        // The presenter is created after setContentView, so the views already exist when it is
        // made.
        mPresenter = onCreatePresenter();

    }

    protected abstract P onCreatePresenter();

    protected abstract VB onBindingView();

    protected int onLayoutResId() {
        return 0;
    }

    protected boolean isBinding() {
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }


    @Override
    public void showToast(String msg) {
        ToastUtil.showShortMessage(msg);
    }

    @Override
    public void showDataError() {
        ToastUtil.showShortMessage(R.string.error_data);
    }

    @Override
    public void showProgressView() {
        super.showProgressView();
    }

    @Override
    public void hideProgressView() {
        super.hideProgressView();
    }
}
