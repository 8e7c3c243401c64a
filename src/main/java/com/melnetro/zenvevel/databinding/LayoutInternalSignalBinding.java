/*
 * Binds layout_internal_signal, a FrameLayout root holding one ImageView and one TextView, to
 * typed fields. Callers get an instance from inflate or from bind, and bind throws instead of
 * returning a partly filled object.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class LayoutInternalSignalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLayoutInternalSignal;

  @NonNull
  public final TextView tvLayoutInternalWarning;

  /**
   * Only bind calls this, after both children have been found.
   */
  private LayoutInternalSignalBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLayoutInternalSignal, @NonNull TextView tvLayoutInternalWarning) {
    this.rootView = rootView;
    this.ivLayoutInternalSignal = ivLayoutInternalSignal;
    this.tvLayoutInternalWarning = tvLayoutInternalWarning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInternalSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and then added by hand when attachToParent is true, so
   * parent cannot be null in that case.
   */
  @NonNull
  public static LayoutInternalSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_internal_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ImageView first and then the TextView; a null result skips the rest of the block
   * and jumps to the throw below.
   */
  @NonNull
  public static LayoutInternalSignalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_layout_internal_signal;
      ImageView ivLayoutInternalSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutInternalSignal == null) {
        break missingId;
      }

      id = R.id.tv_layout_internal_warning;
      TextView tvLayoutInternalWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutInternalWarning == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new LayoutInternalSignalBinding((FrameLayout) rootView, ivLayoutInternalSignal,
          tvLayoutInternalWarning);
    }
    // id still holds whichever lookup failed, so only that view's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
