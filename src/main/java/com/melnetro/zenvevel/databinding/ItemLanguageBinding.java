/*
 * Binds the item_language layout, whose FrameLayout root holds an image and a text view. inflate
 * creates the tree and delegates to bind, which resolves the children by id. The root is exposed
 * twice, as getRoot and as cytContainer, and a missing child ends binding with an exception naming
 * it.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cytContainer;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvItemLanguage;

  private ItemLanguageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cytContainer,
      @NonNull ImageView img, @NonNull TextView tvItemLanguage) {
    this.rootView = rootView;
    this.cytContainer = cytContainer;
    this.img = img;
    this.tvItemLanguage = tvItemLanguage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when requested, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The container is the root view itself, so it is taken by cast rather than searched for
      // among the children; a non-FrameLayout root throws ClassCastException here, before any
      // lookup.
      FrameLayout cytContainer = (FrameLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_item_language;
      TextView tvItemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLanguage == null) {
        break missingId;
      }

      return new ItemLanguageBinding((FrameLayout) rootView, cytContainer, img, tvItemLanguage);
    }
    // Reached only through a break, with id holding the first missing view, where img is checked
    // before tv_item_language.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
