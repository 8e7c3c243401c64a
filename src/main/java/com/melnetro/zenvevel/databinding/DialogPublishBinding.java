/*
 * Gives typed access to the dialog_publish layout: a root LinearLayout, one LinearLayout child and
 * three TextView children. Callers either inflate the layout through one of the inflate overloads
 * or hand an existing view to bind. Both paths end in bind, which resolves all four children
 * before constructing the binding.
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

public final class DialogPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDialogPublishCamera;

  @NonNull
  public final TextView tvDialogPublishAlbum;

  @NonNull
  public final TextView tvDialogPublishCancel;

  @NonNull
  public final TextView tvDialogPublishMediaType;

  private DialogPublishBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialogPublishCamera, @NonNull TextView tvDialogPublishAlbum,
      @NonNull TextView tvDialogPublishCancel, @NonNull TextView tvDialogPublishMediaType) {
    this.rootView = rootView;
    this.llDialogPublishCamera = llDialogPublishCamera;
    this.tvDialogPublishAlbum = tvDialogPublishAlbum;
    this.tvDialogPublishCancel = tvDialogPublishCancel;
    this.tvDialogPublishMediaType = tvDialogPublishMediaType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent is given, so the caller must add the result to a
    // container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_publish, parent, false);
    // Attaching here rather than through the inflater keeps the returned root equal to the
    // inflated view, so bind receives the layout root instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishBinding bind(@NonNull View rootView) {
    // Holds the most recently requested ID, which the break path reads to report which child was
    // not found.
    int id;
    missingId: {
      id = R.id.ll_dialog_publish_camera;
      LinearLayout llDialogPublishCamera = ViewBindings.findChildViewById(rootView, id);
      if (llDialogPublishCamera == null) {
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

      id = R.id.tv_dialog_publish_media_type;
      TextView tvDialogPublishMediaType = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPublishMediaType == null) {
        break missingId;
      }

      // All four children were found under rootView. The root itself must be a LinearLayout or the
      // cast fails.
      return new DialogPublishBinding((LinearLayout) rootView, llDialogPublishCamera,
          tvDialogPublishAlbum, tvDialogPublishCancel, tvDialogPublishMediaType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException with the resource name appended, for
    // example ending in tv_dialog_publish_cancel when that lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
