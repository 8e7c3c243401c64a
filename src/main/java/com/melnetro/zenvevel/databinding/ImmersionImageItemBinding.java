/*
 * Binds the immersion_image_item layout, whose ConstraintLayout root contains a single PhotoView
 * from the picture library, to a small holder object. inflate creates the tree and calls bind, and
 * bind either returns the holder or throws when the photo view is absent.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.photoview.PhotoView;
import com.melnetro.zenvevel.R;

public final class ImmersionImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView photoViewLayoutImageScan;

  private ImmersionImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView photoViewLayoutImageScan) {
    this.rootView = rootView;
    this.photoViewLayoutImageScan = photoViewLayoutImageScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImmersionImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImmersionImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with the parent's layout params but not attached; it is added below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.immersion_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImmersionImageItemBinding bind(@NonNull View rootView) {
    // With only one lookup, id can only ever name photo_view_layout_image_scan in the exception.
    int id;
    missingId: {
      id = R.id.photo_view_layout_image_scan;
      PhotoView photoViewLayoutImageScan = ViewBindings.findChildViewById(rootView, id);
      if (photoViewLayoutImageScan == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class fails this cast with
      // ClassCastException rather than the missing-view exception.
      return new ImmersionImageItemBinding((ConstraintLayout) rootView, photoViewLayoutImageScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
