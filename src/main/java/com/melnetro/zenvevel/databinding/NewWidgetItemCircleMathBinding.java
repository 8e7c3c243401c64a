/*
 * Binds the views of new_widget_item_circle_math into a parent the caller supplies, rather than
 * into a root of their own. inflate adds the layout's views to that parent and then runs bind on
 * the parent, so getRoot returns the caller's container. bind looks up seven children by id in a
 * fixed order and throws on the first one it cannot find. Unlike the detached layouts, there is no
 * overload that inflates without a parent.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class NewWidgetItemCircleMathBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the views were inflated into, not a
   * root defined by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout flItemCircleComment;

  @NonNull
  public final LinearLayout flItemCircleLike;

  @NonNull
  public final ImageView ivItemCircleLike;

  @NonNull
  public final LinearLayout llItemCircleAddressContainer;

  @NonNull
  public final TextView tvItemCircleAddress;

  @NonNull
  public final TextView tvItemCircleComment;

  @NonNull
  public final TextView tvItemCircleLike;

  private NewWidgetItemCircleMathBinding(@NonNull View rootView,
      @NonNull LinearLayout flItemCircleComment, @NonNull LinearLayout flItemCircleLike,
      @NonNull ImageView ivItemCircleLike, @NonNull LinearLayout llItemCircleAddressContainer,
      @NonNull TextView tvItemCircleAddress, @NonNull TextView tvItemCircleComment,
      @NonNull TextView tvItemCircleLike) {
    this.rootView = rootView;
    this.flItemCircleComment = flItemCircleComment;
    this.flItemCircleLike = flItemCircleLike;
    this.ivItemCircleLike = ivItemCircleLike;
    this.llItemCircleAddressContainer = llItemCircleAddressContainer;
    this.tvItemCircleAddress = tvItemCircleAddress;
    this.tvItemCircleComment = tvItemCircleComment;
    this.tvItemCircleLike = tvItemCircleLike;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag: the views must always end up inside parent, since bind searches parent
   * for them.
   */
  @NonNull
  public static NewWidgetItemCircleMathBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit check fails fast with the message
    // parent before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent, which
    // is why bind is given parent next.
    inflater.inflate(R.layout.new_widget_item_circle_math, parent);
    // Because bind searches the whole parent, a view with one of these ids already inside parent
    // may be returned instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static NewWidgetItemCircleMathBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup reassigns id before searching; a null result leaves the block with id naming
      // that view, so the exception message reports exactly the first absent child.
      id = R.id.fl_item_circle_comment;
      LinearLayout flItemCircleComment = ViewBindings.findChildViewById(rootView, id);
      if (flItemCircleComment == null) {
        break missingId;
      }

      id = R.id.fl_item_circle_like;
      LinearLayout flItemCircleLike = ViewBindings.findChildViewById(rootView, id);
      if (flItemCircleLike == null) {
        break missingId;
      }

      id = R.id.iv_item_circle_like;
      ImageView ivItemCircleLike = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCircleLike == null) {
        break missingId;
      }

      id = R.id.ll_item_circle_address_container;
      LinearLayout llItemCircleAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemCircleAddressContainer == null) {
        break missingId;
      }

      id = R.id.tv_item_circle_address;
      TextView tvItemCircleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleAddress == null) {
        break missingId;
      }

      id = R.id.tv_item_circle_comment;
      TextView tvItemCircleComment = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleComment == null) {
        break missingId;
      }

      id = R.id.tv_item_circle_like;
      TextView tvItemCircleLike = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleLike == null) {
        break missingId;
      }

      // Passes rootView without a cast, so any View type is accepted as the root here, unlike the
      // bindings that cast to a layout class.
      return new NewWidgetItemCircleMathBinding(rootView, flItemCircleComment, flItemCircleLike,
          ivItemCircleLike, llItemCircleAddressContainer, tvItemCircleAddress, tvItemCircleComment,
          tvItemCircleLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
