/*
 * Inflates the activity_set_withdraw_password layout and binds four child views by id, including a
 * ToolbarView, under a ConstraintLayout root. bind checks the ids in order and throws, naming the
 * first one missing. The private constructor runs only after all four are found.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivitySetWithdrawPasswordBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView txtConfirm;

  private ActivitySetWithdrawPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtPassword, @NonNull ImageView imgOption, @NonNull ToolbarView toolbar,
      @NonNull TextView txtConfirm) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.imgOption = imgOption;
    this.toolbar = toolbar;
    this.txtConfirm = txtConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetWithdrawPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetWithdrawPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the new root for bind. The parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_set_withdraw_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetWithdrawPasswordBinding bind(@NonNull View rootView) {
    // Keeps the id being searched, so the message after the labeled block can name it.
    int id;
    missingId: {
      // Example: if img_option is absent, edt_password is found, the break leaves id at
      // img_option, and toolbar and txt_confirm are never looked up.
      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.img_option;
      ImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivitySetWithdrawPasswordBinding((ConstraintLayout) rootView, edtPassword,
          imgOption, toolbar, txtConfirm);
    }
    // getResourceName converts the recorded id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
