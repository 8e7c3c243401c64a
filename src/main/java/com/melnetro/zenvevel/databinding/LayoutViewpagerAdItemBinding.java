/*
 * Binds the ad pager item layout, whose only named view is its FrameLayout root, so no child
 * lookups are needed. The inflate overloads load R.layout.layout_viewpager_ad_item and pass the
 * root to bind.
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

public final class LayoutViewpagerAdItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; getRoot and adItem return one FrameLayout.
   */
  @NonNull
  public final FrameLayout adItem;

  private LayoutViewpagerAdItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adItem) {
    this.rootView = rootView;
    this.adItem = adItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewpagerAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewpagerAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_viewpager_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewpagerAdItemBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail on a null argument, so null is rejected
    // explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than FrameLayout throws ClassCastException here.
    FrameLayout adItem = (FrameLayout) rootView;

    return new LayoutViewpagerAdItemBinding((FrameLayout) rootView, adItem);
  }
}
