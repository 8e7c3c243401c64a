/*
 * Binds the incoming-call style layout activity_anchor_recommend: accept and reject buttons with
 * their icons, a head image, name and hint texts, and a wave layout and wave view. Callers get an
 * instance from inflate or bind. Inflate inflates the layout and then defers to bind, and bind
 * checks all nine children before it constructs anything. A layout missing any of them makes bind
 * throw instead of returning a binding with a null field.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.WaterWave.view.WaveLayout;
import com.melnetro.zenvevel.widget.WaterWave.view.WaveView;

public final class ActivityAnchorRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVideoCallAccept;

  @NonNull
  public final FrameLayout flVideoCallReject;

  @NonNull
  public final ImageView ivVideoCallAccept;

  @NonNull
  public final ImageView ivVideoCallHead;

  @NonNull
  public final ImageView ivVideoCallReject;

  @NonNull
  public final TextView tvVideoCallHint;

  @NonNull
  public final TextView tvVideoCallName;

  @NonNull
  public final WaveLayout waveLayout;

  @NonNull
  public final WaveView waveView;

  private ActivityAnchorRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideoCallAccept, @NonNull FrameLayout flVideoCallReject,
      @NonNull ImageView ivVideoCallAccept, @NonNull ImageView ivVideoCallHead,
      @NonNull ImageView ivVideoCallReject, @NonNull TextView tvVideoCallHint,
      @NonNull TextView tvVideoCallName, @NonNull WaveLayout waveLayout,
      @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.flVideoCallAccept = flVideoCallAccept;
    this.flVideoCallReject = flVideoCallReject;
    this.ivVideoCallAccept = ivVideoCallAccept;
    this.ivVideoCallHead = ivVideoCallHead;
    this.ivVideoCallReject = ivVideoCallReject;
    this.tvVideoCallHint = tvVideoCallHint;
    this.tvVideoCallName = tvVideoCallName;
    this.waveLayout = waveLayout;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAnchorRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given parent layout params here; the caller places
    // getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnchorRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false; attaching happens below, after inflation, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_anchor_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is updated before each one. If several views are
    // absent, the exception reports only the first in this order: with wave_layout and wave_view
    // both missing, it names wave_layout.
    missingId: {
      id = R.id.fl_video_call_accept;
      FrameLayout flVideoCallAccept = ViewBindings.findChildViewById(rootView, id);
      if (flVideoCallAccept == null) {
        break missingId;
      }

      id = R.id.fl_video_call_reject;
      FrameLayout flVideoCallReject = ViewBindings.findChildViewById(rootView, id);
      if (flVideoCallReject == null) {
        break missingId;
      }

      id = R.id.iv_video_call_accept;
      ImageView ivVideoCallAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCallAccept == null) {
        break missingId;
      }

      id = R.id.iv_video_call_head;
      ImageView ivVideoCallHead = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCallHead == null) {
        break missingId;
      }

      id = R.id.iv_video_call_reject;
      ImageView ivVideoCallReject = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCallReject == null) {
        break missingId;
      }

      id = R.id.tv_video_call_hint;
      TextView tvVideoCallHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCallHint == null) {
        break missingId;
      }

      id = R.id.tv_video_call_name;
      TextView tvVideoCallName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCallName == null) {
        break missingId;
      }

      id = R.id.wave_layout;
      WaveLayout waveLayout = ViewBindings.findChildViewById(rootView, id);
      if (waveLayout == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when bind receives a root of
      // another type, even if all nine children were found.
      return new ActivityAnchorRecommendBinding((ConstraintLayout) rootView, flVideoCallAccept,
          flVideoCallReject, ivVideoCallAccept, ivVideoCallHead, ivVideoCallReject, tvVideoCallHint,
          tvVideoCallName, waveLayout, waveView);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message shows a
    // readable name; it throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
