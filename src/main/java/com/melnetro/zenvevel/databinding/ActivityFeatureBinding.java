/*
 * Binds the activity_feature layout, whose root is itself a RecyclerView. bind does no child
 * lookups; it checks for null and casts the root, so rootView and rcv hold the same object.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.R;

public final class ActivityFeatureBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the root view itself, not a child found by id.
   */
  @NonNull
  public final RecyclerView rcv;

  private ActivityFeatureBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureBinding bind(@NonNull View rootView) {
    // The check runs despite @NonNull, because the annotation does not stop a null at runtime.
    // Casting null succeeds in Java, so without this check bind would build a binding holding
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RecyclerView throws ClassCastException here.
    RecyclerView rcv = (RecyclerView) rootView;

    return new ActivityFeatureBinding((RecyclerView) rootView, rcv);
  }
}
