/*
 * Waits for the banner to appear on screen before scheduling its exposure report. On the first
 * global layout where getLocalVisibleRect finds part of the banner visible, it posts what 3 with
 * the plan to ODBannerView's handler one second later and unregisters itself, so it fires at most
 * once.
 */
package com.od.banner;

import android.graphics.Rect;
import android.os.Message;
import android.view.ViewTreeObserver;

import com.od.util.ODData;

final class BannerVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ODBannerView view;

    final ODData.Data data;

    BannerVisibilityListener(ODBannerView odBannerView, ODData.Data data) {
        this.view = odBannerView;
        this.data = data;
    }

    @Override
    public final void onGlobalLayout() {
        boolean localVisibleRect = view.bannerView.getLocalVisibleRect(new Rect());
        if (localVisibleRect) {
            Message message = new Message();
            message.what = 3;
            message.obj = data;
            view.handler.sendMessageDelayed(message, 1000);
            // 视图已可见，移除监听
            view.bannerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
