/*
 * Wraps the item_circle_comment_outside_more layout, keeping only its ConstraintLayout root.
 * inflate creates the tree and bind wraps it without looking up any child, so no missing-view
 * error can arise.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.R;

public final class ItemCircleCommentOutsideMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemCircleCommentOutsideMoreBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleCommentOutsideMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleCommentOutsideMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the root is added with
    // parent.addView.
    View root = inflater.inflate(R.layout.item_circle_comment_outside_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleCommentOutsideMoreBinding bind(@NonNull View rootView) {
    // With no child lookups, failure can only come from two places: this null guard, which throws
    // with the message rootView, and the cast below, which throws ClassCastException for a root
    // that is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCircleCommentOutsideMoreBinding((ConstraintLayout) rootView);
  }
}
