/*
 * Holds typed references to the activity_like_list views: a frame container, a back image and a
 * material TabLayout. inflate builds the layout and passes it to bind, which finds each of the
 * three views by id in that order. bind throws a NullPointerException naming the first id not
 * found, and otherwise returns an object whose getRoot is the outer LinearLayout.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.zenvevel.R;

public final class ActivityLikeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLikeListContainer;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final TabLayout tabLayoutLikeList;

  /**
   * Private, so the only instances are those bind builds after every lookup succeeded.
   */
  private ActivityLikeListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLikeListContainer, @NonNull ImageView ivToolbarBack,
      @NonNull TabLayout tabLayoutLikeList) {
    this.rootView = rootView;
    this.frameLikeListContainer = frameLikeListContainer;
    this.ivToolbarBack = ivToolbarBack;
    this.tabLayoutLikeList = tabLayoutLikeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here; attaching is done below, and only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_like_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikeListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still set to it, so the code after the block knows
    // which view was absent.
    missingId: {
      id = R.id.frame_like_list_container;
      FrameLayout frameLikeListContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLikeListContainer == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.tab_layout_like_list;
      // TabLayout comes from the material components library; a view of another class under this
      // id throws ClassCastException at this assignment.
      TabLayout tabLayoutLikeList = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLikeList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three children were found.
      return new ActivityLikeListBinding((LinearLayout) rootView, frameLikeListContainer,
          ivToolbarBack, tabLayoutLikeList);
    }
    // For example, if frame_like_list_container is absent, the break happens at the first check
    // and that name is reported even if the other two are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
