/*
 * Binds the item_open_vip_level layout, whose root is a FrameLayout, and exposes its twelve child
 * views as final fields, including the price container. A caller either inflates through one of
 * the two overloads or hands an existing root straight to bind. Both paths end in bind, which
 * resolves the children one by one in declaration order. The first absent child aborts binding
 * with a NullPointerException naming that id, so a partly filled binding is never returned.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemOpenVipLevelBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts to it; getRoot is the only way to read it from outside
   * the class.
   */
  @NonNull
  private final FrameLayout rootView;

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

  /**
   * Resolved from ll_price_container and required like the rest, so a layout without it fails in
   * bind at that step.
   */
  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final Space space;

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
   * Only reachable from bind, so every field is assigned a view that was already found.
   */
  private ItemOpenVipLevelBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgActivityFemaleLeft1, @NonNull ImageView imgActivityFemaleLeft2,
      @NonNull ImageView imgActivityFemaleRight1, @NonNull ImageView imgActivityFemaleRight2,
      @NonNull ImageView imgActivityFemaleTop, @NonNull LinearLayout llPriceContainer,
      @NonNull Space space, @NonNull TextView txtAfter, @NonNull TextView txtDicounts,
      @NonNull TextView txtName, @NonNull TextView txtPrePrice, @NonNull TextView txtUnitPrice) {
    this.rootView = rootView;
    this.imgActivityFemaleLeft1 = imgActivityFemaleLeft1;
    this.imgActivityFemaleLeft2 = imgActivityFemaleLeft2;
    this.imgActivityFemaleRight1 = imgActivityFemaleRight1;
    this.imgActivityFemaleRight2 = imgActivityFemaleRight2;
    this.imgActivityFemaleTop = imgActivityFemaleTop;
    this.llPriceContainer = llPriceContainer;
    this.space = space;
    this.txtAfter = txtAfter;
    this.txtDicounts = txtDicounts;
    this.txtName = txtName;
    this.txtPrePrice = txtPrePrice;
    this.txtUnitPrice = txtUnitPrice;
  }

  /**
   * Gives back the FrameLayout that bind was called with, the view to add or display to show the
   * item.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating a detached tree; the result is not in any hierarchy until the caller
   * adds getRoot somewhere.
   */
  @NonNull
  public static ItemOpenVipLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenVipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent type
    // while keeping the returned view as the layout root.
    View root = inflater.inflate(R.layout.item_open_vip_level, parent, false);
    // addView on a null parent would throw, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenVipLevelBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error path can report it. Ids run from
    // img_activity_female_left_1 to txt_unit_price, and a failure at llPriceContainer leaves id
    // equal to R.id.ll_price_container.
    int id;
    // Labeled block used as an early exit: a break skips past the constructor call straight to the
    // throw.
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

      // Cast to FrameLayout; a layout with a different root element throws ClassCastException here
      // rather than the missing-view error.
      return new ItemOpenVipLevelBinding((FrameLayout) rootView, imgActivityFemaleLeft1,
          imgActivityFemaleLeft2, imgActivityFemaleRight1, imgActivityFemaleRight2,
          imgActivityFemaleTop, llPriceContainer, space, txtAfter, txtDicounts, txtName,
          txtPrePrice, txtUnitPrice);
    }
    // Only reached through a break; the resource name in package:type/entry form identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
