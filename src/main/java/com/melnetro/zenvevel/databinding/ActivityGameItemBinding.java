/*
 * Binds R.layout.activity_game_item, whose root is a ConstraintLayout, to five child views: an
 * icon ImageView, three TextViews and the LinearLayout tageLayout. inflate builds the tree and
 * passes its root to bind. bind finds the five children by id and builds the binding only if all
 * exist; otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityGameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameIconImage;

  @NonNull
  public final TextView gameNameView;

  @NonNull
  public final TextView remarkView;

  @NonNull
  public final TextView startGame;

  @NonNull
  public final LinearLayout tageLayout;

  private ActivityGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gameIconImage, @NonNull TextView gameNameView,
      @NonNull TextView remarkView, @NonNull TextView startGame,
      @NonNull LinearLayout tageLayout) {
    this.rootView = rootView;
    this.gameIconImage = gameIconImage;
    this.gameNameView = gameNameView;
    this.remarkView = remarkView;
    this.startGame = startGame;
    this.tageLayout = tageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root. When a parent is given, it only
    // supplies layout params, and adding is done below if requested.
    View root = inflater.inflate(R.layout.activity_game_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.gameIconImage;
      ImageView gameIconImage = ViewBindings.findChildViewById(rootView, id);
      if (gameIconImage == null) {
        break missingId;
      }

      id = R.id.gameNameView;
      TextView gameNameView = ViewBindings.findChildViewById(rootView, id);
      if (gameNameView == null) {
        break missingId;
      }

      id = R.id.remarkView;
      TextView remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.startGame;
      TextView startGame = ViewBindings.findChildViewById(rootView, id);
      if (startGame == null) {
        break missingId;
      }

      id = R.id.tageLayout;
      LinearLayout tageLayout = ViewBindings.findChildViewById(rootView, id);
      if (tageLayout == null) {
        break missingId;
      }

      return new ActivityGameItemBinding((ConstraintLayout) rootView, gameIconImage, gameNameView,
          remarkView, startGame, tageLayout);
    }
    // Turns the failing id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
