/*
 * Binds layout_login_third, a LinearLayout root holding seven ImageViews, an inner LinearLayout
 * and a TextView. The root itself also appears in a second field, layoutLoginThird, because it is
 * taken from the root and not looked up by id. Callers inflate the layout or pass an existing tree
 * to bind. bind checks each looked-up child in turn and throws at the first one it cannot find.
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

public final class LayoutLoginThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoginThirdEmal;

  @NonNull
  public final ImageView ivLoginThirdFacebook;

  @NonNull
  public final ImageView ivLoginThirdGoogle;

  @NonNull
  public final ImageView ivLoginThirdQq;

  @NonNull
  public final ImageView ivLoginThirdWechat;

  @NonNull
  public final ImageView ivLoginThirdWeibo;

  @NonNull
  public final ImageView ivLoginThirdXiaomi;

  /**
   * Holds the same object as rootView; bind assigns it from the root, not through an id lookup.
   */
  @NonNull
  public final LinearLayout layoutLoginThird;

  @NonNull
  public final LinearLayout layoutLoginThirdShow;

  /**
   * A TextView in this layout; LayoutLoginThirdHwBinding types the view with the same id name as
   * an ImageView.
   */
  @NonNull
  public final TextView loginThirdLayoutCenter;

  /**
   * Only bind calls this, after each looked-up argument has been checked against null.
   */
  private LayoutLoginThirdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoginThirdEmal, @NonNull ImageView ivLoginThirdFacebook,
      @NonNull ImageView ivLoginThirdGoogle, @NonNull ImageView ivLoginThirdQq,
      @NonNull ImageView ivLoginThirdWechat, @NonNull ImageView ivLoginThirdWeibo,
      @NonNull ImageView ivLoginThirdXiaomi, @NonNull LinearLayout layoutLoginThird,
      @NonNull LinearLayout layoutLoginThirdShow, @NonNull TextView loginThirdLayoutCenter) {
    this.rootView = rootView;
    this.ivLoginThirdEmal = ivLoginThirdEmal;
    this.ivLoginThirdFacebook = ivLoginThirdFacebook;
    this.ivLoginThirdGoogle = ivLoginThirdGoogle;
    this.ivLoginThirdQq = ivLoginThirdQq;
    this.ivLoginThirdWechat = ivLoginThirdWechat;
    this.ivLoginThirdWeibo = ivLoginThirdWeibo;
    this.ivLoginThirdXiaomi = ivLoginThirdXiaomi;
    this.layoutLoginThird = layoutLoginThird;
    this.layoutLoginThirdShow = layoutLoginThirdShow;
    this.loginThirdLayoutCenter = loginThirdLayoutCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then adds the root itself when asked, so a caller that passes
   * true with a null parent fails in addView.
   */
  @NonNull
  public static LayoutLoginThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_login_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nine id lookups in a fixed order, with the root cast placed between the seventh and the
   * eighth. For example, if only login_third_layout_center is missing, the eight lookups before it
   * succeed, id ends as that view's id, and the break sends control to the throw.
   */
  @NonNull
  public static LayoutLoginThirdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_login_third_emal;
      ImageView ivLoginThirdEmal = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginThirdEmal == null) {
        break missingId;
      }

      id = R.id.iv_login_third_facebook;
      ImageView ivLoginThirdFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginThirdFacebook == null) {
        break missingId;
      }

      id = R.id.iv_login_third_google;
      ImageView ivLoginThirdGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginThirdGoogle == null) {
        break missingId;
      }

      id = R.id.iv_login_third_qq;
      ImageView ivLoginThirdQq = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginThirdQq == null) {
        break missingId;
      }

      id = R.id.iv_login_third_wechat;
      ImageView ivLoginThirdWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginThirdWechat == null) {
        break missingId;
      }

      id = R.id.iv_login_third_weibo;
      ImageView ivLoginThirdWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginThirdWeibo == null) {
        break missingId;
      }

      id = R.id.iv_login_third_xiaomi;
      ImageView ivLoginThirdXiaomi = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginThirdXiaomi == null) {
        break missingId;
      }

      // No null check is needed because this is the root itself; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutLoginThird = (LinearLayout) rootView;

      id = R.id.layout_login_third_show;
      LinearLayout layoutLoginThirdShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginThirdShow == null) {
        break missingId;
      }

      id = R.id.login_third_layout_center;
      TextView loginThirdLayoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (loginThirdLayoutCenter == null) {
        break missingId;
      }

      // rootView and layoutLoginThird are passed as the same reference.
      return new LayoutLoginThirdBinding((LinearLayout) rootView, ivLoginThirdEmal,
          ivLoginThirdFacebook, ivLoginThirdGoogle, ivLoginThirdQq, ivLoginThirdWechat,
          ivLoginThirdWeibo, ivLoginThirdXiaomi, layoutLoginThird, layoutLoginThirdShow,
          loginThirdLayoutCenter);
    }
    // The message names the id of the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
