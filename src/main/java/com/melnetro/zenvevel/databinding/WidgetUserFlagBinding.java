/*
 * Binds the widget_user_flag layout: a LinearLayout root holding nine required children, eight
 * image views (one a CircleImageView from the hdodenhof library) and one TextView. Both inflate
 * overloads inflate the layout and pass the result to bind. bind resolves every child by ID in
 * declaration order and either returns a fully populated binding or throws for the first ID it
 * cannot find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class WidgetUserFlagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatFire;

  @NonNull
  public final TextView chatFireText;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final ImageView imgOffice;

  @NonNull
  public final ImageView imgPersonAuth;

  @NonNull
  public final ImageView imgPersonMetal;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final CircleImageView ivFlag;

  /**
   * Only bind calls this private constructor, after each argument has passed its null check.
   */
  private WidgetUserFlagBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatFire,
      @NonNull TextView chatFireText, @NonNull ImageView imgGender, @NonNull ImageView imgOffice,
      @NonNull ImageView imgPersonAuth, @NonNull ImageView imgPersonMetal,
      @NonNull ImageView imgVip, @NonNull ImageView ivAnchor, @NonNull CircleImageView ivFlag) {
    this.rootView = rootView;
    this.chatFire = chatFire;
    this.chatFireText = chatFireText;
    this.imgGender = imgGender;
    this.imgOffice = imgOffice;
    this.imgPersonAuth = imgPersonAuth;
    this.imgPersonMetal = imgPersonMetal;
    this.imgVip = imgVip;
    this.ivAnchor = ivAnchor;
    this.ivFlag = ivFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUserFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. Inflation still uses attach false, so
   * parent only supplies layout parameters and the inflated root, not parent, is bound.
   */
  @NonNull
  public static WidgetUserFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_user_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is reassigned before each lookup, so when a check fails and breaks out it
   * still identifies the missing view. For instance, a layout without img_vip fails after six
   * successful lookups and the message names img_vip.
   */
  @NonNull
  public static WidgetUserFlagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_fire;
      ImageView chatFire = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatFire == null) {
        break missingId;
      }

      id = R.id.chat_fire_text;
      TextView chatFireText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatFireText == null) {
        break missingId;
      }

      id = R.id.img_gender;
      ImageView imgGender = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_office;
      ImageView imgOffice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOffice == null) {
        break missingId;
      }

      id = R.id.img_person_auth;
      ImageView imgPersonAuth = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPersonAuth == null) {
        break missingId;
      }

      id = R.id.img_person_metal;
      ImageView imgPersonMetal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPersonMetal == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.iv_anchor;
      ImageView ivAnchor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      // findChildViewById returns a plain View, so a view with this ID that is not a
      // CircleImageView fails the cast with ClassCastException rather than the missing-ID error.
      CircleImageView ivFlag = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      // The root is cast only at the end, so a non-LinearLayout root surfaces only after all nine
      // children were found.
      return new WidgetUserFlagBinding((LinearLayout) rootView, chatFire, chatFireText, imgGender,
          imgOffice, imgPersonAuth, imgPersonMetal, imgVip, ivAnchor, ivFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
