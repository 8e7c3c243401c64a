/*
 * Binds the views of new_big_pack_layout1, including a RecyclerView and a SwitchButton from the
 * kyleduo library, to public final fields. inflate builds the view tree and hands it to bind. bind
 * looks up each required child in a fixed order and stops at the first one that is absent,
 * throwing with its resource name. Otherwise it constructs the binding. headRootView is never
 * searched for: it is the root itself, so it and getRoot() refer to the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.melnetro.zenvevel.R;

public final class NewBigPackLayout1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gz;

  @NonNull
  public final TextView headNumberView;

  @NonNull
  public final RecyclerView headRecyclerView;

  /**
   * Same object as rootView, assigned in bind from the cast root rather than by id lookup. It is a
   * public field, while rootView is reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout headRootView;

  @NonNull
  public final LinearLayout layoutAppeal;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView view3;

  private NewBigPackLayout1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView gz,
      @NonNull TextView headNumberView, @NonNull RecyclerView headRecyclerView,
      @NonNull ConstraintLayout headRootView, @NonNull LinearLayout layoutAppeal,
      @NonNull SwitchButton switchButton, @NonNull TextView view1, @NonNull TextView view2,
      @NonNull TextView view3) {
    this.rootView = rootView;
    this.gz = gz;
    this.headNumberView = headNumberView;
    this.headRecyclerView = headRecyclerView;
    this.headRootView = headRootView;
    this.layoutAppeal = layoutAppeal;
    this.switchButton = switchButton;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBigPackLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBigPackLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below rather than the inflater. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.new_big_pack_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBigPackLayout1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported when several are missing. For example,
    // with both switch_button and view3 absent, only switch_button appears in the message.
    missingId: {
      id = R.id.gz;
      TextView gz = ViewBindings.findChildViewById(rootView, id);
      if (gz == null) {
        break missingId;
      }

      id = R.id.head_number_view;
      TextView headNumberView = ViewBindings.findChildViewById(rootView, id);
      if (headNumberView == null) {
        break missingId;
      }

      id = R.id.head_recycler_view;
      // The expected class is inferred from the declared local, so an id bound to a view that is
      // not a RecyclerView throws ClassCastException here instead of reaching the null check.
      RecyclerView headRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (headRecyclerView == null) {
        break missingId;
      }

      // No lookup and no null check happen here, and id still holds head_recycler_view. The root
      // cannot be missing, but if it is not a ConstraintLayout this cast throws before the
      // remaining children are checked.
      ConstraintLayout headRootView = (ConstraintLayout) rootView;

      id = R.id.layout_appeal;
      LinearLayout layoutAppeal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppeal == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      TextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The first and fifth arguments are the same cast
      // root.
      return new NewBigPackLayout1Binding((ConstraintLayout) rootView, gz, headNumberView,
          headRecyclerView, headRootView, layoutAppeal, switchButton, view1, view2, view3);
    }
    // Reports the first absent view by name, for example
    // "com.melnetro.zenvevel:id/switch_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
