/*
 * Binds the popup_chat_msg layout. inflate builds the view tree from that resource and passes its
 * root to bind. bind finds eleven required child views by ID (six TextViews and five plain Views)
 * and hands them, with the root, to the private constructor. Callers then read the final fields
 * instead of repeating lookups. A tree that lacks any one of the views, or whose root is not a
 * LinearLayout, never yields an instance, because bind throws instead.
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

/**
 * Holds references only. It sets no listeners, text or visibility on any view, which is left to
 * the code that reads the fields.
 */
public final class PopupChatMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopupChatMsgAddEmotion;

  @NonNull
  public final TextView tvPopupChatMsgDelete;

  @NonNull
  public final TextView tvPopupChatMsgResend;

  @NonNull
  public final TextView tvPopupChatMsgRevoke;

  @NonNull
  public final TextView tvPopupChatMsgSave;

  /**
   * The ID tv_popup_comment_report is also bound by PopupCommentBinding. The two lookups never
   * mix, because bind searches only under the root it is given.
   */
  @NonNull
  public final TextView tvPopupCommentReport;

  @NonNull
  public final View viewPopupChatMsgAddEmotionLine;

  @NonNull
  public final View viewPopupChatMsgLineResend;

  @NonNull
  public final View viewPopupChatMsgLineRevoke;

  @NonNull
  public final View viewPopupChatMsgLineSave;

  /**
   * Shares the ID view_popup_comment_line_delete with PopupCommentBinding and, like the report
   * field, is found only under this binding's own root.
   */
  @NonNull
  public final View viewPopupCommentLineDelete;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private PopupChatMsgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPopupChatMsgAddEmotion, @NonNull TextView tvPopupChatMsgDelete,
      @NonNull TextView tvPopupChatMsgResend, @NonNull TextView tvPopupChatMsgRevoke,
      @NonNull TextView tvPopupChatMsgSave, @NonNull TextView tvPopupCommentReport,
      @NonNull View viewPopupChatMsgAddEmotionLine, @NonNull View viewPopupChatMsgLineResend,
      @NonNull View viewPopupChatMsgLineRevoke, @NonNull View viewPopupChatMsgLineSave,
      @NonNull View viewPopupCommentLineDelete) {
    this.rootView = rootView;
    this.tvPopupChatMsgAddEmotion = tvPopupChatMsgAddEmotion;
    this.tvPopupChatMsgDelete = tvPopupChatMsgDelete;
    this.tvPopupChatMsgResend = tvPopupChatMsgResend;
    this.tvPopupChatMsgRevoke = tvPopupChatMsgRevoke;
    this.tvPopupChatMsgSave = tvPopupChatMsgSave;
    this.tvPopupCommentReport = tvPopupCommentReport;
    this.viewPopupChatMsgAddEmotionLine = viewPopupChatMsgAddEmotionLine;
    this.viewPopupChatMsgLineResend = viewPopupChatMsgLineResend;
    this.viewPopupChatMsgLineRevoke = viewPopupChatMsgLineRevoke;
    this.viewPopupChatMsgLineSave = viewPopupChatMsgLineSave;
    this.viewPopupCommentLineDelete = viewPopupCommentLineDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact LinearLayout that bind received, which is the top of the popup_chat_msg
    // tree.
    return rootView;
  }

  @NonNull
  public static PopupChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent. The root's layout_ attributes therefore have no container to resolve
    // against, and the returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout parameters that suit that container, but always with
    // attach set to false. With true, LayoutInflater would return the parent instead of the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.popup_chat_msg, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a caller passing true must also pass a non-null
      // parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChatMsgBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its ID kept in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.tv_popup_chat_msg_add_emotion;
      TextView tvPopupChatMsgAddEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupChatMsgAddEmotion == null) {
        break missingId;
      }

      id = R.id.tv_popup_chat_msg_delete;
      TextView tvPopupChatMsgDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupChatMsgDelete == null) {
        break missingId;
      }

      id = R.id.tv_popup_chat_msg_resend;
      TextView tvPopupChatMsgResend = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupChatMsgResend == null) {
        break missingId;
      }

      id = R.id.tv_popup_chat_msg_revoke;
      TextView tvPopupChatMsgRevoke = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupChatMsgRevoke == null) {
        break missingId;
      }

      id = R.id.tv_popup_chat_msg_save;
      TextView tvPopupChatMsgSave = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupChatMsgSave == null) {
        break missingId;
      }

      id = R.id.tv_popup_comment_report;
      TextView tvPopupCommentReport = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCommentReport == null) {
        break missingId;
      }

      id = R.id.view_popup_chat_msg_add_emotion_line;
      View viewPopupChatMsgAddEmotionLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupChatMsgAddEmotionLine == null) {
        break missingId;
      }

      id = R.id.view_popup_chat_msg_line_resend;
      View viewPopupChatMsgLineResend = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupChatMsgLineResend == null) {
        break missingId;
      }

      id = R.id.view_popup_chat_msg_line_revoke;
      View viewPopupChatMsgLineRevoke = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupChatMsgLineRevoke == null) {
        break missingId;
      }

      id = R.id.view_popup_chat_msg_line_save;
      View viewPopupChatMsgLineSave = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupChatMsgLineSave == null) {
        break missingId;
      }

      id = R.id.view_popup_comment_line_delete;
      View viewPopupCommentLineDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupCommentLineDelete == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast still throws ClassCastException if
      // the root is not a LinearLayout, even when every child was found.
      return new PopupChatMsgBinding((LinearLayout) rootView, tvPopupChatMsgAddEmotion,
          tvPopupChatMsgDelete, tvPopupChatMsgResend, tvPopupChatMsgRevoke, tvPopupChatMsgSave,
          tvPopupCommentReport, viewPopupChatMsgAddEmotionLine, viewPopupChatMsgLineResend,
          viewPopupChatMsgLineRevoke, viewPopupChatMsgLineSave, viewPopupCommentLineDelete);
    }
    // Suppose tv_popup_chat_msg_add_emotion is found but tv_popup_chat_msg_delete is not. Then id
    // still holds R.id.tv_popup_chat_msg_delete, and getResourceName returns a package:type/entry
    // name ending in id/tv_popup_chat_msg_delete.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than signalled by returning null, so a caller never receives a
    // binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
