/*
 * Holds typed references to the views of the main_line_layout layout: two ImageViews and a
 * RecyclerView, under a LinearLayout root. inflate builds the tree from that layout and passes it
 * to bind. bind looks up each child id in turn and constructs the holder only when all three are
 * found. Otherwise it throws an exception naming the first missing id.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class MainLineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView topCloseImage;

  /**
   * Private, so only bind creates instances, and only after all three lookups have succeeded.
   */
  private MainLineLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView downImage,
      @NonNull RecyclerView recyclerView, @NonNull ImageView topCloseImage) {
    this.rootView = rootView;
    this.downImage = downImage;
    this.recyclerView = recyclerView;
    this.topCloseImage = topCloseImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static MainLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attach set to false, so it only provides layout
   * params. addView attaches the root when attachToParent is true, which requires a non-null
   * parent.
   */
  @NonNull
  public static MainLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each search, so a null result leaves id naming the missing view. For example,
   * if recycler_view is absent, down_image is found, id becomes R.id.recycler_view, and the
   * exception names it.
   */
  @NonNull
  public static MainLineLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.down_image;
      ImageView downImage = ViewBindings.findChildViewById(rootView, id);
      if (downImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_close_image;
      ImageView topCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (topCloseImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups have succeeded. A root of
      // another type throws ClassCastException at this point.
      return new MainLineLayoutBinding((LinearLayout) rootView, downImage, recyclerView,
          topCloseImage);
    }
    // Turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
