/*
 * Binds the item_publish_video layout, whose ConstraintLayout root holds a CoverVideoPlayer and a
 * delete ImageView. Inflation always goes through bind, which fetches both children by id and
 * throws with the resource name of the first one missing, so a returned binding never has null
 * fields.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.CoverVideoPlayer;

public final class ItemPublishVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoverVideoPlayer gsyVideoPublish;

  @NonNull
  public final ImageView ivItemPublishDelete;

  private ItemPublishVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoverVideoPlayer gsyVideoPublish, @NonNull ImageView ivItemPublishDelete) {
    this.rootView = rootView;
    this.gsyVideoPublish = gsyVideoPublish;
    this.ivItemPublishDelete = ivItemPublishDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply parent's layout params while
    // still returning the inflated root; attachToParent then adds it by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_publish_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.gsy_video_publish;
      CoverVideoPlayer gsyVideoPublish = ViewBindings.findChildViewById(rootView, id);
      if (gsyVideoPublish == null) {
        break missingId;
      }

      id = R.id.iv_item_publish_delete;
      ImageView ivItemPublishDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPublishDelete == null) {
        break missingId;
      }

      return new ItemPublishVideoBinding((ConstraintLayout) rootView, gsyVideoPublish,
          ivItemPublishDelete);
    }
    // id still holds the last id tried, the one that failed; getResourceName turns it into a
    // string of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
