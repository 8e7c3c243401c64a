/*
 * Binds the activity_replace_phone layout: ten child views under a LinearLayout root. They are two
 * EditTexts, two LinearLayouts, a SelectRegionCodeView, four TextViews and a ToolbarView. inflate
 * creates the tree and defers to bind. bind checks each ID in declaration order and throws
 * NullPointerException with the first missing resource name. The finished object shares its views
 * with the tree returned by getRoot.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SelectRegionCodeView;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityReplacePhoneBinding implements ViewBinding {
  /**
   * Matches the LinearLayout cast in bind, so getRoot needs no cast for callers.
   */
  private final LinearLayout rootView;

  public final EditText etCodeInput;

  public final EditText etPhoneInput;

  public final LinearLayout layoutCodeInput;

  public final SelectRegionCodeView layoutNationCode;

  public final LinearLayout layoutPhoneInput;

  public final TextView textCurrentPhone;

  public final TextView textEnsure;

  public final TextView textSendCode;

  public final ToolbarView toolbar;

  public final TextView tvCurPhoneTitle;

  private ActivityReplacePhoneBinding(LinearLayout rootView, EditText etCodeInput,
      EditText etPhoneInput, LinearLayout layoutCodeInput, SelectRegionCodeView layoutNationCode,
      LinearLayout layoutPhoneInput, TextView textCurrentPhone, TextView textEnsure,
      TextView textSendCode, ToolbarView toolbar, TextView tvCurPhoneTitle) {
    this.rootView = rootView;
    this.etCodeInput = etCodeInput;
    this.etPhoneInput = etPhoneInput;
    this.layoutCodeInput = layoutCodeInput;
    this.layoutNationCode = layoutNationCode;
    this.layoutPhoneInput = layoutPhoneInput;
    this.textCurrentPhone = textCurrentPhone;
    this.textEnsure = textEnsure;
    this.textSendCode = textSendCode;
    this.toolbar = toolbar;
    this.tvCurPhoneTitle = tvCurPhoneTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityReplacePhoneBinding inflate(LayoutInflater inflater) {
    // A null parent with no attach yields a detached tree whose root layout_ attributes are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  public static ActivityReplacePhoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, which bind requires. If
    // attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_replace_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityReplacePhoneBinding bind(View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // IDs are checked in the order of the fields. When several are absent, only the earliest
      // one, starting from et_code_input, appears in the error.
      id = R.id.et_code_input;
      EditText etCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etCodeInput == null) {
        break missingId;
      }

      id = R.id.et_phone_input;
      EditText etPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneInput == null) {
        break missingId;
      }

      id = R.id.layout_code_input;
      LinearLayout layoutCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodeInput == null) {
        break missingId;
      }

      id = R.id.layout_nation_code;
      // The generic lookup is checked against SelectRegionCodeView at this assignment. A view of
      // another class under layout_nation_code throws ClassCastException rather than the
      // missing-ID error.
      SelectRegionCodeView layoutNationCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutNationCode == null) {
        break missingId;
      }

      id = R.id.layout_phone_input;
      LinearLayout layoutPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneInput == null) {
        break missingId;
      }

      id = R.id.text_current_phone;
      TextView textCurrentPhone = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentPhone == null) {
        break missingId;
      }

      id = R.id.text_ensure;
      TextView textEnsure = ViewBindings.findChildViewById(rootView, id);
      if (textEnsure == null) {
        break missingId;
      }

      id = R.id.text_send_code;
      TextView textSendCode = ViewBindings.findChildViewById(rootView, id);
      if (textSendCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cur_phone_title;
      TextView tvCurPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPhoneTitle == null) {
        break missingId;
      }

      // All ten lookups have passed here. The root cast is the last step that can fail before the
      // constructor stores the references.
      return new ActivityReplacePhoneBinding((LinearLayout) rootView, etCodeInput, etPhoneInput,
          layoutCodeInput, layoutNationCode, layoutPhoneInput, textCurrentPhone, textEnsure,
          textSendCode, toolbar, tvCurPhoneTitle);
    }
    // The last assigned id is the one that failed. getResourceName turns it into package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
