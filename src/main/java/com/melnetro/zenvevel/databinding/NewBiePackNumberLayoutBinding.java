/*
 * Binds the views of the new_bie_pack_number_layout resource to public final fields, so callers
 * reach them without repeated findViewById calls. Both inflate overloads end in bind, which
 * resolves every child by id and only then calls the private constructor, so an instance never
 * exists with a missing view. A root that lacks any of the five ids makes bind throw an exception
 * that names the first absent one.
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

public final class NewBiePackNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView dayNumberView;

  @NonNull
  public final LinearLayout newBieLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final View view;

  private NewBiePackNumberLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView dayNumberView,
      @NonNull LinearLayout newBieLayout, @NonNull ImageView topImage, @NonNull View view) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.dayNumberView = dayNumberView;
    this.newBieLayout = newBieLayout;
    this.topImage = topImage;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBiePackNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is attached
    // nowhere, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBiePackNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the inflater never attaches; the parent only supplies
    // layout params, and attaching happens through the explicit addView below. With attachToParent
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.new_bie_pack_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBiePackNumberLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_image;
      // The type argument is inferred from the local variable, so a view with this id but of
      // another class throws ClassCastException here instead of reaching the null check.
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.day_number_view;
      TextView dayNumberView = ViewBindings.findChildViewById(rootView, id);
      if (dayNumberView == null) {
        break missingId;
      }

      id = R.id.new_bie_layout;
      LinearLayout newBieLayout = ViewBindings.findChildViewById(rootView, id);
      if (newBieLayout == null) {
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

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException after all five lookups have passed.
      return new NewBiePackNumberLayoutBinding((ConstraintLayout) rootView, closeImage,
          dayNumberView, newBieLayout, topImage, view);
    }
    // Gives the name in package:type/entry form, such as "com.melnetro.zenvevel:id/close_image"
    // when close_image is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
