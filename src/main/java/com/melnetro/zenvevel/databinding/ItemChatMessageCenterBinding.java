/*
 * Binds item_chat_message_center: a ConstraintLayout root with a FrameLayout panel and an included
 * sub-layout exposed as its own ItemChatMessageSystemBinding. bind finds the panel, then finds the
 * included view and hands it to ItemChatMessageSystemBinding.bind, so the nested holder exists
 * before this one is constructed. A missing panel or included view ends binding with that ID's
 * name in a NullPointerException.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

/**
 * 中间消息Container
 */
public final class ItemChatMessageCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flItemChatMessagePanel;

  @NonNull
  public final ItemChatMessageSystemBinding layoutItemChatMessageSys;

  private ItemChatMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flItemChatMessagePanel,
      @NonNull ItemChatMessageSystemBinding layoutItemChatMessageSys) {
    this.rootView = rootView;
    this.flItemChatMessagePanel = flItemChatMessagePanel;
    this.layoutItemChatMessageSys = layoutItemChatMessageSys;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for the explicit check below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_chat_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fl_item_chat_message_panel;
      FrameLayout flItemChatMessagePanel = ViewBindings.findChildViewById(rootView, id);
      if (flItemChatMessagePanel == null) {
        break missingId;
      }

      id = R.id.layout_item_chat_message_sys;
      // Typed as View because only the included layout's root is needed here; its children are
      // resolved by the nested bind call below.
      View layoutItemChatMessageSys = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemChatMessageSys == null) {
        break missingId;
      }
      // Runs only after the included view is found; that view's own children are checked inside
      // ItemChatMessageSystemBinding, not through this method's id variable.
      ItemChatMessageSystemBinding binding_layoutItemChatMessageSys = ItemChatMessageSystemBinding.bind(layoutItemChatMessageSys);

      return new ItemChatMessageCenterBinding((ConstraintLayout) rootView, flItemChatMessagePanel,
          binding_layoutItemChatMessageSys);
    }
    // With the panel present but the include missing, id was last set to
    // layout_item_chat_message_sys, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
