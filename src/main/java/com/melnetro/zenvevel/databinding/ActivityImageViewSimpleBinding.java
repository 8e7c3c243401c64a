/*
 * Binds the activity_image_view_simple layout, whose root is a FrameLayout, to an ImageView found
 * by ID. inflate builds the tree and passes it to bind, which throws a NullPointerException naming
 * the ID if the image view is absent. The root field and getRoot both return the root view.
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

import com.melnetro.zenvevel.R;

public final class ActivityImageViewSimpleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * The same FrameLayout as rootView; bind assigns both from the one view it was given.
   */
  @NonNull
  public final FrameLayout root;

  private ActivityImageViewSimpleBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.image = image;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it; the
   * inflater gets false and returns the new root.
   */
  @NonNull
  public static ActivityImageViewSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_view_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // The only lookup that can fail, so the error path always reports the image ID.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root needs no lookup; a layout root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout root = (FrameLayout) rootView;

      return new ActivityImageViewSimpleBinding((FrameLayout) rootView, image, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
