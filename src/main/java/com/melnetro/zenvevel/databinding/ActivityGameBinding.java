/*
 * Binds R.layout.activity_game, which has a ConstraintLayout root, to ten children. These include
 * a RecyclerView, two CircleImageView images from the de.hdodenhof library and two plain View
 * fields. inflate turns the layout into a tree and gives its root to bind. bind looks up each
 * child by id and returns a binding once all ten exist; otherwise it throws a NullPointerException
 * for the first missing one. The binding only holds references and sets no content or listeners.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fytToolBar;

  @NonNull
  public final ImageView fytToolBarImage;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final CircleImageView imgCountry;

  @NonNull
  public final TextView newGameView;

  @NonNull
  public final TextView uidView;

  @NonNull
  public final TextView userNameView;

  /**
   * Typed as plain View, so a widget of any class with id view1 passes the assignment in bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ActivityGameBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fytToolBar,
      @NonNull ImageView fytToolBarImage, @NonNull RecyclerView gameRecyclerView,
      @NonNull CircleImageView imgAvatar, @NonNull CircleImageView imgCountry,
      @NonNull TextView newGameView, @NonNull TextView uidView, @NonNull TextView userNameView,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.fytToolBar = fytToolBar;
    this.fytToolBarImage = fytToolBarImage;
    this.gameRecyclerView = gameRecyclerView;
    this.imgAvatar = imgAvatar;
    this.imgCountry = imgCountry;
    this.newGameView = newGameView;
    this.uidView = uidView;
    this.userNameView = userNameView;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is returned with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, which bind needs. A
    // non-null parent still lets the inflater build layout params for that root.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      // Manual attach; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.fyt_tool_bar;
      FrameLayout fytToolBar = ViewBindings.findChildViewById(rootView, id);
      if (fytToolBar == null) {
        break missingId;
      }

      id = R.id.fyt_tool_bar_image;
      ImageView fytToolBarImage = ViewBindings.findChildViewById(rootView, id);
      if (fytToolBarImage == null) {
        break missingId;
      }

      id = R.id.gameRecyclerView;
      RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      // The cast to CircleImageView is applied on assignment. An id bound to a different class
      // therefore throws ClassCastException here rather than the missing-view exception.
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_country;
      CircleImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.newGameView;
      TextView newGameView = ViewBindings.findChildViewById(rootView, id);
      if (newGameView == null) {
        break missingId;
      }

      id = R.id.uidView;
      TextView uidView = ViewBindings.findChildViewById(rootView, id);
      if (uidView == null) {
        break missingId;
      }

      id = R.id.userNameView;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten checks pass.
      return new ActivityGameBinding((ConstraintLayout) rootView, fytToolBar, fytToolBarImage,
          gameRecyclerView, imgAvatar, imgCountry, newGameView, uidView, userNameView, view1, view2
          );
    }
    // getResourceName maps the numeric id back to its name, for example one ending in id/view2,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
