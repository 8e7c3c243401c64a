/*
 * Binds the drag_view layout, whose root is a CardView, and exposes seven required children: two
 * plain Views, a FrameLayout, three ImageViews and a SeekBar. Callers get an instance from inflate
 * or by calling bind on an existing view. bind finds each child by ID in a fixed order and throws
 * on the first one not found, so no field is ever null.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class DragViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final FrameLayout dragFlContent;

  @NonNull
  public final ImageView dragIvBlock;

  @NonNull
  public final ImageView dragIvCover;

  @NonNull
  public final SeekBar dragSb;

  @NonNull
  public final View dragVFlash;

  @NonNull
  public final ImageView imageFinger;

  private DragViewBinding(@NonNull CardView rootView, @NonNull View anchor,
      @NonNull FrameLayout dragFlContent, @NonNull ImageView dragIvBlock,
      @NonNull ImageView dragIvCover, @NonNull SeekBar dragSb, @NonNull View dragVFlash,
      @NonNull ImageView imageFinger) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.dragFlContent = dragFlContent;
    this.dragIvBlock = dragIvBlock;
    this.dragIvCover = dragIvCover;
    this.dragSb = dragSb;
    this.dragVFlash = dragVFlash;
    this.imageFinger = imageFinger;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns CardView rather than View, so callers can use CardView methods on the root without
    // casting.
    return rootView;
  }

  @NonNull
  public static DragViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the view is attached below, and only on request. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.drag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragViewBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seven lookups updates id first, and a break jumps past the return. The exception
    // therefore names exactly the first missing ID: for example, drag_sb if the first four views
    // are found and the seek bar is not.
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.drag_fl_content;
      FrameLayout dragFlContent = ViewBindings.findChildViewById(rootView, id);
      if (dragFlContent == null) {
        break missingId;
      }

      id = R.id.drag_iv_block;
      ImageView dragIvBlock = ViewBindings.findChildViewById(rootView, id);
      if (dragIvBlock == null) {
        break missingId;
      }

      id = R.id.drag_iv_cover;
      ImageView dragIvCover = ViewBindings.findChildViewById(rootView, id);
      if (dragIvCover == null) {
        break missingId;
      }

      id = R.id.drag_sb;
      SeekBar dragSb = ViewBindings.findChildViewById(rootView, id);
      if (dragSb == null) {
        break missingId;
      }

      id = R.id.drag_v_flash;
      View dragVFlash = ViewBindings.findChildViewById(rootView, id);
      if (dragVFlash == null) {
        break missingId;
      }

      id = R.id.image_finger;
      ImageView imageFinger = ViewBindings.findChildViewById(rootView, id);
      if (imageFinger == null) {
        break missingId;
      }

      // The root is cast to CardView to match getRoot's return type, so a layout whose root is not
      // a CardView fails here rather than later.
      return new DragViewBinding((CardView) rootView, anchor, dragFlContent, dragIvBlock,
          dragIvCover, dragSb, dragVFlash, imageFinger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
