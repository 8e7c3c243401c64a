/*
 * Binds a loading indicator layout: a LinearLayout root with three image views. Inflation creates
 * the root detached, attaches it to a parent only on request, and bind finds the three images by
 * id, throwing with the resource name of the first one missing.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class WeightThreeParallelogramLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The digit in each field name matches its id, ic_0 through ic_2; nothing in this class sets
   * their order on screen.
   */
  @NonNull
  public final ImageView ic0;

  @NonNull
  public final ImageView ic1;

  @NonNull
  public final ImageView ic2;

  private WeightThreeParallelogramLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ic0, @NonNull ImageView ic1, @NonNull ImageView ic2) {
    this.rootView = rootView;
    this.ic0 = ic0;
    this.ic1 = ic1;
    this.ic2 = ic2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightThreeParallelogramLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightThreeParallelogramLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated root itself rather than parent, so bind receives the
    // LinearLayout.
    View root = inflater.inflate(R.layout.weight_three_parallelogram_loading, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightThreeParallelogramLoadingBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id kept for the error message.
    int id;
    // Checked as ic_0, ic_1, ic_2; if ic_1 and ic_2 are both missing, only ic_1 is named.
    missingId: {
      id = R.id.ic_0;
      ImageView ic0 = ViewBindings.findChildViewById(rootView, id);
      if (ic0 == null) {
        break missingId;
      }

      id = R.id.ic_1;
      ImageView ic1 = ViewBindings.findChildViewById(rootView, id);
      if (ic1 == null) {
        break missingId;
      }

      id = R.id.ic_2;
      ImageView ic2 = ViewBindings.findChildViewById(rootView, id);
      if (ic2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new WeightThreeParallelogramLoadingBinding((LinearLayout) rootView, ic0, ic1, ic2);
    }
    // For example com.melnetro.zenvevel:id/ic_2 when only the last image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
