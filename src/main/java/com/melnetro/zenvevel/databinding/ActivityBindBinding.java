/*
 * Inflates or wraps the activity_bind layout and exposes its root LinearLayout plus twelve child
 * views as final fields, so callers reach them without their own lookups. Both inflate overloads
 * inflate without letting the inflater attach the view, then hand the root to bind. bind looks
 * each id up under that root in a fixed order and builds the object only when all twelve are
 * found. Otherwise it throws a NullPointerException naming the first missing id, so nothing is
 * ever partly bound.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SelectRegionCodeView;

/**
 * Every public field is final and set once in the private constructor, so the only way to get an
 * instance is through bind or the inflate overloads that call it.
 */
public final class ActivityBindBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBind;

  @NonNull
  public final EditText etBindInputCode;

  @NonNull
  public final EditText etBindInputEmail;

  @NonNull
  public final EditText etBindInputPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutBindInputEmail;

  @NonNull
  public final LinearLayout layoutBindInputPhone;

  @NonNull
  public final RelativeLayout rlVerCodeLoginContainer;

  @NonNull
  public final TabLayout tabLayoutBind;

  @NonNull
  public final TextView tvBindGainCode;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final SelectRegionCodeView viewSelectRegionCode;

  private ActivityBindBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBind,
      @NonNull EditText etBindInputCode, @NonNull EditText etBindInputEmail,
      @NonNull EditText etBindInputPhone, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutBindInputEmail, @NonNull LinearLayout layoutBindInputPhone,
      @NonNull RelativeLayout rlVerCodeLoginContainer, @NonNull TabLayout tabLayoutBind,
      @NonNull TextView tvBindGainCode, @NonNull TextView tvLoginTitle,
      @NonNull SelectRegionCodeView viewSelectRegionCode) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.etBindInputCode = etBindInputCode;
    this.etBindInputEmail = etBindInputEmail;
    this.etBindInputPhone = etBindInputPhone;
    this.ivBack = ivBack;
    this.layoutBindInputEmail = layoutBindInputEmail;
    this.layoutBindInputPhone = layoutBindInputPhone;
    this.rlVerCodeLoginContainer = rlVerCodeLoginContainer;
    this.tabLayoutBind = tabLayoutBind;
    this.tvBindGainCode = tvBindGainCode;
    this.tvLoginTitle = tvLoginTitle;
    this.viewSelectRegionCode = viewSelectRegionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout params come from the layout alone and the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the layout's own root rather than
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_bind, parent, false);
    // When attachToParent is true, parent must not be null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the failing view's id: if
    // btn_bind is found but et_bind_input_code is not, the block exits at the second check with id
    // = R.id.et_bind_input_code and later ids are never tried.
    missingId: {
      id = R.id.btn_bind;
      ImageView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.et_bind_input_code;
      EditText etBindInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etBindInputCode == null) {
        break missingId;
      }

      id = R.id.et_bind_input_email;
      EditText etBindInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (etBindInputEmail == null) {
        break missingId;
      }

      id = R.id.et_bind_input_phone;
      EditText etBindInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etBindInputPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_bind_input_email;
      LinearLayout layoutBindInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindInputEmail == null) {
        break missingId;
      }

      id = R.id.layout_bind_input_phone;
      LinearLayout layoutBindInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindInputPhone == null) {
        break missingId;
      }

      id = R.id.rl_verCode_login_container;
      RelativeLayout rlVerCodeLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVerCodeLoginContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout_bind;
      TabLayout tabLayoutBind = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBind == null) {
        break missingId;
      }

      id = R.id.tv_bind_gain_code;
      TextView tvBindGainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBindGainCode == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.view_select_region_code;
      SelectRegionCodeView viewSelectRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectRegionCode == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the cast throws ClassCastException
      // unless the root passed to bind is a LinearLayout.
      return new ActivityBindBinding((LinearLayout) rootView, btnBind, etBindInputCode,
          etBindInputEmail, etBindInputPhone, ivBack, layoutBindInputEmail, layoutBindInputPhone,
          rlVerCodeLoginContainer, tabLayoutBind, tvBindGainCode, tvLoginTitle,
          viewSelectRegionCode);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // for the case above the message ends in id/et_bind_input_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
