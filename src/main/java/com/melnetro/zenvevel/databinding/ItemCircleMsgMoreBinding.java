/*
 * Wraps the item_circle_msg_more layout, keeping only its LinearLayout root. inflate creates the
 * tree and bind wraps it without any child lookups.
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

public final class ItemCircleMsgMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCircleMsgMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleMsgMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleMsgMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the root is added with
    // parent.addView.
    View root = inflater.inflate(R.layout.item_circle_msg_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleMsgMoreBinding bind(@NonNull View rootView) {
    // Besides the LinearLayout cast below, this is the only check. A null root throws here with
    // the message rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCircleMsgMoreBinding((LinearLayout) rootView);
  }
}
