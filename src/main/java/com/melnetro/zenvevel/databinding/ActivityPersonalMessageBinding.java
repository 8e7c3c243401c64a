/*
 * Binds the activity_personal_message layout to typed fields: a ConstraintLayout root holding a
 * panel content container, an EditText and three FrameLayouts. Both inflate methods inflate the
 * layout, optionally attach it to a parent, then call bind. bind looks up each child in order and
 * throws, naming the first id that is absent.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.content.FrameContentContainer;
import com.melnetro.zenvevel.R;

public final class ActivityPersonalMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameContentContainer contentView;

  @NonNull
  public final EditText editextView;

  @NonNull
  public final FrameLayout fytToolBarCover;

  @NonNull
  public final FrameLayout lytCancelCover;

  @NonNull
  public final FrameLayout lytOptionCover;

  private ActivityPersonalMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameContentContainer contentView, @NonNull EditText editextView,
      @NonNull FrameLayout fytToolBarCover, @NonNull FrameLayout lytCancelCover,
      @NonNull FrameLayout lytOptionCover) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.editextView = editextView;
    this.fytToolBarCover = fytToolBarCover;
    this.lytCancelCover = lytCancelCover;
    this.lytOptionCover = lytOptionCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    // Passing it here only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_personal_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run content_view, editextView, fyt_tool_bar_cover, lyt_cancel_cover and
   * lyt_option_cover. For example, if only lyt_cancel_cover is absent, the first three succeed and
   * the message names lyt_cancel_cover.
   */
  @NonNull
  public static ActivityPersonalMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves id holding the failed lookup's id for the throw below.
    missingId: {
      id = R.id.content_view;
      FrameContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.editextView;
      EditText editextView = ViewBindings.findChildViewById(rootView, id);
      if (editextView == null) {
        break missingId;
      }

      id = R.id.fyt_tool_bar_cover;
      FrameLayout fytToolBarCover = ViewBindings.findChildViewById(rootView, id);
      if (fytToolBarCover == null) {
        break missingId;
      }

      id = R.id.lyt_cancel_cover;
      FrameLayout lytCancelCover = ViewBindings.findChildViewById(rootView, id);
      if (lytCancelCover == null) {
        break missingId;
      }

      id = R.id.lyt_option_cover;
      FrameLayout lytOptionCover = ViewBindings.findChildViewById(rootView, id);
      if (lytOptionCover == null) {
        break missingId;
      }

      // The root is obtained by cast, not lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException after all five lookups succeed.
      return new ActivityPersonalMessageBinding((ConstraintLayout) rootView, contentView,
          editextView, fytToolBarCover, lytCancelCover, lytOptionCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the failed numeric id into its full resource name, so the message identifies the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
