/*
 * Wraps the dialog_layout_open_vip_or_see_video layout, whose root is a FrameLayout, and exposes
 * four required child views: a close image and three text views. The inflate overloads create the
 * tree and pass its root to bind. bind resolves the children by id in a fixed order and returns a
 * binding only when all four are found. Otherwise it throws, naming the first view that was
 * missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class DialogLayoutOpenVipOrSeeVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchVideo;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private DialogLayoutOpenVipOrSeeVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvOpenVip, @NonNull TextView tvTitle,
      @NonNull TextView tvWatchVideo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvOpenVip = tvOpenVip;
    this.tvTitle = tvTitle;
    this.tvWatchVideo = tvWatchVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutOpenVipOrSeeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, which returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutOpenVipOrSeeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below instead of the inflater. With attachToParent
    // true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_layout_open_vip_or_see_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutOpenVipOrSeeVideoBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups go iv_close, tv_open_vip, tv_title, tv_watch_video. On the first null the block is
    // left with id still set to that view's id, and the rest are skipped.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_video;
      TextView tvWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchVideo == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root view is not a FrameLayout.
      return new DialogLayoutOpenVipOrSeeVideoBinding((FrameLayout) rootView, ivClose, tvOpenVip,
          tvTitle, tvWatchVideo);
    }
    // Reached only after a break, so id is the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
