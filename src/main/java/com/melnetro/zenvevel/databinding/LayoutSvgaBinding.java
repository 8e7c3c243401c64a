/*
 * Binds R.layout.layout_svga, a ConstraintLayout root with one required SVGAImageView from the
 * svgaplayer library. inflate loads the layout, optionally attaches it, and delegates to bind.
 * bind finds mSVGAKninghtood under the root and returns a binding holding both views, or throws if
 * the child is absent.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.melnetro.zenvevel.R;

public final class LayoutSvgaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView mSVGAKninghtood;

  private LayoutSvgaBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView mSVGAKninghtood) {
    this.rootView = rootView;
    this.mSVGAKninghtood = mSVGAKninghtood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSvgaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSvgaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_svga, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSvgaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.mSVGAKninghtood;
      SVGAImageView mSVGAKninghtood = ViewBindings.findChildViewById(rootView, id);
      if (mSVGAKninghtood == null) {
        break missingId;
      }

      // The root is taken by casting rather than by lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new LayoutSvgaBinding((ConstraintLayout) rootView, mSVGAKninghtood);
    }
    // Reached only after the lookup failed; the resource name of the missing ID is placed in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
