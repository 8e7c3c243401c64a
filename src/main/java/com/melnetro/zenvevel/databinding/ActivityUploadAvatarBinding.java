/*
 * Binds the activity_upload_avatar layout: a LinearLayout root holding eight required views,
 * namely two TextViews, four ImageViews, a ShapeableImageView and a ToolbarView. Both inflate
 * methods lead into bind, which looks the views up in field order and builds the instance through
 * the private constructor. If a view cannot be found, bind throws with the name of the first
 * absent id. The fields are final references set once, so each binding stays tied to one view
 * tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityUploadAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgSample0;

  @NonNull
  public final ImageView imgSample1;

  @NonNull
  public final ImageView imgSample2;

  @NonNull
  public final ShapeableImageView ivCompleteHead;

  @NonNull
  public final ToolbarView tbComplete;

  @NonNull
  public final TextView txtTip;

  /**
   * Only bind calls this. Several parameters share the ImageView or TextView type, so the call in
   * bind must keep exactly this order or fields receive the wrong views.
   */
  private ActivityUploadAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnComplete, @NonNull ImageView imageView, @NonNull ImageView imgSample0,
      @NonNull ImageView imgSample1, @NonNull ImageView imgSample2,
      @NonNull ShapeableImageView ivCompleteHead, @NonNull ToolbarView tbComplete,
      @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.imageView = imageView;
    this.imgSample0 = imgSample0;
    this.imgSample1 = imgSample1;
    this.imgSample2 = imgSample2;
    this.ivCompleteHead = ivCompleteHead;
    this.tbComplete = tbComplete;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the LinearLayout root is returned for bind. When
    // attachToParent is true, the next step adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_upload_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves the first failing id behind. For
    // example, if btn_complete and imageView are found but img_sample_0 is not, id holds
    // R.id.img_sample_0 and the later five lookups never run.
    missingId: {
      id = R.id.btn_complete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_sample_0;
      ImageView imgSample0 = ViewBindings.findChildViewById(rootView, id);
      if (imgSample0 == null) {
        break missingId;
      }

      id = R.id.img_sample_1;
      ImageView imgSample1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSample1 == null) {
        break missingId;
      }

      id = R.id.img_sample_2;
      ImageView imgSample2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSample2 == null) {
        break missingId;
      }

      id = R.id.iv_complete_head;
      // The element with iv_complete_head must be a ShapeableImageView, or this unchecked generic
      // assignment throws ClassCastException.
      ShapeableImageView ivCompleteHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteHead == null) {
        break missingId;
      }

      id = R.id.tb_complete;
      ToolbarView tbComplete = ViewBindings.findChildViewById(rootView, id);
      if (tbComplete == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // The LinearLayout cast of rootView runs only here, after all eight lookups have succeeded.
      return new ActivityUploadAvatarBinding((LinearLayout) rootView, btnComplete, imageView,
          imgSample0, imgSample1, imgSample2, ivCompleteHead, tbComplete, txtTip);
    }
    // Only one id is ever reported, even if several views are absent, because the block exits at
    // the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
