/*
 * Binds activity_register_select. Its children are a FrameLayout, an image view, three
 * LinearLayouts, a ToolbarView and an included layout that gets its own binding object. bind
 * resolves the children in field order and stops at the first missing ID. For the include, it
 * nests a LayoutLoginThirdBinding, so callers reach the included views through layoutLoginThird,
 * not through a View field.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityRegisterSelectBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout flThirdContainer;

  public final ImageView ivPhoneRegister;

  /**
   * Holds the binding built from the view found under R.id.layout_login_third, not that view
   * itself.
   */
  public final LayoutLoginThirdBinding layoutLoginThird;

  public final LinearLayout line1;

  public final LinearLayout line2;

  public final LinearLayout llPhoneLoginContainer;

  public final ToolbarView tbRegister;

  private ActivityRegisterSelectBinding(ConstraintLayout rootView, FrameLayout flThirdContainer,
      ImageView ivPhoneRegister, LayoutLoginThirdBinding layoutLoginThird, LinearLayout line1,
      LinearLayout line2, LinearLayout llPhoneLoginContainer, ToolbarView tbRegister) {
    this.rootView = rootView;
    this.flThirdContainer = flThirdContainer;
    this.ivPhoneRegister = ivPhoneRegister;
    this.layoutLoginThird = layoutLoginThird;
    this.line1 = line1;
    this.line2 = line2;
    this.llPhoneLoginContainer = llPhoneLoginContainer;
    this.tbRegister = tbRegister;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRegisterSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRegisterSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root. Attaching happens
    // afterward through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRegisterSelectBinding bind(View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.fl_third_container;
      FrameLayout flThirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flThirdContainer == null) {
        break missingId;
      }

      id = R.id.iv_phone_register;
      ImageView ivPhoneRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneRegister == null) {
        break missingId;
      }

      id = R.id.layout_login_third;
      // Looked up as a plain View because the result keeps only its binding, so no narrower type
      // is needed here.
      View layoutLoginThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginThird == null) {
        break missingId;
      }
      // Bound right after its null check and before line1 is looked up. This nested binding is
      // therefore created even when a later lookup fails and the whole result is thrown away.
      LayoutLoginThirdBinding binding_layoutLoginThird = LayoutLoginThirdBinding.bind(layoutLoginThird);

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_phone_login_container;
      LinearLayout llPhoneLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneLoginContainer == null) {
        break missingId;
      }

      id = R.id.tb_register;
      ToolbarView tbRegister = ViewBindings.findChildViewById(rootView, id);
      if (tbRegister == null) {
        break missingId;
      }

      // The nested binding is passed in place of the included view, and the root is cast to
      // ConstraintLayout only after every lookup has passed.
      return new ActivityRegisterSelectBinding((ConstraintLayout) rootView, flThirdContainer,
          ivPhoneRegister, binding_layoutLoginThird, line1, line2, llPhoneLoginContainer,
          tbRegister);
    }
    // Resolves the integer ID saved before the break into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
