/*
 * Binds the activity_recharge layout: a ConstraintLayout root with thirteen required entries.
 * Twelve are plain views; ltt is an included layout bound through its own
 * LayoutTopbarTranslateBinding. inflate builds the tree and calls bind, which resolves the entries
 * in field order. bind stops at the first missing id and reports it by name; only a full set
 * produces a binding whose fields are all non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clickRestore;

  @NonNull
  public final TextView diamondNumTitle;

  @NonNull
  public final ImageView imageDiamond;

  @NonNull
  public final ImageView ivRechargeTopBg;

  @NonNull
  public final LinearLayout llDiamondTypeContainer;

  /**
   * Unlike the other fields, this holds a nested binding for the included top bar, so its children
   * are reached as ltt's fields rather than directly here.
   */
  @NonNull
  public final LayoutTopbarTranslateBinding ltt;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView textAskHelp;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView tvChoseBlue;

  @NonNull
  public final TextView tvChosePink;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRecharge;

  private ActivityRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clickRestore, @NonNull TextView diamondNumTitle,
      @NonNull ImageView imageDiamond, @NonNull ImageView ivRechargeTopBg,
      @NonNull LinearLayout llDiamondTypeContainer,
      @NonNull LayoutTopbarTranslateBinding ltt, @NonNull RecyclerView rcv,
      @NonNull TextView textAskHelp, @NonNull TextView textBalance, @NonNull TextView tvChoseBlue,
      @NonNull TextView tvChosePink, @NonNull TextView txtPrice, @NonNull TextView txtRecharge) {
    this.rootView = rootView;
    this.clickRestore = clickRestore;
    this.diamondNumTitle = diamondNumTitle;
    this.imageDiamond = imageDiamond;
    this.ivRechargeTopBg = ivRechargeTopBg;
    this.llDiamondTypeContainer = llDiamondTypeContainer;
    this.ltt = ltt;
    this.rcv = rcv;
    this.textAskHelp = textAskHelp;
    this.textBalance = textBalance;
    this.tvChoseBlue = tvChoseBlue;
    this.tvChosePink = tvChosePink;
    this.txtPrice = txtPrice;
    this.txtRecharge = txtRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; a caller passing attachToParent true
    // must also pass a parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.click_restore;
      TextView clickRestore = ViewBindings.findChildViewById(rootView, id);
      if (clickRestore == null) {
        break missingId;
      }

      id = R.id.diamond_num_title;
      TextView diamondNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (diamondNumTitle == null) {
        break missingId;
      }

      id = R.id.image_diamond;
      ImageView imageDiamond = ViewBindings.findChildViewById(rootView, id);
      if (imageDiamond == null) {
        break missingId;
      }

      id = R.id.iv_recharge_top_bg;
      ImageView ivRechargeTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeTopBg == null) {
        break missingId;
      }

      id = R.id.ll_diamond_type_container;
      LinearLayout llDiamondTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondTypeContainer == null) {
        break missingId;
      }

      // The included layout's root is first found as a plain View so that a missing include is
      // caught by this block's null check and reported under id ltt.
      id = R.id.ltt;
      View vltt = ViewBindings.findChildViewById(rootView, id);
      if (vltt == null) {
        break missingId;
      }
      // Resolving the top bar's own children is left to LayoutTopbarTranslateBinding.bind, so a
      // fault inside the include is not reported through this block's missingId path.
      LayoutTopbarTranslateBinding ltt = LayoutTopbarTranslateBinding.bind(vltt);

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.text_ask_help;
      TextView textAskHelp = ViewBindings.findChildViewById(rootView, id);
      if (textAskHelp == null) {
        break missingId;
      }

      id = R.id.text_balance;
      TextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.tv_chose_blue;
      TextView tvChoseBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvChoseBlue == null) {
        break missingId;
      }

      id = R.id.tv_chose_pink;
      TextView tvChosePink = ViewBindings.findChildViewById(rootView, id);
      if (tvChosePink == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_recharge;
      TextView txtRecharge = ViewBindings.findChildViewById(rootView, id);
      if (txtRecharge == null) {
        break missingId;
      }

      // Reached only when all thirteen entries resolved, with ltt already bound; the root must be
      // a ConstraintLayout for the cast to succeed.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, clickRestore, diamondNumTitle,
          imageDiamond, ivRechargeTopBg, llDiamondTypeContainer, ltt, rcv, textAskHelp, textBalance,
          tvChoseBlue, tvChosePink, txtPrice, txtRecharge);
    }
    // Example: if txt_price is missing, the ten lookups before it succeed, and id equals
    // R.id.txt_price at the break. The message ends with that id's resource name, and txt_recharge
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull result; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
