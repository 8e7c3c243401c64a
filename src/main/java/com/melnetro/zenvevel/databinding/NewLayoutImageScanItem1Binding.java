/*
 * Wraps the new_layout_image_scan_item1 layout, a ConstraintLayout root holding one Banner from
 * the com.youth.banner library. The inflate overloads create the root and hand it to bind. bind
 * finds the Banner by id and throws a NullPointerException naming that id if it is missing.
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

import com.youth.banner.Banner;
import com.melnetro.zenvevel.R;

public final class NewLayoutImageScanItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner photoViewImageSplash;

  private NewLayoutImageScanItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Banner photoViewImageSplash) {
    this.rootView = rootView;
    this.photoViewImageSplash = photoViewImageSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutImageScanItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutImageScanItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself, so bind receives the layout's root
    // even when a parent is supplied.
    View root = inflater.inflate(R.layout.new_layout_image_scan_item1, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutImageScanItem1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo_view_image_splash;
      Banner photoViewImageSplash = ViewBindings.findChildViewById(rootView, id);
      if (photoViewImageSplash == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout is unchecked, so any other root type throws
      // ClassCastException here.
      return new NewLayoutImageScanItem1Binding((ConstraintLayout) rootView, photoViewImageSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
