/*
 * Handles a click on a banner's image by the plan's link action. Action 1 starts the landing-page
 * activity with the landing URL. Action 2 goes to ClickActionHelper, but only when the context is
 * an activity. Any other action, or a missing link, does nothing. A click is reported once per
 * impression id, tracked in the shared AdConfig.reportedEvents map.
 */
package com.od.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.od.util.AdConfig;
import com.od.util.ClickActionHelper;
import com.od.util.ExposureReporter;
import com.od.util.HttpClient;
import com.od.util.ODData;
import com.od.util.ODDownloadListener;
import com.od.util.ODListener;

/**
 * Click on a banner's image: action 1 opens the landing page, action 2 opens or downloads the
 * advertised app. The first click of an impression is reported and passed to the listener.
 */
final class BannerClickListener implements View.OnClickListener {

    private final BannerHolder holder;
    private final ODData.Data plan;
    private final Context context;
    private final ODListener listener;

    BannerClickListener(BannerHolder holder, ODData.Data plan, Context context, ODListener listener) {
        this.holder = holder;
        this.plan = plan;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (plan.getLink() == null) return;
        if (plan.getLink().getAction() == 1) {
            Intent intent = new Intent(context, ODWebViewActivity.class);
            intent.putExtra("url", plan.getLink().getLanding());
            // Starting an activity from a context that is not an activity needs a new task, hence
            // the flag.
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            reportClick();
        } else if (plan.getLink().getAction() == 2 && context instanceof Activity) {
            Activity activity = (Activity) context;
            ClickActionHelper.handleDownload(activity, plan, new ODDownloadListener() {
                @Override
                public void starIntent(Intent intent) {
                    activity.startActivity(intent);
                }

                // Only a started download counts as a click; opening an installed app through
                // starIntent sends no report.
                @Override
                public void startDownload() {
                    reportClick();
                }
            });
        }
    }

    private void reportClick() {
        // The key is the impression id plus "click", so a repeat click on the same impression
        // sends nothing and the listener hears only the first.
        if (AdConfig.reportedEvents.get(plan.getImpId() + "click") == null) {
            HttpClient.getInstance().reportEvent("event/click", plan);
            ExposureReporter.getInstance().report(plan, "点击");
            if (listener != null) listener.onClick();
        }
        AdConfig.reportedEvents.put(plan.getImpId() + "click", "111");
    }
}
