/*
 * Binds the dialog_chat_limit_vip layout, rooted at a ScrollView, to final fields for its header
 * and close images, agreement and package containers, text views and a header spacer. inflate
 * creates the tree and passes the root to bind. bind resolves all ten ids first and builds the
 * instance only when each is present. If any id is absent, bind stops at the first one and throws
 * a NullPointerException carrying that id's resource name.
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

public final class DialogChatLimitVipBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageLogoutConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llPackageContainer;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget under vip_header_artwork_space satisfies the lookup; only
   * its absence fails.
   */
  @NonNull
  public final View vipHeaderArtworkSpace;

  private DialogChatLimitVipBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageLogoutConfirm, @NonNull ImageView ivClose, @NonNull ImageView ivHeader,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llPackageContainer,
      @NonNull TextView tvAgreement, @NonNull TextView tvBuy, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull View vipHeaderArtworkSpace) {
    this.rootView = rootView;
    this.imageLogoutConfirm = imageLogoutConfirm;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.llAgreement = llAgreement;
    this.llPackageContainer = llPackageContainer;
    this.tvAgreement = tvAgreement;
    this.tvBuy = tvBuy;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vipHeaderArtworkSpace = vipHeaderArtworkSpace;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatLimitVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatLimitVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. parent, when given, only supplies
    // layout params until addView attaches the root below.
    View root = inflater.inflate(R.layout.dialog_chat_limit_vip, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatLimitVipBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The first null result breaks out of this labelled block, leaving id set to that view's id
    // for the message after it.
    missingId: {
      id = R.id.image_logout_confirm;
      ImageView imageLogoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoutConfirm == null) {
        break missingId;
      }

      // These ids use camelCase names such as ivClose, unlike image_logout_confirm above. Each
      // constant must match the id written in the layout exactly.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.llPackageContainer;
      LinearLayout llPackageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPackageContainer == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vip_header_artwork_space;
      View vipHeaderArtworkSpace = ViewBindings.findChildViewById(rootView, id);
      if (vipHeaderArtworkSpace == null) {
        break missingId;
      }

      // The cast requires the bound view to be the layout's ScrollView root; any other type throws
      // ClassCastException.
      return new DialogChatLimitVipBinding((ScrollView) rootView, imageLogoutConfirm, ivClose,
          ivHeader, llAgreement, llPackageContainer, tvAgreement, tvBuy, tvSubtitle, tvTitle,
          vipHeaderArtworkSpace);
    }
    // getResourceName maps the id to a package:type/entry string, so the exception names, for
    // example, id/tvBuy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
