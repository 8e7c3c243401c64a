/*
 * Binds the activity_image_scan layout: a back ImageView, a top LinearLayout, a TextView and a
 * HackyViewPager are looked up by ID under a LinearLayout root. bind checks the views in a fixed
 * order and builds the binding only when all of them are present. The viewContainer field is not
 * looked up: it is the root itself, so it and getRoot return the same object. inflate supplies the
 * root, and a failed lookup throws a NullPointerException naming the missing ID.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.ui.image.HackyViewPager;

public final class ActivityImageScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageScanBack;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvImageScanOrder;

  /**
   * Refers to the same LinearLayout as rootView; bind sets both from one cast.
   */
  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final HackyViewPager vpImageScan;

  private ActivityImageScanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImageScanBack, @NonNull LinearLayout topLayout,
      @NonNull TextView tvImageScanOrder, @NonNull LinearLayout viewContainer,
      @NonNull HackyViewPager vpImageScan) {
    this.rootView = rootView;
    this.ivImageScanBack = ivImageScanBack;
    this.topLayout = topLayout;
    this.tvImageScanOrder = tvImageScanOrder;
    this.viewContainer = viewContainer;
    this.vpImageScan = vpImageScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since addView is called on it; the
   * inflater receives false so that it returns the new root instead of parent.
   */
  @NonNull
  public static ActivityImageScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageScanBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a failed search, it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.iv_image_scan_back;
      ImageView ivImageScanBack = ViewBindings.findChildViewById(rootView, id);
      if (ivImageScanBack == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_image_scan_order;
      TextView tvImageScanOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvImageScanOrder == null) {
        break missingId;
      }

      // No lookup and no id update here, because the container is the root view; the cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout viewContainer = (LinearLayout) rootView;

      id = R.id.vp_image_scan;
      // Last check; if it fails, id holds vp_image_scan, not the tv_image_scan_order value set
      // earlier.
      HackyViewPager vpImageScan = ViewBindings.findChildViewById(rootView, id);
      if (vpImageScan == null) {
        break missingId;
      }

      return new ActivityImageScanBinding((LinearLayout) rootView, ivImageScanBack, topLayout,
          tvImageScanOrder, viewContainer, vpImageScan);
    }
    // Converts the failing ID to a name such as com.melnetro.zenvevel:id/vp_image_scan for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
