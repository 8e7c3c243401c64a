/*
 * Binds the rl_emotion_types_item layout, a LinearLayout root with one required ImageView, and
 * offers inflate overloads that all end in bind.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class RlEmotionTypesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmotionSelect;

  /**
   * Only bind calls this constructor, and only after ivEmotionSelect was found, so both fields are
   * non-null.
   */
  private RlEmotionTypesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmotionSelect) {
    this.rootView = rootView;
    this.ivEmotionSelect = ivEmotionSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RlEmotionTypesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlEmotionTypesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the layout's root comes back. When attachToParent is true the root is
    // added to parent by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.rl_emotion_types_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlEmotionTypesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_emotion_select;
      ImageView ivEmotionSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotionSelect == null) {
        break missingId;
      }

      // Throws a ClassCastException if the inflated root is not a LinearLayout, even though the
      // child was found.
      return new RlEmotionTypesItemBinding((LinearLayout) rootView, ivEmotionSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
