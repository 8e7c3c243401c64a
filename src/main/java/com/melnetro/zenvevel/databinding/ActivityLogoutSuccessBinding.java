/*
 * Wraps the activity_logout_success layout in a typed holder of its six child views and its
 * ConstraintLayout top view. The inflate overloads inflate the layout and call bind(), which
 * resolves each id in order and either builds the holder or throws naming the first missing id.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityLogoutSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView rechargeSuccess;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView userLogoutGiveTips;

  /**
   * Only bind() calls this, once all six lookups succeed, so every field is non-null from the
   * start.
   */
  private ActivityLogoutSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull FrameLayout flAd, @NonNull View line, @NonNull ImageView rechargeSuccess,
      @NonNull ToolbarView toolbar, @NonNull TextView userLogoutGiveTips) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.flAd = flAd;
    this.line = line;
    this.rechargeSuccess = rechargeSuccess;
    this.toolbar = toolbar;
    this.userLogoutGiveTips = userLogoutGiveTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind() gets the layout's own top view. It adds the
    // view to the parent afterwards only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_logout_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutSuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves id at the first failing lookup and skips the return. Finding all six views
    // reaches the constructor call instead.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recharge_success;
      ImageView rechargeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSuccess == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_logout_give_tips;
      TextView userLogoutGiveTips = ViewBindings.findChildViewById(rootView, id);
      if (userLogoutGiveTips == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a top element that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityLogoutSuccessBinding((ConstraintLayout) rootView, btnOk, flAd, line,
          rechargeSuccess, toolbar, userLogoutGiveTips);
    }
    // For a missing btn_ok, id is R.id.btn_ok and the message ends with its full name, in the form
    // package:id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
