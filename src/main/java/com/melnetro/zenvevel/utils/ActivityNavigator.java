package com.melnetro.zenvevel.utils;

import android.app.Activity;
import android.view.View;

/**
 * Small navigation helpers over the activity stack kept by ActivityUtils.
 */
public class ActivityNavigator {

    /**
     * The Activity hosting the view, or null.
     */
    public static Activity getActivity(View view) {
        return ActivityUtils.getActivityFromView(view);
    }

    /**
     * Leaves the given pages: every open instance of each class is finished, so the screen below
     * them (for the call screen, the call itself) is shown again. Classes with no open instance
     * are skipped.
     */
    @SafeVarargs
    public static void navigate(Class<? extends Activity>... pages) {
        if (pages == null) return;
        for (Class<? extends Activity> page : pages) {
            ActivityUtils.finishActivityWithClass(page);
        }
    }
}
