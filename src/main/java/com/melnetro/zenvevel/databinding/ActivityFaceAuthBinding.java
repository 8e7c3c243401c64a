/*
 * Binds the activity_face_auth layout to nine final view fields and a LinearLayout root. inflate
 * creates the view tree, then bind looks up each required id below the root in a fixed order. A
 * missing view ends the search and throws with that view's resource name. Only when every lookup
 * succeeds does bind call the private constructor, so each field of a built binding refers to a
 * real view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityFaceAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageAuthExample;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgFace;

  @NonNull
  public final TextView textAuthTip;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView touView;

  @NonNull
  public final TextView txtCommit;

  private ActivityFaceAuthBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull CardView cardView,
      @NonNull ImageView imageAuthExample, @NonNull ImageView imgCamera,
      @NonNull ImageView imgFace, @NonNull TextView textAuthTip, @NonNull ToolbarView toolbar,
      @NonNull TextView touView, @NonNull TextView txtCommit) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.cardView = cardView;
    this.imageAuthExample = imageAuthExample;
    this.imgCamera = imgCamera;
    this.imgFace = imgFace;
    this.textAuthTip = textAuthTip;
    this.toolbar = toolbar;
    this.touView = touView;
    this.txtCommit = txtCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps default layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the returned view is the layout root rather
    // than the parent. Attaching is done separately below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_face_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceAuthBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Only the first absent id is reported. For example, with card_view and txt_commit both
    // missing, the error names card_view.
    missingId: {
      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_auth_example;
      ImageView imageAuthExample = ViewBindings.findChildViewById(rootView, id);
      if (imageAuthExample == null) {
        break missingId;
      }

      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_face;
      ImageView imgFace = ViewBindings.findChildViewById(rootView, id);
      if (imgFace == null) {
        break missingId;
      }

      id = R.id.text_auth_tip;
      TextView textAuthTip = ViewBindings.findChildViewById(rootView, id);
      if (textAuthTip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tou_view;
      TextView touView = ViewBindings.findChildViewById(rootView, id);
      if (touView == null) {
        break missingId;
      }

      id = R.id.txt_commit;
      TextView txtCommit = ViewBindings.findChildViewById(rootView, id);
      if (txtCommit == null) {
        break missingId;
      }

      // No field refers to the root except rootView. The LinearLayout cast happens only here, so a
      // root of another type throws ClassCastException after all nine views were found.
      return new ActivityFaceAuthBinding((LinearLayout) rootView, avatarImage, cardView,
          imageAuthExample, imgCamera, imgFace, textAuthTip, toolbar, touView, txtCommit);
    }
    // id still holds the id of the view that was not found. getResourceName turns that number into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
