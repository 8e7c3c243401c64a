/*
 * Binds the views of the new_bie_pack_layout resource, whose root is a ConstraintLayout. The
 * layout holds three TextViews, two ImageViews, a LinearLayout and a plain View. inflate produces
 * the tree and calls bind. bind requires all seven children, and it either builds the binding or
 * throws with the name of the first one absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class NewBiePackLayoutBinding implements ViewBinding {
  /**
   * bind casts the inflated root to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView insertTaskGift;

  @NonNull
  public final LinearLayout newBieLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topImage;

  /**
   * This field is held as a plain View, so any widget class under R.id.view is accepted.
   */
  @NonNull
  public final View view;

  /**
   * This is called only from bind, after every lookup returned non-null.
   */
  private NewBiePackLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyView,
      @NonNull ImageView closeImage, @NonNull TextView insertTaskGift,
      @NonNull LinearLayout newBieLayout, @NonNull TextView title, @NonNull ImageView topImage,
      @NonNull View view) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.closeImage = closeImage;
    this.insertTaskGift = insertTaskGift;
    this.newBieLayout = newBieLayout;
    this.title = title;
    this.topImage = topImage;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is detached and has no parent-generated LayoutParams.
   */
  @NonNull
  public static NewBiePackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes LayoutParams during inflation, and attaching is done by addView when
   * requested. That requires a non-null parent.
   */
  @NonNull
  public static NewBiePackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_bie_pack_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from body_view to view. R.id.close_image is also looked up by the head item
   * binding, but each bind searches only under its own root, so the shared id does not mix the two
   * layouts.
   */
  @NonNull
  public static NewBiePackLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.body_view;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.insert_task_gift;
      TextView insertTaskGift = ViewBindings.findChildViewById(rootView, id);
      if (insertTaskGift == null) {
        break missingId;
      }

      id = R.id.new_bie_layout;
      LinearLayout newBieLayout = ViewBindings.findChildViewById(rootView, id);
      if (newBieLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, and a different root class
      // throws ClassCastException.
      return new NewBiePackLayoutBinding((ConstraintLayout) rootView, bodyView, closeImage,
          insertTaskGift, newBieLayout, title, topImage, view);
    }
    // id holds the failed lookup's id, which is expanded into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
