/*
 * Binds the layout_cover_msg_light tree: a RelativeLayout root with six required children, namely
 * two ImageViews, two FrameLayouts, a LinearLayout and a CircleImageView from the hdodenhof
 * circleimageview library. Both inflate paths build the instance through bind, which can also be
 * used directly on an inflated view. bind searches the children in declaration order. It throws a
 * NullPointerException naming the first child it cannot find, so a returned binding has all six
 * references set.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCoverMsgLightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final FrameLayout flRecharge;

  @NonNull
  public final ImageView imgAuthArrow;

  @NonNull
  public final FrameLayout imgCoverExposure;

  /**
   * Typed as CircleImageView, so the view under img_exposure must be that class (or a subclass),
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView imgExposure;

  @NonNull
  public final LinearLayout llMineWalletTips;

  private LayoutCoverMsgLightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cross,
      @NonNull FrameLayout flRecharge, @NonNull ImageView imgAuthArrow,
      @NonNull FrameLayout imgCoverExposure, @NonNull CircleImageView imgExposure,
      @NonNull LinearLayout llMineWalletTips) {
    this.rootView = rootView;
    this.cross = cross;
    this.flRecharge = flRecharge;
    this.imgAuthArrow = imgAuthArrow;
    this.imgCoverExposure = imgCoverExposure;
    this.imgExposure = imgExposure;
    this.llMineWalletTips = llMineWalletTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverMsgLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the view is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverMsgLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root parent-compatible layout params
    // without attaching it; addView attaches it on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_cover_msg_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverMsgLightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six sequential lookups share the id variable, so a break leaves it on whichever child
    // returned null first.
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

      id = R.id.img_cover_exposure;
      FrameLayout imgCoverExposure = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverExposure == null) {
        break missingId;
      }

      // findChildViewById returns a generic View type that is assigned as CircleImageView here, so
      // a view of another class under this id throws ClassCastException rather than a missing-view
      // error.
      id = R.id.img_exposure;
      CircleImageView imgExposure = ViewBindings.findChildViewById(rootView, id);
      if (imgExposure == null) {
        break missingId;
      }

      id = R.id.ll_mine_wallet_tips;
      LinearLayout llMineWalletTips = ViewBindings.findChildViewById(rootView, id);
      if (llMineWalletTips == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast still throws if the root is not a
      // RelativeLayout.
      return new LayoutCoverMsgLightBinding((RelativeLayout) rootView, cross, flRecharge,
          imgAuthArrow, imgCoverExposure, imgExposure, llMineWalletTips);
    }
    // For example, if img_cover_exposure is missing while cross, fl_recharge and img_auth_arrow
    // exist, the fourth check breaks and this resolves img_cover_exposure's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
