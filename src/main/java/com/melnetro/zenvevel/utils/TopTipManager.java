/*
 * Shows one banner at the top of an activity's content frame and keeps it in static fields so that
 * later calls can update, hide or remove it. show reuses the view while it is still attached to
 * that activity's frame. Otherwise show detaches it from any old parent and inflates a fresh one.
 * hide only sets it to GONE, while destroy detaches it and clears both references.
 */
package com.melnetro.zenvevel.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melnetro.zenvevel.R;

public class TopTipManager {

    /**
     * Static, so it outlives a single activity. It is reused only while its parent is the current
     * activity's android.R.id.content frame.
     */
    private static View mTipView;
    private static TextView mTvContent;

    public static void show(Activity activity, String content) {
        if (activity == null || activity.isFinishing()) return;
        // A tip that is still attached to this activity is reused; only its text changes and it is
        // made visible again.
        if (mTipView != null && mTipView.getParent() == activity.findViewById(android.R.id.content)) {
            mTvContent.setText(content);
            mTipView.setVisibility(View.VISIBLE);
            return;
        }
        // A tip still attached to another activity's frame is removed first, so the old screen
        // stops showing it.
        if (mTipView != null && mTipView.getParent() != null) {
            ((ViewGroup) mTipView.getParent()).removeView(mTipView);
        }

        // Inflating with a null parent drops the layout root's own layout params, so params are
        // set explicitly below.
        mTipView = LayoutInflater.from(activity).inflate(R.layout.layout_top_tip, null);
        mTvContent = mTipView.findViewById(R.id.tv_content);
        mTvContent.setText(content);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.TOP;
        mTipView.setLayoutParams(params);

        FrameLayout rootView = activity.findViewById(android.R.id.content);
        rootView.addView(mTipView);
    }

    /**
     * The view stays attached, so the next show on the same activity only changes its text and
     * visibility.
     */
    public static void hide() {
        if (mTipView != null) {
            mTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Detaches the view and nulls both fields, so the static references no longer hold an
     * activity's view.
     */
    public static void destroy() {
        if (mTipView != null && mTipView.getParent() != null) {
            ((ViewGroup) mTipView.getParent()).removeView(mTipView);
        }
        mTipView = null;
        mTvContent = null;
    }
}
