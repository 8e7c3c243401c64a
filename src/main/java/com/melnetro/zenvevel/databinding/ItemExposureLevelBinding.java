/*
 * Wraps one inflated item_exposure_level layout so callers can reach its root ConstraintLayout and
 * four named children through fields instead of repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind, which resolves every child once and builds a holder whose
 * fields never change. Callers can also call bind directly on a view that already exists.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemExposureLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtDicounts;

  @NonNull
  public final TextView txtPrice;

  private ItemExposureLevelBinding(@NonNull ConstraintLayout rootView, @NonNull Space space,
      @NonNull TextView txtCount, @NonNull TextView txtDicounts, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.space = space;
    this.txtCount = txtCount;
    this.txtDicounts = txtDicounts;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExposureLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExposureLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, while
    // attachment is done by hand below only when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_exposure_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExposureLevelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below while id still
    // holds the ID that was not found. Children are checked in field order, so the first absent
    // one is the one reported.
    missingId: {
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_dicounts;
      TextView txtDicounts = ViewBindings.findChildViewById(rootView, id);
      if (txtDicounts == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      return new ItemExposureLevelBinding((ConstraintLayout) rootView, space, txtCount,
          txtDicounts, txtPrice);
    }
    // If txt_count were absent, space would already have been found, id would hold R.id.txt_count,
    // and getResourceName would turn it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
