/*
 * Wraps the inflated item_home_empty layout, whose root is a ConstraintLayout, so callers reach it
 * without lookups. The inflate overloads build the view and hand it to bind, which only checks the
 * root for null and casts it. As a result, cyt and getRoot return the same object.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.R;

public final class ItemHomeEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cyt;

  private ItemHomeEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cyt) {
    this.rootView = rootView;
    this.cyt = cyt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets parent supply the root's layout params. The view
    // is then attached in the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout cyt = (ConstraintLayout) rootView;

    return new ItemHomeEmptyBinding((ConstraintLayout) rootView, cyt);
  }
}
