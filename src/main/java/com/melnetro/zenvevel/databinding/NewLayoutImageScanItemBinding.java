/*
 * Binds the new_layout_image_scan_item layout, a FrameLayout root holding a RoundPhotoView and a
 * SubsamplingScaleImageView. Both inflate overloads inflate the root detached and call bind. bind
 * looks up the photo view first and then the scale view, and it builds the binding only when both
 * are found.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.luck.picture.lib.photoview.RoundPhotoView;
import com.melnetro.zenvevel.R;

public final class NewLayoutImageScanItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundPhotoView photoViewImageSplash;

  @NonNull
  public final SubsamplingScaleImageView scaleImageView;

  private NewLayoutImageScanItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundPhotoView photoViewImageSplash,
      @NonNull SubsamplingScaleImageView scaleImageView) {
    this.rootView = rootView;
    this.photoViewImageSplash = photoViewImageSplash;
    this.scaleImageView = scaleImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutImageScanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutImageScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout's root and not the parent;
    // the parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.new_layout_image_scan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutImageScanItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error message: if both views were absent, only the photo view id
      // would be reported, because control leaves the block at the first null.
      id = R.id.photo_view_image_splash;
      RoundPhotoView photoViewImageSplash = ViewBindings.findChildViewById(rootView, id);
      if (photoViewImageSplash == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps the exception message matched to whichever view
      // was being looked up when the block was left.
      id = R.id.scale_image_view;
      SubsamplingScaleImageView scaleImageView = ViewBindings.findChildViewById(rootView, id);
      if (scaleImageView == null) {
        break missingId;
      }

      return new NewLayoutImageScanItemBinding((FrameLayout) rootView, photoViewImageSplash,
          scaleImageView);
    }
    // getResourceName turns the int id into its resource name; an id not in the resources would
    // make this call itself throw instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
