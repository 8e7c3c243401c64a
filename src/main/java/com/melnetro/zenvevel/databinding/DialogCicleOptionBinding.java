/*
 * Wraps the dialog_cicle_option layout, whose root is itself a RecyclerView. bind therefore does
 * no id lookup: it casts the root and stores it both as rootView and as dialogRecyclerView, so the
 * two fields refer to the same object. The inflate overloads create the view tree and hand its
 * root to bind.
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

public final class DialogCicleOptionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same instance getRoot returns, exposed under its own field name.
   */
  @NonNull
  public final RecyclerView dialogRecyclerView;

  private DialogCicleOptionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView dialogRecyclerView) {
    this.rootView = rootView;
    this.dialogRecyclerView = dialogRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCicleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCicleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the RecyclerView root itself, and parent serves
    // only for layout params.
    View root = inflater.inflate(R.layout.dialog_cicle_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCicleOptionBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, since casting null does not
    // throw. The binding would then be built with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RecyclerView. No child search takes place.
    RecyclerView dialogRecyclerView = (RecyclerView) rootView;

    return new DialogCicleOptionBinding((RecyclerView) rootView, dialogRecyclerView);
  }
}
