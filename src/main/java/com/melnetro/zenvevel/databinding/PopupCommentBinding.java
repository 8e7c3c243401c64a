/*
 * Binds the popup_comment layout. inflate creates the tree, and bind finds nine required views by
 * ID (five TextViews and four plain Views) and gives them to the private constructor with the
 * LinearLayout root. The IDs tv_popup_comment_report and view_popup_comment_line_delete also
 * appear in PopupChatMsgBinding. Because each bind searches only under its own root, a view bound
 * by one class is never picked up by the other. If a required view is missing, bind throws instead
 * of returning a partial binding.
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

public final class PopupCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopupCommentCopy;

  @NonNull
  public final TextView tvPopupCommentDelete;

  /**
   * Same ID as the report field in PopupChatMsgBinding, but found only within this binding's own
   * tree.
   */
  @NonNull
  public final TextView tvPopupCommentReport;

  @NonNull
  public final TextView tvPopupCommentTrans;

  @NonNull
  public final TextView tvPopupDeleteAll;

  @NonNull
  public final View viewPopupCommentLineCopy;

  /**
   * Shares view_popup_comment_line_delete with PopupChatMsgBinding; each class looks it up only
   * under its own root.
   */
  @NonNull
  public final View viewPopupCommentLineDelete;

  @NonNull
  public final View viewPopupCommentLineTrans;

  @NonNull
  public final View viewPopupDeleteAllLine;

  /**
   * Private, so all nine fields are guaranteed non-null by bind before an instance exists.
   */
  private PopupCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPopupCommentCopy, @NonNull TextView tvPopupCommentDelete,
      @NonNull TextView tvPopupCommentReport, @NonNull TextView tvPopupCommentTrans,
      @NonNull TextView tvPopupDeleteAll, @NonNull View viewPopupCommentLineCopy,
      @NonNull View viewPopupCommentLineDelete, @NonNull View viewPopupCommentLineTrans,
      @NonNull View viewPopupDeleteAllLine) {
    this.rootView = rootView;
    this.tvPopupCommentCopy = tvPopupCommentCopy;
    this.tvPopupCommentDelete = tvPopupCommentDelete;
    this.tvPopupCommentReport = tvPopupCommentReport;
    this.tvPopupCommentTrans = tvPopupCommentTrans;
    this.tvPopupDeleteAll = tvPopupDeleteAll;
    this.viewPopupCommentLineCopy = viewPopupCommentLineCopy;
    this.viewPopupCommentLineDelete = viewPopupCommentLineDelete;
    this.viewPopupCommentLineTrans = viewPopupCommentLineTrans;
    this.viewPopupDeleteAllLine = viewPopupDeleteAllLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and its layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the new root, not the parent. Any
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.popup_comment, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its ID kept in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.tv_popup_comment_copy;
      TextView tvPopupCommentCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCommentCopy == null) {
        break missingId;
      }

      id = R.id.tv_popup_comment_delete;
      TextView tvPopupCommentDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCommentDelete == null) {
        break missingId;
      }

      id = R.id.tv_popup_comment_report;
      TextView tvPopupCommentReport = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCommentReport == null) {
        break missingId;
      }

      id = R.id.tv_popup_comment_trans;
      TextView tvPopupCommentTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCommentTrans == null) {
        break missingId;
      }

      id = R.id.tv_popup_delete_all;
      TextView tvPopupDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupDeleteAll == null) {
        break missingId;
      }

      id = R.id.view_popup_comment_line_copy;
      View viewPopupCommentLineCopy = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupCommentLineCopy == null) {
        break missingId;
      }

      id = R.id.view_popup_comment_line_delete;
      View viewPopupCommentLineDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupCommentLineDelete == null) {
        break missingId;
      }

      id = R.id.view_popup_comment_line_trans;
      View viewPopupCommentLineTrans = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupCommentLineTrans == null) {
        break missingId;
      }

      id = R.id.view_popup_delete_all_line;
      View viewPopupDeleteAllLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupDeleteAllLine == null) {
        break missingId;
      }

      // Reached after all nine lookups succeed. The cast to LinearLayout throws ClassCastException
      // for any other root type.
      return new PopupCommentBinding((LinearLayout) rootView, tvPopupCommentCopy,
          tvPopupCommentDelete, tvPopupCommentReport, tvPopupCommentTrans, tvPopupDeleteAll,
          viewPopupCommentLineCopy, viewPopupCommentLineDelete, viewPopupCommentLineTrans,
          viewPopupDeleteAllLine);
    }
    // Lookups stop at the first failure. For example, with the copy and delete views present but
    // tv_popup_comment_report absent, id holds R.id.tv_popup_comment_report, and the message names
    // that ID only.
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name, such as package:id/tv_popup_comment_report,
    // after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
