/*
 * Binds the home video button layout, a ConstraintLayout root holding one CircleView. inflate
 * creates the tree and passes it to bind. bind requires that single child to be present and throws
 * with its resource name otherwise.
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
import com.melnetro.zenvevel.widget.video.CircleView;

public final class LayoutHomeVideoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this binding refers to; its lookup is typed as the custom CircleView.
   */
  @NonNull
  public final CircleView homeVideoGreenCircle;

  private LayoutHomeVideoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleView homeVideoGreenCircle) {
    this.rootView = rootView;
    this.homeVideoGreenCircle = homeVideoGreenCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeVideoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeVideoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent then adds the root to parent, which must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_home_video_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeVideoButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, the error path can only name this id.
      id = R.id.home_video_green_circle;
      CircleView homeVideoGreenCircle = ViewBindings.findChildViewById(rootView, id);
      if (homeVideoGreenCircle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, matching the type returned by getRoot.
      return new LayoutHomeVideoButtonBinding((ConstraintLayout) rootView, homeVideoGreenCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
