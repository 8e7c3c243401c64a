/*
 * Binds layout_login_third_hw, a LinearLayout root with two ImageViews, to typed fields. Like the
 * non-hw login binding, it also exposes the root through a second field, layoutHwLoginThird. bind
 * resolves the two ImageViews by id and throws if either is missing.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class LayoutLoginThirdHwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoginThirdEmalHw;

  /**
   * Holds the same object as rootView, assigned from the root and never looked up.
   */
  @NonNull
  public final LinearLayout layoutHwLoginThird;

  /**
   * An ImageView here, while the layout_login_third binding types the same id name as a TextView;
   * code that handles both layouts cannot treat this field the same way in each.
   */
  @NonNull
  public final ImageView loginThirdLayoutCenter;

  private LayoutLoginThirdHwBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoginThirdEmalHw, @NonNull LinearLayout layoutHwLoginThird,
      @NonNull ImageView loginThirdLayoutCenter) {
    this.rootView = rootView;
    this.ivLoginThirdEmalHw = ivLoginThirdEmalHw;
    this.layoutHwLoginThird = layoutHwLoginThird;
    this.loginThirdLayoutCenter = loginThirdLayoutCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginThirdHwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginThirdHwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_login_third_hw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two lookups can fail. If iv_login_third_emal_hw is missing, id still holds its id when
   * the block breaks, so the exception names that view and not login_third_layout_center.
   */
  @NonNull
  public static LayoutLoginThirdHwBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_login_third_emal_hw;
      ImageView ivLoginThirdEmalHw = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginThirdEmalHw == null) {
        break missingId;
      }

      // Casting the root between the two lookups throws ClassCastException, not the missing-view
      // error, when the root is not a LinearLayout.
      LinearLayout layoutHwLoginThird = (LinearLayout) rootView;

      id = R.id.login_third_layout_center;
      ImageView loginThirdLayoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (loginThirdLayoutCenter == null) {
        break missingId;
      }

      return new LayoutLoginThirdHwBinding((LinearLayout) rootView, ivLoginThirdEmalHw,
          layoutHwLoginThird, loginThirdLayoutCenter);
    }
    // getResourceName makes the message read package:id/entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
