/*
 * Binds the activity_mine_wallet layout, whose root is a ConstraintLayout, to eleven required
 * child views held in public final fields. inflate produces the view tree and passes its root to
 * bind. bind resolves each child by id in declaration order and either constructs the binding or
 * throws a NullPointerException naming the first id it could not find. Callers read the views
 * straight from the fields and use getRoot to place the whole tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ActivityMineWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardMineBalance;

  @NonNull
  public final FrameLayout fytToolBar;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView ivWalletConsumeIcon;

  @NonNull
  public final FrameLayout lytCancel;

  @NonNull
  public final TextView textBlueBalance;

  @NonNull
  public final TextView textBlueRecharge;

  /**
   * Despite the text prefix in its name, bind requires a LinearLayout for this id, and the same
   * holds for textRechargeRecord.
   */
  @NonNull
  public final LinearLayout textConsumeRecord;

  @NonNull
  public final LinearLayout textRechargeRecord;

  @NonNull
  public final TextView textRedBalance;

  @NonNull
  public final TextView textRedRecharge;

  /**
   * Only bind calls this, and it does so after every view has been checked for null.
   */
  private ActivityMineWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardMineBalance, @NonNull FrameLayout fytToolBar,
      @NonNull ImageView imgCancel, @NonNull ImageView ivWalletConsumeIcon,
      @NonNull FrameLayout lytCancel, @NonNull TextView textBlueBalance,
      @NonNull TextView textBlueRecharge, @NonNull LinearLayout textConsumeRecord,
      @NonNull LinearLayout textRechargeRecord, @NonNull TextView textRedBalance,
      @NonNull TextView textRedRecharge) {
    this.rootView = rootView;
    this.cardMineBalance = cardMineBalance;
    this.fytToolBar = fytToolBar;
    this.imgCancel = imgCancel;
    this.ivWalletConsumeIcon = ivWalletConsumeIcon;
    this.lytCancel = lytCancel;
    this.textBlueBalance = textBlueBalance;
    this.textBlueRecharge = textBlueRecharge;
    this.textConsumeRecord = textConsumeRecord;
    this.textRechargeRecord = textRechargeRecord;
    this.textRedBalance = textRedBalance;
    this.textRedRecharge = textRedRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects to cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_mine_wallet, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineWalletBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    // Leaving this block by break means a lookup failed; control never falls off its end, because
    // the block ends in a return.
    missingId: {
      // Assigning id before each lookup is what lets the code after the block name the missing
      // view.
      id = R.id.card_mine_balance;
      LinearLayout cardMineBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardMineBalance == null) {
        break missingId;
      }

      id = R.id.fyt_tool_bar;
      FrameLayout fytToolBar = ViewBindings.findChildViewById(rootView, id);
      if (fytToolBar == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.iv_wallet_consume_icon;
      ImageView ivWalletConsumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletConsumeIcon == null) {
        break missingId;
      }

      id = R.id.lyt_cancel;
      FrameLayout lytCancel = ViewBindings.findChildViewById(rootView, id);
      if (lytCancel == null) {
        break missingId;
      }

      id = R.id.text_blue_balance;
      TextView textBlueBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBlueBalance == null) {
        break missingId;
      }

      id = R.id.text_blue_recharge;
      TextView textBlueRecharge = ViewBindings.findChildViewById(rootView, id);
      if (textBlueRecharge == null) {
        break missingId;
      }

      id = R.id.text_consume_record;
      LinearLayout textConsumeRecord = ViewBindings.findChildViewById(rootView, id);
      if (textConsumeRecord == null) {
        break missingId;
      }

      id = R.id.text_recharge_record;
      LinearLayout textRechargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (textRechargeRecord == null) {
        break missingId;
      }

      id = R.id.text_red_balance;
      TextView textRedBalance = ViewBindings.findChildViewById(rootView, id);
      if (textRedBalance == null) {
        break missingId;
      }

      id = R.id.text_red_recharge;
      TextView textRedRecharge = ViewBindings.findChildViewById(rootView, id);
      if (textRedRecharge == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eleven lookups succeed and throws
      // ClassCastException for any other root type.
      return new ActivityMineWalletBinding((ConstraintLayout) rootView, cardMineBalance,
          fytToolBar, imgCancel, ivWalletConsumeIcon, lytCancel, textBlueBalance, textBlueRecharge,
          textConsumeRecord, textRechargeRecord, textRedBalance, textRedRecharge);
    }
    // If both img_cancel and text_red_balance are absent, id here is R.id.img_cancel, since the
    // lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
