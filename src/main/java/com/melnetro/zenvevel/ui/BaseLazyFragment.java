/*
 * Each of the four framework hooks lets super apply its change first and then asks the shared
 * FragmentVisibility to re-check. The three fragment hooks fire only when the combined state
 * really flips between shown and not shown. Repeated onResume or hint calls with no net change
 * call nothing.
 */
package com.melnetro.zenvevel.ui;

import androidx.viewbinding.ViewBinding;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * An MvpFragment for pager tabs: onFragmentFirstVisible, onFragmentResume and onFragmentPause
 * follow when the tab really shows, and mCurrentVisible holds whether it does.
 */
public abstract class BaseLazyFragment<VB extends ViewBinding, V extends MvpView, P extends MvpPresenter<V>>
        extends MvpFragment<VB, V, P> {
    /**
     * This is set just before onFragmentResume and cleared just before onFragmentPause, so it is
     * already correct inside those hooks.
     */
    protected boolean mCurrentVisible;

    /**
     * Built with this fragment, so every update reads isResumed, isHidden and getUserVisibleHint
     * from it as they are at that moment.
     */
    private final FragmentVisibility mVisibility = new FragmentVisibility(this, new FragmentVisibility.Callback() {
        @Override
        public void onFirstVisible() {
            onFragmentFirstVisible();
        }

        @Override
        public void onResumeVisible() {
            mCurrentVisible = true;
            onFragmentResume();
        }

        @Override
        public void onPauseVisible() {
            mCurrentVisible = false;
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
        // This may run before the fragment is resumed or even attached. Then isResumed is false,
        // the state stays "not shown", and nothing fires until onResume.
        mVisibility.update();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mVisibility.update();
    }
}
