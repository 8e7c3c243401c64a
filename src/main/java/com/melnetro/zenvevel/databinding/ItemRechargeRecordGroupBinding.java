/*
 * Binds the item_recharge_record_group layout: a LinearLayout root with a SwipeMenuLayout, a
 * delete FrameLayout and its icon, an indicator FrameLayout, an ImageView and seven TextViews. The
 * one-argument inflate delegates to the three-argument form, which inflates without attaching,
 * optionally adds the root to parent, then calls bind. bind finds each of the twelve children by
 * id in a fixed order. The first lookup that returns null ends the search and raises an exception
 * naming that id; otherwise every field of the new binding is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SwipeMenuLayout;

public final class ItemRechargeRecordGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fytDelete;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtMonthTotal;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final FrameLayout viewIndicator;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ItemRechargeRecordGroupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fytDelete, @NonNull ImageView img, @NonNull ImageView imgDelete,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView tvDes, @NonNull TextView txtCount,
      @NonNull TextView txtDate, @NonNull TextView txtMonth, @NonNull TextView txtMonthTotal,
      @NonNull TextView txtPrice, @NonNull TextView txtType, @NonNull FrameLayout viewIndicator) {
    this.rootView = rootView;
    this.fytDelete = fytDelete;
    this.img = img;
    this.imgDelete = imgDelete;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvDes = tvDes;
    this.txtCount = txtCount;
    this.txtDate = txtDate;
    this.txtMonth = txtMonth;
    this.txtMonthTotal = txtMonthTotal;
    this.txtPrice = txtPrice;
    this.txtType = txtType;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeRecordGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeRecordGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, not parent; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_recharge_record_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeRecordGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Every lookup writes id before searching, so after a break id names exactly the view that was
    // missing. With twelve lookups, a missing txt_month would be reported even if later views such
    // as txt_price were also absent, since those are never checked.
    missingId: {
      id = R.id.fyt_delete;
      FrameLayout fytDelete = ViewBindings.findChildViewById(rootView, id);
      if (fytDelete == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.swipe_menu_layout;
      // The SwipeMenuLayout is looked up like any other child; its declared type means a view of
      // another class under swipe_menu_layout would throw ClassCastException at this assignment
      // rather than a NullPointerException.
      SwipeMenuLayout swipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_month;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_month_total;
      TextView txtMonthTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthTotal == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      FrameLayout viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root element is
      // of another type.
      return new ItemRechargeRecordGroupBinding((LinearLayout) rootView, fytDelete, img, imgDelete,
          swipeMenuLayout, tvDes, txtCount, txtDate, txtMonth, txtMonthTotal, txtPrice, txtType,
          viewIndicator);
    }
    // Reached only through a break, so id is the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
