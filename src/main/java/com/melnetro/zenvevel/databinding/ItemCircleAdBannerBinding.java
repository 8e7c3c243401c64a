/*
 * Wraps the item_circle_ad_banner layout, whose only named view is its root FrameLayout, so no
 * child lookup is needed. Inflating hands the root to bind, which casts it and uses the same
 * object for both fields.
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

public final class ItemCircleAdBannerBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, since the root view itself carries this ID.
   */
  @NonNull
  public final FrameLayout flAdBanner;

  private ItemCircleAdBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAdBanner) {
    this.rootView = rootView;
    this.flAdBanner = flAdBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches the root when requested, and then
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.item_circle_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleAdBannerBinding bind(@NonNull View rootView) {
    // This is the only failure besides a wrong root type, because no child lookups can miss.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    FrameLayout flAdBanner = (FrameLayout) rootView;

    return new ItemCircleAdBannerBinding((FrameLayout) rootView, flAdBanner);
  }
}
