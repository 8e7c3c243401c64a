package com.melnetro.zenvevel.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.melnetro.zenvevel.presenter.BasePresenter;
import com.melnetro.zenvevel.widget.ProgressView;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import melnetro.basecode.utils.ToastUtil;

/**
 * Base of every screen: keeps the screen's subscriptions, the progress indicator and the soft
 * keyboard. A subclass that returns a layout from getLayoutId() gets it set, its ButterKnife
 * views bound, its presenter created, and then the listener hooks called.
 */
public class BaseActivity extends RxAppCompatActivity {
    public String TAG = getClass().getSimpleName();
    /** Where the last touch went down, for screens that animate from it. */
    protected int left;
    protected int top;
    protected MvpPresenter presenter;

    private CompositeDisposable mCompositeDisposable;
    private ProgressView mProgressView;
    private int mShowProgressCount;
    private boolean mProgressViewCancelable = true;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgressView = new ProgressView();
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            mUnbinder = ButterKnife.bind(this);
            presenter = createPresenter();
            initListeners();
            setListeners();
        }
    }

    protected int getLayoutId() {
        return 0;
    }

    public MvpPresenter createPresenter() {
        return null;
    }

    protected BasePresenter getPresenter() {
        return null;
    }

    protected void initListeners() {
    }

    protected void setListeners() {
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        if (ev.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            left = (int) ev.getRawX();
            top = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    public void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    /** Calls are counted: one indicator for nested requests, hidden when every show is matched. */
    public synchronized void showProgressView() {
        if (++mShowProgressCount == 1 && !isFinishing()) {
            mProgressView.show(this);
        }
    }

    public synchronized void hideProgressView() {
        if (mShowProgressCount > 0 && --mShowProgressCount == 0) {
            mProgressView.hide();
        }
    }

    /** The toast of IBaseView, for every screen that implements it. */
    public void showToast(String message) {
        ToastUtil.showShortMessage(message);
    }

    public void setProgressViewCancelable(boolean cancelable) {
        mProgressViewCancelable = cancelable;
    }

    /** Called when the user backs out of a cancelable progress indicator. */
    public void onProgressViewCanceled() {
    }

    @Override
    public void onBackPressed() {
        if (mShowProgressCount > 0) {
            if (mProgressViewCancelable) {
                mShowProgressCount = 0;
                mProgressView.hide();
                onProgressViewCanceled();
            }
            return;
        }
        super.onBackPressed();
    }

    public void closeKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        if (mProgressView != null) {
            mProgressView.hide();
        }
        unSubscribe();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
