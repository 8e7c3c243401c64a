/*
 * Binds the item_luck_day layout: a LinearLayout root with a FrameLayout content area, plain views
 * for the left and right dashes and a dot, three images, and three text views for the day label,
 * day number and state title. inflate builds the tree and hands it to bind, which looks up the ten
 * children by id. It either returns a binding holding all of them or throws naming the first one
 * missing. Each field is final, so one binding holds one fixed set of views.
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

public final class ItemLuckDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View dashLeft;

  @NonNull
  public final View dashRight;

  @NonNull
  public final View dot;

  @NonNull
  public final ImageView ivDay1Select;

  @NonNull
  public final ImageView ivDial1;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvStateTitle;

  private ItemLuckDayBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull View dashLeft, @NonNull View dashRight, @NonNull View dot,
      @NonNull ImageView ivDay1Select, @NonNull ImageView ivDial1, @NonNull ImageView ivMiddle,
      @NonNull TextView tvDay1, @NonNull TextView tvDayNum, @NonNull TextView tvStateTitle) {
    this.rootView = rootView;
    this.content = content;
    this.dashLeft = dashLeft;
    this.dashRight = dashRight;
    this.dot = dot;
    this.ivDay1Select = ivDay1Select;
    this.ivDial1 = ivDial1;
    this.ivMiddle = ivMiddle;
    this.tvDay1 = tvDay1;
    this.tvDayNum = tvDayNum;
    this.tvStateTitle = tvStateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params type without the view being added; the addView below
    // attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_luck_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckDayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The ten lookups run in field order and the block exits at the first null, so id ends as that
    // child's id: with content, dash_left and dash_right found but dot absent, the message names
    // dot.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dash_left;
      // dash_left, dash_right and dot are bound as plain View, so any view type with those ids is
      // accepted.
      View dashLeft = ViewBindings.findChildViewById(rootView, id);
      if (dashLeft == null) {
        break missingId;
      }

      id = R.id.dash_right;
      View dashRight = ViewBindings.findChildViewById(rootView, id);
      if (dashRight == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.iv_day1_select;
      ImageView ivDay1Select = ViewBindings.findChildViewById(rootView, id);
      if (ivDay1Select == null) {
        break missingId;
      }

      id = R.id.iv_dial1;
      ImageView ivDial1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDial1 == null) {
        break missingId;
      }

      id = R.id.iv_middle;
      ImageView ivMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = R.id.tv_day1;
      TextView tvDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_state_title;
      TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      // Reached only once all ten lookups return non-null; the root cast to LinearLayout still
      // throws ClassCastException for any other root type.
      return new ItemLuckDayBinding((LinearLayout) rootView, content, dashLeft, dashRight, dot,
          ivDay1Select, ivDial1, ivMiddle, tvDay1, tvDayNum, tvStateTitle);
    }
    // getResourceName maps the numeric id to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
