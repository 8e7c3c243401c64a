/*
 * Binds the rv_emotion_item layout, a ConstraintLayout root with one required ImageView that bind
 * looks up by ID.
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

public final class RvEmotionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmtionTitle;

  private RvEmotionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmtionTitle) {
    this.rootView = rootView;
    this.ivEmtionTitle = ivEmtionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvEmotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached and the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvEmotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.rv_emotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvEmotionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_emtion_title;
      // The image must sit under one of the root's children. A root that is not a ViewGroup has no
      // children to search, so the lookup returns null and bind throws.
      ImageView ivEmtionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivEmtionTitle == null) {
        break missingId;
      }

      return new RvEmotionItemBinding((ConstraintLayout) rootView, ivEmtionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
