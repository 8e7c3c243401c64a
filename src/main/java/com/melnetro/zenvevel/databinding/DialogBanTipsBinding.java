/*
 * Inflates or wraps dialog_ban_tips, a ConstraintLayout root with four required children: three
 * TextViews and an ImageView for button_right. inflate passes the new root to bind, which searches
 * for them in declaration order. bind constructs the binding only when every one of them is
 * present.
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

public final class DialogBanTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonLeft;

  /**
   * button_right is bound as an ImageView while button_left is a TextView. bind's assignment fails
   * with ClassCastException if the layout declares a different view type under that id.
   */
  @NonNull
  public final ImageView buttonRight;

  @NonNull
  public final TextView textBanDes;

  @NonNull
  public final TextView textBanState;

  private DialogBanTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonLeft,
      @NonNull ImageView buttonRight, @NonNull TextView textBanDes,
      @NonNull TextView textBanState) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.textBanDes = textBanDes;
    this.textBanState = textBanState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBanTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBanTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. With attachToParent true, addView attaches the
    // view and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ban_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBanTipsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first missing view, and its resource name becomes the exception
    // message. For example, a missing text_ban_des stops the search before text_ban_state is
    // looked up.
    missingId: {
      id = R.id.button_left;
      TextView buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_right;
      ImageView buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.text_ban_des;
      TextView textBanDes = ViewBindings.findChildViewById(rootView, id);
      if (textBanDes == null) {
        break missingId;
      }

      id = R.id.text_ban_state;
      TextView textBanState = ViewBindings.findChildViewById(rootView, id);
      if (textBanState == null) {
        break missingId;
      }

      return new DialogBanTipsBinding((ConstraintLayout) rootView, buttonLeft, buttonRight,
          textBanDes, textBanState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
