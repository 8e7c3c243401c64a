/*
 * Binds the item_my_present_record layout: a ConstraintLayout root holding two ImageViews, a
 * CircleImageView and five TextViews. inflate() creates the tree and delegates to bind(). bind()
 * looks up the eight children by ID in field order and returns a binding only when every one is
 * found, so callers can write to fields such as txtDate or txtPresentCount and display getRoot().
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The root and all eight child fields are final and non-null once construction succeeds; no field
 * is reassigned afterwards.
 */
public final class ItemMyPresentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDrill;

  @NonNull
  public final CircleImageView imgIcon;

  @NonNull
  public final ImageView imgPresent;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDrillCount;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtNickname;

  @NonNull
  public final TextView txtPresentCount;

  private ItemMyPresentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDrill, @NonNull CircleImageView imgIcon, @NonNull ImageView imgPresent,
      @NonNull TextView txtDate, @NonNull TextView txtDrillCount, @NonNull TextView txtId,
      @NonNull TextView txtNickname, @NonNull TextView txtPresentCount) {
    this.rootView = rootView;
    this.imgDrill = imgDrill;
    this.imgIcon = imgIcon;
    this.imgPresent = imgPresent;
    this.txtDate = txtDate;
    this.txtDrillCount = txtDrillCount;
    this.txtId = txtId;
    this.txtNickname = txtNickname;
    this.txtPresentCount = txtPresentCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPresentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPresentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens below with addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_my_present_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPresentRecordBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id holding the ID that failed. For example, if txt_id and
    // txt_nickname are both absent, the break happens at txt_id and that name is reported.
    missingId: {
      id = R.id.img_drill;
      ImageView imgDrill = ViewBindings.findChildViewById(rootView, id);
      if (imgDrill == null) {
        break missingId;
      }

      id = R.id.img_icon;
      // The generic result is cast to CircleImageView at assignment. A view of another type under
      // img_icon throws ClassCastException instead of a missing-view error.
      CircleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_present;
      ImageView imgPresent = ViewBindings.findChildViewById(rootView, id);
      if (imgPresent == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_drill_count;
      TextView txtDrillCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDrillCount == null) {
        break missingId;
      }

      id = R.id.txt_id;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.txt_nickname;
      TextView txtNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txt_present_count;
      TextView txtPresentCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPresentCount == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all eight children were found, and it
      // throws ClassCastException for any other root type.
      return new ItemMyPresentRecordBinding((ConstraintLayout) rootView, imgDrill, imgIcon,
          imgPresent, txtDate, txtDrillCount, txtId, txtNickname, txtPresentCount);
    }
    // The exception message carries the resource name of the missing ID instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
