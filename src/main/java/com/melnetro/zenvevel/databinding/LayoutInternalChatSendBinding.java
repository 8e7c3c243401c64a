/*
 * Inflates layout_internal_chat_send, whose root is a FrameLayout, and binds an InternalSignalView
 * and a ProgressBar. inflate always passes the detached root to bind. bind checks
 * iv_internal_chat_input_signal and then pb_internal_chat_input_send, throwing
 * NullPointerException for the first one missing. If both are present, it stores them through the
 * private constructor in final fields.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.utils.internal.InternalSignalView;

/**
 * The class <code>LayoutInternalChatSendBinding</code> is the binding for layout "layout_internal_chat_send.xml".
 */
public final class LayoutInternalChatSendBinding implements ViewBinding {
  /**
   * The FrameLayout root that getRoot returns; bind's cast rejects other root types with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The <code>iv_internal_chat_input_signal</code> view.
   */
  @NonNull
  public final InternalSignalView ivInternalChatInputSignal;

  /**
   * The <code>pb_internal_chat_input_send</code> view.
   */
  @NonNull
  public final ProgressBar pbInternalChatInputSend;

  private LayoutInternalChatSendBinding(@NonNull FrameLayout rootView,
      @NonNull InternalSignalView ivInternalChatInputSignal,
      @NonNull ProgressBar pbInternalChatInputSend) {
    this.rootView = rootView;
    this.ivInternalChatInputSignal = ivInternalChatInputSignal;
    this.pbInternalChatInputSend = pbInternalChatInputSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInternalChatSendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root element's layout_* attributes are not applied until the
    // caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInternalChatSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated with attachToRoot false so the returned view is the layout root; a true
    // attachToRoot with a null root fails in addView.
    View rootView = inflater.inflate(R.layout.layout_internal_chat_send, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static LayoutInternalChatSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_internal_chat_input_signal;
      InternalSignalView ivInternalChatInputSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivInternalChatInputSignal == null) {
        break missingId;
      }

      // Looked up only after the signal view is found, so a missing progress bar is reported only
      // when the signal view exists.
      id = R.id.pb_internal_chat_input_send;
      ProgressBar pbInternalChatInputSend = ViewBindings.findChildViewById(rootView, id);
      if (pbInternalChatInputSend == null) {
        break missingId;
      }

      return new LayoutInternalChatSendBinding((FrameLayout) rootView, ivInternalChatInputSignal,
          pbInternalChatInputSend);
    }
    // Example: if the signal view resolves and the progress bar does not, id equals
    // R.id.pb_internal_chat_input_send, so the message ends with
    // package:id/pb_internal_chat_input_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
