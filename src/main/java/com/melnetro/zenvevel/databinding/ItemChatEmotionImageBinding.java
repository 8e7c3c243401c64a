/*
 * Gives typed access to the two views of item_chat_emotion_image: a DragPhotoView and a loading
 * ImageView under a FrameLayout root. The inflate overloads create the tree and pass it to bind.
 * bind requires both children and otherwise throws, naming the one that is missing. The result has
 * only final fields and holds no other state.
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
import com.melnetro.zenvevel.widget.DragPhotoView;

public final class ItemChatEmotionImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DragPhotoView imageNormal;

  @NonNull
  public final ImageView ivLoading;

  private ItemChatEmotionImageBinding(@NonNull FrameLayout rootView,
      @NonNull DragPhotoView imageNormal, @NonNull ImageView ivLoading) {
    this.rootView = rootView;
    this.imageNormal = imageNormal;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatEmotionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatEmotionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root parent-derived layout params
    // without adding it; the explicit addView below is the only way it gets attached.
    View root = inflater.inflate(R.layout.item_chat_emotion_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatEmotionImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // image_normal is checked first, so if both views are missing only its name appears in the
      // error.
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

      // The cast assumes a FrameLayout root; any other root type throws ClassCastException, and
      // only after both lookups have succeeded.
      return new ItemChatEmotionImageBinding((FrameLayout) rootView, imageNormal, ivLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
