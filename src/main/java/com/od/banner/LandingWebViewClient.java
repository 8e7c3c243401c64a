package com.od.banner;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web links of the landing page in its view and hands other schemes (app stores, deep
 * links) to the system.
 */
final class LandingWebViewClient extends WebViewClient {

    private final ODWebViewActivity activity;

    LandingWebViewClient(ODWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri == null ? null : uri.getScheme();
        if (scheme == null || "http".equals(scheme) || "https".equals(scheme)) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {
        }
        return true;
    }
}
