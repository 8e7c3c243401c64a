/*
 * Holds typed references to the three views of the activity_invite_friends_find_more layout that
 * callers work with. The inflate overloads build the tree and pass it to bind, which finds the
 * list, the swipe container and the toolbar in that order and either returns an object holding
 * them or throws naming the first missing id.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public final class ActivityInviteFriendsFindMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SwipeLoadLayout swipeLoadLayout;

  @NonNull
  public final ToolbarView toolbar;

  private ActivityInviteFriendsFindMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcv, @NonNull SwipeLoadLayout swipeLoadLayout,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.swipeLoadLayout = swipeLoadLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsFindMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only for layout params; attaching happens separately, and parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityInviteFriendsFindMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_friends_find_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsFindMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // A null lookup breaks out with id naming the missing view; a complete set leaves through the
    // return.
    missingId: {
      id = R.id.rcv;
      // A view of another class under this id makes the assignment throw ClassCastException
      // instead of failing the null check.
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.swipe_load_layout;
      SwipeLoadLayout swipeLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a root that is not a
      // LinearLayout surfaces as ClassCastException only when every child is present.
      return new ActivityInviteFriendsFindMoreBinding((LinearLayout) rootView, rcv,
          swipeLoadLayout, toolbar);
    }
    // For example, if rcv and toolbar are both absent, the break happens at rcv and only its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
