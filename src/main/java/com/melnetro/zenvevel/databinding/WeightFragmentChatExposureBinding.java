/*
 * Binds the chat exposure fragment layout: a ConstraintLayout root holding a progress view, two
 * images and a RecyclerView. Inflation always creates the root detached, optionally adds it to a
 * parent, and hands it to bind. bind looks up four descendants by id and reuses the root itself as
 * the fifth field. A root of any other type fails the cast in bind.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ExposureProgressView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class WeightFragmentChatExposureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExposureProgressView exposureProgressView;

  @NonNull
  public final CircleImageView imgExposure;

  @NonNull
  public final ImageView imgExposureNormal;

  @NonNull
  public final RecyclerView rcvExposure;

  /**
   * Same object as rootView, kept as a separate public field so the root is also reachable under
   * this name.
   */
  @NonNull
  public final ConstraintLayout weightFragmentChatExposure;

  private WeightFragmentChatExposureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExposureProgressView exposureProgressView, @NonNull CircleImageView imgExposure,
      @NonNull ImageView imgExposureNormal, @NonNull RecyclerView rcvExposure,
      @NonNull ConstraintLayout weightFragmentChatExposure) {
    this.rootView = rootView;
    this.exposureProgressView = exposureProgressView;
    this.imgExposure = imgExposure;
    this.imgExposureNormal = imgExposureNormal;
    this.rcvExposure = rcvExposure;
    this.weightFragmentChatExposure = weightFragmentChatExposure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightFragmentChatExposureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightFragmentChatExposureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflated root as the return value, while parent, if given, still
    // supplies suitable layout params.
    View root = inflater.inflate(R.layout.weight_fragment_chat_exposure, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightFragmentChatExposureBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id kept for the error message.
    int id;
    // Four lookups in field order; the first absent id ends the block and is the one reported.
    missingId: {
      id = R.id.exposure_progress_view;
      ExposureProgressView exposureProgressView = ViewBindings.findChildViewById(rootView, id);
      if (exposureProgressView == null) {
        break missingId;
      }

      id = R.id.img_exposure;
      CircleImageView imgExposure = ViewBindings.findChildViewById(rootView, id);
      if (imgExposure == null) {
        break missingId;
      }

      id = R.id.img_exposure_normal;
      ImageView imgExposureNormal = ViewBindings.findChildViewById(rootView, id);
      if (imgExposureNormal == null) {
        break missingId;
      }

      id = R.id.rcv_exposure;
      RecyclerView rcvExposure = ViewBindings.findChildViewById(rootView, id);
      if (rcvExposure == null) {
        break missingId;
      }

      // findChildViewById searches only descendants of rootView, so this field is taken from the
      // root by cast instead of by lookup; it and rootView are the same object.
      ConstraintLayout weightFragmentChatExposure = (ConstraintLayout) rootView;

      // If rootView were not a ConstraintLayout, the cast above would already have thrown
      // ClassCastException before this point.
      return new WeightFragmentChatExposureBinding((ConstraintLayout) rootView, exposureProgressView,
          imgExposure, imgExposureNormal, rcvExposure, weightFragmentChatExposure);
    }
    // For example com.melnetro.zenvevel:id/rcv_exposure when the list is absent but the three
    // earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
