/*
 * Holds typed references to the views of the item_rv_gap_chat layout so callers can skip repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind reuses the root
 * itself as contentContainer, finds the image child by id, and throws if that child is absent.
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

public final class ItemRvGapChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, so changes made through it also affect what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final QMUIRadiusImageView ivHeadPortait;

  private ItemRvGapChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull QMUIRadiusImageView ivHeadPortait) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.ivHeadPortait = ivHeadPortait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvGapChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvGapChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout params. The explicit
    // addView below does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_rv_gap_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to ConstraintLayout before any lookup, so a root of any other type throws
   * ClassCastException. That cast root also becomes contentContainer.
   */
  @NonNull
  public static ItemRvGapChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout contentContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_head_portait;
      QMUIRadiusImageView ivHeadPortait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortait == null) {
        break missingId;
      }

      return new ItemRvGapChatBinding((ConstraintLayout) rootView, contentContainer, ivHeadPortait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
