/*
 * Binds the activity_my_qr_code layout, whose root is a ConstraintLayout, to eight typed child
 * views. inflate creates the tree from that layout and passes its root to bind. bind looks up each
 * id in turn and calls the private constructor only once all eight are found. An absent id makes
 * bind throw a NullPointerException carrying that id's resource name, so no instance has a null
 * field.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ActivityMyQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fytTooolBar;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgIconQrCode;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtNickname;

  /**
   * Typed as plain View, so any view class carrying id view_bg satisfies bind.
   */
  @NonNull
  public final View viewBg;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private ActivityMyQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fytTooolBar, @NonNull ImageView imgIcon,
      @NonNull ImageView imgIconQrCode, @NonNull ImageView imgQrCode,
      @NonNull ImageView ivToolbarBack, @NonNull TextView txtId, @NonNull TextView txtNickname,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.fytTooolBar = fytTooolBar;
    this.imgIcon = imgIcon;
    this.imgIconQrCode = imgIconQrCode;
    this.imgQrCode = imgQrCode;
    this.ivToolbarBack = ivToolbarBack;
    this.txtId = txtId;
    this.txtNickname = txtNickname;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand below. This keeps the return value
    // the layout root and lets parent supply layout params. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_my_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQrCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fyt_toool_bar;
      FrameLayout fytTooolBar = ViewBindings.findChildViewById(rootView, id);
      if (fytTooolBar == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_icon_qr_code;
      ImageView imgIconQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgIconQrCode == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.txt_id;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.txt_nickname;
      TextView txtNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Because the target type is View, this lookup can fail only when the id is absent, never
      // because of the view's class.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new ActivityMyQrCodeBinding((ConstraintLayout) rootView, fytTooolBar, imgIcon,
          imgIconQrCode, imgQrCode, ivToolbarBack, txtId, txtNickname, viewBg);
    }
    // Converts the id held at the break into its resource name. If img_qr_code were the first one
    // absent, the message would name that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
