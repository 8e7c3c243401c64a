/*
 * Gives typed access to the activity_register_two layout: a LinearLayout root holding a
 * ToolbarView, two TextViews and a VerifyCodeEditText. Both inflate overloads reduce to bind. bind
 * requires all four child IDs and throws NullPointerException naming the first one missing.
 * getRoot returns the root that bind cast.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.VerifyCodeEditText;

public final class ActivityRegisterTwoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that class. Any other root type
   * fails there.
   */
  private final LinearLayout rootView;

  public final ToolbarView tbRegisterTwo;

  public final TextView tvRegisterTwoCodeSend;

  public final TextView tvRegisterTwoRegainCode;

  public final VerifyCodeEditText vcRegisterTwo;

  private ActivityRegisterTwoBinding(LinearLayout rootView, ToolbarView tbRegisterTwo,
      TextView tvRegisterTwoCodeSend, TextView tvRegisterTwoRegainCode,
      VerifyCodeEditText vcRegisterTwo) {
    this.rootView = rootView;
    this.tbRegisterTwo = tbRegisterTwo;
    this.tvRegisterTwoCodeSend = tvRegisterTwoCodeSend;
    this.tvRegisterTwoRegainCode = tvRegisterTwoRegainCode;
    this.vcRegisterTwo = vcRegisterTwo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRegisterTwoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRegisterTwoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, because attaching would make it return the parent. The manual
    // addView keeps the inflated root as the value bound.
    View root = inflater.inflate(R.layout.activity_register_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRegisterTwoBinding bind(View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Example: if tv_register_two_code_send is missing, id holds R.id.tv_register_two_code_send
      // at the break. The search for the two later IDs is skipped, and the exception names that
      // one.
      id = R.id.tb_register_two;
      ToolbarView tbRegisterTwo = ViewBindings.findChildViewById(rootView, id);
      if (tbRegisterTwo == null) {
        break missingId;
      }

      id = R.id.tv_register_two_code_send;
      TextView tvRegisterTwoCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTwoCodeSend == null) {
        break missingId;
      }

      id = R.id.tv_register_two_regain_code;
      TextView tvRegisterTwoRegainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTwoRegainCode == null) {
        break missingId;
      }

      id = R.id.vc_register_two;
      VerifyCodeEditText vcRegisterTwo = ViewBindings.findChildViewById(rootView, id);
      if (vcRegisterTwo == null) {
        break missingId;
      }

      // Reached only when all four views were found, so no field of the result can be null.
      return new ActivityRegisterTwoBinding((LinearLayout) rootView, tbRegisterTwo,
          tvRegisterTwoCodeSend, tvRegisterTwoRegainCode, vcRegisterTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
