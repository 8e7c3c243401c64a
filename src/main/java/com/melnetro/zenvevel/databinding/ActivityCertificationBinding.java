/*
 * Wraps the activity_certification layout: an ImageView, a ToolbarView, a ConstraintLayout and
 * twelve TextViews under a root LinearLayout. Both inflate overloads inflate the layout without
 * letting the inflater attach it and pass the root to bind. bind checks the fifteen ids one by one
 * in a fixed order and constructs the binding only if every lookup returns a view. The first null
 * lookup ends binding with a NullPointerException naming that id, so no instance ever holds a null
 * field.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

/**
 * Numbered fields run view, view2 to view8, view10 and view11, with no view9, so code cannot
 * derive them from a counter.
 */
public final class ActivityCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView doubtImage;

  @NonNull
  public final TextView textCommit;

  @NonNull
  public final TextView textGoAuth;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Typed as ConstraintLayout, so the view with id video_layout must be that class or a subclass,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final TextView view;

  @NonNull
  public final TextView view10;

  @NonNull
  public final TextView view11;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView view3;

  @NonNull
  public final TextView view4;

  @NonNull
  public final TextView view5;

  @NonNull
  public final TextView view6;

  @NonNull
  public final TextView view7;

  @NonNull
  public final TextView view8;

  /**
   * Fields are assigned by position, and bind passes view10 and view11 before view2; swapping two
   * TextView arguments would still compile but bind the wrong views.
   */
  private ActivityCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView doubtImage, @NonNull TextView textCommit, @NonNull TextView textGoAuth,
      @NonNull ToolbarView toolbar, @NonNull ConstraintLayout videoLayout, @NonNull TextView view,
      @NonNull TextView view10, @NonNull TextView view11, @NonNull TextView view2,
      @NonNull TextView view3, @NonNull TextView view4, @NonNull TextView view5,
      @NonNull TextView view6, @NonNull TextView view7, @NonNull TextView view8) {
    this.rootView = rootView;
    this.doubtImage = doubtImage;
    this.textCommit = textCommit;
    this.textGoAuth = textGoAuth;
    this.toolbar = toolbar;
    this.videoLayout = videoLayout;
    this.view = view;
    this.view10 = view10;
    this.view11 = view11;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends layout params to the root without attaching it; the add happens
    // below.
    View root = inflater.inflate(R.layout.activity_certification, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in alphabetical field-name order, which puts view10 and view11 right after view,
    // so with both view10 and view2 missing the block breaks at view10.
    missingId: {
      id = R.id.doubt_image;
      ImageView doubtImage = ViewBindings.findChildViewById(rootView, id);
      if (doubtImage == null) {
        break missingId;
      }

      id = R.id.text_commit;
      TextView textCommit = ViewBindings.findChildViewById(rootView, id);
      if (textCommit == null) {
        break missingId;
      }

      id = R.id.text_go_auth;
      TextView textGoAuth = ViewBindings.findChildViewById(rootView, id);
      if (textGoAuth == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view10;
      TextView view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      TextView view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      TextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      TextView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      TextView view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      TextView view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      TextView view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      TextView view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the cast requires rootView to be a
      // LinearLayout.
      return new ActivityCertificationBinding((LinearLayout) rootView, doubtImage, textCommit,
          textGoAuth, toolbar, videoLayout, view, view10, view11, view2, view3, view4, view5, view6,
          view7, view8);
    }
    // getResourceName gives the package:id/entry form, so for the case above the
    // NullPointerException message ends in id/view10.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
