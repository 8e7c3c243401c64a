/*
 * Exposes the views of the intimacy_bottom_builder_layout as typed final fields: a
 * ConstraintLayout root, a plain View closeView, the TextViews day_number_view, view1 and view2, a
 * RecyclerView and three QMUIRadiusImageView instances from the app's widget package. inflate
 * produces the view tree and always hands its root to bind. bind resolves all eight ids in
 * declaration order, and the constructor is reached only when every lookup succeeded, so no field
 * of a returned binding is null.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.QMUIRadiusImageView;

public final class IntimacyBottomBuilderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * closeView is typed as plain View, so bind accepts any view class under that id and callers get
   * no widget-specific methods from it.
   */
  @NonNull
  public final View closeView;

  @NonNull
  public final TextView dayNumberView;

  @NonNull
  public final RecyclerView intiacyRecycler;

  @NonNull
  public final QMUIRadiusImageView linear;

  @NonNull
  public final QMUIRadiusImageView orderUserView;

  @NonNull
  public final QMUIRadiusImageView tagUserIcon;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  private IntimacyBottomBuilderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View closeView, @NonNull TextView dayNumberView,
      @NonNull RecyclerView intiacyRecycler, @NonNull QMUIRadiusImageView linear,
      @NonNull QMUIRadiusImageView orderUserView, @NonNull QMUIRadiusImageView tagUserIcon,
      @NonNull TextView view1, @NonNull TextView view2) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.dayNumberView = dayNumberView;
    this.intiacyRecycler = intiacyRecycler;
    this.linear = linear;
    this.orderUserView = orderUserView;
    this.tagUserIcon = tagUserIcon;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntimacyBottomBuilderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntimacyBottomBuilderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false for attachment gives the root layout params from parent
    // while leaving it detached until the addView call below.
    View root = inflater.inflate(R.layout.intimacy_bottom_builder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntimacyBottomBuilderLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the eight lookups and a break leaves it holding the failing
    // one; for example, when the first five views exist and tag_user_icon does not, the exception
    // names tag_user_icon.
    int id;
    missingId: {
      id = R.id.closeView;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.day_number_view;
      TextView dayNumberView = ViewBindings.findChildViewById(rootView, id);
      if (dayNumberView == null) {
        break missingId;
      }

      id = R.id.intiacy_recycler;
      RecyclerView intiacyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (intiacyRecycler == null) {
        break missingId;
      }

      id = R.id.linear;
      QMUIRadiusImageView linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.order_user_view;
      QMUIRadiusImageView orderUserView = ViewBindings.findChildViewById(rootView, id);
      if (orderUserView == null) {
        break missingId;
      }

      id = R.id.tag_user_icon;
      QMUIRadiusImageView tagUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagUserIcon == null) {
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

      // Argument order must match the constructor's parameter order; three arguments share the
      // QMUIRadiusImageView type and three share TextView, so swapping same-typed ones would still
      // compile but bind the wrong views.
      return new IntimacyBottomBuilderLayoutBinding((ConstraintLayout) rootView, closeView,
          dayNumberView, intiacyRecycler, linear, orderUserView, tagUserIcon, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
