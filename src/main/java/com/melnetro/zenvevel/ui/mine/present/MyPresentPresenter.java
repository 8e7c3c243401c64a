/*
 * Presenter for the gift-record screen; it adds no behaviour and only passes the lifecycle owner
 * to WrapMvpBasePresenter.
 */
package com.melnetro.zenvevel.ui.mine.present;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;

public class MyPresentPresenter extends WrapMvpBasePresenter<MyPresentContract.MyPresentView> implements MyPresentContract.IMyPresent {

    public MyPresentPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

}
