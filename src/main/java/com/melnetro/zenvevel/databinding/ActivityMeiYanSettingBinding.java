/*
 * Collects typed references to the root and the nine required child views of the
 * activity_mei_yan_setting layout, among them a JalviliaBeautyView, a ToolbarView and three
 * MaterialButtons. inflate creates the hierarchy and passes it to bind. bind resolves each id
 * against the root's descendants and stops at the first one it cannot find. Otherwise it wraps the
 * root and children in a new instance whose fields never change.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jalvilia.beauty.ui.JalviliaBeautyView;

import com.google.android.material.button.MaterialButton;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

/**
 * Instances are fixed holders: all ten view references are set once in the private constructor and
 * never reassigned.
 */
public final class ActivityMeiYanSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JalviliaBeautyView beautyControlView;

  @NonNull
  public final LinearLayout llControlBar;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final FrameLayout remoteVideoView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final MaterialButton tvBeauty;

  @NonNull
  public final MaterialButton tvResetBeauty;

  @NonNull
  public final MaterialButton tvSaveBeauty;

  @NonNull
  public final ImageView view4;

  private ActivityMeiYanSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull JalviliaBeautyView beautyControlView, @NonNull LinearLayout llControlBar,
      @NonNull LinearLayout panelLayout, @NonNull FrameLayout remoteVideoView,
      @NonNull ToolbarView toolbar, @NonNull MaterialButton tvBeauty,
      @NonNull MaterialButton tvResetBeauty, @NonNull MaterialButton tvSaveBeauty,
      @NonNull ImageView view4) {
    this.rootView = rootView;
    this.beautyControlView = beautyControlView;
    this.llControlBar = llControlBar;
    this.panelLayout = panelLayout;
    this.remoteVideoView = remoteVideoView;
    this.toolbar = toolbar;
    this.tvBeauty = tvBeauty;
    this.tvResetBeauty = tvResetBeauty;
    this.tvSaveBeauty = tvSaveBeauty;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeiYanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the new root has no parent, and because no parent is
    // given to generate them, the layout params declared on the layout's root element are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeiYanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself and only borrows parent for layout params, so the
    // returned view is the layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_mei_yan_setting, parent, false);
    // Requires parent to be non-null whenever attachToParent is true, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeiYanSettingBinding bind(@NonNull View rootView) {
    // Records which lookup is in progress; the exception path after the block reads it to name the
    // failing view.
    int id;
    missingId: {
      // Lookups run in the listed order and stop at the first null. For example, if only view4 is
      // missing, the eight earlier lookups succeed and the message names view4.
      id = R.id.beautyControlView;
      JalviliaBeautyView beautyControlView = ViewBindings.findChildViewById(rootView, id);
      if (beautyControlView == null) {
        break missingId;
      }

      id = R.id.llControlBar;
      LinearLayout llControlBar = ViewBindings.findChildViewById(rootView, id);
      if (llControlBar == null) {
        break missingId;
      }

      id = R.id.panel_layout;
      LinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.remote_video_view;
      FrameLayout remoteVideoView = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBeauty;
      MaterialButton tvBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.tvResetBeauty;
      MaterialButton tvResetBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvResetBeauty == null) {
        break missingId;
      }

      id = R.id.tvSaveBeauty;
      MaterialButton tvSaveBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveBeauty == null) {
        break missingId;
      }

      id = R.id.view4;
      ImageView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast happens only after every child is found. A root of a class other than
      // ConstraintLayout therefore fails here with ClassCastException rather than with the
      // missing-view message.
      return new ActivityMeiYanSettingBinding((ConstraintLayout) rootView, beautyControlView,
          llControlBar, panelLayout, remoteVideoView, toolbar, tvBeauty, tvResetBeauty,
          tvSaveBeauty, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
