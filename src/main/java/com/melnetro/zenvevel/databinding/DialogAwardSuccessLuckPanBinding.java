/*
 * Inflates or wraps dialog_award_success_luck_pan, a ConstraintLayout root with six required
 * children: two ImageViews, one LinearLayout and three TextViews. Both inflate overloads finish in
 * bind, which resolves the children in declaration order. bind builds the binding only if all six
 * are present; otherwise it throws with the resource name of the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class DialogAwardSuccessLuckPanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopAward;

  @NonNull
  public final LinearLayout llOff1;

  /**
   * ll_off2 is bound as a TextView while ll_off1 is a LinearLayout. The view under ll_off2 must be
   * a TextView or a subclass of it, or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final TextView llOff2;

  @NonNull
  public final TextView tvAwardDes;

  @NonNull
  public final TextView tvSure;

  private DialogAwardSuccessLuckPanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopAward, @NonNull LinearLayout llOff1,
      @NonNull TextView llOff2, @NonNull TextView tvAwardDes, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTopAward = ivTopAward;
    this.llOff1 = llOff1;
    this.llOff2 = llOff2;
    this.tvAwardDes = tvAwardDes;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAwardSuccessLuckPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAwardSuccessLuckPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. With attachToParent true, addView attaches the view and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_award_success_luck_pan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAwardSuccessLuckPanBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the six lookups, and a break leaves it on the one that
    // failed. For example, if only tv_sure is missing, five lookups succeed and the message names
    // tv_sure.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_award;
      ImageView ivTopAward = ViewBindings.findChildViewById(rootView, id);
      if (ivTopAward == null) {
        break missingId;
      }

      id = R.id.ll_off1;
      LinearLayout llOff1 = ViewBindings.findChildViewById(rootView, id);
      if (llOff1 == null) {
        break missingId;
      }

      id = R.id.ll_off2;
      TextView llOff2 = ViewBindings.findChildViewById(rootView, id);
      if (llOff2 == null) {
        break missingId;
      }

      id = R.id.tv_award_des;
      TextView tvAwardDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardDes == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Only here is the root cast and the binding built, after every child is confirmed present.
      return new DialogAwardSuccessLuckPanBinding((ConstraintLayout) rootView, ivClose, ivTopAward,
          llOff1, llOff2, tvAwardDes, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
