/*
 * Binds the footprint container layout: a ConstraintLayout root with a top FrameLayout, a
 * UserFootprintView, logo and share images, a list container, a RecyclerView and four text labels.
 * inflate creates the tree and hands it to bind. bind looks up ten children by id in a fixed
 * order, and for the footprint container field it reuses the root itself. A missing child stops
 * bind with an exception naming that id, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.footprint.UserFootprintView;

public final class LayoutFootPrintContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTopContainer;

  @NonNull
  public final UserFootprintView ivFootPrint;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivShared;

  @NonNull
  public final LinearLayout llFootListContainer;

  /**
   * Refers to the same object as rootView, so anything changed through this field also changes the
   * view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout llFootPrintContainer;

  @NonNull
  public final RecyclerView rvFootPrint;

  @NonNull
  public final TextView tvAppDes;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvFootPrintTitle;

  @NonNull
  public final TextView tvShowAll;

  /**
   * Receives the root twice, once as rootView and once as llFootPrintContainer, both from the same
   * view in bind.
   */
  private LayoutFootPrintContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTopContainer, @NonNull UserFootprintView ivFootPrint,
      @NonNull ImageView ivLogo, @NonNull ImageView ivShared,
      @NonNull LinearLayout llFootListContainer, @NonNull ConstraintLayout llFootPrintContainer,
      @NonNull RecyclerView rvFootPrint, @NonNull TextView tvAppDes, @NonNull TextView tvAppName,
      @NonNull TextView tvFootPrintTitle, @NonNull TextView tvShowAll) {
    this.rootView = rootView;
    this.flTopContainer = flTopContainer;
    this.ivFootPrint = ivFootPrint;
    this.ivLogo = ivLogo;
    this.ivShared = ivShared;
    this.llFootListContainer = llFootListContainer;
    this.llFootPrintContainer = llFootPrintContainer;
    this.rvFootPrint = rvFootPrint;
    this.tvAppDes = tvAppDes;
    this.tvAppName = tvAppName;
    this.tvFootPrintTitle = tvFootPrintTitle;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFootPrintContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFootPrintContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the optional attach happens below, and for it parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_foot_print_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFootPrintContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the view that was not found and breaks out of this block
    // to the error code below.
    missingId: {
      id = R.id.fl_top_container;
      FrameLayout flTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTopContainer == null) {
        break missingId;
      }

      id = R.id.iv_foot_print;
      // The lookup is typed as the custom UserFootprintView, so the view with this id must be of
      // that class.
      UserFootprintView ivFootPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivFootPrint == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_shared;
      ImageView ivShared = ViewBindings.findChildViewById(rootView, id);
      if (ivShared == null) {
        break missingId;
      }

      id = R.id.ll_foot_list_container;
      LinearLayout llFootListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFootListContainer == null) {
        break missingId;
      }

      // The root layout itself is the footprint container.
      ConstraintLayout llFootPrintContainer = (ConstraintLayout) rootView;

      // id is not changed for the root step above, so an error raised from here on always names a
      // child, never the container.
      id = R.id.rv_foot_print;
      // Typed as RecyclerView, so the view with this id must be a RecyclerView or a subclass;
      // nothing here sets its adapter or layout manager.
      RecyclerView rvFootPrint = ViewBindings.findChildViewById(rootView, id);
      if (rvFootPrint == null) {
        break missingId;
      }

      id = R.id.tv_app_des;
      TextView tvAppDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDes == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_foot_print_title;
      TextView tvFootPrintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFootPrintTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      // The same cast to ConstraintLayout also took place above for llFootPrintContainer, so a
      // wrong root type throws before any later child is looked up.
      return new LayoutFootPrintContainerBinding((ConstraintLayout) rootView, flTopContainer,
          ivFootPrint, ivLogo, ivShared, llFootListContainer, llFootPrintContainer, rvFootPrint,
          tvAppDes, tvAppName, tvFootPrintTitle, tvShowAll);
    }
    // Turns the stored id into its readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
