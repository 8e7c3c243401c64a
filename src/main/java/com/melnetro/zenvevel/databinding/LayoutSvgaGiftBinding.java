/*
 * Binds R.layout.layout_svga_gift, a FrameLayout root containing one required SVGAImageView. Both
 * inflate paths end in bind, which searches the root's children for mSVGAKninghtood and wraps root
 * and child in a new binding, or throws when the child is not found.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.melnetro.zenvevel.R;

public final class LayoutSvgaGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView mSVGAKninghtood;

  private LayoutSvgaGiftBinding(@NonNull FrameLayout rootView,
      @NonNull SVGAImageView mSVGAKninghtood) {
    this.rootView = rootView;
    this.mSVGAKninghtood = mSVGAKninghtood;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSvgaGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSvgaGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root for bind;
    // the optional attach happens afterwards.
    View root = inflater.inflate(R.layout.layout_svga_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSvgaGiftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.mSVGAKninghtood;
      SVGAImageView mSVGAKninghtood = ViewBindings.findChildViewById(rootView, id);
      if (mSVGAKninghtood == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new LayoutSvgaGiftBinding((FrameLayout) rootView, mSVGAKninghtood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
