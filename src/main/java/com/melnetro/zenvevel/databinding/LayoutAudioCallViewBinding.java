/*
 * Wraps one inflated R.layout.layout_audio_call_view tree so callers reach its twenty-four child
 * views through typed final fields instead of repeated id lookups. Control runs from either
 * inflate overload, which builds the view tree, into bind, which resolves each child by id and
 * passes them all with the root to the private constructor. bind can also be called directly on a
 * tree inflated elsewhere, provided it contains every id. Instances share no state; each only
 * holds references into the single view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.VideoCallTrans;
import com.melnetro.zenvevel.widget.WaterWave.view.WaveLayout;
import com.melnetro.zenvevel.widget.WaterWave.view.WaveView;

/**
 * A view binding for layout file R.layout.layout_audio_call_view
 */
@SuppressWarnings("unused")
public final class LayoutAudioCallViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the very view passed to bind, already cast, so getRoot
   * hands back the same object the caller supplied or that inflate created.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once by the constructor. Because bind throws before
   * construction when any lookup returns null, none of them is null on a built binding.
   */
  @NonNull
  public final ConstraintLayout clVideoCallBeforeAccepted;

  @NonNull
  public final FrameLayout flVideoCallAccept;

  @NonNull
  public final FrameLayout flVideoCallInput;

  @NonNull
  public final FrameLayout flVideoCallReject;

  @NonNull
  public final ImageView ivVideoAcceptBg;

  @NonNull
  public final ImageView ivVideoCallAccept;

  @NonNull
  public final ImageView ivVideoCallBg;

  @NonNull
  public final ImageView ivVideoCallCamera;

  @NonNull
  public final ImageView ivVideoCallGift;

  @NonNull
  public final ImageView ivVideoCallHangup;

  @NonNull
  public final ImageView ivVideoCallHead;

  @NonNull
  public final ImageView ivVideoCallReject;

  @NonNull
  public final ImageView ivVideoCallRenew;

  @NonNull
  public final ImageView ivVideoCallReport;

  @NonNull
  public final ImageView ivVideoCallTrans;

  @NonNull
  public final LinearLayout llVideoCallButton;

  @NonNull
  public final LinearLayout llVideoCallGiftGroup;

  @NonNull
  public final TextView tvVideoCallName;

  @NonNull
  public final TextView tvVideoCallTime;

  @NonNull
  public final TextView tvVideoCallToast;

  @NonNull
  public final TextView tvVideoCallToastRenew;

  /**
   * Typed with the project's own widget class, so the view under R.id.video_call_trans must be
   * that class or a subclass, otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final VideoCallTrans videoCallTrans;

  @NonNull
  public final WaveLayout waveLayout;

  @NonNull
  public final WaveView waveView;

  /**
   * Private, so bind is the only way to create an instance. The parameter order matches the
   * argument list at the end of bind, and both must be kept in step when a view is added to or
   * removed from the binding.
   */
  private LayoutAudioCallViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoCallBeforeAccepted, @NonNull FrameLayout flVideoCallAccept,
      @NonNull FrameLayout flVideoCallInput, @NonNull FrameLayout flVideoCallReject,
      @NonNull ImageView ivVideoAcceptBg, @NonNull ImageView ivVideoCallAccept,
      @NonNull ImageView ivVideoCallBg, @NonNull ImageView ivVideoCallCamera,
      @NonNull ImageView ivVideoCallGift, @NonNull ImageView ivVideoCallHangup,
      @NonNull ImageView ivVideoCallHead, @NonNull ImageView ivVideoCallReject,
      @NonNull ImageView ivVideoCallRenew, @NonNull ImageView ivVideoCallReport,
      @NonNull ImageView ivVideoCallTrans, @NonNull LinearLayout llVideoCallButton,
      @NonNull LinearLayout llVideoCallGiftGroup, @NonNull TextView tvVideoCallName,
      @NonNull TextView tvVideoCallTime, @NonNull TextView tvVideoCallToast,
      @NonNull TextView tvVideoCallToastRenew, @NonNull VideoCallTrans videoCallTrans,
      @NonNull WaveLayout waveLayout, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.clVideoCallBeforeAccepted = clVideoCallBeforeAccepted;
    this.flVideoCallAccept = flVideoCallAccept;
    this.flVideoCallInput = flVideoCallInput;
    this.flVideoCallReject = flVideoCallReject;
    this.ivVideoAcceptBg = ivVideoAcceptBg;
    this.ivVideoCallAccept = ivVideoCallAccept;
    this.ivVideoCallBg = ivVideoCallBg;
    this.ivVideoCallCamera = ivVideoCallCamera;
    this.ivVideoCallGift = ivVideoCallGift;
    this.ivVideoCallHangup = ivVideoCallHangup;
    this.ivVideoCallHead = ivVideoCallHead;
    this.ivVideoCallReject = ivVideoCallReject;
    this.ivVideoCallRenew = ivVideoCallRenew;
    this.ivVideoCallReport = ivVideoCallReport;
    this.ivVideoCallTrans = ivVideoCallTrans;
    this.llVideoCallButton = llVideoCallButton;
    this.llVideoCallGiftGroup = llVideoCallGiftGroup;
    this.tvVideoCallName = tvVideoCallName;
    this.tvVideoCallTime = tvVideoCallTime;
    this.tvVideoCallToast = tvVideoCallToast;
    this.tvVideoCallToastRenew = tvVideoCallToastRenew;
    this.videoCallTrans = videoCallTrans;
    this.waveLayout = waveLayout;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioCallViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it to the hierarchy itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params that suit it, but attaching is
    // left to the step below. With attachToRoot true the inflater would return the parent instead
    // of the inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_audio_call_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. With false, a null parent is accepted and only affects which layout
    // params the root gets.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioCallViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block acts as a single exit. Any failed lookup breaks out to the error path
    // below, while the success path returns from inside the block, so reaching the code after the
    // block always means a view was missing.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id of the view
      // not found. The checks run in this fixed order: if both cl_video_call_before_accepted and
      // fl_video_call_accept are absent, only the first is named.
      id = R.id.cl_video_call_before_accepted;
      // The generic return type is taken from this variable. A view that exists under this id but
      // has a different class therefore fails with a ClassCastException on this assignment rather
      // than reaching the null check.
      ConstraintLayout clVideoCallBeforeAccepted = ViewBindings.findChildViewById(rootView, id);
      if (clVideoCallBeforeAccepted == null) {
        break missingId;
      }

      id = R.id.fl_video_call_accept;
      FrameLayout flVideoCallAccept = ViewBindings.findChildViewById(rootView, id);
      if (flVideoCallAccept == null) {
        break missingId;
      }

      id = R.id.fl_video_call_input;
      FrameLayout flVideoCallInput = ViewBindings.findChildViewById(rootView, id);
      if (flVideoCallInput == null) {
        break missingId;
      }

      id = R.id.fl_video_call_reject;
      FrameLayout flVideoCallReject = ViewBindings.findChildViewById(rootView, id);
      if (flVideoCallReject == null) {
        break missingId;
      }

      id = R.id.iv_video_accept_bg;
      ImageView ivVideoAcceptBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAcceptBg == null) {
        break missingId;
      }

      id = R.id.iv_video_call_accept;
      ImageView ivVideoCallAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCallAccept == null) {
        break missingId;
      }

      id = R.id.iv_video_call_bg;
      ImageView ivVideoCallBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCallBg == null) {
        break missingId;
      }

      id = R.id.iv_video_call_camera;
      ImageView ivVideoCallCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCallCamera == null) {
        break missingId;
      }

      id = R.id.iv_video_call_gift;
      ImageView ivVideoCallGift = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCallGift == null) {
        break missingId;
      }

      id = R.id.iv_video_call_hangup;
      ImageView ivVideoCallHangup = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCallHangup == null) {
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

      id = R.id.iv_video_call_renew;
      ImageView ivVideoCallRenew = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCallRenew == null) {
        break missingId;
      }

      id = R.id.iv_video_call_report;
      ImageView ivVideoCallReport = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCallReport == null) {
        break missingId;
      }

      id = R.id.iv_video_call_trans;
      ImageView ivVideoCallTrans = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCallTrans == null) {
        break missingId;
      }

      id = R.id.ll_video_call_button;
      LinearLayout llVideoCallButton = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCallButton == null) {
        break missingId;
      }

      id = R.id.ll_video_call_gift_group;
      LinearLayout llVideoCallGiftGroup = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCallGiftGroup == null) {
        break missingId;
      }

      id = R.id.tv_video_call_name;
      TextView tvVideoCallName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCallName == null) {
        break missingId;
      }

      id = R.id.tv_video_call_time;
      TextView tvVideoCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCallTime == null) {
        break missingId;
      }

      id = R.id.tv_video_call_toast;
      TextView tvVideoCallToast = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCallToast == null) {
        break missingId;
      }

      id = R.id.tv_video_call_toast_renew;
      TextView tvVideoCallToastRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCallToastRenew == null) {
        break missingId;
      }

      id = R.id.video_call_trans;
      VideoCallTrans videoCallTrans = ViewBindings.findChildViewById(rootView, id);
      if (videoCallTrans == null) {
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

      // The cast assumes the root passed to bind is a ConstraintLayout. Any other root type throws
      // ClassCastException, but only after all twenty-four children have been found.
      return new LayoutAudioCallViewBinding((ConstraintLayout) rootView, clVideoCallBeforeAccepted,
          flVideoCallAccept, flVideoCallInput, flVideoCallReject, ivVideoAcceptBg,
          ivVideoCallAccept, ivVideoCallBg, ivVideoCallCamera, ivVideoCallGift, ivVideoCallHangup,
          ivVideoCallHead, ivVideoCallReject, ivVideoCallRenew, ivVideoCallReport, ivVideoCallTrans,
          llVideoCallButton, llVideoCallGiftGroup, tvVideoCallName, tvVideoCallTime,
          tvVideoCallToast, tvVideoCallToastRenew, videoCallTrans, waveLayout, waveView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and both inflate overloads never
    // have to check the result for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
