/*
 * Binds the layout_video_call_view3 layout, exposing its ConstraintLayout root and the children it
 * needs: layout groups, framed buttons, images, text labels and the custom VideoCallTrans,
 * WaveLayout and WaveView views. inflate builds the view tree without attaching it, optionally
 * adds it to a parent, and passes it to bind. bind looks up 28 children by id in a fixed order,
 * stops at the first miss and throws with that id's resource name. Only when every lookup succeeds
 * does it build the binding, which cannot change afterwards.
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

public final class LayoutVideoCallView3Binding implements ViewBinding {
  /**
   * Holds the same object as container, because bind casts the one rootView for both, so getRoot()
   * and container are interchangeable.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child group found by id, distinct from container, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout clVideoCallBeforeAccepted;

  /**
   * Unlike the other fields, this is not looked up by id; its value depends only on the root being
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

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
  public final ImageView ivVideoMeiyan;

  @NonNull
  public final LinearLayout llVideoCallButton;

  @NonNull
  public final LinearLayout llVideoCallGiftGroup;

  @NonNull
  public final TextView tvGrapChatHint;

  @NonNull
  public final TextView tvVideoCallBlueDiamond;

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
   * All arguments are positional and many share a type, so swapping two ImageView or TextView
   * arguments still compiles but wires the wrong view to a field; keep this order matched with the
   * call in bind.
   */
  private LayoutVideoCallView3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoCallBeforeAccepted,
      @NonNull ConstraintLayout container,
      @NonNull FrameLayout flVideoCallAccept,
      @NonNull FrameLayout flVideoCallInput,
      @NonNull FrameLayout flVideoCallReject,
      @NonNull ImageView ivVideoAcceptBg,
      @NonNull ImageView ivVideoCallAccept,
      @NonNull ImageView ivVideoCallBg,
      @NonNull ImageView ivVideoCallCamera,
      @NonNull ImageView ivVideoCallGift,
      @NonNull ImageView ivVideoCallHangup,
      @NonNull ImageView ivVideoCallHead,
      @NonNull ImageView ivVideoCallReject,
      @NonNull ImageView ivVideoCallRenew,
      @NonNull ImageView ivVideoCallReport,
      @NonNull ImageView ivVideoCallTrans,
      @NonNull ImageView ivVideoMeiyan,
      @NonNull LinearLayout llVideoCallButton,
      @NonNull LinearLayout llVideoCallGiftGroup,
      @NonNull TextView tvGrapChatHint,
      @NonNull TextView tvVideoCallBlueDiamond,
      @NonNull TextView tvVideoCallHint,
      @NonNull TextView tvVideoCallName,
      @NonNull TextView tvVideoCallTime,
      @NonNull TextView tvVideoCallToast,
      @NonNull TextView tvVideoCallToastRenew,
      @NonNull VideoCallTrans videoCallTrans,
      @NonNull WaveLayout waveLayout,
      @NonNull WaveView waveView) {
    // Only references are stored here; no view is inspected or changed, so building a binding has
    // no effect on the layout.
    this.rootView = rootView;
    this.clVideoCallBeforeAccepted = clVideoCallBeforeAccepted;
    this.container = container;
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
    this.ivVideoMeiyan = ivVideoMeiyan;
    this.llVideoCallButton = llVideoCallButton;
    this.llVideoCallGiftGroup = llVideoCallGiftGroup;
    this.tvGrapChatHint = tvGrapChatHint;
    this.tvVideoCallBlueDiamond = tvVideoCallBlueDiamond;
    this.tvVideoCallHint = tvVideoCallHint;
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
    // The return type is narrowed to ConstraintLayout so callers can use constraint-specific API
    // without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutVideoCallView3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoCallView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself; with true it would return parent, and
    // bind would then cast and search from parent.
    View root = inflater.inflate(R.layout.layout_video_call_view3, parent, false);
    if (attachToParent) {
      // parent must be non-null here; adding the view after inflation keeps the layout params the
      // inflater derived from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoCallView3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress, so after a break it is exactly the missing one. For
    // example, if iv_video_call_camera is absent, the seven lookups before it pass, id is
    // R.id.iv_video_call_camera, and the remaining twenty are never reached.
    missingId: {
      id = R.id.cl_video_call_before_accepted;
      ConstraintLayout clVideoCallBeforeAccepted = ViewBindings.findChildViewById(rootView, id);
      if (clVideoCallBeforeAccepted == null) {
        break missingId;
      }

      // The root is cast before any further lookup, so a root of another type aborts with
      // ClassCastException even when later ids are missing; a missing
      // cl_video_call_before_accepted is still reported first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The FrameLayouts are checked before any ImageView; reordering these blocks changes which
      // id is reported when several are missing, but not whether binding succeeds.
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

      id = R.id.iv_video_meiyan;
      ImageView ivVideoMeiyan = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMeiyan == null) {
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

      id = R.id.tv_grap_chat_hint;
      TextView tvGrapChatHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGrapChatHint == null) {
        break missingId;
      }

      id = R.id.tv_video_call_blue_diamond;
      TextView tvVideoCallBlueDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCallBlueDiamond == null) {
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

      // findChildViewById returns a generic View type, so the assignment casts implicitly; if the
      // view under this id has another class, binding fails with ClassCastException rather than a
      // missing-id error, and the same holds for the wave views below.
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

      // This is the last lookup; getting past it means all 28 were found.
      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // rootView is cast again here, so the first and third arguments are one and the same view.
      return new LayoutVideoCallView3Binding((ConstraintLayout) rootView,
          clVideoCallBeforeAccepted, container, flVideoCallAccept, flVideoCallInput,
          flVideoCallReject, ivVideoAcceptBg, ivVideoCallAccept, ivVideoCallBg, ivVideoCallCamera,
          ivVideoCallGift, ivVideoCallHangup, ivVideoCallHead, ivVideoCallReject, ivVideoCallRenew,
          ivVideoCallReport, ivVideoCallTrans, ivVideoMeiyan, llVideoCallButton, llVideoCallGiftGroup,
          tvGrapChatHint, tvVideoCallBlueDiamond, tvVideoCallHint, tvVideoCallName, tvVideoCallTime,
          tvVideoCallToast, tvVideoCallToastRenew, videoCallTrans, waveLayout, waveView);
    }
    // getResourceName gives the package:type/entry form; if only the WaveView is missing, the
    // message ends with "com.melnetro.zenvevel:id/wave_view". id is only ever set to R.id
    // constants above.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: either every field is filled or this throws, so code
    // that uses the fields needs no null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
