/*
 * Switches between three children of one inflated layout (loading, error and empty) and shows one
 * of them at a time. It hides itself entirely once content is ready.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melnetro.zenvevel.R;

public class NormalLoadingView extends FrameLayout {

    private LoadDataFlyView mLoadDataFlyView;
    private LoadDataErrorView mLoadDataErrorView;
    private EmptyContentView mEmptyContentView;

    public NormalLoadingView(Context context) {
        this(context, null);
    }

    public NormalLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        // The children are looked up by id in weight_loading, so that layout has to contain all
        // three ids.
        LayoutInflater.from(context).inflate(R.layout.weight_loading, this);
        mLoadDataFlyView = findViewById(R.id.normal_loading_view_loading);
        mLoadDataErrorView = findViewById(R.id.normal_loading_view_error);
        mEmptyContentView = findViewById(R.id.normal_loading_view_empty);
    }

    public void showEmpty() {
        mLoadDataFlyView.setVisibility(GONE);
        mLoadDataErrorView.setVisibility(GONE);
        mEmptyContentView.setVisibility(VISIBLE);
    }


    public void showLoading() {
        mLoadDataFlyView.setVisibility(VISIBLE);
        mLoadDataErrorView.setVisibility(GONE);
        mEmptyContentView.setVisibility(GONE);
    }

    public void showLoadError() {
        mLoadDataFlyView.setVisibility(GONE);
        mLoadDataErrorView.setVisibility(VISIBLE);
        mEmptyContentView.setVisibility(GONE);
    }

    /**
     * Only this method changes this view's own visibility, because the other show methods touch
     * only the children. After it runs, the view stays GONE until its visibility is set again from
     * outside.
     */
    public void showContent() {
        setVisibility(GONE);
        mLoadDataFlyView.setVisibility(GONE);
        mLoadDataErrorView.setVisibility(GONE);
        mEmptyContentView.setVisibility(GONE);
    }

    public void setOnReloadListener(View.OnClickListener reloadListener) {
        // Wraps the caller's listener so that a reload tap first switches to the loading state and
        // then runs the caller's action.
        mLoadDataErrorView.setOnReloadListener(v -> {
            showLoading();
            reloadListener.onClick(v);
        });
    }
}
