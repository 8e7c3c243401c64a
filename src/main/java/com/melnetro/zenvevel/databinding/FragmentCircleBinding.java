/*
 * Holds direct references to the views of the fragment_circle layout and builds them in one of two
 * ways. inflate reads the layout and hands the new tree to bind, while bind on its own wraps a
 * tree that already exists. bind looks up ten child views by id in a fixed order, stops at the
 * first one that is absent and throws with that id's resource name, so a binding is only ever
 * created with every field non-null. The root RelativeLayout also serves as contentContainer, so
 * those two fields hold the same object.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.magicindicator.MagicIndicator;

/**
 *  Path : com.melnetro.zenvevel.databinding.FragmentCircleBinding
 *  Description : [圈子fragment 界面]
 */
public final class FragmentCircleBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Not looked up by id: bind casts the root itself to this type, so this is the same object
     * that getRoot returns.
     */
    public final RelativeLayout contentContainer;

    public final FrameLayout flSendFailedContainer;

    public final FrameLayout flSendingContainer;

    public final ConstraintLayout fytToolbar;

    public final ImageView ivCirclePublish;

    public final ImageView ivCirclePublish1;

    public final ImageView ivSendState;

    public final ImageView ivSendingIcon;

    public final MagicIndicator magicIndicator11;

    public final TextView tvCircleTopMessage;

    public final ViewPager vpFragmentCircle;

    /**
     * Private, so every instance comes from bind, which has already checked that none of these
     * views is null.
     */
    private FragmentCircleBinding(RelativeLayout rootView, RelativeLayout contentContainer,
            FrameLayout flSendFailedContainer, FrameLayout flSendingContainer,
            ConstraintLayout fytToolbar, ImageView ivCirclePublish, ImageView ivCirclePublish1,
            ImageView ivSendState, ImageView ivSendingIcon, MagicIndicator magicIndicator11,
            TextView tvCircleTopMessage, ViewPager vpFragmentCircle) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.flSendFailedContainer = flSendFailedContainer;
        this.flSendingContainer = flSendingContainer;
        this.fytToolbar = fytToolbar;
        this.ivCirclePublish = ivCirclePublish;
        this.ivCirclePublish1 = ivCirclePublish1;
        this.ivSendState = ivSendState;
        this.ivSendingIcon = ivSendingIcon;
        this.magicIndicator11 = magicIndicator11;
        this.tvCircleTopMessage = tvCircleTopMessage;
        this.vpFragmentCircle = vpFragmentCircle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. As LayoutInflater does for a null root, the layout root's own
     * layout_ attributes are not turned into layout parameters until something adds the view to a
     * container.
     */
    public static FragmentCircleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCircleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and attaches in a separate step below. With
        // attach true, LayoutInflater would return the parent instead of the new root, and bind
        // would then be handed the wrong view.
        View root = inflater.inflate(R.layout.fragment_circle, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent fails here with NullPointerException,
            // so callers that ask to attach must supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCircleBinding bind(View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // Labeled block: each failed lookup breaks out to the throw below with id still holding
        // the id just tried. A full set of views returns from inside the block and never reaches
        // the throw.
        missingId: {
            // Runs before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException instead of the missing-view message. The root is taken directly
            // because findChildViewById searches only below the root.
            RelativeLayout contentContainer = (RelativeLayout) rootView;
            id = R.id.fl_send_failed_container;
            // The result type is inferred from the variable. A view with this id but of another
            // class fails with ClassCastException at this assignment rather than coming back null.
            FrameLayout flSendFailedContainer = ViewBindings.findChildViewById(rootView, id);
            if (flSendFailedContainer == null) {
                break missingId;
            }

            id = R.id.fl_sending_container;
            FrameLayout flSendingContainer = ViewBindings.findChildViewById(rootView, id);
            if (flSendingContainer == null) {
                break missingId;
            }

            id = R.id.fyt_toolbar;
            ConstraintLayout fytToolbar = ViewBindings.findChildViewById(rootView, id);
            if (fytToolbar == null) {
                break missingId;
            }

            id = R.id.iv_circle_publish;
            ImageView ivCirclePublish = ViewBindings.findChildViewById(rootView, id);
            if (ivCirclePublish == null) {
                break missingId;
            }

            id = R.id.iv_circle_publish1;
            ImageView ivCirclePublish1 = ViewBindings.findChildViewById(rootView, id);
            if (ivCirclePublish1 == null) {
                break missingId;
            }

            id = R.id.iv_send_state;
            ImageView ivSendState = ViewBindings.findChildViewById(rootView, id);
            if (ivSendState == null) {
                break missingId;
            }

            id = R.id.iv_sending_icon;
            ImageView ivSendingIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSendingIcon == null) {
                break missingId;
            }

            id = R.id.magic_indicator11;
            MagicIndicator magicIndicator11 = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator11 == null) {
                break missingId;
            }

            id = R.id.tv_circle_top_message;
            TextView tvCircleTopMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleTopMessage == null) {
                break missingId;
            }

            id = R.id.vp_fragment_circle;
            ViewPager vpFragmentCircle = ViewBindings.findChildViewById(rootView, id);
            if (vpFragmentCircle == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The root cast repeats one that already
            // passed above, so it cannot fail here.
            return new FragmentCircleBinding((RelativeLayout) rootView, contentContainer,
                    flSendFailedContainer, flSendingContainer, fytToolbar, ivCirclePublish,
                    ivCirclePublish1, ivSendState, ivSendingIcon, magicIndicator11, tvCircleTopMessage,
                    vpFragmentCircle);
        }
        // Turns the numeric id into its package:type/entry form. For example, a layout without the
        // toolbar yields a name ending in id/fyt_toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only the first missing view; others further down the list are never
        // checked once one lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
