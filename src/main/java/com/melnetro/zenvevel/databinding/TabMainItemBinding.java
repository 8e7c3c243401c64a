/*
 * Wraps an inflated layout with a LinearLayout root and two required children, an ImageView and a
 * TextView. Inflation through either overload ends in bind, which looks up the image first and the
 * text second and throws on the first one missing, so a returned binding always holds both.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class TabMainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabMainImage;

  @NonNull
  public final TextView tabMainText;

  private TabMainItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabMainImage,
      @NonNull TextView tabMainText) {
    this.rootView = rootView;
    this.tabMainImage = tabMainImage;
    this.tabMainText = tabMainText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root and supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the root's layout params; the explicit addView below attaches the view
    // when asked, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.tab_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMainItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.tab_main_image;
      // Looked up first, so if both children are missing the error names tab_main_image, not
      // tab_main_text.
      ImageView tabMainImage = ViewBindings.findChildViewById(rootView, id);
      if (tabMainImage == null) {
        break missingId;
      }

      id = R.id.tab_main_text;
      TextView tabMainText = ViewBindings.findChildViewById(rootView, id);
      if (tabMainText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new TabMainItemBinding((LinearLayout) rootView, tabMainImage, tabMainText);
    }
    // For example, with the image present and the text missing, id is R.id.tab_main_text here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
