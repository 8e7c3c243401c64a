/*
 * Binds the item_chat_message_start layout, a ConstraintLayout whose required children include a
 * panel frame, several text views, an unread view and two included sub-layouts. The included ones
 * are not kept as raw views: bind finds each include's root and passes it to
 * ItemChatMessageStatusBinding.bind or ItemChatMessageSystemBinding.bind, then stores the nested
 * binding so its children are reached as fields of fields. A failed lookup here or inside a nested
 * bind stops binding with a NullPointerException naming the view.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemChatMessageStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flItemChatMessagePanel;

  @NonNull
  public final TextView itemChatMessageNotify;

  @NonNull
  public final ImageView ivItemChatMessageTrans;

  /**
   * Reached as layoutItemChatMessageStatus.ivItemChatMessageError or .pbItemChatMessage; its
   * getRoot is the included FrameLayout, not this row.
   */
  @NonNull
  public final ItemChatMessageStatusBinding layoutItemChatMessageStatus;

  /**
   * Same arrangement for the system sub-layout, whose only field is tvItemChatMessageSys.
   */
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

  /**
   * Typed as plain View, so the layout may use any view class for this ID without breaking the
   * lookup.
   */
  @NonNull
  public final View viewItemChatMessageUnread;

  private ItemChatMessageStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flItemChatMessagePanel, @NonNull TextView itemChatMessageNotify,
      @NonNull ImageView ivItemChatMessageTrans,
      @NonNull ItemChatMessageStatusBinding layoutItemChatMessageStatus,
      @NonNull ItemChatMessageSystemBinding layoutItemChatMessageSys,
      @NonNull ConstraintLayout llCostContainer, @NonNull TextView tvChatFinishStatus,
      @NonNull TextView tvYouCostMoney, @NonNull TextView tvYouGetGift,
      @NonNull TextView tvYouGetMoney, @NonNull View viewItemChatMessageUnread) {
    this.rootView = rootView;
    this.flItemChatMessagePanel = flItemChatMessagePanel;
    this.itemChatMessageNotify = itemChatMessageNotify;
    this.ivItemChatMessageTrans = ivItemChatMessageTrans;
    this.layoutItemChatMessageStatus = layoutItemChatMessageStatus;
    this.layoutItemChatMessageSys = layoutItemChatMessageSys;
    this.llCostContainer = llCostContainer;
    this.tvChatFinishStatus = tvChatFinishStatus;
    this.tvYouCostMoney = tvYouCostMoney;
    this.tvYouGetGift = tvYouGetGift;
    this.tvYouGetMoney = tvYouGetMoney;
    this.viewItemChatMessageUnread = viewItemChatMessageUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_message_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageStartBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_item_chat_message_panel;
      FrameLayout flItemChatMessagePanel = ViewBindings.findChildViewById(rootView, id);
      if (flItemChatMessagePanel == null) {
        break missingId;
      }

      id = R.id.item_chat_message_notify;
      TextView itemChatMessageNotify = ViewBindings.findChildViewById(rootView, id);
      if (itemChatMessageNotify == null) {
        break missingId;
      }

      id = R.id.iv_item_chat_message_trans;
      ImageView ivItemChatMessageTrans = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChatMessageTrans == null) {
        break missingId;
      }

      // The ID belongs to the include element, and findChildViewById returns the included layout's
      // root, which must be a FrameLayout for the nested bind's cast to succeed.
      id = R.id.layout_item_chat_message_status;
      View layoutItemChatMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemChatMessageStatus == null) {
        break missingId;
      }
      // The nested bind runs straight away, so a view missing inside the status sub-layout throws
      // from ItemChatMessageStatusBinding.bind with that view's name before ll_cost_container or
      // any later ID is checked.
      ItemChatMessageStatusBinding binding_layoutItemChatMessageStatus = ItemChatMessageStatusBinding.bind(layoutItemChatMessageStatus);

      id = R.id.layout_item_chat_message_sys;
      View layoutItemChatMessageSys = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemChatMessageSys == null) {
        break missingId;
      }
      // As with the status sub-layout, an error here reports the inner ID tv_item_chat_message_sys
      // rather than layout_item_chat_message_sys.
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

      id = R.id.view_item_chat_message_unread;
      View viewItemChatMessageUnread = ViewBindings.findChildViewById(rootView, id);
      if (viewItemChatMessageUnread == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; the nested bindings go where
      // the include views were found.
      return new ItemChatMessageStartBinding((ConstraintLayout) rootView, flItemChatMessagePanel,
          itemChatMessageNotify, ivItemChatMessageTrans, binding_layoutItemChatMessageStatus,
          binding_layoutItemChatMessageSys, llCostContainer, tvChatFinishStatus, tvYouCostMoney,
          tvYouGetGift, tvYouGetMoney, viewItemChatMessageUnread);
    }
    // Only IDs checked directly in this method reach here; misses inside the included sub-layouts
    // were already thrown by their own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
