/*
 * Wraps the views of the activity_publish layout in one object. Both inflate overloads build the
 * tree from that layout and pass it to bind. bind looks up thirteen required children below the
 * LinearLayout root and hands them to the private constructor. A caller that already has the tree
 * can call bind directly. Once a binding exists, every public field and getRoot return non-null
 * views, so callers need no null checks.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.melnetro.zenvevel.R;

public final class ActivityPublishBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind, already cast to LinearLayout; it is private and reached
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View empty;

  @NonNull
  public final EditText etPublishContent;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final FrameLayout rlPublishLocation;

  @NonNull
  public final RelativeLayout rlPublishVip;

  @NonNull
  public final RecyclerView rvPublishContent;

  @NonNull
  public final SwitchButton switchBtnPublishLocation;

  /**
   * Typed as EditText although its name starts with tv. If the layout put a view of another class
   * under tv_publish_location, bind would fail on the cast at assignment, not on the null check.
   */
  @NonNull
  public final EditText tvPublishLocation;

  @NonNull
  public final TextView tvPublishToFriend;

  @NonNull
  public final TextView tvPublishToWorld;

  @NonNull
  public final TextView tvPublishVip;

  @NonNull
  public final TextView tvToolbarBtnRight;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected every
   * null child before calling here.
   */
  private ActivityPublishBinding(@NonNull LinearLayout rootView, @NonNull View empty,
      @NonNull EditText etPublishContent, @NonNull ImageView ivToolbarBack,
      @NonNull FrameLayout rlPublishLocation, @NonNull RelativeLayout rlPublishVip,
      @NonNull RecyclerView rvPublishContent, @NonNull SwitchButton switchBtnPublishLocation,
      @NonNull EditText tvPublishLocation, @NonNull TextView tvPublishToFriend,
      @NonNull TextView tvPublishToWorld, @NonNull TextView tvPublishVip,
      @NonNull TextView tvToolbarBtnRight, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.empty = empty;
    this.etPublishContent = etPublishContent;
    this.ivToolbarBack = ivToolbarBack;
    this.rlPublishLocation = rlPublishLocation;
    this.rlPublishVip = rlPublishVip;
    this.rvPublishContent = rvPublishContent;
    this.switchBtnPublishLocation = switchBtnPublishLocation;
    this.tvPublishLocation = tvPublishLocation;
    this.tvPublishToFriend = tvPublishToFriend;
    this.tvPublishToWorld = tvPublishToWorld;
    this.tvPublishVip = tvPublishVip;
    this.tvToolbarBtnRight = tvToolbarBtnRight;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to build layout params from. The
    // root's own layout_ attributes are therefore not applied until some caller adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand below. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    // A true flag needs a non-null parent; with parent null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The only way out of this block other than the return is a break. Every break falls through
    // to the throw below, with id still naming the lookup that failed.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.et_publish_content;
      EditText etPublishContent = ViewBindings.findChildViewById(rootView, id);
      if (etPublishContent == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.rl_publish_location;
      FrameLayout rlPublishLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlPublishLocation == null) {
        break missingId;
      }

      id = R.id.rl_publish_vip;
      RelativeLayout rlPublishVip = ViewBindings.findChildViewById(rootView, id);
      if (rlPublishVip == null) {
        break missingId;
      }

      id = R.id.rv_publish_content;
      RecyclerView rvPublishContent = ViewBindings.findChildViewById(rootView, id);
      if (rvPublishContent == null) {
        break missingId;
      }

      id = R.id.switch_btn_publish_location;
      SwitchButton switchBtnPublishLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchBtnPublishLocation == null) {
        break missingId;
      }

      id = R.id.tv_publish_location;
      EditText tvPublishLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishLocation == null) {
        break missingId;
      }

      id = R.id.tv_publish_to_friend;
      TextView tvPublishToFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishToFriend == null) {
        break missingId;
      }

      id = R.id.tv_publish_to_world;
      TextView tvPublishToWorld = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishToWorld == null) {
        break missingId;
      }

      id = R.id.tv_publish_vip;
      TextView tvPublishVip = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishVip == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_btn_right;
      TextView tvToolbarBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarBtnRight == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityPublishBinding((LinearLayout) rootView, empty, etPublishContent,
          ivToolbarBack, rlPublishLocation, rlPublishVip, rvPublishContent,
          switchBtnPublishLocation, tvPublishLocation, tvPublishToFriend, tvPublishToWorld,
          tvPublishVip, tvToolbarBtnRight, tvToolbarTitle);
    }
    // Example: if only tv_publish_vip is missing, the ten lookups before it succeed and id equals
    // R.id.tv_publish_vip at the break. The message then ends in the resource name of form
    // package:id/tv_publish_vip, and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise on bind and on both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
