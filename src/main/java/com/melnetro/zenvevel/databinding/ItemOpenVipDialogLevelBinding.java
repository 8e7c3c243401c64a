/*
 * Binds the item_open_vip_dialog_level layout and gives callers typed final fields for its eleven
 * child views. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each child by id in a fixed order and calls the private constructor only once all of them are
 * found. A null lookup stops bind at that child and throws with the id's resource name, so any
 * instance that exists holds every view.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemOpenVipDialogLevelBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its ConstraintLayout type comes from the cast in
   * bind, not from any check on the layout.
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
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ItemOpenVipDialogLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgActivityFemaleLeft1, @NonNull ImageView imgActivityFemaleLeft2,
      @NonNull ImageView imgActivityFemaleRight1, @NonNull ImageView imgActivityFemaleRight2,
      @NonNull ImageView imgActivityFemaleTop, @NonNull Space space, @NonNull TextView txtAfter,
      @NonNull TextView txtDicounts, @NonNull TextView txtName, @NonNull TextView txtPrePrice,
      @NonNull TextView txtUnitPrice) {
    this.rootView = rootView;
    this.imgActivityFemaleLeft1 = imgActivityFemaleLeft1;
    this.imgActivityFemaleLeft2 = imgActivityFemaleLeft2;
    this.imgActivityFemaleRight1 = imgActivityFemaleRight1;
    this.imgActivityFemaleRight2 = imgActivityFemaleRight2;
    this.imgActivityFemaleTop = imgActivityFemaleTop;
    this.space = space;
    this.txtAfter = txtAfter;
    this.txtDicounts = txtDicounts;
    this.txtName = txtName;
    this.txtPrePrice = txtPrePrice;
    this.txtUnitPrice = txtUnitPrice;
  }

  /**
   * Returns the same view that bind received, so showing or attaching this one view shows the
   * whole layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; with a null parent the inflater does not apply the root
   * element's layout_ attributes.
   */
  @NonNull
  public static ItemOpenVipDialogLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenVipDialogLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so inflate returns the layout's own root instead of the
    // parent. The parent only supplies layout params, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.item_open_vip_dialog_level, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenVipDialogLevelBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so after a break id still names the missing child.
    // If txt_name were absent, id would be R.id.txt_name at the throw.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw; only passing all eleven
    // checks reaches the return.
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

      // The cast assumes the root element is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ItemOpenVipDialogLevelBinding((ConstraintLayout) rootView, imgActivityFemaleLeft1,
          imgActivityFemaleLeft2, imgActivityFemaleRight1, imgActivityFemaleRight2,
          imgActivityFemaleTop, space, txtAfter, txtDicounts, txtName, txtPrePrice, txtUnitPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
