/*
 * Binds the floating video layout and exposes its RelativeLayout root plus two images and one text
 * view as final fields. The inflate overloads load R.layout.layout_video_float and then delegate
 * to bind, which finds each child under the root. bind returns an instance only when all three
 * views are present and throws NullPointerException otherwise.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class LayoutVideoFloatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageSwitchBg;

  @NonNull
  public final ImageView imageWhiteCircle;

  @NonNull
  public final TextView textVideoFloat;

  private LayoutVideoFloatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageSwitchBg, @NonNull ImageView imageWhiteCircle,
      @NonNull TextView textVideoFloat) {
    this.rootView = rootView;
    this.imageSwitchBg = imageSwitchBg;
    this.imageWhiteCircle = imageWhiteCircle;
    this.textVideoFloat = textVideoFloat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent, so attachment is deferred to
    // the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoFloatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The shared id variable carries the id of the failed lookup out of this block. For example,
    // if image_white_circle is absent, id holds R.id.image_white_circle when the message is built.
    missingId: {
      id = R.id.image_switch_bg;
      ImageView imageSwitchBg = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitchBg == null) {
        break missingId;
      }

      id = R.id.image_white_circle;
      ImageView imageWhiteCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageWhiteCircle == null) {
        break missingId;
      }

      id = R.id.text_video_float;
      TextView textVideoFloat = ViewBindings.findChildViewById(rootView, id);
      if (textVideoFloat == null) {
        break missingId;
      }

      // A root whose class is not RelativeLayout fails here with ClassCastException even though
      // all children were found.
      return new LayoutVideoFloatBinding((RelativeLayout) rootView, imageSwitchBg, imageWhiteCircle,
          textVideoFloat);
    }
    // getResourceName returns the full package:type/entry form, which makes the failing layout id
    // readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
