/*
 * Wraps a layout rooted in a ConstraintLayout and exposes eight required children: six TextViews,
 * a LinearLayout and a plain View. The TextViews include count and tip pairs for fans and follows.
 * Building goes through bind, which looks up each child in a fixed order and builds the object
 * only when all eight are found. A missing child stops the search at once and ends in a
 * NullPointerException carrying that child's resource name.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class PersonalInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contView;

  @NonNull
  public final TextView indexView;

  @NonNull
  public final TextView txtFansCount;

  @NonNull
  public final TextView txtFansTip;

  @NonNull
  public final TextView txtFollowCount;

  @NonNull
  public final TextView txtFollowTip;

  @NonNull
  public final LinearLayout verticalIndicator;

  /**
   * Typed only as View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  private PersonalInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contView, @NonNull TextView indexView, @NonNull TextView txtFansCount,
      @NonNull TextView txtFansTip, @NonNull TextView txtFollowCount, @NonNull TextView txtFollowTip,
      @NonNull LinearLayout verticalIndicator, @NonNull View view) {
    this.rootView = rootView;
    this.contView = contView;
    this.indexView = indexView;
    this.txtFansCount = txtFansCount;
    this.txtFansTip = txtFansTip;
    this.txtFollowCount = txtFollowCount;
    this.txtFollowTip = txtFollowTip;
    this.verticalIndicator = verticalIndicator;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root even when parent is non-null,
    // which is what bind expects. Passing attachToParent true with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.personal_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalInfoLayoutBinding bind(@NonNull View rootView) {
    // "id" holds the id of the first required child view that is missing.
    int id;
    // Lookups run in the order below, and the first null leaves the block. For example, if both
    // txt_fans_tip and view are absent, id is still R.id.txt_fans_tip when the break happens, so
    // only that name appears in the message.
    missingId: {
      id = R.id.contView;
      TextView contView = ViewBindings.findChildViewById(rootView, id);
      if (contView == null) {
        break missingId;
      }

      id = R.id.indexView;
      TextView indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.txt_fans_count;
      TextView txtFansCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFansCount == null) {
        break missingId;
      }

      id = R.id.txt_fans_tip;
      TextView txtFansTip = ViewBindings.findChildViewById(rootView, id);
      if (txtFansTip == null) {
        break missingId;
      }

      id = R.id.txt_follow_count;
      TextView txtFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowCount == null) {
        break missingId;
      }

      id = R.id.txt_follow_tip;
      TextView txtFollowTip = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowTip == null) {
        break missingId;
      }

      id = R.id.vertical_indicator;
      LinearLayout verticalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (verticalIndicator == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All eight lookups passed here; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new PersonalInfoLayoutBinding((ConstraintLayout) rootView, contView, indexView,
          txtFansCount, txtFansTip, txtFollowCount, txtFollowTip, verticalIndicator, view);
    }
    // getResourceName gives the package-qualified name, so the message shows a resource name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
