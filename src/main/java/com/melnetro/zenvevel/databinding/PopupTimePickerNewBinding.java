/*
 * Binds the popup_time_picker_new layout. Either inflate overload inflates it and passes the
 * result to bind, which casts the root to LinearLayout, reuses that root as contentView and then
 * requires seven children by ID. The resulting binding is immutable: every field is final and set
 * once in the private constructor, and an instance exists only if every lookup succeeded.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class PopupTimePickerNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView imageReset;

  @NonNull
  public final ImageView lineBeginTime;

  @NonNull
  public final ImageView lineEndTime;

  @NonNull
  public final TextView textBeginTime;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final FrameLayout timePickerContainer;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Private, so bind is the only way to obtain an instance, which keeps the non-null guarantee on
   * every field.
   */
  private PopupTimePickerNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull ImageView imageReset,
      @NonNull ImageView lineBeginTime, @NonNull ImageView lineEndTime,
      @NonNull TextView textBeginTime, @NonNull TextView textEndTime,
      @NonNull FrameLayout timePickerContainer, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imageReset = imageReset;
    this.lineBeginTime = lineBeginTime;
    this.lineEndTime = lineEndTime;
    this.textBeginTime = textBeginTime;
    this.textEndTime = textEndTime;
    this.timePickerContainer = timePickerContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTimePickerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTimePickerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; because attach is false, the inflater returns the
    // layout's root, which is the view bind expects.
    View root = inflater.inflate(R.layout.popup_time_picker_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTimePickerNewBinding bind(@NonNull View rootView) {
    // The root view itself serves as the content view.
    LinearLayout contentView = (LinearLayout) rootView;

    int id;
    // Each lookup below sets id first and then breaks on null. The break skips the constructor and
    // lands on the exception code with id naming the failed view.
    missingId: {
      id = R.id.image_reset;
      // Only the subtrees of the root's direct children are searched, in child order, so with a
      // duplicated ID the view under the earliest child is taken.
      ImageView imageReset = ViewBindings.findChildViewById(rootView, id);
      if (imageReset == null) {
        break missingId;
      }

      id = R.id.line_begin_time;
      ImageView lineBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (lineBeginTime == null) {
        break missingId;
      }

      id = R.id.line_end_time;
      ImageView lineEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lineEndTime == null) {
        break missingId;
      }

      id = R.id.text_begin_time;
      TextView textBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (textBeginTime == null) {
        break missingId;
      }

      id = R.id.text_end_time;
      TextView textEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textEndTime == null) {
        break missingId;
      }

      id = R.id.time_picker_container;
      FrameLayout timePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timePickerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PopupTimePickerNewBinding((LinearLayout) rootView, contentView, imageReset,
          lineBeginTime, lineEndTime, textBeginTime, textEndTime, timePickerContainer, toolbar);
    }
    // Example: if image_reset is absent, the first lookup breaks at once and the message names
    // image_reset even if other views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
