/*
 * Binds the views of a CircleFragment from the fragment's root view into nine fields and wires one
 * image to the fragment's reSend method. All lookups are required, so a missing id or wrong view
 * type makes construction fail. The clickable view is kept in this binding so unbind can remove
 * its listener after nulling the fragment's fields. Unbind must run only once, because a second
 * call throws. Only the constructor that takes an explicit root view exists here.
 */
package com.melnetro.zenvevel.ui.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.CustomerTabLayout;

public class CircleFragment_ViewBinding implements Unbinder {
    private CircleFragment target;

    /**
     * The only reference to the send-state image; the fragment has no field for it, so unbind
     * needs this to detach the listener.
     */
    private View viewIvSendState;

    @UiThread
    public CircleFragment_ViewBinding(final CircleFragment target, View source) {
        this.target = target;

        View view;
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_circle_top_message, "field 'tvMessage'", TextView.class);
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_circle_message, "field 'ivMessage'", ImageView.class);
        target.ivPublish = Utils.findRequiredViewAsType(source, R.id.iv_circle_publish, "field 'ivPublish'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_circle, "field 'mTabLayout'", CustomerTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment_circle, "field 'mViewPager'", ViewPager.class);
        // These two containers are stored as plain Views, since no narrower type is requested.
        target.flSendFailedContainer = Utils.findRequiredView(source, R.id.fl_send_failed_container, "field 'flSendFailedContainer'");
        target.flSendingContainer = Utils.findRequiredView(source, R.id.fl_sending_container, "field 'flSendingContainer'");
        target.ivSendingIcon = Utils.findRequiredViewAsType(source, R.id.iv_sending_icon, "field 'ivSendingIcon'", ImageView.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_send_state, "method 'reSend'");
        this.viewIvSendState = view;
        // The clicked view is ignored and reSend is called with no arguments; debouncing folds
        // quick repeated taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reSend();
            }
        });

        return;
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleFragment circlefragment = target;
        // A null target marks bindings already cleared, and a repeat call throws rather than
        // touching the nulled view.
        if (circlefragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            circlefragment.tvMessage = null;
            circlefragment.ivMessage = null;
            circlefragment.ivPublish = null;
            circlefragment.mTabLayout = null;
            circlefragment.mViewPager = null;
            circlefragment.flSendFailedContainer = null;
            circlefragment.flSendingContainer = null;
            circlefragment.ivSendingIcon = null;
            circlefragment.contentContainer = null;
            // Detaching the listener drops its captured reference to the fragment, so the view
            // cannot call reSend after unbind.
            viewIvSendState.setOnClickListener(null);
            viewIvSendState = null;
            return;
        }
    }
}
