/*
 * Binds the item_translate_recharge_sort layout's four text views and its ConstraintLayout root to
 * typed fields. Both inflate overloads funnel into bind, which fails on the first missing view and
 * otherwise builds an instance that just stores the references. The text view IDs match those of
 * the sort2 renew binding, but this layout has no renew container and a different root type.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemTranslateRechargeSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textOffer;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPricePre;

  private ItemTranslateRechargeSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textDuration, @NonNull TextView textOffer, @NonNull TextView textPrice,
      @NonNull TextView textPricePre) {
    this.rootView = rootView;
    this.textDuration = textDuration;
    this.textOffer = textOffer;
    this.textPrice = textPrice;
    this.textPricePre = textPricePre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent and no attaching, so the view comes back detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static ItemTranslateRechargeSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranslateRechargeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to inflate only for layout params; attaching happens separately below.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_translate_recharge_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslateRechargeSortBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id always holds
    // the ID being searched when the jump happens. Lookups run in field order, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_offer;
      TextView textOffer = ViewBindings.findChildViewById(rootView, id);
      if (textOffer == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_price_pre;
      TextView textPricePre = ViewBindings.findChildViewById(rootView, id);
      if (textPricePre == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null. The cast to ConstraintLayout
      // throws if the layout's root is some other type.
      return new ItemTranslateRechargeSortBinding((ConstraintLayout) rootView, textDuration,
          textOffer, textPrice, textPricePre);
    }
    // Reports the missing view by resource name rather than by raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
