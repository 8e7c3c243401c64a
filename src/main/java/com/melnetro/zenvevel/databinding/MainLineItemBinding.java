/*
 * Holds typed references to the views of the main_line_item layout: an UnreadCountView, three
 * ImageViews and two TextViews, under a ConstraintLayout root. inflate builds the tree from that
 * layout and passes it to bind. bind resolves each child id in order and constructs the holder
 * only when every lookup succeeds. If any lookup fails, it throws an exception naming the first
 * missing id. The root is exposed both through getRoot and as the public onlineLayout field, and
 * both refer to the same object.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.UnreadCountView;

public final class MainLineItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as onlineLayout, because bind passes the one root
   * view for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UnreadCountView badgeInteractive;

  @NonNull
  public final ImageView click;

  @NonNull
  public final ImageView close;

  /**
   * The root layout itself, not a child: bind fills it by casting the root view.
   */
  @NonNull
  public final ConstraintLayout onlineLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView timeImage;

  @NonNull
  public final TextView userNameView;

  /**
   * Private, so only bind creates instances, and only after all lookups have succeeded.
   */
  private MainLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull UnreadCountView badgeInteractive, @NonNull ImageView click,
      @NonNull ImageView close, @NonNull ConstraintLayout onlineLayout, @NonNull TextView time,
      @NonNull ImageView timeImage, @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.badgeInteractive = badgeInteractive;
    this.click = click;
    this.close = close;
    this.onlineLayout = onlineLayout;
    this.time = time;
    this.timeImage = timeImage;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static MainLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attach set to false, so it only provides layout params. addView
   * attaches the root when attachToParent is true, which needs parent to be non-null.
   */
  @NonNull
  public static MainLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six child lookups run in a fixed order. A null result breaks out of the block with id still
   * naming that view. For example, if close is absent, badge_interactive and click are found, id
   * becomes R.id.close, and the exception names it.
   */
  @NonNull
  public static MainLineItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.badge_interactive;
      UnreadCountView badgeInteractive = ViewBindings.findChildViewById(rootView, id);
      if (badgeInteractive == null) {
        break missingId;
      }

      id = R.id.click;
      ImageView click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first three lookups.
      ConstraintLayout onlineLayout = (ConstraintLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_image;
      ImageView timeImage = ViewBindings.findChildViewById(rootView, id);
      if (timeImage == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // The root is passed twice, once for getRoot and once as onlineLayout.
      return new MainLineItemBinding((ConstraintLayout) rootView, badgeInteractive, click, close,
          onlineLayout, time, timeImage, userNameView);
    }
    // Converts the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
