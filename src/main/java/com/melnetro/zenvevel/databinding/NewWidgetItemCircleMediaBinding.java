/*
 * Binds the five media views of new_widget_item_circle_media into a parent the caller supplies.
 * inflate appends the layout's views to that parent and then binds against the parent, so the
 * parent becomes rootView. bind looks up a FrameLayout, a BuriedPointGSYVideoPlayer, a
 * RecyclerView, a ShapeableImageView and an ImageView in that order. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.BuriedPointGSYVideoPlayer;

public final class NewWidgetItemCircleMediaBinding implements ViewBinding {
  /**
   * Holds the caller's parent, so getRoot returns a container that may also hold views from
   * outside this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout fytVideoCircle;

  @NonNull
  public final BuriedPointGSYVideoPlayer gsyVideoCircle;

  @NonNull
  public final RecyclerView rvItemCircle;

  @NonNull
  public final ShapeableImageView rvItemImageFull;

  @NonNull
  public final ImageView txtCircleImageLong;

  private NewWidgetItemCircleMediaBinding(@NonNull View rootView,
      @NonNull FrameLayout fytVideoCircle, @NonNull BuriedPointGSYVideoPlayer gsyVideoCircle,
      @NonNull RecyclerView rvItemCircle, @NonNull ShapeableImageView rvItemImageFull,
      @NonNull ImageView txtCircleImageLong) {
    this.rootView = rootView;
    this.fytVideoCircle = fytVideoCircle;
    this.gsyVideoCircle = gsyVideoCircle;
    this.rvItemCircle = rvItemCircle;
    this.rvItemImageFull = rvItemImageFull;
    this.txtCircleImageLong = txtCircleImageLong;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the layout's views have no root of their own to live in; there is
   * no detached overload.
   */
  @NonNull
  public static NewWidgetItemCircleMediaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards at run time, since @NonNull alone does not stop a null argument, and the message
    // parent identifies the bad argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the views to parent, and its return
    // value is not needed because bind searches parent.
    inflater.inflate(R.layout.new_widget_item_circle_media, parent);
    return bind(parent);
  }

  @NonNull
  public static NewWidgetItemCircleMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searching parent instead of a fresh root means an existing view in parent with the same id
      // can be matched before the newly inflated one.
      id = R.id.fyt_video_circle;
      FrameLayout fytVideoCircle = ViewBindings.findChildViewById(rootView, id);
      if (fytVideoCircle == null) {
        break missingId;
      }

      id = R.id.gsy_video_circle;
      BuriedPointGSYVideoPlayer gsyVideoCircle = ViewBindings.findChildViewById(rootView, id);
      if (gsyVideoCircle == null) {
        break missingId;
      }

      id = R.id.rv_item_circle;
      RecyclerView rvItemCircle = ViewBindings.findChildViewById(rootView, id);
      if (rvItemCircle == null) {
        break missingId;
      }

      id = R.id.rv_item_image_full;
      ShapeableImageView rvItemImageFull = ViewBindings.findChildViewById(rootView, id);
      if (rvItemImageFull == null) {
        break missingId;
      }

      id = R.id.txt_circle_image_long;
      ImageView txtCircleImageLong = ViewBindings.findChildViewById(rootView, id);
      if (txtCircleImageLong == null) {
        break missingId;
      }

      // No cast is applied to rootView, so bind accepts any View type as the root.
      return new NewWidgetItemCircleMediaBinding(rootView, fytVideoCircle, gsyVideoCircle,
          rvItemCircle, rvItemImageFull, txtCircleImageLong);
    }
    // If, say, the video player were absent, id would still be R.id.gsy_video_circle at this
    // point, and that is the name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
