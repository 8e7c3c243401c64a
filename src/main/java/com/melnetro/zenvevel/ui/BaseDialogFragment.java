/*
 * mBinding is only set in onCreateView, from getContentView(). The three init hooks run afterwards
 * from onViewCreated, so they may use mBinding freely, but field initializers and onCreate may
 * not.
 */
package com.melnetro.zenvevel.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the view-binding dialog fragments: the binding from getContentView() is the dialog's
 * view; initView, initData and initEvent run once it exists; subscriptions end with the view.
 */
public abstract class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment {
    /**
     * This is replaced on every onCreateView, so a view recreated after onDestroyView gets a fresh
     * binding. It is not cleared here, so it still refers to the old view between onDestroyView
     * and the next onCreateView.
     */
    protected VB mBinding;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public abstract VB getContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = getContentView();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onDestroyView() {
        // clear() rather than dispose() keeps the container usable, so subscriptions added after
        // the view is recreated are still tracked and cleared.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }
}
