package com.od.banner;

import android.view.View;

/**
 * Back button of the landing page: the same as the system back.
 */
final class BackClickListener implements View.OnClickListener {

    private final ODWebViewActivity activity;

    BackClickListener(ODWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
