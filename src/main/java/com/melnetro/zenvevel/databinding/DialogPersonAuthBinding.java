/*
 * Inflates the dialog_person_auth layout, or wraps a view already inflated from it, and keeps
 * typed references to its RelativeLayout root and eight children. Both inflate overloads end in
 * bind, which finds each child by ID and constructs the binding only when all of them are found.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class DialogPersonAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageCamera;

  @NonNull
  public final ImageView imageCross;

  @NonNull
  public final LinearLayout llAdvantages;

  @NonNull
  public final TextView textAuthStatus;

  @NonNull
  public final TextView textAuthTips;

  @NonNull
  public final TextView textGoAuth;

  private DialogPersonAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clAvatar, @NonNull ImageView imageAvatar,
      @NonNull ImageView imageCamera, @NonNull ImageView imageCross,
      @NonNull LinearLayout llAdvantages, @NonNull TextView textAuthStatus,
      @NonNull TextView textAuthTips, @NonNull TextView textGoAuth) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.imageAvatar = imageAvatar;
    this.imageCamera = imageCamera;
    this.imageCross = imageCross;
    this.llAdvantages = llAdvantages;
    this.textAuthStatus = textAuthStatus;
    this.textAuthTips = textAuthTips;
    this.textGoAuth = textGoAuth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes from the XML are not turned into
    // layout params and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params that
    // match it. Attaching happens separately below, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_person_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonAuthBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the view that failed to resolve.
    int id;
    // Lookups run in this order and stop at the first miss. For example, if cl_avatar is present
    // but image_avatar is absent, the exception names image_avatar and no later IDs are checked.
    missingId: {
      id = R.id.cl_avatar;
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_camera;
      ImageView imageCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageCamera == null) {
        break missingId;
      }

      id = R.id.image_cross;
      ImageView imageCross = ViewBindings.findChildViewById(rootView, id);
      if (imageCross == null) {
        break missingId;
      }

      id = R.id.ll_advantages;
      LinearLayout llAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (llAdvantages == null) {
        break missingId;
      }

      id = R.id.text_auth_status;
      TextView textAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (textAuthStatus == null) {
        break missingId;
      }

      id = R.id.text_auth_tips;
      TextView textAuthTips = ViewBindings.findChildViewById(rootView, id);
      if (textAuthTips == null) {
        break missingId;
      }

      id = R.id.text_go_auth;
      TextView textGoAuth = ViewBindings.findChildViewById(rootView, id);
      if (textGoAuth == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new DialogPersonAuthBinding((RelativeLayout) rootView, clAvatar, imageAvatar,
          imageCamera, imageCross, llAdvantages, textAuthStatus, textAuthTips, textGoAuth);
    }
    // Converts the numeric ID into its full resource name so the error message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
