/*
 * Binds the item_region layout: a RelativeLayout root holding a flag ImageView and two TextViews
 * for a code and a name. Callers inflate through one of the inflate methods or pass an existing
 * view to bind. bind looks up the three children by id in order and, if one is missing, throws
 * naming the first such id before any binding is built.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemRegionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemRegionFlag;

  @NonNull
  public final TextView tvItemRegionCode;

  @NonNull
  public final TextView tvItemRegionName;

  private ItemRegionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemRegionFlag,
      @NonNull TextView tvItemRegionCode, @NonNull TextView tvItemRegionName) {
    this.rootView = rootView;
    this.ivItemRegionFlag = ivItemRegionFlag;
    this.tvItemRegionCode = tvItemRegionCode;
    this.tvItemRegionName = tvItemRegionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns this layout's root; when attachToParent is true,
    // the root is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_item_region_flag;
      ImageView ivItemRegionFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRegionFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_region_code;
      TextView tvItemRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRegionCode == null) {
        break missingId;
      }

      id = R.id.tv_item_region_name;
      TextView tvItemRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRegionName == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three lookups succeed, so a missing child
      // is reported before a wrong root type would throw ClassCastException.
      return new ItemRegionBinding((RelativeLayout) rootView, ivItemRegionFlag, tvItemRegionCode,
          tvItemRegionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
