/*
 * Binds the layout_cover_circle_double_click tree: a ConstraintLayout root with one ImageView and
 * one FrameLayout child, both required. The inflate overloads inflate the layout, optionally
 * attach it, and then call bind. bind looks up both children and throws if either is absent.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class LayoutCoverCircleDoubleClickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final FrameLayout middle;

  private LayoutCoverCircleDoubleClickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cross, @NonNull FrameLayout middle) {
    this.rootView = rootView;
    this.cross = cross;
    this.middle = middle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverCircleDoubleClickBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverCircleDoubleClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately by addView, so bind always gets the inflated root itself;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_cover_circle_double_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverCircleDoubleClickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // cross is looked up before middle, so if both are missing, the error names cross.
    missingId: {
      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.middle;
      FrameLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new LayoutCoverCircleDoubleClickBinding((ConstraintLayout) rootView, cross, middle);
    }
    // Reached only by a break; id holds the id of the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
