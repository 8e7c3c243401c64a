/*
 * Binds the item_recharge_sort layout, a ConstraintLayout root with two ImageViews, a LinearLayout
 * discount container and four TextViews. Both inflate methods end in bind, which looks up six
 * children by id in order and throws with the resource name of the first missing one. The
 * container field is not looked up: bind fills it with the root itself, so container and getRoot
 * return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemRechargeSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageItemDiamond;

  @NonNull
  public final ImageView ivIconFlag;

  @NonNull
  public final LinearLayout llDiscountContainer;

  @NonNull
  public final TextView textDiamondNum;

  @NonNull
  public final TextView textPriceNow;

  @NonNull
  public final TextView textPricePre;

  @NonNull
  public final TextView tvDiscount;

  private ItemRechargeSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageItemDiamond,
      @NonNull ImageView ivIconFlag, @NonNull LinearLayout llDiscountContainer,
      @NonNull TextView textDiamondNum, @NonNull TextView textPriceNow,
      @NonNull TextView textPricePre, @NonNull TextView tvDiscount) {
    this.rootView = rootView;
    this.container = container;
    this.imageItemDiamond = imageItemDiamond;
    this.ivIconFlag = ivIconFlag;
    this.llDiscountContainer = llDiscountContainer;
    this.textDiamondNum = textDiamondNum;
    this.textPriceNow = textPriceNow;
    this.textPricePre = textPricePre;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root for bind; attachToParent
    // then uses addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_recharge_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeSortBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // container is the root view cast directly, not a child found by id, so it can never be
      // missing and is set before any lookup. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.image_item_diamond;
      // From here on each lookup sets id first, so a break leaves id on the missing view; if
      // image_item_diamond were absent, no later view would be searched.
      ImageView imageItemDiamond = ViewBindings.findChildViewById(rootView, id);
      if (imageItemDiamond == null) {
        break missingId;
      }

      id = R.id.iv_icon_flag;
      ImageView ivIconFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFlag == null) {
        break missingId;
      }

      id = R.id.ll_discount_container;
      LinearLayout llDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountContainer == null) {
        break missingId;
      }

      id = R.id.text_diamond_num;
      TextView textDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (textDiamondNum == null) {
        break missingId;
      }

      id = R.id.text_price_now;
      TextView textPriceNow = ViewBindings.findChildViewById(rootView, id);
      if (textPriceNow == null) {
        break missingId;
      }

      id = R.id.text_price_pre;
      TextView textPricePre = ViewBindings.findChildViewById(rootView, id);
      if (textPricePre == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // Changes made through container, such as padding or click handlers, act on the same view
      // that getRoot returns.
      return new ItemRechargeSortBinding((ConstraintLayout) rootView, container, imageItemDiamond,
          ivIconFlag, llDiscountContainer, textDiamondNum, textPriceNow, textPricePre, tvDiscount);
    }
    // getResourceName turns the failed id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
