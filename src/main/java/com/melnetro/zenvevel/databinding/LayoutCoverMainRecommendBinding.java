/*
 * Binds the layout_cover_main_recommend tree: a RelativeLayout root holding three ImageViews and
 * one LinearLayout, each required. The inflate overloads inflate the layout and pass its root to
 * bind. bind resolves the children in order and stops at the first one missing, throwing an
 * exception that names its id. Callers then reach each child through a final public field and
 * reach the root through getRoot.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class LayoutCoverMainRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageFinger;

  @NonNull
  public final LinearLayout llAuthTips;

  private LayoutCoverMainRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cross, @NonNull ImageView imageAvatar, @NonNull ImageView imageFinger,
      @NonNull LinearLayout llAuthTips) {
    this.rootView = rootView;
    this.cross = cross;
    this.imageAvatar = imageAvatar;
    this.imageFinger = imageFinger;
    this.llAuthTips = llAuthTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverMainRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverMainRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still giving parent sizes the root from parent's
    // layout params; attachment happens only through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_cover_main_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverMainRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id first, so on a break id names the failing child: cross, then
    // image_avatar, image_finger, ll_auth_tips in that order.
    missingId: {
      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_finger;
      ImageView imageFinger = ViewBindings.findChildViewById(rootView, id);
      if (imageFinger == null) {
        break missingId;
      }

      id = R.id.ll_auth_tips;
      LinearLayout llAuthTips = ViewBindings.findChildViewById(rootView, id);
      if (llAuthTips == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new LayoutCoverMainRecommendBinding((RelativeLayout) rootView, cross, imageAvatar,
          imageFinger, llAuthTips);
    }
    // For example, a root with cross and image_avatar but no image_finger breaks on the third
    // check, and the message names image_finger's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
