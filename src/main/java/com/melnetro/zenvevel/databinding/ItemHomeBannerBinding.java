/*
 * Binds the item_home_banner layout: a FrameLayout root, exposed also as fytBanner, containing a
 * CardView, a HomeIndicatorView and a RecyclerView found by ID. inflate routes every new tree
 * through bind. bind casts the root, then checks the three children in order and throws naming the
 * first that is absent.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.HomeIndicatorView;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fytBanner;

  @NonNull
  public final CardView homeCard;

  @NonNull
  public final HomeIndicatorView indicatorBanner;

  @NonNull
  public final RecyclerView rcvBanner;

  private ItemHomeBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fytBanner,
      @NonNull CardView homeCard, @NonNull HomeIndicatorView indicatorBanner,
      @NonNull RecyclerView rcvBanner) {
    this.rootView = rootView;
    this.fytBanner = fytBanner;
    this.homeCard = homeCard;
    this.indicatorBanner = indicatorBanner;
    this.rcvBanner = rcvBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent while attachment is left to the addView call.
    // That call runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as fytBanner, so this cast runs before any lookup, and a root that is not
      // a FrameLayout fails with ClassCastException rather than the missing-ID message.
      FrameLayout fytBanner = (FrameLayout) rootView;
      id = R.id.home_card;
      CardView homeCard = ViewBindings.findChildViewById(rootView, id);
      if (homeCard == null) {
        break missingId;
      }

      id = R.id.indicator_banner;
      // Assigning the lookup result to HomeIndicatorView means the view with this ID must be that
      // class or a subclass, or a ClassCastException is thrown here.
      HomeIndicatorView indicatorBanner = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBanner == null) {
        break missingId;
      }

      id = R.id.rcv_banner;
      RecyclerView rcvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rcvBanner == null) {
        break missingId;
      }

      return new ItemHomeBannerBinding((FrameLayout) rootView, fytBanner, homeCard, indicatorBanner,
          rcvBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
