/*
 * Binds the withdraw phone binding screen layout, whose root is a ConstraintLayout with a code
 * input, a toolbar and three text views, to typed fields. Both inflate overloads inflate the
 * layout resource and end in bind. bind looks up the five children by id in order and constructs
 * the binding only when all are present. If one is missing, the lookups stop and a
 * NullPointerException names the resource id of the first absent child.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityWithdrawBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtSendCode;

  @NonNull
  public final TextView txtTip;

  private ActivityWithdrawBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtCode, @NonNull ToolbarView toolbar, @NonNull TextView txtConfirm,
      @NonNull TextView txtSendCode, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.toolbar = toolbar;
    this.txtConfirm = txtConfirm;
    this.txtSendCode = txtSendCode;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the root view is what comes back. A true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_withdraw_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is edt_code, toolbar, txt_confirm, txt_send_code, txt_tip. For example,
    // without txt_send_code, id is R.id.txt_send_code at the break and txt_tip is never searched.
    missingId: {
      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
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

      id = R.id.txt_send_code;
      TextView txtSendCode = ViewBindings.findChildViewById(rootView, id);
      if (txtSendCode == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityWithdrawBindPhoneBinding((ConstraintLayout) rootView, edtCode, toolbar,
          txtConfirm, txtSendCode, txtTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
