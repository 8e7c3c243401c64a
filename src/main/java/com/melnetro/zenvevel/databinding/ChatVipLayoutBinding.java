/*
 * Wraps the chat_vip_layout tree and exposes only its ConstraintLayout root, since bind looks up
 * no children.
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

public final class ChatVipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ChatVipLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though the view is left unattached; attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.chat_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVipLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so this check is the only null handling
    // and throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatVipLayoutBinding((ConstraintLayout) rootView);
  }
}
