/*
 * Opens an ad landing page in a WebView inside this activity. onCreate reads the url and type
 * extras, normalizes the address, loads it, and sets up zoom, wide viewport, single-column layout
 * and mixed content. Downloads are handed to another app through ACTION_VIEW, and page loading is
 * delegated to LandingWebViewClient.
 */
package com.od.banner;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.od.splash.ODSplash;
import com.od.util.ResourceHelper;

/**
 * 描述：webview打开H5链接
 */
public class ODWebViewActivity extends Activity {
    private String url;
    WebView webView;
    private ImageView backButton;
    int type;
    private Activity activity;

    @Override
    public void onBackPressed() {
        // The type extra defaults to 0. With type 2, Back also calls the ODSplash listener's
        // onClose, if one is set, before the activity finishes.
        if (type == 2) {
            if (ODSplash.getInstance().listener != null) {
                ODSplash.getInstance().listener.onClose();
            }
        }
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResourceHelper.init(this);
        setContentView(ResourceHelper.getLayoutId("od_activity_webview"));
        url = getIntent().getStringExtra("url").trim();
        if (url.indexOf("http") != 0) {
            url = "https://" + url;
        }
        type = getIntent().getIntExtra("type", 0);
        activity = this;
        backButton = findViewById(ResourceHelper.getViewId("iv_back"));
        webView = findViewById(ResourceHelper.getViewId("web"));
        webView.loadUrl(url);
        backButton.setOnClickListener(new BackClickListener(this));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 启用javascript

        // 不显示屏幕上的缩放控件
        webSettings.setDisplayZoomControls(false);
        //设置是否支持缩放
        webSettings.setSupportZoom(true);
        //使用内置的缩放机制
        webSettings.setBuiltInZoomControls(true);
        //开启对viewport meta标记的支持
        webSettings.setUseWideViewPort(true);
        //单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩小内容以适应屏幕宽度
        webSettings.setLoadWithOverviewMode(true);
        //允许加载安全与不安全内容混合的网页
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        final class DownloadStarter implements DownloadListener {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // The download URL goes to ACTION_VIEW so another app handles the file; if none
                // can, the exception is printed and nothing else happens.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        webView.setDownloadListener(new DownloadStarter());
        webView.setWebViewClient(new LandingWebViewClient(this));
    }
}
