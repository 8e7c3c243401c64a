/*
 * Binds the item_translate_recharge_sort2_renew layout's views to typed fields so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind. bind finds the renew
 * container and the four price and offer text views under the root, and builds an instance only
 * once all five are present. The root must be a FrameLayout. The instance only holds the
 * references it was given and changes nothing in the views.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemTranslateRechargeSort2RenewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutRenew;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textOffer;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPricePre;

  private ItemTranslateRechargeSort2RenewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutRenew, @NonNull TextView textDuration,
      @NonNull TextView textOffer, @NonNull TextView textPrice, @NonNull TextView textPricePre) {
    this.rootView = rootView;
    this.layoutRenew = layoutRenew;
    this.textDuration = textDuration;
    this.textOffer = textOffer;
    this.textPrice = textPrice;
    this.textPricePre = textPricePre;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranslateRechargeSort2RenewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranslateRechargeSort2RenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the view by hand, so a non-null parent still
    // supplies layout params either way. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_translate_recharge_sort2_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslateRechargeSort2RenewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so breaking out of this block leaves id
    // naming the first missing view. For example, with text_offer and text_price both absent, the
    // error names text_offer.
    missingId: {
      id = R.id.layout_renew;
      LinearLayout layoutRenew = ViewBindings.findChildViewById(rootView, id);
      if (layoutRenew == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new ItemTranslateRechargeSort2RenewBinding((FrameLayout) rootView, layoutRenew,
          textDuration, textOffer, textPrice, textPricePre);
    }
    // getResourceName turns the numeric ID into its resource name for the message. Any missing
    // view fails the whole bind rather than producing a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
