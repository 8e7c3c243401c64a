/*
 * Binds the item_circle_option layout, whose root is itself a TextView. bind casts that root and
 * stores it both as rootView and as txt, while inflate builds the tree and hands it to bind.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.R;

public final class ItemCircleOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * txt is the same TextView as the root, so text set through txt is the text of getRoot().
   */
  @NonNull
  public final TextView txt;

  private ItemCircleOptionBinding(@NonNull TextView rootView, @NonNull TextView txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent size the TextView without attaching it. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_circle_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleOptionBinding bind(@NonNull View rootView) {
    // The null guard throws with the message rootView. No child lookup follows, because the root
    // is the only view bound.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup here. A root that is not a TextView throws ClassCastException at this
    // cast.
    TextView txt = (TextView) rootView;

    return new ItemCircleOptionBinding((TextView) rootView, txt);
  }
}
