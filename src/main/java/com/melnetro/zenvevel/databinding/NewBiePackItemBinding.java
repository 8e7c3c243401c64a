/*
 * Wraps the new_bie_pack_item resource, whose root is a ConstraintLayout, and exposes no child
 * fields. Binding here only checks and casts the root.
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

public final class NewBiePackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NewBiePackItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBiePackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBiePackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, and addView does so only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.new_bie_pack_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This makes no child lookups. A null root throws NullPointerException with the message
   * rootView, and a root that is not a ConstraintLayout throws ClassCastException at the cast.
   */
  @NonNull
  public static NewBiePackItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewBiePackItemBinding((ConstraintLayout) rootView);
  }
}
