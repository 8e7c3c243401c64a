/*
 * Gives typed access to the item_feature layout: the root ConstraintLayout, a constraint Group and
 * five child views, two images, two texts and one plain View. inflate builds the tree and forwards
 * it to bind. bind checks each of the six IDs in field order and either returns a fully populated
 * holder or throws naming the first missing ID. The Group is looked up like any other child, so
 * the layout must declare it with the group_go_over ID.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupGoOver;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgGoOver;

  @NonNull
  public final TextView txtGoOpen;

  @NonNull
  public final TextView txtGoOver;

  @NonNull
  public final View viewGoOver;

  private ItemFeatureBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupGoOver,
      @NonNull ImageView img, @NonNull ImageView imgGoOver, @NonNull TextView txtGoOpen,
      @NonNull TextView txtGoOver, @NonNull View viewGoOver) {
    this.rootView = rootView;
    this.groupGoOver = groupGoOver;
    this.img = img;
    this.imgGoOver = imgGoOver;
    this.txtGoOpen = txtGoOpen;
    this.txtGoOver = txtGoOver;
    this.viewGoOver = viewGoOver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take the parent's layout parameters
    // while the addView below decides attachment; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names the child that was
    // absent. For example, if img_go_over is missing, groupGoOver and img have been found and the
    // message names img_go_over.
    missingId: {
      id = R.id.group_go_over;
      Group groupGoOver = ViewBindings.findChildViewById(rootView, id);
      if (groupGoOver == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_go_over;
      ImageView imgGoOver = ViewBindings.findChildViewById(rootView, id);
      if (imgGoOver == null) {
        break missingId;
      }

      id = R.id.txt_go_open;
      TextView txtGoOpen = ViewBindings.findChildViewById(rootView, id);
      if (txtGoOpen == null) {
        break missingId;
      }

      id = R.id.txt_go_over;
      TextView txtGoOver = ViewBindings.findChildViewById(rootView, id);
      if (txtGoOver == null) {
        break missingId;
      }

      id = R.id.view_go_over;
      View viewGoOver = ViewBindings.findChildViewById(rootView, id);
      if (viewGoOver == null) {
        break missingId;
      }

      return new ItemFeatureBinding((ConstraintLayout) rootView, groupGoOver, img, imgGoOver,
          txtGoOpen, txtGoOver, viewGoOver);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
