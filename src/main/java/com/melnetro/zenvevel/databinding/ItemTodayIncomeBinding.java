/*
 * Binds the item_today_income layout: a ConstraintLayout root with an image, the convertable,
 * count and type text views, and a background view. Both inflate overloads funnel into bind. bind
 * looks up the five children by id in order and returns a binding only when all of them are
 * present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemTodayIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDrill;

  @NonNull
  public final TextView tvConvertable;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvType;

  /**
   * Kept as a plain View, so any view class with the view_bg id satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private ItemTodayIncomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDrill,
      @NonNull TextView tvConvertable, @NonNull TextView tvCount, @NonNull TextView tvType,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.imgDrill = imgDrill;
    this.tvConvertable = tvConvertable;
    this.tvCount = tvCount;
    this.tvType = tvType;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout params are dropped. The
    // three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_today_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayIncomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, and a null result breaks to the throw below with id still set.
    // For example, a missing tv_count leaves id equal to R.id.tv_count.
    missingId: {
      id = R.id.img_drill;
      ImageView imgDrill = ViewBindings.findChildViewById(rootView, id);
      if (imgDrill == null) {
        break missingId;
      }

      id = R.id.tv_convertable;
      TextView tvConvertable = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertable == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast comes last, after all five children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemTodayIncomeBinding((ConstraintLayout) rootView, imgDrill, tvConvertable,
          tvCount, tvType, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
