/*
 * Binds the popup_circle_msg layout, which has two required TextViews under a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind looks up tv_popup_circle_msg_comment,
 * then tv_popup_circle_msg_trans, and constructs the binding only if both are found.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class PopupCircleMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopupCircleMsgComment;

  @NonNull
  public final TextView tvPopupCircleMsgTrans;

  /**
   * Private, so the two TextViews are always non-null, having come through bind.
   */
  private PopupCircleMsgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPopupCircleMsgComment, @NonNull TextView tvPopupCircleMsgTrans) {
    this.rootView = rootView;
    this.tvPopupCircleMsgComment = tvPopupCircleMsgComment;
    this.tvPopupCircleMsgTrans = tvPopupCircleMsgTrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCircleMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root stays detached and its layout_ attributes are left
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCircleMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the inflated root itself, which bind requires.
    View root = inflater.inflate(R.layout.popup_circle_msg, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCircleMsgBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its ID kept in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.tv_popup_circle_msg_comment;
      TextView tvPopupCircleMsgComment = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCircleMsgComment == null) {
        break missingId;
      }

      id = R.id.tv_popup_circle_msg_trans;
      TextView tvPopupCircleMsgTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCircleMsgTrans == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, even after both
      // lookups have succeeded.
      return new PopupCircleMsgBinding((LinearLayout) rootView, tvPopupCircleMsgComment,
          tvPopupCircleMsgTrans);
    }
    // If the comment view exists but the trans view does not, id holds
    // R.id.tv_popup_circle_msg_trans, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
