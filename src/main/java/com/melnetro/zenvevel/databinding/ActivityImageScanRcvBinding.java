/*
 * Binds the activity_image_scan_rcv layout, whose root is a LinearLayout, to a back ImageView, a
 * RecyclerView and a TextView. inflate builds the tree and passes its root to bind, which looks up
 * the three children in order and passes them to the private constructor. The first lookup that
 * returns null stops binding with a NullPointerException naming that ID, so a returned instance
 * has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ActivityImageScanRcvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageScanBack;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvImageScanOrder;

  /**
   * Stores references only; reached solely from bind once all three lookups have succeeded.
   */
  private ActivityImageScanRcvBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImageScanBack, @NonNull RecyclerView rcv,
      @NonNull TextView tvImageScanOrder) {
    this.rootView = rootView;
    this.ivImageScanBack = ivImageScanBack;
    this.rcv = rcv;
    this.tvImageScanOrder = tvImageScanOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageScanRcvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static ActivityImageScanRcvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_scan_rcv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageScanRcvBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error path after the labeled block can report
    // which view was missing.
    int id;
    missingId: {
      id = R.id.iv_image_scan_back;
      // Checked first, so if it and rcv are both absent only iv_image_scan_back is reported.
      ImageView ivImageScanBack = ViewBindings.findChildViewById(rootView, id);
      if (ivImageScanBack == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tv_image_scan_order;
      TextView tvImageScanOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvImageScanOrder == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException is thrown after the lookups.
      return new ActivityImageScanRcvBinding((LinearLayout) rootView, ivImageScanBack, rcv,
          tvImageScanOrder);
    }
    // Turns the failing ID into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
