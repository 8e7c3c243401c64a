/*
 * Binds the item_my_friend_list layout, whose root is a SwipeMenuLayout wrapping a
 * ConstraintLayout view_container. inflate() creates the tree and bind() resolves the one required
 * child. The resulting binding exposes the root both as getRoot() and as swipeMenuLayout.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SwipeMenuLayout;

public final class ItemMyFriendListBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final ConstraintLayout viewContainer;

  private ItemMyFriendListBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.swipeMenuLayout = swipeMenuLayout;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching with attachToParent true is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFriendListBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root of another type throws ClassCastException
    // before view_container is looked up. The field holds the same object getRoot() returns.
    SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

    int id;
    // view_container is the only child that can be missing; in that case id holds its ID and the
    // exception names it.
    missingId: {
      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor's root parameter; both fields end up
      // holding the same object.
      return new ItemMyFriendListBinding((SwipeMenuLayout) rootView, swipeMenuLayout, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
