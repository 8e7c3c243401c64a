/*
 * Binds the item_vip_beauty_banner layout: a skill image, a container, two text views and a
 * ScrollView root. It has the same field names as the VIP banner binding. Here, though,
 * lytContainer is a separate LinearLayout found under the ScrollView, not the root itself. bind
 * resolves all four in order and throws on the first absent one.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemVipBeautyBannerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgSkill;

  /**
   * A descendant of the ScrollView root found by ID, so it is a different object from getRoot.
   */
  @NonNull
  public final LinearLayout lytContainer;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtSkill;

  private ItemVipBeautyBannerBinding(@NonNull ScrollView rootView, @NonNull ImageView imgSkill,
      @NonNull LinearLayout lytContainer, @NonNull TextView txtInfo, @NonNull TextView txtSkill) {
    this.rootView = rootView;
    this.imgSkill = imgSkill;
    this.lytContainer = lytContainer;
    this.txtInfo = txtInfo;
    this.txtSkill = txtSkill;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBeautyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, so the view is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBeautyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after an unattached inflate. A true flag with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.item_vip_beauty_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBeautyBannerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the first view that was not found in
    // image, container, info, skill order.
    missingId: {
      id = R.id.img_skill;
      ImageView imgSkill = ViewBindings.findChildViewById(rootView, id);
      if (imgSkill == null) {
        break missingId;
      }

      id = R.id.lyt_container;
      // Searched among the root's descendants. A view of another type under this ID throws
      // ClassCastException on assignment.
      LinearLayout lytContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytContainer == null) {
        break missingId;
      }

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

      // The root cast throws if the layout's root is not a ScrollView.
      return new ItemVipBeautyBannerBinding((ScrollView) rootView, imgSkill, lytContainer, txtInfo,
          txtSkill);
    }
    // Converts the missing ID to its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
