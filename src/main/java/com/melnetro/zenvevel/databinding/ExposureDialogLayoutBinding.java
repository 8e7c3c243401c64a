/*
 * Binds the exposure_dialog_layout layout: a root LinearLayout holding a Button and an ImageView,
 * both looked up once and kept in public final fields. The inflate overloads create the tree and
 * call bind. bind can also be used on a view inflated elsewhere, as long as it contains both IDs
 * and its root is a LinearLayout.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ExposureDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChatSetting;

  @NonNull
  public final ImageView imgClose;

  private ExposureDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChatSetting, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.btnChatSetting = btnChatSetting;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is not
   * attached; the caller must place it.
   */
  @NonNull
  public static ExposureDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposureDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exposure_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposureDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // btn_chat_setting is checked before img_close, so if both are missing the exception names
    // btn_chat_setting.
    missingId: {
      id = R.id.btn_chat_setting;
      Button btnChatSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnChatSetting == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root of the bound view is another
      // type.
      return new ExposureDialogLayoutBinding((LinearLayout) rootView, btnChatSetting, imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
