/*
 * Binds the item_video_layout layout: a QMUIRadiusImageView, a text view, and the ConstraintLayout
 * root. Both inflate overloads pass the new view to bind. bind looks up the image and then the
 * text view, and throws if either is missing.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.QMUIRadiusImageView;

public final class ItemVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its type is a widget from this app's own widget package, not a platform class.
   */
  @NonNull
  public final QMUIRadiusImageView qmuiRadiusImage;

  @NonNull
  public final TextView textView;

  private ItemVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView qmuiRadiusImage, @NonNull TextView textView) {
    this.rootView = rootView;
    this.qmuiRadiusImage = qmuiRadiusImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added only if the flag is set. A true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qmui_radius_image;
      // The generic lookup result is checked against QMUIRadiusImageView on assignment. A view of
      // another type under this ID throws ClassCastException instead of returning null.
      QMUIRadiusImageView qmuiRadiusImage = ViewBindings.findChildViewById(rootView, id);
      if (qmuiRadiusImage == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both lookups succeeded. The root cast fails if the root is not a ConstraintLayout.
      return new ItemVideoLayoutBinding((ConstraintLayout) rootView, qmuiRadiusImage, textView);
    }
    // Names the missing view by resource name: qmui_radius_image if both are absent, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
