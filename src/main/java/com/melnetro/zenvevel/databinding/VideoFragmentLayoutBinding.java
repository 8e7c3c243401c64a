/*
 * Wraps an inflated layout with a ConstraintLayout root and one required QMUIRadiusImageView
 * child. Inflation through either overload ends in bind, which looks up that image and either
 * returns a binding holding it or throws naming the missing id.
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

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.QMUIRadiusImageView;

public final class VideoFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView qmuiRadiusImage;

  private VideoFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView qmuiRadiusImage) {
    this.rootView = rootView;
    this.qmuiRadiusImage = qmuiRadiusImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add the root and
    // give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params; the view is attached by addView when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.video_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.qmui_radius_image;
      // The result is cast to QMUIRadiusImageView at assignment, so a different view class under
      // this id throws ClassCastException instead of the missing-view error.
      QMUIRadiusImageView qmuiRadiusImage = ViewBindings.findChildViewById(rootView, id);
      if (qmuiRadiusImage == null) {
        break missingId;
      }

      // Reached only when the image was found; the cast fails if the root is not a
      // ConstraintLayout.
      return new VideoFragmentLayoutBinding((ConstraintLayout) rootView, qmuiRadiusImage);
    }
    // With a single lookup, the message here always ends with the resource name of
    // qmui_radius_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
