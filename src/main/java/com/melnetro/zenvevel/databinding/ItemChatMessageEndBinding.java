/*
 * Holds typed references for item_chat_message_end: a ConstraintLayout row with a FrameLayout
 * panel, two included sub-layouts exposed as nested bindings, a ConstraintLayout container and
 * four TextViews. inflate creates the tree and delegates to bind. bind walks eight IDs in a fixed
 * order and wraps each included view in its own binding as soon as it is found. The first missing
 * view stops the walk and is reported by resource name; otherwise every field is set once and
 * never reassigned.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemChatMessageEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flItemChatMessagePanel;

  @NonNull
  public final ItemChatMessageStatusBinding layoutItemChatMessageStatus;

  @NonNull
  public final ItemChatMessageSystemBinding layoutItemChatMessageSys;

  @NonNull
  public final ConstraintLayout llCostContainer;

  @NonNull
  public final TextView tvChatFinishStatus;

  @NonNull
  public final TextView tvYouCostMoney;

  @NonNull
  public final TextView tvYouGetGift;

  @NonNull
  public final TextView tvYouGetMoney;

  private ItemChatMessageEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flItemChatMessagePanel,
      @NonNull ItemChatMessageStatusBinding layoutItemChatMessageStatus,
      @NonNull ItemChatMessageSystemBinding layoutItemChatMessageSys,
      @NonNull ConstraintLayout llCostContainer, @NonNull TextView tvChatFinishStatus,
      @NonNull TextView tvYouCostMoney, @NonNull TextView tvYouGetGift,
      @NonNull TextView tvYouGetMoney) {
    this.rootView = rootView;
    this.flItemChatMessagePanel = flItemChatMessagePanel;
    this.layoutItemChatMessageStatus = layoutItemChatMessageStatus;
    this.layoutItemChatMessageSys = layoutItemChatMessageSys;
    this.llCostContainer = llCostContainer;
    this.tvChatFinishStatus = tvChatFinishStatus;
    this.tvYouCostMoney = tvYouCostMoney;
    this.tvYouGetGift = tvYouGetGift;
    this.tvYouGetMoney = tvYouGetMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; the root is added to it
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_message_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageEndBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The panel is checked first; lookups continue in declaration order, which decides which
      // missing ID is reported.
      id = R.id.fl_item_chat_message_panel;
      FrameLayout flItemChatMessagePanel = ViewBindings.findChildViewById(rootView, id);
      if (flItemChatMessagePanel == null) {
        break missingId;
      }

      id = R.id.layout_item_chat_message_status;
      View layoutItemChatMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemChatMessageStatus == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the system include and the TextViews are checked,
      // so a failure inside the status binding surfaces before any later missing view of this
      // layout is reported.
      ItemChatMessageStatusBinding binding_layoutItemChatMessageStatus = ItemChatMessageStatusBinding.bind(layoutItemChatMessageStatus);

      id = R.id.layout_item_chat_message_sys;
      View layoutItemChatMessageSys = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemChatMessageSys == null) {
        break missingId;
      }
      // Same pattern as the status include: the nested binding is built from the found view before
      // the remaining lookups run.
      ItemChatMessageSystemBinding binding_layoutItemChatMessageSys = ItemChatMessageSystemBinding.bind(layoutItemChatMessageSys);

      id = R.id.ll_cost_container;
      ConstraintLayout llCostContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCostContainer == null) {
        break missingId;
      }

      id = R.id.tv_chat_finish_status;
      TextView tvChatFinishStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFinishStatus == null) {
        break missingId;
      }

      id = R.id.tv_you_cost_money;
      TextView tvYouCostMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvYouCostMoney == null) {
        break missingId;
      }

      id = R.id.tv_you_get_gift;
      TextView tvYouGetGift = ViewBindings.findChildViewById(rootView, id);
      if (tvYouGetGift == null) {
        break missingId;
      }

      id = R.id.tv_you_get_money;
      TextView tvYouGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvYouGetMoney == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups and both nested binds
      // succeed.
      return new ItemChatMessageEndBinding((ConstraintLayout) rootView, flItemChatMessagePanel,
          binding_layoutItemChatMessageStatus, binding_layoutItemChatMessageSys, llCostContainer,
          tvChatFinishStatus, tvYouCostMoney, tvYouGetGift, tvYouGetMoney);
    }
    // For example, if tv_you_get_gift and tv_you_get_money are both absent, id was last set to
    // tv_you_get_gift, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
