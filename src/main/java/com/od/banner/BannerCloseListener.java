/*
 * Closes a banner by detaching its view from its ViewGroup parent, then tells the listener even
 * when the view had no such parent.
 */
package com.od.banner;

import android.view.View;
import android.view.ViewGroup;

import com.od.util.ODListener;

/**
 * Close button of a banner: removes the banner from its container and tells the listener.
 */
final class BannerCloseListener implements View.OnClickListener {

    private final BannerHolder holder;
    private final View bannerView;
    private final ODListener listener;

    BannerCloseListener(BannerHolder holder, View bannerView, ODListener listener) {
        this.holder = holder;
        this.bannerView = bannerView;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The check lets a second click, after the view is already removed, pass without touching
        // a null parent.
        if (bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        if (listener != null) listener.onClose();
    }
}
