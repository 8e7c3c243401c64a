/*
 * Binds the activity_video layout, a RelativeLayout root with one required SurfaceView under the
 * video id. It offers the usual inflate and bind entry points, and all of them end in bind.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView video;

  private ActivityVideoBinding(@NonNull RelativeLayout rootView, @NonNull SurfaceView video) {
    this.rootView = rootView;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.video;
      // If no view below the root has the video id, id already holds that id for the error
      // message. An element with this id that is not a SurfaceView makes the assignment throw
      // ClassCastException.
      SurfaceView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the single lookup succeeds.
      return new ActivityVideoBinding((RelativeLayout) rootView, video);
    }
    // Converts the stored id to its resource name, so the exception text names video rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
