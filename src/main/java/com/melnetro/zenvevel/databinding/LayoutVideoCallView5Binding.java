/*
 * Turns the view tree of the layout_video_call_view5 layout into one object whose final fields
 * point at 25 named child views plus the root. Both inflate methods end in bind. bind looks up
 * every child by its resource id in a fixed order and builds the object only once all 25 are
 * found. The first id that is absent stops the lookups and is reported by name in a
 * NullPointerException, so a caller gets either a fully populated binding or no binding at all.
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
 * Implementing ViewBinding lets callers use getRoot() to hand the whole tree to an activity, a
 * fragment or a parent view.
 */
public final class LayoutVideoCallView5Binding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null because bind refuses to construct the object while any
   * lookup has returned null.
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
   * Private, so instances only come from bind, which has already checked that each argument was
   * found under the root; each argument is stored in its own field as given.
   */
  private LayoutVideoCallView5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoCallBeforeAccepted,
      @NonNull FrameLayout flVideoCallAccept, @NonNull FrameLayout flVideoCallInput,
      @NonNull FrameLayout flVideoCallReject, @NonNull ImageView ivVideoAcceptBg,
      @NonNull ImageView ivVideoCallAccept, @NonNull ImageView ivVideoCallBg,
      @NonNull ImageView ivVideoCallCamera, @NonNull ImageView ivVideoCallGift,
      @NonNull ImageView ivVideoCallHangup, @NonNull ImageView ivVideoCallHead,
      @NonNull ImageView ivVideoCallReject, @NonNull ImageView ivVideoCallRenew,
      @NonNull ImageView ivVideoCallReport, @NonNull ImageView ivVideoCallTrans,
      @NonNull LinearLayout llVideoCallButton, @NonNull LinearLayout llVideoCallGiftGroup,
      @NonNull TextView tvVideoCallHint, @NonNull TextView tvVideoCallName,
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
   * Returns the top view of the bound tree: the one the inflate methods create, or the one passed
   * to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: no parent is used, so the root's layout attributes from the XML
   * are not resolved against any container.
   */
  @NonNull
  public static LayoutVideoCallView5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true the parent must be non-null,
   * because it is dereferenced to add the root and a null parent throws NullPointerException
   * there.
   */
  @NonNull
  public static LayoutVideoCallView5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters for the
    // root from the parent. The returned view is still the layout's own root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_video_call_view5, parent, false);
    // Attaching here, after inflation, adds the root as the parent's last child; with false the
    // caller must add it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoCallView5Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is set before each search so that, on a break, it
    // names exactly the view that was not found.
    int id;
    // Labeled block used as a jump target: any failed lookup breaks out to the error code after
    // the block and skips construction, while full success returns from inside.
    missingId: {
      id = R.id.cl_video_call_before_accepted;
      // Each lookup searches the views under rootView for the id, and a null result means the
      // inflated layout lacks that view. The found view must also match the declared variable
      // type, otherwise a ClassCastException is thrown instead of a null.
      ConstraintLayout clVideoCallBeforeAccepted = ViewBindings.findChildViewById(rootView, id);
      if (clVideoCallBeforeAccepted == null) {
        break missingId;
      }

      id = R.id.fl_video_call_accept;
      FrameLayout flVideoCallAccept = ViewBindings.findChildViewById(rootView, id);
      if (flVideoCallAccept == null) {
        break missingId;
      }

      // Example: if the two lookups above succeed but this one returns null, id stays equal to
      // R.id.fl_video_call_input and the thrown message ends with that view's resource name.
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

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed; the cast still throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutVideoCallView5Binding((ConstraintLayout) rootView,
          clVideoCallBeforeAccepted, flVideoCallAccept, flVideoCallInput, flVideoCallReject,
          ivVideoAcceptBg, ivVideoCallAccept, ivVideoCallBg, ivVideoCallCamera, ivVideoCallGift,
          ivVideoCallHangup, ivVideoCallHead, ivVideoCallReject, ivVideoCallRenew,
          ivVideoCallReport, ivVideoCallTrans, llVideoCallButton, llVideoCallGiftGroup,
          tvVideoCallHint, tvVideoCallName, tvVideoCallTime, tvVideoCallToast,
          tvVideoCallToastRenew, videoCallTrans, waveLayout, waveView);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message names
    // the view rather than printing an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing has been constructed at this point, so a failed bind leaves no partial binding
    // object behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
