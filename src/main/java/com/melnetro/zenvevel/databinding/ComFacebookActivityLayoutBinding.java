/*
 * Inflates or wraps com_facebook_activity_layout, whose root FrameLayout is itself exposed as the
 * fragment container field. inflate passes the new root to bind, which rejects null, casts the
 * root and builds the binding without searching for any child.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.R;

public final class ComFacebookActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout comFacebookFragmentContainer;

  private ComFacebookActivityLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout comFacebookFragmentContainer) {
    this.rootView = rootView;
    this.comFacebookFragmentContainer = comFacebookFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComFacebookActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComFacebookActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. The explicit addView does the attaching, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.com_facebook_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComFacebookActivityLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here. The container is the root view itself, so
    // comFacebookFragmentContainer and getRoot() return the same object.
    FrameLayout comFacebookFragmentContainer = (FrameLayout) rootView;

    return new ComFacebookActivityLayoutBinding((FrameLayout) rootView,
        comFacebookFragmentContainer);
  }
}
