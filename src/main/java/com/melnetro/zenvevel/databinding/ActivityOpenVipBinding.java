/*
 * Binds the views of the activity_open_vip layout to typed final fields, so callers reach each
 * child without repeated lookups. Both inflate overloads end in bind, and bind can also be called
 * directly on a root that is already inflated. bind looks up each required child by ID in a fixed
 * order and builds the binding only when every lookup succeeds. The first missing view stops it
 * with a NullPointerException that names that view's ID.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

/**
 * Holds the root LinearLayout and thirteen child views; every reference is set once in the
 * constructor and never reassigned.
 */
public final class ActivityOpenVipBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot swap the root the children
   * were found under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickRestore;

  @NonNull
  public final LinearLayout llVipDatailContainer;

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
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvDialogOpenVipOr;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipPrePrice;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView txtVipBuy;

  /**
   * Private, so instances come only from bind, after each argument has been checked as non-null.
   */
  private ActivityOpenVipBinding(@NonNull LinearLayout rootView, @NonNull TextView clickRestore,
      @NonNull LinearLayout llVipDatailContainer, @NonNull LinearLayout lytVipBuyFree,
      @NonNull RecyclerView rcvBanner, @NonNull RecyclerView rcvVipLevel, @NonNull View space,
      @NonNull TextView textAskHelp, @NonNull ToolbarView toolbar,
      @NonNull TextView tvDialogOpenVipOr, @NonNull TextView tvVipName,
      @NonNull TextView tvVipPrePrice, @NonNull TextView tvVipPrice, @NonNull TextView txtVipBuy) {
    this.rootView = rootView;
    this.clickRestore = clickRestore;
    this.llVipDatailContainer = llVipDatailContainer;
    this.lytVipBuyFree = lytVipBuyFree;
    this.rcvBanner = rcvBanner;
    this.rcvVipLevel = rcvVipLevel;
    this.space = space;
    this.textAskHelp = textAskHelp;
    this.toolbar = toolbar;
    this.tvDialogOpenVipOr = tvDialogOpenVipOr;
    this.tvVipName = tvVipName;
    this.tvVipPrePrice = tvVipPrePrice;
    this.tvVipPrice = tvVipPrice;
    this.txtVipBuy = txtVipBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to resolve the root's XML layout parameters
    // against, so the caller must set them if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved, while false keeps
    // the inflater from attaching; this way inflate returns the layout root itself rather than the
    // parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    // Passing true with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, the break leaves id holding that failed ID, so the code after the block
    // reports the first missing view; e.g. if click_restore is found but ll_vip_datail_container
    // is not, id stays R.id.ll_vip_datail_container.
    missingId: {
      id = R.id.click_restore;
      // Searches the views below rootView and returns null when no view has this ID.
      TextView clickRestore = ViewBindings.findChildViewById(rootView, id);
      if (clickRestore == null) {
        break missingId;
      }

      id = R.id.ll_vip_datail_container;
      LinearLayout llVipDatailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVipDatailContainer == null) {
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

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_dialog_open_vip_or;
      TextView tvDialogOpenVipOr = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogOpenVipOr == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_vip_pre_price;
      TextView tvVipPrePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrePrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.txt_vip_buy;
      TextView txtVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtVipBuy == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-ID error.
      return new ActivityOpenVipBinding((LinearLayout) rootView, clickRestore, llVipDatailContainer,
          lytVipBuyFree, rcvBanner, rcvVipLevel, space, textAskHelp, toolbar, tvDialogOpenVipOr,
          tvVipName, tvVipPrePrice, tvVipPrice, txtVipBuy);
    }
    // Turns the numeric ID into its full resource name, so the message tells which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
