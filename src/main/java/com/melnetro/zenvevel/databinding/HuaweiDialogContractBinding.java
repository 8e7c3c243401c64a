/*
 * Gives typed access to the huawei_dialog_contract layout: a LinearLayout root with three
 * TextViews, text_agree, text_contract_tips and text_disagree. Both inflate overloads create the
 * views and then defer to bind, which resolves the three ids one after another and either returns
 * a fully populated instance or throws. The fields are final and set only by the private
 * constructor, so a binding cannot change which views it points at.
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

public final class HuaweiDialogContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAgree;

  @NonNull
  public final TextView textContractTips;

  @NonNull
  public final TextView textDisagree;

  private HuaweiDialogContractBinding(@NonNull LinearLayout rootView, @NonNull TextView textAgree,
      @NonNull TextView textContractTips, @NonNull TextView textDisagree) {
    this.rootView = rootView;
    this.textAgree = textAgree;
    this.textContractTips = textContractTips;
    this.textDisagree = textDisagree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HuaweiDialogContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuaweiDialogContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root gets no layout params from any container; passing the real
    // parent supplies those params while leaving the add to the explicit addView step below.
    View root = inflater.inflate(R.layout.huawei_dialog_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuaweiDialogContractBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so with two views missing only the earlier one is reported,
    // text_agree before text_contract_tips.
    missingId: {
      id = R.id.text_agree;
      TextView textAgree = ViewBindings.findChildViewById(rootView, id);
      if (textAgree == null) {
        break missingId;
      }

      id = R.id.text_contract_tips;
      TextView textContractTips = ViewBindings.findChildViewById(rootView, id);
      if (textContractTips == null) {
        break missingId;
      }

      id = R.id.text_disagree;
      TextView textDisagree = ViewBindings.findChildViewById(rootView, id);
      if (textDisagree == null) {
        break missingId;
      }

      return new HuaweiDialogContractBinding((LinearLayout) rootView, textAgree, textContractTips,
          textDisagree);
    }
    // getResourceName returns "package:type/entry", so the message ends like
    // "com.melnetro.zenvevel:id/text_disagree".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
