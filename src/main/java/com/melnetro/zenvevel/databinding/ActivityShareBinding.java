/*
 * Typed view access for activity_share, rooted at a FrameLayout, with six required children: two
 * ImageViews, a nested FrameLayout, a RecyclerView and two TextViews. inflate creates the view
 * tree and hands it to bind; bind fetches each child by id in a fixed order, and either returns a
 * binding holding all of them or throws naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

/**
 * Binding for layout activity_share.
 */
public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name keeps the id QRCode exactly, while underscore ids such as image_root appear in
   * camel case.
   */
  @NonNull
  public final ImageView QRCode;

  @NonNull
  public final FrameLayout imageRoot;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ImageView viewBg;

  private ActivityShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView QRCode,
      @NonNull FrameLayout imageRoot, @NonNull RecyclerView rcv, @NonNull TextView txtCancel,
      @NonNull TextView txtTitle, @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.QRCode = QRCode;
    this.imageRoot = imageRoot;
    this.rcv = rcv;
    this.txtCancel = txtCancel;
    this.txtTitle = txtTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's FrameLayout root rather
    // than parent, so bind can cast it; the parent argument still supplies layout params.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; if txt_title is absent, id still
    // holds R.id.txt_title and view_bg is never searched.
    missingId: {
      id = R.id.QRCode;
      ImageView QRCode = ViewBindings.findChildViewById(rootView, id);
      if (QRCode == null) {
        break missingId;
      }

      id = R.id.image_root;
      FrameLayout imageRoot = ViewBindings.findChildViewById(rootView, id);
      if (imageRoot == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // ClassCastException here if the root of activity_share is not a FrameLayout.
      return new ActivityShareBinding((FrameLayout) rootView, QRCode, imageRoot, rcv, txtCancel,
          txtTitle, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code guarding against a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
