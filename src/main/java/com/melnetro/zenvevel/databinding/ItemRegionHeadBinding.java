/*
 * Binds the item_region_head layout, a FrameLayout root with a single TextView. With only one
 * child, bind checks it directly instead of using a labeled block. It throws with the resource
 * name of tv_item_region_head when that view is absent, and otherwise wraps the root and the
 * TextView.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemRegionHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemRegionHead;

  private ItemRegionHeadBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvItemRegionHead) {
    this.rootView = rootView;
    this.tvItemRegionHead = tvItemRegionHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root for bind; attaching is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_region_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionHeadBinding bind(@NonNull View rootView) {
    int id = R.id.tv_item_region_head;
    TextView tvItemRegionHead = ViewBindings.findChildViewById(rootView, id);
    if (tvItemRegionHead == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The FrameLayout cast throws ClassCastException if the root element is of another type.
    return new ItemRegionHeadBinding((FrameLayout) rootView, tvItemRegionHead);
  }
}
