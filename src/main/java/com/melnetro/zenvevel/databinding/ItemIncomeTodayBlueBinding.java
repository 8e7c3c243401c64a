/*
 * Holds the three text views of the item_income_today_blue layout, for date, diamond count and
 * duration, under a RelativeLayout root. The inflate overloads inflate and delegate to bind, which
 * resolves the children in that order and throws naming the first one missing.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemIncomeTodayBlueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDiamondNum;

  @NonNull
  public final TextView textDuration;

  private ItemIncomeTodayBlueBinding(@NonNull RelativeLayout rootView, @NonNull TextView textDate,
      @NonNull TextView textDiamondNum, @NonNull TextView textDuration) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.textDiamondNum = textDiamondNum;
    this.textDuration = textDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeTodayBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeTodayBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching happens next and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_income_today_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeTodayBlueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      // If text_date is found but this lookup fails, id is text_diamond_num, so the exception
      // names it rather than an earlier view.
      id = R.id.text_diamond_num;
      TextView textDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (textDiamondNum == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even with all
      // three children found.
      return new ItemIncomeTodayBlueBinding((RelativeLayout) rootView, textDate, textDiamondNum,
          textDuration);
    }
    // Reached only via a break; the resource name, not the numeric id, is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
