package com.melnetro.zenvevel.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.melnetro.zenvevel.R;

/**
 * Base of the view-binding MVP screens: inflates the binding from getContentView() (or the layout
 * of onLayoutResId() when isBinding() is false), creates the presenter and attaches this screen
 * as its view, then calls initView, initData and initEvent. The presenter is detached when the
 * screen is destroyed.
 */
public abstract class MvpActivity<VB extends ViewBinding, V extends MvpView, P extends MvpPresenter<V>>
        extends BaseActivity implements MvpView {
    private static final long DOUBLE_CLICK_BACK_INTERVAL = 2000;

    protected VB mBinding;
    protected Context mContext;
    protected P presenter;

    private boolean mDoubleClickBack;
    private long mLastBackTime;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (isBinding()) {
            mBinding = getContentView();
            setContentView(mBinding.getRoot());
        } else {
            setContentView(onLayoutResId());
        }
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        initView();
        initData();
        initEvent();
    }

    @NonNull
    @Override
    public abstract P createPresenter();

    protected abstract VB getContentView();

    protected boolean isBinding() {
        return true;
    }

    protected int onLayoutResId() {
        return 0;
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    /** From now on a single back press only asks for a second one within two seconds to leave. */
    protected void doubleClickBack() {
        mDoubleClickBack = true;
    }

    @Override
    public void onBackPressed() {
        if (mDoubleClickBack) {
            long now = System.currentTimeMillis();
            if (now - mLastBackTime > DOUBLE_CLICK_BACK_INTERVAL) {
                mLastBackTime = now;
                Toast.makeText(this, R.string.double_click_back_exit, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        super.onBackPressed();
    }

    /** Throws any throwable, checked or not, without declaring it. */
    protected static RuntimeException rethrow$(Throwable throwable) {
        MvpActivity.<RuntimeException>throwAs(throwable);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwAs(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter.destroy();
        }
        super.onDestroy();
    }
}
