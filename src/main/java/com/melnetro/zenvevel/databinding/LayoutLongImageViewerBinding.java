/*
 * Binds layout_long_image_viewer, a FrameLayout root holding a loading ImageView, a PhotoView from
 * the PictureSelector library and a SubsamplingScaleImageView. Each child has its own field, so
 * callers can show or hide each one. Instances come from inflate or bind, and bind refuses to
 * return one unless all three children are present.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.luck.picture.lib.photoview.PhotoView;
import com.melnetro.zenvevel.R;

public final class LayoutLongImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  /**
   * The declared type must match the view class in the layout XML, because the generic lookup
   * result is assigned to this type without a check of its own.
   */
  @NonNull
  public final PhotoView layoutLongImageViewerPhotoView;

  /**
   * Same rule as the PhotoView field: the layout must hold a SubsamplingScaleImageView under this
   * id.
   */
  @NonNull
  public final SubsamplingScaleImageView layoutLongImageViewerScaleView;

  private LayoutLongImageViewerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLoading, @NonNull PhotoView layoutLongImageViewerPhotoView,
      @NonNull SubsamplingScaleImageView layoutLongImageViewerScaleView) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.layoutLongImageViewerPhotoView = layoutLongImageViewerPhotoView;
    this.layoutLongImageViewerScaleView = layoutLongImageViewerScaleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLongImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the code calls parent.addView itself
   * after inflating detached.
   */
  @NonNull
  public static LayoutLongImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_long_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ivLoading first, then the PhotoView, then the scale view, and stops at the first
   * null. For example, if only the scale view is missing, the first two lookups succeed and the
   * exception names layout_long_image_viewer_scale_view.
   */
  @NonNull
  public static LayoutLongImageViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.layout_long_image_viewer_photo_view;
      PhotoView layoutLongImageViewerPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLongImageViewerPhotoView == null) {
        break missingId;
      }

      id = R.id.layout_long_image_viewer_scale_view;
      SubsamplingScaleImageView layoutLongImageViewerScaleView =
          ViewBindings.findChildViewById(rootView, id);
      if (layoutLongImageViewerScaleView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new LayoutLongImageViewerBinding((FrameLayout) rootView, ivLoading,
          layoutLongImageViewerPhotoView, layoutLongImageViewerScaleView);
    }
    // Reached only through a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
