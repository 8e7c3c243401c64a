/*
 * Binds the activity_adolescent layout's LinearLayout root and five children: four TextViews and a
 * ToolbarView. inflate creates the layout unattached, adds it to the parent if asked, and hands
 * the root to bind. bind looks up the five IDs in field order and builds the binding only when all
 * are found; otherwise it throws, so no public field is null.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityAdolescentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreementView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView openView;

  /**
   * This layout's toolbar is under tb_region, not a generic toolbar ID.
   */
  @NonNull
  public final ToolbarView tbRegion;

  /**
   * A TextView whose field and ID are both named view; bind requires it like the others.
   */
  @NonNull
  public final TextView view;

  /**
   * Only bind calls this, after all five lookups have returned views.
   */
  private ActivityAdolescentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreementView, @NonNull TextView contentView, @NonNull TextView openView,
      @NonNull ToolbarView tbRegion, @NonNull TextView view) {
    this.rootView = rootView;
    this.agreementView = agreementView;
    this.contentView = contentView;
    this.openView = openView;
    this.tbRegion = tbRegion;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdolescentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdolescentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attachment, if requested, is the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_adolescent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdolescentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The first null lookup leaves its ID in id and jumps to the throw. With agreement_view and
    // content_view found but open_view missing, open_view is reported and tb_region and view are
    // not checked.
    missingId: {
      id = R.id.agreement_view;
      TextView agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.open_view;
      TextView openView = ViewBindings.findChildViewById(rootView, id);
      if (openView == null) {
        break missingId;
      }

      id = R.id.tb_region;
      ToolbarView tbRegion = ViewBindings.findChildViewById(rootView, id);
      if (tbRegion == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAdolescentBinding((LinearLayout) rootView, agreementView, contentView,
          openView, tbRegion, view);
    }
    // The message names the view by full resource name, such as package:id/open_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
