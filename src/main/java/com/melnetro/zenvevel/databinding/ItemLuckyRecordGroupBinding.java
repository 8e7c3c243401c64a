/*
 * Binds the item_lucky_record_group layout to typed fields. inflate() builds the view tree and
 * hands its root to bind(). bind() finds the five required children by ID and stores them in final
 * fields next to the LinearLayout root. Callers then use these fields instead of repeated
 * findViewById calls, and a missing child makes bind() throw rather than return a partial binding.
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

public final class ItemLuckyRecordGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final FrameLayout viewIndicator;

  private ItemLuckyRecordGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView txtCount, @NonNull TextView txtDate, @NonNull TextView txtMonth,
      @NonNull FrameLayout viewIndicator) {
    this.rootView = rootView;
    this.img = img;
    this.txtCount = txtCount;
    this.txtDate = txtDate;
    this.txtMonth = txtMonth;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyRecordGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckyRecordGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // always false here. Attaching is done by hand below, so calling with attachToParent true and
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_lucky_record_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyRecordGroupBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. Because id always
    // holds the last ID tried, the message names the first missing view in lookup order: with both
    // img and txt_date absent, it reports img.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      id = R.id.view_indicator;
      FrameLayout viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here, only after all five children were found.
      return new ItemLuckyRecordGroupBinding((LinearLayout) rootView, img, txtCount, txtDate,
          txtMonth, viewIndicator);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
