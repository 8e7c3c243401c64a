/*
 * Binds the item_circle_comment_outside layout, exposing its ConstraintLayout root, the moreView
 * image and the tvCommentOutsideContent text. inflate creates the tree and hands it to bind. bind
 * finds both children by id and returns a new instance through the private constructor, or throws
 * a NullPointerException that carries the resource name of the missing id.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemCircleCommentOutsideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final TextView tvCommentOutsideContent;

  private ItemCircleCommentOutsideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moreView, @NonNull TextView tvCommentOutsideContent) {
    this.rootView = rootView;
    this.moreView = moreView;
    this.tvCommentOutsideContent = tvCommentOutsideContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleCommentOutsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleCommentOutsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout params for the root while leaving attaching to the check
    // below. That check calls parent.addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_circle_comment_outside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleCommentOutsideBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then named in the error.
    int id;
    // moreView is checked before tvCommentOutsideContent, so if both are absent the error names
    // moreView and the second lookup never runs.
    missingId: {
      id = R.id.moreView;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.tv_comment_outside_content;
      TextView tvCommentOutsideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentOutsideContent == null) {
        break missingId;
      }

      // The root is cast without a check, so a top view that is not a ConstraintLayout fails here
      // with ClassCastException rather than with the missing-view message.
      return new ItemCircleCommentOutsideBinding((ConstraintLayout) rootView, moreView,
          tvCommentOutsideContent);
    }
    // The resource name comes in package:type/entry form, for example
    // com.melnetro.zenvevel:id/moreView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
