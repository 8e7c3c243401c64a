/*
 * Binds item_circle_video, a ConstraintLayout root holding one BuriedPointGSYVideoPlayer. inflate
 * builds the tree, and bind finds the player by id and wraps both views, or throws naming
 * gsy_video_circle if it is absent.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.BuriedPointGSYVideoPlayer;

public final class ItemCircleVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuriedPointGSYVideoPlayer gsyVideoCircle;

  private ItemCircleVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuriedPointGSYVideoPlayer gsyVideoCircle) {
    this.rootView = rootView;
    this.gsyVideoCircle = gsyVideoCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's top view, not the parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.item_circle_video, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleVideoBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gsy_video_circle;
      BuriedPointGSYVideoPlayer gsyVideoCircle = ViewBindings.findChildViewById(rootView, id);
      if (gsyVideoCircle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the player was
      // found.
      return new ItemCircleVideoBinding((ConstraintLayout) rootView, gsyVideoCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
