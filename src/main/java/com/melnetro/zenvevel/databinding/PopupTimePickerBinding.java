/*
 * Binds the popup_time_picker layout to a LinearLayout root, seven required children and a
 * contentView field. bind first casts the root, then looks up the children in a fixed order, and
 * either builds the binding through the private constructor or throws a NullPointerException
 * naming the first missing ID. contentView is not a separate child but the root itself, so
 * contentView and getRoot() return the same object.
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

public final class PopupTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; changes made through either reference affect one view.
   */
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

  private PopupTimePickerBinding(@NonNull LinearLayout rootView,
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
  public static PopupTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_time_picker, parent, false);
    // Attaching by hand after inflating with attach set to false keeps root as the layout's own
    // view. Passing true to the inflater would have returned parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The contentView cast runs before any lookup, so a root that is not a LinearLayout fails with a
   * ClassCastException before any missing-ID check.
   */
  @NonNull
  public static PopupTimePickerBinding bind(@NonNull View rootView) {
    // The root view itself serves as the content view.
    LinearLayout contentView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.image_reset;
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

      // toolbar is typed as ToolbarView; a view with this ID of any other class makes the generic
      // lookup fail with a ClassCastException rather than the missing-ID error.
      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PopupTimePickerBinding((LinearLayout) rootView, contentView, imageReset,
          lineBeginTime, lineEndTime, textBeginTime, textEndTime, timePickerContainer, toolbar);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the message. For
    // example, a layout that lacks text_end_time but holds the five views looked up before it
    // reports the text_end_time entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
