/*
 * Typed access to activity_splash: a FrameLayout root with a ConstraintLayout and a FrameLayout
 * child found by id. inflate creates the tree and hands it to bind, which checks both ids in order
 * and either returns the binding or throws naming the first missing one.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

/**
 * Binding for layout activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout adConstraintlayoutGroup;

  @NonNull
  public final FrameLayout flAd;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout adConstraintlayoutGroup, @NonNull FrameLayout flAd) {
    this.rootView = rootView;
    this.adConstraintlayoutGroup = adConstraintlayoutGroup;
    this.flAd = flAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's FrameLayout root, which bind casts;
    // with true it would return parent instead.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // If ad_constraintlayout_group is absent, the break leaves id on it and fl_ad is never
    // searched.
    missingId: {
      id = R.id.ad_constraintlayout_group;
      ConstraintLayout adConstraintlayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (adConstraintlayoutGroup == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      // ClassCastException here if the root of activity_splash is not a FrameLayout.
      return new ActivitySplashBinding((FrameLayout) rootView, adConstraintlayoutGroup, flAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message carries the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
