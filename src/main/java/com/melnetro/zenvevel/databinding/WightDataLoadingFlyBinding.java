/*
 * Binds the wight_data_loading_fly layout, whose RelativeLayout root holds one required
 * SVGAImageView from the SVGA player library. bind looks up that view by ID and then wraps the
 * root, which is stored twice: as the private rootView and as the public relativeLayout field.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.melnetro.zenvevel.R;

public final class WightDataLoadingFlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView mSVGAKninghtood;

  @NonNull
  public final RelativeLayout relativeLayout;

  private WightDataLoadingFlyBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView mSVGAKninghtood, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.mSVGAKninghtood = mSVGAKninghtood;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WightDataLoadingFlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WightDataLoadingFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind receives the layout root; the optional addView below
    // attaches it afterwards.
    View root = inflater.inflate(R.layout.wight_data_loading_fly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WightDataLoadingFlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mSVGAKninghtood;
      SVGAImageView mSVGAKninghtood = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (mSVGAKninghtood == null) {
        break missingId;
      }

      // relativeLayout is the root view itself, not a searched child, so it always equals
      // getRoot(). Its cast happens only after mSVGAKninghtood was found.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      return new WightDataLoadingFlyBinding((RelativeLayout) rootView, mSVGAKninghtood,
          relativeLayout);
    }
    // The only lookup that can fail is mSVGAKninghtood, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
