/*
 * Opens a web page inside the app in a WebView built in code. The static starters all go through
 * launch, which packs URL, title and toolbar flag into the intent; onCreate then runs initView,
 * which sets up the toolbar and WebView, and initData, which loads the URL. Links are split by
 * scheme in openOutside, page titles fill the toolbar only when no title was passed, and the
 * WebView is detached and destroyed with the activity.
 */
package com.melnetro.zenvevel.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.widget.ToolbarView;

/**
 * Shows a web page in the app. Extras: "bundle_url" (the page), "bundle_title" (the toolbar
 * title; the page's own title when empty) and "bundle_hide_toolbar" (no toolbar at all). Links
 * of other schemes (app stores, payment apps, mail, phone) are handed to the system; back goes
 * back in the page history before it leaves.
 */
public class WebActivity extends BaseActivity {

    public static final String BUNDLE_URL = "bundle_url";
    public static final String BUNDLE_TITLE = "bundle_title";
    public static final String BUNDLE_HIDE_TOOLBAR = "bundle_hide_toolbar";

    ViewGroup mContainer;
    ToolbarView mToolbarView;
    private WebView mWebView;
    private boolean mFixedTitle;

    /**
     * Opens the page with the toolbar shown.
     */
    public static void start(Context context, String url, String title) {
        launch(context, url, title, false);
    }

    /**
     * The page fills the screen without the toolbar.
     */
    public static void startNoNaviagion(Context context, String url, String title) {
        launch(context, url, title, true);
    }

    /**
     * As startNoNaviagion; with showTitle the toolbar with the title is shown after all.
     */
    public static void startNoNaviagion(Context context, String url, String title, boolean showTitle) {
        // showTitle true passes hideToolbar false, so the toolbar stays visible.
        launch(context, url, title, !showTitle);
    }

    private static void launch(Context context, String url, String title, boolean hideToolbar) {
        Intent intent = new Intent(context, WebActivity.class);
        // Surrounding spaces are cut from the URL; a null URL stays null and nothing loads.
        intent.putExtra(BUNDLE_URL, url == null ? null : url.trim());
        intent.putExtra(BUNDLE_TITLE, title);
        intent.putExtra(BUNDLE_HIDE_TOOLBAR, hideToolbar);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity
        // context such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first: initData loads into the mWebView it creates.
        initView();
        initData();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        mContainer = findViewById(R.id.container);
        mToolbarView = findViewById(R.id.toolbar);
        String title = getIntent().getStringExtra(BUNDLE_TITLE);
        // A non-empty title extra pins the toolbar text; onReceivedTitle only replaces it when
        // this is false.
        mFixedTitle = !TextUtils.isEmpty(title);
        if (getIntent().getBooleanExtra(BUNDLE_HIDE_TOOLBAR, false)) {
            mToolbarView.setVisibility(View.GONE);
        } else {
            mToolbarView.init(this, title == null ? "" : title);
        }

        mWebView = new WebView(this);
        // Added to R.id.container, filling it; onDestroy removes it from there again before
        // destroying it.
        mContainer.addView(mWebView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true means this view does not load the link itself.
                return openOutside(request.getUrl());
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Example: no title extra, a visible toolbar and a page titled "Help" make the
                // toolbar read "Help"; with the toolbar hidden the title is ignored.
                if (!mFixedTitle && mToolbarView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(pageTitle)) {
                    mToolbarView.init(WebActivity.this, pageTitle);
                }
            }
        });
    }

    private void initData() {
        String url = getIntent().getStringExtra(BUNDLE_URL);
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * http(s), file and about pages stay in the view; other schemes go to whatever app handles
     * them (nothing happens when none does).
     */
    private boolean openOutside(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        // A missing scheme is treated like a web link and stays in the view.
        if (scheme == null || "http".equals(scheme) || "https".equals(scheme)
                || "file".equals(scheme) || "about".equals(scheme)) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {
        }
        // Returns true even when no app took the link, so the WebView never tries to load the
        // foreign scheme.
        return true;
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Detaching before destroy takes the WebView out of the view tree; clearing the field
            // makes onBackPressed fall through to super afterwards.
            mContainer.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
