/*
 * Wraps an inflated layout with a ConstraintLayout root and one required QMUIRadiusImageView
 * child. Both inflate overloads create the view and pass it to bind, which looks up the image and
 * either returns a binding or throws naming the missing id.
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

public final class SpeedDatingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView image;

  private SpeedDatingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedDatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching, so the root's XML layout
    // attributes yield no layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedDatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the explicit addView attaches the view when asked and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.speed_dating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedDatingItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.image;
      // The lookup's result is cast to the custom image type at assignment, so a view of another
      // class under this id fails with ClassCastException, not the missing-view message.
      QMUIRadiusImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only when the image was found; the root cast fails if the top view is not a
      // ConstraintLayout.
      return new SpeedDatingItemBinding((ConstraintLayout) rootView, image);
    }
    // Since image is the only lookup, a failure here always reports R.id.image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
