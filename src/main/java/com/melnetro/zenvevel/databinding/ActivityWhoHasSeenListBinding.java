/*
 * Binds the who-has-seen list screen layout, whose ConstraintLayout root is also exposed as main.
 * inflate inflates the layout resource and calls bind. bind performs no child lookups, so it
 * cannot fail for a missing view.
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

public final class ActivityWhoHasSeenListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityWhoHasSeenListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhoHasSeenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhoHasSeenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_who_has_seen_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhoHasSeenListBinding bind(@NonNull View rootView) {
    // Checks the argument for null, so a null root throws NullPointerException with the message
    // rootView rather than failing in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main and the root are the same object. A root that is not a ConstraintLayout throws
    // ClassCastException.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityWhoHasSeenListBinding((ConstraintLayout) rootView, main);
  }
}
