/*
 * Binds a ChatRewardActivity to its layout: mRcv receives the RecyclerView with id rcv, and a
 * debounced tap on view_container calls dismiss. unbind nulls the field and removes the listener,
 * and a repeated unbind throws.
 */
package com.melnetro.zenvevel.ui.chat.reward;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class ChatRewardActivity_ViewBinding implements Unbinder {
  private ChatRewardActivity target;

  /**
   * Held only for unbind, which must reach this view to remove its click listener.
   */
  private View viewViewContainer;

  @UiThread
  public ChatRewardActivity_ViewBinding(ChatRewardActivity target) {
    // Looks up views under the window's decor view, so the layout must already be inflated or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRewardActivity_ViewBinding(final ChatRewardActivity target, View source) {
    this.target = target;

    View view;
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_container, "method 'dismiss'");
    viewViewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRewardActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRcv = null;

    // Removing the listener releases the handler's reference to the activity.
    viewViewContainer.setOnClickListener(null);
    viewViewContainer = null;
  }
}
