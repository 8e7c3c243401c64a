/*
 * Gives typed access to the views of the dialog_buy_pink_diamond layout, whose root is a
 * ConstraintLayout, so callers can use its images, product list and text views without looking
 * each one up. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * all ten required ids in a fixed order and calls the private constructor only when every one is
 * found. The constructor is reached only from bind, so a binding that is returned has no null
 * field.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class DialogBuyPinkDiamondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageDiamond;

  @NonNull
  public final RecyclerView rcvTranslationProduct;

  @NonNull
  public final TextView textAskHelp;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textBuyNow;

  @NonNull
  public final TextView textDiamondNum;

  @NonNull
  public final TextView textNumAll;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView txtPrice;

  private DialogBuyPinkDiamondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull ImageView imageDiamond,
      @NonNull RecyclerView rcvTranslationProduct, @NonNull TextView textAskHelp,
      @NonNull TextView textBalance, @NonNull TextView textBuyNow, @NonNull TextView textDiamondNum,
      @NonNull TextView textNumAll, @NonNull TextView textTitle, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageDiamond = imageDiamond;
    this.rcvTranslationProduct = rcvTranslationProduct;
    this.textAskHelp = textAskHelp;
    this.textBalance = textBalance;
    this.textBuyNow = textBuyNow;
    this.textDiamondNum = textDiamondNum;
    this.textNumAll = textNumAll;
    this.textTitle = textTitle;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyPinkDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are not turned into layout params.
    // The caller attaches the result itself, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyPinkDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. The inflater then uses parent only to build the root's
    // layout params and returns the layout root rather than the parent. The addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.dialog_buy_pink_diamond, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyPinkDiamondBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each step sets id before its search and leaves this labelled block on the first null result.
    // Only the first absent view in this order is reported: if both image_diamond and text_title
    // are absent, the message names image_diamond.
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_diamond;
      ImageView imageDiamond = ViewBindings.findChildViewById(rootView, id);
      if (imageDiamond == null) {
        break missingId;
      }

      id = R.id.rcv_translation_product;
      RecyclerView rcvTranslationProduct = ViewBindings.findChildViewById(rootView, id);
      if (rcvTranslationProduct == null) {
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

      id = R.id.text_buy_now;
      TextView textBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (textBuyNow == null) {
        break missingId;
      }

      id = R.id.text_diamond_num;
      TextView textDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (textDiamondNum == null) {
        break missingId;
      }

      id = R.id.text_num_all;
      TextView textNumAll = ViewBindings.findChildViewById(rootView, id);
      if (textNumAll == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The cast assumes bind was given this layout's ConstraintLayout root. Any other root type
      // throws ClassCastException here, even when every id was found.
      return new DialogBuyPinkDiamondBinding((ConstraintLayout) rootView, imageClose, imageDiamond,
          rcvTranslationProduct, textAskHelp, textBalance, textBuyNow, textDiamondNum, textNumAll,
          textTitle, txtPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // with something like id/text_title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
