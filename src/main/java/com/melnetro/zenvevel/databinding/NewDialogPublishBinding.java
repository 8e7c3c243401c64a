/*
 * Binds new_dialog_publish, whose root is a LinearLayout rather than a ConstraintLayout, so
 * getRoot and the cast in bind use LinearLayout. Callers inflate it or bind an existing root. bind
 * requires the four named children, two LinearLayouts and two TextViews, and constructs the
 * binding only when all are present.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class NewDialogPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDialogPublishCamera;

  @NonNull
  public final LinearLayout llDialogPublishCameraVideo;

  @NonNull
  public final TextView tvDialogPublishAlbum;

  @NonNull
  public final TextView tvDialogPublishCancel;

  private NewDialogPublishBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialogPublishCamera,
      @NonNull LinearLayout llDialogPublishCameraVideo, @NonNull TextView tvDialogPublishAlbum,
      @NonNull TextView tvDialogPublishCancel) {
    this.rootView = rootView;
    this.llDialogPublishCamera = llDialogPublishCamera;
    this.llDialogPublishCameraVideo = llDialogPublishCameraVideo;
    this.tvDialogPublishAlbum = tvDialogPublishAlbum;
    this.tvDialogPublishCancel = tvDialogPublishCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDialogPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDialogPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it instead, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_dialog_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDialogPublishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Children are resolved in the order written. If several are absent, the exception names only
    // the first, such as ll_dialog_publish_camera ahead of tv_dialog_publish_cancel.
    missingId: {
      id = R.id.ll_dialog_publish_camera;
      // The generic result takes its type from this local, so a view with this id that is not a
      // LinearLayout throws ClassCastException instead of taking the missing-view path.
      LinearLayout llDialogPublishCamera = ViewBindings.findChildViewById(rootView, id);
      if (llDialogPublishCamera == null) {
        break missingId;
      }

      id = R.id.ll_dialog_publish_camera_video;
      LinearLayout llDialogPublishCameraVideo = ViewBindings.findChildViewById(rootView, id);
      if (llDialogPublishCameraVideo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_publish_album;
      TextView tvDialogPublishAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPublishAlbum == null) {
        break missingId;
      }

      id = R.id.tv_dialog_publish_cancel;
      TextView tvDialogPublishCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPublishCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout whose root element is any other class fails at
      // this cast after every lookup has passed.
      return new NewDialogPublishBinding((LinearLayout) rootView, llDialogPublishCamera,
          llDialogPublishCameraVideo, tvDialogPublishAlbum, tvDialogPublishCancel);
    }
    // Produces a readable name, such as "com.melnetro.zenvevel:id/tv_dialog_publish_cancel", so
    // the exception points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
