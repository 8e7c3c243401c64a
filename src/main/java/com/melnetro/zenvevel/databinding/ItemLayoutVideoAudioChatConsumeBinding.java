/*
 * Binds item_layout_video_audio_chat_consume, a FrameLayout root with three TextViews for the
 * cost, gift and money lines. Either inflate overload builds the tree and passes it to bind. bind
 * resolves the three children by id in declaration order and builds the binding only when all are
 * found, otherwise throwing with the name of the first one missing.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemLayoutVideoAudioChatConsumeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvYouCostMoney;

  @NonNull
  public final TextView tvYouGetGift;

  @NonNull
  public final TextView tvYouGetMoney;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ItemLayoutVideoAudioChatConsumeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvYouCostMoney, @NonNull TextView tvYouGetGift,
      @NonNull TextView tvYouGetMoney) {
    this.rootView = rootView;
    this.tvYouCostMoney = tvYouCostMoney;
    this.tvYouGetGift = tvYouGetGift;
    this.tvYouGetMoney = tvYouGetMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutVideoAudioChatConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutVideoAudioChatConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only here; the explicit addView below runs only when
    // attachToParent is true, and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_layout_video_audio_chat_consume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutVideoAudioChatConsumeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that was
    // not found: with tv_you_get_gift missing, tv_you_cost_money passes and the message names
    // tv_you_get_gift.
    missingId: {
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

      return new ItemLayoutVideoAudioChatConsumeBinding((FrameLayout) rootView, tvYouCostMoney,
          tvYouGetGift, tvYouGetMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
