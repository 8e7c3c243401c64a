/*
 * Binds the activity_my_vip layout to fourteen typed views under a ConstraintLayout root. inflate
 * turns the layout into a view tree and hands its root to bind. bind fetches each id in a fixed
 * order, leaves the labeled block at the first absent id, and otherwise builds the binding through
 * the private constructor. Every public field is therefore non-null on each instance. A missing id
 * surfaces as a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ActivityMyVipBinding implements ViewBinding {
  /**
   * The outer root passed to bind, exposed through getRoot. It is kept apart from vipLayout, which
   * is a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clickRestore;

  @NonNull
  public final ImageView ivHeadPortait;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivVipStateIcon;

  @NonNull
  public final RecyclerView rcvVipLevel;

  @NonNull
  public final RecyclerView rvMyVipFunc;

  @NonNull
  public final NestedScrollView scrollViewMyVip;

  @NonNull
  public final TextView textAskHelp;

  /**
   * Typed FrameLayout here, while other bindings in this package look up the same toolbar id as a
   * ToolbarView. The view with that id in this layout must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvVipInfo;

  @NonNull
  public final TextView txtVipBuy;

  @NonNull
  public final ConstraintLayout vipLayout;

  /**
   * Only bind calls this, and only after all fourteen views were found, so no argument is null.
   */
  private ActivityMyVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clickRestore,
      @NonNull ImageView ivHeadPortait, @NonNull ImageView ivToolbarBack,
      @NonNull ImageView ivVipStateIcon, @NonNull RecyclerView rcvVipLevel,
      @NonNull RecyclerView rvMyVipFunc, @NonNull NestedScrollView scrollViewMyVip,
      @NonNull TextView textAskHelp, @NonNull FrameLayout toolbar, @NonNull TextView tvName,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvVipInfo, @NonNull TextView txtVipBuy,
      @NonNull ConstraintLayout vipLayout) {
    this.rootView = rootView;
    this.clickRestore = clickRestore;
    this.ivHeadPortait = ivHeadPortait;
    this.ivToolbarBack = ivToolbarBack;
    this.ivVipStateIcon = ivVipStateIcon;
    this.rcvVipLevel = rcvVipLevel;
    this.rvMyVipFunc = rvMyVipFunc;
    this.scrollViewMyVip = scrollViewMyVip;
    this.textAskHelp = textAskHelp;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvVipInfo = tvVipInfo;
    this.txtVipBuy = txtVipBuy;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root rather than parent, while
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_vip, parent, false);
    // parent must be non-null when this is true, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent before binding, so a failed bind leaves it attached.
    return bind(root);
  }

  @NonNull
  public static ActivityMyVipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom. If click_restore and iv_head_portait are found but
      // iv_toolbar_back is not, id still holds R.id.iv_toolbar_back at the break, and that name is
      // reported.
      id = R.id.click_restore;
      TextView clickRestore = ViewBindings.findChildViewById(rootView, id);
      if (clickRestore == null) {
        break missingId;
      }

      id = R.id.iv_head_portait;
      ImageView ivHeadPortait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortait == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_vip_state_icon;
      ImageView ivVipStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipStateIcon == null) {
        break missingId;
      }

      id = R.id.rcv_vip_level;
      RecyclerView rcvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (rcvVipLevel == null) {
        break missingId;
      }

      id = R.id.rv_my_vip_func;
      RecyclerView rvMyVipFunc = ViewBindings.findChildViewById(rootView, id);
      if (rvMyVipFunc == null) {
        break missingId;
      }

      id = R.id.scroll_view_my_vip;
      NestedScrollView scrollViewMyVip = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMyVip == null) {
        break missingId;
      }

      id = R.id.text_ask_help;
      TextView textAskHelp = ViewBindings.findChildViewById(rootView, id);
      if (textAskHelp == null) {
        break missingId;
      }

      // If the view under id toolbar is not a FrameLayout, the assignment throws a
      // ClassCastException instead of reaching the missing-view path.
      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_info;
      TextView tvVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInfo == null) {
        break missingId;
      }

      id = R.id.txt_vip_buy;
      TextView txtVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtVipBuy == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block.
      return new ActivityMyVipBinding((ConstraintLayout) rootView, clickRestore, ivHeadPortait,
          ivToolbarBack, ivVipStateIcon, rcvVipLevel, rvMyVipFunc, scrollViewMyVip, textAskHelp,
          toolbar, tvName, tvToolbarTitle, tvVipInfo, txtVipBuy, vipLayout);
    }
    // Resolves the id kept at the break into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partly filled binding, so callers either get every view or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
