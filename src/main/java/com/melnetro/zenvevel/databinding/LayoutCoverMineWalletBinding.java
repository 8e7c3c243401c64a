/*
 * Binds the layout_cover_mine_wallet tree: a RelativeLayout root with five required children,
 * namely two ImageViews, a FrameLayout, a LinearLayout and a TextView. Both inflate overloads
 * inflate the layout and funnel into bind, which also accepts an already inflated root. bind
 * checks each child in a fixed order and throws at the first missing one. The returned object
 * therefore always holds non-null references for every field.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class LayoutCoverMineWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final FrameLayout flRecharge;

  @NonNull
  public final ImageView imgAuthArrow;

  @NonNull
  public final LinearLayout llMineWalletTips;

  @NonNull
  public final TextView textBlueRecharge;

  private LayoutCoverMineWalletBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cross,
      @NonNull FrameLayout flRecharge, @NonNull ImageView imgAuthArrow,
      @NonNull LinearLayout llMineWalletTips, @NonNull TextView textBlueRecharge) {
    this.rootView = rootView;
    this.cross = cross;
    this.flRecharge = flRecharge;
    this.imgAuthArrow = imgAuthArrow;
    this.llMineWalletTips = llMineWalletTips;
    this.textBlueRecharge = textBlueRecharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverMineWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment; the caller places getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverMineWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind receives the layout root rather than
    // parent; if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_cover_mine_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverMineWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being searched, so breaking out of this block carries the
    // failing id to the error path below.
    missingId: {
      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.fl_recharge;
      FrameLayout flRecharge = ViewBindings.findChildViewById(rootView, id);
      if (flRecharge == null) {
        break missingId;
      }

      id = R.id.img_auth_arrow;
      ImageView imgAuthArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthArrow == null) {
        break missingId;
      }

      id = R.id.ll_mine_wallet_tips;
      LinearLayout llMineWalletTips = ViewBindings.findChildViewById(rootView, id);
      if (llMineWalletTips == null) {
        break missingId;
      }

      // Checked last, so text_blue_recharge is reported only when all four earlier children exist.
      id = R.id.text_blue_recharge;
      TextView textBlueRecharge = ViewBindings.findChildViewById(rootView, id);
      if (textBlueRecharge == null) {
        break missingId;
      }

      // A ClassCastException results here if the root view is not a RelativeLayout.
      return new LayoutCoverMineWalletBinding((RelativeLayout) rootView, cross, flRecharge,
          imgAuthArrow, llMineWalletTips, textBlueRecharge);
    }
    // For example, a root that lacks both fl_recharge and text_blue_recharge breaks at
    // fl_recharge, because it is checked first, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
