/*
 * Wraps the activity_camera layout, whose only bound child is a JCameraView. inflate delegates to
 * bind, which returns the binding when that view exists under the root and otherwise throws a
 * NullPointerException naming jcameraview.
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

import com.cjt2325.cameralibrary.JCameraView;
import com.melnetro.zenvevel.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JCameraView jcameraview;

  private ActivityCameraBinding(@NonNull LinearLayout rootView,
      @NonNull JCameraView jcameraview) {
    this.rootView = rootView;
    this.jcameraview = jcameraview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; adding to it happens below when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      // With one required view, id is always R.id.jcameraview when the block is left by break, so
      // the exception message always names that view.
      id = R.id.jcameraview;
      JCameraView jcameraview = ViewBindings.findChildViewById(rootView, id);
      if (jcameraview == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new ActivityCameraBinding((LinearLayout) rootView, jcameraview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
