/*
 * Binds the item_vip_banner layout: a skill image, two text views and a LinearLayout root. bind
 * searches for the image and the two text views. lytContainer is not searched for, because it is
 * the root itself, so lytContainer and getRoot return the same object. Both inflate overloads
 * create the view and hand it to bind.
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

public final class ItemVipBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSkill;

  /**
   * The same object as the root; bind assigns it by casting rootView.
   */
  @NonNull
  public final LinearLayout lytContainer;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtSkill;

  private ItemVipBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSkill,
      @NonNull LinearLayout lytContainer, @NonNull TextView txtInfo, @NonNull TextView txtSkill) {
    this.rootView = rootView;
    this.imgSkill = imgSkill;
    this.lytContainer = lytContainer;
    this.txtInfo = txtInfo;
    this.txtSkill = txtSkill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Adding is done manually and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is recorded before the search so the error path can name this view if it is
      // missing.
      id = R.id.img_skill;
      ImageView imgSkill = ViewBindings.findChildViewById(rootView, id);
      if (imgSkill == null) {
        break missingId;
      }

      // No lookup and no break here. A non-LinearLayout root throws ClassCastException at this
      // cast, after the image check has passed.
      LinearLayout lytContainer = (LinearLayout) rootView;

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_skill;
      TextView txtSkill = ViewBindings.findChildViewById(rootView, id);
      if (txtSkill == null) {
        break missingId;
      }

      // All three searched views were found. The root cast repeats the one done for lytContainer.
      return new ItemVipBannerBinding((LinearLayout) rootView, imgSkill, lytContainer, txtInfo,
          txtSkill);
    }
    // Reports the first missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
