package com.melnetro.zenvevel.ui;

import androidx.fragment.app.Fragment;

/**
 * Tells a pager fragment when it really shows: resumed, not hidden and the pager's current page.
 * The first time it shows, onFirstVisible comes before onResumeVisible.
 */
class FragmentVisibility {
    interface Callback {
        void onFirstVisible();

        void onResumeVisible();

        void onPauseVisible();
    }

    private final Fragment mFragment;
    private final Callback mCallback;
    private boolean mVisible;
    private boolean mShownOnce;

    FragmentVisibility(Fragment fragment, Callback callback) {
        mFragment = fragment;
        mCallback = callback;
    }

    boolean isVisible() {
        return mVisible;
    }

    /** Re-evaluates after onResume, onPause, setUserVisibleHint or onHiddenChanged. */
    void update() {
        boolean visible = mFragment.isResumed() && !mFragment.isHidden() && mFragment.getUserVisibleHint();
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (visible) {
            if (!mShownOnce) {
                mShownOnce = true;
                mCallback.onFirstVisible();
            }
            mCallback.onResumeVisible();
        } else {
            mCallback.onPauseVisible();
        }
    }
}
