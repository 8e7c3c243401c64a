/*
 * Binds the item_open_vip_level_select layout, a ConstraintLayout holding thirteen required child
 * views exposed as final fields. Either inflate overload ends in bind, which checks each id in
 * order and builds the binding only when all thirteen are present. The first child that cannot be
 * found ends binding with a NullPointerException carrying that id's resource name. Because of
 * this, callers can read any field without a null check.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemOpenVipLevelSelectBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot; its type follows from the cast at the end of
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgActivityFemaleLeft1;

  @NonNull
  public final ImageView imgActivityFemaleLeft2;

  @NonNull
  public final ImageView imgActivityFemaleRight1;

  @NonNull
  public final ImageView imgActivityFemaleRight2;

  @NonNull
  public final ImageView imgActivityFemaleTop;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final Space space;

  /**
   * Declared as a plain View, so whatever view class space_top uses in the layout binds here. Only
   * View methods are available through it without a cast.
   */
  @NonNull
  public final View spaceTop;

  @NonNull
  public final TextView txtAfter;

  @NonNull
  public final TextView txtDicounts;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrePrice;

  @NonNull
  public final TextView txtUnitPrice;

  /**
   * Private and called from bind only after all thirteen lookups succeed.
   */
  private ItemOpenVipLevelSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgActivityFemaleLeft1, @NonNull ImageView imgActivityFemaleLeft2,
      @NonNull ImageView imgActivityFemaleRight1, @NonNull ImageView imgActivityFemaleRight2,
      @NonNull ImageView imgActivityFemaleTop, @NonNull LinearLayout llPriceContainer,
      @NonNull Space space, @NonNull View spaceTop, @NonNull TextView txtAfter,
      @NonNull TextView txtDicounts, @NonNull TextView txtName, @NonNull TextView txtPrePrice,
      @NonNull TextView txtUnitPrice) {
    this.rootView = rootView;
    this.imgActivityFemaleLeft1 = imgActivityFemaleLeft1;
    this.imgActivityFemaleLeft2 = imgActivityFemaleLeft2;
    this.imgActivityFemaleRight1 = imgActivityFemaleRight1;
    this.imgActivityFemaleRight2 = imgActivityFemaleRight2;
    this.imgActivityFemaleTop = imgActivityFemaleTop;
    this.llPriceContainer = llPriceContainer;
    this.space = space;
    this.spaceTop = spaceTop;
    this.txtAfter = txtAfter;
    this.txtDicounts = txtDicounts;
    this.txtName = txtName;
    this.txtPrePrice = txtPrePrice;
    this.txtUnitPrice = txtUnitPrice;
  }

  /**
   * Returns the ConstraintLayout passed to bind; display or attach this view to show the item.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with no parent, the root element's layout_ attributes are not applied.
   */
  @NonNull
  public static ItemOpenVipLevelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenVipLevelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root; the optional parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_open_vip_level_select, parent, false);
    // Requires a non-null parent, because a null one makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenVipLevelSelectBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still identifies the child that failed,
    // for example R.id.space_top if that view is absent.
    int id;
    // Breaking out of this block skips the return and lands on the throw. Control never falls off
    // the end of the block, because the return is its last statement.
    missingId: {
      id = R.id.img_activity_female_left_1;
      ImageView imgActivityFemaleLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityFemaleLeft1 == null) {
        break missingId;
      }

      id = R.id.img_activity_female_left_2;
      ImageView imgActivityFemaleLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityFemaleLeft2 == null) {
        break missingId;
      }

      id = R.id.img_activity_female_right_1;
      ImageView imgActivityFemaleRight1 = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityFemaleRight1 == null) {
        break missingId;
      }

      id = R.id.img_activity_female_right_2;
      ImageView imgActivityFemaleRight2 = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityFemaleRight2 == null) {
        break missingId;
      }

      id = R.id.img_activity_female_top;
      ImageView imgActivityFemaleTop = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityFemaleTop == null) {
        break missingId;
      }

      id = R.id.ll_price_container;
      LinearLayout llPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContainer == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // space_top is looked up as a generic View, so only its presence, not its class, decides
      // whether this step passes.
      id = R.id.space_top;
      View spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.txt_after;
      TextView txtAfter = ViewBindings.findChildViewById(rootView, id);
      if (txtAfter == null) {
        break missingId;
      }

      id = R.id.txt_dicounts;
      TextView txtDicounts = ViewBindings.findChildViewById(rootView, id);
      if (txtDicounts == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_pre_price;
      TextView txtPrePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrePrice == null) {
        break missingId;
      }

      id = R.id.txt_unit_price;
      TextView txtUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitPrice == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout whose root is another class fails here with
      // ClassCastException.
      return new ItemOpenVipLevelSelectBinding((ConstraintLayout) rootView, imgActivityFemaleLeft1,
          imgActivityFemaleLeft2, imgActivityFemaleRight1, imgActivityFemaleRight2,
          imgActivityFemaleTop, llPriceContainer, space, spaceTop, txtAfter, txtDicounts, txtName,
          txtPrePrice, txtUnitPrice);
    }
    // Converts the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
