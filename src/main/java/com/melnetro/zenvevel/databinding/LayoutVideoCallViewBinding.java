/*
 * Turns the layout_video_call_view view tree into one object holding the ConstraintLayout root and
 * 23 named descendants as final fields. inflate builds the tree and hands it to bind. bind looks
 * up each id in a fixed order and constructs the binding only when every lookup succeeds. On the
 * first id that cannot be found it stops and throws a NullPointerException naming that id, so
 * callers get either a complete binding or an exception.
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
 * Instances only arise through bind, whether it is called directly on an existing view or through
 * one of the inflate methods.
 */
public final class LayoutVideoCallViewBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to ConstraintLayout; getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the public fields can be null, because the constructor is reached only when every
   * lookup in bind has returned a view.
   */
  @NonNull
  public final ConstraintLayout clVideoCallBeforeAccepted;

  @NonNull
  public final FrameLayout flVideoCallAccept;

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
  public final ImageView ivVideoCallTrans;

  @NonNull
  public final LinearLayout llVideoCallButton;

  @NonNull
  public final LinearLayout llVideoCallGiftGroup;

  @NonNull
  public final TextView tvVideoCallHint;

  @NonNull
  public final TextView tvVideoCallName;

  @NonNull
  public final TextView tvVideoCallTime;

  @NonNull
  public final TextView tvVideoCallToast;

  @NonNull
  public final TextView tvVideoCallToastRenew;

  @NonNull
  public final VideoCallTrans videoCallTrans;

  @NonNull
  public final WaveLayout waveLayout;

  @NonNull
  public final WaveView waveView;

  /**
   * The parameter order must stay in step with the call at the end of bind. Many neighbouring
   * parameters share a type, so swapping two of them would still compile and would wire the wrong
   * views to fields.
   */
  private LayoutVideoCallViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoCallBeforeAccepted,
      @NonNull FrameLayout flVideoCallAccept, @NonNull FrameLayout flVideoCallReject,
      @NonNull ImageView ivVideoAcceptBg, @NonNull ImageView ivVideoCallAccept,
      @NonNull ImageView ivVideoCallBg, @NonNull ImageView ivVideoCallCamera,
      @NonNull ImageView ivVideoCallGift, @NonNull ImageView ivVideoCallHangup,
      @NonNull ImageView ivVideoCallHead, @NonNull ImageView ivVideoCallReject,
      @NonNull ImageView ivVideoCallRenew, @NonNull ImageView ivVideoCallTrans,
      @NonNull LinearLayout llVideoCallButton, @NonNull LinearLayout llVideoCallGiftGroup,
      @NonNull TextView tvVideoCallHint, @NonNull TextView tvVideoCallName,
      @NonNull TextView tvVideoCallTime, @NonNull TextView tvVideoCallToast,
      @NonNull TextView tvVideoCallToastRenew, @NonNull VideoCallTrans videoCallTrans,
      @NonNull WaveLayout waveLayout, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.clVideoCallBeforeAccepted = clVideoCallBeforeAccepted;
    this.flVideoCallAccept = flVideoCallAccept;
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
    this.ivVideoCallTrans = ivVideoCallTrans;
    this.llVideoCallButton = llVideoCallButton;
    this.llVideoCallGiftGroup = llVideoCallGiftGroup;
    this.tvVideoCallHint = tvVideoCallHint;
    this.tvVideoCallName = tvVideoCallName;
    this.tvVideoCallTime = tvVideoCallTime;
    this.tvVideoCallToast = tvVideoCallToast;
    this.tvVideoCallToastRenew = tvVideoCallToastRenew;
    this.videoCallTrans = videoCallTrans;
    this.waveLayout = waveLayout;
    this.waveView = waveView;
  }

  /**
   * Gives the inflated or bound root, for example to pass to setContentView or to add to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is created without a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutVideoCallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView; false leaves
   * attaching to the caller.
   */
  @NonNull
  public static LayoutVideoCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself and the
    // parent is used only to produce the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_video_call_view, parent, false);
    // Adding the root after inflation makes it the parent's last child, the same outcome as
    // letting the inflater attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoCallViewBinding bind(@NonNull View rootView) {
    // Records which id is being searched; the error path after the block reads it to name the view
    // that failed.
    int id;
    // A break from any check jumps past the return to the lines after the block, and success
    // returns inside it, so the throw is reached only on failure.
    missingId: {
      id = R.id.cl_video_call_before_accepted;
      // The generic lookup returns the view already typed as the variable; a view with this id but
      // of another class causes a ClassCastException rather than a null.
      ConstraintLayout clVideoCallBeforeAccepted = ViewBindings.findChildViewById(rootView, id);
      if (clVideoCallBeforeAccepted == null) {
        break missingId;
      }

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

      // Example: if the first seven lookups succeed and this one returns null, id equals
      // R.id.iv_video_call_gift and the later ids, such as R.id.wave_view, are never searched.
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

      // Last lookup; once it succeeds, all 23 local views are non-null and construction follows.
      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout and throws ClassCastException
      // otherwise, even when every child was found.
      return new LayoutVideoCallViewBinding((ConstraintLayout) rootView, clVideoCallBeforeAccepted,
          flVideoCallAccept, flVideoCallReject, ivVideoAcceptBg, ivVideoCallAccept, ivVideoCallBg,
          ivVideoCallCamera, ivVideoCallGift, ivVideoCallHangup, ivVideoCallHead, ivVideoCallReject,
          ivVideoCallRenew, ivVideoCallTrans, llVideoCallButton, llVideoCallGiftGroup,
          tvVideoCallHint, tvVideoCallName, tvVideoCallTime, tvVideoCallToast,
          tvVideoCallToastRenew, videoCallTrans, waveLayout, waveView);
    }
    // Converts the int id back to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
