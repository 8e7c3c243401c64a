/*
 * Holds the views of layout activity_draw, whose root is a LinearLayout that also serves as
 * llInformation. The two-argument inflate delegates with no parent. The full inflate inflates the
 * layout, optionally adds it to the parent, and hands the root to bind. bind looks up no child
 * views; it only null-checks and casts the root.
 */
package com.calsarix.openset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsarix.openset.R;

public final class ActivityDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInformation;

  private ActivityDrawBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInformation) {
    this.rootView = rootView;
    this.llInformation = llInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind always gets the layout's own
    // root and never the parent. With attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout llInformation = (LinearLayout) rootView;

    // getRoot() and llInformation return the same LinearLayout, so a layout change that alters
    // either one alters both.
    return new ActivityDrawBinding((LinearLayout) rootView, llInformation);
  }
}
