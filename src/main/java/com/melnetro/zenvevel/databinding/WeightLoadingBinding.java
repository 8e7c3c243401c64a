/*
 * Binds a loading-state layout whose FrameLayout root holds three views: one for empty content,
 * one for a load error and one for loading in progress. Inflation creates the root detached,
 * attaches it only on request, and binds it. bind finds the three children by id in order and
 * throws naming the first one missing.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.EmptyContentView;
import com.melnetro.zenvevel.widget.LoadDataErrorView;
import com.melnetro.zenvevel.widget.LoadDataFlyView;

public final class WeightLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyContentView normalLoadingViewEmpty;

  @NonNull
  public final LoadDataErrorView normalLoadingViewError;

  @NonNull
  public final LoadDataFlyView normalLoadingViewLoading;

  private WeightLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyContentView normalLoadingViewEmpty,
      @NonNull LoadDataErrorView normalLoadingViewError,
      @NonNull LoadDataFlyView normalLoadingViewLoading) {
    this.rootView = rootView;
    this.normalLoadingViewEmpty = normalLoadingViewEmpty;
    this.normalLoadingViewError = normalLoadingViewError;
    this.normalLoadingViewLoading = normalLoadingViewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the new root, not parent, which is what bind expects.
    View root = inflater.inflate(R.layout.weight_loading, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightLoadingBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id kept for the error message.
    int id;
    // Lookups run empty, error, loading; if error and loading are both missing, only error is
    // named.
    missingId: {
      id = R.id.normal_loading_view_empty;
      EmptyContentView normalLoadingViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (normalLoadingViewEmpty == null) {
        break missingId;
      }

      id = R.id.normal_loading_view_error;
      LoadDataErrorView normalLoadingViewError = ViewBindings.findChildViewById(rootView, id);
      if (normalLoadingViewError == null) {
        break missingId;
      }

      id = R.id.normal_loading_view_loading;
      LoadDataFlyView normalLoadingViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (normalLoadingViewLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even after all three children
      // were found.
      return new WeightLoadingBinding((FrameLayout) rootView, normalLoadingViewEmpty,
          normalLoadingViewError, normalLoadingViewLoading);
    }
    // For example, com.melnetro.zenvevel:id/normal_loading_view_error when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
