/*
 * Binds the activity_message_list layout, whose root is a LinearLayout, to three typed child
 * views: a RecyclerView, a SwipeLoadLayout and a ToolbarView. Callers inflate through either
 * overload or call bind on an existing root. bind checks the three ids in order and throws an
 * exception naming the first one it cannot find.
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

public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvMyFriendsSearch;

  @NonNull
  public final SwipeLoadLayout swipeLoadLayoutMyFriendsSearch;

  @NonNull
  public final ToolbarView toolbar;

  private ActivityMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvMyFriendsSearch,
      @NonNull SwipeLoadLayout swipeLoadLayoutMyFriendsSearch, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.rcvMyFriendsSearch = rcvMyFriendsSearch;
    this.swipeLoadLayoutMyFriendsSearch = swipeLoadLayoutMyFriendsSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached hierarchy; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only supplies layout params here. With attachToParent true, the root
    // is added by addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order rcv_my_friends_search, swipe_load_layout_my_friends_search,
    // toolbar. A layout lacking both of the last two therefore reports
    // swipe_load_layout_my_friends_search.
    missingId: {
      id = R.id.rcv_my_friends_search;
      RecyclerView rcvMyFriendsSearch = ViewBindings.findChildViewById(rootView, id);
      if (rcvMyFriendsSearch == null) {
        break missingId;
      }

      id = R.id.swipe_load_layout_my_friends_search;
      SwipeLoadLayout swipeLoadLayoutMyFriendsSearch = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadLayoutMyFriendsSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another class fails here with
      // ClassCastException even though every child was found.
      return new ActivityMessageListBinding((LinearLayout) rootView, rcvMyFriendsSearch,
          swipeLoadLayoutMyFriendsSearch, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
