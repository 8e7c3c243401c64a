/*
 * Binds a small region-code row: a LinearLayout root holding a flag image and a code text. bind
 * looks up the two children by id and uses the root itself for layoutRegisterOneCode, since
 * lookups see only descendants. Inflation creates the root detached and attaches it only when
 * asked.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class WeightSelectRegionCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNationalFlag;

  /**
   * Same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout layoutRegisterOneCode;

  @NonNull
  public final TextView tvRegisterOneCode;

  private WeightSelectRegionCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNationalFlag, @NonNull LinearLayout layoutRegisterOneCode,
      @NonNull TextView tvRegisterOneCode) {
    this.rootView = rootView;
    this.ivNationalFlag = ivNationalFlag;
    this.layoutRegisterOneCode = layoutRegisterOneCode;
    this.tvRegisterOneCode = tvRegisterOneCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightSelectRegionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightSelectRegionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated root itself; the optional add below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.weight_select_region_code, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightSelectRegionCodeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id kept for the error message.
    int id;
    // The flag is checked first, so if both children are absent the message names
    // iv_national_flag.
    missingId: {
      id = R.id.iv_national_flag;
      ImageView ivNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalFlag == null) {
        break missingId;
      }

      // Sits between the two lookups; the cast throws ClassCastException before the text lookup if
      // the root is not a LinearLayout, and no break can happen at this step.
      LinearLayout layoutRegisterOneCode = (LinearLayout) rootView;

      id = R.id.tv_register_one_code;
      TextView tvRegisterOneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterOneCode == null) {
        break missingId;
      }

      return new WeightSelectRegionCodeBinding((LinearLayout) rootView, ivNationalFlag,
          layoutRegisterOneCode, tvRegisterOneCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
