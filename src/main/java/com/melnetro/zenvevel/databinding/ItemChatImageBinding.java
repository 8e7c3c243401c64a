/*
 * Provides typed references into item_chat_image: a DragPhotoView, a loading ImageView and a
 * LinearLayout container, all under a FrameLayout root. Callers either inflate, which creates the
 * tree and calls bind, or call bind directly on a view they already have from this layout. bind
 * checks the three children in a fixed order and throws with the first missing ID's name.
 * Otherwise the returned holder is fully populated and its fields never change.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.DragPhotoView;

public final class ItemChatImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DragPhotoView imageNormal;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llImageRemovedPlaceholderContainer;

  private ItemChatImageBinding(@NonNull FrameLayout rootView,
      @NonNull DragPhotoView imageNormal, @NonNull ImageView ivLoading,
      @NonNull LinearLayout llImageRemovedPlaceholderContainer) {
    this.rootView = rootView;
    this.imageNormal = imageNormal;
    this.ivLoading = ivLoading;
    this.llImageRemovedPlaceholderContainer = llImageRemovedPlaceholderContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_image, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater; attachToParent true with a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.image_normal;
      DragPhotoView imageNormal = ViewBindings.findChildViewById(rootView, id);
      if (imageNormal == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // Checked last, so if all three children are missing the error names image_normal, not this
      // container.
      id = R.id.ll_image_removed_placeholder_container;
      LinearLayout llImageRemovedPlaceholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageRemovedPlaceholderContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast runs only after all three lookups succeed.
      return new ItemChatImageBinding((FrameLayout) rootView, imageNormal, ivLoading,
          llImageRemovedPlaceholderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
