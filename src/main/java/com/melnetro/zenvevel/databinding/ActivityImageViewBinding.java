/*
 * Binds the activity_image_view layout to its LinearLayout root and a ViewPager2 found by ID.
 * inflate creates the tree and calls bind, which checks for the pager and otherwise throws a
 * NullPointerException naming it. viewContainer and getRoot return the same root object.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melnetro.zenvevel.R;

public final class ActivityImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set by casting the root in bind rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final ViewPager2 vpImageScan;

  private ActivityImageViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewContainer, @NonNull ViewPager2 vpImageScan) {
    this.rootView = rootView;
    this.viewContainer = viewContainer;
    this.vpImageScan = vpImageScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent for the addView call; the inflater gets false so
   * it returns the new root.
   */
  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any lookup and cannot break out of the block; a root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error.
      LinearLayout viewContainer = (LinearLayout) rootView;

      id = R.id.vp_image_scan;
      // The only required lookup, so when the exception is thrown its message always names
      // vp_image_scan.
      ViewPager2 vpImageScan = ViewBindings.findChildViewById(rootView, id);
      if (vpImageScan == null) {
        break missingId;
      }

      return new ActivityImageViewBinding((LinearLayout) rootView, viewContainer, vpImageScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
