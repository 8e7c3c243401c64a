package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.EmptyContentView;
import com.melnetro.zenvevel.widget.NormalLoadingView;

/**
 * Puts a NormalLoadingView in as the adapter's empty view and switches it between loading, empty
 * and error. The adapter shows it only while it has no data.
 */
public class LoadStateHelper {

    private final BaseQuickAdapter<?, ?> mAdapter;
    private final Context mContext;
    private final NormalLoadingView mLoadingView;

    /**
     * retryListener runs when the error view's reload is tapped (the view switches to loading
     * first); null leaves reload without effect.
     */
    public LoadStateHelper(BaseQuickAdapter<?, ?> adapter, Context context, View.OnClickListener retryListener) {
        mAdapter = adapter;
        mContext = context;
        mLoadingView = new NormalLoadingView(context);
        mLoadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (retryListener != null) {
            mLoadingView.setOnReloadListener(retryListener);
        }
        adapter.setEmptyView(mLoadingView);
    }

    public void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.showLoading();
    }

    public void showEmpty() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.showEmpty();
    }

    public void showError() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.showLoadError();
    }

    /**
     * Hides the placeholder entirely.
     */
    public void showContent() {
        mLoadingView.showContent();
    }

    /**
     * Ends the loading state: the empty view when the adapter still has no data, otherwise
     * nothing.
     */
    public void hideLoading() {
        if (mAdapter.getData().isEmpty()) {
            showEmpty();
        } else {
            showContent();
        }
    }

    public void setEmptyImage(int imageRes) {
        EmptyContentView emptyView = mLoadingView.findViewById(R.id.normal_loading_view_empty);
        if (emptyView != null) emptyView.setImageRes(imageRes);
    }

    /**
     * Background colour (a colour resource) behind every state.
     */
    public void setEmptyBackground(int colorRes) {
        mLoadingView.setBackgroundColor(ContextCompat.getColor(mContext, colorRes));
    }

    /**
     * Drawable shown behind the loading animation; an animation-list drawable is started.
     */
    public void setLoadingImage(int drawableRes) {
        View loading = mLoadingView.findViewById(R.id.normal_loading_view_loading);
        if (loading == null) return;
        Drawable drawable = ContextCompat.getDrawable(mContext, drawableRes);
        loading.setBackground(drawable);
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }
}
