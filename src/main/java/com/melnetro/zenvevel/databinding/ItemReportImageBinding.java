/*
 * Binds the item_report_image layout, a ConstraintLayout root with a delete ImageView and an image
 * ImageView. Both inflate overloads end in bind, which finds the two children by id, delete first.
 * It either returns a binding with both fields set or throws naming the first missing id.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemReportImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemReportDelete;

  @NonNull
  public final ImageView ivItemReportImage;

  private ItemReportImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemReportDelete, @NonNull ImageView ivItemReportImage) {
    this.rootView = rootView;
    this.ivItemReportDelete = ivItemReportDelete;
    this.ivItemReportImage = ivItemReportImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs; parent
    // still supplies layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_item_report_delete;
      ImageView ivItemReportDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemReportDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_report_image;
      ImageView ivItemReportImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemReportImage == null) {
        break missingId;
      }

      return new ItemReportImageBinding((ConstraintLayout) rootView, ivItemReportDelete,
          ivItemReportImage);
    }
    // id is the last one assigned, so if both views were missing the message names
    // iv_item_report_delete, since the search stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
