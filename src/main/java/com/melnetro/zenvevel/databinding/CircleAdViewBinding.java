/*
 * Exposes the circle_ad_view layout: a ConstraintLayout root holding a Material ShapeableImageView
 * and an ImageView, both as final fields. inflate delegates to bind, which finds the two children
 * by id and throws if either is absent.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.melnetro.zenvevel.R;

public final class CircleAdViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView adImage;

  @NonNull
  public final ImageView adImageClose;

  private CircleAdViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView adImage, @NonNull ImageView adImageClose) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adImageClose = adImageClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params suited to that container. It
    // is attached below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleAdViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ad_image is missing, the break leaves id equal to R.id.ad_image and ad_image_close is
    // never searched. ad_image_close can be the reported view only when ad_image exists.
    missingId: {
      id = R.id.ad_image;
      ShapeableImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_image_close;
      ImageView adImageClose = ViewBindings.findChildViewById(rootView, id);
      if (adImageClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new CircleAdViewBinding((ConstraintLayout) rootView, adImage, adImageClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
