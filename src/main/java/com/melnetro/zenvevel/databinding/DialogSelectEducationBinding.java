/*
 * Provides typed references into the dialog_select_education layout: a LinearLayout root holding
 * an ImageView and a RecyclerView. The static inflate overloads create the view tree and hand its
 * root to bind, which resolves both children or throws.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class DialogSelectEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  /**
   * The binding only locates this RecyclerView and leaves adapter and layout manager setup to
   * callers.
   */
  @NonNull
  public final RecyclerView rcv;

  private DialogSelectEducationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCancel, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_education, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true. The root is added after inflation so the returned
      // binding still wraps the inflated layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectEducationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_cancel is resolved before rcv, so when both are missing the error names img_cancel.
      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      return new DialogSelectEducationBinding((LinearLayout) rootView, imgCancel, rcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
