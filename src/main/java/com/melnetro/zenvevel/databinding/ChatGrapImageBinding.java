/*
 * Holds typed references into the chat_grap_image layout: a ConstraintLayout root and six
 * children, among them a CircleRecyclerView, plain ImageViews, a QMUIRadiusImageView and a field
 * typed as bare View. Instances come from inflate, which delegates to bind, or from bind on an
 * existing tree. bind is the one place where ids are resolved and presence is enforced.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.CircleRecyclerView;
import com.melnetro.zenvevel.widget.QMUIRadiusImageView;

public final class ChatGrapImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleRecyclerView circleRv;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final QMUIRadiusImageView imageAvatar1;

  /**
   * Typed only as View, so callers need a cast for any widget-specific methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView view3;

  private ChatGrapImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleRecyclerView circleRv, @NonNull ImageView closeView,
      @NonNull ImageView imageAvatar, @NonNull QMUIRadiusImageView imageAvatar1,
      @NonNull View view, @NonNull ImageView view3) {
    this.rootView = rootView;
    this.circleRv = circleRv;
    this.closeView = closeView;
    this.imageAvatar = imageAvatar;
    this.imageAvatar1 = imageAvatar1;
    this.view = view;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGrapImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGrapImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params match the container. Attaching
    // then depends on the flag, and a null parent with the flag set throws.
    View root = inflater.inflate(R.layout.chat_grap_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGrapImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any of the six checks jump straight to the error path, with id still
    // set to the failing lookup. Lookups go in the order circle_rv, close_view, image_avatar,
    // image_avatar1, view, view3.
    missingId: {
      id = R.id.circle_rv;
      CircleRecyclerView circleRv = ViewBindings.findChildViewById(rootView, id);
      if (circleRv == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_avatar1;
      QMUIRadiusImageView imageAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar1 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view3;
      ImageView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new ChatGrapImageBinding((ConstraintLayout) rootView, circleRv, closeView, imageAvatar,
          imageAvatar1, view, view3);
    }
    // Turns the failed numeric id into a readable name: a missing close_view gives a message
    // ending in id/close_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
