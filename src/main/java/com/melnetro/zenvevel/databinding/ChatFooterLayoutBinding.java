/*
 * Exposes the chat_footer_layout tree: a ConstraintLayout root with one LinearLayout and four
 * TextViews as final fields. Both inflate overloads funnel into bind. bind resolves every child by
 * id and either returns a complete binding or throws, naming the first absent view.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ChatFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView hintView1;

  @NonNull
  public final TextView hintView2;

  @NonNull
  public final TextView titleview;

  private ChatFooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull TextView hintView, @NonNull TextView hintView1,
      @NonNull TextView hintView2, @NonNull TextView titleview) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.hintView = hintView;
    this.hintView1 = hintView1;
    this.hintView2 = hintView2;
    this.titleview = titleview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_footer_layout, parent, false);
    // Adding by hand after an unattached inflate keeps the parent-derived layout params in both
    // cases; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFooterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup in progress, so after a break it names the view that returned
    // null. For example, if hint_view1 is missing, hint_view has already been found, and
    // hint_view2 and titleview are never searched.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.hint_view1;
      TextView hintView1 = ViewBindings.findChildViewById(rootView, id);
      if (hintView1 == null) {
        break missingId;
      }

      id = R.id.hint_view2;
      TextView hintView2 = ViewBindings.findChildViewById(rootView, id);
      if (hintView2 == null) {
        break missingId;
      }

      id = R.id.titleview;
      TextView titleview = ViewBindings.findChildViewById(rootView, id);
      if (titleview == null) {
        break missingId;
      }

      // A layout whose top element is not a ConstraintLayout throws ClassCastException here, even
      // with all children present.
      return new ChatFooterLayoutBinding((ConstraintLayout) rootView, emptyView, hintView,
          hintView1, hintView2, titleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
