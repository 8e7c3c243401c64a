/*
 * Wraps the item_home_banner_ad layout, whose root is itself a FrameLayout with no looked-up
 * children. bind performs no ID lookups, so it fails only on a null view or a root that is not a
 * FrameLayout.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.R;

public final class ItemHomeBannerAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fytBanner;

  private ItemHomeBannerAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fytBanner) {
    this.rootView = rootView;
    this.fytBanner = fytBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerAdBinding bind(@NonNull View rootView) {
    // There is no ID lookup whose result could be reported, so a null root is rejected directly
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fytBanner and the private root are the same object, so views added to fytBanner appear under
    // what getRoot returns.
    FrameLayout fytBanner = (FrameLayout) rootView;

    return new ItemHomeBannerAdBinding((FrameLayout) rootView, fytBanner);
  }
}
