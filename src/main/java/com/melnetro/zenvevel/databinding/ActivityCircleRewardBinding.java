/*
 * Binds the views of the activity_circle_reward layout to typed fields. inflate builds the view
 * tree from the layout and hands its root to bind. bind looks up each required child by id and
 * either builds the holder or throws if one is absent. The root must be a FrameLayout, and getRoot
 * returns that same root so callers can set it as content.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

/**
 * Instances come only from bind, through the private constructor, so every field is non-null once
 * an object exists.
 */
public final class ActivityCircleRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout lytContainer;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView txtReward;

  private ActivityCircleRewardBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCancel,
      @NonNull LinearLayout lytContainer, @NonNull RecyclerView rcv, @NonNull TextView txtReward) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.lytContainer = lytContainer;
    this.rcv = rcv;
    this.txtReward = txtReward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout's root gets no layout params from a parent container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's root itself rather than the
    // parent; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_circle_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the same error code. id always holds the
    // last id tried, so the message names the first child missing in the order below.
    missingId: {
      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.lyt_container;
      LinearLayout lytContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytContainer == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.txt_reward;
      TextView txtReward = ViewBindings.findChildViewById(rootView, id);
      if (txtReward == null) {
        break missingId;
      }

      return new ActivityCircleRewardBinding((FrameLayout) rootView, imgCancel, lytContainer, rcv,
          txtReward);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so a missing rcv is
    // reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
