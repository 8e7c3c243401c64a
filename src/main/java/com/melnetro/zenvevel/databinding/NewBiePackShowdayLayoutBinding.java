/*
 * Binds the required views of new_bie_pack_showday_layout to public final fields, with the root
 * kept behind getRoot. Callers either inflate the layout through one of the two inflate overloads
 * or hand an already inflated root to bind. Both routes run the same lookup sequence. The
 * constructor is reached only after all eight views are found, so every field of a returned
 * instance is non-null.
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

public final class NewBiePackShowdayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView insertTaskGift;

  @NonNull
  public final LinearLayout newBieLayout;

  @NonNull
  public final TextView showDayNumber;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final View view;

  private NewBiePackShowdayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyView, @NonNull ImageView closeImage, @NonNull TextView insertTaskGift,
      @NonNull LinearLayout newBieLayout, @NonNull TextView showDayNumber,
      @NonNull TextView title, @NonNull ImageView topImage, @NonNull View view) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.closeImage = closeImage;
    this.insertTaskGift = insertTaskGift;
    this.newBieLayout = newBieLayout;
    this.showDayNumber = showDayNumber;
    this.title = title;
    this.topImage = topImage;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBiePackShowdayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no layout params come from a container
    // and the returned root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBiePackShowdayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attachment is done by addView below. That call
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.new_bie_pack_showday_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBiePackShowdayLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order written here, and bind reports only the first failure: if both
    // title and view are absent, the exception names title and says nothing about view.
    missingId: {
      id = R.id.body_view;
      // The expected class comes from the declared local, so a view found under this id that is
      // not a TextView causes a ClassCastException rather than the missing-view exception.
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.insert_task_gift;
      TextView insertTaskGift = ViewBindings.findChildViewById(rootView, id);
      if (insertTaskGift == null) {
        break missingId;
      }

      id = R.id.new_bie_layout;
      LinearLayout newBieLayout = ViewBindings.findChildViewById(rootView, id);
      if (newBieLayout == null) {
        break missingId;
      }

      id = R.id.show_day_number;
      TextView showDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (showDayNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root must itself be a ConstraintLayout,
      // or this cast throws.
      return new NewBiePackShowdayLayoutBinding((ConstraintLayout) rootView, bodyView, closeImage,
          insertTaskGift, newBieLayout, showDayNumber, title, topImage, view);
    }
    // Turns the numeric id into a readable name, such as "com.melnetro.zenvevel:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
