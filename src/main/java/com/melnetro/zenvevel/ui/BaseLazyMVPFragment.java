/*
 * This is the same visibility wiring as BaseLazyFragment, but over BaseMvpFragment, and it keeps
 * no mCurrentVisible field. A subclass that needs the current state has to record it in its own
 * onFragmentResume and onFragmentPause.
 */
package com.melnetro.zenvevel.ui;

import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.mvp.BasePresenter;

/**
 * A BaseMvpFragment for pager tabs: onFragmentFirstVisible, onFragmentResume and onFragmentPause
 * follow when the tab really shows.
 */
public abstract class BaseLazyMVPFragment<VB extends ViewBinding, P extends BasePresenter> extends BaseMvpFragment<VB, P> {

    /**
     * The callback only forwards to the three overridable hooks, so overriding them is the only
     * way to react.
     */
    private final FragmentVisibility mVisibility = new FragmentVisibility(this, new FragmentVisibility.Callback() {
        @Override
        public void onFirstVisible() {
            onFragmentFirstVisible();
        }

        @Override
        public void onResumeVisible() {
            onFragmentResume();
        }

        @Override
        public void onPauseVisible() {
            onFragmentPause();
        }
    });

    public void onFragmentFirstVisible() {
    }

    public void onFragmentResume() {
    }

    public void onFragmentPause() {
    }

    @Override
    public void onResume() {
        super.onResume();
        mVisibility.update();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVisibility.update();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // super stores the hint before FragmentVisibility reads it through getUserVisibleHint,
        // which is why the re-check comes second.
        mVisibility.update();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isHidden already reports the new value here, so hiding the fragment counts as a pause
        // and showing it counts as a resume.
        mVisibility.update();
    }
}
