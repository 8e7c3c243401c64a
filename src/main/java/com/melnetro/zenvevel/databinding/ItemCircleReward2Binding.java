/*
 * Holds typed references to the views of the item_circle_reward2 layout: a ConstraintLayout root
 * with two ImageViews, a LinearLayout and a TextView. Both inflate methods build the view tree and
 * pass its root to bind. bind looks up each child by id and only then calls the private
 * constructor, so every field of an instance is set.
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

public final class ItemCircleReward2Binding implements ViewBinding {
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
   * Private, so bind is the only way to get an instance and every field is non-null.
   */
  private ItemCircleReward2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDrill,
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
  public static ItemCircleReward2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleReward2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater returns the parent
    // rather than the layout root, and bind would then search the wrong view. The parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.item_circle_reward2, parent, false);
    // attachToParent true needs a non-null parent; a null one throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleReward2Binding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_drill;
      // Lookups run in field order, so if both img_drill and txt_drill_count are missing, only
      // img_drill is named in the exception.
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

      // The cast comes after all four lookups succeed, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new ItemCircleReward2Binding((ConstraintLayout) rootView, imgDrill, imgPresent,
          lytDrillCount, txtDrillCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
