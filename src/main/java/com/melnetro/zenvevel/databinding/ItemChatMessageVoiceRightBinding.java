/*
 * Holds typed references to the root LinearLayout of the item_chat_message_voice_right layout and
 * five of its child views. Either inflate overload builds the view tree and passes it to bind,
 * which resolves each child once by ID in a fixed order. bind returns a binding only when every
 * lookup succeeds; otherwise it throws, naming the first missing ID. The IDs largely match the
 * left-side voice binding; the differences are iv_item_chat_message_trans1 in place of trans2 and
 * a LinearLayout line container in place of a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemChatMessageVoiceRightBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flItemChatMessageVoiceTrans;

  @NonNull
  public final ImageView ivItemChatMessageTrans1;

  @NonNull
  public final ImageView ivItemChatMessageVoiceAnim;

  @NonNull
  public final LinearLayout llItemChatMessageVoiceLine;

  @NonNull
  public final TextView tvItemChatMessageVoiceLine;

  private ItemChatMessageVoiceRightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flItemChatMessageVoiceTrans,
      @NonNull ImageView ivItemChatMessageTrans1, @NonNull ImageView ivItemChatMessageVoiceAnim,
      @NonNull LinearLayout llItemChatMessageVoiceLine,
      @NonNull TextView tvItemChatMessageVoiceLine) {
    this.rootView = rootView;
    this.flItemChatMessageVoiceTrans = flItemChatMessageVoiceTrans;
    this.ivItemChatMessageTrans1 = ivItemChatMessageTrans1;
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
  public static ItemChatMessageVoiceRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageVoiceRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the separate addView runs only when asked, and then a
    // null parent would fail.
    View root = inflater.inflate(R.layout.item_chat_message_voice_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageVoiceRightBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.fl_item_chat_message_voice_trans;
      FrameLayout flItemChatMessageVoiceTrans = ViewBindings.findChildViewById(rootView, id);
      if (flItemChatMessageVoiceTrans == null) {
        break missingId;
      }

      // This layout is bound through trans1, so a view tree from the left-side layout fails here
      // with this ID reported.
      id = R.id.iv_item_chat_message_trans1;
      ImageView ivItemChatMessageTrans1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChatMessageTrans1 == null) {
        break missingId;
      }

      id = R.id.iv_item_chat_message_voice_anim;
      ImageView ivItemChatMessageVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChatMessageVoiceAnim == null) {
        break missingId;
      }

      id = R.id.ll_item_chat_message_voice_line;
      // Assigned as a LinearLayout, so a ConstraintLayout under this ID throws ClassCastException
      // rather than breaking out.
      LinearLayout llItemChatMessageVoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (llItemChatMessageVoiceLine == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_message_voice_line;
      TextView tvItemChatMessageVoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatMessageVoiceLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new ItemChatMessageVoiceRightBinding((LinearLayout) rootView,
          flItemChatMessageVoiceTrans, ivItemChatMessageTrans1, ivItemChatMessageVoiceAnim,
          llItemChatMessageVoiceLine, tvItemChatMessageVoiceLine);
    }
    // The recorded ID is converted to its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
