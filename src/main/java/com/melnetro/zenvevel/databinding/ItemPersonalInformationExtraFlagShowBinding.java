/*
 * Holds typed references to the two required child views of the
 * item_personal_information_extra_flag_show layout, an ImageView and a TextView under a
 * FrameLayout root. Callers either inflate the layout through one of the inflate methods or hand
 * an already inflated view to bind. Both paths end in bind, which looks up each child by id and
 * builds the immutable holder, or throws if a child is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemPersonalInformationExtraFlagShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final TextView txtFlag;

  private ItemPersonalInformationExtraFlagShowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgAdd, @NonNull TextView txtFlag) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.txtFlag = txtFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalInformationExtraFlagShowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalInformationExtraFlagShowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // must receive, rather than parent; parent here only supplies layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_personal_information_extra_flag_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalInformationExtraFlagShowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.txt_flag;
      TextView txtFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtFlag == null) {
        break missingId;
      }

      return new ItemPersonalInformationExtraFlagShowBinding((FrameLayout) rootView, imgAdd,
          txtFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
