/*
 * Gives typed access to the fyt FrameLayout and the toolbar of the activity_scan_qr_code layout.
 * inflate creates the tree and calls bind, which looks up fyt first and then toolbar, building the
 * binding only if both are present.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityScanQrCodeBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout must stay LinearLayout-rooted.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fyt;

  @NonNull
  public final ToolbarView toolbar;

  private ActivityScanQrCodeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fyt,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.fyt = fyt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the addView below handles attachment and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // Since fyt is checked before toolbar, a layout lacking both reports fyt.
    missingId: {
      id = R.id.fyt;
      FrameLayout fyt = ViewBindings.findChildViewById(rootView, id);
      if (fyt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityScanQrCodeBinding((LinearLayout) rootView, fyt, toolbar);
    }
    // Turns the numeric id into a package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
