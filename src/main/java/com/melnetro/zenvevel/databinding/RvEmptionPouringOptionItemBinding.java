/*
 * Wraps one inflated layout with a FrameLayout root and holds typed references to its four
 * required children: an ImageView, a ConstraintLayout and two TextViews. Callers either inflate
 * the layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated view to bind directly. Bind resolves the children in a fixed order and throws with the
 * resource name of the first one not found, so a constructed binding never holds a null child
 * reference.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class RvEmptionPouringOptionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivEmoiontSelectFlag;

  @NonNull
  public final ConstraintLayout rvEmotionPouringContainer;

  @NonNull
  public final TextView tvBlueDialmentNum;

  @NonNull
  public final TextView tvTime;

  private RvEmptionPouringOptionItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivEmoiontSelectFlag,
      @NonNull ConstraintLayout rvEmotionPouringContainer,
      @NonNull TextView tvBlueDialmentNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivEmoiontSelectFlag = ivEmoiontSelectFlag;
    this.rvEmotionPouringContainer = rvEmotionPouringContainer;
    this.tvBlueDialmentNum = tvBlueDialmentNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvEmptionPouringOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's XML layout attributes
    // become no layout params, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvEmptionPouringOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, which calls addView itself when attachToParent is true. A true flag
    // with a null parent fails on that addView call.
    View root = inflater.inflate(R.layout.rv_emption_pouring_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing any required id throws rather than
    // returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static RvEmptionPouringOptionItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in declaration order; for example, if this image is found but the container is
      // not, id holds R.id.rv_emotion_pouring_container when the block is left.
      id = R.id.iv_emoiont_select_flag;
      ImageView ivEmoiontSelectFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoiontSelectFlag == null) {
        break missingId;
      }

      id = R.id.rv_emotion_pouring_container;
      ConstraintLayout rvEmotionPouringContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvEmotionPouringContainer == null) {
        break missingId;
      }

      id = R.id.tv_blue_dialment_num;
      TextView tvBlueDialmentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueDialmentNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast throws
      // ClassCastException if the view passed in is not a FrameLayout.
      return new RvEmptionPouringOptionItemBinding((FrameLayout) rootView, ivEmoiontSelectFlag,
          rvEmotionPouringContainer, tvBlueDialmentNum, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // a layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
