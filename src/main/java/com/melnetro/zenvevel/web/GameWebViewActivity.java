/*
 * Loads the page named by the URL extra into a WebView with JavaScript, DOM storage, wide viewport
 * and autoplay enabled. Back first walks the page history; pause, resume and destroy are passed on
 * to the WebView.
 */
package com.melnetro.zenvevel.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.melnetro.zenvevel.databinding.ActivityGameWebViewBinding;
import com.melnetro.zenvevel.ui.BaseActivity;

/**
 * Runs an H5 game full screen: the page of the "bundle_url" extra with scripts, storage and
 * sound allowed. Back goes back in the game's history before it leaves.
 */
public class GameWebViewActivity extends BaseActivity {

    public static final String BUNDLE_URL = "bundle_url";

    private ActivityGameWebViewBinding mBinding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityGameWebViewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        WebSettings settings = mBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Lets game sound and video start without a tap on the page.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // A plain WebViewClient keeps link navigation inside this view instead of opening a
        // browser.
        mBinding.webView.setWebViewClient(new WebViewClient());
        mBinding.webView.setWebChromeClient(new WebChromeClient());
        String url = getIntent().getStringExtra(BUNDLE_URL);
        // Without a URL the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            mBinding.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mBinding != null && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the WebView pause what it can, such as animations, while the game is hidden;
        // onResume restarts it.
        if (mBinding != null) mBinding.webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBinding != null) mBinding.webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before the activity's own teardown in super.onDestroy.
        if (mBinding != null) {
            mBinding.webView.destroy();
        }
        super.onDestroy();
    }
}
