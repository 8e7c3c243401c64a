/*
 * Wraps the layout_update_title layout in a typed holder for its root LinearLayout and two
 * TextViews. Both inflate overloads pass the new view tree to bind, and bind can also be called on
 * a view that is already inflated. bind returns a binding only when both children are found by id;
 * otherwise it throws naming the first one that is missing.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class LayoutUpdateTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLayoutUpdateTitleBtn;

  @NonNull
  public final TextView tvLayoutUpdateTitleMsg;

  private LayoutUpdateTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLayoutUpdateTitleBtn, @NonNull TextView tvLayoutUpdateTitleMsg) {
    this.rootView = rootView;
    this.tvLayoutUpdateTitleBtn = tvLayoutUpdateTitleBtn;
    this.tvLayoutUpdateTitleMsg = tvLayoutUpdateTitleMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false makes inflate
    // return the layout's own root rather than parent; attaching is then done by hand, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_update_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The button is checked before the message, so if both are absent the exception reads "Missing
    // required view with ID: com.melnetro.zenvevel:id/tv_layout_update_title_btn".
    missingId: {
      id = R.id.tv_layout_update_title_btn;
      TextView tvLayoutUpdateTitleBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutUpdateTitleBtn == null) {
        break missingId;
      }

      id = R.id.tv_layout_update_title_msg;
      TextView tvLayoutUpdateTitleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutUpdateTitleMsg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException instead of a missing-id error.
      return new LayoutUpdateTitleBinding((LinearLayout) rootView, tvLayoutUpdateTitleBtn,
          tvLayoutUpdateTitleMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
