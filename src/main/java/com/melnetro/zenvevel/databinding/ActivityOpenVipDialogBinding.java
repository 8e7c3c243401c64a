/*
 * Binds the views of the activity_open_vip_dialog layout, whose root is a FrameLayout, to typed
 * final fields. The inflate overloads inflate the layout and hand its root to bind; bind can also
 * be used on a root that is already inflated. bind first takes the root itself as the container,
 * then checks each of the eight required children by ID in order, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

/**
 * Both rootView and fytContainer end up pointing at the same FrameLayout, since the container is
 * the root rather than a child.
 */
public final class ActivityOpenVipDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fytContainer;

  @NonNull
  public final ImageView ivDialogOpenVipClose;

  @NonNull
  public final LinearLayout lytVipBuyFree;

  @NonNull
  public final RecyclerView rcvBanner;

  @NonNull
  public final RecyclerView rcvVipLevel;

  @NonNull
  public final View space;

  @NonNull
  public final TextView textAskHelp;

  @NonNull
  public final TextView tvDialogOpenVipOr;

  @NonNull
  public final TextView txtVipBuy;

  private ActivityOpenVipDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fytContainer, @NonNull ImageView ivDialogOpenVipClose,
      @NonNull LinearLayout lytVipBuyFree, @NonNull RecyclerView rcvBanner,
      @NonNull RecyclerView rcvVipLevel, @NonNull View space, @NonNull TextView textAskHelp,
      @NonNull TextView tvDialogOpenVipOr, @NonNull TextView txtVipBuy) {
    this.rootView = rootView;
    this.fytContainer = fytContainer;
    this.ivDialogOpenVipClose = ivDialogOpenVipClose;
    this.lytVipBuyFree = lytVipBuyFree;
    this.rcvBanner = rcvBanner;
    this.rcvVipLevel = rcvVipLevel;
    this.space = space;
    this.textAskHelp = textAskHelp;
    this.tvDialogOpenVipOr = tvDialogOpenVipOr;
    this.txtVipBuy = txtVipBuy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; attaching is done separately so bind
    // gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_open_vip_dialog, parent, false);
    // Requires a non-null parent when true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that just failed, and the code after the block turns
    // that into the error message.
    missingId: {
      // The root view itself is the container
      FrameLayout fytContainer = (FrameLayout) rootView;
      id = R.id.iv_dialog_open_vip_close;
      ImageView ivDialogOpenVipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogOpenVipClose == null) {
        break missingId;
      }

      id = R.id.lyt_vip_buy_free;
      LinearLayout lytVipBuyFree = ViewBindings.findChildViewById(rootView, id);
      if (lytVipBuyFree == null) {
        break missingId;
      }

      id = R.id.rcv_banner;
      RecyclerView rcvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rcvBanner == null) {
        break missingId;
      }

      id = R.id.rcv_vip_level;
      RecyclerView rcvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (rcvVipLevel == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.text_ask_help;
      TextView textAskHelp = ViewBindings.findChildViewById(rootView, id);
      if (textAskHelp == null) {
        break missingId;
      }

      id = R.id.tv_dialog_open_vip_or;
      TextView tvDialogOpenVipOr = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogOpenVipOr == null) {
        break missingId;
      }

      id = R.id.txt_vip_buy;
      TextView txtVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtVipBuy == null) {
        break missingId;
      }

      // The same FrameLayout object is passed twice: once as the root and once as fytContainer.
      return new ActivityOpenVipDialogBinding((FrameLayout) rootView, fytContainer,
          ivDialogOpenVipClose, lytVipBuyFree, rcvBanner, rcvVipLevel, space, textAskHelp,
          tvDialogOpenVipOr, txtVipBuy);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
