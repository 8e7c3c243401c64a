package com.od.banner;

import android.view.View;

/**
 * Back button of the landing page: the same as the system back.
 */
final class ODWebViewActivity$1 implements View.OnClickListener {

    private final ODWebViewActivity activity;

    ODWebViewActivity$1(ODWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
