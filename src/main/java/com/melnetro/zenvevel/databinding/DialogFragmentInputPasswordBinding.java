/*
 * Binds the dialog_fragment_input_password layout: a LinearLayout root with six ImageViews img1 to
 * img6, a cancel image, a RecyclerView, a forget-password TextView and a plain background View.
 * bind resolves these ten children one after another in field order and only then creates the
 * binding, so a caller never gets a partly filled instance. Each failed lookup exits the labelled
 * block with id still set to the view being sought, and the NullPointerException message carries
 * that view's resource name.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

/**
 * Instances come only from bind, since the constructor is private; inflate and bind are the entry
 * points.
 */
public final class DialogFragmentInputPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView txtForgetPassword;

  @NonNull
  public final View viewBg;

  private DialogFragmentInputPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull ImageView img5, @NonNull ImageView img6,
      @NonNull ImageView imgCancel, @NonNull RecyclerView rcv,
      @NonNull TextView txtForgetPassword, @NonNull View viewBg) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.imgCancel = imgCancel;
    this.rcv = rcv;
    this.txtForgetPassword = txtForgetPassword;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent-supplied layout parameters; a caller
    // that needs them uses the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentInputPasswordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The six image slots are checked starting with img_1. If, for example, img_3 is absent,
      // img_1 and img_2 were found, the exception names img_3, and no later id is looked up.
      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img_6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.rcv;
      // rcv is bound as a RecyclerView but gets no adapter or layout manager here; those are left
      // for the caller to set.
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.txt_forget_password;
      TextView txtForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgetPassword == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // viewBg is typed as plain View, so any kind of view with this id satisfies it; the typed
      // lookups above need the found view to match their declared class.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogFragmentInputPasswordBinding((LinearLayout) rootView, img1, img2, img3, img4,
          img5, img6, imgCancel, rcv, txtForgetPassword, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
