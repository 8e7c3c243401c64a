/*
 * Binds a ConstraintLayout item with three required children: a plain View, an ImageView and a
 * TextView. Both inflate overloads finish in bind, which checks guide_view, img_flag_delete and
 * txt_flag in that order and builds the binding only when all three exist. The first missing one
 * aborts binding with a NullPointerException naming its id.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemPersonalInformationExtraFlagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any view class under guide_view binds here; only View methods are reachable
   * without a cast.
   */
  @NonNull
  public final View guideView;

  @NonNull
  public final ImageView imgFlagDelete;

  @NonNull
  public final TextView txtFlag;

  private ItemPersonalInformationExtraFlagBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideView, @NonNull ImageView imgFlagDelete, @NonNull TextView txtFlag) {
    this.rootView = rootView;
    this.guideView = guideView;
    this.imgFlagDelete = imgFlagDelete;
    this.txtFlag = txtFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalInformationExtraFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalInformationExtraFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root, which addView attaches
    // afterward if asked.
    View root = inflater.inflate(R.layout.item_personal_information_extra_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalInformationExtraFlagBinding bind(@NonNull View rootView) {
    // Holds the id under lookup; if only txt_flag is missing, id equals R.id.txt_flag when the
    // throw runs.
    int id;
    missingId: {
      id = R.id.guide_view;
      View guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.img_flag_delete;
      ImageView imgFlagDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagDelete == null) {
        break missingId;
      }

      id = R.id.txt_flag;
      TextView txtFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtFlag == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new ItemPersonalInformationExtraFlagBinding((ConstraintLayout) rootView, guideView,
          imgFlagDelete, txtFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
