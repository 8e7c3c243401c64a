/*
 * Holds typed references into the dialog_video_translate layout: a root LinearLayout and three
 * text views with the IDs tv_dialog_video_trans_cancel, _charge and _content. The static inflate
 * methods create the tree from that layout and pass it to bind. bind is the only path to the
 * private constructor, so every instance has all three views present.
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

public final class DialogVideoTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogVideoTransCancel;

  @NonNull
  public final TextView tvDialogVideoTransCharge;

  @NonNull
  public final TextView tvDialogVideoTransContent;

  /**
   * The fields are final and set only here, so a binding never changes which views it points at
   * once bind has returned.
   */
  private DialogVideoTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogVideoTransCancel, @NonNull TextView tvDialogVideoTransCharge,
      @NonNull TextView tvDialogVideoTransContent) {
    this.rootView = rootView;
    this.tvDialogVideoTransCancel = tvDialogVideoTransCancel;
    this.tvDialogVideoTransCharge = tvDialogVideoTransCharge;
    this.tvDialogVideoTransContent = tvDialogVideoTransContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets its LayoutParams apply to the inflated root. The root
    // is added separately only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoTranslateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, charge, content and stop at the first miss. id then holds
    // that missing ID, and getResourceName turns it into a readable name for the
    // NullPointerException message.
    missingId: {
      id = R.id.tv_dialog_video_trans_cancel;
      TextView tvDialogVideoTransCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoTransCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_video_trans_charge;
      TextView tvDialogVideoTransCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoTransCharge == null) {
        break missingId;
      }

      id = R.id.tv_dialog_video_trans_content;
      TextView tvDialogVideoTransContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVideoTransContent == null) {
        break missingId;
      }

      return new DialogVideoTranslateBinding((LinearLayout) rootView, tvDialogVideoTransCancel,
          tvDialogVideoTransCharge, tvDialogVideoTransContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
