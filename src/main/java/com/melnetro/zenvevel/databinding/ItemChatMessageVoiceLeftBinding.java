/*
 * Holds typed references to the root LinearLayout of the item_chat_message_voice_left layout and
 * five of its child views. The views include a FrameLayout, two ImageViews, a ConstraintLayout and
 * a TextView. Either inflate overload builds the view tree and hands it to bind, which looks up
 * each child by ID in a fixed order. Only when all five lookups succeed does bind construct the
 * binding; otherwise it throws, naming the first ID that was not found. The fields are final, so a
 * binding never points at a different view after construction.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemChatMessageVoiceLeftBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; getRoot exposes it with that type, which any parent that
   * adds it relies on.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flItemChatMessageVoiceTrans;

  @NonNull
  public final ImageView ivItemChatMessageTrans2;

  @NonNull
  public final ImageView ivItemChatMessageVoiceAnim;

  @NonNull
  public final ConstraintLayout llItemChatMessageVoiceLine;

  @NonNull
  public final TextView tvItemChatMessageVoiceLine;

  private ItemChatMessageVoiceLeftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flItemChatMessageVoiceTrans,
      @NonNull ImageView ivItemChatMessageTrans2, @NonNull ImageView ivItemChatMessageVoiceAnim,
      @NonNull ConstraintLayout llItemChatMessageVoiceLine,
      @NonNull TextView tvItemChatMessageVoiceLine) {
    this.rootView = rootView;
    this.flItemChatMessageVoiceTrans = flItemChatMessageVoiceTrans;
    this.ivItemChatMessageTrans2 = ivItemChatMessageTrans2;
    this.ivItemChatMessageVoiceAnim = ivItemChatMessageVoiceAnim;
    this.llItemChatMessageVoiceLine = llItemChatMessageVoiceLine;
    this.tvItemChatMessageVoiceLine = tvItemChatMessageVoiceLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageVoiceLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout resource itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageVoiceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; addView attaches it
    // afterwards, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_message_voice_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageVoiceLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.fl_item_chat_message_voice_trans;
      // Lookups run in field order, so if several views are absent, only the first one in this
      // order is reported.
      FrameLayout flItemChatMessageVoiceTrans = ViewBindings.findChildViewById(rootView, id);
      if (flItemChatMessageVoiceTrans == null) {
        break missingId;
      }

      id = R.id.iv_item_chat_message_trans2;
      ImageView ivItemChatMessageTrans2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChatMessageTrans2 == null) {
        break missingId;
      }

      id = R.id.iv_item_chat_message_voice_anim;
      ImageView ivItemChatMessageVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChatMessageVoiceAnim == null) {
        break missingId;
      }

      id = R.id.ll_item_chat_message_voice_line;
      // The result is assigned as a ConstraintLayout, so a view under this ID of another type
      // throws ClassCastException instead of taking the break.
      ConstraintLayout llItemChatMessageVoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (llItemChatMessageVoiceLine == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_message_voice_line;
      TextView tvItemChatMessageVoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatMessageVoiceLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view's top element is not a
      // LinearLayout.
      return new ItemChatMessageVoiceLeftBinding((LinearLayout) rootView,
          flItemChatMessageVoiceTrans, ivItemChatMessageTrans2, ivItemChatMessageVoiceAnim,
          llItemChatMessageVoiceLine, tvItemChatMessageVoiceLine);
    }
    // getResourceName turns the recorded numeric ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
