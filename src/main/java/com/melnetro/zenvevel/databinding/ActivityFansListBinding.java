/*
 * Binds the activity_fans_list layout: inflate builds the view tree and hands its root to bind.
 * bind finds six views by id below the root, stops at the first one missing, and throws with that
 * view's resource name. If all six are found, bind casts the root to LinearLayout and calls the
 * private constructor, the only place the final fields are set.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public final class ActivityFansListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fytContainer;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final RecyclerView rvFansList;

  @NonNull
  public final SwipeLoadLayout swipeLoadFansList;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  private ActivityFansListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fytContainer, @NonNull ImageView ivToolbarBack,
      @NonNull RecyclerView rvFansList, @NonNull SwipeLoadLayout swipeLoadFansList,
      @NonNull TextView tvFans, @NonNull TextView tvFollow) {
    this.rootView = rootView;
    this.fytContainer = fytContainer;
    this.ivToolbarBack = ivToolbarBack;
    this.rvFansList = rvFansList;
    this.swipeLoadFansList = swipeLoadFansList;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root, which bind needs. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The order of lookups decides which id is reported. For example, if rv_fans_list and
    // tv_follow are both missing, the message names rv_fans_list.
    missingId: {
      id = R.id.fyt_container;
      FrameLayout fytContainer = ViewBindings.findChildViewById(rootView, id);
      if (fytContainer == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.rv_fans_list;
      RecyclerView rvFansList = ViewBindings.findChildViewById(rootView, id);
      if (rvFansList == null) {
        break missingId;
      }

      id = R.id.swipe_load_fans_list;
      SwipeLoadLayout swipeLoadFansList = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadFansList == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded; a root that is not a
      // LinearLayout throws ClassCastException.
      return new ActivityFansListBinding((LinearLayout) rootView, fytContainer, ivToolbarBack,
          rvFansList, swipeLoadFansList, tvFans, tvFollow);
    }
    // id holds the id of the view found absent, and getResourceName expands it into the full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
