/*
 * Wraps the dialog_logout_verify2 layout, whose root is a LinearLayout. The binding exposes no
 * child views, only the root. The inflate overloads inflate the tree, and bind just checks and
 * casts the root.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.R;

public final class DialogLogoutVerify2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogLogoutVerify2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutVerify2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutVerify2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below. A true attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_logout_verify2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutVerify2Binding bind(@NonNull View rootView) {
    // Makes a null argument fail here with the message "rootView", instead of producing a binding
    // with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the root is not a LinearLayout.
    return new DialogLogoutVerify2Binding((LinearLayout) rootView);
  }
}
