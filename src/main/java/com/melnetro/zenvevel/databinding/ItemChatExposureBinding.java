/*
 * Exposes the item_chat_exposure layout through typed fields: a ConstraintLayout holding a
 * CircleImageView and three further ImageViews. inflate creates the tree and delegates to bind.
 * bind finds the four child views in order and reuses the root itself as viewContent. If any child
 * is absent, bind throws instead of returning a partial binding, so a returned instance has every
 * field set.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatExposureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final ImageView imgAuth;

  @NonNull
  public final ImageView imgOnline;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ConstraintLayout viewContent;

  private ItemChatExposureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView img, @NonNull ImageView imgAuth, @NonNull ImageView imgOnline,
      @NonNull ImageView imgVip, @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.img = img;
    this.imgAuth = imgAuth;
    this.imgOnline = imgOnline;
    this.imgVip = imgVip;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatExposureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatExposureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get layout params; with the one-argument inflate the
    // parent is null, so the root gets no such params from inflation.
    View root = inflater.inflate(R.layout.item_chat_exposure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatExposureBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findChildViewById's generic result is checked against CircleImageView at this assignment,
      // so a view of another type under this ID fails here with ClassCastException.
      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_auth;
      ImageView imgAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgAuth == null) {
        break missingId;
      }

      id = R.id.img_online;
      ImageView imgOnline = ViewBindings.findChildViewById(rootView, id);
      if (imgOnline == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      // findChildViewById never matches the root, so the root is cast for viewContent; because
      // this follows the lookups, missing children are reported before a wrong root type.
      ConstraintLayout viewContent = (ConstraintLayout) rootView;

      return new ItemChatExposureBinding((ConstraintLayout) rootView, img, imgAuth, imgOnline,
          imgVip, viewContent);
    }
    // The name comes from the last ID assigned, for example one ending in id/img_vip when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
