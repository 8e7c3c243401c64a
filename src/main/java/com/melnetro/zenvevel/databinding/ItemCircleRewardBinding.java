/*
 * Gives typed access to the item_circle_reward layout, using the same four child ids and field
 * types as the reward2 binding but inflating a different layout. inflate builds the tree and hands
 * its root to bind. bind finds each child by id, throws on the first one absent, and otherwise
 * calls the private constructor with all of them.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemCircleRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDrill;

  @NonNull
  public final ImageView imgPresent;

  @NonNull
  public final LinearLayout lytDrillCount;

  @NonNull
  public final TextView txtDrillCount;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ItemCircleRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDrill,
      @NonNull ImageView imgPresent, @NonNull LinearLayout lytDrillCount,
      @NonNull TextView txtDrillCount) {
    this.rootView = rootView;
    this.imgDrill = imgDrill;
    this.imgPresent = imgPresent;
    this.lytDrillCount = lytDrillCount;
    this.txtDrillCount = txtDrillCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the layout's own top view, which is what bind must
    // receive. Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.item_circle_reward, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleRewardBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_drill;
      // If img_drill is found but img_present is not, id still holds img_present when the block is
      // left, and that is the name reported.
      ImageView imgDrill = ViewBindings.findChildViewById(rootView, id);
      if (imgDrill == null) {
        break missingId;
      }

      id = R.id.img_present;
      ImageView imgPresent = ViewBindings.findChildViewById(rootView, id);
      if (imgPresent == null) {
        break missingId;
      }

      id = R.id.lyt_drill_count;
      LinearLayout lytDrillCount = ViewBindings.findChildViewById(rootView, id);
      if (lytDrillCount == null) {
        break missingId;
      }

      id = R.id.txt_drill_count;
      TextView txtDrillCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDrillCount == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after all four
      // children were found.
      return new ItemCircleRewardBinding((ConstraintLayout) rootView, imgDrill, imgPresent,
          lytDrillCount, txtDrillCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
