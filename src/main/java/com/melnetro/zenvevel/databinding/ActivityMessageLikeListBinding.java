/*
 * Wraps the activity_message_like_list layout in a holder that exposes the root, a main field, and
 * five child views. bind looks up the five child ids in order and fails on the first one that is
 * absent. main is not looked up at all: it is the root itself, so main and getRoot() return the
 * same ConstraintLayout.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public final class ActivityMessageLikeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView UnlockAllLikes;

  /**
   * Typed only as View, so callers cannot use any subclass methods through it without a cast.
   */
  @NonNull
  public final View buttonBg;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcvMyFriendsSearch;

  @NonNull
  public final SwipeLoadLayout swipeLoadLayoutMyFriendsSearch;

  @NonNull
  public final ToolbarView toolbar;

  private ActivityMessageLikeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView UnlockAllLikes, @NonNull View buttonBg, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rcvMyFriendsSearch,
      @NonNull SwipeLoadLayout swipeLoadLayoutMyFriendsSearch, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.UnlockAllLikes = UnlockAllLikes;
    this.buttonBg = buttonBg;
    this.main = main;
    this.rcvMyFriendsSearch = rcvMyFriendsSearch;
    this.swipeLoadLayoutMyFriendsSearch = swipeLoadLayoutMyFriendsSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_like_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageLikeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Unlock_all_likes;
      TextView UnlockAllLikes = ViewBindings.findChildViewById(rootView, id);
      if (UnlockAllLikes == null) {
        break missingId;
      }

      id = R.id.button_bg;
      View buttonBg = ViewBindings.findChildViewById(rootView, id);
      if (buttonBg == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants and would never return the root, so
      // main is taken straight from rootView. This step can never be null and never causes a
      // break.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      // rootView is cast to ConstraintLayout a second time here. Both casts act on the same
      // object, so main and the private rootView field end up identical.
      return new ActivityMessageLikeListBinding((ConstraintLayout) rootView, UnlockAllLikes,
          buttonBg, main, rcvMyFriendsSearch, swipeLoadLayoutMyFriendsSearch, toolbar);
    }
    // Reached only through a break, when id holds the first missing id. For example, it names
    // button_bg when Unlock_all_likes was found but button_bg was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
