/*
 * Inflates layout_internal_add_friend, whose root is a ConstraintLayout, and binds six children:
 * an ImageView, a ProgressBar, a RelativeLayout and three TextViews. Both inflate overloads feed
 * the layout root into bind. bind resolves the six ids in a fixed order and throws
 * NullPointerException with the resource name of the first one it cannot find. Otherwise it builds
 * the binding through the private constructor. All fields are final and set once, so the binding
 * never refers to a different tree.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

/**
 * The class <code>LayoutInternalAddFriendBinding</code> is the binding for layout "layout_internal_add_friend.xml".
 */
public final class LayoutInternalAddFriendBinding implements ViewBinding {
    /**
     * The ConstraintLayout root returned by getRoot. It is cast in bind only after all six
     * children are found.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The <code>iv_internal_add_friend</code> view.
     */
    @NonNull
    public final ImageView ivInternalAddFriend;
    /**
     * The <code>pb_internal_add_friend</code> view.
     */
    @NonNull
    public final ProgressBar pbInternalAddFriend;
    /**
     * The <code>rl_internal_add_friend</code> view.
     */
    @NonNull
    public final RelativeLayout rlInternalAddFriend;
    /**
     * The <code>tv_internal_add_friend_progress</code> view.
     */
    @NonNull
    public final TextView tvInternalAddFriendProgress;
    /**
     * The <code>tv_internal_add_friend_thread</code> view.
     */
    @NonNull
    public final TextView tvInternalAddFriendThread;
    /**
     * The <code>tv_internal_add_friend_wait</code> view.
     */
    @NonNull
    public final TextView tvInternalAddFriendWait;

    /**
     * Private, so instances come only from bind, which guarantees that every argument is non-null.
     */
    private LayoutInternalAddFriendBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView ivInternalAddFriend, @NonNull ProgressBar pbInternalAddFriend,
                                           @NonNull RelativeLayout rlInternalAddFriend, @NonNull TextView tvInternalAddFriendProgress,
                                           @NonNull TextView tvInternalAddFriendThread,
                                           @NonNull TextView tvInternalAddFriendWait) {
        this.rootView = rootView;
        this.ivInternalAddFriend = ivInternalAddFriend;
        this.pbInternalAddFriend = pbInternalAddFriend;
        this.rlInternalAddFriend = rlInternalAddFriend;
        this.tvInternalAddFriendProgress = tvInternalAddFriendProgress;
        this.tvInternalAddFriendThread = tvInternalAddFriendThread;
        this.tvInternalAddFriendWait = tvInternalAddFriendWait;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInternalAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root element's layout_* attributes do not become layout params
        // at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInternalAddFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is always false in this call, so the inflater returns the layout root that
        // bind needs. Attaching is then done by hand, which requires a non-null root when
        // attachToRoot is true.
        View rootView = inflater.inflate(R.layout.layout_internal_add_friend, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static LayoutInternalAddFriendBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookup order is iv, pb, rl, then the three tv ids; only the first missing one is
            // ever reported.
            id = R.id.iv_internal_add_friend;
            ImageView ivInternalAddFriend = ViewBindings.findChildViewById(rootView, id);
            if (ivInternalAddFriend == null) {
                break missingId;
            }

            id = R.id.pb_internal_add_friend;
            ProgressBar pbInternalAddFriend = ViewBindings.findChildViewById(rootView, id);
            if (pbInternalAddFriend == null) {
                break missingId;
            }

            id = R.id.rl_internal_add_friend;
            RelativeLayout rlInternalAddFriend = ViewBindings.findChildViewById(rootView, id);
            if (rlInternalAddFriend == null) {
                break missingId;
            }

            id = R.id.tv_internal_add_friend_progress;
            TextView tvInternalAddFriendProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvInternalAddFriendProgress == null) {
                break missingId;
            }

            id = R.id.tv_internal_add_friend_thread;
            TextView tvInternalAddFriendThread = ViewBindings.findChildViewById(rootView, id);
            if (tvInternalAddFriendThread == null) {
                break missingId;
            }

            id = R.id.tv_internal_add_friend_wait;
            TextView tvInternalAddFriendWait = ViewBindings.findChildViewById(rootView, id);
            if (tvInternalAddFriendWait == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after every lookup. A root of the wrong type
            // therefore surfaces as ClassCastException only when all children are present.
            return new LayoutInternalAddFriendBinding((ConstraintLayout) rootView, ivInternalAddFriend,
                    pbInternalAddFriend, rlInternalAddFriend, tvInternalAddFriendProgress,
                    tvInternalAddFriendThread, tvInternalAddFriendWait);
        }
        // Example: if the first five views resolve but tv_internal_add_friend_wait does not, id is
        // R.id.tv_internal_add_friend_wait when the block exits, and the message ends with
        // package:id/tv_internal_add_friend_wait.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
