/*
 * Binds the five views of the activity_circle_reward2 layout to typed final fields. Unlike the
 * other bindings here, its root is a FrameLayout. inflate produces the tree and passes it to bind,
 * which checks each required ID in order and throws on the first one missing, so a returned
 * binding holds no null fields.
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

public final class ActivityCircleReward2Binding implements ViewBinding {
  /**
   * Typed as FrameLayout, so bind fails with ClassCastException when the root it receives is any
   * other type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgFrame;

  @NonNull
  public final LinearLayout lytContainer;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView txtReward;

  private ActivityCircleReward2Binding(@NonNull FrameLayout rootView, @NonNull ImageView imgCancel,
      @NonNull ImageView imgFrame, @NonNull LinearLayout lytContainer, @NonNull RecyclerView rcv,
      @NonNull TextView txtReward) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgFrame = imgFrame;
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
  public static ActivityCircleReward2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true.
   * That case needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityCircleReward2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_reward2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up five child views in a fixed order. Any null jumps past the return to the throw, which
   * names the first ID that was missing.
   */
  @NonNull
  public static ActivityCircleReward2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_frame;
      ImageView imgFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.lyt_container;
      LinearLayout lytContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytContainer == null) {
        break missingId;
      }

      // If both rcv and txt_reward were absent, the break happens here, and the message names only
      // rcv.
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

      // Reached only after all five lookups succeed. The FrameLayout cast of the root happens
      // here.
      return new ActivityCircleReward2Binding((FrameLayout) rootView, imgCancel, imgFrame,
          lytContainer, rcv, txtReward);
    }
    // Turns the missing numeric ID into its full resource name for the error text. It throws
    // Resources.NotFoundException itself if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
