/*
 * Presenter for the circle screen with no behavior of its own, bound to the lifecycle owner passed
 * to WrapMvpBasePresenter.
 */
package com.melnetro.zenvevel.ui.mine.circle;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;

public class MyCirclePresenter extends WrapMvpBasePresenter<MyCircleContract.MyCircleView> implements MyCircleContract.IMyCircle {

	public MyCirclePresenter(LifecycleOwner owner) {
		super(owner);
	}

}
