/*
 * Base for fragments built from a ViewBinding. onCreate records the class name, the talk id and a
 * progress view. onCreateView asks the subclass for its binding and passes the root to the
 * onCreateView(View) hook. onDestroyView hides progress and disposes the subscriptions that were
 * added through addSubscribe. Visibility changes are reported to a stats utility under the class's
 * simple name.
 */
package com.melnetro.zenvevel.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.widget.ProgressView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment<VB extends ViewBinding> extends RxFragment {

    /**
     * This field is static, so every BaseFragment shares it, and each onCreate overwrites it with
     * the simple name of the fragment created last.
     */
    public static String TAG;
    private CompositeDisposable mCompositeDisposable;
    private ProgressView mProgressView;
    protected Context mContext;
    protected VB mBinding;
    protected String mTalkId;

    /**
     * Despite its name, this returns the binding itself, and the subclass must inflate it, because
     * the inflater and container are not passed on.
     */
    protected abstract VB onLayoutResId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        mTalkId = MyApp.getInstance().getTalkId();
        mProgressView = new ProgressView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is assigned before the hook runs, so subclasses can already use mBinding
        // inside onCreateView(View).
        mBinding = onLayoutResId();
        onCreateView(mBinding.getRoot());
        return mBinding.getRoot();
    }

    protected void onCreateView(View view) {
    }

    @Override
    public void onDestroyView() {
        if (mProgressView != null)
            mProgressView.hide();
        // The counter is reset along with the forced hide, so it matches the hidden view and the
        // next showProgressView shows it again.
        mShowProgressCount = 0;
        unSubscribe();
        super.onDestroyView();
    }

    /**
     * This counts nested show calls: two shows followed by one hide keep the view up, the second
     * hide takes it down, and hides at zero are ignored.
     */
    private int mShowProgressCount;

    public void showProgressView() {
        if (++mShowProgressCount == 1)
            mProgressView.show(getActivity());
    }

    public void hideProgressView() {
        if (mShowProgressCount > 0 && --mShowProgressCount == 0)
            mProgressView.hide();
    }

    protected boolean needUploadLifeCircle() {
        return false;
    }

    public void addSubscribe(Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // created after unSubscribe.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);

    }

    public void unSubscribe() {
        if (mCompositeDisposable != null)
            mCompositeDisposable.dispose();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            BaiDuStatUtils.onStart(mContext, this.getClass().getSimpleName());

        } else {
            BaiDuStatUtils.onEnd(mContext, this.getClass().getSimpleName());
        }
    }
}
