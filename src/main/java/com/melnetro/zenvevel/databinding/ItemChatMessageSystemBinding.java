/*
 * Binds a FrameLayout with a single required text view, tvItemChatMessageSys. With only one child,
 * bind skips the labeled block and checks the single lookup directly, throwing a
 * NullPointerException that names the ID when it is absent.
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

public final class ItemChatMessageSystemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemChatMessageSys;

  private ItemChatMessageSystemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvItemChatMessageSys) {
    this.rootView = rootView;
    this.tvItemChatMessageSys = tvItemChatMessageSys;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflation pattern as the other row bindings: never attach inside inflate, add to parent
    // only on request, then bind.
    View root = inflater.inflate(R.layout.item_chat_message_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageSystemBinding bind(@NonNull View rootView) {
    int id = R.id.tv_item_chat_message_sys;
    TextView tvItemChatMessageSys = ViewBindings.findChildViewById(rootView, id);
    if (tvItemChatMessageSys == null) {
      // The message here ends in "com.melnetro.zenvevel:id/tv_item_chat_message_sys", the only ID
      // this class can report.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // ItemChatMessageStartBinding relies on this cast to wrap its included system sub-layout; a
    // root that is not a FrameLayout throws ClassCastException.
    return new ItemChatMessageSystemBinding((FrameLayout) rootView, tvItemChatMessageSys);
  }
}
