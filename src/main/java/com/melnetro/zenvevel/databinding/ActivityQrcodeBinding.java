/*
 * Binds the activity_qrcode layout, whose ConstraintLayout root holds ten required children: text
 * and image views, the app's ToolbarView, and two ConstraintLayout Group helpers. Callers inflate
 * through either overload or bind an existing tree. bind resolves each child by id in field order
 * and builds the binding only when every lookup succeeds. Otherwise it raises an exception naming
 * the first id that is absent.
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
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView another;

  /**
   * A ConstraintLayout Group is a helper that sets visibility on the views it references, so
   * changing it affects several children at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group group2;

  @NonNull
  public final ImageView phone1;

  @NonNull
  public final ImageView phone2;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView wifiView;

  @NonNull
  public final ImageView zxingImage;

  private ActivityQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView another,
      @NonNull Group group, @NonNull Group group2, @NonNull ImageView phone1,
      @NonNull ImageView phone2, @NonNull ImageView rightIcon, @NonNull ToolbarView toolbar,
      @NonNull TextView view2, @NonNull TextView wifiView, @NonNull ImageView zxingImage) {
    this.rootView = rootView;
    this.another = another;
    this.group = group;
    this.group2 = group2;
    this.phone1 = phone1;
    this.phone2 = phone2;
    this.rightIcon = rightIcon;
    this.toolbar = toolbar;
    this.view2 = view2;
    this.wifiView = wifiView;
    this.zxingImage = zxingImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the value given to bind is always the inflated
    // root. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.another;
      TextView another = ViewBindings.findChildViewById(rootView, id);
      if (another == null) {
        break missingId;
      }

      id = R.id.group;
      // Helper objects such as Group are views in the tree, so they are found by the same child
      // lookup and can be missing like any other view.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.phone1;
      ImageView phone1 = ViewBindings.findChildViewById(rootView, id);
      if (phone1 == null) {
        break missingId;
      }

      id = R.id.phone2;
      ImageView phone2 = ViewBindings.findChildViewById(rootView, id);
      if (phone2 == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The ids wifiView and zxingImage are camelCase in the layout, unlike the snake_case ids
      // above; the R field names must match them exactly.
      id = R.id.wifiView;
      TextView wifiView = ViewBindings.findChildViewById(rootView, id);
      if (wifiView == null) {
        break missingId;
      }

      id = R.id.zxingImage;
      ImageView zxingImage = ViewBindings.findChildViewById(rootView, id);
      if (zxingImage == null) {
        break missingId;
      }

      // All ten children are non-null at this point, and the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityQrcodeBinding((ConstraintLayout) rootView, another, group, group2, phone1,
          phone2, rightIcon, toolbar, view2, wifiView, zxingImage);
    }
    // Example: if group2 is absent, another and group pass, id holds R.id.group2 at the break, and
    // the seven lookups after it never run. The exception message ends with the resource name for
    // id group2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
