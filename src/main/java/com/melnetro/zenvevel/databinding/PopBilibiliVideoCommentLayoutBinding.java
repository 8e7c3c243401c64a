/*
 * Wraps a comment layout rooted in a ConstraintLayout with four required children: a
 * RelativeContentContainer from the panel library, an EditText, a FrameLayout named lytCancel and
 * an ImageView named sendImage. bind finds each one by id and builds the object only when all four
 * are present, or throws naming the first one missing.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.content.RelativeContentContainer;
import com.melnetro.zenvevel.R;

public final class PopBilibiliVideoCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the panel library's RelativeContentContainer, so the view under content_view must be
   * of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeContentContainer contentView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout lytCancel;

  @NonNull
  public final ImageView sendImage;

  private PopBilibiliVideoCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeContentContainer contentView, @NonNull EditText editText,
      @NonNull FrameLayout lytCancel, @NonNull ImageView sendImage) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.editText = editText;
    this.lytCancel = lytCancel;
    this.sendImage = sendImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBilibiliVideoCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBilibiliVideoCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. attachToRoot false keeps the returned view
    // as this layout's root, and addView attaches it when asked.
    View root = inflater.inflate(R.layout.pop_bilibili_video_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBilibiliVideoCommentLayoutBinding bind(@NonNull View rootView) {
    // "id" holds the id of the first required child view that is missing.
    int id;
    // If content_view is absent, no further lookups run. The message then names content_view even
    // if the EditText, cancel frame or send image are also gone.
    missingId: {
      id = R.id.content_view;
      RelativeContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.lyt_cancel;
      FrameLayout lytCancel = ViewBindings.findChildViewById(rootView, id);
      if (lytCancel == null) {
        break missingId;
      }

      id = R.id.sendImage;
      ImageView sendImage = ViewBindings.findChildViewById(rootView, id);
      if (sendImage == null) {
        break missingId;
      }

      return new PopBilibiliVideoCommentLayoutBinding((ConstraintLayout) rootView, contentView,
          editText, lytCancel, sendImage);
    }
    // Reached only by a break, with id holding the last id assigned before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
