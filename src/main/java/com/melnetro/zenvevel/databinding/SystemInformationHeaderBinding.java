/*
 * Wraps an inflated layout with a FrameLayout root and exposes seven views: an UnreadCountView,
 * two ImageViews, two TextViews, a plain View, and the root itself under a second name. The
 * inflate overloads create the view and pass it to bind, which resolves six children by id in a
 * fixed order and throws on the first one not found. The fytCircleNotice field is not looked up;
 * bind assigns it the root, so it and getRoot return the same FrameLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.UnreadCountView;

public final class SystemInformationHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the custom UnreadCountView, so the view under badge_system_notice must be of that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UnreadCountView badgeSystemNotice;

  /**
   * Set to the root view by bind, not found by id.
   */
  @NonNull
  public final FrameLayout fytCircleNotice;

  @NonNull
  public final ImageView interactiveMsgImg;

  @NonNull
  public final TextView interactiveMsgText;

  @NonNull
  public final TextView systemMessage;

  @NonNull
  public final ImageView systemMessageArrow;

  /**
   * Typed as plain View, so any widget class under system_unread_dot satisfies the lookup.
   */
  @NonNull
  public final View systemUnreadDot;

  private SystemInformationHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull UnreadCountView badgeSystemNotice, @NonNull FrameLayout fytCircleNotice,
      @NonNull ImageView interactiveMsgImg, @NonNull TextView interactiveMsgText,
      @NonNull TextView systemMessage, @NonNull ImageView systemMessageArrow,
      @NonNull View systemUnreadDot) {
    this.rootView = rootView;
    this.badgeSystemNotice = badgeSystemNotice;
    this.fytCircleNotice = fytCircleNotice;
    this.interactiveMsgImg = interactiveMsgImg;
    this.interactiveMsgText = interactiveMsgText;
    this.systemMessage = systemMessage;
    this.systemMessageArrow = systemMessageArrow;
    this.systemUnreadDot = systemUnreadDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemInformationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemInformationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params; attaching happens through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.system_information_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemInformationHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.badge_system_notice;
      UnreadCountView badgeSystemNotice = ViewBindings.findChildViewById(rootView, id);
      if (badgeSystemNotice == null) {
        break missingId;
      }

      // The root itself supplies this field, so id is not changed here and no failure can ever
      // name it.
      FrameLayout fytCircleNotice = (FrameLayout) rootView;

      // For example, if the badge is found but interactive_msg_img is missing, id changes from
      // R.id.badge_system_notice to R.id.interactive_msg_img before the jump, so the error names
      // the image.
      id = R.id.interactive_msg_img;
      ImageView interactiveMsgImg = ViewBindings.findChildViewById(rootView, id);
      if (interactiveMsgImg == null) {
        break missingId;
      }

      id = R.id.interactive_msg_text;
      TextView interactiveMsgText = ViewBindings.findChildViewById(rootView, id);
      if (interactiveMsgText == null) {
        break missingId;
      }

      // The id is systemMessage as written, unlike its underscore-named neighbours; the lookup
      // needs that exact spelling.
      id = R.id.systemMessage;
      TextView systemMessage = ViewBindings.findChildViewById(rootView, id);
      if (systemMessage == null) {
        break missingId;
      }

      id = R.id.system_message_arrow;
      ImageView systemMessageArrow = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageArrow == null) {
        break missingId;
      }

      id = R.id.system_unread_dot;
      View systemUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (systemUnreadDot == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through fytCircleNotice; the cast
      // throws ClassCastException if the top view is not a FrameLayout.
      return new SystemInformationHeaderBinding((FrameLayout) rootView, badgeSystemNotice,
          fytCircleNotice, interactiveMsgImg, interactiveMsgText, systemMessage, systemMessageArrow,
          systemUnreadDot);
    }
    // id holds whichever of the six looked-up ids failed, so the message names exactly one layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
